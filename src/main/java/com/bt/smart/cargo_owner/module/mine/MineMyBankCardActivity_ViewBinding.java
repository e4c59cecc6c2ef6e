/*
 * Finds the two views the activity uses, stores them in its fields, and clears those fields again
 * on unbind.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.widget.view.ScrollListView;

public class MineMyBankCardActivity_ViewBinding implements Unbinder {
    private MineMyBankCardActivity target;


    public MineMyBankCardActivity_ViewBinding(MineMyBankCardActivity target) {
        // With only the activity given, the window's decor view is the root searched for both ids.
        this(target, target.getWindow().getDecorView());
    }

    public MineMyBankCardActivity_ViewBinding(MineMyBankCardActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view is not of the stated type,
        // naming the field in the message.
        target.tvTitlebarRight = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'", TextView.class);
        target.lvBankCard = Utils.findRequiredViewAsType(source, R.id.lv_bank_card, "field 'lvBankCard'", ScrollListView.class);
    }

    @Override
    public void unbind() {
        MineMyBankCardActivity target = this.target;
        // A second unbind fails here, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvTitlebarRight = null;
        target.lvBankCard = null;
    }
}
