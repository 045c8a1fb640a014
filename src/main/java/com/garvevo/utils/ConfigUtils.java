package com.garvevo.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ConfigUtils {

    /**
     * The product of two decimal numbers given as text, with two decimals ("0.8" x "100" = "80.00").
     */
    public static String format1(String a, String b) {
        return new BigDecimal(a.trim()).multiply(new BigDecimal(b.trim()))
                .setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Makes a list inside a scroll view as tall as all its rows and dividers.
     */
    public static void setListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int width = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = height + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(params);
    }

    /**
     * @return true when the text is NOT an 11-digit mobile number
     */
    public static boolean telephoneJudgment(String phone) {
        return !ValUtil.isMobile(phone);
    }

    /**
     * Makes a grid inside a scroll view as tall as all its rows: numColumns items a row, rows
     * spacingDip apart, each row as tall as its tallest cell at the grid's column width.
     */
    public static void setGridViewHight(Context context, GridView gridView, int numColumns, int spacingDip) {
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null) {
            return;
        }
        int rows = (adapter.getCount() + numColumns - 1) / numColumns;
        int height = 0;
        int columnWidth = (gridView.getWidth() - gridView.getPaddingLeft() - gridView.getPaddingRight()
                - gridView.getRequestedHorizontalSpacing() * (numColumns - 1)) / numColumns;
        for (int row = 0; row < rows; row++) {
            int rowHeight = 0;
            for (int i = row * numColumns; i < Math.min(adapter.getCount(), (row + 1) * numColumns); i++) {
                View item = adapter.getView(i, null, gridView);
                item.measure(View.MeasureSpec.makeMeasureSpec(columnWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                rowHeight = Math.max(rowHeight, item.getMeasuredHeight());
            }
            height += rowHeight;
        }
        int spacing = UIUtils.dip2px(context, spacingDip);
        gridView.setNumColumns(numColumns);
        gridView.setVerticalSpacing(spacing);
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = height + spacing * Math.max(rows - 1, 0);
        gridView.setLayoutParams(params);
    }
}
