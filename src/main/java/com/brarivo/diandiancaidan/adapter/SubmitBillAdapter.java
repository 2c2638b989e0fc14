/*
 * Turns each MealBean in the list into a row with its name, info text, quantity, price and an
 * optional note line. Notes come from a map of RemarkBean keyed by the meal id as a string. A
 * weighed meal with no map entry falls back to its own remark text. Tapping the name or the note
 * reaches the CallBack only for ids present in the map. The list and map are kept as the
 * references passed in, so later changes to them show up on the next bind.
 */
package com.brarivo.diandiancaidan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.bean.MealBean;
import com.brarivo.diandiancaidan.bean.RemarkBean;

import java.util.HashMap;
import java.util.List;

public class SubmitBillAdapter extends RecyclerView.Adapter{

    private Context mContext;
    private List<MealBean> mList;
    private HashMap<String, RemarkBean> mRemarkMap;
    private CallBack mCallBack;

    /**
     * The map and callBack may be null, since each use checks them first; mList is never checked,
     * so it must be non-null for getItemCount and binding.
     */
    public SubmitBillAdapter(Context context, List<MealBean> mList, HashMap<String, RemarkBean> map, CallBack callBack) {
        this.mContext = context;
        this.mList = mList;
        this.mRemarkMap = map;
        this.mCallBack = callBack;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_submit_meal, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final MyViewHolder viewHolder = (MyViewHolder) holder;
            final MealBean bean = mList.get(position);

            viewHolder.tv_info.setText(bean.getStrviews());
            viewHolder.tv_name.setText(bean.getName());

        // Weight must be a numeric string. A positive weight is shown as the quantity, otherwise
        // num is: weight "0.5" gives "x0.50", and weight "0" with num 2 gives "x2.00".
        if (Double.valueOf(bean.getWeight()) > 0) {
            viewHolder.tv_num.setText("x" + String.format("%.2f", Double.valueOf(bean.getWeight())));
        }else {
            viewHolder.tv_num.setText("x" + String.format("%.2f", Double.valueOf(bean.getNum())));
        }

            // A positive proPrice adds a second amount. For price 12 and proPrice 3, a weighed
            // item reads "￥12.00+3.00" and any other reads "￥12.00(￥3.00)".
            if (bean.getProPrice().doubleValue() > 0) {
                //称重菜品
                if (Double.parseDouble(bean.getWeight()) > 0 ){
                    viewHolder.tv_money.setText("￥" + String.format("%.2f", bean.getPrice()) + "+" + String.format("%.2f", bean.getProPrice()));
                } else {
                    viewHolder.tv_money.setText("￥" + String.format("%.2f", bean.getPrice()) + "(￥" + String.format("%.2f", bean.getProPrice()) + ")");
                }
            } else {
                viewHolder.tv_money.setText("￥" + String.format("%.2f", bean.getPrice()));
            }

            // The id is turned into a string with "" + so the key matches the one used by getZuofa
            // and handleRemarkClick.
            if (mRemarkMap != null && mRemarkMap.containsKey("" + bean.getId())) {
                viewHolder.layout_remark.setVisibility(View.VISIBLE);
                viewHolder.tv_remark.setText(getZuofa("" + bean.getId()));

            } else {
                // Rows are recycled, so the note must be hidden here explicitly or a row that
                // showed a note before would keep it.
                viewHolder.layout_remark.setVisibility(View.GONE);
            }

            // This runs after the map branch, so only weighed items without a map entry reach it.
            // A non-empty own remark makes the note visible again; an empty one leaves it hidden.
            // The remark must be non-null for equals.
            if (Double.valueOf(bean.getWeight()) > 0 && (mRemarkMap == null || !mRemarkMap.containsKey("" + bean.getId()))){
                if (!bean.getRemark().equals("")){
                    viewHolder.layout_remark.setVisibility(View.VISIBLE);
                    viewHolder.tv_remark.setText(bean.getRemark());
                }
            }

        // The listeners are set again on every bind so the captured bean always matches the row's
        // current position.
        viewHolder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleRemarkClick(bean.getName(), "" + bean.getId());
            }
        });

        viewHolder.layout_remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleRemarkClick(bean.getName(), "" + bean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Joins the entry's remark and custom remark with a space inside angle brackets, so "no ice"
     * and "extra lemon" give "<no ice extra lemon>". A null part prints as "null", and a missing
     * key gives "".
     */
    private String getZuofa(String foodId) {
        if (mRemarkMap != null && mRemarkMap.containsKey(foodId)) {
            RemarkBean bean = mRemarkMap.get(foodId);
            return "<" + bean.getRemark() + " " + bean.getCustomRemark() + ">";
        } else {
            return "";
        }
    }

    /**
     * Taps on items without a map entry, or with no callback set, do nothing.
     */
    private void handleRemarkClick(String name, String foodId) {
        if (mRemarkMap != null && mRemarkMap.containsKey(foodId)) {
            if (mCallBack != null) {
                mCallBack.onEditRemark(name, foodId);
            }
        }
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder{

        public TextView tv_money;
        public TextView tv_remark;
        public LinearLayout layout_remark;
        public TextView tv_name;
        public TextView tv_num;
        public TextView tv_info;

        public MyViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_num = (TextView) view.findViewById(R.id.tv_num);
            tv_money = (TextView) view.findViewById(R.id.tv_money);
            tv_remark = (TextView) view.findViewById(R.id.tv_remark);
            tv_info = (TextView) view.findViewById(R.id.tv_info);
            layout_remark = (LinearLayout) view.findViewById(R.id.layout_remark);
        }
    }

    /**
     * Receives the meal name and its string id key when a row whose id is in the remark map is
     * tapped.
     */
    public interface CallBack{
        void onEditRemark(String name, String foodId);
    }
}
