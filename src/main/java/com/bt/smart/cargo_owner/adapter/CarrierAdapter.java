/*
 * Fills each carrier row with name, mobile and a head photo loaded by GlideLoaderUtil from a URL
 * built on NetConfig.IMG_HEAD.
 */
package com.bt.smart.cargo_owner.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.messageInfo.CarrierInfo;
import com.bt.smart.cargo_owner.utils.GlideLoaderUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CarrierAdapter extends BaseQuickAdapter<CarrierInfo.DataBean, BaseViewHolder> {

    /**
     * Context given to the constructor and used for image loading.
     */
    private Context mContext;

    public CarrierAdapter(int layoutResId, Context context, List<CarrierInfo.DataBean> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarrierInfo.DataBean item) {

        helper.setText(R.id.tv_name_carrier, item.getFname());
        helper.setText(R.id.tv_mobile_carrier, item.getFmobile());
        ImageView img = helper.getView(R.id.img_headpic);

        // The photo path is appended to the IMG_HEAD prefix; the default head icon is passed for
        // both image fallback arguments.
        GlideLoaderUtil.showImgWithIcon(mContext, NetConfig.IMG_HEAD + item.getFphoto(), R.mipmap.ic_default_head, R.mipmap.ic_default_head, img);


    }

}
