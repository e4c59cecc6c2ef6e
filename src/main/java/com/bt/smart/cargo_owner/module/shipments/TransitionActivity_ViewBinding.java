/*
 * Fills TransitionActivity's two button fields from its window's decor view and sets them back to
 * null on unbind. A second unbind throws IllegalStateException.
 */
package com.bt.smart.cargo_owner.module.shipments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

public class TransitionActivity_ViewBinding implements Unbinder {
    private TransitionActivity target;

    public TransitionActivity_ViewBinding(TransitionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Both ids are required: a missing view, or one that is not a TextView, makes ButterKnife
     * throw here.
     */
    public TransitionActivity_ViewBinding(TransitionActivity target, View source) {
        this.target = target;

        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    }

    @Override
    public void unbind() {
        TransitionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOk = null;
        target.tvCancel = null;
    }
}
