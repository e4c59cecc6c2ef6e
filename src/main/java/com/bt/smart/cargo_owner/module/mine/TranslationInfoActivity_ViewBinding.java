/*
 * Binds the logo, status text, tracking-number text and trace list of TranslationInfoActivity by
 * id, and releases them on unbind.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.widget.view.ScrollListView;
import com.makeramen.roundedimageview.RoundedImageView;

public class TranslationInfoActivity_ViewBinding implements Unbinder {
  private TranslationInfoActivity target;

  public TranslationInfoActivity_ViewBinding(TranslationInfoActivity target) {
    // With no root view, the window's decor view is searched, which requires the layout to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  public TranslationInfoActivity_ViewBinding(TranslationInfoActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup throw, and the message names the field.
    target.imgLogisterLogo = Utils.findRequiredViewAsType(source, R.id.img_logister_logo, "field 'imgLogisterLogo'", RoundedImageView.class);
    target.tvLogisterStatus = Utils.findRequiredViewAsType(source, R.id.tv_logister_status, "field 'tvLogisterStatus'", TextView.class);
    target.tvLogisterNumber = Utils.findRequiredViewAsType(source, R.id.tv_logister_number, "field 'tvLogisterNumber'", TextView.class);
    target.lvTranslationInfoList = Utils.findRequiredViewAsType(source, R.id.lv_translation_info_list, "field 'lvTranslationInfoList'", ScrollListView.class);
  }

  @Override
  public void unbind() {
    TranslationInfoActivity target = this.target;
    // A repeated unbind throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogisterLogo = null;
    target.tvLogisterStatus = null;
    target.tvLogisterNumber = null;
    target.lvTranslationInfoList = null;
  }
}
