/*
 * Binds the settings screen's views to MineSettingActivity fields and routes taps on six of them
 * to its single onClick method. The constructor looks up each required view in the source view,
 * casts it to LinearLayout or TextView and stores it on the target. The six clickable views also
 * get a debouncing listener and are kept in private fields. unbind undoes all of it: it nulls the
 * thirteen target fields, detaches the six listeners and drops the kept views, and a binding can
 * be unbound only once.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

public class MineSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks a binding that has already been
   * cleared.
   */
  private MineSettingActivity target;

  /**
   * Personal information row, kept only so unbind can remove its click listener.
   */
  private View view2131231644;

  /**
   * Phone bind row, kept for the same reason.
   */
  private View view2131231645;

  /**
   * Pay password row, kept so its listener can be removed.
   */
  private View view2131231643;

  /**
   * Clear cache row, kept so its listener can be removed.
   */
  private View view2131231641;

  /**
   * About us row, kept so its listener can be removed.
   */
  private View view2131231640;

  /**
   * Log out text, kept so its listener can be removed.
   */
  private View view2131232654;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set. Otherwise
   * the first required lookup fails.
   */
  public MineSettingActivity_ViewBinding(MineSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws when an id is missing, so a layout lacking any of the thirteen views
   * fails here instead of leaving a null field. The description strings only feed that error
   * message.
   */
  public MineSettingActivity_ViewBinding(final MineSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_mine_setting_personal_information, "field 'llMineSettingPersonalInformation' and method 'onClick'");
    target.llMineSettingPersonalInformation = Utils.castView(view, R.id.ll_mine_setting_personal_information, "field 'llMineSettingPersonalInformation'", LinearLayout.class);
    view2131231644 = view;
    // The debouncing listener ignores repeat taps that arrive before the first is handled. It
    // passes the tapped view, so onClick can tell the six rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_setting_phone_bind, "field 'llMineSettingPhoneBind' and method 'onClick'");
    target.llMineSettingPhoneBind = Utils.castView(view, R.id.ll_mine_setting_phone_bind, "field 'llMineSettingPhoneBind'", LinearLayout.class);
    view2131231645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound without a listener use a single call that finds the view and casts it in one
    // step.
    target.tvMineSettingPhoneModify = Utils.findRequiredViewAsType(source, R.id.tv_mine_setting_phone_modify, "field 'tvMineSettingPhoneModify'", TextView.class);
    target.llMineSettingLoginPassword = Utils.findRequiredViewAsType(source, R.id.ll_mine_setting_login_password, "field 'llMineSettingLoginPassword'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_mine_setting_pay_password, "field 'llMineSettingPayPassword' and method 'onClick'");
    target.llMineSettingPayPassword = Utils.castView(view, R.id.ll_mine_setting_pay_password, "field 'llMineSettingPayPassword'", LinearLayout.class);
    view2131231643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMineSettingVersionUpdate = Utils.findRequiredViewAsType(source, R.id.ll_mine_setting_version_update, "field 'llMineSettingVersionUpdate'", LinearLayout.class);
    target.tvMineSettingVersionStatus = Utils.findRequiredViewAsType(source, R.id.tv_mine_setting_version_status, "field 'tvMineSettingVersionStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine_setting_clear_cache, "field 'llMineSettingClearCache' and method 'onClick'");
    target.llMineSettingClearCache = Utils.castView(view, R.id.ll_mine_setting_clear_cache, "field 'llMineSettingClearCache'", LinearLayout.class);
    view2131231641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMineSettingCache = Utils.findRequiredViewAsType(source, R.id.tv_mine_setting_cache, "field 'tvMineSettingCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine_setting_about_us, "field 'llMineSettingAboutUs' and method 'onClick'");
    target.llMineSettingAboutUs = Utils.castView(view, R.id.ll_mine_setting_about_us, "field 'llMineSettingAboutUs'", LinearLayout.class);
    view2131231640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_setting_log_out, "field 'tvMineSettingLogOut' and method 'onClick'");
    target.tvMineSettingLogOut = Utils.castView(view, R.id.tv_mine_setting_log_out, "field 'tvMineSettingLogOut'", TextView.class);
    view2131232654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMineSettingUserAgreement = Utils.findRequiredViewAsType(source, R.id.ll_mine_setting_user_agreement, "field 'llMineSettingUserAgreement'", LinearLayout.class);
    target.llMineSettingPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.ll_mine_setting_privacy_policy, "field 'llMineSettingPrivacyPolicy'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local before nulling the field lets the fields be cleared while any
    // later call hits the null check and throws.
    MineSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMineSettingPersonalInformation = null;
    target.llMineSettingPhoneBind = null;
    target.tvMineSettingPhoneModify = null;
    target.llMineSettingLoginPassword = null;
    target.llMineSettingPayPassword = null;
    target.llMineSettingVersionUpdate = null;
    target.tvMineSettingVersionStatus = null;
    target.llMineSettingClearCache = null;
    target.tvMineSettingCache = null;
    target.llMineSettingAboutUs = null;
    target.tvMineSettingLogOut = null;
    target.llMineSettingUserAgreement = null;
    target.llMineSettingPrivacyPolicy = null;

    // Each listener is detached before its reference is dropped, so the views stop holding
    // listeners that capture the activity.
    view2131231644.setOnClickListener(null);
    view2131231644 = null;
    view2131231645.setOnClickListener(null);
    view2131231645 = null;
    view2131231643.setOnClickListener(null);
    view2131231643 = null;
    view2131231641.setOnClickListener(null);
    view2131231641 = null;
    view2131231640.setOnClickListener(null);
    view2131231640 = null;
    view2131232654.setOnClickListener(null);
    view2131232654 = null;
  }
}
