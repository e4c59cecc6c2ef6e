/*
 * Binds the activity's tvFaceTsY field to the TextView with id tv_face_ts_y and clears that field
 * on unbind.
 */
package com.bt.smart.cargo_owner.widget.tencent;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

public class FaceVerifyDemoActivity_ViewBinding implements Unbinder {
  private FaceVerifyDemoActivity target;

  public FaceVerifyDemoActivity_ViewBinding(FaceVerifyDemoActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FaceVerifyDemoActivity_ViewBinding(FaceVerifyDemoActivity target, View source) {
    this.target = target;

    // ButterKnife throws here if the view is absent or not a TextView, naming the quoted field in
    // its message.
    target.tvFaceTsY = Utils.findRequiredViewAsType(source, R.id.tv_face_ts_y, "field 'tvFaceTsY'", TextView.class);
  }

  @Override
  public void unbind() {
    FaceVerifyDemoActivity target = this.target;
    // Unbinding is allowed once; the nulled target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFaceTsY = null;
  }
}
