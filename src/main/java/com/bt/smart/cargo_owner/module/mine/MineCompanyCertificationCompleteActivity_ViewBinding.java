/*
 * Connects a MineCompanyCertificationCompleteActivity to its layout. The constructor looks up
 * seventeen views by resource id, covering the toolbar, the divider and the certification fields,
 * and assigns each one to the matching activity field. unbind sets every one of those fields back
 * to null. No click listeners are attached here, so unbind has nothing to remove.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

public class MineCompanyCertificationCompleteActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind sets this to null so that a second call is
     * detected.
     */
    private MineCompanyCertificationCompleteActivity target;

    public MineCompanyCertificationCompleteActivity_ViewBinding(MineCompanyCertificationCompleteActivity target) {
        // Searches from the window's decor view, so the activity's content view must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public MineCompanyCertificationCompleteActivity_ViewBinding(MineCompanyCertificationCompleteActivity target,
            View source) {
        this.target = target;

        // Each lookup throws at once if the id is missing or the view has another type, and the
        // message quotes the field name. A layout change therefore fails here instead of showing
        // up later as a null field.
        target.imgToolbar = Utils.findRequiredViewAsType(source, R.id.img_toolbar, "field 'imgToolbar'", ImageView.class);
        target.llToolbarLeft = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.tvTitlebarRight = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'", TextView.class);
        target.rlToolbarTou = Utils.findRequiredViewAsType(source, R.id.rl_toolbar_tou, "field 'rlToolbarTou'", RelativeLayout.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        // Looked up without a type because the field is a plain View, so no cast check is needed.
        target.viewLiner = Utils.findRequiredView(source, R.id.view_liner, "field 'viewLiner'");
        target.tvCompanyCertificationCompleteName = Utils.findRequiredViewAsType(source, R.id.tv_company_certification_complete_name, "field 'tvCompanyCertificationCompleteName'", TextView.class);
        target.tvCompanyCertificationCompleteStatus = Utils.findRequiredViewAsType(source, R.id.tv_company_certification_complete_status, "field 'tvCompanyCertificationCompleteStatus'", TextView.class);
        target.ivCompanyCertificationCompleteIcon = Utils.findRequiredViewAsType(source, R.id.iv_company_certification_complete_icon, "field 'ivCompanyCertificationCompleteIcon'", ImageView.class);
        target.tvCompanyCertificationCompleteCity = Utils.findRequiredViewAsType(source, R.id.tv_company_certification_complete_city, "field 'tvCompanyCertificationCompleteCity'", TextView.class);
        target.tvCompanyCertificationCompleteAddressInfo = Utils.findRequiredViewAsType(source, R.id.tv_company_certification_complete_address_info, "field 'tvCompanyCertificationCompleteAddressInfo'", TextView.class);
        target.tvCompanyCertificationCompleteLogo = Utils.findRequiredViewAsType(source, R.id.tv_company_certification_complete_logo, "field 'tvCompanyCertificationCompleteLogo'", TextView.class);
        target.tvCompanyCertificationCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_company_certification_complete_time, "field 'tvCompanyCertificationCompleteTime'", TextView.class);
        target.tvCompanyCertificationCompleteBjZl = Utils.findRequiredViewAsType(source, R.id.tv_company_certification_complete_bj_zl, "field 'tvCompanyCertificationCompleteBjZl'", TextView.class);
        target.tvCompanyCertificationCompleteCkDetail = Utils.findRequiredViewAsType(source, R.id.tv_company_certification_complete_ck_detail, "field 'tvCompanyCertificationCompleteCkDetail'", TextView.class);
        target.tvCompanyCertificationCompleteAddDetail = Utils.findRequiredViewAsType(source, R.id.tv_company_certification_complete_add_detail, "field 'tvCompanyCertificationCompleteAddDetail'", TextView.class);
    }

    @Override
    public void unbind() {
        MineCompanyCertificationCompleteActivity target = this.target;
        // A second unbind throws here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null removes the activity's references to the view tree once
        // unbinding is done.
        target.imgToolbar = null;
        target.llToolbarLeft = null;
        target.tvToolbarTitle = null;
        target.tvTitlebarRight = null;
        target.rlToolbarTou = null;
        target.rlTitle = null;
        target.viewLiner = null;
        target.tvCompanyCertificationCompleteName = null;
        target.tvCompanyCertificationCompleteStatus = null;
        target.ivCompanyCertificationCompleteIcon = null;
        target.tvCompanyCertificationCompleteCity = null;
        target.tvCompanyCertificationCompleteAddressInfo = null;
        target.tvCompanyCertificationCompleteLogo = null;
        target.tvCompanyCertificationCompleteTime = null;
        target.tvCompanyCertificationCompleteBjZl = null;
        target.tvCompanyCertificationCompleteCkDetail = null;
        target.tvCompanyCertificationCompleteAddDetail = null;
    }
}
