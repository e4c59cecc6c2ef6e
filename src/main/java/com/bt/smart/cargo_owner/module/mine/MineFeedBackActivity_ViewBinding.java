/*
 * Connects the feedback screen's layout to the activity's fields and routes clicks on the back
 * button and the submit card to onViewClicked. Each field is looked up by its layout id and cast
 * to the expected type. The two clickable views are kept here so unbind can detach their
 * listeners. unbind then clears every bound field and may run only once per binding.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.utils.flowlayout.TagFlowLayout;

public class MineFeedBackActivity_ViewBinding implements Unbinder {
    private MineFeedBackActivity target;

    private View viewLlToolbarLeft;
    private View viewCardviewSubmit;

    @UiThread
    public MineFeedBackActivity_ViewBinding(MineFeedBackActivity target) {
        // Uses the window's decor view as the root, so every id below must be found somewhere in
        // the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineFeedBackActivity_ViewBinding(final MineFeedBackActivity target, View source) {
        this.target = target;

        View view;
        // Fails with the given description when the id is missing from the layout, rather than
        // leaving the field null.
        view = Utils.findRequiredView(source, R.id.ll_toolbar_left, "field 'llToolbarLeft' and method 'onViewClicked'");
        target.llToolbarLeft = Utils.castView(view, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
        // Kept so unbind can remove this listener.
        viewLlToolbarLeft = view;
        // The debouncing listener drops rapid repeat clicks, so one tap on back or submit makes
        // one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        // The field name and the layout id differ; the id tv_titlebar_right is the one looked up.
        target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_right, "field 'tvToolbarRight'", TextView.class);
        target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
        target.etFeedBackContent = Utils.findRequiredViewAsType(source, R.id.et_feed_back_content, "field 'etFeedBackContent'", EditText.class);
        target.etFeedBackPhone = Utils.findRequiredViewAsType(source, R.id.et_feed_back_phone, "field 'etFeedBackPhone'", EditText.class);
        target.rvFeedBack = Utils.findRequiredViewAsType(source, R.id.rv_feed_back, "field 'rvFeedBack'", RecyclerView.class);
        // Hidden by getMineFeedBackSuccess after a submit goes through.
        target.tvSubmitFeedBack = Utils.findRequiredViewAsType(source, R.id.tv_submit_feed_back, "field 'tvSubmitFeedBack'", TextView.class);
        // The submit card, not the text inside it, receives the click that starts validation and
        // compression.
        view = Utils.findRequiredView(source, R.id.cardview_submit, "field 'cardviewSubmit' and method 'onViewClicked'");
        target.cardviewSubmit = Utils.castView(view, R.id.cardview_submit, "field 'cardviewSubmit'", CardView.class);
        viewCardviewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MineFeedBackActivity target = this.target;
        // A second unbind throws instead of silently passing over cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llToolbarLeft = null;
        target.tvToolbarTitle = null;
        target.tvToolbarRight = null;
        target.flowlayout = null;
        target.etFeedBackContent = null;
        target.etFeedBackPhone = null;
        target.rvFeedBack = null;
        target.tvSubmitFeedBack = null;
        target.cardviewSubmit = null;

        // Removes listeners so the views no longer call into the activity after unbind.
        viewLlToolbarLeft.setOnClickListener(null);
        viewLlToolbarLeft = null;
        viewCardviewSubmit.setOnClickListener(null);
        viewCardviewSubmit = null;
    }
}
