/*
 * Grid of files being uploaded or downloaded, built on BaseQuickAdapter. Position 0 is kept as an
 * add button showing icon_upload. Every other position shows one UpLoadDataInfo with its file
 * name, a progress bar, status text derived from getUpProgress and getStateType, and a thumbnail
 * chosen by getFileType. Picture taps go to OnDiyListener, except that the add button shows a
 * toast instead once maxNum files sit beside it. The delete handler removes the entry from the
 * list and reports the new size.
 */
package com.bt.smart.cargo_owner.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.config.ali.oss.UpLoadDataInfo;
import com.bt.smart.cargo_owner.utils.GlideLoaderUtil;
import com.bt.smart.cargo_owner.utils.ToastUtils;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecyUpDataAdapter extends BaseQuickAdapter<UpLoadDataInfo, BaseViewHolder> {
    /**
     * Counts files only, not the entry at position 0.
     */
    private int maxNum = 10;//最多可选取几个数据
    private Context mContext;
    /**
     * Kept so the click handlers can count entries and remove them.
     */
    private List<UpLoadDataInfo> data;
    private RecyUpDataAdapter.OnDiyListener onInnerListener;

    public RecyUpDataAdapter(int layoutResId, Context mContext, List<UpLoadDataInfo> data) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.data = data;
    }

    /**
     * The limit is read when the add button is tapped, so a new value applies to the next tap
     * without rebinding.
     */
    public void setSelectMax(int max) {
        this.maxNum = max;
    }

    public void setOnInnerListener(OnDiyListener onInnerListener) {
        this.onInnerListener = onInnerListener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, UpLoadDataInfo item) {
        // Position 0 always draws the add button, so the fields of the list's first entry are not
        // shown.
        if (helper.getPosition() == 0) {
            //第一个
            helper.getView(R.id.img_del).setVisibility(View.GONE);
            helper.getView(R.id.prog_uping).setVisibility(View.GONE);
            helper.getView(R.id.tv_proing).setVisibility(View.GONE);
            helper.getView(R.id.tv_file).setVisibility(View.GONE);
            GlideLoaderUtil.showImageView(mContext, R.drawable.icon_upload, (ImageView) helper.getView(R.id.img_pic));
        } else {
            //正常数据 图片或文件
            helper.getView(R.id.img_del).setVisibility(View.GONE);
            helper.getView(R.id.tv_file).setVisibility(View.VISIBLE);

            // getUpProgress decides the state: 0 hides the bar and the text, 1 to 99 is in
            // progress, 100 is finished, and any other value, such as -1 or 150, shows only the
            // failure text.
            ProgressBar pb = (ProgressBar) helper.getView(R.id.prog_uping);
            if (item.getUpProgress() == 0) {
                helper.getView(R.id.prog_uping).setVisibility(View.GONE);
                helper.getView(R.id.tv_proing).setVisibility(View.GONE);

            } else if (item.getUpProgress() > 0 && item.getUpProgress() < 100) {
                //上传中
                helper.getView(R.id.prog_uping).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_proing).setVisibility(View.VISIBLE);
                pb.setProgress(item.getUpProgress());
                // getStateType 0 selects the upload wording; any other value selects the download
                // wording, so 45 with type 1 shows the bar at 45 and the downloading text.
                if (item.getStateType() == 0)
                    helper.setText(R.id.tv_proing, "正在上传");
                else
                    helper.setText(R.id.tv_proing, "正在下载");

            } else if (item.getUpProgress() == 100) {
                //上传成功
                helper.getView(R.id.prog_uping).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_proing).setVisibility(View.VISIBLE);
                pb.setProgress(item.getUpProgress());
                if (item.getStateType() == 0)
                    helper.setText(R.id.tv_proing, "上传成功");
                else
                    helper.setText(R.id.tv_proing, "下载成功");

            } else {
                //上传失败
                helper.getView(R.id.prog_uping).setVisibility(View.GONE);
                helper.getView(R.id.tv_proing).setVisibility(View.VISIBLE);
                if (item.getStateType() == 0)
                    helper.setText(R.id.tv_proing, "上传失败");
                else
                    helper.setText(R.id.tv_proing, "下载失败");
            }


            // File type 0 is an image: getUpUrl is shown when it is set, with a fallback to
            // getLocalPath when it is null or empty. Types 1, 2 and 3 get the word, excel and pdf
            // icons, and any other type gets the generic file icon.
            if (item.getFileType() == 0) {
                if (item.getUpUrl() == null || "".equals(item.getUpUrl())) {
                    GlideLoaderUtil.showImageView(mContext, item.getLocalPath(), (ImageView) helper.getView(R.id.img_pic));
                } else {
                    GlideLoaderUtil.showImageView(mContext, item.getUpUrl(), (ImageView) helper.getView(R.id.img_pic));
                }

            } else if (1 == item.getFileType()) {
                GlideLoaderUtil.showImageView(mContext, R.drawable.icon_word, (ImageView) helper.getView(R.id.img_pic));
            } else if (2 == item.getFileType()) {
                GlideLoaderUtil.showImageView(mContext, R.drawable.icon_excel, (ImageView) helper.getView(R.id.img_pic));
            } else if (3 == item.getFileType()) {
                GlideLoaderUtil.showImageView(mContext, R.drawable.icon_pdf, (ImageView) helper.getView(R.id.img_pic));
            } else {
                GlideLoaderUtil.showImageView(mContext, R.drawable.icon_file, (ImageView) helper.getView(R.id.img_pic));
            }
            helper.setText(R.id.tv_file, item.getFileName());
            helper.getView(R.id.tv_file).setFocusable(true);
        }
        // A new listener is attached on every bind, so recycled views never call an old item's
        // handler, and the position is read at tap time.
        helper.getView(R.id.img_pic).setOnClickListener(view -> {

            // Example: with maxNum 10, a list of 11 entries holds 10 files plus the add slot, and
            // 11 - 1 >= 10 shows the toast; with 10 entries, 9 < 10 lets the tap through.
            if (helper.getPosition() == 0 && data.size() - 1 >= maxNum) {
                ToastUtils.showToast("最多可上传" + maxNum + "个文件！");
                return;
            }
            if (onInnerListener != null)
                onInnerListener.onClick(R.id.img_pic, helper.getPosition());
        });

        helper.getView(R.id.img_del).setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {

                // The entry is removed at the holder's current position, then every row is rebound
                // so the positions shift down.
                data.remove(helper.getPosition());
                notifyDataSetChanged();
                if (onDeleteClickListening != null) {
                    // The size passed on includes the entry at position 0: deleting one of 3 files
                    // from a list of 4 reports 3.
                    onDeleteClickListening.OnDeleteClick(view, data.size());
                }
            }
        });
    }


    /**
     * id is always R.id.img_pic here, and p is the tapped position, with 0 meaning the add button.
     */
    public interface OnDiyListener {
        void onClick(int id, int p);
    }

    private OnDeleteClickListening onDeleteClickListening;

    public void setOnDeleteClickListening(OnDeleteClickListening onDeleteClickListening) {
        this.onDeleteClickListening = onDeleteClickListening;
    }

    public interface OnDeleteClickListening {
        /**
         * size is the list length after the removal, counting the add slot.
         */
        void OnDeleteClick(View view, int size);
    }
}
