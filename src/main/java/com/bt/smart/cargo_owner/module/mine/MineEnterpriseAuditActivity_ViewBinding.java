/*
 * Binds the enterprise audit screen's three text views by id from a root view, and fails at bind
 * time on a missing or mistyped id. unbind nulls them and releases the activity reference.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

public class MineEnterpriseAuditActivity_ViewBinding implements Unbinder {
  private MineEnterpriseAuditActivity target;

  public MineEnterpriseAuditActivity_ViewBinding(MineEnterpriseAuditActivity target) {
    // When no root is given, the activity's window decor view is used as the root.
    this(target, target.getWindow().getDecorView());
  }

  public MineEnterpriseAuditActivity_ViewBinding(MineEnterpriseAuditActivity target,
      View source) {
    this.target = target;

    target.tvHomeLookEnterpriseInfo = Utils.findRequiredViewAsType(source, R.id.tv_home_look_enterprise_info, "field 'tvHomeLookEnterpriseInfo'", TextView.class);
    target.tvHomeLookEnterpriseFinish = Utils.findRequiredViewAsType(source, R.id.tv_home_look_enterprise_finish, "field 'tvHomeLookEnterpriseFinish'", TextView.class);
    target.tvHomeLookEnterpriseName = Utils.findRequiredViewAsType(source, R.id.tv_home_look_enterprise_name, "field 'tvHomeLookEnterpriseName'", TextView.class);
  }

  @Override
  public void unbind() {
    MineEnterpriseAuditActivity target = this.target;
    // Because the first unbind clears target, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHomeLookEnterpriseInfo = null;
    target.tvHomeLookEnterpriseFinish = null;
    target.tvHomeLookEnterpriseName = null;
  }
}
