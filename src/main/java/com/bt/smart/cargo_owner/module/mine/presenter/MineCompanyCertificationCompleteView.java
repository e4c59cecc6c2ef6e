/*
 * The success callback gets the typed certification bean; the fail callback gets only the error
 * message string.
 */
package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.IBaseView;
import com.bt.smart.cargo_owner.module.mine.bean.MineCompanyCertificationCompleteBean;

public interface MineCompanyCertificationCompleteView extends IBaseView {
    void getMineCompanyCertificationCompleteSuccess(MineCompanyCertificationCompleteBean mineCompanyCertificationCompleteBean);

    void getMineCompanyCertificationCompleteFail(String message);
}
