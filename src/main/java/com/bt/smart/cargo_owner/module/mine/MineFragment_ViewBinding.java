/*
 * Binds the views of the mine fragment's layout to the fragment's fields, and later releases them.
 * The constructor looks up each id under the supplied root view and stores the typed view directly
 * in the matching field of the target fragment. unbind then nulls those same fields. The binding's
 * only state is the fragment reference, so the constructor must run once the layout exists, and
 * unbind may run at most once after that; a second call throws instead of clearing again.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.widget.img.CircularImage;

/**
 * Implements ButterKnife's Unbinder, so the fragment can keep this object and call unbind when its
 * views go away.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; a null value marks the bindings as
   * already released.
   */
  private MineFragment target;

  /**
   * Takes the fragment and the root of its inflated layout. There is no overload that finds the
   * root itself, so the fragment must pass the view it inflated, and every id below has to exist
   * somewhere under that root.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the result to the given class. If the id is
    // missing or the view has another type, ButterKnife throws an IllegalStateException whose
    // message includes the quoted field description, so a layout change that drops or retypes one
    // of these views fails here rather than later.
    target.mineRefresh = Utils.findRequiredViewAsType(source, R.id.mine_refresh, "field 'mineRefresh'", SwipeRefreshLayout.class);
    target.rltMineTitle = Utils.findRequiredViewAsType(source, R.id.rlt_mine_title, "field 'rltMineTitle'", RelativeLayout.class);
    target.ivMineBack = Utils.findRequiredViewAsType(source, R.id.iv_mine_back, "field 'ivMineBack'", ImageView.class);
    target.tvMineTitle = Utils.findRequiredViewAsType(source, R.id.tv_mine_title, "field 'tvMineTitle'", TextView.class);
    target.ivMineSetting = Utils.findRequiredViewAsType(source, R.id.iv_mine_setting, "field 'ivMineSetting'", ImageView.class);
    target.llMineTopPersonalInformation = Utils.findRequiredViewAsType(source, R.id.ll_mine_top_personal_information, "field 'llMineTopPersonalInformation'", LinearLayout.class);
    // The head image is bound as the app's CircularImage widget, so the layout must declare that
    // widget type for this id, not a plain ImageView.
    target.ivMineHead = Utils.findRequiredViewAsType(source, R.id.iv_mine_head, "field 'ivMineHead'", CircularImage.class);
    target.tvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
    target.llMineStatusInfo = Utils.findRequiredViewAsType(source, R.id.ll_mine_status_info, "field 'llMineStatusInfo'", LinearLayout.class);
    target.ivMineStatusImg = Utils.findRequiredViewAsType(source, R.id.iv_mine_status_img, "field 'ivMineStatusImg'", ImageView.class);
    target.tvMineAuthenticationStatus = Utils.findRequiredViewAsType(source, R.id.tv_mine_authentication_status, "field 'tvMineAuthenticationStatus'", TextView.class);
    target.llMineStatusCompanyInfo = Utils.findRequiredViewAsType(source, R.id.ll_mine_status_company_info, "field 'llMineStatusCompanyInfo'", LinearLayout.class);
    target.tvMineAuthenticationReward = Utils.findRequiredViewAsType(source, R.id.tv_mine_authentication_reward, "field 'tvMineAuthenticationReward'", TextView.class);
    target.tvMineAuthenticationStatusNomalInfo = Utils.findRequiredViewAsType(source, R.id.tv_mine_authentication_status_nomal_info, "field 'tvMineAuthenticationStatusNomalInfo'", TextView.class);
    target.llMineCertificationSuc = Utils.findRequiredViewAsType(source, R.id.ll_mine_certification_suc, "field 'llMineCertificationSuc'", LinearLayout.class);
    target.tvMineTradingNum = Utils.findRequiredViewAsType(source, R.id.tv_mine_trading_num, "field 'tvMineTradingNum'", TextView.class);
    target.tvMineDeliveryNum = Utils.findRequiredViewAsType(source, R.id.tv_mine_delivery_num, "field 'tvMineDeliveryNum'", TextView.class);
    target.llMineLookDetails = Utils.findRequiredViewAsType(source, R.id.ll_mine_look_details, "field 'llMineLookDetails'", LinearLayout.class);
    target.llMineBalance = Utils.findRequiredViewAsType(source, R.id.ll_mine_balance, "field 'llMineBalance'", LinearLayout.class);
    target.tvMineNumBalance = Utils.findRequiredViewAsType(source, R.id.tv_mine_num_balance, "field 'tvMineNumBalance'", TextView.class);
    target.llMineCoupons = Utils.findRequiredViewAsType(source, R.id.ll_mine_coupons, "field 'llMineCoupons'", LinearLayout.class);
    target.tvMineCoupons = Utils.findRequiredViewAsType(source, R.id.tv_mine_coupons, "field 'tvMineCoupons'", TextView.class);
    target.llMineIntegral = Utils.findRequiredViewAsType(source, R.id.ll_mine_integral, "field 'llMineIntegral'", LinearLayout.class);
    target.tvMineIntegral = Utils.findRequiredViewAsType(source, R.id.tv_mine_integral, "field 'tvMineIntegral'", TextView.class);
    target.llMineMyOrder = Utils.findRequiredViewAsType(source, R.id.ll_mine_my_order, "field 'llMineMyOrder'", LinearLayout.class);
    target.llMineEvaluationManager = Utils.findRequiredViewAsType(source, R.id.ll_mine_evaluation_manager, "field 'llMineEvaluationManager'", LinearLayout.class);
    target.llMineInvoiceManager = Utils.findRequiredViewAsType(source, R.id.ll_mine_invoice_manager, "field 'llMineInvoiceManager'", LinearLayout.class);
    target.llMineStatistical = Utils.findRequiredViewAsType(source, R.id.ll_mine_statistical, "field 'llMineStatistical'", LinearLayout.class);
    target.llMineCommonContact = Utils.findRequiredViewAsType(source, R.id.ll_mine_common_contact, "field 'llMineCommonContact'", LinearLayout.class);
    target.llMineMyFamiliar = Utils.findRequiredViewAsType(source, R.id.ll_mine_my_familiar, "field 'llMineMyFamiliar'", LinearLayout.class);
    target.llMineEnterpriseCertification = Utils.findRequiredViewAsType(source, R.id.ll_mine_enterprise_certification, "field 'llMineEnterpriseCertification'", LinearLayout.class);
    target.llMineInsurance = Utils.findRequiredViewAsType(source, R.id.ll_mine_insurance, "field 'llMineInsurance'", LinearLayout.class);
    target.tvMineEnterpriseCertification = Utils.findRequiredViewAsType(source, R.id.tv_mine_enterprise_certification, "field 'tvMineEnterpriseCertification'", TextView.class);
    target.llMineContactCustomerService = Utils.findRequiredViewAsType(source, R.id.ll_mine_contact_customer_service, "field 'llMineContactCustomerService'", LinearLayout.class);
    target.llMineAgreement = Utils.findRequiredViewAsType(source, R.id.ll_mine_agreement, "field 'llMineAgreement'", LinearLayout.class);
    target.llMineFeedback = Utils.findRequiredViewAsType(source, R.id.ll_mine_feedback, "field 'llMineFeedback'", LinearLayout.class);
    // This is the last binding. Adding a field to the fragment needs a matching line here and a
    // matching null assignment in unbind.
    target.llNotification = Utils.findRequiredViewAsType(source, R.id.ll_notification, "field 'llNotification'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the fragment's fields can still
    // be reached below.
    MineFragment target = this.target;
    // Guards against a second call: after the first unbind the field is null, so repeating the
    // call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this instance no longer refers to the fragment once unbind returns.
    this.target = null;

    // Nulls the same fields in the same order the constructor bound them, dropping the fragment's
    // references to the views; any of these fields read after this point is null.
    target.mineRefresh = null;
    target.rltMineTitle = null;
    target.ivMineBack = null;
    target.tvMineTitle = null;
    target.ivMineSetting = null;
    target.llMineTopPersonalInformation = null;
    target.ivMineHead = null;
    target.tvMineName = null;
    target.llMineStatusInfo = null;
    target.ivMineStatusImg = null;
    target.tvMineAuthenticationStatus = null;
    target.llMineStatusCompanyInfo = null;
    target.tvMineAuthenticationReward = null;
    target.tvMineAuthenticationStatusNomalInfo = null;
    target.llMineCertificationSuc = null;
    target.tvMineTradingNum = null;
    target.tvMineDeliveryNum = null;
    target.llMineLookDetails = null;
    target.llMineBalance = null;
    target.tvMineNumBalance = null;
    target.llMineCoupons = null;
    target.tvMineCoupons = null;
    target.llMineIntegral = null;
    target.tvMineIntegral = null;
    target.llMineMyOrder = null;
    target.llMineEvaluationManager = null;
    target.llMineInvoiceManager = null;
    target.llMineStatistical = null;
    target.llMineCommonContact = null;
    target.llMineMyFamiliar = null;
    target.llMineEnterpriseCertification = null;
    target.llMineInsurance = null;
    target.tvMineEnterpriseCertification = null;
    target.llMineContactCustomerService = null;
    target.llMineAgreement = null;
    target.llMineFeedback = null;
    target.llNotification = null;
  }
}
