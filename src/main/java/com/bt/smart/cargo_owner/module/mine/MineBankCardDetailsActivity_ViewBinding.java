/*
 * Connects each view field of MineBankCardDetailsActivity to its view in the layout and clears
 * those fields again on unbind. The one-argument constructor searches the whole window through its
 * decor view. The two-argument one looks up every id under the given root, and
 * Utils.findRequiredViewAsType casts each view to its field's type or fails when it is missing.
 * unbind nulls the fields and the stored target, so a second call throws.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineBankCardDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; it is set to null on unbind, which is how a repeated unbind
   * is detected.
   */
  private MineBankCardDetailsActivity target;

  public MineBankCardDetailsActivity_ViewBinding(MineBankCardDetailsActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public MineBankCardDetailsActivity_ViewBinding(MineBankCardDetailsActivity target, View source) {
    this.target = target;

    // The quoted text names the field and goes into the error raised when the id is missing or
    // holds a view of another type.
    target.ivBankCardDetailsBigBackground = Utils.findRequiredViewAsType(source, R.id.iv_bank_card_details_big_background, "field 'ivBankCardDetailsBigBackground'", RoundedImageView.class);
    target.ivBankCardDetailsLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_card_details_logo, "field 'ivBankCardDetailsLogo'", ImageView.class);
    target.tvBankCardDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_details_title, "field 'tvBankCardDetailsTitle'", TextView.class);
    target.tvBankCardDetailsStatus = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_details_status, "field 'tvBankCardDetailsStatus'", TextView.class);
    target.tvBankCardDetailsNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_details_number, "field 'tvBankCardDetailsNumber'", TextView.class);
    target.tvBankCardDetailsDbXe = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_details_db_xe, "field 'tvBankCardDetailsDbXe'", TextView.class);
    target.tvBankCardDetailsDayXe = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_details_day_xe, "field 'tvBankCardDetailsDayXe'", TextView.class);
    target.tvBankCardDetailsRemove = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_details_remove, "field 'tvBankCardDetailsRemove'", TextView.class);
  }

  @Override
  public void unbind() {
    MineBankCardDetailsActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks the binding released before the fields are reset.
    this.target = null;

    // Nulling each field drops the activity's references to the views, so it stops holding them
    // after unbind.
    target.ivBankCardDetailsBigBackground = null;
    target.ivBankCardDetailsLogo = null;
    target.tvBankCardDetailsTitle = null;
    target.tvBankCardDetailsStatus = null;
    target.tvBankCardDetailsNumber = null;
    target.tvBankCardDetailsDbXe = null;
    target.tvBankCardDetailsDayXe = null;
    target.tvBankCardDetailsRemove = null;
  }
}
