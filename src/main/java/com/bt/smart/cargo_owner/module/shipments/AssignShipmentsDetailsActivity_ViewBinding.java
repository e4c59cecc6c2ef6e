/*
 * Binds the views of AssignShipmentsDetailsActivity to its fields with butterknife. The
 * constructor looks up each layout id in a source view, casts the view to the field's type and
 * assigns it, and unbind later sets every one of those fields back to null. The two methods must
 * list the same fields, because a field that is bound but not cleared keeps its view reachable
 * from the activity after unbind.
 */
package com.bt.smart.cargo_owner.module.shipments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements Unbinder so the owner can release all bindings through one unbind call.
 */
public class AssignShipmentsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is null once unbind has run, which is how a second unbind is
     * detected.
     */
    private AssignShipmentsDetailsActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content must already be
     * set when this runs; otherwise the lookups find nothing and fail.
     */
    public AssignShipmentsDetailsActivity_ViewBinding(AssignShipmentsDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes an explicit root so the ids can be looked up in any view that contains them. Each
     * lookup throws IllegalStateException, naming the field from the quoted description, when the
     * id is absent or the view is not of the requested class.
     */
    public AssignShipmentsDetailsActivity_ViewBinding(AssignShipmentsDetailsActivity target, View source) {
        this.target = target;

        // The lookups are independent of each other, and the first missing id stops binding with
        // the remaining fields left unassigned.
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
        // These targets are LinearLayout containers rather than TextViews, so the layout must
        // declare them as LinearLayout or a subclass for the cast to succeed.
        target.llShipmentsDetailsFhContainer = Utils.findRequiredViewAsType(source, R.id.ll_shipments_details_fh_container, "field 'llShipmentsDetailsFhContainer'", LinearLayout.class);
        target.llContactMan = Utils.findRequiredViewAsType(source, R.id.ll_contact_man, "field 'llContactMan'", LinearLayout.class);
        target.tvShipmentsDetailsQwYf = Utils.findRequiredViewAsType(source, R.id.tv_shipments_details_qw_yf, "field 'tvShipmentsDetailsQwYf'", TextView.class);
        target.tvShipmentsDetailsOilFee = Utils.findRequiredViewAsType(source, R.id.tv_shipments_details_oilFee, "field 'tvShipmentsDetailsOilFee'", TextView.class);
        target.tvShipmentsDetailsJsFee = Utils.findRequiredViewAsType(source, R.id.tv_shipments_details_jsFee, "field 'tvShipmentsDetailsJsFee'", TextView.class);
        target.llShipmentsDetailsMore = Utils.findRequiredViewAsType(source, R.id.ll_shipments_details_more, "field 'llShipmentsDetailsMore'", LinearLayout.class);
        target.tvShipmentsDetailsMoreLabel = Utils.findRequiredViewAsType(source, R.id.tv_shipments_details_more_label, "field 'tvShipmentsDetailsMoreLabel'", TextView.class);
        // This is the only plain ImageView field, and changing its layout element to another class
        // breaks the cast here.
        target.ivShipmentsDetailsMoreIcon = Utils.findRequiredViewAsType(source, R.id.iv_shipments_details_more_icon, "field 'ivShipmentsDetailsMoreIcon'", ImageView.class);
        target.llShipmentsDetailsInfo = Utils.findRequiredViewAsType(source, R.id.ll_shipments_details_info, "field 'llShipmentsDetailsInfo'", LinearLayout.class);
        target.tvBuyFreightInsurance = Utils.findRequiredViewAsType(source, R.id.tv_buy_freight_insurance, "field 'tvBuyFreightInsurance'", TextView.class);
        // Requested as RoundedImageView from the com.makeramen library, so the layout element for
        // this id must be that class or a subclass.
        target.ivShipmentsDetailsDriverHead = Utils.findRequiredViewAsType(source, R.id.iv_shipments_details_driver_head, "field 'ivShipmentsDetailsDriverHead'", RoundedImageView.class);
        target.tvShipmentsDetailsDriverName = Utils.findRequiredViewAsType(source, R.id.tv_shipments_details_driver_name, "field 'tvShipmentsDetailsDriverName'", TextView.class);
        target.tvShipmentsDetailsDriverPhone = Utils.findRequiredViewAsType(source, R.id.tv_shipments_details_driver_phone, "field 'tvShipmentsDetailsDriverPhone'", TextView.class);
        target.tvShipmentsDetailsDriverCarNo = Utils.findRequiredViewAsType(source, R.id.tv_shipments_details_driver_carNo, "field 'tvShipmentsDetailsDriverCarNo'", TextView.class);
        // Despite its bg prefix, this field is bound as a TextView, and the layout element must
        // match that type.
        target.bgShipmentsDetailsTztQy = Utils.findRequiredViewAsType(source, R.id.bg_shipments_details_tzt_qy, "field 'bgShipmentsDetailsTztQy'", TextView.class);
    }

    /**
     * Releases every bound view reference, and may be called only once per binding.
     */
    @Override
    public void unbind() {
        AssignShipmentsDetailsActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the per-field nulling, so the binding stops referring to the activity as
        // well as the activity to its views.
        this.target = null;

        // Each field bound in the constructor is set back to null here in the same order, so keep
        // the two lists matched when adding or removing a view.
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
        target.ivShipmentsDetailsDriverHead = null;
        target.tvShipmentsDetailsDriverName = null;
        target.tvShipmentsDetailsDriverPhone = null;
        target.tvShipmentsDetailsDriverCarNo = null;
        target.bgShipmentsDetailsTztQy = null;
    }
}
