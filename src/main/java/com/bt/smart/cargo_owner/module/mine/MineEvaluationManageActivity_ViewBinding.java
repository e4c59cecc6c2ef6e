/*
 * Connects MineEvaluationManageActivity's radio group, its two radio buttons and the fragment
 * frame to the activity's fields, and clears them again on unbind. The one-argument constructor
 * searches the window's decor view, which reaches every view in the activity's window. The
 * two-argument form searches any given root. unbind nulls the stored target before clearing the
 * fields, so a second call is rejected.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

public class MineEvaluationManageActivity_ViewBinding implements Unbinder {
  private MineEvaluationManageActivity target;

  @UiThread
  public MineEvaluationManageActivity_ViewBinding(MineEvaluationManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineEvaluationManageActivity_ViewBinding(MineEvaluationManageActivity target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws an exception naming the field when the id is not found
    // under source or the view has a different type.
    target.evaluationManageRadioGroup = Utils.findRequiredViewAsType(source, R.id.evaluation_manage_radio_group, "field 'evaluationManageRadioGroup'", RadioGroup.class);
    target.evaluationManageRadioBtnSd = Utils.findRequiredViewAsType(source, R.id.evaluation_manage_radio_btn_sd, "field 'evaluationManageRadioBtnSd'", RadioButton.class);
    target.evaluationManageRadioBtnFb = Utils.findRequiredViewAsType(source, R.id.evaluation_manage_radio_btn_fb, "field 'evaluationManageRadioBtnFb'", RadioButton.class);
    target.evaluationManageFrame = Utils.findRequiredViewAsType(source, R.id.evaluationManageFrame, "field 'evaluationManageFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineEvaluationManageActivity target = this.target;
    // After the first unbind target is null, so calling again throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evaluationManageRadioGroup = null;
    target.evaluationManageRadioBtnSd = null;
    target.evaluationManageRadioBtnFb = null;
    target.evaluationManageFrame = null;
  }
}
