/*
 * Binds RegisterActivity's eleven view fields to views found by id under a root view, and clears
 * them again. The one-argument constructor uses the activity window's decor view as that root.
 * findRequiredViewAsType fails if a view is missing or has the wrong type, with the field name
 * given for the message. unbind works once: it clears target first, so a second call throws
 * IllegalStateException. It then nulls every field, which is the null case the countdown in
 * RegisterActivity checks for.
 */
package com.bt.smart.cargo_owner.module.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view must already contain the inflated layout, so this runs after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.tvGcode = Utils.findRequiredViewAsType(source, R.id.tv_gcode, "field 'tvGcode'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'etPsd'", EditText.class);
    target.etPsdRepeat = Utils.findRequiredViewAsType(source, R.id.et_psd_repeat, "field 'etPsdRepeat'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tv_register_forgot_password = Utils.findRequiredViewAsType(source, R.id.tv_register_forgot_password, "field 'tv_register_forgot_password'", TextView.class);
    target.tv_register_have_account = Utils.findRequiredViewAsType(source, R.id.tv_register_have_account, "field 'tv_register_have_account'", TextView.class);
    target.ivRegisterAgree = Utils.findRequiredViewAsType(source, R.id.iv_register_agree, "field 'ivRegisterAgree'", ImageView.class);
    target.registerTvAgreement = Utils.findRequiredViewAsType(source, R.id.register_tv_agreement, "field 'registerTvAgreement'", TextView.class);
    target.tv_register_user_privacy = Utils.findRequiredViewAsType(source, R.id.tv_register_user_privacy, "field 'tv_register_user_privacy'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the already-cleared check holds even if a later line
    // throws.
    this.target = null;

    target.tvGcode = null;
    target.etPhone = null;
    target.etCode = null;
    target.etPsd = null;
    target.etPsdRepeat = null;
    target.tvSubmit = null;
    target.tv_register_forgot_password = null;
    target.tv_register_have_account = null;
    target.ivRegisterAgree = null;
    target.registerTvAgreement = null;
    target.tv_register_user_privacy = null;
  }
}
