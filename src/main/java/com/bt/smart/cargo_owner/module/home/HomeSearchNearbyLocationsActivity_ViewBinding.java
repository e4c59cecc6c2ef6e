/*
 * Connects the four view fields of HomeSearchNearbyLocationsActivity to views found by id, and
 * detaches them again. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches any root it is given. unbind may be called only once.
 */
package com.bt.smart.cargo_owner.module.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.widget.view.ScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeSearchNearbyLocationsActivity_ViewBinding implements Unbinder {
  private HomeSearchNearbyLocationsActivity target;

  public HomeSearchNearbyLocationsActivity_ViewBinding(HomeSearchNearbyLocationsActivity target) {
    // Searches the whole window content, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public HomeSearchNearbyLocationsActivity_ViewBinding(HomeSearchNearbyLocationsActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a layout mismatch
    // fails here rather than as a later null.
    target.imgToolbar = Utils.findRequiredViewAsType(source, R.id.img_toolbar, "field 'imgToolbar'", ImageView.class);
    target.etToolbarNearbySearch = Utils.findRequiredViewAsType(source, R.id.et_toolbar_nearby_search, "field 'etToolbarNearbySearch'", EditText.class);
    target.refreshSearchNearbyLocations = Utils.findRequiredViewAsType(source, R.id.refresh_search_nearby_locations, "field 'refreshSearchNearbyLocations'", SmartRefreshLayout.class);
    target.slSearchNearbyLocations = Utils.findRequiredViewAsType(source, R.id.sl_search_nearby_locations, "field 'slSearchNearbyLocations'", ScrollListView.class);
  }

  @Override
  public void unbind() {
    HomeSearchNearbyLocationsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgToolbar = null;
    target.etToolbarNearbySearch = null;
    target.refreshSearchNearbyLocations = null;
    target.slSearchNearbyLocations = null;
  }
}
