/*
 * Links AuthenticationActivity's seven view fields to their layout views by id and clears them
 * again. The one-argument constructor searches the window's decor view. findRequiredViewAsType
 * fails when an id is missing or has the wrong view type, so the layout must contain every listed
 * view. unbind() nulls each field and drops the target, so a second call throws instead of failing
 * silently.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationActivity_ViewBinding(AuthenticationActivity target, View source) {
    this.target = target;

    target.llToolbarLeft = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivIcCardPositive = Utils.findRequiredViewAsType(source, R.id.iv_ic_card_positive, "field 'ivIcCardPositive'", ImageView.class);
    target.ivIcCardReverse = Utils.findRequiredViewAsType(source, R.id.iv_ic_card_reverse, "field 'ivIcCardReverse'", ImageView.class);
    target.etIdCardName = Utils.findRequiredViewAsType(source, R.id.et_id_card_name, "field 'etIdCardName'", EditText.class);
    target.etIdCardNumber = Utils.findRequiredViewAsType(source, R.id.et_id_card_number, "field 'etIdCardNumber'", EditText.class);
    target.tvIdCardSubmit = Utils.findRequiredViewAsType(source, R.id.tv_id_card_submit, "field 'tvIdCardSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    AuthenticationActivity target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.ivIcCardPositive = null;
    target.ivIcCardReverse = null;
    target.etIdCardName = null;
    target.etIdCardNumber = null;
    target.tvIdCardSubmit = null;
  }
}
