/*
 * Binds the login screen's phone and password inputs, login button and two link texts into
 * LoginActivity's fields, and clears them on unbind. LoginActivity uses these fields in initView
 * and setData, so they must be bound before those methods run.
 */
package com.bt.smart.cargo_owner.module.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the decor view, so construction works only after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // If an id is missing or its view is of another class, the lookup throws, with the quoted
    // field name in the message.
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", EditText.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    target.btLogin = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'btLogin'", Button.class);
    target.tvLoginCreateAccount = Utils.findRequiredViewAsType(source, R.id.tv_login_create_account, "field 'tvLoginCreateAccount'", TextView.class);
    target.tvLoginForgotPassword = Utils.findRequiredViewAsType(source, R.id.tv_login_forgot_password, "field 'tvLoginForgotPassword'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // unbind runs only once: the target is cleared first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoginPhone = null;
    target.etLoginPassword = null;
    target.btLogin = null;
    target.tvLoginCreateAccount = null;
    target.tvLoginForgotPassword = null;
  }
}
