/*
 * Connects the five @BindView fields of MineSelectAddressActivity to views found by id, and nulls
 * them again on unbind.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

public class MineSelectAddressActivity_ViewBinding implements Unbinder {
    private MineSelectAddressActivity target;

    public MineSelectAddressActivity_ViewBinding(MineSelectAddressActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public MineSelectAddressActivity_ViewBinding(MineSelectAddressActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the field in its message, when a view with the id
        // is missing or has another type.
        target.manageaddress_list = Utils.findRequiredViewAsType(source, R.id.lv_manageaddress_list, "field 'manageaddress_list'", ListView.class);
        target.manageaddress_rl = Utils.findRequiredViewAsType(source, R.id.ll_manageaddress_rl, "field 'manageaddress_rl'", RelativeLayout.class);
        target.manageaddress_ll_null = Utils.findRequiredViewAsType(source, R.id.manageaddress_ll_null, "field 'manageaddress_ll_null'", LinearLayout.class);
        target.addressmanage_null_tv_tjdz = Utils.findRequiredViewAsType(source, R.id.addressmanage_null_tv_tjdz, "field 'addressmanage_null_tv_tjdz'", TextView.class);
        target.manageaddress_tv_tjxdz = Utils.findRequiredViewAsType(source, R.id.manageaddress_tv_tjxdz, "field 'manageaddress_tv_tjxdz'", TextView.class);
    }

    @Override
    public void unbind() {
        MineSelectAddressActivity target = this.target;
        // Unbind works once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.manageaddress_list = null;
        target.manageaddress_rl = null;
        target.manageaddress_ll_null = null;
        target.addressmanage_null_tv_tjdz = null;
        target.manageaddress_tv_tjxdz = null;
    }
}
