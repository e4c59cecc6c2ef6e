/*
 * Ties the invoice confirmation screen's views to the fields of a MineInvoiceSureConfirmActivity
 * through ButterKnife, and later detaches them. The one-argument constructor searches from the
 * activity window's decor view, and the two-argument one searches from any root view it is given.
 * Each lookup fills one field of the target directly. unbind may run only once: it clears the held
 * target and nulls every view field, and a second call throws.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

public class MineInvoiceSureConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled during construction; unbind sets this to null, which is how a
   * repeated unbind is detected.
   */
  private MineInvoiceSureConfirmActivity target;

  /**
   * Uses the window's decor view as the search root, so every bound id must already be in the
   * activity's view tree; binding before the content view is set makes the required lookups fail.
   */
  public MineInvoiceSureConfirmActivity_ViewBinding(MineInvoiceSureConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a missing id or a view of another class stops construction with
   * an exception that carries the quoted field description.
   */
  public MineInvoiceSureConfirmActivity_ViewBinding(MineInvoiceSureConfirmActivity target,
      View source) {
    this.target = target;

    // Both RadioButtons and the RadioGroup are bound as separate fields, so the activity can
    // address each button on its own as well as the group.
    target.setInvoiceSureConfirmRadioBtnGr = Utils.findRequiredViewAsType(source, R.id.set_invoice_sure_confirm_radio_btn_gr, "field 'setInvoiceSureConfirmRadioBtnGr'", RadioButton.class);
    target.setInvoiceSureConfirmRadioBtnDw = Utils.findRequiredViewAsType(source, R.id.set_invoice_sure_confirm_radio_btn_dw, "field 'setInvoiceSureConfirmRadioBtnDw'", RadioButton.class);
    target.setInvoiceSureConfirmRadioGroup = Utils.findRequiredViewAsType(source, R.id.set_invoice_sure_confirm_radio_group, "field 'setInvoiceSureConfirmRadioGroup'", RadioGroup.class);
    target.llCompanyZpLayout = Utils.findRequiredViewAsType(source, R.id.ll_company_zp_layout, "field 'llCompanyZpLayout'", LinearLayout.class);
    target.tvEnterpriseCertificationName = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_certification_name, "field 'tvEnterpriseCertificationName'", TextView.class);
    target.tvInvoiceSureConfirmSbh = Utils.findRequiredViewAsType(source, R.id.tv_invoice_sure_confirm_sbh, "field 'tvInvoiceSureConfirmSbh'", TextView.class);
    target.tvInvoiceSureConfirmKhh = Utils.findRequiredViewAsType(source, R.id.tv_invoice_sure_confirm_khh, "field 'tvInvoiceSureConfirmKhh'", TextView.class);
    target.tvInvoiceSureConfirmKhzh = Utils.findRequiredViewAsType(source, R.id.tv_invoice_sure_confirm_khzh, "field 'tvInvoiceSureConfirmKhzh'", TextView.class);
    target.tvInvoiceSureConfirmRegisterAddress = Utils.findRequiredViewAsType(source, R.id.tv_invoice_sure_confirm_register_address, "field 'tvInvoiceSureConfirmRegisterAddress'", TextView.class);
    target.tvInvoiceSureConfirmPhone = Utils.findRequiredViewAsType(source, R.id.tv_invoice_sure_confirm_phone, "field 'tvInvoiceSureConfirmPhone'", TextView.class);
    // Bound as android.widget.Switch, so the view at this id must be that class or a subclass of
    // it.
    target.switchSaveInvoice = Utils.findRequiredViewAsType(source, R.id.switch_save_invoice, "field 'switchSaveInvoice'", Switch.class);
    target.tvInvoiceSureConfirmMoney = Utils.findRequiredViewAsType(source, R.id.tv_invoice_sure_confirm_money, "field 'tvInvoiceSureConfirmMoney'", TextView.class);
    target.tvInvoiceSureConfirmOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_invoice_sure_confirm_order_number, "field 'tvInvoiceSureConfirmOrderNumber'", TextView.class);
    target.tvInvoiceSureConfirmGoLookOrder = Utils.findRequiredViewAsType(source, R.id.tv_invoice_sure_confirm_go_look_order, "field 'tvInvoiceSureConfirmGoLookOrder'", TextView.class);
    target.tvInvoiceSureConfirmGoNext = Utils.findRequiredViewAsType(source, R.id.tv_invoice_sure_confirm_go_next, "field 'tvInvoiceSureConfirmGoNext'", TextView.class);
    // The two address LinearLayouts and the four tvAddressHavaData views are all required lookups,
    // so the layout has to contain every one of them whichever is visible.
    target.llAddressNullAdd = Utils.findRequiredViewAsType(source, R.id.ll_address_null_add, "field 'llAddressNullAdd'", LinearLayout.class);
    target.llAddressHavaData = Utils.findRequiredViewAsType(source, R.id.ll_address_hava_data, "field 'llAddressHavaData'", LinearLayout.class);
    target.tvAddressHavaDataName = Utils.findRequiredViewAsType(source, R.id.tv_address_hava_data_name, "field 'tvAddressHavaDataName'", TextView.class);
    target.tvAddressHavaDataNumber = Utils.findRequiredViewAsType(source, R.id.tv_address_hava_data_number, "field 'tvAddressHavaDataNumber'", TextView.class);
    target.tvAddressHavaDataNote = Utils.findRequiredViewAsType(source, R.id.tv_address_hava_data_note, "field 'tvAddressHavaDataNote'", TextView.class);
    target.tvAddressHavaDataAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_hava_data_address, "field 'tvAddressHavaDataAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the view fields can still be
    // nulled after this binding drops its reference.
    MineInvoiceSureConfirmActivity target = this.target;
    // A null target means unbind has already run; a repeated call throws instead of quietly
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the view tree; code that touches
    // these fields after this point gets a NullPointerException.
    target.setInvoiceSureConfirmRadioBtnGr = null;
    target.setInvoiceSureConfirmRadioBtnDw = null;
    target.setInvoiceSureConfirmRadioGroup = null;
    target.llCompanyZpLayout = null;
    target.tvEnterpriseCertificationName = null;
    target.tvInvoiceSureConfirmSbh = null;
    target.tvInvoiceSureConfirmKhh = null;
    target.tvInvoiceSureConfirmKhzh = null;
    target.tvInvoiceSureConfirmRegisterAddress = null;
    target.tvInvoiceSureConfirmPhone = null;
    target.switchSaveInvoice = null;
    target.tvInvoiceSureConfirmMoney = null;
    target.tvInvoiceSureConfirmOrderNumber = null;
    target.tvInvoiceSureConfirmGoLookOrder = null;
    target.tvInvoiceSureConfirmGoNext = null;
    target.llAddressNullAdd = null;
    target.llAddressHavaData = null;
    target.tvAddressHavaDataName = null;
    target.tvAddressHavaDataNumber = null;
    target.tvAddressHavaDataNote = null;
    target.tvAddressHavaDataAddress = null;
  }
}
