/*
 * Sectioned picture list built on BaseSectionQuickAdapter. Header entries show their header text,
 * and content entries carry either a status code or an image location in t. Code "1" shows a
 * notice that no picture needs uploading, and code "2" shows that the picture was not uploaded.
 * Any other value is passed to GlideLoaderUtil and loaded into img_pic. Taps on the picture go to
 * the listener set with setDiyClickListener.
 */
package com.bt.smart.cargo_owner.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.messageInfo.MyAllPicSection;
import com.bt.smart.cargo_owner.utils.GlideLoaderUtil;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecyPicsAdapter extends BaseSectionQuickAdapter<MyAllPicSection, BaseViewHolder> {

    private Activity mContext;

    public RecyPicsAdapter(int layoutResId, int sectionHeadResId, Activity mContext, List<MyAllPicSection> list) {
        super(layoutResId, sectionHeadResId, list);
        this.mContext = mContext;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MyAllPicSection item) {
        // The library calls this for entries it treats as section headers; the header text is
        // shown as is.
        helper.setText(R.id.tv_head, item.header);
    }

    /**
     * Must be set before a picture can be tapped, because the click handler calls it directly.
     */
    private OnDiyClickListener clickListener;

    public interface OnDiyClickListener {
        void onSlefClick(int position);
    }


    @Override
    protected void convert(BaseViewHolder helper, MyAllPicSection item) {
        // Each branch sets the visibility of both views, because a recycled holder keeps whatever
        // state its previous item left.
        if ("1".equals(item.t)) {
            helper.getView(R.id.img_pic).setVisibility(View.GONE);
            helper.getView(R.id.tv_noPic).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_noPic, "无需上传图片");

        } else if ("2".equals(item.t)) {
            helper.getView(R.id.img_pic).setVisibility(View.GONE);
            helper.getView(R.id.tv_noPic).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_noPic, "图片未上传");
        } else {
            helper.getView(R.id.tv_noPic).setVisibility(View.GONE);
            helper.getView(R.id.img_pic).setVisibility(View.VISIBLE);
            GlideLoaderUtil.showImageView(mContext, item.t, (ImageView) helper.getView(R.id.img_pic));
        }

        // The position is read when the tap happens, not when the row is bound. It is the holder's
        // position in the whole list, header rows included.
        helper.getView(R.id.img_pic).setOnClickListener(view -> clickListener.onSlefClick(helper.getPosition()));

    }


    /**
     * Replaces any earlier listener; rows bound afterwards call the new one.
     */
    public void setDiyClickListener(OnDiyClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
