/*
 * Lists dishes for management with a thumbnail, name, price and a toggle button. Taps are
 * forwarded to the host as positions: the whole row goes to onEdit and the toggle area goes to
 * Edit. Rows are reused through a ViewHolder kept in the view's tag.
 */
package com.brarivo.diandiancaidan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.bean.FoodItemBean;
import com.brarivo.diandiancaidan.utils.Tools;

/**
 * 菜品管理菜单列表
 */
public class FoodManagerFoodAdapter extends MyBaseAdapter<FoodItemBean.ResultBean> {
    private CallBack mCallBack;


    public FoodManagerFoodAdapter(Context context, CallBack callBack) {
        super(context);
        this.mCallBack = callBack;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_food_manager_food, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.iv_icon = view.findViewById(R.id.iv_icon);
            viewHolder.iv_op = view.findViewById(R.id.iv_op);
            viewHolder.tv_name = view.findViewById(R.id.tv_name);
            viewHolder.tv_money = view.findViewById(R.id.tv_money);
            viewHolder.layout_op = view.findViewById(R.id.layout_op);
            viewHolder.tv_op = view.findViewById(R.id.tv_op);
            viewHolder.layout_total = view.findViewById(R.id.layout_total);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        FoodItemBean.ResultBean bean = itemList.get(position);
        // The thumbnail name is built from the bean's thumb plus "-small." plus its extension, so
        // thumb "a1" with extension "jpg" gives "a1-small.jpg". That name is then passed to
        // Tools.getPicPath before Glide loads it.
        Glide.with(context).load(Tools.getPicPath(bean.getThumb() + "-small." + bean.getExtension())).into(viewHolder.iv_icon);
        viewHolder.tv_name.setText(bean.getName());
        viewHolder.tv_money.setText(Tools.formatMoney(String.valueOf(bean.getPrice())));

        // The button shows the action rather than the state. An enabled dish (1) offers 沽清 with
        // the down icon, and any other value offers 上架 with the up icon.
        if (bean.getEnable() == 1) {
            viewHolder.tv_op.setText("沽清");
            viewHolder.iv_op.setImageResource(R.mipmap.icon_down);
        } else {
            viewHolder.tv_op.setText("上架");
            viewHolder.iv_op.setImageResource(R.mipmap.icon_up);
        }

        //编辑
        viewHolder.layout_total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured at this bind; the host looks up the bean itself.
                mCallBack.onEdit(position);
            }
        });

        //切换上下架
        viewHolder.layout_op.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position only; the host is expected to flip the enable flag and
                // refresh the list.
                mCallBack.Edit(position);
            }
        });

        return view;
    }

    static class ViewHolder {
        public LinearLayout layout_op;
        public RelativeLayout layout_total;
        public ImageView iv_icon, iv_op;
        public TextView tv_name, tv_money, tv_op;
    }

    /**
     * onEdit handles taps on the whole row and Edit handles the toggle area; both receive a list
     * position.
     */
    public interface CallBack {
        void onEdit(int position);

        void Edit(int position);
    }
}
