/*
 * Binds one driver row in the shipper's driver list: avatar, name, vehicle chips hidden when
 * empty, time, a dial button, and links to driver details. Taps on the avatar and on the info
 * block both open HomeDriverDetailsActivity for the row's driver_id. A nonzero viewType set
 * through setViewType makes the send button invisible.
 */
package com.bt.smart.cargo_owner.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.config.ali.oss.CosService;
import com.bt.smart.cargo_owner.messageInfo.GoodsDriverInfo;
import com.bt.smart.cargo_owner.module.home.HomeDriverDetailsActivity;
import com.bt.smart.cargo_owner.utils.GlideLoaderUtil;
import com.bt.smart.cargo_owner.utils.StringUtils;
import com.bt.smart.cargo_owner.widget.ComViewHolder;
import com.bt.smart.cargo_owner.widget.CommonAdapter;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 货主端司机列表
 **/
public class GoodsDriverAdapter extends CommonAdapter<GoodsDriverInfo.DriverBean> {
    /**
     * Any value other than 0 makes tv_send invisible on each row bound afterwards.
     */
    private int viewType;

    public GoodsDriverAdapter(Context context, List<GoodsDriverInfo.DriverBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    private void setText(ComViewHolder holder, int viewid, String content) {
        TextView textView = (TextView) holder.getView(viewid);
        textView.setText(content);
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public void convert(ComViewHolder holder, GoodsDriverInfo.DriverBean item) {
        // The photo key is resolved to a full URL through CosService before the avatar is loaded.
        GlideLoaderUtil.showHeadImg(mContext, new CosService(mContext).getPicUrl(item.getFphoto()), (ImageView) holder.getView(R.id.img_driver_head));
        //司机真实姓名
        setText(holder, R.id.tv_name, item.getFname());
        TextView tv_chepai = (TextView) holder.getView(R.id.tv_chepai);
        // An empty plate, length or type hides its chip with GONE, so it takes no space in the
        // row.
        tv_chepai.setText(item.getFcarno());
        if (!StringUtils.isEmpty(item.getFcarno())) {
            tv_chepai.setVisibility(View.VISIBLE);
        } else {
            tv_chepai.setVisibility(View.GONE);
        }
        TextView tv_length = (TextView) holder.getView(R.id.tv_length);
        tv_length.setText(item.getFcarlength());
        if (!StringUtils.isEmpty(item.getFcarlength())) {
            tv_length.setVisibility(View.VISIBLE);
        } else {
            tv_length.setVisibility(View.GONE);
        }
        TextView tv_type = (TextView) holder.getView(R.id.tv_type);
        tv_type.setText(item.getFcartype());
        if (!StringUtils.isEmpty(item.getFcartype())) {
            tv_type.setVisibility(View.VISIBLE);
        } else {
            tv_type.setVisibility(View.GONE);
        }
        setText(holder, R.id.tv_phone_time, item.getFaddtime());
        LinearLayout ll_item_zd_cy_diver_info = (LinearLayout) holder.getView(R.id.ll_item_zd_cy_diver_info);
        RoundedImageView img_driver_head = (RoundedImageView) holder.getView(R.id.img_driver_head);
        ImageView iv_call_phone = (ImageView) holder.getView(R.id.iv_call_phone);
        iv_call_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL fills in the number without placing the call, so no call permission
                // is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getFmobile()));
                mContext.startActivity(intent);
            }
        });
        if (viewType != 0) {
            // INVISIBLE rather than GONE keeps the button's space, so the row layout stays the
            // same.
            holder.getView(R.id.tv_send).setVisibility(View.INVISIBLE);
        }
        img_driver_head.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Both listeners open the same details screen, so a tap on the avatar and a tap on
                // the info block act alike.
                Intent intent = new Intent(mContext, HomeDriverDetailsActivity.class);
                intent.putExtra("driverId", "" + item.getDriver_id());//司机主键id
                mContext.startActivity(intent);
            }
        });
        ll_item_zd_cy_diver_info.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                Intent intent = new Intent(mContext, HomeDriverDetailsActivity.class);
                intent.putExtra("driverId", "" + item.getDriver_id());//司机主键id
                mContext.startActivity(intent);
            }
        });
    }
}
