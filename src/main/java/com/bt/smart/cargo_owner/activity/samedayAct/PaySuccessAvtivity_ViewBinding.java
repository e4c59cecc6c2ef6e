/*
 * Connects the four TextView fields of PaySuccessAvtivity to their views by id, and later clears
 * them again. The one-argument constructor looks them up under the activity's window decor view.
 * findRequiredViewAsType throws if an id is missing or is not a TextView.
 */
package com.bt.smart.cargo_owner.activity.samedayAct;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

public class PaySuccessAvtivity_ViewBinding implements Unbinder {
    private PaySuccessAvtivity target;

    public PaySuccessAvtivity_ViewBinding(PaySuccessAvtivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PaySuccessAvtivity_ViewBinding(PaySuccessAvtivity target, View source) {
        this.target = target;

        target.tvTitlebarRight = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        target.tvXieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
        target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    }

    @Override
    public void unbind() {
        PaySuccessAvtivity target = this.target;
        // unbind works only once: target is cleared just below, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.tvTitlebarRight = null;
        target.tvDetail = null;
        target.tvXieyi = null;
        target.tvClose = null;
    }
}
