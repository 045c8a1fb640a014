// Stand-in for banner 1.4 (com.youth.banner.Banner), which no registry serves.
// A ViewPager of the images, each put in place by the ImageLoader; it turns to the next page every
// delay while auto play runs, and a tap on a page is reported to the OnBannerListener.
package com.youth.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private final ViewPager mPager;
    private final List<ImageView> mPages = new ArrayList<ImageView>();
    private List<?> mImages = new ArrayList<Object>();
    private ImageLoader mImageLoader;
    private OnBannerListener mListener;
    private int mDelayTime = 2000;
    private boolean mPlaying;

    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            if (mPlaying && mPages.size() > 1) {
                // The turn wraps from the last page back to the first through the modulo, unlike
                // banner 1.4, which adds extra pages so the loop runs on seamlessly.
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mPages.size());
                postDelayed(this, mDelayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setImages(List<?> imageUrls) {
        mImages = imageUrls == null ? new ArrayList<Object>() : imageUrls;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    /** The stand-in shows no indicator. */
    public Banner setBannerStyle(int bannerStyle) {
        return this;
    }

    /**
     * The gravity is ignored here; banner 1.4 uses it to place the indicator.
     */
    public Banner setIndicatorGravity(int type) {
        return this;
    }

    public Banner start() {
        stopAutoPlay();
        mPages.clear();
        for (int i = 0; i < mImages.size(); i++) {
            final int position = i;
            ImageView page = mImageLoader == null ? new ImageView(getContext())
                    : mImageLoader.createImageView(getContext());
            if (mImageLoader != null) {
                mImageLoader.displayImage(getContext(), mImages.get(i), page);
            }
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.OnBannerClick(position);
                    }
                }
            });
            mPages.add(page);
        }
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = mPages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        removeCallbacks(mTurn);
        mPlaying = true;
        postDelayed(mTurn, mDelayTime);
    }

    public void stopAutoPlay() {
        mPlaying = false;
        removeCallbacks(mTurn);
    }
}
