/*
 * Finds the forgot-password screen's seven views inside a root view and stores them in the
 * activity's fields. It clears those fields again on unbind. Build it only after the activity's
 * layout is set, because every lookup needs its view to exist already. Call unbind at most once.
 */
package com.bt.smart.cargo_owner.module.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be
    // inflated when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
    this.target = target;

    // If an id is missing or its view is not of the given class, the lookup throws, and the
    // message names the quoted field.
    target.tvGcode = Utils.findRequiredViewAsType(source, R.id.tv_forgot_password_gcode, "field 'tvGcode'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_forgot_password_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_forgot_password_code, "field 'etCode'", EditText.class);
    target.etPsd = Utils.findRequiredViewAsType(source, R.id.et_forgot_password_psd, "field 'etPsd'", EditText.class);
    target.etPsdRepeat = Utils.findRequiredViewAsType(source, R.id.et_forgot_password_psd_repeat, "field 'etPsdRepeat'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_forgot_password_submit, "field 'tvSubmit'", TextView.class);
    target.tvForgotPasswordHaveAccount = Utils.findRequiredViewAsType(source, R.id.tv_forgot_password__have_account, "field 'tvForgotPasswordHaveAccount'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // The target reference is cleared before the fields, so a second call to unbind fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGcode = null;
    target.etPhone = null;
    target.etCode = null;
    target.etPsd = null;
    target.etPsdRepeat = null;
    target.tvSubmit = null;
    target.tvForgotPasswordHaveAccount = null;
  }
}
