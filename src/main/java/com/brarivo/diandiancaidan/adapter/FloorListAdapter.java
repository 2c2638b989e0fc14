/*
 * Renders each area as one row of item_floor_list, with the area's name and the text 有效 when its
 * status is 1, or 无效 otherwise. Rows are recycled through a ViewHolder stored in the row's tag.
 * The items come from the itemList that MyBaseAdapter fills through setItems.
 */
package com.brarivo.diandiancaidan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.bean.GetFloorListResultBean;

/**
 * 区域列表（区域管理）：区域名称和是否有效；点击由 AreaManagerActivity 处理
 */
public class FloorListAdapter extends MyBaseAdapter<GetFloorListResultBean.ResultBean> {

    public FloorListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means there is no row to reuse. The row is inflated with attachToRoot false
        // so the ListView adds it itself, and the holder is saved so later calls skip the
        // findViewById lookups.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_floor_list, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.tv_name = view.findViewById(R.id.tv_name);
            viewHolder.tv_status = view.findViewById(R.id.tv_status);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        GetFloorListResultBean.ResultBean bean = itemList.get(i);
        viewHolder.tv_name.setText(bean.getFloorName());
        // Any other status shows 无效, for example 0 or 2.
        viewHolder.tv_status.setText(bean.getStatus() == 1 ? "有效" : "无效");
        return view;
    }

    static class ViewHolder {
        public TextView tv_name, tv_status;
    }
}
