/*
 * Connects a MineChangePaymentPasswordActivity to its layout. The constructor looks up three
 * password EditTexts and a confirm TextView by resource id, stores them in the activity's fields,
 * and sends taps on the confirm view to the activity's onClick through a debouncing listener.
 * unbind reverses this by clearing the fields and the listener, and it can be called only once.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

public class MineChangePaymentPasswordActivity_ViewBinding implements Unbinder {
    private MineChangePaymentPasswordActivity target;

    /**
     * Holds the confirm view so that unbind can still remove its click listener after the
     * activity's field has been set to null.
     */
    private View view7f080770;

    /**
     * Searches from the window's decor view, so the activity's content layout must already be set
     * when this runs.
     */
    public MineChangePaymentPasswordActivity_ViewBinding(MineChangePaymentPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MineChangePaymentPasswordActivity_ViewBinding(final MineChangePaymentPasswordActivity target,
            View source) {
        this.target = target;

        View view;
        target.etMineChangePayPasswordOld = Utils.findRequiredViewAsType(source, R.id.et_mine_change_pay_password_old, "field 'etMineChangePayPasswordOld'", EditText.class);
        target.etMineChangePayPasswordNew = Utils.findRequiredViewAsType(source, R.id.et_mine_change_pay_password_new, "field 'etMineChangePayPasswordNew'", EditText.class);
        target.etMineChangePayPasswordSureNew = Utils.findRequiredViewAsType(source, R.id.et_mine_change_pay_password_sure_new, "field 'etMineChangePayPasswordSureNew'", EditText.class);
        // Fetches the view once without a type and then casts it, so the same instance is used for
        // both the field and the click listener.
        view = Utils.findRequiredView(source, R.id.tv_mine_change_pay_password_sure, "field 'tvMineChangePayPasswordSure' and method 'onClick'");
        target.tvMineChangePayPasswordSure = Utils.castView(view, R.id.tv_mine_change_pay_password_sure, "field 'tvMineChangePayPasswordSure'", TextView.class);
        view7f080770 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MineChangePaymentPasswordActivity target = this.target;
        // A second unbind throws here instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etMineChangePayPasswordOld = null;
        target.etMineChangePayPasswordNew = null;
        target.etMineChangePayPasswordSureNew = null;
        target.tvMineChangePayPasswordSure = null;

        // Removing the listener ends the listener's reference to the activity through target.
        view7f080770.setOnClickListener(null);
        view7f080770 = null;
    }
}
