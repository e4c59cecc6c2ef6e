/*
 * Looks up the X5WebView with id webview under a root view and stores it in
 * WithdrawalExpressWebActivity's field. unbind clears that field again.
 */
package com.bt.smart.cargo_owner.widget.web;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

public class WithdrawalExpressWebActivity_ViewBinding implements Unbinder {
  private WithdrawalExpressWebActivity target;

  public WithdrawalExpressWebActivity_ViewBinding(WithdrawalExpressWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalExpressWebActivity_ViewBinding(WithdrawalExpressWebActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not an X5WebView, and the
    // quoted field name appears in that error.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", X5WebView.class);
  }

  @Override
  public void unbind() {
    WithdrawalExpressWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
