/*
 * Connects MineInvoiceProgressActivity to its views. The constructors look up order_tablayout and
 * order_viewpager under a root view and store them in the activity's fields, and unbind clears
 * them again.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.widget.view.MyViewPager;

public class MineInvoiceProgressActivity_ViewBinding implements Unbinder {
  private MineInvoiceProgressActivity target;

  public MineInvoiceProgressActivity_ViewBinding(MineInvoiceProgressActivity target) {
    // Without an explicit root view, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MineInvoiceProgressActivity_ViewBinding(MineInvoiceProgressActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in its message.
    target.orderTablayout = Utils.findRequiredViewAsType(source, R.id.order_tablayout, "field 'orderTablayout'", TabLayout.class);
    target.orderViewpager = Utils.findRequiredViewAsType(source, R.id.order_viewpager, "field 'orderViewpager'", MyViewPager.class);
  }

  @Override
  public void unbind() {
    MineInvoiceProgressActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderTablayout = null;
    target.orderViewpager = null;
  }
}
