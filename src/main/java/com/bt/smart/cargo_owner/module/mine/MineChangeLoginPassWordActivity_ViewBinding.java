/*
 * Connects each view field of MineChangeLoginPassWordActivity, including both the change and the
 * set-password blocks, to its view in the layout. With only the activity given, it searches from
 * the window's decor view. Otherwise every id is looked up under the passed root and cast to its
 * field's type by Utils.findRequiredViewAsType, which fails if any view is absent, so the layout
 * must contain both blocks. unbind clears the fields and the target, and a repeat call throws.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

public class MineChangeLoginPassWordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value here means the bindings were already cleared.
   */
  private MineChangeLoginPassWordActivity target;

  public MineChangeLoginPassWordActivity_ViewBinding(MineChangeLoginPassWordActivity target) {
    // Using the decor view as root lets ids anywhere in the activity's window be found.
    this(target, target.getWindow().getDecorView());
  }

  public MineChangeLoginPassWordActivity_ViewBinding(MineChangeLoginPassWordActivity target,
      View source) {
    this.target = target;

    // The quoted field name is used in the error message when this id is missing or of the wrong
    // view type.
    target.llLoginPasswordChange = Utils.findRequiredViewAsType(source, R.id.ll_login_password_change, "field 'llLoginPasswordChange'", LinearLayout.class);
    target.etLoginPasswordOld = Utils.findRequiredViewAsType(source, R.id.et_login_password_old, "field 'etLoginPasswordOld'", EditText.class);
    target.et_login_password_new = Utils.findRequiredViewAsType(source, R.id.et_login_password_new, "field 'et_login_password_new'", EditText.class);
    target.et_login_password_sure = Utils.findRequiredViewAsType(source, R.id.et_login_password_sure, "field 'et_login_password_sure'", EditText.class);
    target.ll_login_password_new_password = Utils.findRequiredViewAsType(source, R.id.ll_login_password_new_password, "field 'll_login_password_new_password'", LinearLayout.class);
    target.et_login_password_new_password = Utils.findRequiredViewAsType(source, R.id.et_login_password_new_password, "field 'et_login_password_new_password'", EditText.class);
    target.et_login_password_new_sure = Utils.findRequiredViewAsType(source, R.id.et_login_password_new_sure, "field 'et_login_password_new_sure'", EditText.class);
    target.tv_login_password_sure = Utils.findRequiredViewAsType(source, R.id.tv_login_password_sure, "field 'tv_login_password_sure'", TextView.class);
  }

  @Override
  public void unbind() {
    MineChangeLoginPassWordActivity target = this.target;
    // A repeated unbind fails with IllegalStateException rather than nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the view references so the activity no longer points at views from a discarded
    // layout.
    target.llLoginPasswordChange = null;
    target.etLoginPasswordOld = null;
    target.et_login_password_new = null;
    target.et_login_password_sure = null;
    target.ll_login_password_new_password = null;
    target.et_login_password_new_password = null;
    target.et_login_password_new_sure = null;
    target.tv_login_password_sure = null;
  }
}
