/*
 * The success callback gets the reply string; the fail callback gets the error message.
 */
package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.IBaseView;

public interface MineAssessOrderPjView extends IBaseView {
    void getMineAssessOrderPjSuccess(String s);

    void getMineAssessOrderPjFail(String message);
}
