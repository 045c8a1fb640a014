/*
 * Builds a clickable row from the attributes declared under R.styleable.ArrowRowView and inflates
 * view_item_layoutnew into this FrameLayout. The constructor applies the title, the right-side
 * text, the left icon and the divider visibility once. The setters then update those same views
 * later. Every setter uses the view fields that the constructor looks up.
 */
package com.garvevo.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvevo.R;

/**
 * 带标题、图标和右侧箭头文字的条目视图
 */
public class ArrowRowViewnew extends FrameLayout {

    private TextView mTitleTextTv;
    private TextView mRightArrow;
    private ImageView mLayoutIcon;

    private boolean indicatorShow;

    public ArrowRowViewnew(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typeArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ArrowRowView, 0, 0);
        String titleText = typeArray.getString(R.styleable.ArrowRowView_arrowTitleText);
        String subTitleText = typeArray.getString(R.styleable.ArrowRowView_arrowSubTitleText);
        Drawable drawable = typeArray.getDrawable(R.styleable.ArrowRowView_arrowLeftIcon);
        // The indicator, subtitle and line flags all default to true when the attribute is
        // missing.
        indicatorShow = typeArray.getBoolean(R.styleable.ArrowRowView_arrowIndicatorShow, true);
        boolean subTitleShow = typeArray.getBoolean(R.styleable.ArrowRowView_arrowSubTitleShow, true);
        boolean lineViewShow = typeArray.getBoolean(R.styleable.ArrowRowView_arrowLineShow, true);

        // Passing this as the root adds the layout's children straight into this row, and that is
        // where the id lookups below search.
        View view = LayoutInflater.from(context).inflate(R.layout.view_item_layoutnew, this);
        mTitleTextTv = (TextView) view.findViewById(R.id.tv_item_title);
        mLayoutIcon = (ImageView) view.findViewById(R.id.img_layout_icon);
        mRightArrow = (TextView) view.findViewById(R.id.arrow_imgv);
        View view_line = (View) view.findViewById(R.id.view_line);

        if(!lineViewShow){
            view_line.setVisibility(View.GONE);
        }

        if(drawable!=null){
            mLayoutIcon.setImageDrawable(drawable);
        }else{
            mLayoutIcon.setVisibility(View.GONE);
        }

        if(indicatorShow){
            mRightArrow.setVisibility(View.VISIBLE);
        }else{
            mRightArrow.setVisibility(View.GONE);
        }

        // This is evaluated after indicatorShow, so a false arrowSubTitleShow makes the right-side
        // view visible again even when the indicator was turned off. It also removes that view's
        // compound drawables, so only its text shows.
        if (!subTitleShow){
            mRightArrow.setVisibility(View.VISIBLE);
            mRightArrow.setCompoundDrawables(null,null,null,null);
        }

        if (!isEmpty(subTitleText)) {
            mRightArrow.setText(subTitleText);
        }

        // The entire row becomes clickable and shows pressed state.
        setClickable(true);

        if (!isEmpty(titleText)) {
            mTitleTextTv.setText(titleText);
        }
        // Every read from the TypedArray happens above this line, because the array cannot be used
        // after recycle.
        typeArray.recycle();
    }

    public boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public void setTitle(String title) {
        // Null or empty titles are ignored, so the existing title cannot be cleared this way.
        if (!isEmpty(title)) {
            mTitleTextTv.setText(title);
        }
    }

    public void setSubTitleAnArrowVisib(String subTitle){
        // The right-side view is made visible unconditionally. The text changes only for a
        // non-empty subTitle.
        mRightArrow.setVisibility(View.VISIBLE);
        if (!isEmpty(subTitle)) {
            mRightArrow.setText(subTitle);
        }
    }
    public void setSubTitle(@NonNull  String subTitle){
        // Empty or null input sets the text to "" instead of keeping the old value.
        if (!isEmpty(subTitle)) {
            mRightArrow.setText(subTitle);
        }else {
            mRightArrow.setText("");
        }
    }

    /**
     * The int is a color resource id looked up through ContextCompat. Returning this allows
     * chained calls.
     */
    public ArrowRowViewnew setSubTitleColor(Context context , int subTitle) {
        mRightArrow.setTextColor(ContextCompat.getColor(context,subTitle));
        return this;
    }

    public String getSubTitleValue(){
       // Reads back the current right-side text, which may come from the layout if nothing was
       // set.
       return mRightArrow.getText().toString();
    }

    public void  setLayoutIcon(int iconRes){
        // The icon's visibility is not touched, so an icon hidden in the constructor stays hidden
        // after this call.
        mLayoutIcon.setImageResource(iconRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
