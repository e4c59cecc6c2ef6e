/*
 * Looks up by id the four views that HetmlActivity uses and assigns them to its package-visible
 * fields; unbind sets those fields back to null. Binding happens in the constructor, and the
 * one-argument constructor searches the activity's window decor view.
 */
package com.bt.smart.cargo_owner.widget.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

public class HetmlActivity_ViewBinding implements Unbinder {
  private HetmlActivity target;

  @UiThread
  public HetmlActivity_ViewBinding(HetmlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HetmlActivity_ViewBinding(HetmlActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, quoting the field name, when an id is missing or points at
    // another view type, so layout changes must keep these ids and types.
    target.fragment_graphic_detail_web = Utils.findRequiredViewAsType(source, R.id.fragment_graphic_detail_webview, "field 'fragment_graphic_detail_web'", WebView.class);
    target.html_fh_img = Utils.findRequiredViewAsType(source, R.id.html_fh_img, "field 'html_fh_img'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.html_fh_tv_title, "field 'tv_title'", TextView.class);
    target.fragment_graphic_lr_top = Utils.findRequiredViewAsType(source, R.id.fragment_graphic_lr_top, "field 'fragment_graphic_lr_top'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HetmlActivity target = this.target;
    // Because target is cleared first, a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_graphic_detail_web = null;
    target.html_fh_img = null;
    target.tv_title = null;
    target.fragment_graphic_lr_top = null;
  }
}
