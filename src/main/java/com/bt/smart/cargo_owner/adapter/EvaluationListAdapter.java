/*
 * Fills each evaluation row from EvaluationInfo.DataBean with the name, a goods line, an
 * origin-to-destination route and the date.
 */
package com.bt.smart.cargo_owner.adapter;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.messageInfo.EvaluationInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EvaluationListAdapter extends BaseQuickAdapter<EvaluationInfo.DataBean, BaseViewHolder> {
    public EvaluationListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationInfo.DataBean item) {
        helper.setText(R.id.tv_name,item.getFname());
        // Joins the goods name, weight and volume with single spaces, so values Coal, 20 and 30
        // show as "Coal 20 30".
        String goodsInfo=item.getGoodsname()+" "+item.getFweight()+" "+item.getFvolume();
        String origin=item.getOrigin();
        String destination=item.getDestination();
        helper.setText(R.id.tv_info,goodsInfo);
        // Renders the route with an arrow, so origin A and destination B show as "A->B".
        helper.setText(R.id.tv_origin_destination,origin+"->"+destination);
        helper.setText(R.id.tv_time,item.getFdate());
    }
}
