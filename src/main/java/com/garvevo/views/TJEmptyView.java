/*
 * Shows an empty-state placeholder. The constructor reads text, message and icon attributes, then
 * initView inflates view_empty_layout into this LinearLayout and applies only the values that were
 * given. The setters later replace the icon, the main text or the message text directly on the
 * inflated views.
 */
package com.garvevo.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvevo.R;

/**自定义空view*/

public class TJEmptyView extends LinearLayout {
    private CharSequence content;
    private CharSequence message;
    private int iconResource;
    ImageView IVIcon;
    TextView tvContent;
    TextView tvMessage;
    private Context mContext;

    public TJEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public TJEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // content and iconResource are read by position in the EmptyViewAtt array rather than by a
        // named index, so their values depend on the order of attributes in that array.
        TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyViewAtt, defStyleAttr, 0);
        content = typeArray.getText(0);
        message = typeArray.getText(R.styleable.EmptyViewAtt_message);
        iconResource = typeArray.getResourceId(1, 0);
        typeArray.recycle();
        // initView runs after recycle because it uses only the values already copied into fields.
        initView(context);
    }


    private void initView(Context mcontext) {
        mContext = mcontext;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View eview = inflater.inflate(R.layout.view_empty_layout, this);
        IVIcon = (ImageView) eview.findViewById(R.id.img_icon);
        tvContent = (TextView) eview.findViewById(R.id.tv_content);
        tvMessage = (TextView) eview.findViewById(R.id.tv_message);
        // 0 is the default passed to getResourceId, meaning no icon attribute; in that case the
        // layout's image stays.
        if (iconResource != 0) {
            IVIcon.setImageResource(iconResource);
        }
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }

        // The message view is made visible only when a non-empty message exists.
        if (!TextUtils.isEmpty(message)) {
            tvMessage.setVisibility(VISIBLE);
            tvMessage.setText(message);
        }
    }


    public void setEmptyContent(String content){
        tvContent.setText(content);
    }

    public void setEmptyContent(int resid){
        tvContent.setText(resid);
    }

    public void setEmptyImage(int resourceid){
        IVIcon.setImageResource(resourceid);
    }
    public void setEmptyMessage(String message){
         // Visibility is left unchanged, so text set here appears only if tvMessage is already
         // visible.
         tvMessage.setText(message);
    }

    public void setEmptyMessage(@StringRes int resMessgeId){
        // resMessgeId must be a string resource id; setText resolves it.
        tvMessage.setText(resMessgeId);
    }

}
