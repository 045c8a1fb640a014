/*
 * Wraps include_title as a title bar with a back image, a title and a right-side text view. The
 * constructor inflates the layout and looks up the three views. The init methods then set the
 * title and attach one click listener to the back and right views, while setRightTitle and
 * setRightTitleColor adjust the right-side text.
 */
package com.garvevo.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvevo.R;

/**
 * 标题栏视图
 */

public class TitleBarView extends LinearLayout {


    TextView tvTitlebarRight;


    /**
     * 左边按钮
     */
    ImageView ivReturn;

    /**
     * 标题栏
     */
    TextView ivTitle;


    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root adds include_title's views as children, so findViewById
        // on this finds them.
        inflate(context, R.layout.include_title, this);
        ivReturn = (ImageView) findViewById(R.id.iv_return);
        ivTitle = (TextView) findViewById(R.id.iv_title);
        tvTitlebarRight = (TextView) findViewById(R.id.tv_titlebar_right);
    }

    /**
     * @param title         标题
     * @param onClickListen 左边按钮点击事件
     */
    public void intiTitleBar(String title, OnClickListener onClickListen) {
        ivTitle.setText(title);
        // This forces the back image visible. The other init methods leave its visibility as the
        // layout or an earlier call set it.
        ivReturn.setVisibility(View.VISIBLE);
        ivReturn.setOnClickListener(onClickListen);
    }

    public void initTitleBarNoLeft(String title) {
        ivTitle.setText(title);
        ivReturn.setVisibility(View.GONE);

    }


    /**
     * @param title         标题
     * @param drawable      右侧图标
     * @param onClickListen 左边和右边按钮点击事件
     */
    public void intiTitleBarImgRight(String title, Drawable drawable, OnClickListener onClickListen) {
        ivTitle.setText(title);
        ivReturn.setOnClickListener(onClickListen);
        // setCompoundDrawables draws nothing unless bounds are set, so the bounds come from the
        // drawable's minimum size. The drawable must not be null.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvTitlebarRight.setCompoundDrawables(null, null, drawable, null);
        // The same listener serves both sides, so it must tell them apart by the clicked view, for
        // example by id.
        tvTitlebarRight.setOnClickListener(onClickListen);

    }


    /**
     * @param title         标题
     * @param rightText     右侧文字
     * @param onClickListen 左边和右边按钮点击事件
     */
    public void intiTitleBarTextRight(String title, String rightText, OnClickListener onClickListen) {
        ivTitle.setText(title);
        tvTitlebarRight.setText(rightText);
        ivReturn.setOnClickListener(onClickListen);
        // Both views share one listener here as well, so it must check whether the click came from
        // ivReturn or tvTitlebarRight.
        tvTitlebarRight.setOnClickListener(onClickListen);
    }


    public void setRightTitleColor(int rightTitleColor) {
        // rightTitleColor is a color value passed to setTextColor, not a resource id.
        tvTitlebarRight.setTextColor(rightTitleColor);
    }

    public void setRightTitle(String rightTitle) {
        tvTitlebarRight.setText(rightTitle);
    }


}
