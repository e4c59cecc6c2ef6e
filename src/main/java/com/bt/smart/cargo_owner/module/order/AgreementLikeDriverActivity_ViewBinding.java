/*
 * ButterKnife-style binder that looks up nine required views of an AgreementLikeDriverActivity by
 * id and stores them in the activity's fields. It also clears those fields again on unbind. The
 * binder holds the activity until unbind, and unbind may run only once.
 */
package com.bt.smart.cargo_owner.module.order;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.widget.web.TBSWebView;
import com.github.barteksc.pdfviewer.PDFView;

public class AgreementLikeDriverActivity_ViewBinding implements Unbinder {
  private AgreementLikeDriverActivity target;

  /**
   * Binds against the window's decor view, so it must run after the activity's content view is
   * set. Each lookup fails with an exception if a required id is missing from the layout.
   */
  public AgreementLikeDriverActivity_ViewBinding(AgreementLikeDriverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view can be any root that contains all nine ids, not only the window.
   */
  public AgreementLikeDriverActivity_ViewBinding(AgreementLikeDriverActivity target,
      View source) {
    this.target = target;

    target.imgSearching = Utils.findRequiredViewAsType(source, R.id.img_searching, "field 'imgSearching'", ImageView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.llFhContainer = Utils.findRequiredViewAsType(source, R.id.llFhContainer, "field 'llFhContainer'", LinearLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.linearSyfee = Utils.findRequiredViewAsType(source, R.id.linear_syfee, "field 'linearSyfee'", LinearLayout.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.x5WebView = Utils.findRequiredViewAsType(source, R.id.x5WebView, "field 'x5WebView'", TBSWebView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.web_detail = Utils.findRequiredViewAsType(source, R.id.web_detail, "field 'web_detail'", WebView.class);
  }

  @Override
  public void unbind() {
    AgreementLikeDriverActivity target = this.target;
    // A second unbind call lands here and throws, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing fields releases the activity from this binder and
    // marks the binding as spent.
    this.target = null;

    target.imgSearching = null;
    target.tvContact = null;
    target.llFhContainer = null;
    target.tablayout = null;
    target.linearSyfee = null;
    target.rl_root = null;
    target.x5WebView = null;
    target.pdfView = null;
    target.web_detail = null;
  }
}
