/*
 * Binds one order per row by showing its serial number and filling a nested SwipeMenuRecyclerView
 * with the detail entries of all its dish menus, flattened into one list for a DishesAdapter. Dish
 * actions (complete, cancel, urge, return) are forwarded through a static ReffershListenerFL that
 * callers register with ReffershListener. That listener is shared by every instance, and each
 * forward is skipped while it is null.
 */
package com.brarivo.diandiancaidan.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.bean.OrderAppBean;
import com.brarivo.diandiancaidan.view.SwipeMenuRecyclerView;
import com.brarivo.diandiancaidan.view.VerticalSpaceItemDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class NGetTableBillDetailPayAdapterNew extends BaseQuickAdapter<OrderAppBean.ResultBean.OrderListBeanX, BaseViewHolder> {
    /**
     * Holds the DishesAdapter created for the most recently bound row; each bind replaces it.
     */
    private DishesAdapter dishesAdapter;

    public NGetTableBillDetailPayAdapterNew(int layoutResId, @Nullable List<OrderAppBean.ResultBean.OrderListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderAppBean.ResultBean.OrderListBeanX item) {
        helper.setText(R.id.tv_text, "订单编号" + item.getSerialNum());
        SwipeMenuRecyclerView recyclerView = helper.getView(R.id.caipin_recy);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The tag marks a nested list that already has its spacing decoration, so a recycled row
        // view does not stack another decoration on each bind.
        if (recyclerView.getTag(R.id.caipin_recy) == null) {
            recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(3));
            recyclerView.setTag(R.id.caipin_recy, Boolean.TRUE);
        }
        // Flattens the nested structure in menu order. For example, two dish menus with 2 and 3
        // details give one list of 5 entries.
        List<OrderAppBean.ResultBean.OrderListBeanX.DishMenuListBeanX.DetailListBeanX> mlist = new ArrayList<>();
        for (int i = 0; i < item.getDishMenuList().size(); i++) {
            for (int j = 0; j < item.getDishMenuList().get(i).getDetailList().size(); j++) {
                mlist.add(item.getDishMenuList().get(i).getDetailList().get(j));
            }
        }
        dishesAdapter = new DishesAdapter(R.layout.item_simple, mlist);
        recyclerView.setAdapter(dishesAdapter);
        dishesAdapter.setCallBack(new DishesAdapter.CallBack() {
            @Override
            public void onComplete(OrderAppBean.ResultBean.OrderListBeanX.DishMenuListBeanX.DetailListBeanX bean) {
                if (ref_listener_fl != null) {
                    // Completion is reported as type 1 with the detail id; onCancel below reuses
                    // complie with type 0.
                    ref_listener_fl.complie(bean.getId(), 1);
                }
            }

            @Override
            public void cuicai(OrderAppBean.ResultBean.OrderListBeanX.DishMenuListBeanX.DetailListBeanX bean) {
                if (ref_listener_fl != null) {
                    ref_listener_fl.urge(bean.getId());
                }
            }

            @Override
            public void onCancel(OrderAppBean.ResultBean.OrderListBeanX.DishMenuListBeanX.DetailListBeanX bean) {
                if (ref_listener_fl != null) {
                    ref_listener_fl.complie(bean.getId(), 0);
                }
            }

            @Override
            public void onShowRetreatFoodDialog(OrderAppBean.ResultBean.OrderListBeanX.DishMenuListBeanX.DetailListBeanX bean, double weight) {
                if (ref_listener_fl != null) {
                    // The detail id goes in as both the first and the fourth argument, along with
                    // the dish price, the weight chosen in the dialog and the dish's own weight.
                    ref_listener_fl.retreat(bean.getId(), bean.getPrice(), weight, bean.getId(), bean.getWeight());
                }
            }

            @Override
            public void bprint(int id) {

            }
        });
    }


    /**
     * Static, so the listener registered last serves all instances of this adapter until it is
     * replaced.
     */
    public static ReffershListenerFL ref_listener_fl;

    public static void ReffershListener(ReffershListenerFL listener) {
        ref_listener_fl = listener;
    }

    public interface ReffershListenerFL {
        /**
         * position receives a dish detail id here, not a list index; type is 1 for complete and 0
         * for cancel.
         */
        void complie(int position, int type);

        void retreat(int detailid, BigDecimal price, double num, int id, BigDecimal weigth);

        void urge(int id);

    }
}
