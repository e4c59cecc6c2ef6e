/*
 * Full-screen image viewer: a launcher packs the URL list, start position and thumbnail size into
 * an Intent, and initView rebuilds the pages from it. Each page is an ImageView created on demand
 * and filled by Glide, and tapping any image closes the screen. A row of dots, one per image, and
 * a current/total counter follow the selected page through select, which runs on each page change
 * and once at start.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.utils.StringUtils;
import com.bt.smart.cargo_owner.widget.FxScaleBUGViewPager;
import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 大图浏览：左右滑动查看图片，显示“当前/总数”和圆点，点击图片关闭。
 */
public class ImagePagerActivity extends BaseActivity {
    /**
     * Extra keys shared by the launcher and initView; changing one side alone breaks the hand-off.
     */
    private static final String INTENT_IMGURLS = "imgurls";
    private static final String INTENT_POSITION = "position";
    private static final String INTENT_IMAGESIZE = "imagesize";

    FxScaleBUGViewPager viewPager;
    LinearLayout guideGroup;
    TextView tv_selectwhere;
    TextView tv_sum;

    /** 点击的缩略图尺寸 */
    public static class ImageSize implements Serializable {
        private final int width;
        private final int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /** 可从 Application 的 Context 启动 */
    public static void startImagePagerActivity(Context context, List<String> imgUrls, int position, ImageSize imageSize) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        // Copied into an ArrayList because putStringArrayListExtra only takes that type; a null
        // imgUrls throws here.
        intent.putStringArrayListExtra(INTENT_IMGURLS, new ArrayList<>(imgUrls));
        intent.putExtra(INTENT_POSITION, position);
        intent.putExtra(INTENT_IMAGESIZE, imageSize);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getResViewId() {
        return R.layout.act_image_pager;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        final List<String> urls = getIntent().getStringArrayListExtra(INTENT_IMGURLS);
        // With no URLs there is nothing to page, so the screen closes before any view setup.
        if (urls == null || urls.isEmpty()) {
            finish();
            return;
        }
        // Clamps the requested index into range: with 3 URLs, 5 becomes 2 and -1 becomes 0.
        int position = Math.max(0, Math.min(getIntent().getIntExtra(INTENT_POSITION, 0), urls.size() - 1));
        tv_sum.setText("/" + urls.size());
        // Dots are 7dp squares with half a dot of margin on each side, so adjacent dots sit one
        // dot apart.
        int dot = StringUtils.dip2px(this, 7);
        for (int i = 0; i < urls.size(); i++) {
            View view = new View(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dot, dot);
            lp.setMargins(dot / 2, 0, dot / 2, 0);
            guideGroup.addView(view, lp);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Holds because instantiateItem returns the ImageView itself as the page key.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ImagePagerActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> finish());
                Glide.with(ImagePagerActivity.this).load(urls.get(position)).into(imageView);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages the pager discards are removed so only nearby images stay in the
                // container.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // select is also called directly, since setCurrentItem fires no page-selected callback
        // when the target is already the current page, e.g. position 0.
        viewPager.setCurrentItem(position);
        select(position);
    }

    private void select(int position) {
        // Shows a 1-based index: position 0 reads 1, which beside the total text gives 1/3 for
        // three images.
        tv_selectwhere.setText(String.valueOf(position + 1));
        for (int i = 0; i < guideGroup.getChildCount(); i++) {
            // The selected dot turns opaque white and all others grey.
            guideGroup.getChildAt(i).setBackgroundColor(i == position ? 0xffffffff : 0xff777777);
        }
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void stopLoading() {
    }
}
