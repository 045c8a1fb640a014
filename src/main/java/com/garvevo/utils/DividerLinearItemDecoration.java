/*
 * Supplies three ready-made DividerItemDecoration setups, each built through
 * DividerItemDecoration.Builder with setDrawLastDiver(false).
 */
package com.garvevo.utils;

import android.content.Context;

import com.garvevo.R;

public class DividerLinearItemDecoration {
    /**
     * Uses the shape_layout_divider drawable and sets no height.
     */
    public static DividerItemDecoration getDividerItemDecoration(Context mContext){
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration.Builder(mContext)
                .setDrawable(R.drawable.shape_layout_divider)
                .setDrawLastDiver(false)
                .build();
        return dividerItemDecoration;
    }

    /**
     * Uses colorF7F7F7 as the drawable, with a height of UIUtils.dip2px(mContext, 15).
     */
    public static DividerItemDecoration getDividerItemDecorationHeight15(Context mContext){
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration.Builder(mContext)
                .setDrawable(R.color.colorF7F7F7)
                .setDiverHeight(UIUtils.dip2px(mContext,15))
                .setDrawLastDiver(false)
                .build();
        return dividerItemDecoration;
    }

    /**
     * Same setup with white and UIUtils.dip2px(mContext, 10).
     */
    public static DividerItemDecoration getDividerItemDecorationHeight10(Context mContext){
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration.Builder(mContext)
                .setDrawable(R.color.white)
                .setDiverHeight(UIUtils.dip2px(mContext,10))
                .setDrawLastDiver(false)
                .build();
        return dividerItemDecoration;
    }
}
