/*
 * Connects WithdrawActivity's view fields to the views in its layout. The constructor finds each
 * view by id under a root view and assigns it to the matching field. unbind later sets every
 * field, and the stored target, back to null. An activity is bound once and unbound once; a second
 * unbind throws.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  /**
   * Uses the activity window's decor view as the root, so lookups cover the whole content tree.
   */
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(WithdrawActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in the message, when the id is absent or the
    // view is not of the given class.
    target.etWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.et_withdraw_money, "field 'etWithdrawMoney'", EditText.class);

    target.ivWithdrawBankCardPayBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_withdraw_bank_card_pay_bank_logo, "field 'ivWithdrawBankCardPayBankLogo'", ImageView.class);

    target.tvWithdrawBankCardPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_bank_card_pay_title, "field 'tvWithdrawBankCardPayTitle'", TextView.class);

    target.etWithdrawBankCardPaySecondCode = Utils.findRequiredViewAsType(source, R.id.et_withdraw_bank_card_pay_second_code, "field 'etWithdrawBankCardPaySecondCode'", EditText.class);

    target.tvWithdrawBankCardPaySecondGetCode = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_bank_card_pay_second_get_code, "field 'tvWithdrawBankCardPaySecondGetCode'", TextView.class);

    target.tvWithdrawBankCardPayPhone = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_bank_card_pay_phone, "field 'tvWithdrawBankCardPayPhone'", TextView.class);

    target.tvWithdrawBankCardPaySecondSure = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_bank_card_pay_second_sure, "field 'tvWithdrawBankCardPaySecondSure'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // Because target is set to null below, a second call lands here and throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's null checks in the countdown see null and stop touching views.
    target.etWithdrawMoney = null;

    target.ivWithdrawBankCardPayBankLogo = null;

    target.tvWithdrawBankCardPayTitle = null;

    target.etWithdrawBankCardPaySecondCode = null;

    target.tvWithdrawBankCardPaySecondGetCode = null;

    target.tvWithdrawBankCardPayPhone = null;

    target.tvWithdrawBankCardPaySecondSure = null;
  }
}
