/*
 * Fills rows describing the loading and unloading stops of an order from one mixed list of
 * loading-contact and unloading-contact beans. convert checks each element's class, then shows the
 * address and the planned time trimmed by MyTextUtils.getNoSpaceTime. It derives a status from
 * getFldtime: a non-empty value is shown as the actual time with a done status, otherwise a
 * pending placeholder and a waiting status. Elements of any other class leave the row untouched.
 */
package com.bt.smart.cargo_owner.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.messageInfo.OrderOnlyInfo;
import com.bt.smart.cargo_owner.utils.MyTextUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecyHandlingDetailAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    private Activity mContext;
    private OnLongClickListener longClickListener;

    public interface OnLongClickListener {
        void onSlefClick(int position);
    }

    public RecyHandlingDetailAdapter(int layoutId, Activity context, List<Object> data) {
        super(layoutId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object dataInfo) {

        if (dataInfo instanceof OrderOnlyInfo.OrderInfoBean.OrderFhcontactlistBean) {
            restoreCaptions(helper);
            OrderOnlyInfo.OrderInfoBean.OrderFhcontactlistBean item = (OrderOnlyInfo.OrderInfoBean.OrderFhcontactlistBean) dataInfo;
            helper.setText(R.id.tv_subTime, MyTextUtils.getNoSpaceTime(item.getZhtime()));
            helper.setText(R.id.tv_addr, item.getFaddress());
            // null and the empty string both count as no actual time yet, giving "待定" and "待装货";
            // any other text, even blanks only, counts as loaded.
            if (item.getFldtime() != null && !"".equals(item.getFldtime())) {
                helper.setText(R.id.tv_realTime, item.getFldtime());
                helper.setText(R.id.tv_status, "已装货");
            } else {
                helper.setText(R.id.tv_realTime, "待定");
                helper.setText(R.id.tv_status, "待装货");
            }
        } else if (dataInfo instanceof OrderOnlyInfo.OrderInfoBean.OrderShcontactlistBean) {
            // Unloading rows overwrite the three caption texts with unloading wording; loading
            // rows get back the captions the layout itself supplies.
            restoreCaptions(helper);
            helper.setText(R.id.tv_subLable, "订单卸货时间");
            helper.setText(R.id.tv_addrLable, "卸货地址");
            helper.setText(R.id.tv_realLable, "实际卸货时间");
            OrderOnlyInfo.OrderInfoBean.OrderShcontactlistBean item = (OrderOnlyInfo.OrderInfoBean.OrderShcontactlistBean) dataInfo;
            helper.setText(R.id.tv_subTime, MyTextUtils.getNoSpaceTime(item.getXhtime()));
            helper.setText(R.id.tv_addr, item.getFaddress());
            if (item.getFldtime() != null && !"".equals(item.getFldtime())) {
                helper.setText(R.id.tv_realTime, item.getFldtime());
                helper.setText(R.id.tv_status, "已卸货");
            } else {
                helper.setText(R.id.tv_realTime, "待定");
                helper.setText(R.id.tv_status, "待卸货");
            }
        }
    }

    public void setDiyClickListener(OnLongClickListener clickListener) {
        this.longClickListener = clickListener;
    }

    private void restoreCaptions(BaseViewHolder helper) {
        for (int id : new int[]{R.id.tv_subLable, R.id.tv_addrLable, R.id.tv_realLable}) {
            TextView caption = helper.getView(id);
            if (caption.getTag() == null) {
                caption.setTag(caption.getText());
            } else {
                caption.setText((CharSequence) caption.getTag());
            }
        }
    }

}
