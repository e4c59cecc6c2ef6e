/*
 * Callbacks for the real-name authentication presenter, in success and fail pairs for the code,
 * agreement and authentication requests; code and authentication succeed with a String, the
 * agreement with a bean.
 */
package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.IBaseView;
import com.bt.smart.cargo_owner.module.mine.bean.MineTongLianRealNameAuthenticationBean;

public interface MineTongLianRealNameAuthenticationView extends IBaseView {

    void getTongLianCodeSuccess(String bean);

    void getTongLianCodeFail(String message);

    void getTongLianAgreementSuccess(MineTongLianRealNameAuthenticationBean bean);

    void getTongLianAgreementFail(String message);

    void getTongLianAuthenticationSuccess(String bean);

    void getTongLianAuthenticationFail(String message);

}
