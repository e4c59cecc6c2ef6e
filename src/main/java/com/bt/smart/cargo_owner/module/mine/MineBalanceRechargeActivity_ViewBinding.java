/*
 * Connects MineBalanceRechargeActivity's annotated fields to views found by ID and sends clicks on
 * the toolbar-left, WeChat and Alipay rows to onViewClicked. The clickable views are also kept in
 * their own fields, so unbind can remove their listeners after the activity's fields are set to
 * null. Missing IDs or wrong view types fail while the bindings are being made.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.utils.flowlayout.TagFlowLayout;

public class MineBalanceRechargeActivity_ViewBinding implements Unbinder {
  private MineBalanceRechargeActivity target;

  /**
   * Copies of the three clickable views, kept so their listeners can be cleared even after the
   * activity fields are set to null.
   */
  private View toolbarLeftView;
  private View wechatCheckView;
  private View alipayCheckView;

  public MineBalanceRechargeActivity_ViewBinding(MineBalanceRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineBalanceRechargeActivity_ViewBinding(final MineBalanceRechargeActivity target,
      View source) {
    this.target = target;

    View view;
    // Clickable views are looked up first and then cast, because the plain View is needed for the
    // listener and the typed view for the field.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onViewClicked'");
    target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    toolbarLeftView = view;
    // DebouncingOnClickListener drops a click that follows too closely after the previous one,
    // which reduces double taps on these rows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.etRechargeMoney = Utils.findRequiredViewAsType(source, R.id.et_recharge_money, "field 'etRechargeMoney'", EditText.class);
    target.mFlowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'mFlowlayout'", TagFlowLayout.class);
    target.imgWechat = Utils.findRequiredViewAsType(source, R.id.img_wechat, "field 'imgWechat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wechat_check, "field 'llWechatCheck' and method 'onViewClicked'");
    target.llWechatCheck = Utils.castView(view, R.id.ll_wechat_check, "field 'llWechatCheck'", LinearLayout.class);
    wechatCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgAlipay = Utils.findRequiredViewAsType(source, R.id.img_alipay, "field 'imgAlipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_alipay_check, "field 'llAlipayCheck' and method 'onViewClicked'");
    target.llAlipayCheck = Utils.castView(view, R.id.ll_alipay_check, "field 'llAlipayCheck'", LinearLayout.class);
    alipayCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    MineBalanceRechargeActivity target = this.target;
    // A binding can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llToolbarLeft = null;
    target.tvToolbarTitle = null;
    target.etRechargeMoney = null;
    target.mFlowlayout = null;
    target.imgWechat = null;
    target.llWechatCheck = null;
    target.imgAlipay = null;
    target.llAlipayCheck = null;
    target.tvSubmit = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // anonymous listener.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    wechatCheckView.setOnClickListener(null);
    wechatCheckView = null;
    alipayCheckView.setOnClickListener(null);
    alipayCheckView = null;
  }
}
