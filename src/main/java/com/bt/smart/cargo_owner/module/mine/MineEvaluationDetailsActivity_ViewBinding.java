/*
 * Assigns the thirteen views of the evaluation-details layout to the activity's fields and sets
 * them back to null in unbind. The one-argument constructor searches the window's decor view, and
 * the other searches any root it is given. Each lookup carries its field name, so a view that is
 * missing or of the wrong class fails with a message naming that field rather than leaving a null
 * behind.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineEvaluationDetailsActivity_ViewBinding implements Unbinder {
  private MineEvaluationDetailsActivity target;

  public MineEvaluationDetailsActivity_ViewBinding(MineEvaluationDetailsActivity target) {
    // The decor view holds the activity's whole content view, so every id below can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public MineEvaluationDetailsActivity_ViewBinding(MineEvaluationDetailsActivity target,
      View source) {
    // Kept so that unbind can reach and clear this same activity's fields.
    this.target = target;

    target.ivEvaluationDetailsHead = Utils.findRequiredViewAsType(source, R.id.iv_evaluation_details_head, "field 'ivEvaluationDetailsHead'", RoundedImageView.class);
    target.tvEvaluationDetailsStart = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_details_start, "field 'tvEvaluationDetailsStart'", TextView.class);
    target.tvEvaluationDetailsEnd = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_details_end, "field 'tvEvaluationDetailsEnd'", TextView.class);
    target.tvEvaluationDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_details_name, "field 'tvEvaluationDetailsName'", TextView.class);
    target.tvEvaluationDetailsTitleInfo = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_details_title_info, "field 'tvEvaluationDetailsTitleInfo'", TextView.class);
    target.tvEvaluationDetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_details_time, "field 'tvEvaluationDetailsTime'", TextView.class);
    target.tvEvaluationDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_details_title, "field 'tvEvaluationDetailsTitle'", TextView.class);
    target.tvEvaluationDetailsStatus = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_details_status, "field 'tvEvaluationDetailsStatus'", TextView.class);
    // The label row is bound as a RecyclerView, which the activity then gives its horizontal
    // layout manager and label adapter.
    target.recyEvaluationDetails = Utils.findRequiredViewAsType(source, R.id.recy_evaluation_details, "field 'recyEvaluationDetails'", RecyclerView.class);
    target.tvEvaluationDetailsInfo = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_details_info, "field 'tvEvaluationDetailsInfo'", TextView.class);
    // tvEvaluationDetailsCall is bound as a LinearLayout despite its tv prefix, so the layout must
    // use a LinearLayout or a subclass for this id or the lookup throws.
    target.tvEvaluationDetailsCall = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_details_call, "field 'tvEvaluationDetailsCall'", LinearLayout.class);
    // The link container and its text are bound separately: the container takes the click, and the
    // text view is relabelled when the shown side switches.
    target.ll_evaluation_details_look_other_party = Utils.findRequiredViewAsType(source, R.id.ll_evaluation_details_look_other_party, "field 'll_evaluation_details_look_other_party'", LinearLayout.class);
    target.tv_evaluation_details_look_other_party = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_details_look_other_party, "field 'tv_evaluation_details_look_other_party'", TextView.class);
  }

  @Override
  public void unbind() {
    MineEvaluationDetailsActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means the binding stops holding the activity before its fields
    // are cleared.
    this.target = null;

    // Nulling every field releases the activity's references to the layout's views.
    target.ivEvaluationDetailsHead = null;
    target.tvEvaluationDetailsStart = null;
    target.tvEvaluationDetailsEnd = null;
    target.tvEvaluationDetailsName = null;
    target.tvEvaluationDetailsTitleInfo = null;
    target.tvEvaluationDetailsTime = null;
    target.tvEvaluationDetailsTitle = null;
    target.tvEvaluationDetailsStatus = null;
    target.recyEvaluationDetails = null;
    target.tvEvaluationDetailsInfo = null;
    target.tvEvaluationDetailsCall = null;
    target.ll_evaluation_details_look_other_party = null;
    target.tv_evaluation_details_look_other_party = null;
  }
}
