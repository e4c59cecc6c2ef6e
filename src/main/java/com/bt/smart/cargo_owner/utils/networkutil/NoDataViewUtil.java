/*
 * Shows an empty-state placeholder over a target view through a DynamicBox, with or without an
 * action button, and hides it again. Both showDynamicBox overloads share one inflated view and one
 * box kept in fields. The first call inflates the layout, wraps the target view in a new box and
 * registers the placeholder under the "noNetWork" tag. Later calls only rewrite the text, image
 * and button on that same view before showing it, so the context and view passed to them are not
 * used. hideDynamicBox does nothing until a show call has created the box.
 */
package com.bt.smart.cargo_owner.utils.networkutil;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bt.smart.cargo_owner.R;

import mehdi.sakout.dynamicbox.DynamicBox;

/**
 * 无数据占位视图操作
 */
public class NoDataViewUtil {
    /**
     * Created on the first show call, then reused by every later show and by hideDynamicBox.
     */
    private DynamicBox box;
    /**
     * Holds the placeholder once it is registered, so later calls edit the view the box already
     * shows instead of inflating a new one.
     */
    private View noDataView;
    //暂无数据，带跳转按钮
    public DynamicBox showDynamicBox(Activity context, View view, int resId, String noText, String tvNoDataGoNext,View.OnClickListener onClickListener) {
        View no_data_view = noDataView != null ? noDataView : context.getLayoutInflater().inflate(
                R.layout.include_defult_no_data_view, null, false);
        TextView tvNoData = no_data_view.findViewById(R.id.tv_no_data);
        tvNoData.setText(noText);
        ImageView imageView = no_data_view.findViewById(R.id.img_no_data);
        imageView.setImageResource(resId);
        TextView tv_no_data_go_next = no_data_view.findViewById(R.id.tv_no_data_go_next);
        tv_no_data_go_next.setText(tvNoDataGoNext);
        tv_no_data_go_next.setVisibility(View.VISIBLE);
        no_data_view.findViewById(R.id.tv_no_data_go_next).setOnClickListener(v -> onClickListener.onClick(v));
        // The custom view is registered only on the first call; later calls update that same
        // registered view, so text, image and button changes appear.
        if (box ==null) {
            box = new DynamicBox(context, view);
            box.addCustomView(no_data_view, "noNetWork");
            noDataView = no_data_view;
        }
        // Both overloads share the same "noNetWork" view, and each sets the button visibility.
        box.showCustomView("noNetWork");
        return box;
    }

    //暂无数据，隐藏跳转按钮
    public DynamicBox showDynamicBox(Activity context, View view, int resId, String noText) {
        View no_data_view = noDataView != null ? noDataView : context.getLayoutInflater().inflate(
                R.layout.include_defult_no_data_view, null, false);
        TextView tvNoData = no_data_view.findViewById(R.id.tv_no_data);
        tvNoData.setText(noText);
        ImageView imageView = no_data_view.findViewById(R.id.img_no_data);
        imageView.setImageResource(resId);
        TextView tv_no_data_go_next =  no_data_view.findViewById(R.id.tv_no_data_go_next);
        // Set to GONE explicitly, because the other overload may have left this shared button
        // visible.
        tv_no_data_go_next.setVisibility(View.GONE);
        if (box ==null) {
            box = new DynamicBox(context, view);
            box.addCustomView(no_data_view, "noNetWork");
            noDataView = no_data_view;
        }
        box.showCustomView("noNetWork");
        return box;
    }

    //自定义消除view
    public void hideDynamicBox() {
        // Before any show call there is no box, so hiding is a no-op.
        if (box != null) {
            box.hideAll();
        }
    }
}
