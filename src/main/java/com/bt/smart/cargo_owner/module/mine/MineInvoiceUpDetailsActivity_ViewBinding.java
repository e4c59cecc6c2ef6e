/*
 * Connects six TextViews of a MineInvoiceUpDetailsActivity to the fields of the same name through
 * ButterKnife, and later detaches them. Construction fills all the fields in one pass, and unbind
 * nulls them and may run only once.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

public class MineInvoiceUpDetailsActivity_ViewBinding implements Unbinder {
  private MineInvoiceUpDetailsActivity target;

  public MineInvoiceUpDetailsActivity_ViewBinding(MineInvoiceUpDetailsActivity target) {
    // Searches from the window's decor view, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MineInvoiceUpDetailsActivity_ViewBinding(MineInvoiceUpDetailsActivity target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view that is not a TextView ends construction
    // with an exception naming the field.
    target.tvEnterpriseCertificationName = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_certification_name, "field 'tvEnterpriseCertificationName'", TextView.class);
    target.tvInvoiceSureConfirmSbh = Utils.findRequiredViewAsType(source, R.id.tv_invoice_sure_confirm_sbh, "field 'tvInvoiceSureConfirmSbh'", TextView.class);
    target.tvInvoiceSureConfirmKhh = Utils.findRequiredViewAsType(source, R.id.tv_invoice_sure_confirm_khh, "field 'tvInvoiceSureConfirmKhh'", TextView.class);
    target.tvInvoiceSureConfirmKhzh = Utils.findRequiredViewAsType(source, R.id.tv_invoice_sure_confirm_khzh, "field 'tvInvoiceSureConfirmKhzh'", TextView.class);
    target.tvInvoiceSureConfirmRegisterAddress = Utils.findRequiredViewAsType(source, R.id.tv_invoice_sure_confirm_register_address, "field 'tvInvoiceSureConfirmRegisterAddress'", TextView.class);
    target.tvInvoiceSureConfirmPhone = Utils.findRequiredViewAsType(source, R.id.tv_invoice_sure_confirm_phone, "field 'tvInvoiceSureConfirmPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    MineInvoiceUpDetailsActivity target = this.target;
    // The first unbind cleared the target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's text fields are null, so a late getMineInvoiceSureConfirmSuc that
    // calls setText would throw a NullPointerException.
    target.tvEnterpriseCertificationName = null;
    target.tvInvoiceSureConfirmSbh = null;
    target.tvInvoiceSureConfirmKhh = null;
    target.tvInvoiceSureConfirmKhzh = null;
    target.tvInvoiceSureConfirmRegisterAddress = null;
    target.tvInvoiceSureConfirmPhone = null;
  }
}
