/*
 * Binds MinePublishEvaluationFragment's tab strip, pager, sticky container and one plain view to
 * views found under a given root, and clears them again on unbind. The constructor must run on the
 * UI thread after the layout exists, and unbind may be called only once per binding.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.widget.sticky.StickyNavLayout;

public class MinePublishEvaluationFragment_ViewBinding implements Unbinder {
  private MinePublishEvaluationFragment target;

  @UiThread
  public MinePublishEvaluationFragment_ViewBinding(MinePublishEvaluationFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is absent or the
    // view has another type, so a layout mismatch shows up here rather than as a later null.
    target.commod_detail_bottom_tablayout = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'commod_detail_bottom_tablayout'", TabLayout.class);
    target.commod_detail_bottom_viewpager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'commod_detail_bottom_viewpager'", ViewPager.class);
    target.commodity_detail_sticknl = Utils.findRequiredViewAsType(source, R.id.commodity_detail_sticknl, "field 'commodity_detail_sticknl'", StickyNavLayout.class);
    target.commodity_detail_view_jiange = Utils.findRequiredView(source, R.id.commodity_detail_view_jiange, "field 'commodity_detail_view_jiange'");
  }

  @Override
  public void unbind() {
    MinePublishEvaluationFragment target = this.target;
    // A second unbind throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commod_detail_bottom_tablayout = null;
    target.commod_detail_bottom_viewpager = null;
    target.commodity_detail_sticknl = null;
    target.commodity_detail_view_jiange = null;
  }
}
