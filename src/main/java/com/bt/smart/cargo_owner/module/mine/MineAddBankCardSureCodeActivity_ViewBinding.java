/*
 * Connects MineAddBankCardSureCodeActivity's annotated view fields to the views with matching IDs,
 * and clears them again on unbind. Each lookup uses findRequiredViewAsType, which fails if an ID
 * is missing from the layout or the view has a different type. A binding can be unbound only once.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

public class MineAddBankCardSureCodeActivity_ViewBinding implements Unbinder {
  private MineAddBankCardSureCodeActivity target;

  public MineAddBankCardSureCodeActivity_ViewBinding(MineAddBankCardSureCodeActivity target) {
    // Uses the activity window's decor view as the root, so the lookups search the whole content
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public MineAddBankCardSureCodeActivity_ViewBinding(MineAddBankCardSureCodeActivity target,
      View source) {
    this.target = target;

    target.tvAddBankCardSecondName = Utils.findRequiredViewAsType(source, R.id.tv_add_bank_card_second_name, "field 'tvAddBankCardSecondName'", TextView.class);
    target.tvAddBankCardSecondNumber = Utils.findRequiredViewAsType(source, R.id.tv_add_bank_card_second_number, "field 'tvAddBankCardSecondNumber'", TextView.class);
    target.tvAddBankCardSecondStatus = Utils.findRequiredViewAsType(source, R.id.tv_add_bank_card_second_status, "field 'tvAddBankCardSecondStatus'", TextView.class);
    target.tvAddBankCardSecondPhone = Utils.findRequiredViewAsType(source, R.id.tv_add_bank_card_second_phone, "field 'tvAddBankCardSecondPhone'", TextView.class);
    target.etAddBankCardSecondCode = Utils.findRequiredViewAsType(source, R.id.et_add_bank_card_second_code, "field 'etAddBankCardSecondCode'", EditText.class);
    target.tvAddBankCardSecondGetCode = Utils.findRequiredViewAsType(source, R.id.tv_add_bank_card_second_get_code, "field 'tvAddBankCardSecondGetCode'", TextView.class);
    target.tvAddCardSecondSure = Utils.findRequiredViewAsType(source, R.id.tv_add_card_second_sure, "field 'tvAddCardSecondSure'", TextView.class);
  }

  @Override
  public void unbind() {
    MineAddBankCardSureCodeActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null lets the views be released even if the activity object stays
    // referenced.
    target.tvAddBankCardSecondName = null;
    target.tvAddBankCardSecondNumber = null;
    target.tvAddBankCardSecondStatus = null;
    target.tvAddBankCardSecondPhone = null;
    target.etAddBankCardSecondCode = null;
    target.tvAddBankCardSecondGetCode = null;
    target.tvAddCardSecondSure = null;
  }
}
