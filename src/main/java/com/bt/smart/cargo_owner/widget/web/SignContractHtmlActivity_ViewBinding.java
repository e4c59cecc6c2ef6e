/*
 * Binds the four views of SignContractHtmlActivity (a web view, a left-side layout and two
 * title-bar text views) by looking each up by id under a root view and writing it into the
 * activity's fields. unbind later nulls those fields so the activity stops holding the views.
 */
package com.bt.smart.cargo_owner.widget.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

public class SignContractHtmlActivity_ViewBinding implements Unbinder {
  private SignContractHtmlActivity target;

  public SignContractHtmlActivity_ViewBinding(SignContractHtmlActivity target) {
    // The window's decor view is the search root, so every id must exist somewhere in the
    // activity's window view tree.
    this(target, target.getWindow().getDecorView());
  }

  public SignContractHtmlActivity_ViewBinding(SignContractHtmlActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.llSignContractLeft = Utils.findRequiredViewAsType(source, R.id.ll_sign_contract_left, "field 'llSignContractLeft'", LinearLayout.class);
    target.tvSignContractTitle = Utils.findRequiredViewAsType(source, R.id.tv_sign_contract_title, "field 'tvSignContractTitle'", TextView.class);
    target.tvSignContractRight = Utils.findRequiredViewAsType(source, R.id.tv_sign_contract_right, "field 'tvSignContractRight'", TextView.class);
  }

  @Override
  public void unbind() {
    SignContractHtmlActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.llSignContractLeft = null;
    target.tvSignContractTitle = null;
    target.tvSignContractRight = null;
  }
}
