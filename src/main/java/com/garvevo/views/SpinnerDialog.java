/*
 * A full-screen transparent dialog shows the given strings through a one-line ArrayAdapter, and
 * showSpinerDialog opens it. A tap dismisses the dialog first, then passes the tapped string and
 * its position to the bound listener, if one is set. The dialog is built once in the constructor
 * and reused for every show.
 */
package com.garvevo.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.garvevo.R;

import java.util.List;

/**
 * 下拉选择框: shows the items in a list; a tap closes it and reports the item and its index.
 */
public class SpinnerDialog {

    private final Dialog mDialog;
    /**
     * The adapter is built on this same list, so a click position indexes both the adapter and
     * this list.
     */
    private final List<String> mItems;
    private OnSpinerItemClick mOnSpinerItemClick;

    public SpinnerDialog(Context context, List<String> items) {
        mItems = items;
        mDialog = new Dialog(context, R.style.activity_full_transparent);
        mDialog.setContentView(R.layout.view_spinner_dialog);
        ListView list = (ListView) mDialog.findViewById(R.id.spinner_lv_items);
        list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog closes on a tap even when no listener is bound.
                mDialog.dismiss();
                if (mOnSpinerItemClick != null) {
                    mOnSpinerItemClick.onClick(mItems.get(position), position);
                }
            }
        });
    }

    public void bindOnSpinerListener(OnSpinerItemClick listener) {
        mOnSpinerItemClick = listener;
    }

    public void showSpinerDialog() {
        mDialog.show();
    }

    public interface OnSpinerItemClick {
        void onClick(String item, int position);
    }
}
