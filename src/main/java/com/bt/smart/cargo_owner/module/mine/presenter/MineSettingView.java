/*
 * Callbacks that MineSettingPresenter invokes: a success and a fail method for the settings fetch
 * and for the agreement fetch, with loading prompts inherited through IBaseView.
 */
package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.activity.userAct.bean.SignPlatformBean;
import com.bt.smart.cargo_owner.base.IBaseView;
import com.bt.smart.cargo_owner.module.mine.bean.MineSettingBean;

public interface MineSettingView extends IBaseView {

    void getMineSettingSuccess(MineSettingBean bean);

    void getMineSettingFail(String message);

    void getAgreementSuccess(SignPlatformBean bean);

    void getAgreementFail(String message);

}
