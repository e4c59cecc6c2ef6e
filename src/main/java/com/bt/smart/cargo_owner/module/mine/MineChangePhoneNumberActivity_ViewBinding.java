/*
 * Connects a MineChangePhoneNumberActivity to its layout by finding two EditTexts and two
 * TextViews by id and storing them in the activity's fields. unbind clears those fields and can
 * run only once. No click listeners are attached here; the activity sets its own in initView.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

public class MineChangePhoneNumberActivity_ViewBinding implements Unbinder {
    private MineChangePhoneNumberActivity target;

    public MineChangePhoneNumberActivity_ViewBinding(MineChangePhoneNumberActivity target) {
        // Searches from the window's decor view, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MineChangePhoneNumberActivity_ViewBinding(MineChangePhoneNumberActivity target,
            View source) {
        this.target = target;

        // Each lookup throws at once, naming the field in the message, if the id is missing or the
        // view has another type.
        target.etMineChangeMobilePhonePut = Utils.findRequiredViewAsType(source, R.id.et_mine_change_mobile_phone_put, "field 'etMineChangeMobilePhonePut'", EditText.class);
        target.etChangeMobilephoneSecondCode = Utils.findRequiredViewAsType(source, R.id.et_change_mobilephone_second_code, "field 'etChangeMobilephoneSecondCode'", EditText.class);
        target.tvChangeMobilephoneSecondCode = Utils.findRequiredViewAsType(source, R.id.tv_change_mobilephone_second_code, "field 'tvChangeMobilephoneSecondCode'", TextView.class);
        target.tvMineChangeMobilePhoneNextStep = Utils.findRequiredViewAsType(source, R.id.tv_mine_change_mobile_phone_next_sure, "field 'tvMineChangeMobilePhoneNextStep'", TextView.class);
    }

    @Override
    public void unbind() {
        MineChangePhoneNumberActivity target = this.target;
        // A second unbind throws here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etMineChangeMobilePhonePut = null;
        target.etChangeMobilephoneSecondCode = null;
        target.tvChangeMobilephoneSecondCode = null;
        target.tvMineChangeMobilePhoneNextStep = null;
    }
}
