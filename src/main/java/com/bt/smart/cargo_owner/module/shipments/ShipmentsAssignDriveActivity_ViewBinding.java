/*
 * Links ShipmentsAssignDriveActivity's annotated view fields to views in its layout and clears
 * them again. The one-argument constructor searches the window's decor view, and the two-argument
 * one searches any given root. Each lookup fails if the id is missing or the view has the wrong
 * type. unbind sets the target's fields to null and may be called only once.
 */
package com.bt.smart.cargo_owner.module.shipments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.widget.view.ScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShipmentsAssignDriveActivity_ViewBinding implements Unbinder {
  private ShipmentsAssignDriveActivity target;

  @UiThread
  public ShipmentsAssignDriveActivity_ViewBinding(ShipmentsAssignDriveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShipmentsAssignDriveActivity_ViewBinding(ShipmentsAssignDriveActivity target,
      View source) {
    this.target = target;

    target.etAssignDiverSearch = Utils.findRequiredViewAsType(source, R.id.et_assign_diver_search, "field 'etAssignDiverSearch'", EditText.class);
    target.tvDriverSearch = Utils.findRequiredViewAsType(source, R.id.tv_assign_diver_search, "field 'tvDriverSearch'", TextView.class);
    target.listDriver = Utils.findRequiredViewAsType(source, R.id.list_driver, "field 'listDriver'", RecyclerView.class);
    target.assignDiverRefresh = Utils.findRequiredViewAsType(source, R.id.assign_diver_refresh, "field 'assignDiverRefresh'", SmartRefreshLayout.class);
    target.slShipmentAddZpDiver = Utils.findRequiredViewAsType(source, R.id.sl_shipment_add_zp_diver, "field 'slShipmentAddZpDiver'", ScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipmentsAssignDriveActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAssignDiverSearch = null;
    target.tvDriverSearch = null;
    target.listDriver = null;
    target.assignDiverRefresh = null;
    target.slShipmentAddZpDiver = null;
  }
}
