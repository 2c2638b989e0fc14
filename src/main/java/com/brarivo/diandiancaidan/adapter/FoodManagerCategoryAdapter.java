/*
 * Lists food categories and highlights the one at curPosition, showing an edit control only on
 * that row. Taps on the edit control pass the row's position to CallBack.onEdit.
 */
package com.brarivo.diandiancaidan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.bean.GetItemCategoryListResultBean;

/**
 * 菜品管理分类列表
 */
public class FoodManagerCategoryAdapter extends MyBaseAdapter<GetItemCategoryListResultBean.ResultBean> {

    private int curPosition = 0;                    //分类当前选中条目索引
    private CallBack mCallBack;

    public FoodManagerCategoryAdapter(Context context, CallBack callBack) {
        super(context);
        this.mCallBack = callBack;
    }

    /**
     * Does not refresh the list; the caller must trigger a redraw before the new highlight
     * appears.
     */
    public void setCurPosition(int curPosition) {
        this.curPosition = curPosition;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_food_manager_category, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.layout_category = view.findViewById(R.id.layout_category);
            viewHolder.tv_category = view.findViewById(R.id.tv_category);
            viewHolder.layout_edit = view.findViewById(R.id.layout_edit);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        GetItemCategoryListResultBean.ResultBean bean = itemList.get(position);
        viewHolder.tv_category.setText(bean.getName());

        // Only the highlighted row shows the edit control, so onEdit can only be triggered for the
        // current position.
        if (curPosition == position) {
            viewHolder.layout_category.setBackgroundResource(R.mipmap.choose_meal_category_sel);
            viewHolder.layout_edit.setVisibility(View.VISIBLE);
        } else {
            viewHolder.layout_category.setBackgroundResource(R.mipmap.choose_meal_category_nor);
            viewHolder.layout_edit.setVisibility(View.GONE);
        }

        // A new listener is set on every bind, so a recycled row always reports the position it is
        // currently showing.
        viewHolder.layout_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallBack.onEdit(position);
            }
        });

        return view;
    }

    static class ViewHolder {
        public LinearLayout layout_category, layout_edit;
        public TextView tv_category;
    }

    public interface CallBack {
        void onEdit(int position);
    }
}
