/*
 * Binds each MealBean's name, num and price, as text, into the views name, num and price of
 * whatever layout is passed to the constructor.
 */
package com.brarivo.diandiancaidan.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.bean.MealBean;

import java.util.List;

public class TestAdapter extends BaseQuickAdapter<MealBean,BaseViewHolder> {


    public TestAdapter(int layoutResId, @Nullable List<MealBean> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MealBean item) {
        // Appending "" turns each value into text, so a null name appears as "null".
        helper.setText(R.id.name , item.getName() + "")
                .setText(R.id.num , item.getNum() + "")
                .setText(R.id.price , item.getPrice() + "");
    }


}
