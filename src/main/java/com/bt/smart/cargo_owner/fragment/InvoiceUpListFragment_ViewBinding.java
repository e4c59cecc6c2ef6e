/*
 * Sets the four TextView fields of InvoiceUpListFragment from a view tree and clears them again on
 * unbind. This object is the Unbinder that ButterKnife.bind returns.
 */
package com.bt.smart.cargo_owner.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

public class InvoiceUpListFragment_ViewBinding implements Unbinder {
  private InvoiceUpListFragment target;

  @UiThread
  public InvoiceUpListFragment_ViewBinding(InvoiceUpListFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or the view is
    // not a TextView.
    target.tvInvoiceUpTitle = Utils.findRequiredViewAsType(source, R.id.tv_invoice_up_title, "field 'tvInvoiceUpTitle'", TextView.class);
    target.tvInvoiceUpStatus = Utils.findRequiredViewAsType(source, R.id.tv_invoice_up_status, "field 'tvInvoiceUpStatus'", TextView.class);
    target.tvInvoiceUpUpdate = Utils.findRequiredViewAsType(source, R.id.tv_invoice_up_update, "field 'tvInvoiceUpUpdate'", TextView.class);
    target.tvInvoiceUpLook = Utils.findRequiredViewAsType(source, R.id.tv_invoice_up_look, "field 'tvInvoiceUpLook'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceUpListFragment target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInvoiceUpTitle = null;
    target.tvInvoiceUpStatus = null;
    target.tvInvoiceUpUpdate = null;
    target.tvInvoiceUpLook = null;
  }
}
