/*
 * Finds the pull-to-refresh layout, the list and the empty view of the invoice progress fragment
 * inside a given view and stores them in its fields; unbind sets them back to null.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.widget.view.ScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvoiceProgressFragment_ViewBinding implements Unbinder {
  private InvoiceProgressFragment target;

  @UiThread
  public InvoiceProgressFragment_ViewBinding(InvoiceProgressFragment target, View source) {
    this.target = target;

    target.pullrefresh = Utils.findRequiredViewAsType(source, R.id.order_all_pullrefresh, "field 'pullrefresh'", SmartRefreshLayout.class);
    target.order_all_list = Utils.findRequiredViewAsType(source, R.id.order_all_list, "field 'order_all_list'", ScrollListView.class);
    target.orderAllLlNull = Utils.findRequiredViewAsType(source, R.id.order_all_ll_null, "field 'orderAllLlNull'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InvoiceProgressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullrefresh = null;
    target.order_all_list = null;
    target.orderAllLlNull = null;
  }
}
