/*
 * Fills the fragment's list and refresh-layout fields from views found by id under the given root,
 * failing if either is missing, and sets both back to null on unbind.
 */
package com.bt.smart.cargo_owner.module.shipments;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.widget.view.ScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DeliverGoodsOftenSendFragment_ViewBinding implements Unbinder {
  private DeliverGoodsOftenSendFragment target;

  @UiThread
  public DeliverGoodsOftenSendFragment_ViewBinding(DeliverGoodsOftenSendFragment target,
      View source) {
    this.target = target;

    target.lvDeliverGoodsOftenSend = Utils.findRequiredViewAsType(source, R.id.lv_deliver_goods_often_send, "field 'lvDeliverGoodsOftenSend'", ScrollListView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_often_send, "field 'swiperefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DeliverGoodsOftenSendFragment target = this.target;
    // A second unbind throws. The target is cleared first, so this binding no longer refers to the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvDeliverGoodsOftenSend = null;
    target.swiperefresh = null;
  }
}
