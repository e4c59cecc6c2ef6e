/*
 * Connects the three view fields of AdvertisingActivity to views found by id, and clears them
 * again later. The lookup happens in the constructor, and unbind drops the references so the
 * activity no longer holds those views.
 */
package com.bt.smart.cargo_owner.module.splash;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

public class AdvertisingActivity_ViewBinding implements Unbinder {
  private AdvertisingActivity target;

  public AdvertisingActivity_ViewBinding(AdvertisingActivity target) {
    // With no explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AdvertisingActivity_ViewBinding(AdvertisingActivity target, View source) {
    this.target = target;

    // Each lookup requires a view of the given type to exist; the quoted field name identifies
    // which binding failed.
    target.tvDumpSecond = Utils.findRequiredViewAsType(source, R.id.tv_dump_second, "field 'tvDumpSecond'", TextView.class);
    target.llDumpSecond = Utils.findRequiredViewAsType(source, R.id.ll_dump_second, "field 'llDumpSecond'", LinearLayout.class);
    target.tvAdvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_adv_version_code, "field 'tvAdvVersionCode'", TextView.class);
  }

  @Override
  public void unbind() {
    AdvertisingActivity target = this.target;
    // A second unbind is rejected because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDumpSecond = null;
    target.llDumpSecond = null;
    target.tvAdvVersionCode = null;
  }
}
