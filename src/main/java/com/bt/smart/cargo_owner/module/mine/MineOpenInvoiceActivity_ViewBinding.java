/*
 * Copies view references out of an inflated layout into the invoice activity's fields and later
 * clears them. The one-argument constructor uses the window's decor view as the root and hands off
 * to the two-argument one, which looks up each id under that root. unbind nulls the same fields
 * and works only once per binding.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.widget.view.ScrollListView;

public class MineOpenInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fields. It is set to null on unbind, which also marks the
   * binding as used up.
   */
  private MineOpenInvoiceActivity target;

  public MineOpenInvoiceActivity_ViewBinding(MineOpenInvoiceActivity target) {
    // The activity's content must already be set, because the lookups run against the decor view
    // straight away.
    this(target, target.getWindow().getDecorView());
  }

  public MineOpenInvoiceActivity_ViewBinding(MineOpenInvoiceActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception that quotes the description string if the id is absent under
    // source or the view is not of the given class. The layout must therefore contain every id
    // listed here.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_title'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_right, "field 'tv_right'", TextView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_left, "field 'iv_left'", LinearLayout.class);
    // This lookup is untyped, so the field receives a plain View.
    target.classification_view_line = Utils.findRequiredView(source, R.id.classification_view_line, "field 'classification_view_line'");
    target.mListview = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListview'", ScrollListView.class);
    target.shoppingcart_gwc_null_ll = Utils.findRequiredViewAsType(source, R.id.shoppingcart_gwc_null_ll, "field 'shoppingcart_gwc_null_ll'", LinearLayout.class);
    target.shopingcart_tv_qgg = Utils.findRequiredViewAsType(source, R.id.shopingcart_tv_qgg, "field 'shopingcart_tv_qgg'", TextView.class);
    target.buy_bootom = Utils.findRequiredViewAsType(source, R.id.buy_bootom, "field 'buy_bootom'", LinearLayout.class);
    target.mTotal = Utils.findRequiredViewAsType(source, R.id.cast_totals, "field 'mTotal'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.cart_reckoning, "field 'mTvNumber'", TextView.class);
    target.tv_open_invoice_submit = Utils.findRequiredViewAsType(source, R.id.tv_open_invoice_submit, "field 'tv_open_invoice_submit'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.cart_checkbox, "field 'mCheckBox'", CheckBox.class);
    target.ll_time_sort = Utils.findRequiredViewAsType(source, R.id.ll_time_sort, "field 'll_time_sort'", LinearLayout.class);
    target.tv_time_sort = Utils.findRequiredViewAsType(source, R.id.tv_time_sort, "field 'tv_time_sort'", TextView.class);
    target.iv_time_sort = Utils.findRequiredViewAsType(source, R.id.iv_time_sort, "field 'iv_time_sort'", ImageView.class);
    target.ll_order_sort = Utils.findRequiredViewAsType(source, R.id.ll_order_sort, "field 'll_order_sort'", LinearLayout.class);
    target.tv_order_sort = Utils.findRequiredViewAsType(source, R.id.tv_order_sort, "field 'tv_order_sort'", TextView.class);
    target.iv_order_sort = Utils.findRequiredViewAsType(source, R.id.iv_order_sort, "field 'iv_order_sort'", ImageView.class);
  }

  @Override
  public void unbind() {
    MineOpenInvoiceActivity target = this.target;
    // A second unbind call ends here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references. Every field assigned in the
    // constructor is cleared in this list.
    target.tv_title = null;
    target.tv_right = null;
    target.iv_left = null;
    target.classification_view_line = null;
    target.mListview = null;
    target.shoppingcart_gwc_null_ll = null;
    target.shopingcart_tv_qgg = null;
    target.buy_bootom = null;
    target.mTotal = null;
    target.mTvNumber = null;
    target.tv_open_invoice_submit = null;
    target.mCheckBox = null;
    target.ll_time_sort = null;
    target.tv_time_sort = null;
    target.iv_time_sort = null;
    target.ll_order_sort = null;
    target.tv_order_sort = null;
    target.iv_order_sort = null;
  }
}
