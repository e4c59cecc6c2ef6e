/*
 * Binds the views of AmendAddressActivity to its annotated fields and clears them again. The
 * constructor finds each view by id in the given root, or in the window's decor view when no root
 * is passed, and assigns it to the matching field, failing if a view is missing or has the wrong
 * type. unbind nulls every field and drops the target, and a second call throws.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

public class AmendAddressActivity_ViewBinding implements Unbinder {
  private AmendAddressActivity target;

  public AmendAddressActivity_ViewBinding(AmendAddressActivity target) {
    // Uses the whole window as the search root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AmendAddressActivity_ViewBinding(AmendAddressActivity target, View source) {
    this.target = target;

    // Each lookup names the field in its message so a missing or mismatched view in the layout is
    // reported by field name.
    target.imgToolbar = Utils.findRequiredViewAsType(source, R.id.img_toolbar, "field 'imgToolbar'", ImageView.class);
    target.llToolbarLeft = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvTitlebarRight = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'", TextView.class);
    target.rlToolbarTou = Utils.findRequiredViewAsType(source, R.id.rl_toolbar_tou, "field 'rlToolbarTou'", RelativeLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.add_address_tv_bc = Utils.findRequiredViewAsType(source, R.id.amend_address_tv_bc, "field 'add_address_tv_bc'", TextView.class);
    target.etAddAddressName = Utils.findRequiredViewAsType(source, R.id.amend_address_et_shr, "field 'etAddAddressName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.amend_address_et_lxdh, "field 'etPhone'", EditText.class);
    target.etAddAddressAddress = Utils.findRequiredViewAsType(source, R.id.amend_address_et_shdz, "field 'etAddAddressAddress'", EditText.class);
    target.et_amend_address_note = Utils.findRequiredViewAsType(source, R.id.et_amend_address_note, "field 'et_amend_address_note'", EditText.class);
    target.tvSelectAddress = Utils.findRequiredViewAsType(source, R.id.amend_address_tv_szdq, "field 'tvSelectAddress'", TextView.class);
    target.swcSetDefault = Utils.findRequiredViewAsType(source, R.id.swc_set_default, "field 'swcSetDefault'", Switch.class);
  }

  @Override
  public void unbind() {
    AmendAddressActivity target = this.target;
    // Clearing target first makes unbind usable once only; a repeated call fails instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgToolbar = null;
    target.llToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvTitlebarRight = null;
    target.rlToolbarTou = null;
    target.rlTitle = null;
    target.add_address_tv_bc = null;
    target.etAddAddressName = null;
    target.etPhone = null;
    target.etAddAddressAddress = null;
    target.et_amend_address_note = null;
    target.tvSelectAddress = null;
    target.swcSetDefault = null;
  }
}
