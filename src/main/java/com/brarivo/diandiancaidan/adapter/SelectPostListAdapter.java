/*
 * Lists posts by name only. It reuses item_post_list and hides that layout's status field.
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
 * 选择职位：只显示职位名称，点击由 PostListActivity 处理
 */
public class SelectPostListAdapter extends MyBaseAdapter<GetPostListResultBean.ResultBean.ListBean> {

    public SelectPostListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TextView tv_name;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_post_list, viewGroup, false);
            // The status view is hidden only when the row is inflated, and no code here shows it
            // again, so recycled rows keep it GONE.
            view.findViewById(R.id.tv_enable).setVisibility(View.GONE);
        }
        // No holder is kept, so tv_name is looked up on every call, for new and recycled rows
        // alike.
        tv_name = view.findViewById(R.id.tv_name);
        tv_name.setText(itemList.get(i).getPostName());
        return view;
    }
}
