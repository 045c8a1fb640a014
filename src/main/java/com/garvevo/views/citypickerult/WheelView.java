/*
 * The wheel keeps mVisibleItems child rows stacked vertically. It rebuilds all of them from the
 * adapter whenever the adapter, its data, the current item, the row count or the cyclic flag
 * changes. Touch handling turns drags into whole-item steps, each the height of the first row, and
 * a tap without a drag into a jump to the tapped row. Both go through setCurrentItem, which wraps
 * or clamps the index and notifies the listeners before rebuilding.
 */
package com.garvevo.views.citypickerult;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮: shows visibleItems items of its adapter with the current item in the middle. Dragging up
 * or down moves the current item one step per item height; tapping an item makes it current.
 * A cyclic wheel runs from the last item on to the first; otherwise the ends show empty items.
 * Every change of the current item goes to the changing listeners.
 */
public class WheelView extends LinearLayout {

    private WheelViewAdapter mAdapter;
    private int mCurrentItem = 0;
    private int mVisibleItems = 5;
    private boolean mCyclic = false;
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<OnWheelChangedListener>();
    private float mLastY;
    private boolean mMoved;

    /**
     * Registered on the current adapter, so a style or data change there rebuilds this wheel's
     * rows.
     */
    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        // Unregistering from the old adapter first stops it from rebuilding this wheel after the
        // swap.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        rebuild();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public void setCurrentItem(int index) {
        // With no adapter or no items the call does nothing, and mCurrentItem keeps its old value.
        int count = mAdapter == null ? 0 : mAdapter.getItemsCount();
        if (count == 0) {
            return;
        }
        if (mCyclic) {
            // The double modulo keeps negative indexes in range. With 10 items, -1 gives ((-1 %
            // 10) + 10) % 10 = 9, and 12 gives 2.
            index = ((index % count) + count) % count;
        } else {
            // With 10 items, -3 is clamped to 0 and 12 to 9.
            index = Math.max(0, Math.min(count - 1, index));
        }
        // Listeners hear only real changes, with the old and new index, but the rows are rebuilt
        // either way.
        if (index != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = index;
            for (OnWheelChangedListener listener : mChangingListeners) {
                listener.onChanged(this, old, mCurrentItem);
            }
        }
        rebuild();
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        rebuild();
    }

    public void setCyclic(boolean isCyclic) {
        mCyclic = isCyclic;
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        // The current item sits in row half. With 5 rows and current item 7, the rows show indexes
        // 5 to 9. With an even count the current item sits below the centre: 4 rows show 5 to 8.
        int half = mVisibleItems / 2;
        for (int k = 0; k < mVisibleItems; k++) {
            int index = mCurrentItem - half + k;
            View item = itemAt(index);
            // The unwrapped index is compared, so only the middle row is fully opaque, even when a
            // cyclic wheel with few items shows the current item twice.
            item.setAlpha(index == mCurrentItem ? 1f : 0.4f);
            addView(item);
        }
    }

    private View itemAt(int index) {
        int count = mAdapter.getItemsCount();
        if (mCyclic && count > 0) {
            index = ((index % count) + count) % count;
        }
        // An index outside 0..count-1 gives a blank row. This happens only past the ends of a
        // non-cyclic wheel or when the adapter is empty.
        if (index < 0 || index >= count) {
            return mAdapter.getEmptyItem(null, this);
        }
        return mAdapter.getItem(index, null, this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                mMoved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Before the first layout the row height is 0, and drags are ignored.
                int step = getChildCount() > 0 ? getChildAt(0).getHeight() : 0;
                float dy = event.getY() - mLastY;
                if (step > 0 && Math.abs(dy) >= step) {
                    // The cast truncates toward zero, and mLastY moves on only by whole steps, so
                    // the remainder carries into the next move. With 40 px rows, a 95 px drag
                    // moves 2 steps and keeps 15 px.
                    int steps = (int) (dy / step);
                    mLastY += steps * step;
                    mMoved = true;
                    // A downward drag (positive dy) lowers the index and brings earlier items into
                    // view.
                    setCurrentItem(mCurrentItem - steps);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A tap is a down and an up with no step moved in between; any step during the
                // gesture cancels the tap.
                if (!mMoved) {
                    for (int k = 0; k < getChildCount(); k++) {
                        View child = getChildAt(k);
                        if (event.getY() >= child.getTop() && event.getY() < child.getBottom()) {
                            // This uses the same offset as rebuild, so row k shows this index. In
                            // 5 rows, row 0 is the current item minus 2.
                            setCurrentItem(mCurrentItem - mVisibleItems / 2 + k);
                            break;
                        }
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
