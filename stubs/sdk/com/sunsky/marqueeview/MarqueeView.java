// Stand-in for MarqueeView (com.sunsky.marqueeview.MarqueeView), which no registry serves.
// A ViewFlipper that shows the given views one after another.
package com.sunsky.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

import java.util.List;

public class MarqueeView extends ViewFlipper {

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void setViews(List<View> views) {
        removeAllViews();
        if (views == null) {
            return;
        }
        for (View view : views) {
            addView(view);
        }
        if (views.size() > 1) {
            startFlipping();
        }
    }
}
