/*
 * Fills a list of employees with each one's name and post name. Rows are reused through a
 * ViewHolder kept in the view's tag, so findViewById runs only when a row is inflated.
 */
package com.brarivo.diandiancaidan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.bean.GetEmployeeListResultBean;

/**
 * 员工列表
 */
public class EmployeeListAdapter extends MyBaseAdapter<GetEmployeeListResultBean.ResultBean.ListBean> {

    public EmployeeListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A row is inflated only when no recycled view is passed in; otherwise its holder comes
        // back from the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_employee_list, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.tv_name = view.findViewById(R.id.tv_name);
            viewHolder.tv_post = view.findViewById(R.id.tv_post);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // The bean is taken from itemList at the requested index, and both texts are rewritten on
        // every call so recycled rows show no stale data.
        GetEmployeeListResultBean.ResultBean.ListBean bean = itemList.get(i);
        viewHolder.tv_name.setText(bean.getName());
        viewHolder.tv_post.setText(bean.getPostName());
        return view;
    }

    static class ViewHolder {
        public TextView tv_name, tv_post;
    }
}
