/*
 * Binds ranked dish-statistics rows using each item's name. The top three positions get medal
 * images and later positions get a numbered label. dateType, read at bind time, chooses which
 * figure fills the num view, so a change made through setDataType shows only on rows bound
 * afterwards.
 */
package com.brarivo.diandiancaidan.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.bean.CuisineStatisticsBean;

import java.util.List;

public class CuisineAdapter extends BaseQuickAdapter<CuisineStatisticsBean.ResultBean, BaseViewHolder> {
    // 1.按金额 2.按份数 3.按折前金额 4.出售数量

    private int dateType = 1;

    public CuisineAdapter(int layoutResId, @Nullable List<CuisineStatisticsBean.ResultBean> data) {
        super(layoutResId, data);
    }

    /**
     * This stores the code without notifying the adapter. Rows already on screen keep their old
     * figure until they are rebound.
     */
    public void setDataType(int dateType) {
        this.dateType = dateType;
    }

    @Override
    protected void convert(BaseViewHolder helper, CuisineStatisticsBean.ResultBean item) {
        // Each branch sets the visibility of both the image and the text, so a recycled row cannot
        // keep the other kind of label.
        if (helper.getAdapterPosition() == 0) {
            helper.setImageResource(R.id.im, R.mipmap.num_one);
            helper.setVisible(R.id.im, true);
            helper.setVisible(R.id.tv, false);
        } else if (helper.getAdapterPosition() == 1) {
            helper.setImageResource(R.id.im, R.mipmap.num_two);
            helper.setVisible(R.id.im, true);
            helper.setVisible(R.id.tv, false);
        } else if (helper.getAdapterPosition() == 2) {
            helper.setImageResource(R.id.im, R.mipmap.num_three);
            helper.setVisible(R.id.im, true);
            helper.setVisible(R.id.tv, false);
        } else {
            helper.setVisible(R.id.im, false);
            helper.setVisible(R.id.tv, true);
        }
        // The sum is computed before concatenation: position 0 gives "1.", although that text
        // stays hidden for the top three rows.
        helper.setText(R.id.tv,helper.getAdapterPosition() + 1 + ".");
        helper.setText(R.id.name, item.getName());
        // No branch matches a code other than 1 to 4, and then the num view is left unchanged.
        if (dateType == 1) {
            helper.setText(R.id.num, item.getTotalPrice() + "");
        } else if (dateType == 2) {
            helper.setText(R.id.num, item.getNumber() + "");
        } else if (dateType == 3) {
            helper.setText(R.id.num, item.getExnumber() + "");
        } else if (dateType == 4) {
            helper.setText(R.id.num, item.getSellNumber() + "");
        }

    }
}
