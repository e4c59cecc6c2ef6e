package com.bt.smart.cargo_owner.module.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

public class MineRechargeActivity_ViewBinding implements Unbinder {
  private MineRechargeActivity target;

  public MineRechargeActivity_ViewBinding(MineRechargeActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MineRechargeActivity_ViewBinding(MineRechargeActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if an id is missing from the layout or the view
    // has a different type, so a layout change fails when the binder is constructed.
    target.etMineRechargeMoney = Utils.findRequiredViewAsType(source, R.id.et_mine_recharge_money, "field 'etMineRechargeMoney'", EditText.class);
    target.ivMineRechargeBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_mine_recharge_bank_logo, "field 'ivMineRechargeBankLogo'", ImageView.class);
    target.tvMineRechargeTitle = Utils.findRequiredViewAsType(source, R.id.tv_mine_recharge_title, "field 'tvMineRechargeTitle'", TextView.class);
    target.etMineRechargeSecondCode = Utils.findRequiredViewAsType(source, R.id.et_mine_recharge_second_code, "field 'etMineRechargeSecondCode'", EditText.class);
    target.tvMineRechargeGetCode = Utils.findRequiredViewAsType(source, R.id.tv_mine_recharge_get_code, "field 'tvMineRechargeGetCode'", TextView.class);
    target.tvMineRechargePhone = Utils.findRequiredViewAsType(source, R.id.tv_mine_recharge_phone, "field 'tvMineRechargePhone'", TextView.class);
    target.tvMineRechargeSure = Utils.findRequiredViewAsType(source, R.id.tv_mine_recharge_sure, "field 'tvMineRechargeSure'", TextView.class);
  }

  @Override
  public void unbind() {
    MineRechargeActivity target = this.target;
    // A second unbind throws. target is cleared before the fields so that a repeated call is
    // detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMineRechargeMoney = null;
    target.ivMineRechargeBankLogo = null;
    target.tvMineRechargeTitle = null;
    target.etMineRechargeSecondCode = null;
    target.tvMineRechargeGetCode = null;
    target.tvMineRechargePhone = null;
    target.tvMineRechargeSure = null;
  }
}
