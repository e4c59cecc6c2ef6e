/*
 * Connects HomePageFragment's six view fields to views in its inflated layout and clears them
 * again on unbind. The constructor looks each view up by id and expected type, and unbind drops
 * the fragment reference so the views can be released.
 */
package com.bt.smart.cargo_owner.module.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.widget.view.ScrollGridView;
import com.bt.smart.cargo_owner.widget.view.ScrollListView;
import com.bt.smart.cargo_owner.widget.xbanner.XBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  /**
   * Each lookup fails at once if the id is absent or the view has another type; the quoted field
   * name goes into that error message.
   */
  public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
    this.target = target;

    target.homePageRefresh = Utils.findRequiredViewAsType(source, R.id.homePageRefresh, "field 'homePageRefresh'", SmartRefreshLayout.class);
    target.syBanner = Utils.findRequiredViewAsType(source, R.id.sy_banner, "field 'syBanner'", XBanner.class);
    target.gvHomepageTop = Utils.findRequiredViewAsType(source, R.id.gv_homepage_top, "field 'gvHomepageTop'", ScrollGridView.class);
    target.lvHomeOptimization = Utils.findRequiredViewAsType(source, R.id.lv_home_optimization, "field 'lvHomeOptimization'", ScrollListView.class);
    target.lvHomeHeadlines = Utils.findRequiredViewAsType(source, R.id.lv_home_headlines, "field 'lvHomeHeadlines'", ScrollListView.class);
    target.ivScanning = Utils.findRequiredViewAsType(source, R.id.iv_scanning, "field 'ivScanning'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomePageFragment target = this.target;
    // A second call throws rather than clearing twice, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homePageRefresh = null;
    target.syBanner = null;
    target.gvHomepageTop = null;
    target.lvHomeOptimization = null;
    target.lvHomeHeadlines = null;
    target.ivScanning = null;
  }
}
