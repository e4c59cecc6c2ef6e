/*
 * Wires a DeliverGoodsOnGoingFragment's list and refresh-layout fields to views found under a
 * supplied root view, then clears them again on unbind. The constructor must run before the
 * fragment reads those fields, and unbind may run only once, after which both fields are null.
 */
package com.bt.smart.cargo_owner.module.shipments;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.widget.view.ScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DeliverGoodsOnGoingFragment_ViewBinding implements Unbinder {
  private DeliverGoodsOnGoingFragment target;

  @UiThread
  public DeliverGoodsOnGoingFragment_ViewBinding(DeliverGoodsOnGoingFragment target, View source) {
    this.target = target;

    // A required lookup throws if source has no view with this id or the view is not a
    // ScrollListView, so a layout mismatch fails at bind time rather than later.
    target.lv_deliver_goods_on_going = Utils.findRequiredViewAsType(source, R.id.lv_deliver_goods_on_going, "field 'lv_deliver_goods_on_going'", ScrollListView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DeliverGoodsOnGoingFragment target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_deliver_goods_on_going = null;
    target.swiperefresh = null;
  }
}
