/*
 * Looks up the detail screen's title text and web view by id, assigns them to its fields, and
 * clears those fields again on unbind.
 */
package com.bt.smart.cargo_owner.activity.userAct;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class NotificationRuleDetailActivity_ViewBinding implements Unbinder {
  private NotificationRuleDetailActivity target;

  @UiThread
  public NotificationRuleDetailActivity_ViewBinding(NotificationRuleDetailActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationRuleDetailActivity_ViewBinding(NotificationRuleDetailActivity target,
      View source) {
    this.target = target;

    // If the id is missing or the view has the wrong type, this throws an error that names the
    // field.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", BridgeWebView.class);
  }

  @Override
  public void unbind() {
    NotificationRuleDetailActivity target = this.target;
    // Unbinding works only once. A second call finds the target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the target reference before clearing the fields, so any repeated unbind hits the check
    // above.
    this.target = null;

    target.tvToolbarTitle = null;
    target.webview = null;
  }
}
