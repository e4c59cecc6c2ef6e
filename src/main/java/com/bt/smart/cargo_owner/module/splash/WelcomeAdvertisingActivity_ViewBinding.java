/*
 * Looks up the single countdown label of WelcomeAdvertisingActivity by id, assigns it to the
 * activity's field, and clears it again on unbind. The one-argument constructor searches from the
 * window's decor view.
 */
package com.bt.smart.cargo_owner.module.splash;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

public class WelcomeAdvertisingActivity_ViewBinding implements Unbinder {
  private WelcomeAdvertisingActivity target;

  public WelcomeAdvertisingActivity_ViewBinding(WelcomeAdvertisingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeAdvertisingActivity_ViewBinding(WelcomeAdvertisingActivity target, View source) {
    this.target = target;

    target.tvWelcomeAdvertisingJs = Utils.findRequiredViewAsType(source, R.id.tv_welcome_advertising_js, "field 'tvWelcomeAdvertisingJs'", TextView.class);
  }

  @Override
  public void unbind() {
    WelcomeAdvertisingActivity target = this.target;
    // Rejects a repeat unbind, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWelcomeAdvertisingJs = null;
  }
}
