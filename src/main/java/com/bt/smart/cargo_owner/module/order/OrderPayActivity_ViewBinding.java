/*
 * Binds an OrderPayActivity to the views of its layout. A constructor looks up each id under the
 * given root view and writes the view, cast to the expected class, into the activity's field of
 * the same name. unbind writes null into every one of those fields. The bound views include a
 * LinearLayout, many TextViews, two RoundedImageView images, one ImageView and four RadioButtons.
 */
package com.bt.smart.cargo_owner.module.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the activity reference only from construction until unbind.
 */
public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  /**
   * Uses the decor view of the activity's own window as the root to search, so it must run after
   * the activity's layout has been set, or the required lookups fail.
   */
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderPayActivity_ViewBinding(OrderPayActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing under source or the view is not of the stated
    // class, so the layout must supply every one of these ids with these types.
    target.llDiverCarNumber = Utils.findRequiredViewAsType(source, R.id.ll_diver_car_number, "field 'llDiverCarNumber'", LinearLayout.class);
    target.tvDiverCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_diver_car_number, "field 'tvDiverCarNumber'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPlaceFh = Utils.findRequiredViewAsType(source, R.id.tv_place_fh, "field 'tvPlaceFh'", TextView.class);
    target.tvFhTime = Utils.findRequiredViewAsType(source, R.id.tv_fhTime, "field 'tvFhTime'", TextView.class);
    target.tvPlaceSh = Utils.findRequiredViewAsType(source, R.id.tv_place_sh, "field 'tvPlaceSh'", TextView.class);
    target.tvShTime = Utils.findRequiredViewAsType(source, R.id.tv_shTime, "field 'tvShTime'", TextView.class);
    target.tvFeeType = Utils.findRequiredViewAsType(source, R.id.tv_feeType, "field 'tvFeeType'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvBzj = Utils.findRequiredViewAsType(source, R.id.tv_bzj, "field 'tvBzj'", TextView.class);
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    // These two ids must be RoundedImageView views from the roundedimageview library; a plain
    // ImageView would fail the type check.
    target.imgHzHead = Utils.findRequiredViewAsType(source, R.id.img_hzHead, "field 'imgHzHead'", RoundedImageView.class);
    target.tvHzName = Utils.findRequiredViewAsType(source, R.id.tv_hzName, "field 'tvHzName'", TextView.class);
    target.tvHzPhone = Utils.findRequiredViewAsType(source, R.id.tv_hzPhone, "field 'tvHzPhone'", TextView.class);
    target.imgSjHead = Utils.findRequiredViewAsType(source, R.id.img_sjHead, "field 'imgSjHead'", RoundedImageView.class);
    target.tvSjName = Utils.findRequiredViewAsType(source, R.id.tv_sjName, "field 'tvSjName'", TextView.class);
    target.tvSjPhone = Utils.findRequiredViewAsType(source, R.id.tv_sjPhone, "field 'tvSjPhone'", TextView.class);
    target.tvPayNumber = Utils.findRequiredViewAsType(source, R.id.tv_pay_number, "field 'tvPayNumber'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.imgSearching = Utils.findRequiredViewAsType(source, R.id.img_searching, "field 'imgSearching'", ImageView.class);
    // The four payment RadioButtons are bound one by one; nothing here groups them or checks one
    // of them.
    target.radioYue = Utils.findRequiredViewAsType(source, R.id.radio_yue, "field 'radioYue'", RadioButton.class);
    target.radioWeixin = Utils.findRequiredViewAsType(source, R.id.radio_weixin, "field 'radioWeixin'", RadioButton.class);
    target.radioAlipay = Utils.findRequiredViewAsType(source, R.id.radio_alipay, "field 'radioAlipay'", RadioButton.class);
    target.radioBankCardApay = Utils.findRequiredViewAsType(source, R.id.radio_bank_card_apay, "field 'radioBankCardApay'", RadioButton.class);
  }

  @Override
  public void unbind() {
    OrderPayActivity target = this.target;
    // Guards against a second unbind, since target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's fields are cleared; the views themselves are not touched, so any
    // listeners set on them elsewhere stay in place.
    target.llDiverCarNumber = null;
    target.tvDiverCarNumber = null;
    target.tvOrderNo = null;
    target.tvTime = null;
    target.tvPlaceFh = null;
    target.tvFhTime = null;
    target.tvPlaceSh = null;
    target.tvShTime = null;
    target.tvFeeType = null;
    target.tvFee = null;
    target.tvBzj = null;
    target.tvYue = null;
    target.imgHzHead = null;
    target.tvHzName = null;
    target.tvHzPhone = null;
    target.imgSjHead = null;
    target.tvSjName = null;
    target.tvSjPhone = null;
    target.tvPayNumber = null;
    target.tvPay = null;
    target.imgSearching = null;
    target.radioYue = null;
    target.radioWeixin = null;
    target.radioAlipay = null;
    target.radioBankCardApay = null;
  }
}
