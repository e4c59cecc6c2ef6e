/*
 * Binds the abnormal order activity's tab layout and pager from its layout into its fields, and
 * clears them on unbind.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.widget.view.MyViewPager;

public class MineAbnormalOrderActivity_ViewBinding implements Unbinder {
  private MineAbnormalOrderActivity target;

  @UiThread
  public MineAbnormalOrderActivity_ViewBinding(MineAbnormalOrderActivity target) {
    // The decor view is the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAbnormalOrderActivity_ViewBinding(MineAbnormalOrderActivity target, View source) {
    this.target = target;

    target.orderTablayout = Utils.findRequiredViewAsType(source, R.id.order_tablayout, "field 'orderTablayout'", TabLayout.class);
    target.orderViewpager = Utils.findRequiredViewAsType(source, R.id.order_viewpager, "field 'orderViewpager'", MyViewPager.class);
  }

  @Override
  public void unbind() {
    MineAbnormalOrderActivity target = this.target;
    // A second unbind throws, because the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Views are released so the activity no longer holds them after unbind.
    target.orderTablayout = null;
    target.orderViewpager = null;
  }
}
