/*
 * Shows item categories as chips with at most one selected. The selection is kept as a category id
 * in categoryId, set from outside through setSelectedList and toggled by clicks. Binding draws the
 * matching chip highlighted and reports its id through CallBack.onComplete. A click flips the
 * selection, reports the new id and redraws the whole list so the old highlight clears.
 */
package com.brarivo.diandiancaidan.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.bean.GetItemCategoryListResultBean;

public class FoodEditCategoryAdapter extends MyBaseAdapter<GetItemCategoryListResultBean.ResultBean> {
    /**
     * Holds a category id, not a position. It starts at 0 until setSelectedList runs, and a click
     * on the selected chip sets it to -1.
     */
    private int categoryId;//记住选中条目的key
    private Context mContext;
    private CallBack mCallBack;

    public FoodEditCategoryAdapter(Context context, CallBack callBack) {
        super(context);
        this.mContext = context;
        this.mCallBack = callBack;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_add_remark, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.layout_remark = view.findViewById(R.id.layout_remark);
            viewHolder.tv_remark = view.findViewById(R.id.tv_remark);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        final GetItemCategoryListResultBean.ResultBean bean = itemList.get(i);
        viewHolder.tv_remark.setText(bean.getName());

        // The callback also fires while binding, so the host hears the current selection each time
        // the selected chip is drawn. For example, setSelectedList(5) followed by a redraw calls
        // onComplete(5).
        if (categoryId == bean.getId()) {
            viewHolder.layout_remark.setBackgroundResource(R.drawable.btn_corner_normal);
            viewHolder.tv_remark.setTextColor(ContextCompat.getColor(mContext, R.color.TextColorWhite));
            mCallBack.onComplete(categoryId);
        } else {
            viewHolder.layout_remark.setBackgroundResource(R.drawable.add_remark_bg);
            viewHolder.tv_remark.setTextColor(ContextCompat.getColor(mContext, R.color.colorNormal));
        }

        viewHolder.layout_remark.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clicking the selected chip deselects it, giving -1. Clicking any other
                        // chip selects that chip's id.
                        if (categoryId == bean.getId()) {
                            viewHolder.layout_remark.setBackgroundResource(R.drawable.add_remark_bg);
                            viewHolder.tv_remark.setTextColor(ContextCompat.getColor(mContext, R.color.colorNormal));
                            categoryId = -1;
                        } else {
                            viewHolder.layout_remark.setBackgroundResource(R.drawable.btn_corner_normal);
                            viewHolder.tv_remark.setTextColor(ContextCompat.getColor(mContext, R.color.TextColorWhite));
                            categoryId = bean.getId();
                        }

                        // The host gets -1 after a deselect. notifyDataSetChanged then rebinds
                        // every row so only the new selection stays highlighted.
                        mCallBack.onComplete(categoryId);
                        notifyDataSetChanged();
                    }
                }

        );
        return view;
    }

    static class ViewHolder {
        public TextView tv_remark;
        public RelativeLayout layout_remark;
    }

    /**
     * Changes only the stored id and does not redraw; the new highlight appears the next time rows
     * are bound.
     */
    public void setSelectedList(int id) {
        this.categoryId = id;
    }

    public interface CallBack {
        void onComplete(int id);
    }
}
