/*
 * Connects DeliverGoodsFragment's @BindView fields to views in an inflated layout and later clears
 * them. The constructor looks up each view id in source, checks its type and stores it on the
 * fragment, and unbind nulls the same fields so the fragment no longer holds the views. The
 * constructor must run first, and unbind may run only once.
 */
package com.bt.smart.cargo_owner.module.shipments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

public class DeliverGoodsFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. The constructor sets it and unbind clears it, which is how a
     * second unbind is detected.
     */
    private DeliverGoodsFragment target;

    @UiThread
    public DeliverGoodsFragment_ViewBinding(DeliverGoodsFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has a different class,
        // and the quoted field name goes into that error. A layout lacking any of these 17 ids
        // therefore fails here rather than later.
        target.imgBacks = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBacks'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rltTitle = Utils.findRequiredViewAsType(source, R.id.rlt_title, "field 'rltTitle'", RelativeLayout.class);
        target.flDeliverGoodsMessage = Utils.findRequiredViewAsType(source, R.id.fl_deliver_goods_message, "field 'flDeliverGoodsMessage'", FrameLayout.class);
        target.tablayouts = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayouts'", TabLayout.class);
        target.lineStart = Utils.findRequiredViewAsType(source, R.id.line_start, "field 'lineStart'", LinearLayout.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
        target.imgStart = Utils.findRequiredViewAsType(source, R.id.img_start, "field 'imgStart'", ImageView.class);
        target.lineEnd = Utils.findRequiredViewAsType(source, R.id.line_end, "field 'lineEnd'", LinearLayout.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
        target.imgEnd = Utils.findRequiredViewAsType(source, R.id.img_end, "field 'imgEnd'", ImageView.class);
        target.lineScreen = Utils.findRequiredViewAsType(source, R.id.line_screen, "field 'lineScreen'", LinearLayout.class);
        target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
        target.linerTerm = Utils.findRequiredViewAsType(source, R.id.liner_term, "field 'linerTerm'", LinearLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.llDeliverGoodsGoFh = Utils.findRequiredViewAsType(source, R.id.ll_deliver_goods_go_fh, "field 'llDeliverGoodsGoFh'", LinearLayout.class);
        target.tvAddContacts = Utils.findRequiredViewAsType(source, R.id.tv_add_contact, "field 'tvAddContacts'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeliverGoodsFragment target = this.target;
        // A second call finds target already null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding itself drops its reference to the fragment.
        this.target = null;

        // Nulls exactly the fields set in the constructor, so the fragment must not touch them
        // after unbind until it is bound again.
        target.imgBacks = null;
        target.tvTitle = null;
        target.rltTitle = null;
        target.flDeliverGoodsMessage = null;
        target.tablayouts = null;
        target.lineStart = null;
        target.tvStart = null;
        target.imgStart = null;
        target.lineEnd = null;
        target.tvEnd = null;
        target.imgEnd = null;
        target.lineScreen = null;
        target.tvScreen = null;
        target.linerTerm = null;
        target.viewPager = null;
        target.llDeliverGoodsGoFh = null;
        target.tvAddContacts = null;
    }
}
