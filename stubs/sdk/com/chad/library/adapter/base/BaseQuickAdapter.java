// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.BaseQuickAdapter),
// which no registry serves (the served 3.x has another API). Only the members the app calls: a
// RecyclerView adapter that inflates one layout per row, hands each row to convert, reports item
// and child clicks, asks for the next page when the last row is shown, expands/collapses
// AbstractExpandableItem rows in place, and shows header and footer views before and after the rows.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected int mLayoutResId;
    protected List<T> mData;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private RecyclerView mRecyclerView;
    private boolean mLoadMoreEnable;
    private boolean mNextLoadEnable;
    private boolean mLoading;
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;

    private static final int HEADER_VIEW = 0x00000111;
    private static final int FOOTER_VIEW = 0x00000333;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    @Override
    public int getItemCount() {
        // The library also counts a load-more row after the footer while load more is on, showing
        // loading, failed or end states; this stub has no such row, so nothing appears while a
        // page is loading or after the last one.
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderLayoutCount()) {
            return HEADER_VIEW;
        }
        if (position >= getHeaderLayoutCount() + mData.size()) {
            return FOOTER_VIEW;
        }
        return 0;
    }

    /** Shows the view above the rows (headers stack in the order added). */
    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
    }

    /** Shows the view below the rows (footers stack in the order added). */
    public void addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = new LinearLayout(footer.getContext());
            mFooterLayout.setOrientation(LinearLayout.VERTICAL);
            mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mFooterLayout.addView(footer);
        notifyDataSetChanged();
    }

    /** 1 while header views are shown (they sit in one row before the data), else 0. */
    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        if (mRequestLoadMoreListener != null) {
            mLoadMoreEnable = true;
            mNextLoadEnable = true;
            mLoading = false;
        }
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyItemRangeInserted(getHeaderLayoutCount() + mData.size() - newData.size(), newData.size());
    }

    public void remove(int position) {
        if (position < 0 || position >= mData.size()) {
            return;
        }
        mData.remove(position);
        notifyItemRemoved(getHeaderLayoutCount() + position);
        notifyItemRangeChanged(getHeaderLayoutCount() + position, mData.size() - position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    /** Rows are shown without an entry animation in the stand-in. */
    public void openLoadAnimation(int animationType) {
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = listener;
        mRecyclerView = recyclerView;
        mLoadMoreEnable = true;
        mNextLoadEnable = true;
        mLoading = false;
    }

    public void setEnableLoadMore(boolean enable) {
        mLoadMoreEnable = enable;
    }

    /** The page asked for has arrived; the next one may be asked for. */
    public void loadMoreComplete() {
        mLoading = false;
        mNextLoadEnable = true;
    }

    /** There are no more pages. */
    public void loadMoreEnd(boolean gone) {
        // gone is ignored because there is no end row to hide; in the library it chooses between
        // removing that row and showing its end state.
        mLoading = false;
        mNextLoadEnable = false;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        if (viewType == HEADER_VIEW || viewType == FOOTER_VIEW) {
            LinearLayout layout = viewType == HEADER_VIEW ? mHeaderLayout : mFooterLayout;
            if (layout.getParent() instanceof ViewGroup) {
                ((ViewGroup) layout.getParent()).removeView(layout);
            }
            return createBaseViewHolder(layout);
        }
        final K holder = onCreateDefViewHolder(parent, viewType);
        holder.setAdapter(this);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getLayoutPosition() - getHeaderLayoutCount();
                if (mOnItemClickListener != null && position >= 0) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(mLayoutInflater.inflate(layoutResId, parent, false));
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type == HEADER_VIEW || type == FOOTER_VIEW) {
            return;
        }
        position -= getHeaderLayoutCount();
        autoLoadMore(position);
        convert(holder, getItem(position));
    }

    private void autoLoadMore(int position) {
        if (!mLoadMoreEnable || !mNextLoadEnable || mLoading || mRequestLoadMoreListener == null
                || mData.isEmpty() || position < mData.size() - 1) {
            return;
        }
        mLoading = true;
        final RequestLoadMoreListener listener = mRequestLoadMoreListener;
        Runnable request = new Runnable() {
            @Override
            public void run() {
                listener.onLoadMoreRequested();
            }
        };
        if (mRecyclerView != null) {
            mRecyclerView.post(request);
        } else {
            request.run();
        }
    }

    // Expandable rows: an AbstractExpandableItem's sub-items are inserted right after it.

    public void expandAll() {
        for (int i = mData.size() - 1; i >= 0; i--) {
            expand(i);
        }
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    private void expand(int position) {
        AbstractExpandableItem expandable = getExpandableItem(position);
        if (expandable == null || expandable.isExpanded()) {
            return;
        }
        List<T> subItems = expandable.getSubItems();
        expandable.setExpanded(true);
        if (subItems == null || subItems.isEmpty()) {
            return;
        }
        mData.addAll(position + 1, subItems);
        for (int i = position + subItems.size(); i > position; i--) {
            expand(i);
        }
    }

    public int collapse(int position) {
        AbstractExpandableItem expandable = getExpandableItem(position);
        if (expandable == null) {
            return 0;
        }
        int count = recursiveCollapse(position);
        expandable.setExpanded(false);
        notifyDataSetChanged();
        return count;
    }

    @SuppressWarnings("unchecked")
    private int recursiveCollapse(int position) {
        AbstractExpandableItem expandable = getExpandableItem(position);
        if (expandable == null || !expandable.isExpanded() || expandable.getSubItems() == null) {
            return 0;
        }
        List<T> subItems = expandable.getSubItems();
        int count = 0;
        for (int i = subItems.size() - 1; i >= 0; i--) {
            int pos = mData.indexOf(subItems.get(i));
            if (pos < 0) {
                continue;
            }
            count += recursiveCollapse(pos);
            if (getExpandableItem(pos) != null) {
                getExpandableItem(pos).setExpanded(false);
            }
            mData.remove(pos);
            count++;
        }
        return count;
    }

    /** The position of the row the item belongs under, or the item's own position at level 0. */
    public int getParentPosition(T item) {
        int position = item == null ? -1 : mData.indexOf(item);
        if (position == -1) {
            return -1;
        }
        int level = item instanceof AbstractExpandableItem
                ? ((AbstractExpandableItem) item).getLevel() : Integer.MAX_VALUE;
        if (level == 0) {
            return position;
        } else if (level == -1) {
            return -1;
        }
        for (int i = position; i >= 0; i--) {
            AbstractExpandableItem expandable = getExpandableItem(i);
            if (expandable != null && expandable.getLevel() >= 0 && expandable.getLevel() < level) {
                return i;
            }
        }
        return -1;
    }

    private AbstractExpandableItem getExpandableItem(int position) {
        T item = getItem(position);
        return item instanceof AbstractExpandableItem ? (AbstractExpandableItem) item : null;
    }
}
