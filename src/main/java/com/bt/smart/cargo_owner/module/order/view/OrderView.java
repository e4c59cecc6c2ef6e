/*
 * Callback contract extending IBaseView with a single success/failure pair, each receiving a
 * String.
 */
package com.bt.smart.cargo_owner.module.order.view;

import com.bt.smart.cargo_owner.base.IBaseView;

public interface OrderView extends IBaseView {

    void getSureSettlementSuc(String data);

    void getSureSettlementFail(String data);
}
