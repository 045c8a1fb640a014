/*
 * Passes each scroll position change from onScrollChanged to a single optional listener, after the
 * base class has handled it.
 */
package com.garvevo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动位置的 ScrollView。
 */
public class ScrollViewExtend extends ScrollView {

    /**
     * Only one listener is kept; setting a new one replaces the old, and setting null stops the
     * callbacks.
     */
    private OnScrollChangedListener onScrollChangedListener;

    public ScrollViewExtend(Context context) {
        super(context);
    }

    public ScrollViewExtend(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewExtend(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.onScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The base ScrollView handles the change first, then the listener gets the new and
        // previous offsets.
        super.onScrollChanged(x, y, oldx, oldy);
        if (onScrollChangedListener != null) {
            onScrollChangedListener.OnScrollChanged(this, x, y, oldx, oldy);
        }
    }

    /**
     * 滚动位置变化的回调
     */
    public interface OnScrollChangedListener {
        /**
         * who is the scrolling view itself, x and y are the new offsets, and oldx and oldy are the
         * previous ones.
         */
        void OnScrollChanged(ScrollView who, int x, int y, int oldx, int oldy);
    }
}
