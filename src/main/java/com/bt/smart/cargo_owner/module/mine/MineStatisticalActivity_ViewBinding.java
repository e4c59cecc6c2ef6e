/*
 * Looks up the statistics screen's views by resource id inside a source view and stores them in
 * the activity's package-visible fields: two count texts, two bar charts, two range texts, begin
 * and end date texts, two labels and a table layout. unbind reverses this by nulling every field.
 * The pair is meant to be used once: bind through a constructor, then call unbind a single time.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bt.smart.cargo_owner.R;
import com.github.mikephil.charting.charts.BarChart;

public class MineStatisticalActivity_ViewBinding implements Unbinder {
  private MineStatisticalActivity target;

  /**
   * With only the activity given, the search root is the window's decor view, so every id must be
   * found somewhere in the activity's content.
   */
  public MineStatisticalActivity_ViewBinding(MineStatisticalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineStatisticalActivity_ViewBinding(MineStatisticalActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view has a different class, so a
    // layout change that drops or retypes one of these views fails here, not later.
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvDealNumber = Utils.findRequiredViewAsType(source, R.id.tv_deal_number, "field 'tvDealNumber'", TextView.class);
    target.mBarChartOrder = Utils.findRequiredViewAsType(source, R.id.chart_order, "field 'mBarChartOrder'", BarChart.class);
    target.mBarCharDeal = Utils.findRequiredViewAsType(source, R.id.chart_deal, "field 'mBarCharDeal'", BarChart.class);
    target.lastDay7 = Utils.findRequiredViewAsType(source, R.id.lastDay7, "field 'lastDay7'", TextView.class);
    target.lastDay30 = Utils.findRequiredViewAsType(source, R.id.lastDay30, "field 'lastDay30'", TextView.class);
    target.tvBeginDate = Utils.findRequiredViewAsType(source, R.id.tv_begin_date, "field 'tvBeginDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvOrderNumberLabel = Utils.findRequiredViewAsType(source, R.id.tv_order_number_label, "field 'tvOrderNumberLabel'", TextView.class);
    target.tvDealNumberLabel = Utils.findRequiredViewAsType(source, R.id.tv_deal_number_label, "field 'tvDealNumberLabel'", TextView.class);
    target.llTable = Utils.findRequiredViewAsType(source, R.id.ll_table, "field 'llTable'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is taken and this.target cleared before the fields are nulled, so a second unbind
    // call reaches the null check and throws instead of silently running twice.
    MineStatisticalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNumber = null;
    target.tvDealNumber = null;
    target.mBarChartOrder = null;
    target.mBarCharDeal = null;
    target.lastDay7 = null;
    target.lastDay30 = null;
    target.tvBeginDate = null;
    target.tvEndDate = null;
    target.tvOrderNumberLabel = null;
    target.tvDealNumberLabel = null;
    target.llTable = null;
  }
}
