/*
 * Adapts an array to the wheel's adapter contract, and the array is kept as given, not copied.
 * Every row, including the blank rows shown past the ends, is a TextView styled with the current
 * colour, size and padding. Each setter notifies the registered observers, so an attached
 * WheelView rebuilds its rows and they pick up the new style. A null array counts as empty.
 */
package com.garvevo.views.citypickerult;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wheel adapter over an array: each item is a centred text of the element. A change of padding,
 * colour or size redraws the wheel.
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {

    /**
     * ARGB value with full alpha.
     */
    private static final int DEFAULT_TEXT_COLOR = 0xFF585858;
    private static final int DEFAULT_TEXT_SIZE = 18;

    private final Context mContext;
    private final T[] mItems;
    private int mTextColor = DEFAULT_TEXT_COLOR;
    private int mTextSize = DEFAULT_TEXT_SIZE;
    private int mPadding = 5;
    /**
     * Holds the wheels' observers; notifyChanged calls onChanged on each of them.
     */
    private final DataSetObservable mObservable = new DataSetObservable();

    public ArrayWheelAdapter(Context context, T[] items) {
        mContext = context;
        mItems = items;
    }

    /** Padding above and below each item, in px. */
    public void setPadding(int padding) {
        mPadding = padding;
        // Existing rows do not change by themselves. They show the new value only because the
        // attached wheel rebuilds every row on this notification.
        mObservable.notifyChanged();
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
        mObservable.notifyChanged();
    }

    /** Text size in sp. */
    public void setTextSize(int textSize) {
        mTextSize = textSize;
        mObservable.notifyChanged();
    }

    @Override
    public int getItemsCount() {
        // A null array reports zero items, so a wheel on it shows only empty rows.
        return mItems == null ? 0 : mItems.length;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        TextView view = textView(convertView);
        // There is no bounds check here. WheelView.itemAt calls this only for an index in
        // 0..count-1.
        T item = mItems[index];
        // A null element shows as blank text rather than the word null.
        view.setText(item == null ? "" : item.toString());
        return view;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        TextView view = textView(convertView);
        view.setText("");
        return view;
    }

    private TextView textView(View convertView) {
        // A passed TextView is reused and restyled. WheelView passes null in both of its calls, so
        // a new view is made each time.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        view.setTextColor(mTextColor);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
        // Only top and bottom padding is set, so a row is the text height plus twice mPadding; a
        // padding of 5 adds 10 px.
        view.setPadding(0, mPadding, 0, mPadding);
        return view;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        mObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mObservable.unregisterObserver(observer);
    }
}
