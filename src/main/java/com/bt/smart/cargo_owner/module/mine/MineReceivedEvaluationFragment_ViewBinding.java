/*
 * Connects sixteen fields of MineReceivedEvaluationFragment to views under a given root: the rate
 * and count text views, the four label lists, and the tab strip, pager, sticky container and plain
 * view that the publish screen's binding also uses. The constructor fills every field or fails,
 * and unbind empties the same fields so the fragment stops holding views. The binding keeps its
 * target only between these two calls.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.widget.sticky.StickyNavLayout;

public class MineReceivedEvaluationFragment_ViewBinding implements Unbinder {
  private MineReceivedEvaluationFragment target;

  @UiThread
  public MineReceivedEvaluationFragment_ViewBinding(MineReceivedEvaluationFragment target,
      View source) {
    // Kept so that unbind can later clear the same fragment's fields.
    this.target = target;

    // Each lookup fails with the quoted field name when the id is missing or has the wrong type,
    // so this constructor never leaves the fragment with a null view.
    target.tvReceivedEvaluationGoodGoodRate = Utils.findRequiredViewAsType(source, R.id.tv_received_evaluation_good_good_rate, "field 'tvReceivedEvaluationGoodGoodRate'", TextView.class);
    target.recyGoodInfo = Utils.findRequiredViewAsType(source, R.id.recy_goodInfo, "field 'recyGoodInfo'", RecyclerView.class);
    target.recyServiceInfo = Utils.findRequiredViewAsType(source, R.id.recy_serviceInfo, "field 'recyServiceInfo'", RecyclerView.class);
    target.recyTimeInfo = Utils.findRequiredViewAsType(source, R.id.recy_timeInfo, "field 'recyTimeInfo'", RecyclerView.class);
    target.recyFreightInfo = Utils.findRequiredViewAsType(source, R.id.recy_freightInfo, "field 'recyFreightInfo'", RecyclerView.class);
    target.tvTvReceivedEvaluationNumber = Utils.findRequiredViewAsType(source, R.id.tv_tv_received_evaluation_number, "field 'tvTvReceivedEvaluationNumber'", TextView.class);
    target.tvTvReceivedEvaluationGoodNumber = Utils.findRequiredViewAsType(source, R.id.tv_tv_received_evaluation_good_number, "field 'tvTvReceivedEvaluationGoodNumber'", TextView.class);
    target.tvReceivedEvaluationGoodProgress = Utils.findRequiredViewAsType(source, R.id.tv_received_evaluation_good_progress, "field 'tvReceivedEvaluationGoodProgress'", TextView.class);
    target.tvReceivedEvaluationMiddleNumber = Utils.findRequiredViewAsType(source, R.id.tv_received_evaluation_middle_number, "field 'tvReceivedEvaluationMiddleNumber'", TextView.class);
    target.tvReceivedEvaluationMiddle = Utils.findRequiredViewAsType(source, R.id.tv_received_evaluation_middle, "field 'tvReceivedEvaluationMiddle'", TextView.class);
    target.tvReceivedEvaluationPoorNumber = Utils.findRequiredViewAsType(source, R.id.tv_received_evaluation_poor_number, "field 'tvReceivedEvaluationPoorNumber'", TextView.class);
    target.tvReceivedEvaluationPoor = Utils.findRequiredViewAsType(source, R.id.tv_received_evaluation_poor, "field 'tvReceivedEvaluationPoor'", TextView.class);
    // The tab strip and pager field names do not match their ids; the ids are the sticky layout's
    // indicator and pager, the same pair the publish binding looks up.
    target.commod_detail_bottom_tablayout = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'commod_detail_bottom_tablayout'", TabLayout.class);
    target.commod_detail_bottom_viewpager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'commod_detail_bottom_viewpager'", ViewPager.class);
    target.commodity_detail_sticknl = Utils.findRequiredViewAsType(source, R.id.commodity_detail_sticknl, "field 'commodity_detail_sticknl'", StickyNavLayout.class);
    // Looked up as a plain View with no type check, since the fragment only changes its
    // visibility.
    target.commodity_detail_view_jiange = Utils.findRequiredView(source, R.id.commodity_detail_view_jiange, "field 'commodity_detail_view_jiange'");
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field first makes a repeated unbind fail at once
    // with an IllegalStateException instead of clearing a fragment twice.
    MineReceivedEvaluationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the fragment's references to the view tree; after this the
    // fragment must not touch these views, or it will hit nulls.
    target.tvReceivedEvaluationGoodGoodRate = null;
    target.recyGoodInfo = null;
    target.recyServiceInfo = null;
    target.recyTimeInfo = null;
    target.recyFreightInfo = null;
    target.tvTvReceivedEvaluationNumber = null;
    target.tvTvReceivedEvaluationGoodNumber = null;
    target.tvReceivedEvaluationGoodProgress = null;
    target.tvReceivedEvaluationMiddleNumber = null;
    target.tvReceivedEvaluationMiddle = null;
    target.tvReceivedEvaluationPoorNumber = null;
    target.tvReceivedEvaluationPoor = null;
    target.commod_detail_bottom_tablayout = null;
    target.commod_detail_bottom_viewpager = null;
    target.commodity_detail_sticknl = null;
    target.commodity_detail_view_jiange = null;
  }
}
