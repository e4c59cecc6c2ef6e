/*
 * ButterKnife-style binder for AllOrderPicsActivity that fills its three picture grids, the page
 * counter, the pager and the overlay container by id. Every lookup is required, so a layout
 * missing any id fails at bind time instead of leaving a null field. unbind nulls the same six
 * fields and can run only once.
 */
package com.bt.smart.cargo_owner.module.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.viewmodel.zoom_pic_view.ViewPagerFixed;

public class AllOrderPicsActivity_ViewBinding implements Unbinder {
  private AllOrderPicsActivity target;

  /**
   * Looks views up under the window's decor view, so the content view must already be set.
   */
  public AllOrderPicsActivity_ViewBinding(AllOrderPicsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllOrderPicsActivity_ViewBinding(AllOrderPicsActivity target, View source) {
    this.target = target;

    target.recyZhPics = Utils.findRequiredViewAsType(source, R.id.recy_zhPics, "field 'recyZhPics'", RecyclerView.class);
    target.recyXhPics = Utils.findRequiredViewAsType(source, R.id.recy_xhPics, "field 'recyXhPics'", RecyclerView.class);
    target.recyHdPics = Utils.findRequiredViewAsType(source, R.id.recy_hdPics, "field 'recyHdPics'", RecyclerView.class);
    target.tvWhich = Utils.findRequiredViewAsType(source, R.id.tv_which, "field 'tvWhich'", TextView.class);
    target.vpfPics = Utils.findRequiredViewAsType(source, R.id.vpf_pics, "field 'vpfPics'", ViewPagerFixed.class);
    target.linearPics = Utils.findRequiredViewAsType(source, R.id.linear_pics, "field 'linearPics'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AllOrderPicsActivity target = this.target;
    // Guards against a second unbind: the first call clears target, so a repeat throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyZhPics = null;
    target.recyXhPics = null;
    target.recyHdPics = null;
    target.tvWhich = null;
    target.vpfPics = null;
    target.linearPics = null;
  }
}
