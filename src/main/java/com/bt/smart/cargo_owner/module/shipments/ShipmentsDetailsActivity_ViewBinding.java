/*
 * Connects the shipment detail screen's views to fields of a ShipmentsDetailsActivity, and later
 * lets them go. The one-argument constructor passes the activity's window decor view as the root
 * to the two-argument constructor. That constructor finds each view by its resource id, checks its
 * type and stores it in the matching activity field. unbind first drops its own reference to the
 * activity and then sets each of those fields back to null, so each binding object can be unbound
 * once; a second call throws. The constructor and unbind must list the same fields.
 */
package com.bt.smart.cargo_owner.module.shipments;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.viewmodel.ForScrollViewpager;

public class ShipmentsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields this object fills; it is set to null by unbind, and that null is
     * how a repeated unbind is detected.
     */
    private ShipmentsDetailsActivity target;

    /**
     * Searching from the decor view covers the activity's whole window. The layout must already be
     * set on the activity when this runs, or the first required lookup fails.
     */
    public ShipmentsDetailsActivity_ViewBinding(ShipmentsDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required: if source has no view with the id, or the view is not the
     * requested class, ButterKnife throws and names the quoted field in its message. The layout
     * must therefore hold all 32 ids below.
     */
    public ShipmentsDetailsActivity_ViewBinding(ShipmentsDetailsActivity target, View source) {
        this.target = target;

        // Lookups run top to bottom, and the first failure ends construction. Fields assigned
        // before it keep their views, and no binding object is returned to unbind them.
        target.tvShipmentsDetailsOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_shipments_details_order_number, "field 'tvShipmentsDetailsOrderNumber'", TextView.class);
        target.tvShipmentsDetailsOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_shipments_details_order_status, "field 'tvShipmentsDetailsOrderStatus'", TextView.class);
        target.tvShipmentsDetailsFhAddress = Utils.findRequiredViewAsType(source, R.id.tv_shipments_details_fh_address, "field 'tvShipmentsDetailsFhAddress'", TextView.class);
        target.tvShipmentsDetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_shipments_details_time, "field 'tvShipmentsDetailsTime'", TextView.class);
        target.tvShipmentsDetailsDistance = Utils.findRequiredViewAsType(source, R.id.tv_shipments_details_distance, "field 'tvShipmentsDetailsDistance'", TextView.class);
        target.tvShipmentsDetailsLookMap = Utils.findRequiredViewAsType(source, R.id.tv_shipments_details_look_map, "field 'tvShipmentsDetailsLookMap'", TextView.class);
        target.tvShipmentsDetailsShAdress = Utils.findRequiredViewAsType(source, R.id.tv_shipments_details_sh_adress, "field 'tvShipmentsDetailsShAdress'", TextView.class);
        target.tvShipmentsDetailsUpdateXq = Utils.findRequiredViewAsType(source, R.id.tv_shipments_details_update_xq, "field 'tvShipmentsDetailsUpdateXq'", TextView.class);
        target.tvShipmentsDetailsCarPing = Utils.findRequiredViewAsType(source, R.id.tv_shipments_details_car_ping, "field 'tvShipmentsDetailsCarPing'", TextView.class);
        target.tvShipmentsDetailsCarLength = Utils.findRequiredViewAsType(source, R.id.tv_shipments_details_car_length, "field 'tvShipmentsDetailsCarLength'", TextView.class);
        target.tvShipmentsDetailsCarType = Utils.findRequiredViewAsType(source, R.id.tv_shipments_details_car_type, "field 'tvShipmentsDetailsCarType'", TextView.class);
        target.tvShipmentsDetailsGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_shipments_details_goods_name, "field 'tvShipmentsDetailsGoodsName'", TextView.class);
        target.tvShipmentsDetailsVolumeWeight = Utils.findRequiredViewAsType(source, R.id.tv_shipments_details_volume_weight, "field 'tvShipmentsDetailsVolumeWeight'", TextView.class);
        target.tvShipmentsDetailsRequest = Utils.findRequiredViewAsType(source, R.id.tv_shipments_details_request, "field 'tvShipmentsDetailsRequest'", TextView.class);
        target.tvShipmentsDetailsNote = Utils.findRequiredViewAsType(source, R.id.tv_shipments_details_note, "field 'tvShipmentsDetailsNote'", TextView.class);
        target.tvShipmentsDetailsZxType = Utils.findRequiredViewAsType(source, R.id.tv_shipments_details_zx_type, "field 'tvShipmentsDetailsZxType'", TextView.class);
        // The class argument sets the cast for each lookup, so each must match its field's
        // declared type (TextView, LinearLayout, ImageView, TabLayout or ForScrollViewpager) and
        // the view's real class in the layout.
        target.llShipmentsDetailsFhContainer = Utils.findRequiredViewAsType(source, R.id.ll_shipments_details_fh_container, "field 'llShipmentsDetailsFhContainer'", LinearLayout.class);
        target.llContactMan = Utils.findRequiredViewAsType(source, R.id.ll_contact_man, "field 'llContactMan'", LinearLayout.class);
        target.tvShipmentsDetailsQwYf = Utils.findRequiredViewAsType(source, R.id.tv_shipments_details_qw_yf, "field 'tvShipmentsDetailsQwYf'", TextView.class);
        target.tvShipmentsDetailsOilFee = Utils.findRequiredViewAsType(source, R.id.tv_shipments_details_oilFee, "field 'tvShipmentsDetailsOilFee'", TextView.class);
        target.tvShipmentsDetailsJsFee = Utils.findRequiredViewAsType(source, R.id.tv_shipments_details_jsFee, "field 'tvShipmentsDetailsJsFee'", TextView.class);
        target.llShipmentsDetailsMore = Utils.findRequiredViewAsType(source, R.id.ll_shipments_details_more, "field 'llShipmentsDetailsMore'", LinearLayout.class);
        target.tvShipmentsDetailsMoreLabel = Utils.findRequiredViewAsType(source, R.id.tv_shipments_details_more_label, "field 'tvShipmentsDetailsMoreLabel'", TextView.class);
        target.ivShipmentsDetailsMoreIcon = Utils.findRequiredViewAsType(source, R.id.iv_shipments_details_more_icon, "field 'ivShipmentsDetailsMoreIcon'", ImageView.class);
        target.llShipmentsDetailsInfo = Utils.findRequiredViewAsType(source, R.id.ll_shipments_details_info, "field 'llShipmentsDetailsInfo'", LinearLayout.class);
        target.tvBuyFreightInsurance = Utils.findRequiredViewAsType(source, R.id.tv_buy_freight_insurance, "field 'tvBuyFreightInsurance'", TextView.class);
        target.tabLayoutShipmentsDetails = Utils.findRequiredViewAsType(source, R.id.tab_layout_shipments_details, "field 'tabLayoutShipmentsDetails'", TabLayout.class);
        // The pager is requested as ForScrollViewpager, so the layout must declare that class, or
        // a subclass of it, at this id; a plain ViewPager there throws.
        target.viewPagerShipmentsDetails = Utils.findRequiredViewAsType(source, R.id.view_pager_shipments_details, "field 'viewPagerShipmentsDetails'", ForScrollViewpager.class);
        target.linearBottomLayout = Utils.findRequiredViewAsType(source, R.id.linearBottomLayout, "field 'linearBottomLayout'", LinearLayout.class);
        target.tvBottomPayNumber = Utils.findRequiredViewAsType(source, R.id.tv_bottom_pay_number, "field 'tvBottomPayNumber'", TextView.class);
        target.tvBottomPay = Utils.findRequiredViewAsType(source, R.id.tv_bottom_pay, "field 'tvBottomPay'", TextView.class);
        // The last required view; nothing in this constructor attaches listeners, it only assigns
        // fields.
        target.imgBottomSearching = Utils.findRequiredViewAsType(source, R.id.img_bottom_searching, "field 'imgBottomSearching'", ImageView.class);
    }

    @Override
    public void unbind() {
        ShipmentsDetailsActivity target = this.target;
        // A second unbind call ends here with IllegalStateException instead of doing nothing
        // quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored reference is cleared before the fields so that the guard above trips on any
        // later call, even though the nulling below always runs to the end.
        this.target = null;

        // Every field assigned in the constructor is nulled here so that the activity no longer
        // holds these views; a field added to the constructor needs a matching line in this list.
        target.tvShipmentsDetailsOrderNumber = null;
        target.tvShipmentsDetailsOrderStatus = null;
        target.tvShipmentsDetailsFhAddress = null;
        target.tvShipmentsDetailsTime = null;
        target.tvShipmentsDetailsDistance = null;
        target.tvShipmentsDetailsLookMap = null;
        target.tvShipmentsDetailsShAdress = null;
        target.tvShipmentsDetailsUpdateXq = null;
        target.tvShipmentsDetailsCarPing = null;
        target.tvShipmentsDetailsCarLength = null;
        target.tvShipmentsDetailsCarType = null;
        target.tvShipmentsDetailsGoodsName = null;
        target.tvShipmentsDetailsVolumeWeight = null;
        target.tvShipmentsDetailsRequest = null;
        target.tvShipmentsDetailsNote = null;
        target.tvShipmentsDetailsZxType = null;
        target.llShipmentsDetailsFhContainer = null;
        target.llContactMan = null;
        target.tvShipmentsDetailsQwYf = null;
        target.tvShipmentsDetailsOilFee = null;
        target.tvShipmentsDetailsJsFee = null;
        target.llShipmentsDetailsMore = null;
        target.tvShipmentsDetailsMoreLabel = null;
        target.ivShipmentsDetailsMoreIcon = null;
        target.llShipmentsDetailsInfo = null;
        target.tvBuyFreightInsurance = null;
        target.tabLayoutShipmentsDetails = null;
        target.viewPagerShipmentsDetails = null;
        target.linearBottomLayout = null;
        target.tvBottomPayNumber = null;
        target.tvBottomPay = null;
        target.imgBottomSearching = null;
    }
}
