/*
 * Wraps a Dialog in a chainable builder. The constructor inflates the sheet layout, wires the
 * cancel row and sets the window to span the full width at the bottom. addSheetItems appends one
 * row for each string to the items container, and show displays the dialog.
 */
package com.garvevo.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvevo.R;

/**
 * 仿ios底部选择框: a list of choices above a cancel row at the bottom of the screen. A tap on a
 * choice closes the sheet and reports the choice's number, counted from 1.
 */
public class GZSheetDialog {

    /**
     * Each value holds a colour string in the form Color.parseColor reads.
     */
    public enum SheetItemColor {
        Blue("#037BFF"), Red("#FD4A2E");

        private final String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private final Context mContext;
    private final Dialog mDialog;
    private final LinearLayout mItems;

    /**
     * The cancel listener can use mDialog before it is assigned below, because the listener reads
     * the field only on a click, after construction has finished.
     */
    public GZSheetDialog(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_sheet_dialog, null);
        mItems = (LinearLayout) view.findViewById(R.id.sheet_ll_items);
        view.findViewById(R.id.sheet_tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog = new Dialog(context, R.style.BottomDialogStyle);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        // If the dialog has no window, the bottom placement and full-width size are skipped.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public GZSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public GZSheetDialog addSheetItems(String[] items, SheetItemColor color, final OnSheetItemClickListener listener) {
        // Every row is 48dp high, e.g. 144px at density 3.
        int height = (int) (48 * mContext.getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.length; i++) {
            // The number is copied into a final local so each row's listener keeps its own value,
            // e.g. the first row reports 1.
            final int which = i + 1;
            TextView item = new TextView(mContext);
            item.setText(items[i]);
            item.setTextSize(18);
            // A null colour falls back to Blue.
            item.setTextColor(Color.parseColor((color == null ? SheetItemColor.Blue : color).getName()));
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet is closed before the listener runs, and a null listener just
                    // closes it.
                    mDialog.dismiss();
                    if (listener != null) {
                        listener.onClick(which);
                    }
                }
            });
            // Rows are appended, so a second call adds its items after the first set, and its
            // numbering starts again at 1.
            mItems.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        return this;
    }

    public void show() {
        mDialog.show();
    }
}
