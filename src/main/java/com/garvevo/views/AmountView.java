/*
 * Builds its three text children in code and handles clicks on the two buttons itself. mAmount is
 * the only state, and every click rewrites the middle text from it.
 */
package com.garvevo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数量选择: "-", the amount and "+" in a row; the amount goes from 1 upwards.
 */
public class AmountView extends LinearLayout implements View.OnClickListener {

    /**
     * Kept at 1 or more, because a decrease click only acts when the amount is above 1.
     */
    private int mAmount = 1;
    private final TextView mDecrease;
    private final TextView mAmountText;
    private final TextView mIncrease;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mDecrease = addText(context, "-");
        mAmountText = addText(context, String.valueOf(mAmount));
        mIncrease = addText(context, "+");
        mDecrease.setOnClickListener(this);
        mIncrease.setOnClickListener(this);
    }

    private TextView addText(Context context, String text) {
        TextView t = new TextView(context);
        t.setText(text);
        t.setGravity(Gravity.CENTER);
        // Sets a minimum width of 32dp for each part, converted to pixels, e.g. density 2 gives
        // 64px.
        t.setMinWidth((int) (32 * context.getResources().getDisplayMetrics().density));
        addView(t);
        return t;
    }

    @Override
    public void onClick(View v) {
        // At 1 a "-" click changes nothing, though the text is still rewritten.
        if (v == mDecrease && mAmount > 1) {
            mAmount--;
        } else if (v == mIncrease) {
            // Increase has no upper bound.
            mAmount++;
        }
        mAmountText.setText(String.valueOf(mAmount));
    }
}
