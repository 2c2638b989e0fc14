/*
 * Small stand-in for BaseQuickAdapter of the BaseRecyclerViewAdapterHelper library (com.chad.library,
 * 2.x API), which no reachable registry serves in a support-library version. Written from the
 * app's calls only: one item layout bound through convert(), the data list, item and child
 * clicks, and load-more when the list is scrolled to its end. There are no header, footer or
 * empty views and no animations.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a list of T, every row inflated from one layout and filled by
 * {@link #convert}. The holder type K must be {@link BaseViewHolder} itself, as in all callers.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** The RecyclerView's context, set when the first row is created. */
    protected Context mContext;
    protected int mLayoutResId;
    /** The caller's list itself, not a copy, so its changes show after a notify call. */
    protected List<T> mData;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    private RequestLoadMoreListener mRequestLoadMoreListener;
    private RecyclerView mLoadMoreRecyclerView;
    /** A request was made and neither loadMoreComplete nor loadMoreFail has answered it yet. */
    private boolean mLoadingMore;
    /** loadMoreEnd was called: no more pages until setNewData. */
    private boolean mLoadMoreEnd;

    /** data may be null, meaning an empty list. */
    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.mLayoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    /** Fills one row with the item. */
    protected abstract void convert(K helper, T item);

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        BaseViewHolder holder = new BaseViewHolder(view);
        holder.setAdapter(this);
        return (K) holder;
    }

    @Override
    public void onBindViewHolder(final K holder, int position) {
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = holder.getAdapterPosition();
                    if (mOnItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, adapterPosition);
                    }
                }
            });
        }
        convert(holder, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public List<T> getData() {
        return mData;
    }

    /** Shows this list (null means empty) and starts load-more afresh. */
    public void setNewData(@Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        mLoadingMore = false;
        mLoadMoreEnd = false;
        notifyDataSetChanged();
    }

    /** Appends the items (a page) at the end of the list. */
    public void addData(Collection<? extends T> newData) {
        int start = mData.size();
        mData.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    // ----- clicks -----

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        this.mOnItemChildClickListener = listener;
    }

    /** Called by BaseViewHolder for views registered with addOnClickListener. */
    void dispatchItemChildClick(View view, int position) {
        if (mOnItemChildClickListener != null) {
            mOnItemChildClickListener.onItemChildClick(this, view, position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    // ----- load more -----

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    /**
     * Asks the listener for the next page whenever recyclerView shows the last row (after a
     * scroll, or after a layout that changes the visible rows), the list is not empty, no request
     * is pending and loadMoreEnd has not been called.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.mRequestLoadMoreListener = listener;
        if (mLoadMoreRecyclerView != recyclerView) {
            this.mLoadMoreRecyclerView = recyclerView;
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    checkLoadMore(rv);
                }
            });
        }
    }

    private void checkLoadMore(RecyclerView rv) {
        if (mRequestLoadMoreListener == null || mLoadingMore || mLoadMoreEnd || rv.getAdapter() != this) {
            return;
        }
        int count = getItemCount();
        if (count == 0 || !(rv.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) rv.getLayoutManager()).findLastVisibleItemPosition();
        if (lastVisible < count - 1) {
            return;
        }
        mLoadingMore = true;
        // Posted, because this runs inside the RecyclerView's layout or scroll.
        rv.post(new Runnable() {
            @Override
            public void run() {
                if (mRequestLoadMoreListener != null) {
                    mRequestLoadMoreListener.onLoadMoreRequested();
                }
            }
        });
    }

    /** The requested page arrived; more pages may follow. */
    public void loadMoreComplete() {
        mLoadingMore = false;
    }

    /** There are no more pages: no further requests until setNewData. */
    public void loadMoreEnd() {
        mLoadingMore = false;
        mLoadMoreEnd = true;
    }

    /** The request failed; the next scroll that reaches the end asks again. */
    public void loadMoreFail() {
        mLoadingMore = false;
    }
}
