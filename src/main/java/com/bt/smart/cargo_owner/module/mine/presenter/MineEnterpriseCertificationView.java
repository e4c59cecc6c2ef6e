/*
 * Callbacks the enterprise certification presenter invokes, as a success and failure pair for the
 * OCR request and for the audit submission; each failure receives the error message string.
 */
package com.bt.smart.cargo_owner.module.mine.presenter;

import com.bt.smart.cargo_owner.base.IBaseView;
import com.bt.smart.cargo_owner.module.mine.bean.MineEnterpriseCertificationBean;

public interface MineEnterpriseCertificationView extends IBaseView {

    void getMineEnterpriseCertificationSuc(MineEnterpriseCertificationBean bean);

    void getMineEnterpriseCertificationFail(String errMsg);

    void getSubmitAuditSuc(String bean);

    void getSubmitAuditFail(String errMsg);
}
