/*
 * Binds the five views of the step-two account screen by id from the given root, and fails at bind
 * time if an id is absent or has the wrong type. unbind nulls every field and refuses to run
 * twice.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

public class MineCompanyPublicCertificationTwoActivity_ViewBinding implements Unbinder {
  private MineCompanyPublicCertificationTwoActivity target;

  public MineCompanyPublicCertificationTwoActivity_ViewBinding(
      MineCompanyPublicCertificationTwoActivity target) {
    // When no root is given, lookups go through the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MineCompanyPublicCertificationTwoActivity_ViewBinding(
      MineCompanyPublicCertificationTwoActivity target, View source) {
    this.target = target;

    target.tvCertificationTwoName = Utils.findRequiredViewAsType(source, R.id.tv_certification_two_name, "field 'tvCertificationTwoName'", TextView.class);
    target.etCertificationTwoDgZh = Utils.findRequiredViewAsType(source, R.id.et_certification_two_dg_zh, "field 'etCertificationTwoDgZh'", EditText.class);
    // This view is cast to TextView, matching its field type; the screen only sets and reads its
    // text and listens for clicks.
    target.tvCertificationTwoKhh = Utils.findRequiredViewAsType(source, R.id.et_certification_two_khh, "field 'tvCertificationTwoKhh'", TextView.class);
    target.tvCertificationTwoFinish = Utils.findRequiredViewAsType(source, R.id.tv_certification_two_finish, "field 'tvCertificationTwoFinish'", TextView.class);
    target.tvCertificationTwoGoNext = Utils.findRequiredViewAsType(source, R.id.tv_certification_two_go_next, "field 'tvCertificationTwoGoNext'", TextView.class);
  }

  @Override
  public void unbind() {
    MineCompanyPublicCertificationTwoActivity target = this.target;
    // A cleared target means the bindings were already removed, so this throws instead of clearing
    // them twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCertificationTwoName = null;
    target.etCertificationTwoDgZh = null;
    target.tvCertificationTwoKhh = null;
    target.tvCertificationTwoFinish = null;
    target.tvCertificationTwoGoNext = null;
  }
}
