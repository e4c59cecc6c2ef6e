/*
 * Callback contract for the identity-information screen: a presenter delivers either the loaded
 * identity-image bean or a failure message.
 */
package com.bt.smart.cargo_owner.module.mine.view;

import com.bt.smart.cargo_owner.base.IBaseView;
import com.bt.smart.cargo_owner.module.mine.bean.MineIdInformationBean;

/**
 * 身份信息
 */
public interface MineIdInformationView extends IBaseView {
    void getMineIdInformationImgSuc(MineIdInformationBean result);

    void getMineIdInformationImgFail(String msg);

}
