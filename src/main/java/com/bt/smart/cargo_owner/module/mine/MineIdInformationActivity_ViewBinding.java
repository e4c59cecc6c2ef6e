/*
 * Binds the two identity card image views of the identity information screen to its fields, and
 * clears them on unbind; calling unbind a second time throws.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.widget.view.RoundImageView;

public class MineIdInformationActivity_ViewBinding implements Unbinder {
  private MineIdInformationActivity target;

  public MineIdInformationActivity_ViewBinding(MineIdInformationActivity target) {
    // With no root given, it searches the activity's window decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MineIdInformationActivity_ViewBinding(MineIdInformationActivity target, View source) {
    this.target = target;

    target.ivIdInformationPositive = Utils.findRequiredViewAsType(source, R.id.iv_id_information_positive, "field 'ivIdInformationPositive'", RoundImageView.class);
    target.ivIdInformationReverse = Utils.findRequiredViewAsType(source, R.id.iv_id_information_reverse, "field 'ivIdInformationReverse'", RoundImageView.class);
  }

  @Override
  public void unbind() {
    MineIdInformationActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIdInformationPositive = null;
    target.ivIdInformationReverse = null;
  }
}
