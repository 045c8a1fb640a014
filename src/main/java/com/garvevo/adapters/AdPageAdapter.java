package com.garvevo.adapters;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * ViewPager adapter whose pages are the given views. With removeAll on (the default),
 * notifyDataSetChanged puts every page up again from the list; with it off, the pages shown stay.
 */
public class AdPageAdapter extends PagerAdapter {
    private List<View> mViews;
    private boolean mRemoveAll = true;

    public AdPageAdapter(List<View> views) {
        this.mViews = views;
    }

    public void setRemoveAll(boolean removeAll) {
        this.mRemoveAll = removeAll;
    }

    @Override
    public int getCount() {
        return mViews == null ? 0 : mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return mRemoveAll ? POSITION_NONE : POSITION_UNCHANGED;
    }
}
