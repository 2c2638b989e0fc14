/*
 * Binds one dish line of an order into a swipeable row and sends row actions to a host CallBack.
 * convert fills the name, info, spec, quantity and price texts, then marks rows with a null id as
 * returned dishes. It also enables or disables swiping by state and id, and wires the click and
 * swipe listeners. Each action closes the swipe menu first and reaches the CallBack through the
 * shared Handler 100 ms later. Returning a dish takes two steps: opening the right menu arms the
 * return button with tag "0", and a first tap widens it to a confirm button tagged "1". A second
 * tap asks the host to show the return dialog.
 */
package com.brarivo.diandiancaidan.adapter;

import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.bean.OrderAppBean;
import com.brarivo.diandiancaidan.utils.DensityUtil;
import com.brarivo.diandiancaidan.utils.Tools;
import com.brarivo.diandiancaidan.view.LeftHorizontalSwiper;
import com.brarivo.diandiancaidan.view.RightHorizontalSwiper;
import com.brarivo.diandiancaidan.view.SwipeMenuLayout;

import java.util.List;

public class DishesAdapter extends BaseQuickAdapter<OrderAppBean.ResultBean.OrderListBeanX.DishMenuListBeanX.DetailListBeanX, BaseViewHolder> {

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that built
     * the adapter; every delayed callback of every row goes through this one instance.
     */
    private Handler handler=new Handler();

    /**
     * Receives every row action; the listeners call it without a null check, so setCallBack must
     * run before rows can be tapped or swiped.
     */
    private CallBack mCallBack;


