/*
 * Connects MineMyFamiliarAddActivity's view fields to its layout by id and releases them again.
 * The constructors and unbind work the same way as in the activity binding above: the lookup root
 * is the decor view or a given view, every lookup is required and type-checked, and unbind may run
 * only once.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;

public class MineMyFamiliarAddActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private MineMyFamiliarAddActivity target;

  public MineMyFamiliarAddActivity_ViewBinding(MineMyFamiliarAddActivity target) {
    // The decor view is searched, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public MineMyFamiliarAddActivity_ViewBinding(MineMyFamiliarAddActivity target, View source) {
    this.target = target;

    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.llResultButton = Utils.findRequiredViewAsType(source, R.id.ll_result_button, "field 'llResultButton'", LinearLayout.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // The ids tv_my_familiar_name and tv_carno map to tvName and tvCarNo.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_my_familiar_name, "field 'tvName'", TextView.class);
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_carno, "field 'tvCarNo'", TextView.class);
    target.tvCarLength = Utils.findRequiredViewAsType(source, R.id.tv_car_length, "field 'tvCarLength'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.imgContact = Utils.findRequiredViewAsType(source, R.id.img_contact, "field 'imgContact'", ImageView.class);
  }

  @Override
  public void unbind() {
    MineMyFamiliarAddActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be freed; the activity must not use these fields after
    // unbind.
    target.tvSearch = null;
    target.llResult = null;
    target.llRemark = null;
    target.llResultButton = null;
    target.etTel = null;
    target.tvCancel = null;
    target.tvName = null;
    target.tvCarNo = null;
    target.tvCarLength = null;
    target.tvCarType = null;
    target.imgHead = null;
    target.imgContact = null;
  }
}
