/*
 * Fills the four @BindView fields of Send2GoodsStep2AddGoodsActivity by finding each id under a
 * root view and casting it to the declared type. unbind later clears those fields and can run only
 * once.
 */
package com.bt.smart.cargo_owner.module.shipments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

public class Send2GoodsStep2AddGoodsActivity_ViewBinding implements Unbinder {
  private Send2GoodsStep2AddGoodsActivity target;

  @UiThread
  public Send2GoodsStep2AddGoodsActivity_ViewBinding(Send2GoodsStep2AddGoodsActivity target) {
    // With no root given, the window's decor view is used, so the activity's content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Send2GoodsStep2AddGoodsActivity_ViewBinding(Send2GoodsStep2AddGoodsActivity target,
      View source) {
    this.target = target;

    // Throws if an id is missing or has the wrong type, naming the field in the message.
    target.tvTitlebarRight = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_right, "field 'tvTitlebarRight'", TextView.class);
    target.recyLabel = Utils.findRequiredViewAsType(source, R.id.recy_label, "field 'recyLabel'", RecyclerView.class);
    target.more_goods = Utils.findRequiredViewAsType(source, R.id.more_goods, "field 'more_goods'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Send2GoodsStep2AddGoodsActivity target = this.target;
    // target is cleared on the first call, so any second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitlebarRight = null;
    target.recyLabel = null;
    target.more_goods = null;
    target.tvSearch = null;
  }
}
