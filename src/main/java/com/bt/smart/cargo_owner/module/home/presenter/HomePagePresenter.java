/*
 * Fetches home page data through HomePageModel and reports the outcome to a HomePageView. The
 * constructor passes the view to initPresenter, and createModel supplies the model.
 * getHomePageData registers its subscription with addSubscribe and forwards either the bean or the
 * failure text to the matching view callback.
 */
package com.bt.smart.cargo_owner.module.home.presenter;

import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.module.home.bean.HomePageBean;
import com.bt.smart.cargo_owner.utils.networkutil.CommonSubscriber;

public class HomePagePresenter extends BasePresenter<HomePageModel,HomePageView> {

    public HomePagePresenter(HomePageView view) {
        initPresenter(view);
    }

    @Override
    protected HomePageModel createModel() {
        return new HomePageModel();
    }


    public void getHomePageData(String token, String userKey,String ftype){
        addSubscribe(mModel.requestHomePageData(token,userKey,ftype).subscribeWith(new CommonSubscriber<HomePageBean>() {




            @Override
            protected void onSuccess(HomePageBean bean) {
                mView.getHomePageSuccess(bean);
            }

            @Override
            protected void onFail(String str) {
                mView.getHomePageFail(str);

            }

            @Override
            protected void startLoading() {

            }
        }));
    }



}
