/*
 * Connects the activity's view fields to its layout: each id is looked up under a root view and
 * cast to the field's declared type, and unbind later nulls every field and releases the activity.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

public class MineMyAccountActivity_ViewBinding implements Unbinder {
  private MineMyAccountActivity target;

  public MineMyAccountActivity_ViewBinding(MineMyAccountActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MineMyAccountActivity_ViewBinding(MineMyAccountActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is absent or its view is not of
    // the expected type.
    target.tvMyAccountNumber = Utils.findRequiredViewAsType(source, R.id.tv_my_account_number, "field 'tvMyAccountNumber'", TextView.class);
    target.ivMyAccountHidden = Utils.findRequiredViewAsType(source, R.id.iv_my_account_hidden, "field 'ivMyAccountHidden'", ImageView.class);
    target.tvMyAccountDjNumber = Utils.findRequiredViewAsType(source, R.id.tv_my_account_dj_number, "field 'tvMyAccountDjNumber'", TextView.class);
    target.llMyAccountCz = Utils.findRequiredViewAsType(source, R.id.ll_my_account_cz, "field 'llMyAccountCz'", LinearLayout.class);
    target.tvMyAccountCz = Utils.findRequiredViewAsType(source, R.id.tv_my_account_cz, "field 'tvMyAccountCz'", TextView.class);
    target.llMyAccountTx = Utils.findRequiredViewAsType(source, R.id.ll_my_account_tx, "field 'llMyAccountTx'", LinearLayout.class);
    target.tvMyAccountTx = Utils.findRequiredViewAsType(source, R.id.tv_my_account_tx, "field 'tvMyAccountTx'", TextView.class);
    target.tvMyAccountZd = Utils.findRequiredViewAsType(source, R.id.tv_my_account_zd, "field 'tvMyAccountZd'", TextView.class);
    target.llMyAccountYhk = Utils.findRequiredViewAsType(source, R.id.ll_my_account_yhk, "field 'llMyAccountYhk'", LinearLayout.class);
    target.tvMyAccountYhk = Utils.findRequiredViewAsType(source, R.id.tv_my_account_yhk, "field 'tvMyAccountYhk'", TextView.class);
    target.tvMyAccountCoupons = Utils.findRequiredViewAsType(source, R.id.tv_my_account_coupons, "field 'tvMyAccountCoupons'", TextView.class);
    target.tvMyAccountInterger = Utils.findRequiredViewAsType(source, R.id.tv_my_account_interger, "field 'tvMyAccountInterger'", TextView.class);
  }

  @Override
  public void unbind() {
    MineMyAccountActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means the activity is released even if a later step fails.
    this.target = null;

    target.tvMyAccountNumber = null;
    target.ivMyAccountHidden = null;
    target.tvMyAccountDjNumber = null;
    target.llMyAccountCz = null;
    target.tvMyAccountCz = null;
    target.llMyAccountTx = null;
    target.tvMyAccountTx = null;
    target.tvMyAccountZd = null;
    target.llMyAccountYhk = null;
    target.tvMyAccountYhk = null;
    target.tvMyAccountCoupons = null;
    target.tvMyAccountInterger = null;
  }
}
