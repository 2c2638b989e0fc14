/*
 * Binds each bill in an order list: table name, creation time, dish names, order number and
 * amount. It also binds a confirm button whose look and label follow the confirmed flag. When the
 * bill is flagged as an exception, the causes and solutions of its flagged detail lines are
 * collected, joined with commas and shown. The solution row is hidden when nothing was collected.
 * The button click is registered with the base adapter, so the host handles it through its item
 * child click listener.
 */
package com.brarivo.diandiancaidan.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.bean.GetBillListResultBean;
import com.brarivo.diandiancaidan.utils.Tools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/*
订单列表的适配器
 */

public class OrderListAdapter extends BaseQuickAdapter<GetBillListResultBean.ResultBean.ListBean,BaseViewHolder> {

    /**
     * Reassigned on every convert call, so after binding these point at the views of the last
     * bound row only.
     */
    public LinearLayout layout_plan;
    public LinearLayout layout_reason;
    public LinearLayout layout_bg;
    public TextView tv_table_name;
    public TextView tv_status;
    public TextView tv_exception_plan;
    public TextView tv_date;
    public TextView tv_meal;
    public TextView tv_order_num;
    public TextView tv_money;
    public TextView tv_exception_reason;
    public Button btn_confirm;
    public View view_divider;


    public OrderListAdapter(int layoutResId,@Nullable List<GetBillListResultBean.ResultBean.ListBean> data) {
        super(layoutResId,data);
    }


    @Override
    protected void convert(BaseViewHolder helper, GetBillListResultBean.ResultBean.ListBean item) {

        layout_plan = helper.getView(R.id.layout_plan);
        layout_reason = helper.getView(R.id.layout_reason);
        layout_bg = helper.getView(R.id.layout_bg);
        tv_table_name = helper.getView(R.id.tv_table_name);
        tv_status = helper.getView(R.id.tv_status);
        tv_exception_plan = helper.getView(R.id.tv_exception_plan);
        tv_date = helper.getView(R.id.tv_date);
        tv_meal = helper.getView(R.id.tv_meal);
        tv_order_num = helper.getView(R.id.tv_order_num);
        tv_money = helper.getView(R.id.tv_money);
        tv_exception_reason = helper.getView(R.id.tv_exception_reason);
        btn_confirm = helper.getView(R.id.btn_confirm);
        view_divider = helper.getView(R.id.view_divider);

        // Any value other than 0 takes the confirmed styling.
        if (item.getIsconfirm() == 0) { // 未确认
            layout_bg.setBackgroundResource(R.drawable.order_no_confirm_bg);
            view_divider.setBackgroundColor(ContextCompat.getColor(mContext,R.color.order_no_confirm_divider));
            btn_confirm.setBackgroundResource(R.drawable.selector_btn_food_manager);
            btn_confirm.setTextColor(ContextCompat.getColor(mContext,R.color.TextColorWhite));
            btn_confirm.setText("确认");
        }else{
            layout_bg.setBackgroundResource(R.drawable.order_confirm_bg);
            btn_confirm.setBackgroundResource(R.drawable.selector_btn_food_manager);
            btn_confirm.setTextColor(ContextCompat.getColor(mContext,R.color.whitecolor));
            btn_confirm.setText("查看订单");
        }

        helper.addOnClickListener(R.id.btn_confirm);

        //订单是否异常

        if (item.getIsexception()==1) {
            tv_status.setVisibility(View.VISIBLE);
            layout_reason.setVisibility(View.VISIBLE);
            layout_plan.setVisibility(View.VISIBLE);

            List<String> mlist1 = new ArrayList<>();
            List<String> mlist2 = new ArrayList<>();


            for (int i = 0 ; i < item.getMealOrderDetails().size() ; i++) {
                // Only detail lines that are flagged themselves contribute. Null or empty causes
                // and solutions are skipped, so they add no blank entries between commas.
                if (item.getMealOrderDetails().get(i).getIsexception() == 1) {

                    if (item.getMealOrderDetails().get(i).getExceptionCause() != null && !item.getMealOrderDetails().get(i).getExceptionCause().equals("") )  {

                        // The cause is stored as a code and mapped to a label. An unknown code
                        // adds an empty string, which still takes a slot in the joined text.
                        mlist1.add(strcase(item.getMealOrderDetails().get(i).getExceptionCause()));
                    }
                    if (item.getMealOrderDetails().get(i).getExceptionSolution() !=null &&  !item.getMealOrderDetails().get(i).getExceptionSolution().equals("") ) {

                        mlist2.add(item.getMealOrderDetails().get(i).getExceptionSolution());
                    }
                }
            }

            String strcause = "";

            // Joins with commas and no trailing comma, so ["a","b","c"] becomes "a,b,c"; an empty
            // list leaves "".
            for (int i = 0 ; i < mlist1.size() ; i++) {
                if (i==mlist1.size()-1) {
                    strcause = strcause+ mlist1.get(i);
                }else {
                    strcause = strcause+ mlist1.get(i)+",";

                }

            }
            String strsolution = "";
            for (int i = 0 ; i < mlist2.size() ; i++) {
                if (i==mlist2.size()-1) {
                    strsolution = strsolution+ mlist2.get(i);
                }else {
                    strsolution = strsolution+ mlist2.get(i)+",";
                }

            }

            tv_exception_reason.setText(strcause);
            tv_exception_plan.setText(strsolution);

            // With no solution text collected the plan row is hidden again, while the reason row
            // stays visible even when strcause is empty.
            if (tv_exception_plan.getText().toString().equals("")) {

                layout_plan.setVisibility(View.GONE);
            }
        }else{
            tv_status.setVisibility(View.GONE);
            layout_reason.setVisibility(View.GONE);
            layout_plan.setVisibility(View.GONE);
        }

        //设置桌台名称
        tv_table_name.setText(item.getTableName());
        //设置订单日期
        tv_date.setText(timeTodate(item.getCreatedAt()));

        List<String> mlist = new ArrayList<>();
        List<GetBillListResultBean.ResultBean.ListBean.MealOrderDetailsBean> list = item.getMealOrderDetails();
        String name = "";

        // Names of all details are joined, flagged or not, with semicolons and no trailing
        // separator; names A and B give "A;B".
        for (int i = 0 ; i < list.size() ; i++) {

            String strq = list.get(i).getName();

            if (i<list.size()-1) {
                name = name+strq+";";

            }else {
                name = name+strq;
            }
        }
        //设置菜品名称
        tv_meal.setText(name);
        tv_order_num.setText(item.getOrderno());

        // The amount is converted to double before formatting and is prefixed with the yuan sign.
        tv_money.setText("￥"+Tools.formatMoney(item.getOrderMoney().doubleValue()));



    }

    private String strcase( String s) {

        // Maps cause codes "1", "2" and "3" to fixed labels; any other code yields an empty
        // string.
        if (s.equals("1")){

            return "订单错误";


        }else if (s.equals("2")) {

            return "订单超时";
        }else if (s.equals("3")) {

            return "质量不合格";
        } else {

            return "";
        }

    }



    private String timeTodate(int timestamp) {

        // createdAt is in seconds. Multiplying by 1000L is done in long arithmetic, so large
        // values do not overflow int; 90 seconds becomes 90000 ms.
        Long time = timestamp * 1000L;


        Date date = new Date(time);

        // A new formatter is built on each call and formats in the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        return format.format(date);
    }
}
