/*
 * Binds one dish line of an order: name, add-on info, spec name in parentheses, quantity and
 * price. Quantity is the weight when a positive weight is present and the item count otherwise.
 * When isPeicai is 1 and the add-on amount is non-null, the price splits the discount into a base
 * part and an add-on part.
 */
package com.brarivo.diandiancaidan.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.bean.SerialDetailBean;

import java.util.List;

public class SerialDetailDishAdapter extends BaseQuickAdapter<SerialDetailBean.ResultBean.MealOrdersBean.MealOrderDetailsBean,BaseViewHolder> {


    public SerialDetailDishAdapter(int layoutResId, @Nullable List<SerialDetailBean.ResultBean.MealOrdersBean.MealOrderDetailsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SerialDetailBean.ResultBean.MealOrdersBean.MealOrderDetailsBean item) {
        helper.setText(R.id.name,item.getName());
        // Null info and item name are set to empty text so a recycled view never shows another
        // dish's values.
        if (item.getInfo()!=null){
            helper.setText(R.id.info,item.getInfo());
        }else {
            helper.setText(R.id.info,"");
        }
        if (item.getItemName()!=null){
            helper.setText(R.id.stardand,"("+item.getItemName()+")");
        }else {
            helper.setText(R.id.stardand,"");
        }
        // A null, zero or negative weight is treated as a counted item and shows getNum instead.
        if (item.getWeight()!=null) {
            if (item.getWeight().doubleValue() > 0) {
                helper.setText(R.id.num, "x" + item.getWeight());
                // The base part is discount minus addprosMoney to two decimals; discount 18.0 with
                // add-ons 3.0 shows "¥15.00+3.0" here and "¥15.00(¥3.0)" in the counted branches.
                // getDiscount is read without a null check, so it must be present.
                if (item.getIsPeicai()==1&&item.getAddprosMoney()!=null){
                    helper.setText(R.id.price, "¥" +String.format("%.2f", item.getDiscount().doubleValue() - item.getAddprosMoney().doubleValue())+"+"+item.getAddprosMoney().doubleValue());
                }else {
                    helper.setText(R.id.price, "¥" + item.getDiscount().doubleValue());
                }

            } else {
                helper.setText(R.id.num, "x" + item.getNum());
                if (item.getIsPeicai()==1&&item.getAddprosMoney()!=null){
                    helper.setText(R.id.price, "¥" +String.format("%.2f", item.getDiscount().doubleValue() - item.getAddprosMoney().doubleValue())+"(¥"+item.getAddprosMoney().doubleValue()+")");
                }else {
                    helper.setText(R.id.price, "¥" + item.getDiscount().doubleValue());
                }
            }
        }else {
            helper.setText(R.id.num, "x" + item.getNum());
            if (item.getIsPeicai()==1&&item.getAddprosMoney()!=null){
                helper.setText(R.id.price, "¥" +String.format("%.2f", item.getDiscount().doubleValue() - item.getAddprosMoney().doubleValue())+"(¥"+item.getAddprosMoney().doubleValue()+")");
            }else {
                helper.setText(R.id.price, "¥" + item.getDiscount().doubleValue());
            }
        }

    }
}
