/*
 * Binds MineEvaluationPublishListFragment's ScrollListView field to the view with the list id
 * under the given root. unbind sets that field and the held target to null.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.widget.view.ScrollListView;

public class MineEvaluationPublishListFragment_ViewBinding implements Unbinder {
  private MineEvaluationPublishListFragment target;

  @UiThread
  public MineEvaluationPublishListFragment_ViewBinding(MineEvaluationPublishListFragment target,
      View source) {
    this.target = target;

    target.slvFragMineEvaluationList = Utils.findRequiredViewAsType(source, R.id.slv_frag_mine_evaluation_list, "field 'slvFragMineEvaluationList'", ScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineEvaluationPublishListFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slvFragMineEvaluationList = null;
  }
}
