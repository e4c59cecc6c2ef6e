/*
 * Links each view field of the rating activity to the view with its layout id, and clears the
 * fields again on unbind. Every lookup is required, so a missing id or a wrong view type throws
 * during binding, and the error names the field. The one-argument constructor searches from the
 * window's decor view, so it can only run after the content view is set.
 */
package com.bt.smart.cargo_owner.module.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class AssessOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value marks the bindings as already cleared.
   */
  private AssessOrderActivity target;

  public AssessOrderActivity_ViewBinding(AssessOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every view is looked up under source, so all these ids must be inside that view's tree.
   */
  public AssessOrderActivity_ViewBinding(AssessOrderActivity target, View source) {
    this.target = target;

    target.imgDriver = Utils.findRequiredViewAsType(source, R.id.img_driver, "field 'imgDriver'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    target.tvZdPlace = Utils.findRequiredViewAsType(source, R.id.tv_zd_place, "field 'tvZdPlace'", TextView.class);
    target.llEvaluationHp = Utils.findRequiredViewAsType(source, R.id.ll_evaluation_hp, "field 'llEvaluationHp'", LinearLayout.class);
    target.imgHp = Utils.findRequiredViewAsType(source, R.id.img_hp, "field 'imgHp'", ImageView.class);
    target.tvHp = Utils.findRequiredViewAsType(source, R.id.tv_hp, "field 'tvHp'", TextView.class);
    target.ll_evaluation_zp = Utils.findRequiredViewAsType(source, R.id.ll_evaluation_zp, "field 'll_evaluation_zp'", LinearLayout.class);
    target.imgZp = Utils.findRequiredViewAsType(source, R.id.img_zp, "field 'imgZp'", ImageView.class);
    target.tv_zp = Utils.findRequiredViewAsType(source, R.id.tv_zp, "field 'tv_zp'", TextView.class);
    target.ll_evaluation_cp = Utils.findRequiredViewAsType(source, R.id.ll_evaluation_cp, "field 'll_evaluation_cp'", LinearLayout.class);
    target.imgCp = Utils.findRequiredViewAsType(source, R.id.img_cp, "field 'imgCp'", ImageView.class);
    target.tv_cp = Utils.findRequiredViewAsType(source, R.id.tv_cp, "field 'tv_cp'", TextView.class);
    target.recyCarInfo = Utils.findRequiredViewAsType(source, R.id.recy_carInfo, "field 'recyCarInfo'", RecyclerView.class);
    target.recyService = Utils.findRequiredViewAsType(source, R.id.recy_service, "field 'recyService'", RecyclerView.class);
    target.recyPerform = Utils.findRequiredViewAsType(source, R.id.recy_perform, "field 'recyPerform'", RecyclerView.class);
    target.etCont = Utils.findRequiredViewAsType(source, R.id.et_cont, "field 'etCont'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    AssessOrderActivity target = this.target;
    // unbind may run only once, and a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first releases the activity even though the field assignments follow.
    this.target = null;

    target.imgDriver = null;
    target.tvName = null;
    target.tvPlace = null;
    target.tvZdPlace = null;
    target.llEvaluationHp = null;
    target.imgHp = null;
    target.tvHp = null;
    target.ll_evaluation_zp = null;
    target.imgZp = null;
    target.tv_zp = null;
    target.ll_evaluation_cp = null;
    target.imgCp = null;
    target.tv_cp = null;
    target.recyCarInfo = null;
    target.recyService = null;
    target.recyPerform = null;
    target.etCont = null;
    target.tvSubmit = null;
  }
}
