package com.garvevo.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚动的字幕: a text cut into pieces of a set length, shown one piece at a time. While auto
 * scroll runs, each piece stays setTextStillTime ms and then moves up out of view as the next
 * comes in from below, taking setAnimTime ms; after the last piece the first comes again.
 */
public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private float mTextSize = 14;
    private int mPadding = 5;
    private int mTextColor = Color.BLACK;
    private long mStillTime = 3000;
    private final List<String> mPieces = new ArrayList<String>();
    private int mCurrent = 0;
    private boolean mScrolling = false;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            if (mPieces.size() > 1) {
                mCurrent = (mCurrent + 1) % mPieces.size();
                setText(mPieces.get(mCurrent));
            }
            mHandler.postDelayed(this, mStillTime);
        }
    };

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        setAnimTime(300);
    }

    @Override
    public View makeView() {
        TextView t = new TextView(getContext());
        t.setMaxLines(2);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
        t.setPadding(mPadding, mPadding, mPadding, mPadding);
        t.setTextColor(mTextColor);
        return t;
    }

    /** Text size in sp, padding in px and text colour of both text views. */
    public void setText(float textSize, int padding, int textColor) {
        mTextSize = textSize;
        mPadding = padding;
        mTextColor = textColor;
        for (int i = 0; i < getChildCount(); i++) {
            TextView t = (TextView) getChildAt(i);
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            t.setPadding(padding, padding, padding, padding);
            t.setTextColor(textColor);
        }
    }

    /** Cuts text into pieces of pieceLength characters and shows the first at once. */
    public void setText(String text, int pieceLength) {
        mPieces.clear();
        if (text != null) {
            for (int start = 0; start < text.length(); start += pieceLength) {
                mPieces.add(text.substring(start, Math.min(text.length(), start + pieceLength)));
            }
        }
        mCurrent = 0;
        setCurrentText(mPieces.isEmpty() ? "" : mPieces.get(0));
    }

    public void setTextStillTime(long time) {
        mStillTime = time;
    }

    public void setAnimTime(long animDuration) {
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(animDuration);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void startAutoScroll() {
        if (!mScrolling) {
            mScrolling = true;
            mHandler.postDelayed(mNext, mStillTime);
        }
    }

    public void stopAutoScroll() {
        mScrolling = false;
        mHandler.removeCallbacks(mNext);
    }
}
