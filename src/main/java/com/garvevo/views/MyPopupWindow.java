package com.garvevo.views;

import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow for the filter drop-downs, made from its content view and size.
 */
public class MyPopupWindow extends PopupWindow {

    public MyPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }
}
