/*
 * Sends a feedback submission. The token goes into a header map, and the remaining arguments are
 * packed into a MineFeedBackBean that is sent as the request payload. The ApiService call is then
 * composed with RxSchedulerHepler.handleMyResult.
 */
package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.ApiService;
import com.bt.smart.cargo_owner.base.BaseModel;
import com.bt.smart.cargo_owner.base.RetrofitFactory;
import com.bt.smart.cargo_owner.module.mine.bean.MineFeedBackBean;
import com.bt.smart.cargo_owner.utils.networkutil.RxSchedulerHepler;

import io.reactivex.Flowable;

import java.util.HashMap;

public class MineFeedBackModel extends BaseModel {

    public Flowable<MineFeedBackBean> requestMineFeedBack(String token, String uid,
                                                          String ftype,
                                                          String suggestContent,
                                                          String ftel,
                                                          String image,
                                                          String fusertype
    ) {

        // The token travels as the X-AUTH-TOKEN header rather than as a plain argument of the API
        // method, as it does in the other models here.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("X-AUTH-TOKEN", token);

        // Parameter names differ from the bean fields: ftype sets suggestType, ftel sets fcontact,
        // image sets fpic, and fusertype sets ftype.
        MineFeedBackBean mineFeedBackBean = new MineFeedBackBean();
        mineFeedBackBean.setUserid(uid);
        mineFeedBackBean.setSuggestType(ftype);
        mineFeedBackBean.setSuggestContent(suggestContent);
        mineFeedBackBean.setFcontact(ftel);
        mineFeedBackBean.setFpic(image);
        mineFeedBackBean.setFtype(fusertype);

        ApiService apiService = RetrofitFactory.getRetrofit().create(ApiService.class);
        return apiService.getMineFeedBack(headers, mineFeedBackBean)
                .compose(RxSchedulerHepler.<MineFeedBackBean>handleMyResult());

    }

}
