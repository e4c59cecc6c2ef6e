/*
 * Binds the map view with id lookMap into CheckRouteActivity.mMapView, searching from the given
 * root or from the activity window's decor view.
 */
package com.bt.smart.cargo_owner.module.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.bt.smart.cargo_owner.R;

public class CheckRouteActivity_ViewBinding implements Unbinder {
  private CheckRouteActivity target;

  public CheckRouteActivity_ViewBinding(CheckRouteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckRouteActivity_ViewBinding(CheckRouteActivity target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.lookMap, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    CheckRouteActivity target = this.target;
    // unbind can succeed once: a second call throws because target was cleared, and clearing
    // mMapView drops the activity's reference to the view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
  }
}
