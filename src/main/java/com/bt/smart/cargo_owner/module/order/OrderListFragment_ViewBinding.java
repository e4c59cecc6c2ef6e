/*
 * Connects OrderListFragment to its layout. The constructor finds the refresh layout, the
 * LinearLayout and the RecyclerView in source by id and stores them in the fragment's fields.
 * unbind sets those fields back to null so the fragment no longer holds the views.
 */
package com.bt.smart.cargo_owner.module.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing under source or the view has another
    // type, so the layout must contain all three ids.
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SmartRefreshLayout.class);
    target.llOrderListMatch = Utils.findRequiredViewAsType(source, R.id.ll_order_list_match, "field 'llOrderListMatch'", LinearLayout.class);
    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderListFragment target = this.target;
    // A second unbind throws, because target is set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swiperefresh = null;
    target.llOrderListMatch = null;
    target.recyview = null;
  }
}
