/*
 * Binds each side-dish entry to a quick-adapter row and numbers the rows from 1. Each row shows
 * the entry's name and price, and its delete view is registered as a child-click target.
 */
package com.brarivo.diandiancaidan.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.bean.StardandBean;

import java.util.List;

public class AddProsAdapter extends BaseQuickAdapter<StardandBean.ResultBean.addprosBean, BaseViewHolder> {
    public AddProsAdapter(int layoutResId, @Nullable List<StardandBean.ResultBean.addprosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StardandBean.ResultBean.addprosBean item) {
        // The label follows the row's current layout position, so the third row reads 配菜：3. The
        // price is turned into text by concatenating it with an empty string.
        helper.setText(R.id.stardand_name, "配菜：" + (helper.getLayoutPosition() + 1))
                .setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_price, item.getPrice()+"");
        // Clicks on the delete view are not handled here. They go to the adapter's item-child
        // click listener along with the row position.
        helper.addOnClickListener(R.id.stardand_delete);
    }
}
