/*
 * Binds the views of OrderDetailsActivity's layout into its fields and later clears them again,
 * following the ButterKnife Unbinder contract. The constructor looks up each id under a root view
 * and assigns the cast result straight to the matching activity field, and unbind sets every one
 * of those fields back to null. The binding holds its own reference to the activity only between
 * these two calls. That reference also records whether unbind has already run.
 */
package com.bt.smart.cargo_owner.module.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private OrderDetailsActivity target;

  /**
   * Convenience form for an activity: it uses the window's decor view as the search root, so any
   * view in the activity's content is reachable. The window must already have its content set, or
   * the required lookups fail.
   */
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup searches under source, so views outside that subtree are not found.
   */
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call finds the view by id and casts it to the given class; if
    // the id is absent it throws, naming the quoted field from the third argument. A missing view
    // therefore fails here at bind time rather than later as a null field.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvOrderDetailsYdNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_details_yd_number, "field 'tvOrderDetailsYdNumber'", TextView.class);
    target.tvOrderDetailsStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_details_status, "field 'tvOrderDetailsStatus'", TextView.class);
    target.tvOrderDetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_order_details_time, "field 'tvOrderDetailsTime'", TextView.class);
    target.tvOrderDetailsOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_details_order_number, "field 'tvOrderDetailsOrderNumber'", TextView.class);
    target.tvOrderDetailsCarNum = Utils.findRequiredViewAsType(source, R.id.tv_order_details_carNum, "field 'tvOrderDetailsCarNum'", TextView.class);
    target.tvOrderDetailsZxType = Utils.findRequiredViewAsType(source, R.id.tv_order_details_zxType, "field 'tvOrderDetailsZxType'", TextView.class);
    target.tvOrderDetailsCarUseType = Utils.findRequiredViewAsType(source, R.id.tv_order_details_carUseType, "field 'tvOrderDetailsCarUseType'", TextView.class);
    // Container fields are typed as LinearLayout, so the layout must use that class or a subclass
    // for these ids, or the cast throws.
    target.llOrderDetailsFhContainer = Utils.findRequiredViewAsType(source, R.id.ll_order_details_fh_container, "field 'llOrderDetailsFhContainer'", LinearLayout.class);
    target.tvOrderDetailsConsigneeLooksInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_details_consignee_looks_info, "field 'tvOrderDetailsConsigneeLooksInfo'", TextView.class);
    target.llOrderDetailsConsigneeInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_details_consignee_info, "field 'llOrderDetailsConsigneeInfo'", LinearLayout.class);
    target.tvOrderDetailsGoodsLooksInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_details_goods_looks_info, "field 'tvOrderDetailsGoodsLooksInfo'", TextView.class);
    target.tvOrderDetailsNoteInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_details_note_info, "field 'tvOrderDetailsNoteInfo'", TextView.class);
    target.tvOrderDetailsYfInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_details_yf_info, "field 'tvOrderDetailsYfInfo'", TextView.class);
    target.tvOrderDetailsYfNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_details_yf_number, "field 'tvOrderDetailsYfNumber'", TextView.class);
    target.llOrderDetailsLookRouteTrack = Utils.findRequiredViewAsType(source, R.id.ll_order_details_look_route_track, "field 'llOrderDetailsLookRouteTrack'", LinearLayout.class);
    target.tvOrderDetailsLookRouteTrack = Utils.findRequiredViewAsType(source, R.id.tv_order_details_look_route_track, "field 'tvOrderDetailsLookRouteTrack'", TextView.class);
    target.tvOrderDetailsZhDetail = Utils.findRequiredViewAsType(source, R.id.tv_order_details_zhDetail, "field 'tvOrderDetailsZhDetail'", TextView.class);
    target.tvOrderDetailsXhDetail = Utils.findRequiredViewAsType(source, R.id.tv_order_details_xhDetail, "field 'tvOrderDetailsXhDetail'", TextView.class);
    target.linearOrderDetailsHzUp = Utils.findRequiredViewAsType(source, R.id.linear_order_details_hzUp, "field 'linearOrderDetailsHzUp'", LinearLayout.class);
    target.tvOrderDetailsUpData = Utils.findRequiredViewAsType(source, R.id.tv_order_details_upData, "field 'tvOrderDetailsUpData'", TextView.class);
    target.tvOrderDetailsHdStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_details_hd_status, "field 'tvOrderDetailsHdStatus'", TextView.class);
    target.llOrderDetailsAbnormalInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_details_abnormal_info, "field 'llOrderDetailsAbnormalInfo'", LinearLayout.class);
    target.tvOrderDetailsAbnormalInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_details_abnormal_info, "field 'tvOrderDetailsAbnormalInfo'", TextView.class);
    target.tvOrderDetailsAbnormalStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_details_abnormal_status, "field 'tvOrderDetailsAbnormalStatus'", TextView.class);
    target.tvOrderDetailsLooksTransportProtocol = Utils.findRequiredViewAsType(source, R.id.tv_order_details_looks_transport_protocol, "field 'tvOrderDetailsLooksTransportProtocol'", TextView.class);
    // Bound as RoundedImageView from the makeramen library rather than a plain ImageView, so the
    // layout's element for this id must be of that type.
    target.imgOrderDetailsSjHead = Utils.findRequiredViewAsType(source, R.id.img_order_details_sjHead, "field 'imgOrderDetailsSjHead'", RoundedImageView.class);
    target.tvOrderDetailsSjName = Utils.findRequiredViewAsType(source, R.id.tv_order_details_sjName, "field 'tvOrderDetailsSjName'", TextView.class);
    target.tvOrderDetailsSjPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_details_sjPhone, "field 'tvOrderDetailsSjPhone'", TextView.class);
    target.imgOrderDetailsCall = Utils.findRequiredViewAsType(source, R.id.img_order_details_call, "field 'imgOrderDetailsCall'", ImageView.class);
    target.tvOrderDetailsSureGoods = Utils.findRequiredViewAsType(source, R.id.tv_order_details_sure_goods, "field 'tvOrderDetailsSureGoods'", TextView.class);
    // The remaining ids are bound the same way; their order does not matter because each lookup is
    // independent of the others.
    target.llOrderDetailsDzhBottom = Utils.findRequiredViewAsType(source, R.id.ll_order_details_dzh_bottom, "field 'llOrderDetailsDzhBottom'", LinearLayout.class);
    target.tvOrderDetailsDzhCancelOrder = Utils.findRequiredViewAsType(source, R.id.tv_order_details_dzh_cancel_order, "field 'tvOrderDetailsDzhCancelOrder'", TextView.class);
    target.tvOrderDetailsDzhSureGoods = Utils.findRequiredViewAsType(source, R.id.tv_order_details_dzh_sure_goods, "field 'tvOrderDetailsDzhSureGoods'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first so the field can be cleared before the activity's fields are nulled.
    OrderDetailsActivity target = this.target;
    // Calling unbind twice throws here, since the first call leaves this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views; after this the
    // activity must not use them, as each now holds null.
    target.imgBack = null;
    target.tvTitleRight = null;
    target.tvOrderDetailsYdNumber = null;
    target.tvOrderDetailsStatus = null;
    target.tvOrderDetailsTime = null;
    target.tvOrderDetailsOrderNumber = null;
    target.tvOrderDetailsCarNum = null;
    target.tvOrderDetailsZxType = null;
    target.tvOrderDetailsCarUseType = null;
    target.llOrderDetailsFhContainer = null;
    target.tvOrderDetailsConsigneeLooksInfo = null;
    target.llOrderDetailsConsigneeInfo = null;
    target.tvOrderDetailsGoodsLooksInfo = null;
    target.tvOrderDetailsNoteInfo = null;
    target.tvOrderDetailsYfInfo = null;
    target.tvOrderDetailsYfNumber = null;
    target.llOrderDetailsLookRouteTrack = null;
    target.tvOrderDetailsLookRouteTrack = null;
    target.tvOrderDetailsZhDetail = null;
    target.tvOrderDetailsXhDetail = null;
    target.linearOrderDetailsHzUp = null;
    target.tvOrderDetailsUpData = null;
    target.tvOrderDetailsHdStatus = null;
    target.llOrderDetailsAbnormalInfo = null;
    target.tvOrderDetailsAbnormalInfo = null;
    target.tvOrderDetailsAbnormalStatus = null;
    target.tvOrderDetailsLooksTransportProtocol = null;
    // The image and button fields are released the same way as the text fields, in the same order
    // they were bound.
    target.imgOrderDetailsSjHead = null;
    target.tvOrderDetailsSjName = null;
    target.tvOrderDetailsSjPhone = null;
    target.imgOrderDetailsCall = null;
    target.tvOrderDetailsSureGoods = null;
    target.llOrderDetailsDzhBottom = null;
    target.tvOrderDetailsDzhCancelOrder = null;
    target.tvOrderDetailsDzhSureGoods = null;
  }
}
