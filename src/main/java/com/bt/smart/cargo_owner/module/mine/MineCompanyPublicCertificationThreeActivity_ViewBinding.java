/*
 * Binds the three views of the step-three verification screen to the activity's fields. Each view
 * is looked up by id in the given root and cast to its declared type, so a missing id or wrong
 * type fails at bind time rather than on first use. unbind nulls the fields and drops the target.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

public class MineCompanyPublicCertificationThreeActivity_ViewBinding implements Unbinder {
  private MineCompanyPublicCertificationThreeActivity target;

  public MineCompanyPublicCertificationThreeActivity_ViewBinding(
      MineCompanyPublicCertificationThreeActivity target) {
    // When no root is given, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MineCompanyPublicCertificationThreeActivity_ViewBinding(
      MineCompanyPublicCertificationThreeActivity target, View source) {
    this.target = target;

    target.etCertificationThreeMoney = Utils.findRequiredViewAsType(source, R.id.et_certification_three_money, "field 'etCertificationThreeMoney'", EditText.class);
    target.tvCertificationThreeGoNext = Utils.findRequiredViewAsType(source, R.id.tv_certification_three_go_next, "field 'tvCertificationThreeGoNext'", TextView.class);
    target.tvCertificationThreeTj = Utils.findRequiredViewAsType(source, R.id.tv_certification_three_tj, "field 'tvCertificationThreeTj'", TextView.class);
  }

  @Override
  public void unbind() {
    MineCompanyPublicCertificationThreeActivity target = this.target;
    // Because target is cleared on the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCertificationThreeMoney = null;
    target.tvCertificationThreeGoNext = null;
    target.tvCertificationThreeTj = null;
  }
}
