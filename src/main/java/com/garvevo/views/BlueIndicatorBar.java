/*
 * Shows a single title line. The constructor inflates include_blue_indicator_title into this
 * FrameLayout and fills its tv_title from the barTitle attribute, and setTitle can replace that
 * text later.
 */
package com.garvevo.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garvevo.R;

/**
 * 带标题的蓝色指示栏
 */
public class BlueIndicatorBar extends FrameLayout {

    private TextView mTitleTextTv;

    public BlueIndicatorBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typeArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BlueIndicatorBar, 0, 0);
        String titleText = typeArray.getString(R.styleable.BlueIndicatorBar_barTitle);

        View view = LayoutInflater.from(context).inflate(R.layout.include_blue_indicator_title, this);
        mTitleTextTv = (TextView) view.findViewById(R.id.tv_title);

        // When barTitle is absent or empty, the layout's own text stays.
        if (!isEmpty(titleText)) {
            mTitleTextTv.setText(titleText);
        }
        typeArray.recycle();
    }

    public boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public void setTitle(String title) {
        // Null or empty titles are ignored, so the current title cannot be cleared here.
        if (!isEmpty(title)) {
            mTitleTextTv.setText(title);
        }
    }

}
