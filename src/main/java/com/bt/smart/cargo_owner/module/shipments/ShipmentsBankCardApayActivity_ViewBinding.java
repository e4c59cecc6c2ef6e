/*
 * Wires the activity's @BindView fields to views from its layout and clears them again.
 * ButterKnife.bind(this) in the activity's onCreate creates this binding. The constructor looks up
 * each id and casts it into its field. unbind nulls every field and can run only once.
 */
package com.bt.smart.cargo_owner.module.shipments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

public class ShipmentsBankCardApayActivity_ViewBinding implements Unbinder {
  private ShipmentsBankCardApayActivity target;

  public ShipmentsBankCardApayActivity_ViewBinding(ShipmentsBankCardApayActivity target) {
    // Searches from the window's decor view, so any view in the activity's content can be found by
    // id.
    this(target, target.getWindow().getDecorView());
  }

  public ShipmentsBankCardApayActivity_ViewBinding(ShipmentsBankCardApayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted field name goes into that error message.
    target.tvBankCardPayOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_pay_order_no, "field 'tvBankCardPayOrderNo'", TextView.class);
    target.tvBankCardPayTime = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_pay_time, "field 'tvBankCardPayTime'", TextView.class);
    target.etBankCardPaySecondCode = Utils.findRequiredViewAsType(source, R.id.et_bank_card_pay_second_code, "field 'etBankCardPaySecondCode'", EditText.class);
    target.tvBankCardPaySecondGetCode = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_pay_second_get_code, "field 'tvBankCardPaySecondGetCode'", TextView.class);
    target.tvBankCardPaySecondSure = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_pay_second_sure, "field 'tvBankCardPaySecondSure'", TextView.class);
    target.tvBankCardPayFfee = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_pay_ffee, "field 'tvBankCardPayFfee'", TextView.class);
    target.tvBankCardPayNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_pay_number, "field 'tvBankCardPayNumber'", TextView.class);
    target.tvBankCardPaySkf = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_pay_skf, "field 'tvBankCardPaySkf'", TextView.class);
    target.tvBankCardPayTgfee = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_pay_tgfee, "field 'tvBankCardPayTgfee'", TextView.class);
    target.ivBankCardPayBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_card_pay_bank_logo, "field 'ivBankCardPayBankLogo'", ImageView.class);
    target.tvBankCardPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_pay_title, "field 'tvBankCardPayTitle'", TextView.class);
    target.tvBankCardPayPhone = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_pay_phone, "field 'tvBankCardPayPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    ShipmentsBankCardApayActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBankCardPayOrderNo = null;
    target.tvBankCardPayTime = null;
    target.etBankCardPaySecondCode = null;
    target.tvBankCardPaySecondGetCode = null;
    target.tvBankCardPaySecondSure = null;
    target.tvBankCardPayFfee = null;
    target.tvBankCardPayNumber = null;
    target.tvBankCardPaySkf = null;
    target.tvBankCardPayTgfee = null;
    target.ivBankCardPayBankLogo = null;
    target.tvBankCardPayTitle = null;
    target.tvBankCardPayPhone = null;
  }
}
