/*
 * Binds the eight views of the payment password activity to its fields by id and clears them again
 * on unbind. findRequiredViewAsType fails when a view is missing or has the wrong type, and passes
 * the quoted field name for the error message.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

/**
 * Holds the activity only between binding and unbind.
 */
public class MineRetrievePaymentPasswordActivity_ViewBinding implements Unbinder {
    private MineRetrievePaymentPasswordActivity target;

    public MineRetrievePaymentPasswordActivity_ViewBinding(MineRetrievePaymentPasswordActivity target) {
        // Without an explicit root, it searches the whole window through the decor view.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each field is assigned here, so the activity's views are usable only after this constructor
     * has run.
     */
    public MineRetrievePaymentPasswordActivity_ViewBinding(MineRetrievePaymentPasswordActivity target, View source) {
        this.target = target;

        target.llMineRetPayPasswordStepOne = Utils.findRequiredViewAsType(source, R.id.ll_mine_ret_pay_password_step_one, "field 'llMineRetPayPasswordStepOne'", LinearLayout.class);
        target.tvMineRetPayPasswordPhone = Utils.findRequiredViewAsType(source, R.id.tv_mine_ret_pay_password_phone, "field 'tvMineRetPayPasswordPhone'", TextView.class);
        target.tvMineRetPayPasswordAuthCode = Utils.findRequiredViewAsType(source, R.id.tv_mine_ret_pay_password_auth_code, "field 'tvMineRetPayPasswordAuthCode'", TextView.class);
        target.etMineRetPayPasswordAuthCode = Utils.findRequiredViewAsType(source, R.id.et_mine_ret_pay_password_auth_code, "field 'etMineRetPayPasswordAuthCode'", EditText.class);
        target.llMineRetPayPasswordStepTwo = Utils.findRequiredViewAsType(source, R.id.ll_mine_ret_pay_password_step_two, "field 'llMineRetPayPasswordStepTwo'", LinearLayout.class);
        target.etMineRetPayPasswordNew = Utils.findRequiredViewAsType(source, R.id.et_mine_ret_pay_password_new, "field 'etMineRetPayPasswordNew'", EditText.class);
        target.etMineRetPayPasswordSureNew = Utils.findRequiredViewAsType(source, R.id.et_mine_ret_pay_password_sure_new, "field 'etMineRetPayPasswordSureNew'", EditText.class);
        target.tvMineRetPayPasswordSure = Utils.findRequiredViewAsType(source, R.id.tv_mine_ret_pay_password_sure, "field 'tvMineRetPayPasswordSure'", TextView.class);
    }

    @Override
    public void unbind() {
        MineRetrievePaymentPasswordActivity target = this.target;
        // unbind may run only once: target is nulled before the fields are cleared, so a second
        // call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views after unbinding.
        target.llMineRetPayPasswordStepOne = null;
        target.tvMineRetPayPasswordPhone = null;
        target.tvMineRetPayPasswordAuthCode = null;
        target.etMineRetPayPasswordAuthCode = null;
        target.llMineRetPayPasswordStepTwo = null;
        target.etMineRetPayPasswordNew = null;
        target.etMineRetPayPasswordSureNew = null;
        target.tvMineRetPayPasswordSure = null;
    }
}
