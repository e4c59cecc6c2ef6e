/*
 * Binds EditDeliverGoodsInfoActivity's toolbar title, right toolbar text, linear2map layout,
 * tv_gddh_area_code label and etGddh input to views by resource id, and nulls them on unbind. The
 * one-argument constructor searches the activity's whole window, so it must be called after the
 * content view is set; otherwise the required lookups throw.
 */
package com.bt.smart.cargo_owner.module.shipments;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

public class EditDeliverGoodsInfoActivity_ViewBinding implements Unbinder {
  private EditDeliverGoodsInfoActivity target;

  @UiThread
  public EditDeliverGoodsInfoActivity_ViewBinding(EditDeliverGoodsInfoActivity target) {
    // Uses the decor view as the root, so lookups cover the entire window, including toolbar views
    // that sit outside the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditDeliverGoodsInfoActivity_ViewBinding(EditDeliverGoodsInfoActivity target,
      View source) {
    this.target = target;

    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvTitlebarRight = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'", TextView.class);
    target.linear2map = Utils.findRequiredViewAsType(source, R.id.linear2map, "field 'linear2map'", LinearLayout.class);
    target.tv_gddh_area_code = Utils.findRequiredViewAsType(source, R.id.tv_gddh_area_code, "field 'tv_gddh_area_code'", TextView.class);
    target.etGddh = Utils.findRequiredViewAsType(source, R.id.et_gddh, "field 'etGddh'", EditText.class);
  }

  @Override
  public void unbind() {
    EditDeliverGoodsInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields are nulled, so a second unbind reaches the
    // throw above instead of nulling the fields twice.
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvTitlebarRight = null;
    target.linear2map = null;
    target.tv_gddh_area_code = null;
    target.etGddh = null;
  }
}
