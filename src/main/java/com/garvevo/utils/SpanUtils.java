/*
 * Assembles a SpannableStringBuilder in a fluent chain, remembering where the latest piece begins
 * so that a following style call covers only that piece. A fixed-width gap is one space character
 * whose replacement span reports the requested pixel width and draws nothing.
 */
package com.garvevo.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;

/**
 * Builds styled text piece by piece: a style set after append applies to the text just appended.
 */
public class SpanUtils {

    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    /**
     * Offset where the latest append began. With append("ab").append("cd").setForegroundColor(c),
     * only "cd" is coloured.
     */
    private int mStart;

    public SpanUtils append(CharSequence text) {
        mStart = mBuilder.length();
        // A null piece is treated as empty text.
        mBuilder.append(text == null ? "" : text);
        return this;
    }

    /**
     * A blank of the given width in pixels.
     */
    public SpanUtils appendSpace(int size) {
        mStart = mBuilder.length();
        mBuilder.append(" ");
        mBuilder.setSpan(new SpaceSpan(size), mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        mBuilder.setSpan(new ForegroundColorSpan(color), mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * Returns the live builder rather than a copy, so later calls on this object still change it.
     */
    public SpannableStringBuilder create() {
        return mBuilder;
    }

    private static class SpaceSpan extends ReplacementSpan {
        private final int mWidth;

        SpaceSpan(int width) {
            mWidth = width;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // The text and font metrics are ignored, so the gap is exactly the requested number of
            // pixels wide.
            return mWidth;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        }
    }
}
