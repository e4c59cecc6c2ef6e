/*
 * Connects the @BindView fields of HomeDriverDetailsActivity to the views in its inflated layout,
 * and clears them again on unbind. The constructor looks up every view by id under a root view and
 * assigns it to the matching activity field. unbind drops the activity reference first and then
 * nulls each field, so the activity stops holding the views. The constructor must run after the
 * layout is set, and unbind may run only once.
 */
package com.bt.smart.cargo_owner.module.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.widget.view.ScrollGridView;
import com.bt.smart.cargo_owner.widget.view.ScrollListView;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeDriverDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind. A null value marks the bindings as already cleared.
     */
    private HomeDriverDetailsActivity target;

    /**
     * Uses the window's decor view as the root, so lookups cover the whole window, title bar
     * included, once the content view is set.
     */
    public HomeDriverDetailsActivity_ViewBinding(HomeDriverDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup requires a view with that id and of the given type under source. If one is
     * missing or has the wrong type, binding fails with an exception that names the field from the
     * description string.
     */
    public HomeDriverDetailsActivity_ViewBinding(HomeDriverDetailsActivity target, View source) {
        this.target = target;

        target.imgHead = Utils.findRequiredViewAsType(source, R.id.iv_driver_details_head, "field 'imgHead'", RoundedImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_driver_details_name, "field 'tvName'", TextView.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_driver_details_mobile, "field 'tvMobile'", TextView.class);
        target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_driver_details_days, "field 'tvDays'", TextView.class);
        target.tvYears = Utils.findRequiredViewAsType(source, R.id.tv_driver_details_years, "field 'tvYears'", TextView.class);
        target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_driver_details_car_no, "field 'tvCarNo'", TextView.class);
        target.tvCarLength = Utils.findRequiredViewAsType(source, R.id.tv_car_length, "field 'tvCarLength'", TextView.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
        target.llSmrz1 = Utils.findRequiredViewAsType(source, R.id.ll_smrz_1, "field 'llSmrz1'", LinearLayout.class);
        target.llSmrz2 = Utils.findRequiredViewAsType(source, R.id.ll_smrz_2, "field 'llSmrz2'", LinearLayout.class);
        target.llCompanyInfo = Utils.findRequiredViewAsType(source, R.id.ll_company_info, "field 'llCompanyInfo'", LinearLayout.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
        target.tvCompanyDescription = Utils.findRequiredViewAsType(source, R.id.tv_company_description, "field 'tvCompanyDescription'", TextView.class);
        target.tvDealNumber = Utils.findRequiredViewAsType(source, R.id.tv_deal_number, "field 'tvDealNumber'", TextView.class);
        target.tvBadNumber = Utils.findRequiredViewAsType(source, R.id.tv_bad_number, "field 'tvBadNumber'", TextView.class);
        target.tvGoodNumber = Utils.findRequiredViewAsType(source, R.id.tv_good_number, "field 'tvGoodNumber'", TextView.class);
        target.tvGoodRate = Utils.findRequiredViewAsType(source, R.id.tv_driver_details_good_rate, "field 'tvGoodRate'", TextView.class);
        target.tvDriverOrderSize = Utils.findRequiredViewAsType(source, R.id.tv_driver_order_size, "field 'tvDriverOrderSize'", TextView.class);
        target.tvDriverTransactionRecordsNum = Utils.findRequiredViewAsType(source, R.id.tv_driver_transaction_records_num, "field 'tvDriverTransactionRecordsNum'", TextView.class);
        // The title-bar button is found from the same root as the content views, which is why the
        // decor view is used as the search root.
        target.tvTitlebarRight = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'", TextView.class);
        target.gvDiverDetailsAddress = Utils.findRequiredViewAsType(source, R.id.gv_driver_details_address, "field 'gvDiverDetailsAddress'", ScrollGridView.class);
        target.gvDriverDetailsComments = Utils.findRequiredViewAsType(source, R.id.gv_driver_details_comments, "field 'gvDriverDetailsComments'", ScrollGridView.class);
        // This must list exactly the annotated fields. A field added to the activity without a
        // matching lookup here stays null.
        target.lvDiverDetailsTransactionRecords = Utils.findRequiredViewAsType(source, R.id.lv_diver_details_transaction_records, "field 'lvDiverDetailsTransactionRecords'", ScrollListView.class);
    }

    @Override
    public void unbind() {
        HomeDriverDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field is set to null in the same order it was bound, so the activity no longer
        // refers to the views after unbinding.
        target.imgHead = null;
        target.tvName = null;
        target.tvMobile = null;
        target.tvDays = null;
        target.tvYears = null;
        target.tvCarNo = null;
        target.tvCarLength = null;
        target.tvCarType = null;
        target.llSmrz1 = null;
        target.llSmrz2 = null;
        target.llCompanyInfo = null;
        target.tvCompanyName = null;
        target.tvCompanyAddress = null;
        target.tvCompanyDescription = null;
        target.tvDealNumber = null;
        target.tvBadNumber = null;
        target.tvGoodNumber = null;
        target.tvGoodRate = null;
        target.tvDriverOrderSize = null;
        target.tvDriverTransactionRecordsNum = null;
        target.tvTitlebarRight = null;
        target.gvDiverDetailsAddress = null;
        target.gvDriverDetailsComments = null;
        target.lvDiverDetailsTransactionRecords = null;
    }
}
