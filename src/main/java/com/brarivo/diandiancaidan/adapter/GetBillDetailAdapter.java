/*
 * Shows the dishes of a bill as read-only rows in a RecyclerView. The list passed to the
 * constructor is kept as given, and onBindViewHolder reads it by position. Each row gets its name,
 * optional info, spec, quantity and price text, plus a returned-dish label when isexception is 1.
 * Swiping is switched off on every bind, so the swipe layout only serves as the row container.
 */
package com.brarivo.diandiancaidan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.bean.GetBillDetailResultBean;
import com.brarivo.diandiancaidan.view.SwipeMenuLayout;

import java.util.List;

public class GetBillDetailAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * The list is stored as passed, so getItemCount reports its current size on every call.
     */
    private List<GetBillDetailResultBean.ResultBean.MealOrderDetailsBean> mList;

    public GetBillDetailAdapter(Context context, List<GetBillDetailResultBean.ResultBean.MealOrderDetailsBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_simple, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = ((MyViewHolder) holder);
        GetBillDetailResultBean.ResultBean.MealOrderDetailsBean bean = mList.get(position);

        myHolder.tv_name.setText(bean.getName());

        // Info is shown whenever it is non-null, even when it is an empty string.
        if (bean.getInfo() != null) {
            myHolder.tv_info.setVisibility(View.VISIBLE);
            myHolder.tv_info.setText(bean.getInfo());
        } else {
            myHolder.tv_info.setVisibility(View.GONE);
        }


        if (bean.getItemName() != null) {
            myHolder.stardand.setText("(" + bean.getItemName() + ")");
        } else {
            myHolder.stardand.setText("");
        }


        // A positive weight shows "x" plus the weight and a side-dish price as base plus "+" and
        // the add-on. A zero, negative or null weight uses num and puts the add-on in brackets.
        // With discount 30 and addprosMoney 8 the rows read "¥22.00+8" or "¥22.00(¥8)". A plain
        // dish with discount 30 prints the double directly, as "¥30.0".
        if (bean.getWeight() != null) {
            if (bean.getWeight().doubleValue() > 0.0) {
                myHolder.tv_num.setText("x" + bean.getWeight());
                if (bean.getIsPeicai() == 1 && bean.getAddprosMoney() != null) {
                    // The %.2f format uses the default locale, so the decimal separator follows
                    // the device settings.
                    myHolder.tv_money.setText("¥" + String.format("%.2f", (bean.getDiscount().doubleValue() - bean.getAddprosMoney().doubleValue())) + "+" + bean.getAddprosMoney());
                } else {
                    myHolder.tv_money.setText("¥" + bean.getDiscount().doubleValue());
                }
            } else {
                myHolder.tv_num.setText("x" + bean.getNum());
                //配菜
                if (bean.getIsPeicai() == 1 && bean.getAddprosMoney() != null) {
                    myHolder.tv_money.setText("¥" + String.format("%.2f", (bean.getDiscount().doubleValue() - bean.getAddprosMoney().doubleValue())) + "(¥" + bean.getAddprosMoney() + ")");
                } else {
                    myHolder.tv_money.setText("¥" + bean.getDiscount().doubleValue());
                }
            }
        } else {
            myHolder.tv_num.setText("x" + bean.getNum());
            //配菜
            if (bean.getIsPeicai() == 1 && bean.getAddprosMoney() != null) {
                myHolder.tv_money.setText("¥" + String.format("%.2f", (bean.getDiscount().doubleValue() - bean.getAddprosMoney().doubleValue())) + "(¥" + bean.getAddprosMoney() + ")");
            } else {
                myHolder.tv_money.setText("¥" + bean.getDiscount().doubleValue());
            }
        }

        // Unlike DishesAdapter, returns are flagged here by isexception == 1; a null or empty
        // cause falls back to the default label.
        if (bean.getIsexception() == 1) {     //退菜
            myHolder.tv_exception.setVisibility(View.VISIBLE);
            if (bean.getExceptionCause() != null && !bean.getExceptionCause().equals("")) {
                myHolder.tv_exception.setText("(" + bean.getExceptionCause() + ")");
            } else {
                myHolder.tv_exception.setText("(退菜)");
            }
        } else {
            myHolder.tv_exception.setVisibility(View.GONE);
        }


        // Both swipe directions are disabled on every bind, so recycled rows can never be swiped.
        myHolder.sml.setSwipeFromLeftEnable(false);
        myHolder.sml.setSwipeFromRightEnable(false);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they do not stay tied to an item when the list changes.
        return position;
    }

    /**
     * Looks up all row views once when the holder is created, so binding only sets their content.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_name;
        public TextView tv_exception;
        public TextView tv_num;
        public TextView tv_money;
        public View view;
        public SwipeMenuLayout sml;
        public TextView tv_cancel;
        public TextView tv_info, stardand;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_exception = itemView.findViewById(R.id.tv_exception);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_money = itemView.findViewById(R.id.tv_money);
            view = itemView.findViewById(R.id.view);
            sml = itemView.findViewById(R.id.sml);
            tv_cancel = itemView.findViewById(R.id.tv_cancel);
            tv_info = itemView.findViewById(R.id.tv_info);
            stardand = itemView.findViewById(R.id.stardand);

        }
    }
}
