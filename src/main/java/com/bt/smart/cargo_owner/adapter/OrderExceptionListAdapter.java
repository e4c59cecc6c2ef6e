/*
 * Shows a list of order exception reports, each row giving the exception code and note plus a
 * four-column grid of its pictures. For every bound row, setData builds a fresh picture adapter
 * over an empty list, fills that list with URLs made by CosService from the comma-separated
 * picture keys, and refreshes the grid. Tapping a picture opens a dialog that loads an image into
 * it. The context must be an Activity, and an AppCompatActivity, since it is cast to both.
 */
package com.bt.smart.cargo_owner.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.activity.FullyGridLayoutManager;
import com.bt.smart.cargo_owner.config.ali.oss.CosService;
import com.bt.smart.cargo_owner.messageInfo.MyAllPicSection;
import com.bt.smart.cargo_owner.messageInfo.OrderExceptionInfo;
import com.bt.smart.cargo_owner.utils.GlideLoaderUtil;
import com.bt.smart.cargo_owner.utils.StringUtils;
import com.kongzue.dialog.v3.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class OrderExceptionListAdapter extends RecyclerAdapter<OrderExceptionInfo.DataBean> {

    private Context mContext;

    public OrderExceptionListAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public BaseViewHolder<OrderExceptionInfo.DataBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new OrderExceptionHoldView(parent, mContext);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<OrderExceptionInfo.DataBean> holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    class OrderExceptionHoldView extends BaseViewHolder<OrderExceptionInfo.DataBean> {

        OrderExceptionHoldView(ViewGroup parent, Context context) {
            super(parent, R.layout.adapter_order_exception);
            mContext = context;
        }

        @Override
        public void setData(OrderExceptionInfo.DataBean dataInfo) {
            super.setData(dataInfo);
            RecyclerView recyclerView = findViewById(R.id.recyview);
            // The list starts empty and is filled only after the adapter is built, which is why
            // notifyDataSetChanged is called once filling ends.
            List<MyAllPicSection> headSectionList = new ArrayList<>();
            RecyPicsAdapter sectionAdapter = new RecyPicsAdapter(R.layout.adapter_show_pic, R.layout.adapter_pic_head, (Activity) mContext, headSectionList);
            // FullyGridLayoutManager with a span count of 4 lays the pictures out four per row,
            // scrolling vertically.
            recyclerView.setLayoutManager(new FullyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(sectionAdapter);
            TextView tv_exception_type = findViewById(R.id.tv_exception_type);//异常类型
            TextView tv_exception_content = findViewById(R.id.tv_exception_content);//异常内容
            tv_exception_type.setText(dataInfo.getFcode());
            tv_exception_content.setText(dataInfo.getFnote());
            // With no picture keys the grid stays empty. Keys are split on commas: for example
            // "a.jpg,b.jpg" gives two entries, each turned into its own URL by a new CosService.
            if (!StringUtils.isEmpty(dataInfo.getPics())) {
                for (String item : dataInfo.getPics().split(",")) {
                    String alySignUrl = new CosService(mContext).getPicUrl(item);
                    headSectionList.add(new MyAllPicSection(alySignUrl));
                }
                sectionAdapter.notifyDataSetChanged();
            }

            // The listener is set again on every bind, so the dialog reads dataInfo from the row
            // this holder currently shows; the dialog layout must contain img_data.
            sectionAdapter.setDiyClickListener((int position) -> CustomDialog.show((AppCompatActivity) mContext, R.layout.dialog_image, (dialog1, v1) -> {
                ImageView imgView = v1.findViewById(R.id.img_data);
                GlideLoaderUtil.showHeadImg(mContext, new CosService(mContext).getPicUrl(dataInfo.getPics().split(",")[position]), imgView);
            }).setAlign(CustomDialog.ALIGN.DEFAULT));
        }

        @Override
        public void onItemViewClick(OrderExceptionInfo.DataBean dataInfo) {
            super.onItemViewClick(dataInfo);
        }
    }
}
