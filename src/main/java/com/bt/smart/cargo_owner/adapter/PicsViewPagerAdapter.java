/*
 * Pages through a list of picture URLs, one zoomable PhotoView per page loaded through
 * GlideLoaderUtil. Each page is inflated when the pager asks for it, added to the container and
 * returned as its own key, then removed again when the pager drops it.
 */
package com.bt.smart.cargo_owner.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.utils.GlideLoaderUtil;
import com.bt.smart.cargo_owner.viewmodel.zoom_pic_view.PhotoView;

import java.util.List;

public class PicsViewPagerAdapter extends PagerAdapter {
    private List<String> mArrayList;
    private Context context;

    public PicsViewPagerAdapter(Context context, List<String> list) {
        this.context = context;
        this.mArrayList = list;
    }

    @Override
    public int getCount() {
        return mArrayList == null ? 0 : mArrayList.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the page view itself as the key object, so a page matches only
        // when it is that same view.
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //设置控件的长和宽
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        //引入要添加的界面布局
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_zoom_pic, null);
        view.setLayoutParams(layoutParams);
        TextView tvTime = view.findViewById(R.id.tv_time);
        PhotoView photoView = view.findViewById(R.id.zpview);
        GlideLoaderUtil.showImageView(context, mArrayList.get(position), photoView);
        tvTime.setText("2017/08/08");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // The adapter must add the view to the container itself; the pager only keeps the returned
        // object.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the page view, so the cast holds and this removal undoes the addView
        // from instantiateItem.
        container.removeView((View) object);
    }
}
