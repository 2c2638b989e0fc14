/*
 * Feeds a ListView with one row per Map, showing the map's "payway" value followed by "退款" and its
 * "refund_fee" value. Rows are reused: a new view is inflated only when the ListView passes none,
 * and the view holder rides on the view's tag so later binds skip findViewById.
 */
package com.brarivo.diandiancaidan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.bean.ExceptionBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TPayAdapter extends BaseAdapter {

    private List<Map> mList;
    private Context mContext;
    private Map<String , ExceptionBean> map=new HashMap<>();

    public TPayAdapter(Context mContext, List<Map> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public List<Map> getmList() {
        return mList;
    }

    /**
     * This only swaps the reference; the caller must still call notifyDataSetChanged for the
     * ListView to redraw.
     */
    public void setmList(List<Map> mList) {
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup viewGroup) {

        MyViewHolder viewHolder;
        // A null view means no recycled row is available. The holder is stored as the tag here so
        // the else branch can get it back with a cast.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            view = inflater.inflate(R.layout.tui_item, viewGroup, false);
            viewHolder = new MyViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (MyViewHolder) view.getTag();
        }

        Map bean = mList.get(position);

        // Values are joined as strings, so {"payway":"cash","refund_fee":5.0} shows "cash退款" and
        // "5.0", and a missing key shows "null".
        viewHolder.t_name.setText(bean.get("payway")+"退款");
        viewHolder.t_money.setText(bean.get("refund_fee")+"");

        return view;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView t_name;
        public TextView t_money;

        public MyViewHolder(View view) {
            super(view);

            t_name = (TextView) view.findViewById(R.id.t_name);
            t_money = (TextView) view.findViewById(R.id.t_money);
        }
    }

}
