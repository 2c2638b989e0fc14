/*
 * Lists a dish's spec options, each row labelled with its position and showing name and price,
 * with a delete button whose clicks reach the adapter's child-click listener.
 */
package com.brarivo.diandiancaidan.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.bean.StardandBean;

import java.util.List;

public class StardandAdapter extends BaseQuickAdapter<StardandBean.ResultBean.StandardsBean, BaseViewHolder> {
    public StardandAdapter(int layoutResId, @Nullable List<StardandBean.ResultBean.StandardsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StardandBean.ResultBean.StandardsBean item) {
        // The label number is the layout position plus one, so the first row reads 1; the price is
        // turned into text by concatenation.
        helper.setText(R.id.stardand_name,"规格："+(helper.getLayoutPosition()+1))
                .setText(R.id.tv_name,item.getName())
                .setText(R.id.tv_price,item.getPrice()+"");
        helper.addOnClickListener(R.id.stardand_delete);
    }
}
