/*
 * Links the fragment's recyview and swiperefresh fields to the views with matching ids and clears
 * them again on unbind. A missing id or wrong view type fails at bind time, and a second unbind
 * throws IllegalStateException.
 */
package com.bt.smart.cargo_owner.fragment.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Send2GoodsListFragment_ViewBinding implements Unbinder {
  private Send2GoodsListFragment target;

  public Send2GoodsListFragment_ViewBinding(Send2GoodsListFragment target, View source) {
    this.target = target;

    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Send2GoodsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyview = null;
    target.swiperefresh = null;
  }
}
