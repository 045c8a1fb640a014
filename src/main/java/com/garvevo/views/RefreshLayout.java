package com.garvevo.views;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * SwipeRefreshLayout that also loads more: in mode BOTH, pulling up on its content (the list it
 * holds) once that cannot scroll further down calls OnLoadListener.onLoadMore. The caller ends
 * the load with setLoading(false); no further load starts until then.
 */
public class RefreshLayout extends SwipeRefreshLayout {

    /** 只下拉刷新 */
    public static final int PULL_FROM_START = 1;
    /** 下拉刷新和上拉加载 */
    public static final int BOTH = 3;

    private final int mTouchSlop;
    /** The spinner view SwipeRefreshLayout adds for itself; every other child is content. */
    private final View mSpinner;
    private int mMode = PULL_FROM_START;
    private boolean mLoading = false;
    private OnLoadListener mOnLoadListener;
    private float mDownY;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mSpinner = getChildCount() > 0 ? getChildAt(0) : null;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        mOnLoadListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (mDownY - ev.getY() >= mTouchSlop) {
                    loadMoreAtEnd();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void loadMoreAtEnd() {
        if (mMode != BOTH || mLoading || isRefreshing() || mOnLoadListener == null) {
            return;
        }
        View content = getContent();
        if (content == null || content.canScrollVertically(1)) {
            return;
        }
        mLoading = true;
        mOnLoadListener.onLoadMore();
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mSpinner) {
                return child;
            }
        }
        return null;
    }

    public interface OnLoadListener {
        void onLoadMore();
    }
}
