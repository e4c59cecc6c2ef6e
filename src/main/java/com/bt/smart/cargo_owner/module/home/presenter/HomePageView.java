/*
 * Callbacks through which HomePagePresenter delivers home page data or an error message.
 */
package com.bt.smart.cargo_owner.module.home.presenter;

import com.bt.smart.cargo_owner.base.IBaseView;
import com.bt.smart.cargo_owner.module.home.bean.HomePageBean;

public interface HomePageView extends IBaseView {
    void getHomePageSuccess(HomePageBean homePageBean);
    void getHomePageFail(String errorMsg);

}
