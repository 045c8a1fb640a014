/*
 * Draws a divider under rows of a vertical RecyclerView. The Builder collects the resource, height
 * and last-row flag, and the constructor resolves the drawable and a final height. getItemOffsets
 * reserves mHeight pixels below each row that has a divider. onDraw then paints the drawable in
 * that gap across the list width minus padding. Both use hasDivider, so the reserved space and the
 * drawing always match.
 */
package com.garvevo.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A divider under each row of a vertical list, drawn with a drawable or colour resource. Its
 * height is the one set, else the drawable's own height, else 1 pixel.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final int mHeight;
    private final boolean mDrawLastDiver;

    private DividerItemDecoration(Builder builder) {
        mDivider = ContextCompat.getDrawable(builder.context, builder.drawableRes);
        int height = builder.diverHeight;
        // A height of 0 or less means none was set. A colour resource becomes a drawable with no
        // intrinsic height, so it falls back to 1 pixel unless a height is given.
        if (height <= 0) {
            height = mDivider != null && mDivider.getIntrinsicHeight() > 0 ? mDivider.getIntrinsicHeight() : 1;
        }
        mHeight = height;
        mDrawLastDiver = builder.drawLastDiver;
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        // Views being removed, or not yet bound, have no adapter position and get neither space
        // nor a divider.
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // Example: with 5 items and drawLastDiver false, positions 0 to 3 get a divider and
        // position 4 does not.
        return mDrawLastDiver || position < count - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, hasDivider(view, parent) ? mHeight : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts below the child's bottom margin, where the offset from
            // getItemOffsets begins.
            int top = child.getBottom() + params.bottomMargin;
            mDivider.setBounds(left, top, right, top + mHeight);
            mDivider.draw(c);
        }
    }

    public static class Builder {
        private final Context context;
        private int drawableRes;
        private int diverHeight;
        /**
         * Defaults to true, so the last row gets a divider unless this is turned off.
         */
        private boolean drawLastDiver = true;

        public Builder(Context context) {
            this.context = context;
        }

        /** A drawable or colour resource. */
        public Builder setDrawable(int drawableRes) {
            this.drawableRes = drawableRes;
            return this;
        }

        /** The height in pixels. */
        public Builder setDiverHeight(int diverHeight) {
            this.diverHeight = diverHeight;
            return this;
        }

        public Builder setDrawLastDiver(boolean drawLastDiver) {
            this.drawLastDiver = drawLastDiver;
            return this;
        }

        public DividerItemDecoration build() {
            return new DividerItemDecoration(this);
        }
    }
}
