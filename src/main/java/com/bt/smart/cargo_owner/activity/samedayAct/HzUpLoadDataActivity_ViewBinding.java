/*
 * Connects HzUpLoadDataActivity's view fields to the views in its layout and later clears them.
 * The constructor looks up each id in the source view and assigns it to the matching field after
 * checking its type. unbind nulls the same fields so the activity no longer holds the views. Both
 * methods must list the same fields, and unbind may run only once per binding.
 */
package com.bt.smart.cargo_owner.activity.samedayAct;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.viewmodel.zoom_pic_view.ViewPagerFixed;

public class HzUpLoadDataActivity_ViewBinding implements Unbinder {
    private HzUpLoadDataActivity target;

    public HzUpLoadDataActivity_ViewBinding(HzUpLoadDataActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set before this binding is built.
        this(target, target.getWindow().getDecorView());
    }

    public HzUpLoadDataActivity_ViewBinding(HzUpLoadDataActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the given
        // class. The quoted text names the field in that error.
        target.tvTitlebarRight = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'", TextView.class);
        target.tvPics = Utils.findRequiredViewAsType(source, R.id.tv_pics, "field 'tvPics'", TextView.class);
        target.recyPics = Utils.findRequiredViewAsType(source, R.id.recy_pics, "field 'recyPics'", RecyclerView.class);
        target.tvDatas = Utils.findRequiredViewAsType(source, R.id.tv_datas, "field 'tvDatas'", TextView.class);
        target.recyData = Utils.findRequiredViewAsType(source, R.id.recy_data, "field 'recyData'", RecyclerView.class);
        target.tvWhich = Utils.findRequiredViewAsType(source, R.id.tv_which, "field 'tvWhich'", TextView.class);
        target.vpfPics = Utils.findRequiredViewAsType(source, R.id.vpf_pics, "field 'vpfPics'", ViewPagerFixed.class);
        target.linearPics = Utils.findRequiredViewAsType(source, R.id.linear_pics, "field 'linearPics'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HzUpLoadDataActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind call fail with the exception
        // above instead of running again.
        this.target = null;

        target.tvTitlebarRight = null;
        target.tvPics = null;
        target.recyPics = null;
        target.tvDatas = null;
        target.recyData = null;
        target.tvWhich = null;
        target.vpfPics = null;
        target.linearPics = null;
    }
}
