/*
 * Callback pair that delivers an estimate-price result as a string, or a failure message, to the
 * view.
 */
package com.bt.smart.cargo_owner.module.shipments.view;

import com.bt.smart.cargo_owner.base.IBaseView;

public interface Send2GoodsStep2View extends IBaseView {
    void getEstimatePriceSuc(String data);
    void getEstimatePriceFail(String msg);
}
