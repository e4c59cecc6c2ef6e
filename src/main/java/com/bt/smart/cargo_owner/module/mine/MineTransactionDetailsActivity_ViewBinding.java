/*
 * Binds the refresh layout and list of MineTransactionDetailsActivity by view id, and clears both
 * fields again on unbind.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.widget.view.ScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineTransactionDetailsActivity_ViewBinding implements Unbinder {
  private MineTransactionDetailsActivity target;

  public MineTransactionDetailsActivity_ViewBinding(MineTransactionDetailsActivity target) {
    // With no explicit root, the whole window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MineTransactionDetailsActivity_ViewBinding(MineTransactionDetailsActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type. The quoted field name appears in that message.
    target.transactionDetailsRefresh = Utils.findRequiredViewAsType(source, R.id.transactionDetailsRefresh, "field 'transactionDetailsRefresh'", SmartRefreshLayout.class);
    target.mineRecordDetailsLists = Utils.findRequiredViewAsType(source, R.id.mine_record_details_lists, "field 'mineRecordDetailsLists'", ScrollListView.class);
  }

  @Override
  public void unbind() {
    MineTransactionDetailsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first call already
    // nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transactionDetailsRefresh = null;
    target.mineRecordDetailsLists = null;
  }
}
