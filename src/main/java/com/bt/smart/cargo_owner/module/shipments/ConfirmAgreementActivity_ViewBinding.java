/*
 * Binds two views of ConfirmAgreementActivity, a MyListView and a LinearLayout, from either the
 * decor view or a given root. unbind rejects a repeated call with IllegalStateException and then
 * nulls both fields.
 */
package com.bt.smart.cargo_owner.module.shipments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.viewmodel.MyListView;

public class ConfirmAgreementActivity_ViewBinding implements Unbinder {
    private ConfirmAgreementActivity target;

    public ConfirmAgreementActivity_ViewBinding(ConfirmAgreementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConfirmAgreementActivity_ViewBinding(ConfirmAgreementActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException when its id is missing or the view has another
        // class, so the layout must supply a MyListView and a LinearLayout under these ids.
        target.mlv_zx = Utils.findRequiredViewAsType(source, R.id.mlv_zx, "field 'mlv_zx'", MyListView.class);
        target.llConfirmAgreementLookContract = Utils.findRequiredViewAsType(source, R.id.ll_confirm_agreement_look_contract, "field 'llConfirmAgreementLookContract'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ConfirmAgreementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mlv_zx = null;
        target.llConfirmAgreementLookContract = null;
    }
}
