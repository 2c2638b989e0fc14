/*
 * Shows a list of meal orders, each row labelled with its serial number and holding a nested
 * vertical list of that order's dishes drawn by SerialDetailDishAdapter.
 */
package com.brarivo.diandiancaidan.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.bean.SerialDetailBean;

import java.util.List;

public class SerialDetailAdapter extends BaseQuickAdapter<SerialDetailBean.ResultBean.MealOrdersBean,BaseViewHolder> {

    public SerialDetailAdapter(int layoutResId, @Nullable List<SerialDetailBean.ResultBean.MealOrdersBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SerialDetailBean.ResultBean.MealOrdersBean item) {
        helper.setText(R.id.tabl_no,"用餐编号:" + item.getSerialNum());
        RecyclerView recy_dish= helper.getView(R.id.recy_dish);
        // Every bind gives the nested list a new layout manager and a new dish adapter, so a
        // recycled row never keeps the previous order's dishes.
        recy_dish.setLayoutManager(new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false));
        SerialDetailDishAdapter dishAdapter=new SerialDetailDishAdapter(R.layout.item_serialdish,item.getMealOrderDetails());
        recy_dish.setAdapter(dishAdapter);

    }
}
