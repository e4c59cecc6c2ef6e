/*
 * Attaches MineEvaluationListFragment's list view from an inflated root and detaches it again. The
 * constructor finds the view by id and stores it in the fragment's field. unbind clears both that
 * field and the stored target.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.widget.view.ScrollListView;

public class MineEvaluationListFragment_ViewBinding implements Unbinder {
  private MineEvaluationListFragment target;

  @UiThread
  public MineEvaluationListFragment_ViewBinding(MineEvaluationListFragment target, View source) {
    this.target = target;

    target.slvFragMineEvaluationList = Utils.findRequiredViewAsType(source, R.id.slv_frag_mine_evaluation_list, "field 'slvFragMineEvaluationList'", ScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineEvaluationListFragment target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slvFragMineEvaluationList = null;
  }
}
