package com.brarivo.diandiancaidan.adapter;

import android.content.Context;

import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.List;

/**
 * CommonAdapter whose list can be swapped: clearDatas, then setDatas, then notifyDataSetChanged.
 */
public abstract class MyCommonAdapter<T> extends CommonAdapter<T> {

    public MyCommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }

    /** Empties the list the adapter shows. */
    public void clearDatas() {
        if (mDatas != null) {
            mDatas.clear();
        }
    }

    /** Shows this list from now on; the caller then notifies. */
    public void setDatas(List<T> datas) {
        mDatas = datas;
    }
}
