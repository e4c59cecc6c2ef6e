/*
 * Butter Knife binding for DriverListFragment: the constructor finds the refresh layout and the
 * list by id inside the inflated view and writes them into the fragment's fields, failing if
 * either view is missing or has the wrong type. unbind sets both fields back to null.
 */
package com.bt.smart.cargo_owner.fragment.user;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.widget.view.ScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DriverListFragment_ViewBinding implements Unbinder {
  private DriverListFragment target;

  @UiThread
  public DriverListFragment_ViewBinding(DriverListFragment target, View source) {
    this.target = target;

    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SmartRefreshLayout.class);
    target.recyview = Utils.findRequiredViewAsType(source, R.id.list_goods_contact_list, "field 'recyview'", ScrollListView.class);
  }

  @Override
  public void unbind() {
    DriverListFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swiperefresh = null;
    target.recyview = null;
  }
}
