/*
 * Result and error callbacks for the familiar-list request of MineMyFamiliarPresenter.
 */
package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.IBaseView;
import com.bt.smart.cargo_owner.module.mine.bean.MineMyFamiliarBean;

import java.util.List;

public interface MineMyFamiliarView extends IBaseView {
    void getMineMyFamiliarSuc(List<MineMyFamiliarBean> mineMyFamiliarBeans);

    void getMineMyFamiliarFail(String errorMsg);
}
