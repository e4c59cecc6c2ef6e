/*
 * Connects MineApayManageActivity's two row fields to their layout views by ID and clears them on
 * unbind. A missing ID or a wrong view type fails at bind time.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

public class MineApayManageActivity_ViewBinding implements Unbinder {
  private MineApayManageActivity target;

  public MineApayManageActivity_ViewBinding(MineApayManageActivity target) {
    // Searches from the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MineApayManageActivity_ViewBinding(MineApayManageActivity target, View source) {
    this.target = target;

    target.llMineApayManageUpdate = Utils.findRequiredViewAsType(source, R.id.ll_mine_apay_manage_update, "field 'llMineApayManageUpdate'", LinearLayout.class);
    target.llMineApayManageBack = Utils.findRequiredViewAsType(source, R.id.ll_mine_apay_manage_back, "field 'llMineApayManageBack'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineApayManageActivity target = this.target;
    // A binding can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMineApayManageUpdate = null;
    target.llMineApayManageBack = null;
  }
}
