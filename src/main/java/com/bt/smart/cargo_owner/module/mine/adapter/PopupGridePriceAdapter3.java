/*
 * Fills a grid of price-range choices in which row 0 is a fixed "不限" entry and each later row is
 * built from a PriceListBean. One row at a time is highlighted, and the caller marks it with
 * setSelectItem. getView redraws every row from that index, so views reused through convertView
 * never keep an old highlight.
 */
package com.bt.smart.cargo_owner.module.mine.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.module.mine.bean.PriceListBean;

import java.util.List;

public class PopupGridePriceAdapter3 extends BaseAdapter {
    private Context mContext;
    private List<PriceListBean> strData;
    /**
     * Row index of the highlighted entry, counting the leading "不限" row, so 0 selects that row.
     */
    private int selectItem = 0;

    public PopupGridePriceAdapter3(Context mContext, List<PriceListBean> strData) {
        this.strData = strData;
        this.mContext = mContext;

    }

    @Override
    public int getCount() {
        // One row more than the list holds, for the leading "不限" entry; a null list gives 0 rows.
        return strData == null ? 0 : strData.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return strData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setSelectItem(int position) {
        selectItem = position;
        notifyDataSetChanged();
    }

    /**
     * 更新数据源
     *
     * @param allCarDataBean 数据
     */
    public void upDataList(List<PriceListBean> allCarDataBean) {
        if (allCarDataBean == null) {
            return;
        }
        // The constructor's list is emptied and refilled in place, so the caller's list object
        // changes too. When the same list is passed back, clearing it first would empty it before
        // addAll, so the copy is skipped. The selection is left as it was.
        if (strData != allCarDataBean) {
            strData.clear();
            strData.addAll(allCarDataBean);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder item;
        if (convertView == null) {
            item = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_fenlei_grid, null, false);
            item.item_bottom_dialog_lr_all = convertView.findViewById(R.id.item_price_dialog_lr_all);
            item.item_bottom_dialog_tv = convertView.findViewById(R.id.item_price_dialog_tv22);
            item.item_bottom_dialog_img = convertView.findViewById(R.id.item_price_dialog_img22);
            convertView.setTag(item);
        } else {
            item = (ViewHolder) convertView.getTag();
        }
        // Rows sit one place after their bean. With three beans the count is 4: rows 1 and 2 show
        // the min-max range of beans 0 and 1, and row 3 shows only the min of bean 2 followed by
        // "万以上".
        if (position == 0) {
            item.item_bottom_dialog_tv.setText("不限");
        } else if (position == getCount() - 1) {
            item.item_bottom_dialog_tv.setText(strData.get(position - 1).getPrice_min() + "万以上");
        } else {
            item.item_bottom_dialog_tv.setText(strData.get(position - 1).getPrice_min() + "-" + strData.get(position - 1).getPrice_max() + "万");
        }

        // Both branches set every styled property, since a recycled view may come from a row in
        // the other state.
        if (selectItem == position) {
            item.item_bottom_dialog_lr_all.setSelected(true);
            item.item_bottom_dialog_lr_all.setPressed(true);
            item.item_bottom_dialog_img.setVisibility(View.VISIBLE);
            item.item_bottom_dialog_tv.setTextColor(ContextCompat.getColor(mContext, R.color.blue_color));
        } else {
            item.item_bottom_dialog_img.setVisibility(View.GONE);
            item.item_bottom_dialog_lr_all.setSelected(false);
            item.item_bottom_dialog_lr_all.setPressed(false);
            item.item_bottom_dialog_tv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        }
        return convertView;
    }

    class ViewHolder {
        LinearLayout item_bottom_dialog_lr_all;
        TextView item_bottom_dialog_tv;
        ImageView item_bottom_dialog_img;
    }
}
