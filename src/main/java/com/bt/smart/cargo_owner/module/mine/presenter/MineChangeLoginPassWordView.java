/*
 * The success callback gets the server's reply string; the fail callback gets the error message.
 */
package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.IBaseView;

public interface MineChangeLoginPassWordView extends IBaseView {
    void getModifyLoginPassWordSuc(String s);

    void getModifyLoginPassWordFail(String message);
}
