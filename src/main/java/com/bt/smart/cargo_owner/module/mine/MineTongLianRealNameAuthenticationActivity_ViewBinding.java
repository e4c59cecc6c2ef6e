/*
 * Binds the real-name screen's views into the activity's package-visible fields by resource id.
 * These are the name, id number and phone texts, the code input with its get-code button, the two
 * pay password inputs, the agree image, the agreement text and the submit button. unbind clears
 * them. The activity calls ButterKnife.bind in onCreate, so the fields are null until then, and
 * its listeners and countdown code rely on them afterwards.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

public class MineTongLianRealNameAuthenticationActivity_ViewBinding implements Unbinder {
  private MineTongLianRealNameAuthenticationActivity target;

  /**
   * Delegates to the two-argument constructor using the window's decor view as the root, so
   * lookups cover the whole content set by the activity.
   */
  public MineTongLianRealNameAuthenticationActivity_ViewBinding(
      MineTongLianRealNameAuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineTongLianRealNameAuthenticationActivity_ViewBinding(
      MineTongLianRealNameAuthenticationActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not of the requested class. The
    // string names the field for that error message, so any layout change must keep these ids and
    // types in step.
    target.tvAuthencationName = Utils.findRequiredViewAsType(source, R.id.tv_authencation_name, "field 'tvAuthencationName'", TextView.class);
    target.tvAuthencationIdCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_authencation_id_card_number, "field 'tvAuthencationIdCardNumber'", TextView.class);
    target.tvAuthencationPhone = Utils.findRequiredViewAsType(source, R.id.tv_authencation_phone, "field 'tvAuthencationPhone'", TextView.class);
    target.etAuthencationSecondCode = Utils.findRequiredViewAsType(source, R.id.et_authencation_second_code, "field 'etAuthencationSecondCode'", EditText.class);
    target.tvAuthencationSecondGetCode = Utils.findRequiredViewAsType(source, R.id.tv_authencation_second_get_code, "field 'tvAuthencationSecondGetCode'", TextView.class);
    target.etAuthencationPayPassword = Utils.findRequiredViewAsType(source, R.id.et_authencation_pay_password, "field 'etAuthencationPayPassword'", EditText.class);
    target.etAuthencationSurePayPassword = Utils.findRequiredViewAsType(source, R.id.et_authencation_sure_pay_password, "field 'etAuthencationSurePayPassword'", EditText.class);
    target.ivAuthencationAgree = Utils.findRequiredViewAsType(source, R.id.iv_authencation_agree, "field 'ivAuthencationAgree'", ImageView.class);
    target.tvAuthencationAgreement = Utils.findRequiredViewAsType(source, R.id.tv_authencation_agreement, "field 'tvAuthencationAgreement'", TextView.class);
    target.tvAuthencationSureUpload = Utils.findRequiredViewAsType(source, R.id.tv_authencation_sure_upload, "field 'tvAuthencationSureUpload'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes unbind single-use: a second call finds null and throws
    // IllegalStateException.
    MineTongLianRealNameAuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAuthencationName = null;
    target.tvAuthencationIdCardNumber = null;
    target.tvAuthencationPhone = null;
    target.etAuthencationSecondCode = null;
    // Once this is null, the countdown's per-tick null check on this field skips its UI updates,
    // while getTongLianCodeFail would still dereference it.
    target.tvAuthencationSecondGetCode = null;
    target.etAuthencationPayPassword = null;
    target.etAuthencationSurePayPassword = null;
    target.ivAuthencationAgree = null;
    target.tvAuthencationAgreement = null;
    target.tvAuthencationSureUpload = null;
  }
}
