package com.garvevo.views.citypickerult;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 数据显示接口, 可根据自定义的data进行实现
 * Wheel Adapter interface
 */
public interface WheelViewAdapter {
	
    /**
     * Gets items count
     * @return the count of wheel items
     */
	int getItemsCount();

    /**
     * Gets a view that corresponds to the specified data item
     * @param index the item index
     * @param convertView the old view to reuse if possible
     * @param parent the parent that this view will eventually be attached to
     * @return the wheel item View
     */
	View getItem(int index, View convertView, ViewGroup parent);

    /**
     * Gets a view that corresponds to the empty items
     * @param convertView the old view to reuse if possible
     * @param parent the parent that this view will eventually be attached to
     * @return the wheel empty item View
     */
	View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * Register an observer that is called when changes happen to the data used by this adapter
     * @param observer the observer to be registered
     */
	void registerDataSetObserver(DataSetObserver observer);

    /**
     * Unregister an observer
     * @param observer the observer to unregister
     */
	void unregisterDataSetObserver(DataSetObserver observer);
}
