/*
 * Narrows BaseQuickAdapter to a single bind hook: convert forwards each holder and item to
 * easyConvert, which subclasses implement to fill one row from one item.
 */
package com.garvevo.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class CommonRecyclerAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public CommonRecyclerAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public CommonRecyclerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        easyConvert(holder, item);
    }

    protected abstract void easyConvert(BaseViewHolder holder, T item);

}
