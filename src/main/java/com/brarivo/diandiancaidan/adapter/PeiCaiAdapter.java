/*
 * Shows each side-dish entry's name in a single view and registers that same view for child
 * clicks, so the host reacts to taps through the base adapter.
 */
package com.brarivo.diandiancaidan.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.bean.GetItemListResultBean;

import java.util.List;

/*
配菜列表的适配器
 */

public class PeiCaiAdapter extends BaseQuickAdapter<GetItemListResultBean.Addpros, BaseViewHolder> {


    public PeiCaiAdapter(int layoutResId, @Nullable List<GetItemListResultBean.Addpros> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetItemListResultBean.Addpros item) {

        // setText returns the helper, so the click registration chains onto the same view id.
        helper.setText(R.id.peicai_ck,item.getName()).addOnClickListener(R.id.peicai_ck);
    }
}
