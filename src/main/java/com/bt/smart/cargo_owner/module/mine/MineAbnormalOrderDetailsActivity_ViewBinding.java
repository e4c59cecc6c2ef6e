/*
 * Connects the view fields of a MineAbnormalOrderDetailsActivity to views in its inflated layout,
 * and later releases them. The constructor looks up 37 views by resource id under a root view and
 * writes each straight into the matching activity field. unbind reverses this by nulling those
 * same fields. The only state held is the target reference, which is non-null from construction
 * until the first unbind. That is why the binding must be built after the layout exists, and
 * unbind can succeed only once.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements Butter Knife's Unbinder, so the owner can keep the instance and call unbind to let go
 * of every bound view at once.
 */
public class MineAbnormalOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind clears it. A null value is the sole marker that the
     * bindings have already been released.
     */
    private MineAbnormalOrderDetailsActivity target;

    /**
     * Convenience entry point that searches the activity's whole window. It gives correct results
     * only once the activity's content layout has been set; otherwise the required lookups below
     * find no views and throw.
     */
    public MineAbnormalOrderDetailsActivity_ViewBinding(MineAbnormalOrderDetailsActivity target) {
        // The decor view is the window's root, so every view id in the activity's layout lies
        // somewhere under it.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes an explicit root, so the views can be searched under any view rather than only the
     * window. Every lookup is required, so one id that is missing from source aborts construction.
     */
    public MineAbnormalOrderDetailsActivity_ViewBinding(MineAbnormalOrderDetailsActivity target, View source) {
        // The target is stored first. If a later lookup throws, the fields bound before it stay
        // assigned on the activity.
        this.target = target;
        // findRequiredViewAsType finds the view by id under source and casts it to the given
        // class. It throws if the view is absent or of another type, and the quoted field
        // description names the field in the error message.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.tvOrderDetailsYdNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_details_yd_number, "field 'tvOrderDetailsYdNumber'", TextView.class);
        target.tvOrderDetailsStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_details_status, "field 'tvOrderDetailsStatus'", TextView.class);
        target.tvOrderDetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_order_details_time, "field 'tvOrderDetailsTime'", TextView.class);
        target.llAbnormalOrderDetailsExceptionImg = Utils.findRequiredViewAsType(source, R.id.ll_abnormal_order_details_exception_img, "field 'llAbnormalOrderDetailsExceptionImg'", LinearLayout.class);
        target.tvAbnormalOrderDetailsNumber = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_order_details_number, "field 'tvAbnormalOrderDetailsNumber'", TextView.class);
        target.tvAbnormalOrderDetailsYcStatus = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_order_details_yc_status, "field 'tvAbnormalOrderDetailsYcStatus'", TextView.class);
        target.tvAbnormalOrderDetailsYcFqf = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_order_details_yc_fqf, "field 'tvAbnormalOrderDetailsYcFqf'", TextView.class);
        // These fields use snake_case names on the activity, unlike their neighbours, so any
        // rename must match the activity's declarations exactly.
        target.tv_abnormal_order_details_yc_time = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_order_details_yc_time, "field 'tv_abnormal_order_details_yc_time'", TextView.class);
        target.tv_order_details_abnormal_yc_info = Utils.findRequiredViewAsType(source, R.id.tv_order_details_abnormal_yc_info, "field 'tv_order_details_abnormal_yc_info'", TextView.class);
        target.tvOrderDetailsCarNum = Utils.findRequiredViewAsType(source, R.id.tv_order_details_carNum, "field 'tvOrderDetailsCarNum'", TextView.class);
        target.tvOrderDetailsZxType = Utils.findRequiredViewAsType(source, R.id.tv_order_details_zxType, "field 'tvOrderDetailsZxType'", TextView.class);
        target.tvOrderDetailsCarUseType = Utils.findRequiredViewAsType(source, R.id.tv_order_details_carUseType, "field 'tvOrderDetailsCarUseType'", TextView.class);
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
        // This is the container for the abnormal-info section, and the status line on the next
        // line is bound separately. Both must exist in the layout even when the section is hidden.
        target.llOrderDetailsAbnormalInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_details_abnormal_info, "field 'llOrderDetailsAbnormalInfo'", LinearLayout.class);
        target.tvOrderDetailsAbnormalStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_details_abnormal_status, "field 'tvOrderDetailsAbnormalStatus'", TextView.class);
        target.tvOrderDetailsLooksTransportProtocol = Utils.findRequiredViewAsType(source, R.id.tv_order_details_looks_transport_protocol, "field 'tvOrderDetailsLooksTransportProtocol'", TextView.class);
        // This field is typed as RoundedImageView from the makeramen library, so the layout
        // element with this id must be that view class or a subclass, or the cast check throws.
        target.imgOrderDetailsSjHead = Utils.findRequiredViewAsType(source, R.id.img_order_details_sjHead, "field 'imgOrderDetailsSjHead'", RoundedImageView.class);
        target.tvOrderDetailsSjName = Utils.findRequiredViewAsType(source, R.id.tv_order_details_sjName, "field 'tvOrderDetailsSjName'", TextView.class);
        target.tvOrderDetailsSjPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_details_sjPhone, "field 'tvOrderDetailsSjPhone'", TextView.class);
        // Only references are bound here; no click listeners are attached, so tapping the call
        // icon or the buttons below depends on the activity wiring them itself.
        target.imgOrderDetailsCall = Utils.findRequiredViewAsType(source, R.id.img_order_details_call, "field 'imgOrderDetailsCall'", ImageView.class);
        target.tvOrderDetailsDzhCancelOrder = Utils.findRequiredViewAsType(source, R.id.tv_order_details_dzh_cancel_order, "field 'tvOrderDetailsDzhCancelOrder'", TextView.class);
        target.tvOrderDetailsDzhSureGoods = Utils.findRequiredViewAsType(source, R.id.tv_order_details_dzh_sure_goods, "field 'tvOrderDetailsDzhSureGoods'", TextView.class);
    }

    @Override
    public void unbind() {
        // The reference is read into a local so the field can be cleared first while the activity
        // is still reachable for nulling its fields.
        MineAbnormalOrderDetailsActivity target = this.target;
        // A second call finds the target already null and throws instead of silently doing
        // nothing, which exposes a double unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the field resets means the binding object itself no longer
        // holds the activity.
        this.target = null;

        // Each of the 37 fields assigned in the constructor is reset here. A field added there
        // must also be nulled here, or the activity keeps holding that view after unbind.
        target.imgBack = null;
        target.tvTitleRight = null;
        target.tvOrderDetailsYdNumber = null;
        target.tvOrderDetailsStatus = null;
        target.tvOrderDetailsTime = null;
        target.llAbnormalOrderDetailsExceptionImg = null;
        target.tvAbnormalOrderDetailsNumber = null;
        target.tvAbnormalOrderDetailsYcStatus = null;
        target.tvAbnormalOrderDetailsYcFqf = null;
        target.tv_abnormal_order_details_yc_time = null;
        target.tv_order_details_abnormal_yc_info = null;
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
        target.tvOrderDetailsAbnormalStatus = null;
        target.tvOrderDetailsLooksTransportProtocol = null;
        target.imgOrderDetailsSjHead = null;
        target.tvOrderDetailsSjName = null;
        target.tvOrderDetailsSjPhone = null;
        target.imgOrderDetailsCall = null;
        target.tvOrderDetailsDzhCancelOrder = null;
        // After this last reset, any activity code that still touches these fields will hit a
        // NullPointerException, so it must not run after unbind.
        target.tvOrderDetailsDzhSureGoods = null;
    }
}
