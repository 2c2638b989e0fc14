/*
 * Shows the current bill of one table and lets staff act on its dishes and on the table itself.
 * The table passed in as the "data" extra starts a bill load through the bill-detail presenter. A
 * full load fills the totals, the guest count, the remarks, the dish list and the refund list.
 * While isrefersh is set, a load only swaps the dish list. Dish rows call back through a listener
 * handed to the dish adapter class to mark a dish served, to urge it or to return it; a return may
 * first fetch the order's payment info and then opens a dialog that builds the return request. The
 * bottom button opens the pay screen or clears the table depending on the table status, and all
 * progress popups share mProgressDialog.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.adapter.NGetTableBillDetailPayAdapterNew;
import com.brarivo.diandiancaidan.adapter.TPayAdapter;
import com.brarivo.diandiancaidan.bean.GetEnableTablePosListResultBean;
import com.brarivo.diandiancaidan.bean.GetOrderInfoResultBean;
import com.brarivo.diandiancaidan.bean.OrderAppBean;
import com.brarivo.diandiancaidan.bean.PaywaysBean;
import com.brarivo.diandiancaidan.bean.RetreatFoodRequestBean;
import com.brarivo.diandiancaidan.mvp.presenter.ClearTablePresenter;
import com.brarivo.diandiancaidan.mvp.presenter.CompleteItemPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.GetOrderInfoPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.GetTableBillDetailPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.RetreatFoodPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.UrgePresenter;
import com.brarivo.diandiancaidan.mvp.presenter.impl.ClearTablePresenterImpl;
import com.brarivo.diandiancaidan.mvp.presenter.impl.CompleteItemPresenterImpl;
import com.brarivo.diandiancaidan.mvp.presenter.impl.GetOrderInfoPresenterImpl;
import com.brarivo.diandiancaidan.mvp.presenter.impl.GetTableBillDetailPresenterImpl;
import com.brarivo.diandiancaidan.mvp.presenter.impl.RetreatFoodPresenterImpl;
import com.brarivo.diandiancaidan.mvp.presenter.impl.UrgePresnterImpl;
import com.brarivo.diandiancaidan.mvp.view.base.BaseActivity;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.MyProgressDialog;
import com.brarivo.diandiancaidan.utils.TimeUtil;
import com.brarivo.diandiancaidan.utils.Tools;
import com.brarivo.diandiancaidan.utils.UserUtils;
import com.brarivo.diandiancaidan.view.MyScrollview;
import com.brarivo.diandiancaidan.view.SwipeMenuRecyclerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view for six presenters and as the click listener for the pick-meal text and the
 * bottom button; the presenters are created in initData and released in onDestroy.
 */
