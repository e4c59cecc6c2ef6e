/*
 * Connects the five @BindView fields of OrderPayPasswordActivity to their layout views and clears
 * them again. The one-argument constructor binds against the activity's decor view, and unbind may
 * run only once.
 */
package com.bt.smart.cargo_owner.module.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

public class OrderPayPasswordActivity_ViewBinding implements Unbinder {
  private OrderPayPasswordActivity target;

  public OrderPayPasswordActivity_ViewBinding(OrderPayPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderPayPasswordActivity_ViewBinding(OrderPayPasswordActivity target, View source) {
    this.target = target;

    // Each lookup throws an error naming the field if the view is missing or of another type.
    target.scrollPayPassWord = Utils.findRequiredViewAsType(source, R.id.scroll_pay_passWord, "field 'scrollPayPassWord'", ScrollView.class);
    target.etPasswordPaySecondCode = Utils.findRequiredViewAsType(source, R.id.et_password_pay_second_code, "field 'etPasswordPaySecondCode'", EditText.class);
    target.tvPasswordPaySecondGetCode = Utils.findRequiredViewAsType(source, R.id.tv_password_pay_second_get_code, "field 'tvPasswordPaySecondGetCode'", TextView.class);
    target.tvPasswordPayPhone = Utils.findRequiredViewAsType(source, R.id.tv_password_pay_phone, "field 'tvPasswordPayPhone'", TextView.class);
    target.tvPasswordPaySecondSure = Utils.findRequiredViewAsType(source, R.id.tv_password_pay_second_sure, "field 'tvPasswordPaySecondSure'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderPayPasswordActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is why the activity's countdown checks tvPasswordPaySecondGetCode for
    // null before each update.
    target.scrollPayPassWord = null;
    target.etPasswordPaySecondCode = null;
    target.tvPasswordPaySecondGetCode = null;
    target.tvPasswordPayPhone = null;
    target.tvPasswordPaySecondSure = null;
  }
}
