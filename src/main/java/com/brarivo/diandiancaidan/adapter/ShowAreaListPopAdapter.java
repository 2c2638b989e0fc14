package com.brarivo.diandiancaidan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarivo.diandiancaidan.bean.GetFloorListResultBean;

/**
 * The floor filter popup of the tables tab: one row per area by name ("全部" first); the tap is handled by
 * the list's item listener.
 */
public class ShowAreaListPopAdapter extends MyBaseAdapter<GetFloorListResultBean.ResultBean> {

    public ShowAreaListPopAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(itemList.get(position).getFloorName());
        return convertView;
    }
}
