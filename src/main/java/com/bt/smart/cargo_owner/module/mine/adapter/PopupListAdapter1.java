/*
 * Fills a list of sort choices in which row 0 is a fixed "智能排序" entry and each later row shows one
 * string from the list. A single row is highlighted by index. setSelectItem and upDataList both
 * redraw the list, and getView styles every row from that index.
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

import java.util.List;

public class PopupListAdapter1 extends BaseAdapter {
    private Context mContext;
    private List<String> strData;
    /**
     * Index of the highlighted row, with the "智能排序" row as 0.
     */
    private int selectItem = 0;

    public PopupListAdapter1(Context mContext, List<String> strData) {
        this.strData = strData;
        this.mContext = mContext;

    }

    @Override
    public int getCount() {
        // The extra row is the leading "智能排序" entry; with strings "a" and "b" the count is 3 and
        // row 2 shows "b".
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
    public void upDataList(List<String> allCarDataBean) {
        if (allCarDataBean == null) {
            return;
        }
        // Copies into the list passed to the constructor. The copy is skipped when the same list
        // is passed back, because clearing it first would leave nothing to add.
        if (strData != allCarDataBean) {
            strData.clear();
            strData.addAll(allCarDataBean);
        }
        // New data always moves the highlight back to the first row, and setSelectItem also
        // triggers the redraw.
        setSelectItem(0);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder item;
        if (convertView == null) {
            item = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bottom_dialog, null, false);
            item.item_bottom_dialog_lr_all = convertView.findViewById(R.id.item_bottom_dialog_lr_all);
            item.item_bottom_dialog_tv = convertView.findViewById(R.id.item_bottom_dialog_tv);
            item.item_bottom_dialog_img = convertView.findViewById(R.id.item_bottom_dialog_img);
            convertView.setTag(item);
        } else {
            item = (ViewHolder) convertView.getTag();
        }
        if (position == 0) {
            item.item_bottom_dialog_tv.setText("智能排序");
        } else {
            item.item_bottom_dialog_tv.setText(strData.get(position - 1));
        }


        // Each branch sets selection, pressed state, icon visibility and text colour, so a reused
        // row shows only its own state.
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
