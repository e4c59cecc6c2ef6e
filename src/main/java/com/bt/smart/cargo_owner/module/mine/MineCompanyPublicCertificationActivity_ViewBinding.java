/*
 * Binds the seven @BindView fields of MineCompanyPublicCertificationActivity to views under a root
 * and clears them again in unbind. The one-argument constructor uses the window's decor view, so
 * the content layout must already be set. Each required lookup throws on a missing id or a wrong
 * type, naming the field.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

public class MineCompanyPublicCertificationActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; a second unbind then throws.
   */
  private MineCompanyPublicCertificationActivity target;

  public MineCompanyPublicCertificationActivity_ViewBinding(
      MineCompanyPublicCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineCompanyPublicCertificationActivity_ViewBinding(
      MineCompanyPublicCertificationActivity target, View source) {
    this.target = target;

    target.etCompanyPublicCertificationName = Utils.findRequiredViewAsType(source, R.id.et_company_public_certification_name, "field 'etCompanyPublicCertificationName'", TextView.class);
    target.etCompanyPublicCertificationXyDm = Utils.findRequiredViewAsType(source, R.id.et_company_public_certification_xy_dm, "field 'etCompanyPublicCertificationXyDm'", TextView.class);
    target.etCompanyPublicCertificationFrName = Utils.findRequiredViewAsType(source, R.id.et_company_public_certification_fr_name, "field 'etCompanyPublicCertificationFrName'", TextView.class);
    target.etCompanyPublicCertificationFrNo = Utils.findRequiredViewAsType(source, R.id.et_company_public_certification_fr_no, "field 'etCompanyPublicCertificationFrNo'", TextView.class);
    // The image view and the re-upload text are bound like the others, so the layout must contain
    // them too.
    target.ivCompanyPublicCertificationZz = Utils.findRequiredViewAsType(source, R.id.iv_company_public_certification_zz, "field 'ivCompanyPublicCertificationZz'", ImageView.class);
    target.tvCompanyPublicCertificationCxSc = Utils.findRequiredViewAsType(source, R.id.tv_company_public_certification_cx_sc, "field 'tvCompanyPublicCertificationCxSc'", TextView.class);
    target.tvCompanyPublicCertificationGoNext = Utils.findRequiredViewAsType(source, R.id.tv_company_public_certification_go_next, "field 'tvCompanyPublicCertificationGoNext'", TextView.class);
  }

  @Override
  public void unbind() {
    MineCompanyPublicCertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's fields are null, so a presenter result or a click handled later
    // would have no views to write to or read from.
    target.etCompanyPublicCertificationName = null;
    target.etCompanyPublicCertificationXyDm = null;
    target.etCompanyPublicCertificationFrName = null;
    target.etCompanyPublicCertificationFrNo = null;
    target.ivCompanyPublicCertificationZz = null;
    target.tvCompanyPublicCertificationCxSc = null;
    target.tvCompanyPublicCertificationGoNext = null;
  }
}
