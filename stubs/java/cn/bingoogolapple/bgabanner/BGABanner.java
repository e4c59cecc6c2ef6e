// Stand-in for BGABanner 2.x: a ViewPager of local images; the enter view shows on the last page and calls the GuideDelegate.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class BGABanner extends RelativeLayout {
    private final ViewPager viewPager;
    private int[] resIds = new int[0];
    private View enterView;
    private View skipView;

    public interface GuideDelegate {
        void onClickEnterOrSkip();
    }

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        // This stub builds only a plain ViewPager. It reads none of the banner attributes from
        // attrs and adds no page indicator or auto-play, unlike BGABanner, which sets these up
        // from its own styleable attributes.
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateGuideViews();
            }
        });
    }

    /** 进入/跳过按钮在所在界面中按 id 查找（0 表示没有） */
    public void setEnterSkipViewIdAndDelegate(int enterResId, int skipResId, GuideDelegate delegate) {
        View root = getRootView();
        enterView = enterResId != 0 ? root.findViewById(enterResId) : null;
        skipView = skipResId != 0 ? root.findViewById(skipResId) : null;
        OnClickListener click = v -> {
            if (delegate != null) {
                delegate.onClickEnterOrSkip();
            }
        };
        if (enterView != null) {
            enterView.setOnClickListener(click);
        }
        if (skipView != null) {
            skipView.setOnClickListener(click);
        }
        updateGuideViews();
    }

    private void updateGuideViews() {
        boolean last = viewPager.getCurrentItem() >= resIds.length - 1;
        if (enterView != null) {
            enterView.setVisibility(last ? VISIBLE : GONE);
        }
        if (skipView != null) {
            skipView.setVisibility(last ? GONE : VISIBLE);
        }
    }

    public void setData(final BGALocalImageSize size, final ImageView.ScaleType scaleType, int... drawableResIds) {
        resIds = drawableResIds;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return resIds.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView iv = new ImageView(getContext());
                iv.setScaleType(scaleType);
                android.graphics.Bitmap bitmap = decode(resIds[position], size);
                if (bitmap != null) {
                    iv.setImageBitmap(bitmap);
                } else {
                    iv.setImageResource(resIds[position]);
                }
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        updateGuideViews();
    }

    // 按 maxWidth/maxHeight 缩小采样解码本地图片
    private android.graphics.Bitmap decode(int resId, BGALocalImageSize size) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), resId, opts);
        opts.inSampleSize = 1;
        if (size != null) {
            while (opts.outWidth / (opts.inSampleSize * 2) >= size.maxWidth
                    || opts.outHeight / (opts.inSampleSize * 2) >= size.maxHeight) {
                opts.inSampleSize *= 2;
            }
        }
        opts.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(getResources(), resId, opts);
    }
}
