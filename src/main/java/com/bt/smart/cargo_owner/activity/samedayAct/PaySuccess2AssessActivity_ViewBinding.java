/*
 * Binds PaySuccess2AssessActivity's three text views to tv_title, tv_assess and tv_close, and
 * clears them again in unbind. unbind throws if the binding was already cleared.
 */
package com.bt.smart.cargo_owner.activity.samedayAct;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

public class PaySuccess2AssessActivity_ViewBinding implements Unbinder {
    private PaySuccess2AssessActivity target;

    public PaySuccess2AssessActivity_ViewBinding(PaySuccess2AssessActivity target) {
        // Takes the window's decor view as the lookup root, so the layout must be set on the
        // activity first.
        this(target, target.getWindow().getDecorView());
    }

    public PaySuccess2AssessActivity_ViewBinding(PaySuccess2AssessActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not a TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAssess = Utils.findRequiredViewAsType(source, R.id.tv_assess, "field 'tvAssess'", TextView.class);
        target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    }

    @Override
    public void unbind() {
        PaySuccess2AssessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvAssess = null;
        target.tvClose = null;
    }
}
