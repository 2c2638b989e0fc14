/*
 * Renders each post as a row of item_post_list, with its name and 有效 when enable is 1, or 无效
 * otherwise. The first call for a row inflates it and caches both TextViews in a ViewHolder tag;
 * later calls reuse them.
 */
package com.brarivo.diandiancaidan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.bean.GetPostListResultBean;

/**
 * 职位列表（职位管理）：职位名称和是否有效
 */
public class PostListAdapter extends MyBaseAdapter<GetPostListResultBean.ResultBean.ListBean> {

    public PostListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Inflating with attachToRoot false leaves adding the row to the ListView.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_post_list, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.tv_name = view.findViewById(R.id.tv_name);
            viewHolder.tv_enable = view.findViewById(R.id.tv_enable);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // getCount keeps i below the size of the list set through setItems.
        GetPostListResultBean.ResultBean.ListBean bean = itemList.get(i);
        viewHolder.tv_name.setText(bean.getPostName());
        viewHolder.tv_enable.setText(bean.getEnable() == 1 ? "有效" : "无效");
        return view;
    }

    static class ViewHolder {
        public TextView tv_name, tv_enable;
    }
}
