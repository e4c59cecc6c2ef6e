/*
 * Binds Send2GoodsActivity's fifteen annotated view fields to views by resource id and nulls them
 * all on unbind. The constructor must finish before initView reads tablayouts, viewPager,
 * linerTerm, imgBacks or tvAddContacts, because those fields stay null until they are assigned
 * here. A missing view, or one of the wrong type, makes construction throw.
 */
package com.bt.smart.cargo_owner.module.shipments;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.viewmodel.MyFixedViewpager;

public class Send2GoodsActivity_ViewBinding implements Unbinder {
  private Send2GoodsActivity target;

  @UiThread
  public Send2GoodsActivity_ViewBinding(Send2GoodsActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // are found, including the title bar around the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Send2GoodsActivity_ViewBinding(Send2GoodsActivity target, View source) {
    this.target = target;

    target.imgBacks = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBacks'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rltTitle = Utils.findRequiredViewAsType(source, R.id.rlt_title, "field 'rltTitle'", RelativeLayout.class);
    // The field tablayouts is bound from the id tablayout. The lookup goes by id alone, and the
    // quoted text only labels the error message when the view is missing.
    target.tablayouts = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayouts'", TabLayout.class);
    target.lineStart = Utils.findRequiredViewAsType(source, R.id.line_start, "field 'lineStart'", LinearLayout.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.imgStart = Utils.findRequiredViewAsType(source, R.id.img_start, "field 'imgStart'", ImageView.class);
    target.lineEnd = Utils.findRequiredViewAsType(source, R.id.line_end, "field 'lineEnd'", LinearLayout.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.imgEnd = Utils.findRequiredViewAsType(source, R.id.img_end, "field 'imgEnd'", ImageView.class);
    target.lineScreen = Utils.findRequiredViewAsType(source, R.id.line_screen, "field 'lineScreen'", LinearLayout.class);
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    target.linerTerm = Utils.findRequiredViewAsType(source, R.id.liner_term, "field 'linerTerm'", LinearLayout.class);
    // The view under view_pager must be a MyFixedViewpager or a subclass of it, or the type check
    // throws. initTabLayout then sets the pager adapter on this instance.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", MyFixedViewpager.class);
    target.tvAddContacts = Utils.findRequiredViewAsType(source, R.id.tv_add_contact, "field 'tvAddContacts'", TextView.class);
  }

  @Override
  public void unbind() {
    Send2GoodsActivity target = this.target;
    // A null target means an earlier unbind, so the check stops a second pass over the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBacks = null;
    target.tvTitle = null;
    target.rltTitle = null;
    target.tablayouts = null;
    target.lineStart = null;
    target.tvStart = null;
    target.imgStart = null;
    target.lineEnd = null;
    target.tvEnd = null;
    target.imgEnd = null;
    target.lineScreen = null;
    target.tvScreen = null;
    target.linerTerm = null;
    target.viewPager = null;
    target.tvAddContacts = null;
  }
}
