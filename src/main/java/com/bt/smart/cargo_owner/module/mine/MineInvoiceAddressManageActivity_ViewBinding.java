/*
 * Binds the address management screen's five annotated view fields from a root view and clears
 * them again on unbind. The one-argument constructor uses the activity's window decor view as that
 * root.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

public class MineInvoiceAddressManageActivity_ViewBinding implements Unbinder {
  private MineInvoiceAddressManageActivity target;

  public MineInvoiceAddressManageActivity_ViewBinding(MineInvoiceAddressManageActivity target) {
    // The decor view is the window's top view, so every id set by the activity's layout can be
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  public MineInvoiceAddressManageActivity_ViewBinding(MineInvoiceAddressManageActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so a layout change
    // surfaces at bind time rather than as a later null field.
    target.manageaddress_list = Utils.findRequiredViewAsType(source, R.id.lv_manageaddress_list, "field 'manageaddress_list'", ListView.class);
    target.manageaddress_rl = Utils.findRequiredViewAsType(source, R.id.ll_manageaddress_rl, "field 'manageaddress_rl'", RelativeLayout.class);
    target.manageaddress_ll_null = Utils.findRequiredViewAsType(source, R.id.manageaddress_ll_null, "field 'manageaddress_ll_null'", LinearLayout.class);
    target.addressmanage_null_tv_tjdz = Utils.findRequiredViewAsType(source, R.id.addressmanage_null_tv_tjdz, "field 'addressmanage_null_tv_tjdz'", TextView.class);
    target.manageaddress_tv_tjxdz = Utils.findRequiredViewAsType(source, R.id.manageaddress_tv_tjxdz, "field 'manageaddress_tv_tjxdz'", TextView.class);
  }

  @Override
  public void unbind() {
    MineInvoiceAddressManageActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.manageaddress_list = null;
    target.manageaddress_rl = null;
    target.manageaddress_ll_null = null;
    target.addressmanage_null_tv_tjdz = null;
    target.manageaddress_tv_tjxdz = null;
  }
}