public class NTableBillDetailActivity extends BaseActivity
        implements GetTableBillDetailPresenter.GetBillDetailView,
        ClearTablePresenter.ClearTableView, RetreatFoodPresenter.RetreatFoodView,
        GetOrderInfoPresenter.GetOrderInfoView, UrgePresenter.onUrgeView, CompleteItemPresenter.CompleteItemView, View.OnClickListener {



    private static final String TAG = "TableBillDetailActivity";



    private UrgePresenter urgePresenter;

    private GetTableBillDetailPresenter getBillDetailPresenter;
    private ClearTablePresenter mClearTablePresenter;
    private RetreatFoodPresenter mRetreatFoodPresenter;
    private CompleteItemPresenter mCompleteItemPresenter;
    private GetOrderInfoPresenter mGetOrderInfoPresenter;
    /**
     * Shared by the clear, mark, order-info, return, urge and generic progress popups; each hide
     * method dismisses whichever popup was shown last and sets the field to null, so a hide with
     * nothing showing does nothing.
     */
    private MyProgressDialog mProgressDialog;
    private TextView tv_time;
    private TextView tv_people_num;
    private TextView tv_remark;
    private TextView btn_code;
    private TextView tv_total_money_pay, tv_total_pay_exception, tv_total_pay_service, tv_total_pay_discount,
            tv_total_money_pay_normal, tv_total_pay_need;

    private SwipeMenuRecyclerView recycler_view_pay;
    /**
     * Dish rows of the last load; each reply's list is taken over as is, not copied.
     */
    private List<OrderAppBean.ResultBean.OrderListBeanX> mListPay;
    /**
     * Refund rows from the bill's back-pay list; this same list object is given to tPayAdapter, so
     * loads clear and refill it instead of assigning a new list.
     */
    private List<Map> reorders;

    private TPayAdapter tPayAdapter;
    private ListView layout_tui_list;
    private LinearLayout layout_bottom;

    private Button btn_confirm;
    private RelativeLayout layout_total_pay_discount, layout_total_pay_service, layout_total_pay_need, layout_total_pay_normal, layout_people_num;

    private GetEnableTablePosListResultBean.ResultBean mTableBean;
    private NGetTableBillDetailPayAdapterNew mAdapterPay;

    private boolean isPay;
    /**
     * Meal id from the last full load as text, passed on to the pay screen; null until a full load
     * has succeeded.
     */
    private String mealkey;
    /**
     * Order detail id of the dish being returned, set by the adapter's retreat callback and sent
     * as orderDetailId.
     */
    private int orderid;
    private TextView tv_choose;
    private int mPosition;
    /**
     * Reason chosen in the return dialog; null until a reason button is tapped, and reset when the
     * dialog is closed or a request is sent.
     */
    private String mQuestion;
    private Map mMap;
    /**
     * Ordered amount of the dish being returned; it caps the returned number when isWeight is not
     * positive and fills the locked number field when it is.
     */
    private double mRetreatFoodCurrentNum;
    private boolean isSubmit = false;
    private Toolbar toolbar;
    private Dialog dialog;
    /**
     * True for marking a dish served, false for cancelling the mark; it picks the progress and
     * success texts, so it must be set before completeItem is called.
     */
    private boolean isComplete;
    private boolean isrefersh = false;//为true时只刷新菜品列表

    private TextView tv_subtitle;
    private TextView tv_title;
    /**
     * Unpaid amount of the last full load as a double, passed to the pick-meal screen as wfamount.
     */
    private double amountWeiFu;
    private ProgressBar mProgressBar;
    /**
     * Unpaid amount as returned; when it is exactly zero the return request carries a cash refund
     * entry.
     */
    private BigDecimal noPayMoney;
    /**
     * Unit pay price of the dish being returned, kept for the dialog that opens after the
     * order-info reply.
     */
    private BigDecimal needmoney;
    /**
     * When above zero, the return dialog locks the number field and the request is sent with "1"
     * as the number.
     */
    private BigDecimal isWeight;
    private MyScrollview scrollView;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_table_nbill_detail;
    }

    /**
     * Binds the views, hooks tv_choose and btn_confirm to onClick, and attaches tPayAdapter to the
     * refund list over the empty reorders list that full loads later fill in place.
     */
    @Override
    protected void initViews() {
        toolbar = findViewById(R.id.toolbar);
        tv_choose = findViewById(R.id.tv_choose);
        mProgressBar = findViewById(R.id.progressbar);
        tv_choose.setOnClickListener(this);
        layout_bottom = findViewById(R.id.layout_bottom);
        tv_time = findViewById(R.id.tv_time);
        tv_people_num = findViewById(R.id.tv_people_num);
        tv_remark = findViewById(R.id.tv_remark);
        btn_code = findViewById(R.id.btn_code);
        tv_total_money_pay = findViewById(R.id.tv_total_money_pay);
        tv_total_pay_exception = findViewById(R.id.tv_total_pay_exception);
        tv_total_pay_service = findViewById(R.id.tv_total_pay_service);
        tv_total_pay_discount = findViewById(R.id.tv_total_pay_discount);
        tv_total_money_pay_normal = findViewById(R.id.tv_total_money_pay_normal);
        tv_total_pay_need = findViewById(R.id.tv_total_pay_need);
        layout_tui_list = findViewById(R.id.layout_tui_list);
        layout_total_pay_discount = findViewById(R.id.layout_total_pay_discount);
        layout_total_pay_service = findViewById(R.id.layout_total_pay_service);
        layout_total_pay_need = findViewById(R.id.layout_total_pay_need);
        layout_total_pay_normal = findViewById(R.id.layout_total_pay_normal);
        layout_people_num = findViewById(R.id.layout_people_num);
        recycler_view_pay = findViewById(R.id.recycler_view_pay);
        reorders = new ArrayList<>();
        tPayAdapter = new TPayAdapter(this, reorders);
        layout_tui_list.setAdapter(tPayAdapter);
        btn_confirm = findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(this);
        tv_subtitle = findViewById(R.id.tv_subtitle);
        tv_title = findViewById(R.id.tv_title);
        scrollView = findViewById(R.id.scrollView);

    }

    /**
     * Creates the presenters, reads the table, starts the first full load and registers the
     * dish-row callbacks; it uses toolbar, tv_title and btn_code, so initViews must have run
     * first.
     */
    @Override
    protected void initData(Bundle savedInstanceState ) {

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Each presenter gets this activity as its view, so its progress and result calls land in
        // the methods below.
        getBillDetailPresenter = new GetTableBillDetailPresenterImpl(this);
        mClearTablePresenter = new ClearTablePresenterImpl(this);
        mCompleteItemPresenter = new CompleteItemPresenterImpl(this);
        mRetreatFoodPresenter = new RetreatFoodPresenterImpl(this);
        mGetOrderInfoPresenter = new GetOrderInfoPresenterImpl(this);
        urgePresenter = new UrgePresnterImpl(this);

        // Without a serializable "data" extra mTableBean stays null, no load starts, and the
        // bottom button only shows a failure toast.
        if (getIntent() != null && getIntent().getExtras() != null) {
            mTableBean = (GetEnableTablePosListResultBean.ResultBean) getIntent().getExtras().getSerializable("data");
        }

        if (mTableBean != null) {
            //刷新数据
            getBillDetailPresenter.getBillDetail(mTableBean.getMealId(), mTableBean.getId());
            if (mTableBean.getIsRoom() == 0) {
                tv_title.setText(mTableBean.getTableName() + "");
            } else {
                tv_title.setText(mTableBean.getTableName());
            }

            // The verification code line appears only for a non-null code whose text is not empty.
            if (mTableBean.getCode() != null && !"".equals(mTableBean.getCode().toString())) {
                btn_code.setVisibility(View.VISIBLE);
                btn_code.setText("验证码：" + mTableBean.getCode());
            } else {
                btn_code.setVisibility(View.GONE);
            }

        }
        recycler_view_pay.setLayoutManager(new LinearLayoutManager(this));//设置布局

        // The listener is passed to a static method of the adapter class, not to an instance; the
        // adapter itself is only created by the first full load.
        NGetTableBillDetailPayAdapterNew.ReffershListener(new NGetTableBillDetailPayAdapterNew.ReffershListenerFL() {
            @Override
            public void complie(int id, int status) {
                Log.e("id", id + "|" + status);

                if (status == 0) {
                    isComplete = false;
                } else {
                    isComplete = true;
                }
                mCompleteItemPresenter.completeItem(id, status);
            }

            @Override
            public void retreat(int id, BigDecimal payprice, double orderamount, int orderid, BigDecimal isweight) {
                mRetreatFoodCurrentNum = orderamount;
                needmoney = payprice;
                NTableBillDetailActivity.this.orderid = orderid;
                isWeight = isweight;
                String type = mTableBean.getNeedMoney() + "";
                if (TextUtils.isEmpty(type) || type.equals("null")) {
                    showRetreatDialog(true, null, payprice,isWeight);
                } else {
                    mGetOrderInfoPresenter.getOrderInfo(orderid);
                }
            }

            @Override
            public void urge(int id) {
                urgePresenter.onUrge(id, 1,0);

            }
        });
    }

    @Override
    public void showGetTablePosCurrentBillDetailProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        layout_bottom.setVisibility(View.GONE);
    }

    @Override
    public void hideGetTablePosCurrentBillDetailProgress() {
        mProgressBar.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        layout_bottom.setVisibility(View.VISIBLE);
        layout_bottom.setVisibility(View.VISIBLE);
    }


    @Override
    public void onGetTablePosCurrentBillDetailSuccess(OrderAppBean orderAppBean) {
        if (!isrefersh) {
            // Kept as BigDecimal for the zero test in the return dialog; amountWeiFu below reads
            // the same value as a double.
            noPayMoney = orderAppBean.getResult().getMealPay().getPayMoney();
            int temp = orderAppBean.getResult().getTable().getMealId();
            mealkey = temp + "";
            String remark = "";
            tv_total_money_pay.setText(orderAppBean.getResult().getMealPay().getOrderMoney() + "");
            double exception = orderAppBean.getResult().getMealPay().getExceptionMoney().doubleValue(); //异常金额
            int peopelnum = 0;
            // Guests are summed over the merged tables and then the table's own count is added,
            // e.g. an own count of 4 with merged tables of 2 and 3 gives 9.
            if (orderAppBean.getResult().getMergerOrderList() != null) {
                for (int i = 0; i < orderAppBean.getResult().getMergerOrderList().size(); i++) {
                    peopelnum = peopelnum + orderAppBean.getResult().getMergerOrderList().get(i).getTable().getPeoples();
                }
            }
            peopelnum = orderAppBean.getResult().getTable().getPeoples() + peopelnum;
            //开台时间
            tv_time.setText(TimeUtil.timeStamp2Date(
                    orderAppBean.getResult().getTable().getOpenTime(), null));
            //开台人数
            if (peopelnum == 0) {//如果人数为0就不显示这一条
                layout_people_num.setVisibility(View.GONE);
            } else {
                tv_people_num.setText(peopelnum + "");
            }
            //异常金额
            tv_total_pay_exception.setText(exception + "");
            double fuwu = orderAppBean.getResult().getMealPay().getServiceMoney().doubleValue();//服务金额
            // The service, discount and paid rows are shown only for amounts above zero, while the
            // exception amount is always shown.
            if (fuwu > 0) {
                layout_total_pay_service.setVisibility(View.VISIBLE);
                tv_total_pay_service.setText(fuwu + "");
            } else {
                layout_total_pay_service.setVisibility(View.GONE);
            }
            double libe = orderAppBean.getResult().getMealPay().getFreeMoney().doubleValue();//优惠金额
            if (libe > 0) {
                layout_total_pay_discount.setVisibility(View.VISIBLE);
                tv_total_pay_discount.setText(libe + "");
            } else {
                layout_total_pay_discount.setVisibility(View.GONE);
            }

            //未付款
            amountWeiFu = orderAppBean.getResult().getMealPay().getPayMoney().doubleValue();
            // The subtitle and button text follow the unpaid amount, but what the button does in
            // onClick follows the table status.
            if (amountWeiFu > 0) {
                layout_total_pay_need.setVisibility(View.VISIBLE);
                tv_total_pay_need.setText(amountWeiFu + "");
                tv_subtitle.setText("未买单");
                btn_confirm.setText("买单");
            } else {
                layout_total_pay_need.setVisibility(View.GONE);
                tv_subtitle.setText("已买单");
                btn_confirm.setText("清桌");
            }

            //已付
            double hasFK = orderAppBean.getResult().getMealPay().getPayedMoney().doubleValue();//已付金额
            if (hasFK > 0) {
                layout_total_pay_normal.setVisibility(View.VISIBLE);
                tv_total_money_pay_normal.setText(hasFK + "");
            } else {
                layout_total_pay_normal.setVisibility(View.GONE);
            }
            List<OrderAppBean.ResultBean.OrderListBeanX> orderList = orderAppBean.getResult().getOrderList();
            mListPay = new ArrayList<>();
            mListPay = orderList;
            // Joins each order's mark followed by a space, e.g. marks "a" and "b" give "a b ".
            for (OrderAppBean.ResultBean.OrderListBeanX x : mListPay) {
                remark = remark + x.getMark() + " ";
            }
            //备注
            tv_remark.setText(remark);

            // A new dish adapter is built on each full load, and list-only loads then feed this
            // one.
            mAdapterPay = new NGetTableBillDetailPayAdapterNew(R.layout.item_order, mListPay);
            recycler_view_pay.setAdapter(mAdapterPay);
            // The refunds of the sitting, one "<payway>退款" row each.
            reorders.clear();
            // Without a back-pay list the refund list stays empty after the clear.
            if (orderAppBean.getResult().getBackPayList() != null) {
                reorders.addAll((List<Map>) orderAppBean.getResult().getBackPayList());
            }
            tPayAdapter.notifyDataSetChanged();
        } else {

            // Totals, headers and refunds keep the values from the last full load in this branch.
            List<OrderAppBean.ResultBean.OrderListBeanX> orderList = orderAppBean.getResult().getOrderList();
            mListPay = new ArrayList<>();
            mListPay = orderList;
            mAdapterPay.setNewData(mListPay);
            // Cleared so the next load, such as the one after a return or after a result from
            // another screen, is a full one again.
            isrefersh = false;
        }

    }

    @Override
    public void onGetTablePosCurrentBillDetailFailure(String msg) {
        // A failed list-only reload leaves the next load a full one.
        isrefersh = false;
        Tools.showToast(this, msg);
    }

    @Override
    public void showClearTableProgress() {
        mProgressDialog = MyProgressDialog.show(this, "清桌中...", true, null);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void hideClearTableProgress() {
        // Dismisses only a popup that is still showing and drops the reference, so a second hide
        // is a no-op.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }

    }

    @Override
    public void onClearTableSuccess(String msg) {
        // Goes back to MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which removes the activities
        // above it in the task, and then closes this screen.
        Tools.showToast(this, "清桌成功！");
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClearTableFailure(String msg) {
        Tools.showToast(this, "清桌失败！");
    }
    @Override
    public void showCompleteItemProgress() {
        if (isComplete) {
            mProgressDialog = MyProgressDialog.show(this, "划菜中...", true, null);
        } else {
            mProgressDialog = MyProgressDialog.show(this, "取消划菜中...", true, null);
        }
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void showProgress() {
        mProgressDialog = MyProgressDialog.show(this, "操作中...", true, null);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void hideCompleteItemProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }

    }

    @Override
    public void onCompleteItemSuccess(String msg) {

        if (isComplete) {
            Tools.showToast(this, "划菜成功");
        } else {
            Tools.showToast(this, "取消划菜成功");
        }

        // The flag is set after the request is started and is read when the reply arrives, which
        // makes that reply a list-only refresh.
        getBillDetailPresenter.getBillDetail(mTableBean.getMealId(), mTableBean.getId());
        isrefersh = true;
    }
    @Override
    public void onPrintSuccess(String msg) {
        Tools.showToast(this, "操作成功");
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }

    }



    @Override
    public void onCompleteItemFailure(String msg) {
        Tools.showToast(this, msg);
    }

    @Override
    public void showGetOrderInfoProgress() {
        mProgressDialog = MyProgressDialog.show(this, "信息查询中...", true, null);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void hideGetOrderInfoProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }

    }

    @Override
    public void onGetOrderInfoSuccess(GetOrderInfoResultBean getOrderInfoResultBean) {
        // Takes the first entry of the result; needmoney and isWeight still hold the values stored
        // by the retreat callback.
        GetOrderInfoResultBean.ResultBean r = getOrderInfoResultBean.getResult().get(0);
        showRetreatDialog(false, r, needmoney,isWeight);
    }

    @Override
    public void onGetOrderInfoFailure(String msg) {
        Tools.showToast(this, msg);
    }

    @Override
    public void showRetreatFoodProgress() {
        mProgressDialog = MyProgressDialog.show(this, "退菜中...", true, null);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void hideRetreatFoodProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void onRetreatFoodSuccess(String msg) {
        Tools.showToast(this, "退菜成功！");

        if (getBillDetailPresenter != null && mTableBean != null) {
            // Starts a full reload, which also refreshes the unpaid amount and the refund list.
            getBillDetailPresenter.getBillDetail(mTableBean.getMealId(), mTableBean.getId());
        }
    }

    @Override
    public void onRetreatFoodFailure(String msg) {
        Tools.showToast(this, "退菜失败！");
    }

    @Override
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            // Passes the table and the unpaid amount to the pick-meal screen.
            case R.id.tv_choose:
                bundle = new Bundle();
                bundle.putSerializable("data", mTableBean);
                bundle.putDouble("wfamount", amountWeiFu);
                openActivity(ChooseMealActivity.class, bundle);
                break;
            case R.id.btn_confirm:
                if (mTableBean != null) {
                    // Status 1 opens the pay screen with the title, table id and mealkey; status 2
                    // clears the table with its needMoney, or with 0 when that is null; any other
                    // status does nothing.
                    if (mTableBean.getStatus() == 1) {
                        bundle = new Bundle();
                        bundle.putString("title", tv_title.getText().toString());
                        bundle.putInt("tableposkey", mTableBean.getId());
                        bundle.putString("mealkey", mealkey);
                        openActivity(PayBillActivity.class, bundle);
                    } else if (mTableBean.getStatus() == 2) {
                        if (mTableBean.getNeedMoney() == null) {
                            // Token, shop id and staff id come from the first shop of the
                            // logged-in user.
                            mClearTablePresenter.clearTable(mTableBean.getId(), 0D, UserUtils.getUserInfo().getResult().getToken(),
                                    UserUtils.getUserInfo().getResult().getShops().get(0).getShopId(),
                                    UserUtils.getUserInfo().getResult().getShops().get(0).getStaffId());

                        } else {
                            mClearTablePresenter.clearTable(mTableBean.getId(), mTableBean.getNeedMoney().doubleValue(), UserUtils.getUserInfo().getResult().getToken(),
                                    UserUtils.getUserInfo().getResult().getShops().get(0).getShopId(),
                                    UserUtils.getUserInfo().getResult().getShops().get(0).getStaffId());
                        }
                    }
                } else {
                    Tools.showToast(this, "获取订单详情失败");
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with RESULT_OK reloads the bill in full, and other result codes leave the
        // screen as it is.
        if (resultCode == RESULT_OK) {
            LogUtil.e(TAG, "-------refresh----------");
            getBillDetailPresenter.getBillDetail(mTableBean.getMealId(), mTableBean.getId());
        }
    }


    /**
     * Closes the return dialog if it is showing and drops it, so a repeat call does nothing.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void showSelBg(Button button) {//选中
        button.setBackgroundResource(R.drawable.btn_corner_normal);
        button.setTextColor(getResources().getColor(R.color.TextColorWhite));
    }

    private void showUnSelBg(Button button) {//未选中
        button.setBackgroundResource(R.drawable.btn_corner_gray);
        button.setTextColor(getResources().getColor(R.color.TextColorGray));
    }

    /**
     * Builds a new return dialog on each call. With isShowMarkConfirm true only the cash button
     * remains, labelled "确定". Otherwise an original-payway refund button is added when the order
     * info type is not "0", and the cash button then starts unselected. CashMoney is the unit
     * price used for the refund amount.
     */
    private void showRetreatDialog(boolean isShowMarkConfirm, GetOrderInfoResultBean.ResultBean resultBean, BigDecimal CashMoney, BigDecimal isWeight) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_retreat_food, null);
        TextView tv_meal_num = view.findViewById(R.id.tv_meal_num);
        final Button btn_quality = view.findViewById(R.id.btn_quality);
        final Button btn_order = view.findViewById(R.id.btn_order);
        final Button btn_material = view.findViewById(R.id.btn_material);
        Button btn_cash = view.findViewById(R.id.btn_cash);
        Button btn_pay_type = view.findViewById(R.id.btn_pay_type);
        final EditText et_num = view.findViewById(R.id.et_num);
        final EditText et_solution = view.findViewById(R.id.et_solution);
        final LinearLayout layout_solution = view.findViewById(R.id.layout_solution);
        layout_solution.setVisibility(View.GONE);

        // The amount is a double, so an order of 2 shows "已点2.0个".
        tv_meal_num.setText("已点" + mRetreatFoodCurrentNum + "个");

        if (isShowMarkConfirm) {
            btn_pay_type.setVisibility(View.GONE);
            showSelBg(btn_cash);
            btn_cash.setText("确定");
        } else {
            //type不为0时显示按原支付方式退款的按钮
            if (resultBean != null && !"0".equals(resultBean.getType())) {
                btn_pay_type.setVisibility(View.VISIBLE);
                btn_pay_type.setText(resultBean.getPayway() + "退款");
                showUnSelBg(btn_cash);
            } else {
                btn_pay_type.setVisibility(View.GONE);
                showSelBg(btn_cash);
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so only the close icon or a sent request dismisses it.
        builder.setCancelable(false).setView(view);
        dialog = builder.create();
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
                mQuestion = null;
            }
        });

        // The three reason buttons work as a single choice: each styles itself selected and the
        // other two unselected. Only "订单错误" shows the solution field, whose text goes out as the
        // remark.
        btn_quality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showSelBg(btn_quality);
                showUnSelBg(btn_order);
                showUnSelBg(btn_material);
                mQuestion = "质量不合格";
                layout_solution.setVisibility(View.GONE);
            }
        });
        btn_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUnSelBg(btn_quality);
                showSelBg(btn_order);
                showUnSelBg(btn_material);
                mQuestion = "订单错误";
                layout_solution.setVisibility(View.VISIBLE);
            }
        });
        btn_material.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showUnSelBg(btn_quality);
                showUnSelBg(btn_order);
                showSelBg(btn_material);
                mQuestion = "订单超时";
                layout_solution.setVisibility(View.GONE);
            }
        });
        // When isWeight is positive, the number field holds the ordered amount and is locked, so
        // the refund amount below uses the whole ordered amount.
        if(isWeight.doubleValue()>0.0){
            et_num.setText(mRetreatFoodCurrentNum+"");//数量
            et_num.setFocusable(false);
            et_num.setFocusableInTouchMode(false);
        }
        // Reads the number, adds a cash refund entry only when nothing is left unpaid, turns the
        // entries into JSON with Gson ("[]" when there are none) and hands off to
        // beginRetreatFood.
        btn_cash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<PaywaysBean> paywayBeans = new ArrayList<>();


                double nummm;
                // An empty field counts as 0 for the refund amount. beginRetreatFood then rejects
                // the empty number before any request is made. Text that is no number is refused
                // here.
                if (!et_num.getText().toString().equals("")) {
                    try {
                        nummm = Double.valueOf(et_num.getText().toString());
                    } catch (NumberFormatException e) {
                        Tools.showToast(NTableBillDetailActivity.this, "异常数量格式错误");
                        return;
                    }
                } else {
                    nummm = 0.00;
                }

                if (noPayMoney.doubleValue() == 0) {//已无未付金额时附带现金退款明细
                    PaywaysBean paywaysBean = new PaywaysBean();
                    // The refund is unit price times number, e.g. 12.5 and 2 give 25.0; the double
                    // product goes into BigDecimal with its exact binary value.
                    paywaysBean.setMoney(new BigDecimal(CashMoney.doubleValue() * (nummm)));
                    // The payway id is a fixed string, not one taken from the order info.
                    paywaysBean.setPaywayId("1000000");
                    paywayBeans.add(paywaysBean);
                }

                Gson gson = new Gson();
                String s = gson.toJson(paywayBeans);


                // A positive isWeight sends "1" as the number, whatever the field holds.
                if(isWeight.doubleValue()>0.0){
                    beginRetreatFood("1", et_solution.getText().toString(), s,isWeight);
                }else{
                    beginRetreatFood(et_num.getText().toString(), et_solution.getText().toString(), s,isWeight);
                }


            }
        });
        // Builds the same payway entries and the same request as the cash button; it does nothing
        // when the dialog was opened without order info.
        btn_pay_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resultBean != null) {
                    List<PaywaysBean> paywayBeans = new ArrayList<>();

                    double nummm;
                    if (!et_num.getText().toString().equals("")) {
                        try {
                            nummm = Double.valueOf(et_num.getText().toString());
                        } catch (NumberFormatException e) {
                            Tools.showToast(NTableBillDetailActivity.this, "异常数量格式错误");
                            return;
                        }
                    } else {
                        nummm = 0.00;
                    }

                    if (noPayMoney.doubleValue() == 0) {//已无未付金额时附带现金退款明细
                        PaywaysBean paywaysBean = new PaywaysBean();
                        paywaysBean.setMoney(new BigDecimal(CashMoney.doubleValue() * (nummm)));
                        paywaysBean.setPaywayId("1000000");
                        paywayBeans.add(paywaysBean);
                    }

                    Gson gson = new Gson();
                    String s = gson.toJson(paywayBeans);


                    if(isWeight.doubleValue()>0.0){
                        beginRetreatFood("1", et_solution.getText().toString(), s,isWeight);
                    }else{
                        beginRetreatFood(et_num.getText().toString(), et_solution.getText().toString(), s,isWeight);
                    }

                }
            }
        });
        dialog.show();
    }

    /**
     * Rejects an empty or zero number. When isWeight is not positive, it also rejects a number
     * above the ordered amount, e.g. 4 when 3 were ordered. On success it sends the request with
     * the number as entered, closes the dialog and clears the reason so the next dialog starts
     * without one.
     */
    private void beginRetreatFood(String num, String remark, String json,BigDecimal isWeight) {
        // Callers must pass text that parses as a number, since this Double.valueOf sits outside
        // the try; both dialog buttons parse the field before calling.
        if (!TextUtils.isEmpty(num) && Double.valueOf(num) != 0.0) {
            try {
                if (Double.parseDouble(num) > mRetreatFoodCurrentNum &&isWeight.doubleValue()<=0.0) {
                    Tools.showToast(this, "异常数量不能多于点餐数量");
                    return;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                Tools.showToast(this, "异常数量格式错误");
                return;
            }

            RetreatFoodRequestBean bean = new RetreatFoodRequestBean();//退菜请求实体
            // mQuestion is null when no reason button was tapped.
            bean.setReason(mQuestion);
            bean.setRemark(remark);
            bean.setOrderDetailId(orderid);
            bean.setNumber(num);
            bean.setJson(json);
            mRetreatFoodPresenter.retreatFood(bean);
            dismissDialog();
            mQuestion = null;
        } else {
            Tools.showToast(this, "请输入异常数量");
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        getBillDetailPresenter.onDestroy();
        getBillDetailPresenter = null;
        mClearTablePresenter.onDestroy();
        mClearTablePresenter = null;
        mCompleteItemPresenter.onDestroy();
        mCompleteItemPresenter = null;
        mRetreatFoodPresenter.onDestroy();
        mRetreatFoodPresenter = null;
        mGetOrderInfoPresenter.onDestroy();
        mGetOrderInfoPresenter = null;
        urgePresenter.onDestroy();
        urgePresenter = null;
    }

    @Override
    public void onUrgeSuccess(String msg) {
        Tools.showToast(this, msg);
    }

    @Override
    public void onUrgeFail(String msg) {
        Tools.showToast(this, msg);
    }

    @Override
    public void showUrgeProgress() {
        // Uses the same shared popup field as the other progress methods, and hideUrgeProgress
        // dismisses it.
        mProgressDialog = MyProgressDialog.show(this, "催菜中...", true, null);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void hideUrgeProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }



    private void showExceptionDialog() {

    }
}
