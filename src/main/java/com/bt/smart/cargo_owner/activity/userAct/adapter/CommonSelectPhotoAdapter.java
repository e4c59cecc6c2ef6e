/*
 * Shows the chosen photo Uris in a list whose last entry is always drawn as an "add photo" tile,
 * so the backing list holds one trailing entry beyond the real photos. Tapping that tile posts the
 * string "selectPhoto" on the default EventBus, or shows a toast once the cap is reached. Tapping
 * a photo opens ImagePagerActivity on the photo entries, and the delete icon removes that entry
 * and rebinds the rows after it.
 */
package com.bt.smart.cargo_owner.activity.userAct.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BaseRecycleNewAdapter;
import com.bt.smart.cargo_owner.module.mine.ImagePagerActivity;
import com.bt.smart.cargo_owner.utils.glide.GlideUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommonSelectPhotoAdapter extends BaseRecycleNewAdapter<Uri> {


    /**
     * Cap on real photos, 5 unless the three-argument constructor sets it; the list is full when
     * the item count equals this plus the trailing tile.
     */
    private int defultPhotoNums=5;

    public CommonSelectPhotoAdapter(int layoutResId, List<Uri> data) {
        super(layoutResId, data);
    }

    public CommonSelectPhotoAdapter(int layoutResId, List<Uri> data, int defultPhotoNums) {
        super(layoutResId, data);
        this.defultPhotoNums = defultPhotoNums;
    }

    @Override
    protected void convert(BaseViewHolder holder, Uri uri) {
        final ImageView imgPhoto = holder.getView(R.id.img_photo);
        final ImageView imgDelete = holder.getView(R.id.img_delect);
        //如果是“添加照片”
        if (holder.getLayoutPosition() == getItemCount() - 1) {
            // The last position is the add tile whatever its Uri holds, so an empty URL is loaded
            // and the camera icon given here is what appears.
            GlideUtils.loadImage(mContext, "", imgPhoto, R.color.color_primary_f5, R.mipmap.ic_feedback_camera);
            imgDelete.setVisibility(View.GONE);
            imgPhoto.setOnClickListener(view -> {
                // With the default cap of 5, six items means five photos plus the tile, so the
                // toast is shown instead of the event.
                if (getItemCount() == defultPhotoNums + 1) {
                    ((BaseActivity) mContext).showToast("您已选择" + defultPhotoNums + "张图片");
                } else {
                    //通知选取图片
                    EventBus.getDefault().post("selectPhoto");
                }
            });
        } else {
            //显示添加的图片
            GlideUtils.loadImage(mContext, uri, imgPhoto);
            imgDelete.setVisibility(View.VISIBLE);

            imgPhoto.setOnClickListener(view -> {
                //点击查看大图
                List<String> urls=new ArrayList<>();
                // Every entry's Uri string is collected, the tile's included, so it is dropped
                // next.
                for (int i = 0; i < mData.size() ; i++) {
                    urls.add(mData.get(i).toString());
                }
                // The last index is the add tile; removing it leaves only the photos, and since
                // the tile is last, each photo's position still matches its index in urls.
                urls.remove(mData.size()-1);
                ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                ImagePagerActivity.startImagePagerActivity(MyApplication.AppContext, urls, holder.getPosition(), imageSize);
            });
            //“删除图片”的点击事件
            imgDelete.setOnClickListener(v -> {
                //移除图片
                mData.remove(holder.getLayoutPosition());
                // Positions are read when the click happens rather than captured at bind time, so
                // the removal uses the row's current place.
                notifyItemRemoved(holder.getLayoutPosition());
                // Rebinds every row from the removed position to the end, the add tile included,
                // so their click handlers see updated positions.
                notifyItemRangeChanged(holder.getLayoutPosition(), getItemCount() - holder.getLayoutPosition());
            });

        }
    }











}
