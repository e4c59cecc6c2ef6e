/*
 * Binds and unbinds the views of DeliverGoodsHistoryFragment: a SmartRefreshLayout, a
 * ScrollListView and eight LinearLayout, TextView and ImageView fields. The constructor resolves
 * each id in source and stores the view on the fragment, failing if an id is absent or the view is
 * of the wrong class. unbind releases the views and may run only once.
 */
package com.bt.smart.cargo_owner.module.shipments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.widget.view.ScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DeliverGoodsHistoryFragment_ViewBinding implements Unbinder {
    private DeliverGoodsHistoryFragment target;

    @UiThread
    public DeliverGoodsHistoryFragment_ViewBinding(DeliverGoodsHistoryFragment target, View source) {
        this.target = target;

        // The field names match the fragment's declarations, including lv_deliver_goods_history,
        // so renaming a field there requires the same change here.
        target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_history, "field 'swiperefresh'", SmartRefreshLayout.class);
        target.lv_deliver_goods_history = Utils.findRequiredViewAsType(source, R.id.lv_deliver_goods_history, "field 'lv_deliver_goods_history'", ScrollListView.class);
        // The ids line_start through tv_screen are also bound by DeliverGoodsFragment_ViewBinding,
        // but each lookup searches only its own source view, so this fragment's layout must
        // contain its own copy of those views.
        target.lineStart = Utils.findRequiredViewAsType(source, R.id.line_start, "field 'lineStart'", LinearLayout.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
        target.imgStart = Utils.findRequiredViewAsType(source, R.id.img_start, "field 'imgStart'", ImageView.class);
        target.lineEnd = Utils.findRequiredViewAsType(source, R.id.line_end, "field 'lineEnd'", LinearLayout.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
        target.imgEnd = Utils.findRequiredViewAsType(source, R.id.img_end, "field 'imgEnd'", ImageView.class);
        target.lineScreen = Utils.findRequiredViewAsType(source, R.id.line_screen, "field 'lineScreen'", LinearLayout.class);
        target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeliverGoodsHistoryFragment target = this.target;
        // Throws on a second unbind because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the ten fields bound in the constructor.
        target.swiperefresh = null;
        target.lv_deliver_goods_history = null;
        target.lineStart = null;
        target.tvStart = null;
        target.imgStart = null;
        target.lineEnd = null;
        target.tvEnd = null;
        target.imgEnd = null;
        target.lineScreen = null;
        target.tvScreen = null;
    }
}
