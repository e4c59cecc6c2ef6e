/*
 * Callback contract that a shipments screen implements to receive the results of agreement-related
 * requests: signing, settlement, carrier revocation, contract viewing, signing and preview,
 * abnormal-order cancellation and details, and quotation lookup. Each operation has a Suc method
 * that receives the parsed payload and a Fail method that receives an error message.
 */
package com.bt.smart.cargo_owner.module.shipments.view;

import com.bt.smart.cargo_owner.base.IBaseView;
import com.bt.smart.cargo_owner.messageInfo.GoodsDriverInfo;
import com.bt.smart.cargo_owner.messageInfo.OrderOnlyInfo;
import com.bt.smart.cargo_owner.module.order.bean.SignContractBean;
import com.bt.smart.cargo_owner.module.shipments.bean.LooksSignContracBean;

public interface ConfirmAgreementView extends IBaseView {
    void getBySigningSuc(String data);
    void getBySigningFail(String msg);
    void getSureSettlementSuc(String data);
    void getSureSettlementFail(String msg);
    void getRevocationCarrierSuc(String data);
    void getRevocationCarrierFail(String msg);
    void getLooksSignContractSuc(LooksSignContracBean data);
    void getLooksSignContractFail(String msg);
    void getSignContractSuc(SignContractBean data);
    void getSignContractFail(String msg);
    void getPreviewContractSuc(String data);
    void getPreviewContractFail(String msg);
    void getCancelAbnormalSuc(String data);
    void getCancelAbnormalFail(String msg);

    /**
     * Abnormal order details arrive as the order part of OrderOnlyInfo, not as the whole wrapper.
     */
    void getMineAbnormalOrderDetailsSuc(OrderOnlyInfo.OrderInfoBean data);
    void getMineAbnormalOrderDetailsFail(String msg);

    void getQuotationInformationSuc(GoodsDriverInfo.DriverBean data);
    void getQuotationInformationFail(String msg);
}
