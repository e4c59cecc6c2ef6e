/*
 * Defines the callbacks MineInvoiceManagePresenter calls for each of its requests. Each request
 * has one success method and one failure method, and every failure method takes a String message.
 * The presenter also calls showLoading and stopLoading on this view; those are not declared here
 * and so come through IBaseView.
 */
package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.IBaseView;
import com.bt.smart.cargo_owner.module.mine.bean.MineCanMakeInvoiceBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceAddressListBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceManageBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceNoteBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceProgressBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceProgressNumBean;
import com.bt.smart.cargo_owner.module.mine.bean.MineInvoiceSureConfirmBean;

import java.util.List;

/**
 * Function:发票管理页面
 */

public interface MineInvoiceManageView extends IBaseView {

    void getMineInvoiceManageMainSuc(MineInvoiceManageBean bean);
    void getMineInvoiceManageMainFail(String msg);

    void getMineInvoiceAddressListSuc(List<MineInvoiceAddressListBean> bean);
    void getMineInvoiceAddressListFail(String msg);

    /**
     * The add, update and delete address successes receive a String, not an address list.
     */
    void getMineInvoiceAddAddressSuc(String msg);
    void getMineInvoiceAddAddressFail(String msg);

    void getMineInvoiceUpdateAddressSuc(String msg);
    void getMineInvoiceUpdateAddressFail(String msg);

    void getMineInvoiceDeleteAddressSuc(String msg);
    void getMineInvoiceDeleteAddressFail(String msg);

    void getMineCanMakeInvoiceSuc(List<MineCanMakeInvoiceBean> bean);
    void getMineCanMakeInvoiceFail(String msg);

    /**
     * The parameter is named msg but carries a MineInvoiceSureConfirmBean.
     */
    void getMineInvoiceSureConfirmSuc(MineInvoiceSureConfirmBean msg);
    void getMineInvoiceSureConfirmFail(String msg);

    /**
     * Called from getMineInvoiceNoteDate despite having no "Mine" in its name.
     */
    void getInvoiceNoteSuc(List<MineInvoiceNoteBean> bean);
    void getInvoiceNoteFail(String msg);

    void getMineMakeInvoiceSuc(String msg);
    void getMineMakeInvoiceFail(String msg);

    /**
     * This pair and the count pair below use the "Success" suffix instead of "Suc".
     */
    void getInvoiceProgressSuccess(MineInvoiceProgressBean bean);
    void getInvoiceProgressFail(String msg);

    void getInvoiceProgressNumSuccess(MineInvoiceProgressNumBean bean);
    void getInvoiceProgressNumFail(String msg);

}
