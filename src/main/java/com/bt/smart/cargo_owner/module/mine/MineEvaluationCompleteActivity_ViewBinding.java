/*
 * Assigns the four text views of the evaluation-complete layout to the activity's fields. The
 * views are found from the window's decor view or from a root that is passed in, and unbind sets
 * them back to null. Each lookup passes its field name, so a view that is missing or not a
 * TextView fails with a message naming that field.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

public class MineEvaluationCompleteActivity_ViewBinding implements Unbinder {
  private MineEvaluationCompleteActivity target;

  public MineEvaluationCompleteActivity_ViewBinding(MineEvaluationCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineEvaluationCompleteActivity_ViewBinding(MineEvaluationCompleteActivity target,
      View source) {
    // Kept so that unbind later clears the fields of this same activity.
    this.target = target;

    target.tvEvaluationCompleteGoMain = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_complete_go_main, "field 'tvEvaluationCompleteGoMain'", TextView.class);
    target.tvEvaluationCompleteLookOther = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_complete_look_other, "field 'tvEvaluationCompleteLookOther'", TextView.class);
    target.tvEvaluationCompleteHyLjlq = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_complete_hy_ljlq, "field 'tvEvaluationCompleteHyLjlq'", TextView.class);
    target.tvEvaluationCompleteJfLjlq = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_complete_jf_ljlq, "field 'tvEvaluationCompleteJfLjlq'", TextView.class);
  }

  @Override
  public void unbind() {
    MineEvaluationCompleteActivity target = this.target;
    // unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's hold on the layout's text views.
    target.tvEvaluationCompleteGoMain = null;
    target.tvEvaluationCompleteLookOther = null;
    target.tvEvaluationCompleteHyLjlq = null;
    target.tvEvaluationCompleteJfLjlq = null;
  }
}