    public DishesAdapter( int layoutResId, @Nullable List<OrderAppBean.ResultBean.OrderListBeanX.DishMenuListBeanX.DetailListBeanX> data) {
        super(layoutResId, data);
    }


    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OrderAppBean.ResultBean.OrderListBeanX.DishMenuListBeanX.DetailListBeanX item) {
        final TextView infoView = (TextView) helper.getView(R.id.tv_info);
        helper.setText(R.id.tv_name, item.getName());

        if (TextUtils.isEmpty((item.getInfo()))) {
            infoView.setVisibility(View.GONE);
        } else {
            infoView.setVisibility(View.VISIBLE);
            infoView.setText(item.getInfo());
        }
        if (item.getItemName() != null) {
            helper.setText(R.id.stardand, "(" + item.getItemName() + ")");
        } else {
            helper.setText(R.id.stardand, "");
        }

        //数量
        if (item.getWeight() != null && item.getWeight().doubleValue() > 0.0) {
            helper.setText(R.id.tv_num, "x" + item.getWeight());
            //配菜
            if (item.getIsPeicai() == 1 && item.getAddprosMoney() != null) {
                helper.setText(R.id.tv_money, "￥" + Tools.formatMoney(String.valueOf((item.getDiscount().doubleValue() - item.getAddprosMoney().doubleValue()))) + "+" + item.getAddprosMoney());
            } else {
                helper.setText(R.id.tv_money, "￥" + Tools.formatMoney(String.valueOf(item.getDiscount().doubleValue())));
            }
        } else {
            helper.setText(R.id.tv_num, "x" + item.getNum());
            //配菜
            if (item.getIsPeicai() == 1 && item.getAddprosMoney() != null) {
                helper.setText(R.id.tv_money, "￥" + Tools.formatMoney(String.valueOf((item.getDiscount().doubleValue() - item.getAddprosMoney().doubleValue()))) + "(￥" + item.getAddprosMoney() + ")");
            } else {
                helper.setText(R.id.tv_money, "￥" + Tools.formatMoney(String.valueOf(item.getDiscount())));
            }
        }

        //是否退菜
        final TextView exceptionView = (TextView) helper.getView(R.id.tv_exception);  //退菜标签
        final TextView tv_tuicai = (TextView) helper.getView(R.id.tv_tuicai);
        final View lineView = helper.getView(R.id.view);

        // In this adapter a null id is what marks a returned dish: it shows the exception cause,
        // or the default label when the cause is null or empty, shows the line view and hides the
        // return button.
        if (item.getId() == null) {
            exceptionView.setVisibility(View.VISIBLE); //显示退菜标签
            if (item.getExceptionCause() != null && !item.getExceptionCause().equals("")) {
                exceptionView.setText("(" + item.getExceptionCause() + ")");
            } else {
                exceptionView.setText("(退菜)");
            }
            lineView.setVisibility(View.VISIBLE);
            tv_tuicai.setVisibility(View.GONE);

        } else {
            lineView.setVisibility(View.GONE);  //隐藏下划线
            exceptionView.setVisibility(View.GONE); //隐藏退菜标签
            tv_tuicai.setVisibility(View.VISIBLE);  //显示退菜

        }

        final TextView cancelView = (TextView) helper.getView(R.id.tv_cancel);
        final TextView cuicaiView = (TextView) helper.getView(R.id.tv_cuicai);
        final TextView tv_num = (TextView) helper.getView(R.id.tv_num);

        final SwipeMenuLayout sml = (SwipeMenuLayout) helper.getView(R.id.sml);
        // State 1 rows can swipe both ways. Unsaved rows lock swiping only when they are returned
        // dishes, and unsaved normal rows keep the line view INVISIBLE so it still takes up layout
        // space.
        if (item.getState() == 1) {  //已保存
            sml.setSwipeFromLeftEnable(true);
            sml.setSwipeFromRightEnable(true);
            lineView.setVisibility(View.VISIBLE);
            cancelView.setVisibility(View.GONE);
        } else {   //未保存
            if (item.getId() == null) {   //退菜

                sml.setSwipeFromLeftEnable(false);
                sml.setSwipeFromRightEnable(false);
                lineView.setVisibility(View.VISIBLE);
            } else {
                sml.setSwipeFromLeftEnable(true);
                sml.setSwipeFromRightEnable(true);
                lineView.setVisibility(View.INVISIBLE);
            }
            cancelView.setVisibility(View.GONE);
        }

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sml.smoothCloseRightMenu();
                // Delayed 100 ms so the close of the right menu has started before the host
                // reacts.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The adapter position is read when the delayed task runs, not at bind
                        // time, so it reflects the row's position at that moment.
                        mCallBack.bprint(helper.getAdapterPosition());
                    }
                }, 100);

            }
        });

        cuicaiView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sml.smoothCloseRightMenu();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mCallBack.cuicai(item);
                    }
                }, 100);
            }
        });

        tv_tuicai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tag "0" is the armed state set by onAutoOpenMenu. This branch closes the menu,
                // restyles the button as a 200dp confirm button tagged "1", and reopens the menu
                // 100 ms after that.
                if (tv_tuicai.getTag().toString().equals("0")) {
                    sml.smoothCloseRightMenu();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ViewGroup.LayoutParams layoutParams = tv_tuicai.getLayoutParams();
                            tv_tuicai.setVisibility(View.VISIBLE);
                            layoutParams.width = DensityUtil.dip2px(mContext, 200);
                            tv_tuicai.setLayoutParams(layoutParams);
                            tv_tuicai.setText("确    认    退    菜");
                            tv_tuicai.setTag("1");
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Reopens the right menu once the wider button is laid out, so
                                    // the confirm button is revealed.
                                    sml.nsmoothOpenRightMenu();
                                }
                            }, 100);
                        }
                    }, 100);
                } else {
                    // The quantity is parsed back from the displayed text by stripping "x", so
                    // "x1.5" gives 1.5. An empty text skips the dialog.
                    String s = tv_num.getText().toString();

                    if (!TextUtils.isEmpty(s)) {
                        double m = Double.parseDouble(s.replace("x", ""));
                        mCallBack.onShowRetreatFoodDialog(item, m);
                    }

                }

            }
        });

        sml.setRightListener(new RightHorizontalSwiper.RightListener() {
            @Override
            public void onAutoOpenMenu() {
                ViewGroup.LayoutParams layoutParams = tv_tuicai.getLayoutParams();
                // Every automatic open of the right menu resets the button to the narrow first-tap
                // state, so a confirm left over from an earlier opening never carries over.
                tv_tuicai.setTag("0");   //第一次点击 退菜
                layoutParams.width = DensityUtil.dip2px(mContext, 100);
                tv_tuicai.setLayoutParams(layoutParams);
                tv_tuicai.setVisibility(View.VISIBLE);
                tv_tuicai.setText("退      菜");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 100);
            }
        });

        sml.setLeftListener(new  LeftHorizontalSwiper.LeftListener() {
            @Override
            public void onAutoOpenMenu() {
                // A left swipe acts as soon as the menu opens: it closes the menu and, 100 ms
                // later, calls onCancel for state 1 items and onComplete for the rest. Both calls
                // use the item captured when the row was bound.
                sml.smoothCloseLeftMenu();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (item.getState() == 1) {   //已保存
                            mCallBack.onCancel(item);
                        } else {  //未保存
                            Log.e("item", item + "");
                            mCallBack.onComplete(item);
                        }
                    }
                }, 100);
            }
        });

    }

    /**
     * Implemented by the host screen. onShowRetreatFoodDialog receives the quantity read from the
     * row's text, and bprint receives an adapter position rather than an item.
     */
    public interface CallBack {
        void onCancel(OrderAppBean.ResultBean.OrderListBeanX.DishMenuListBeanX.DetailListBeanX item);

        void onComplete(OrderAppBean.ResultBean.OrderListBeanX.DishMenuListBeanX.DetailListBeanX item);

        void onShowRetreatFoodDialog(OrderAppBean.ResultBean.OrderListBeanX.DishMenuListBeanX.DetailListBeanX item, double weight);

        void bprint(int adapterPosition);     //打印

        void cuicai(OrderAppBean.ResultBean.OrderListBeanX.DishMenuListBeanX.DetailListBeanX item);         //催菜
    }


}
