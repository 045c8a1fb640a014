/*
 * Reads the image list and start page from the intent extras and shows them in a ViewPager whose
 * inner adapter builds one ImageView per page. The adapter and the index label both read mImages,
 * which onCreate sets once before the adapter is attached. A page-change listener keeps the
 * "n/total" label in step with the page shown.
 */
package com.garvevo.utils.preview;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvevo.R;
import com.garvevo.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the images passed in "images" (an ArrayList of ImageInfo) one a page, starting at page
 * "item", with "n/total" below. A tap on an image closes the screen.
 */
public class ImageViewPreviewActivity extends AppCompatActivity {

    /**
     * Starts as an empty list, so a missing or non-list "images" extra gives zero pages instead of
     * a null list.
     */
    private List<ImageInfo> mImages = new ArrayList<>();
    private TextView mIndex;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        Bundle extras = getIntent().getExtras();
        int item = 0;
        if (extras != null) {
            Object images = extras.getSerializable("images");
            // Anything other than a List under "images" is ignored and the empty list stays.
            if (images instanceof List) {
                mImages = (List<ImageInfo>) images;
            }
            item = extras.getInt("item", 0);
        }
        mIndex = (TextView) findViewById(R.id.imagepreview_tv_index);
        ViewPager pager = (ViewPager) findViewById(R.id.imagepreview_vp_images);
        pager.setAdapter(new ImagePagerAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // An out-of-range start page falls back to the first, e.g. item 5 with 3 images becomes 0;
        // with no images it is also 0.
        if (item < 0 || item >= mImages.size()) {
            item = 0;
        }
        // false jumps straight to the page without the scroll animation.
        pager.setCurrentItem(item, false);
        // The label is set here directly because the listener is not called for a page that is
        // already current, such as page 0.
        showIndex(item);
    }

    private void showIndex(int position) {
        // Positions count from 0 but are shown from 1, e.g. position 0 of 3 images reads "1/3"; an
        // empty list leaves the label blank.
        mIndex.setText(mImages.isEmpty() ? "" : (position + 1) + "/" + mImages.size());
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its ImageView itself, so the two are matched by identity.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(ImageViewPreviewActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // true puts the server address in front of the stored path; the default image is shown
            // while loading and if loading fails.
            GlideUtils.loadUnCropImage(ImageViewPreviewActivity.this, mImages.get(position).getThumbnailUrl(),
                    true, imageView, R.drawable.commo_defaultimg);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // The view is added to the pager before it is returned, and destroyItem removes the
            // same view.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
