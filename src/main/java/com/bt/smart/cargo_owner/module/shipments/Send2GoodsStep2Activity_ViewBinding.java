/*
 * Binds Send2GoodsStep2Activity's twenty-two view fields by resource id and nulls them all on
 * unbind, which may run only once. The fields include the goods-name labels, the remark and driver
 * rows, the price row, the switchFreightInsurance and switchIscf toggles, tvSures and lineDown.
 * Every lookup is required, so the window must contain each id, with a compatible view type, when
 * the constructor runs.
 */
package com.bt.smart.cargo_owner.module.shipments;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

public class Send2GoodsStep2Activity_ViewBinding implements Unbinder {
  private Send2GoodsStep2Activity target;

  @UiThread
  public Send2GoodsStep2Activity_ViewBinding(Send2GoodsStep2Activity target) {
    // Delegates with the decor view, so the activity's content must already be set; otherwise the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Send2GoodsStep2Activity_ViewBinding(Send2GoodsStep2Activity target, View source) {
    this.target = target;

    target.llDeliverGoods = Utils.findRequiredViewAsType(source, R.id.ll_deliver_goods, "field 'llDeliverGoods'", LinearLayout.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    // tvGoodsName through tvGoodsName4 come from four distinct ids, and each must exist in the
    // window. A view that is hidden but present still satisfies the lookup.
    target.tvGoodsName2 = Utils.findRequiredViewAsType(source, R.id.tv_goods_name2, "field 'tvGoodsName2'", TextView.class);
    target.tvGoodsName3 = Utils.findRequiredViewAsType(source, R.id.tv_goods_name3, "field 'tvGoodsName3'", TextView.class);
    target.tvGoodsName4 = Utils.findRequiredViewAsType(source, R.id.tv_goods_name4, "field 'tvGoodsName4'", TextView.class);
    target.llRemarkRequire = Utils.findRequiredViewAsType(source, R.id.ll_remark_require, "field 'llRemarkRequire'", LinearLayout.class);
    target.tvTstRequire = Utils.findRequiredViewAsType(source, R.id.tv_tst_require, "field 'tvTstRequire'", TextView.class);
    target.tvRemarkRequire = Utils.findRequiredViewAsType(source, R.id.tv_remark_require, "field 'tvRemarkRequire'", TextView.class);
    target.llGoodsDrive = Utils.findRequiredViewAsType(source, R.id.ll_goods_drive, "field 'llGoodsDrive'", LinearLayout.class);
    target.llShipmentsZpDiver = Utils.findRequiredViewAsType(source, R.id.ll_shipments_zp_diver, "field 'llShipmentsZpDiver'", LinearLayout.class);
    target.tvShipmentDiverName = Utils.findRequiredViewAsType(source, R.id.tv_shipment_diver_name, "field 'tvShipmentDiverName'", TextView.class);
    // Resource ids are case-sensitive, so the layout must declare tv_shipment_diver_carNo with the
    // same capital N that R.id uses here.
    target.tvShipmentDiverCarNo = Utils.findRequiredViewAsType(source, R.id.tv_shipment_diver_carNo, "field 'tvShipmentDiverCarNo'", TextView.class);
    target.tvDriverNames = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverNames'", TextView.class);
    target.tvYunfeiLabel = Utils.findRequiredViewAsType(source, R.id.tv_yunfei_label, "field 'tvYunfeiLabel'", TextView.class);
    target.rlGoodsPrice = Utils.findRequiredViewAsType(source, R.id.rl_goods_price, "field 'rlGoodsPrice'", RelativeLayout.class);
    target.tvQwyfs = Utils.findRequiredViewAsType(source, R.id.tv_qwyf, "field 'tvQwyfs'", TextView.class);
    target.buyFreightInsurance = Utils.findRequiredViewAsType(source, R.id.buy_freight_insurance, "field 'buyFreightInsurance'", TextView.class);
    // Both toggles are requested as android.widget.Switch, so a view under these ids that is not a
    // Switch or a subclass of it makes the type check throw.
    target.switchFreightInsurance = Utils.findRequiredViewAsType(source, R.id.switch_freight_insurance, "field 'switchFreightInsurance'", Switch.class);
    target.commonUseSupplyOfGoods = Utils.findRequiredViewAsType(source, R.id.common_use_supply_of_goods, "field 'commonUseSupplyOfGoods'", TextView.class);
    target.switchIscf = Utils.findRequiredViewAsType(source, R.id.switch_iscf, "field 'switchIscf'", Switch.class);
    target.tvSures = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSures'", TextView.class);
    // lineDown uses the same id name as Send2GoodsStep1Activity's field. Lookups are confined to
    // the given root view, so each activity binds its own view.
    target.lineDown = Utils.findRequiredViewAsType(source, R.id.line_down, "field 'lineDown'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Send2GoodsStep2Activity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's fields are all null, so callbacks that run after unbind must
    // not read them.
    target.llDeliverGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsName2 = null;
    target.tvGoodsName3 = null;
    target.tvGoodsName4 = null;
    target.llRemarkRequire = null;
    target.tvTstRequire = null;
    target.tvRemarkRequire = null;
    target.llGoodsDrive = null;
    target.llShipmentsZpDiver = null;
    target.tvShipmentDiverName = null;
    target.tvShipmentDiverCarNo = null;
    target.tvDriverNames = null;
    target.tvYunfeiLabel = null;
    target.rlGoodsPrice = null;
    target.tvQwyfs = null;
    target.buyFreightInsurance = null;
    target.switchFreightInsurance = null;
    target.commonUseSupplyOfGoods = null;
    target.switchIscf = null;
    target.tvSures = null;
    target.lineDown = null;
  }
}
