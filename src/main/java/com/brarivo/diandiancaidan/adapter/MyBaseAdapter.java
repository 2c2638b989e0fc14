package com.brarivo.diandiancaidan.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base of the app's ListView and GridView adapters. It keeps the context and the item list;
 * subclasses only write getView.
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {

    protected Context context;
    /** The list given to setItems, not a copy. Null until setItems is called. */
    protected List<T> itemList;

    public MyBaseAdapter(Context context) {
        this.context = context;
    }

    /** Shows these items and redraws the list. */
    public void setItems(List<T> items) {
        this.itemList = items;
        notifyDataSetChanged();
    }

    /** The number of items; 0 when no list was set. */
    @Override
    public int getCount() {
        return itemList == null ? 0 : itemList.size();
    }

    @Override
    public T getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
