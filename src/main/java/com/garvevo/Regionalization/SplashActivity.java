/*
 * Shows four full-screen welcome images in a ViewPager with a row of indicator dots. A start
 * button appears only on the last page and opens MainActivity in place of this screen. The
 * activity also asks the server for the data version and, on a successful non-empty reply, caches
 * the returned list in memory and on disk. afterCreate builds the image views, then the adapter,
 * then the dots, so pages and dots share the index range of images.
 */
package com.garvevo.Regionalization;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garvevo.MyApplication;
import com.garvevo.R;
import com.garvevo.base.BaseActivity;
import com.garvevo.config.CommonConfig;
import com.garvevo.utils.ActivityHelper;
import com.garvevo.utils.SerializeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * The order of this array is the page order. Its length also sets the dot count and which page
     * counts as last.
     */
    private final  int[] images = {R.drawable.welcome_one, R.drawable.welcome_two, R.drawable.welcome_three, R.drawable.welcome_four};
    /**
     * The list is built once in afterCreate and reused by the adapter, so pages are added to and
     * removed from the pager but never recreated.
     */
    private List<ImageView> imageList;
    private int position = 0;
    private LinearLayout m_point;
    private TextView m_textView;

    @Override
    protected int getLayoutId() {
        return R.layout.splash_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        imageList = new ArrayList<ImageView>();
        for (int i : images) {
            ImageView imageView = new ImageView(this);
            imageView.setBackgroundResource(i);
            imageList.add(imageView);
        }
        viewPager.setAdapter(new PageAdapter());

        /*
         * 页面监听
         */
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                monitorPoint(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        m_point = (LinearLayout) findViewById(R.id.welcome_ll_indicator);
        m_textView = (TextView) findViewById(R.id.welcome_tv_start);
        AddPoint();

        // Finishing the splash means back from MainActivity does not return here.
        m_textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityHelper.toNextActivity(SplashActivity.this, MainActivity.class);
                SplashActivity.this.finish();
            }
        });
        UpdateDataVersion();
    }
    private class PageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = imageList.get(position);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == 4) {
                    }
                }
            });
            // The same ImageView is re-added whenever its page is instantiated again. This relies
            // on destroyItem having removed it from the container first.
            container.addView(view);
            return imageList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
    /**
     * One dot is added per image, with no left margin on the first and a 10px gap before each of
     * the rest. Dot 0 starts selected because the pager opens on page 0, and m_point must already
     * be looked up.
     */
    private void AddPoint() {
        for (int i = 0; i < images.length; i++) {
            LinearLayout.LayoutParams pointParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i < 1) {
                pointParams.setMargins(0, 0, 0, 0);
            } else {
                pointParams.setMargins(10, 0, 0, 0);
            }
            ImageView iv = new ImageView(this);
            iv.setLayoutParams(pointParams);
            iv.setBackgroundResource(R.drawable.welcome_unchoosepoint);
            m_point.addView(iv);
        }
        m_point.getChildAt(0).setBackgroundResource(R.drawable.welcome_choosepoint);
    }
    /**
     * Only the dot at position is marked chosen and all others are reset. With four images, the
     * start text shows only at position 3.
     */
    private void monitorPoint(int position) {
        for (int i = 0; i < images.length; i++) {
            if (i == position) {
                m_point.getChildAt(position).setBackgroundResource(R.drawable.welcome_choosepoint);
            } else {
                m_point.getChildAt(i).setBackgroundResource(R.drawable.welcome_unchoosepoint);
            }
        }
        if (position == images.length - 1) {
            m_textView.setVisibility(View.VISIBLE);
        } else {
            m_textView.setVisibility(View.GONE);
        }
    }
    /**
     * This requests versionService.getDataVersion through getData. Only a reply whose "result"
     * reads "success" and whose "list" is a non-empty array updates CommonConfig.cacheData, saves
     * its JSON text to cachedata.obj under m_fileDir and clears the news and ad cache flags.
     * Unparsable replies leave the object null, and they and network errors change nothing.
     */
    public void UpdateDataVersion() {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("service", "versionService");
        param.put("method", "getDataVersion");
        getData(param, new onNetworkListener() {
            @Override
            public void onSuccess(String result) {
                JSONObject getDataVersionResult = null;
                try {
                    getDataVersionResult = new JSONObject(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(getDataVersionResult!=null&&getDataVersionResult.opt("result")!=null&&(""+getDataVersionResult.opt("result")).equals("success")){
                    JSONArray getDataVersionList = (JSONArray)getDataVersionResult.opt("list");
                    if(getDataVersionList!=null &&getDataVersionList.length()>0){
                        CommonConfig.cacheData = getDataVersionList;
                        SerializeUtil.saveObject(CommonConfig.cacheData.toString(),m_fileDir+"cachedata.obj");
                        MyApplication.isNewsNeedCache = false;
                        MyApplication.isAdNeedCache = false;
                    }
                }
            }

            @Override
            public void onError(Throwable ex) {

            }
        });
    }
}
