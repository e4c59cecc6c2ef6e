/*
 * Binds Send2GoodsStep1Activity's eleven view fields by resource id and nulls them on unbind.
 * These include the llFhAddItemView and llShAddItemView containers, the mlvFh and mlvSh lists, the
 * car type and length rows, and the tvNexts view. The fields are unusable before the constructor
 * runs and after unbind, and unbind may run only once.
 */
package com.bt.smart.cargo_owner.module.shipments;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.viewmodel.MyListView;

public class Send2GoodsStep1Activity_ViewBinding implements Unbinder {
  private Send2GoodsStep1Activity target;

  @UiThread
  public Send2GoodsStep1Activity_ViewBinding(Send2GoodsStep1Activity target) {
    // Uses the decor view as the root, so every id is searched across the whole window; this only
    // works once the activity's content has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Send2GoodsStep1Activity_ViewBinding(Send2GoodsStep1Activity target, View source) {
    this.target = target;

    target.llFhAddItemView = Utils.findRequiredViewAsType(source, R.id.ll_fh_add_item_view, "field 'llFhAddItemView'", LinearLayout.class);
    target.llShAddItemView = Utils.findRequiredViewAsType(source, R.id.ll_sh_add_item_view, "field 'llShAddItemView'", LinearLayout.class);
    // Both lists are requested as MyListView, so the views under mlv_fh and mlv_sh must be that
    // class or a subclass, or the lookup throws.
    target.mlvFh = Utils.findRequiredViewAsType(source, R.id.mlv_fh, "field 'mlvFh'", MyListView.class);
    target.mlvSh = Utils.findRequiredViewAsType(source, R.id.mlv_sh, "field 'mlvSh'", MyListView.class);
    // llCarTypes comes from the id ll_car_type, and the id alone drives the lookup. If a layout
    // drops that id, construction fails immediately.
    target.llCarTypes = Utils.findRequiredViewAsType(source, R.id.ll_car_type, "field 'llCarTypes'", LinearLayout.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.llCarLength = Utils.findRequiredViewAsType(source, R.id.ll_car_length, "field 'llCarLength'", LinearLayout.class);
    target.tvCarWeigth = Utils.findRequiredViewAsType(source, R.id.tv_car_weigth, "field 'tvCarWeigth'", TextView.class);
    target.tvHanding = Utils.findRequiredViewAsType(source, R.id.tv_handing, "field 'tvHanding'", TextView.class);
    target.lineDown = Utils.findRequiredViewAsType(source, R.id.line_down, "field 'lineDown'", LinearLayout.class);
    target.tvNexts = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNexts'", TextView.class);
  }

  @Override
  public void unbind() {
    Send2GoodsStep1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind on this binding throws instead of touching
    // the activity.
    this.target = null;

    target.llFhAddItemView = null;
    target.llShAddItemView = null;
    target.mlvFh = null;
    target.mlvSh = null;
    target.llCarTypes = null;
    target.tvCarType = null;
    target.llCarLength = null;
    target.tvCarWeigth = null;
    target.tvHanding = null;
    target.lineDown = null;
    target.tvNexts = null;
  }
}
