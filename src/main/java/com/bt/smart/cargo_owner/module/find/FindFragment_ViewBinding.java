/*
 * Connects FindFragment's view fields to the inflated layout. The constructor looks up each view
 * by id and stores it in the matching field, and unbind sets them all back to null so the fragment
 * no longer holds its views. The fields must be bound before initView uses them, since initView
 * dereferences them directly.
 */
package com.bt.smart.cargo_owner.module.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.widget.view.ScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  @UiThread
  public FindFragment_ViewBinding(FindFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // exception message names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.lineStart = Utils.findRequiredViewAsType(source, R.id.line_start, "field 'lineStart'", LinearLayout.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.lineEnd = Utils.findRequiredViewAsType(source, R.id.line_end, "field 'lineEnd'", LinearLayout.class);
    target.lineScreen = Utils.findRequiredViewAsType(source, R.id.line_screen, "field 'lineScreen'", LinearLayout.class);
    target.lvFindList = Utils.findRequiredViewAsType(source, R.id.lv_find_list, "field 'lvFindList'", ScrollListView.class);
    target.nestscroll = Utils.findRequiredViewAsType(source, R.id.nestscroll, "field 'nestscroll'", NestedScrollView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // A second unbind throws instead of doing nothing, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvStart = null;
    target.lineStart = null;
    target.tvEnd = null;
    target.lineEnd = null;
    target.lineScreen = null;
    target.lvFindList = null;
    target.nestscroll = null;
    target.swiperefresh = null;
  }
}
