/*
 * Fills the @BindView fields of InvoiceRecordInfoActivity and clears them again, as the
 * ButterKnife binding for that activity. The constructor finds each view by id in a source view
 * and casts it to the field's type. unbind nulls the same fields and drops its reference to the
 * activity, so a binding can be cleared only once. Every R.id used here must exist in the
 * activity's layout with the expected widget type.
 */
package com.bt.smart.cargo_owner.activity.userAct;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

public class InvoiceRecordInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind knows which activity's fields to clear; null after unbinding.
   */
  private InvoiceRecordInfoActivity target;

  @UiThread
  public InvoiceRecordInfoActivity_ViewBinding(InvoiceRecordInfoActivity target) {
    // Without an explicit source, the decor view is searched, so ids anywhere in the window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceRecordInfoActivity_ViewBinding(InvoiceRecordInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an IllegalStateException if the id is missing or has
    // another widget type, and the quoted field name appears in that message.
    target.tvInvoiceRecordInfoType = Utils.findRequiredViewAsType(source, R.id.tv_invoice_record_info_type, "field 'tvInvoiceRecordInfoType'", TextView.class);
    target.tvInvoiceRecordInfoCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_invoice_record_info_company_name, "field 'tvInvoiceRecordInfoCompanyName'", TextView.class);
    target.tvInvoiceRecordInfoContent = Utils.findRequiredViewAsType(source, R.id.tv_invoice_record_info_content, "field 'tvInvoiceRecordInfoContent'", TextView.class);
    target.tvInvoiceRecordInfoAmount = Utils.findRequiredViewAsType(source, R.id.tv_invoice_record_info_amount, "field 'tvInvoiceRecordInfoAmount'", TextView.class);
    target.tvInvoiceRecordInfoOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_invoice_record_info_order_number, "field 'tvInvoiceRecordInfoOrderNumber'", TextView.class);
    target.tvInvoiceRecordInfoGoLookOrder = Utils.findRequiredViewAsType(source, R.id.tv_invoice_record_info_go_look_order, "field 'tvInvoiceRecordInfoGoLookOrder'", TextView.class);
    target.tvInvoiceRecordInfoTime = Utils.findRequiredViewAsType(source, R.id.tv_invoice_record_info_time, "field 'tvInvoiceRecordInfoTime'", TextView.class);
    target.tvInvoiceRecordInfoStatus = Utils.findRequiredViewAsType(source, R.id.tv_invoice_record_info_status, "field 'tvInvoiceRecordInfoStatus'", TextView.class);
    target.tvInvoiceRecordInfoCourier = Utils.findRequiredViewAsType(source, R.id.tv_invoice_record_info_courier, "field 'tvInvoiceRecordInfoCourier'", TextView.class);
    // The express row is the only LinearLayout bound here; all other views are TextView.
    target.llInvoiceRecordInfoKd = Utils.findRequiredViewAsType(source, R.id.ll_invoice_record_info_kd, "field 'llInvoiceRecordInfoKd'", LinearLayout.class);
    target.tvInvoiceRecordInfoKdName = Utils.findRequiredViewAsType(source, R.id.tv_invoice_record_info_kd_name, "field 'tvInvoiceRecordInfoKdName'", TextView.class);
    target.tvInvoiceRecordInfoKdNumber = Utils.findRequiredViewAsType(source, R.id.tv_invoice_record_info_kd_number, "field 'tvInvoiceRecordInfoKdNumber'", TextView.class);
    target.tvInvoiceRecordInfoRecipient = Utils.findRequiredViewAsType(source, R.id.tv_invoice_record_info_recipient, "field 'tvInvoiceRecordInfoRecipient'", TextView.class);
    target.tvInvoiceRecordInfoMobile = Utils.findRequiredViewAsType(source, R.id.tv_invoice_record_info_mobile, "field 'tvInvoiceRecordInfoMobile'", TextView.class);
    target.tvInvoiceRecordInfoArea = Utils.findRequiredViewAsType(source, R.id.tv_invoice_record_info_area, "field 'tvInvoiceRecordInfoArea'", TextView.class);
    target.tvInvoiceRecordInfoAddress = Utils.findRequiredViewAsType(source, R.id.tv_invoice_record_info_address, "field 'tvInvoiceRecordInfoAddress'", TextView.class);
    target.tvInvoiceRecordInfoFinish = Utils.findRequiredViewAsType(source, R.id.tv_invoice_record_info_finish, "field 'tvInvoiceRecordInfoFinish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceRecordInfoActivity target = this.target;
    // A second unbind finds target already null and throws, instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call hits the check above.
    this.target = null;

    // Nulling every field stops the activity from holding the bound views after unbinding; the
    // same fields that the constructor sets are cleared here.
    target.tvInvoiceRecordInfoType = null;
    target.tvInvoiceRecordInfoCompanyName = null;
    target.tvInvoiceRecordInfoContent = null;
    target.tvInvoiceRecordInfoAmount = null;
    target.tvInvoiceRecordInfoOrderNumber = null;
    target.tvInvoiceRecordInfoGoLookOrder = null;
    target.tvInvoiceRecordInfoTime = null;
    target.tvInvoiceRecordInfoStatus = null;
    target.tvInvoiceRecordInfoCourier = null;
    target.llInvoiceRecordInfoKd = null;
    target.tvInvoiceRecordInfoKdName = null;
    target.tvInvoiceRecordInfoKdNumber = null;
    target.tvInvoiceRecordInfoRecipient = null;
    target.tvInvoiceRecordInfoMobile = null;
    target.tvInvoiceRecordInfoArea = null;
    target.tvInvoiceRecordInfoAddress = null;
    target.tvInvoiceRecordInfoFinish = null;
  }
}
