/*
 * Fills the activity's @BindView fields from its view tree and clears them again on unbind. The
 * one-argument constructor uses the window's decor view as the root, so it only works after the
 * layout has been set. Each field is looked up by id through Butter Knife's required-view helper.
 * unbind drops the target first, so the binding cannot be cleared twice.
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

public class MineAddAddressActivity_ViewBinding implements Unbinder {
  private MineAddAddressActivity target;

  public MineAddAddressActivity_ViewBinding(MineAddAddressActivity target) {
    // The decor view holds the whole inflated layout, so every id in act_mine_add_address can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  public MineAddAddressActivity_ViewBinding(MineAddAddressActivity target, View source) {
    this.target = target;

    // A lookup throws if the id is missing or the view is not of the given class. The quoted field
    // name is included in that error message.
    target.imgToolbar = Utils.findRequiredViewAsType(source, R.id.img_toolbar, "field 'imgToolbar'", ImageView.class);
    target.llToolbarLeft = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvTitlebarRight = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'", TextView.class);
    target.rlToolbarTou = Utils.findRequiredViewAsType(source, R.id.rl_toolbar_tou, "field 'rlToolbarTou'", RelativeLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvSelectAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    target.etAddAddressAddress = Utils.findRequiredViewAsType(source, R.id.et_add_address_address, "field 'etAddAddressAddress'", EditText.class);
    target.etAddAddressName = Utils.findRequiredViewAsType(source, R.id.et_add_address_name, "field 'etAddAddressName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAddAddressNote = Utils.findRequiredViewAsType(source, R.id.et_add_address_note, "field 'etAddAddressNote'", EditText.class);
    target.swcSetDefault = Utils.findRequiredViewAsType(source, R.id.swc_set_default, "field 'swcSetDefault'", Switch.class);
    target.tvCancelFinish = Utils.findRequiredViewAsType(source, R.id.tv_cancel_finish, "field 'tvCancelFinish'", TextView.class);
    target.tvAddAddressOk = Utils.findRequiredViewAsType(source, R.id.tv_add_address_ok, "field 'tvAddAddressOk'", TextView.class);
  }

  @Override
  public void unbind() {
    MineAddAddressActivity target = this.target;
    // The first unbind sets target to null, so a second call lands here and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null releases the activity's references to its views, so none of them
    // should be used after unbind.
    target.imgToolbar = null;
    target.llToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvTitlebarRight = null;
    target.rlToolbarTou = null;
    target.rlTitle = null;
    target.tvSelectAddress = null;
    target.etAddAddressAddress = null;
    target.etAddAddressName = null;
    target.etPhone = null;
    target.etAddAddressNote = null;
    target.swcSetDefault = null;
    target.tvCancelFinish = null;
    target.tvAddAddressOk = null;
  }
}
