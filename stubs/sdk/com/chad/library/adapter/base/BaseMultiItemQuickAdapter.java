// Stand-in for BaseRecyclerViewAdapterHelper 2.x
// (com.chad.library.adapter.base.BaseMultiItemQuickAdapter), which no registry serves.
// Each row's layout is chosen by its MultiItemEntity.getItemType().
package com.chad.library.adapter.base;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Maps item types to layouts and builds rows from them; a non-zero type from the base adapter wins
 * over the item's own, and removing an expanded parent first removes its shown sub-rows.
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {

    private final SparseIntArray mLayouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        mLayouts.put(type, layoutResId);
    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        return type != 0 ? type : mData.get(position - getHeaderLayoutCount()).getItemType();
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayouts.get(viewType));
    }

    /** Removes the row, its shown sub-rows, and the item from its parent's sub-items. */
    @Override
    @SuppressWarnings("unchecked")
    public void remove(int position) {
        if (position < 0 || position >= mData.size()) {
            return;
        }
        T entity = mData.get(position);
        if (entity instanceof AbstractExpandableItem) {
            AbstractExpandableItem parent = (AbstractExpandableItem) entity;
            if (parent.isExpanded() && parent.getSubItems() != null) {
                int count = parent.getSubItems().size();
                for (int i = 0; i < count; i++) {
                    remove(position + 1);
                }
            }
        }
        int parentPosition = getParentPosition(entity);
        if (parentPosition >= 0 && parentPosition != position) {
            ((AbstractExpandableItem) mData.get(parentPosition)).getSubItems().remove(entity);
        }
        super.remove(position);
    }
}
