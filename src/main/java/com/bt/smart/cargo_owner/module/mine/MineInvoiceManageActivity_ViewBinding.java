/*
 * Connects MineInvoiceManageActivity's @BindView fields to their views. The constructor looks up
 * each id under a source view and stores it in the matching field, and unbind nulls every field
 * again. The one-argument constructor uses the activity's window decor view as the source, so it
 * must run after the activity's layout is set.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

/**
 * 发票管理
 */
public class MineInvoiceManageActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a cleared binding is recognised.
   */
  private MineInvoiceManageActivity target;

  @UiThread
  public MineInvoiceManageActivity_ViewBinding(MineInvoiceManageActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInvoiceManageActivity_ViewBinding(MineInvoiceManageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // is of another type, so each of these ids must exist in the bound layout with the listed
    // class.
    target.tv_titlebar_right = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_right, "field 'tv_titlebar_right'", TextView.class);
    target.tvInvoiceManageAmount = Utils.findRequiredViewAsType(source, R.id.tv_invoice_manage_amount, "field 'tvInvoiceManageAmount'", TextView.class);
    target.tvInvoiceManageOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_invoice_manage_order_num, "field 'tvInvoiceManageOrderNum'", TextView.class);
    target.tvInvoiceManageMakeInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice_manage_make_invoice, "field 'tvInvoiceManageMakeInvoice'", TextView.class);
    target.llInvoiceManageProgress = Utils.findRequiredViewAsType(source, R.id.ll_invoice_manage_progress, "field 'llInvoiceManageProgress'", LinearLayout.class);
    target.llInvoiceManageRecord = Utils.findRequiredViewAsType(source, R.id.ll_invoice_manage_record, "field 'llInvoiceManageRecord'", LinearLayout.class);
    target.llInvoiceManageRiseManager = Utils.findRequiredViewAsType(source, R.id.ll_invoice_manage_rise_manager, "field 'llInvoiceManageRiseManager'", LinearLayout.class);
    target.ll_invoice_manage_address = Utils.findRequiredViewAsType(source, R.id.ll_invoice_manage_address, "field 'll_invoice_manage_address'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineInvoiceManageActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing, because the first call has
    // already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_titlebar_right = null;
    target.tvInvoiceManageAmount = null;
    target.tvInvoiceManageOrderNum = null;
    target.tvInvoiceManageMakeInvoice = null;
    target.llInvoiceManageProgress = null;
    target.llInvoiceManageRecord = null;
    target.llInvoiceManageRiseManager = null;
    target.ll_invoice_manage_address = null;
  }
}
