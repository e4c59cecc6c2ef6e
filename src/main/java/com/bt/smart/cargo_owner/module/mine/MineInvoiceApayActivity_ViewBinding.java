/*
 * Binds the nine annotated view fields of the invoice payment screen from a root view and sets
 * them back to null on unbind. The one-argument constructor uses the activity's window decor view
 * as the root, and the two-argument form accepts any view that contains these ids.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

public class MineInvoiceApayActivity_ViewBinding implements Unbinder {
  private MineInvoiceApayActivity target;

  public MineInvoiceApayActivity_ViewBinding(MineInvoiceApayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups run in the constructor, so the fields are set before the activity uses them and a
   * bad layout fails here.
   */
  public MineInvoiceApayActivity_ViewBinding(MineInvoiceApayActivity target, View source) {
    this.target = target;

    // The quoted field name only labels the exception thrown when the id is not found or the view
    // is not of the given type.
    target.tvInvoiceOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_invoice_order_num, "field 'tvInvoiceOrderNum'", TextView.class);
    target.tvInvoiceRote = Utils.findRequiredViewAsType(source, R.id.tv_invoice_rote, "field 'tvInvoiceRote'", TextView.class);
    target.tvInvoiceRoteMoney = Utils.findRequiredViewAsType(source, R.id.tv_invoice_rote_money, "field 'tvInvoiceRoteMoney'", TextView.class);
    target.tv_invoice_yue = Utils.findRequiredViewAsType(source, R.id.tv_invoice_yue, "field 'tv_invoice_yue'", TextView.class);
    target.radioInvoiceYue = Utils.findRequiredViewAsType(source, R.id.radio_invoice_yue, "field 'radioInvoiceYue'", RadioButton.class);
    target.radioInvoiceWeixin = Utils.findRequiredViewAsType(source, R.id.radio_invoice_weixin, "field 'radioInvoiceWeixin'", RadioButton.class);
    target.radioInvoiceAlipay = Utils.findRequiredViewAsType(source, R.id.radio_invoice_alipay, "field 'radioInvoiceAlipay'", RadioButton.class);
    target.tvInvoicePayMoney = Utils.findRequiredViewAsType(source, R.id.tv_invoice_pay_money, "field 'tvInvoicePayMoney'", TextView.class);
    target.tvInvoicePaySubmit = Utils.findRequiredViewAsType(source, R.id.tv_invoice_pay_submit, "field 'tvInvoicePaySubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    MineInvoiceApayActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null keeps the destroyed activity from holding on to its views through
    // this binding.
    target.tvInvoiceOrderNum = null;
    target.tvInvoiceRote = null;
    target.tvInvoiceRoteMoney = null;
    target.tv_invoice_yue = null;
    target.radioInvoiceYue = null;
    target.radioInvoiceWeixin = null;
    target.radioInvoiceAlipay = null;
    target.tvInvoicePayMoney = null;
    target.tvInvoicePaySubmit = null;
  }
}
