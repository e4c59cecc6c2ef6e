/*
 * Callbacks SignPlatformPresenter invokes with a SignPlatformBean or an error message for the sign
 * and agreement requests; loading display comes from IBaseView.
 */
package com.bt.smart.cargo_owner.activity.userAct.presenter;

import com.bt.smart.cargo_owner.activity.userAct.bean.SignPlatformBean;
import com.bt.smart.cargo_owner.base.IBaseView;

public interface SignPlatformView extends IBaseView{

    void getSignPlatformSuccess(SignPlatformBean data);

    void getSignPlatformFail(String msg);

    void getAgreementSuccess(SignPlatformBean data);

    void getAgreementFail(String message);
}
