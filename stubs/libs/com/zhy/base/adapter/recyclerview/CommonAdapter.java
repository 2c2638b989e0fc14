/*
 * Small stand-in for CommonAdapter of hongyang's base-adapter library
 * (com.zhy.base.adapter.recyclerview, 2.x API), which no reachable registry serves in a
 * support-library version. Written from the app's calls only: the (Context, layoutId, datas)
 * constructor and convert(holder, item).
 */
package com.zhy.base.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.base.adapter.ViewHolder;

import java.util.List;

/**
 * A RecyclerView adapter over a list of T, every row inflated from one layout and filled by
 * {@link #convert}.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected int mLayoutId;
    /** The caller's list itself, not a copy, so its changes show after a notify call. */
    protected List<T> mDatas;
    protected LayoutInflater mInflater;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        this.mContext = context;
        this.mLayoutId = layoutId;
        this.mDatas = datas;
        this.mInflater = LayoutInflater.from(context);
    }

    /** Fills one row with the item. */
    public abstract void convert(ViewHolder holder, T t);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(mLayoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, mDatas.get(position));
    }

    /** The list's size; a null list counts as empty. */
    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }
}
