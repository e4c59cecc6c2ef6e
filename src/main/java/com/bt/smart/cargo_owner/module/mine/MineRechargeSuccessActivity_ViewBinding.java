/*
 * Binds the success screen's amount and OK TextViews by id into the activity's package-visible
 * fields. unbind nulls them and rejects a second call.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

public class MineRechargeSuccessActivity_ViewBinding implements Unbinder {
  private MineRechargeSuccessActivity target;

  public MineRechargeSuccessActivity_ViewBinding(MineRechargeSuccessActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public MineRechargeSuccessActivity_ViewBinding(MineRechargeSuccessActivity target, View source) {
    this.target = target;

    // Throws if either id is absent or not a TextView.
    target.tvMineRechargeSuccessMoney = Utils.findRequiredViewAsType(source, R.id.tv_mine_recharge_success_money, "field 'tvMineRechargeSuccessMoney'", TextView.class);
    target.tvMineRechargeSuccessOk = Utils.findRequiredViewAsType(source, R.id.tv_mine_recharge_success_ok, "field 'tvMineRechargeSuccessOk'", TextView.class);
  }

  @Override
  public void unbind() {
    MineRechargeSuccessActivity target = this.target;
    // target is nulled first, so a repeated unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMineRechargeSuccessMoney = null;
    target.tvMineRechargeSuccessOk = null;
  }
}
