/*
 * Connects MineMyFamiliarActivity's view fields to views in its layout by id and releases them
 * again. The one-argument constructor searches the window's decor view; the two-argument one
 * searches any given root. Every lookup goes through Butter Knife's findRequiredViewAsType, which
 * fails if a view is missing or has the wrong type and names the field in its message. unbind
 * nulls each field it set and may run only once per binding.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.widget.view.ScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineMyFamiliarActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the binding as already cleared.
   */
  private MineMyFamiliarActivity target;

  /**
   * Uses the window's decor view, so the activity's content view must be set before binding.
   */
  public MineMyFamiliarActivity_ViewBinding(MineMyFamiliarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineMyFamiliarActivity_ViewBinding(MineMyFamiliarActivity target, View source) {
    this.target = target;

    // The quoted text only names the field in the error raised when the id is missing or the view
    // has another type.
    target.slMyFamiliarLocations = Utils.findRequiredViewAsType(source, R.id.sl_my_familiar_locations, "field 'slMyFamiliarLocations'", ScrollListView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SmartRefreshLayout.class);
    target.imgToolbar = Utils.findRequiredViewAsType(source, R.id.img_toolbar, "field 'imgToolbar'", ImageView.class);
    target.llToolbarLeft = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvTitlebarRight = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'", TextView.class);
    target.rlToolbarTou = Utils.findRequiredViewAsType(source, R.id.rl_toolbar_tou, "field 'rlToolbarTou'", RelativeLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The ids line_start, line_end and line_car_length map to the llStart, llEnd and llCarLength
    // fields.
    target.llStart = Utils.findRequiredViewAsType(source, R.id.line_start, "field 'llStart'", LinearLayout.class);
    target.llEnd = Utils.findRequiredViewAsType(source, R.id.line_end, "field 'llEnd'", LinearLayout.class);
    target.llCarLength = Utils.findRequiredViewAsType(source, R.id.line_car_length, "field 'llCarLength'", LinearLayout.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
  }

  @Override
  public void unbind() {
    MineMyFamiliarActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding already counts as released while
    // they are nulled.
    this.target = null;

    target.slMyFamiliarLocations = null;
    target.swiperefresh = null;
    target.imgToolbar = null;
    target.llToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.tvTitlebarRight = null;
    target.rlToolbarTou = null;
    target.rlTitle = null;
    target.etSearch = null;
    target.llStart = null;
    target.llEnd = null;
    target.llCarLength = null;
    target.tvStart = null;
    target.tvEnd = null;
  }
}
