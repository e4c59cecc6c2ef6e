/*
 * Assigns the enterprise-certification activity's view fields from its layout and clears them
 * again. The one-argument constructor searches the window's decor view. The two-argument one
 * searches any root it is given, so the same binding works on a separately inflated view. Each
 * lookup passes its field name, so a missing or wrongly typed view fails with a message naming
 * that field. unbind nulls every field and may run only once per binding.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineEnterpriseCertificationActivity_ViewBinding implements Unbinder {
  private MineEnterpriseCertificationActivity target;

  public MineEnterpriseCertificationActivity_ViewBinding(
      MineEnterpriseCertificationActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content view
    // can be reached from it.
    this(target, target.getWindow().getDecorView());
  }

  public MineEnterpriseCertificationActivity_ViewBinding(MineEnterpriseCertificationActivity target,
      View source) {
    // The target is kept so that unbind clears the fields of the same activity instance.
    this.target = target;

    target.setEnterpriseCertificationRadioGroup = Utils.findRequiredViewAsType(source, R.id.set_enterprise_certification_radio_group, "field 'setEnterpriseCertificationRadioGroup'", RadioGroup.class);
    target.setEnterpriseCertificationRadioBtnGr = Utils.findRequiredViewAsType(source, R.id.set_enterprise_certification_radio_btn_gr, "field 'setEnterpriseCertificationRadioBtnGr'", RadioButton.class);
    target.setEnterpriseCertificationRadioBtnDw = Utils.findRequiredViewAsType(source, R.id.set_enterprise_certification_radio_btn_dw, "field 'setEnterpriseCertificationRadioBtnDw'", RadioButton.class);
    // This view is looked up without a type, so any view class with this id is accepted.
    target.view_10dp = Utils.findRequiredView(source, R.id.view_10dp, "field 'view_10dp'");
    target.ivIdCardPositive = Utils.findRequiredViewAsType(source, R.id.iv_id_card_positive, "field 'ivIdCardPositive'", RoundedImageView.class);
    target.iv_id_card_positive_yy_zz = Utils.findRequiredViewAsType(source, R.id.iv_id_card_positive_yy_zz, "field 'iv_id_card_positive_yy_zz'", RoundedImageView.class);
    target.tv_enterprise_certification_tj = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_certification_tj, "field 'tv_enterprise_certification_tj'", TextView.class);
    target.et_enterprise_certification_name = Utils.findRequiredViewAsType(source, R.id.et_enterprise_certification_name, "field 'et_enterprise_certification_name'", EditText.class);
    target.tv_enterprise_certification_dq = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_certification_dq, "field 'tv_enterprise_certification_dq'", TextView.class);
    // The address and short-name fields have tv_ names but are bound as EditText, so the layout
    // must declare an EditText or a subclass for these ids or the lookup throws.
    target.tv_enterprise_certification_xx_address = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_certification_xx_address, "field 'tv_enterprise_certification_xx_address'", EditText.class);
    target.tv_enterprise_certification_company_jc = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_certification_company_jc, "field 'tv_enterprise_certification_company_jc'", EditText.class);
  }

  @Override
  public void unbind() {
    MineEnterpriseCertificationActivity target = this.target;
    // A second unbind throws here because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means this binding no longer holds the activity, even before
    // its fields are nulled.
    this.target = null;

    // Nulling each field drops the activity's references to the layout's views once binding is
    // undone.
    target.setEnterpriseCertificationRadioGroup = null;
    target.setEnterpriseCertificationRadioBtnGr = null;
    target.setEnterpriseCertificationRadioBtnDw = null;
    target.view_10dp = null;
    target.ivIdCardPositive = null;
    target.iv_id_card_positive_yy_zz = null;
    target.tv_enterprise_certification_tj = null;
    target.et_enterprise_certification_name = null;
    target.tv_enterprise_certification_dq = null;
    target.tv_enterprise_certification_xx_address = null;
    target.tv_enterprise_certification_company_jc = null;
  }
}
