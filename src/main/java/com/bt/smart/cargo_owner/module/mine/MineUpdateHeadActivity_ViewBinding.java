/*
 * Binds the toolbar back area, head image and update text of MineUpdateHeadActivity by id, and
 * nulls them on unbind.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

public class MineUpdateHeadActivity_ViewBinding implements Unbinder {
  private MineUpdateHeadActivity target;

  public MineUpdateHeadActivity_ViewBinding(MineUpdateHeadActivity target) {
    // The search root defaults to the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public MineUpdateHeadActivity_ViewBinding(MineUpdateHeadActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message.
    target.llToolbarLeft = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_left, "field 'llToolbarLeft'", LinearLayout.class);
    target.ivUpdateHead = Utils.findRequiredViewAsType(source, R.id.iv_update_head, "field 'ivUpdateHead'", ImageView.class);
    target.tvUpdateHead = Utils.findRequiredViewAsType(source, R.id.tv_update_head, "field 'tvUpdateHead'", TextView.class);
  }

  @Override
  public void unbind() {
    MineUpdateHeadActivity target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llToolbarLeft = null;
    target.ivUpdateHead = null;
    target.tvUpdateHead = null;
  }
}
