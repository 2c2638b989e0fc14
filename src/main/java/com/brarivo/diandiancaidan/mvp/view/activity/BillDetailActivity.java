/*
 * Shows the full bill for one meal order. initData reads the order id from the launching Intent
 * and asks the presenter to fetch it. The presenter then calls back in this order: it shows
 * progress, then reports success or failure, then hides progress. On success the header, totals
 * and dish list are filled from the returned bean. The toolbar arrow and the back key both leave
 * through backToOrderList, and onDestroy releases the presenter.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.adapter.GetBillDetailAdapter;
import com.brarivo.diandiancaidan.bean.GetBillDetailResultBean;
import com.brarivo.diandiancaidan.mvp.presenter.GetBillDetailPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.impl.GetBillDetailPresenterImpl;
import com.brarivo.diandiancaidan.mvp.view.base.BaseActivity;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.MyProgressDialog;
import com.brarivo.diandiancaidan.utils.Tools;
import com.brarivo.diandiancaidan.view.MyScrollview;
import com.brarivo.diandiancaidan.view.SwipeMenuRecyclerView;
import com.brarivo.diandiancaidan.view.VerticalSpaceItemDecoration;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BillDetailActivity extends BaseActivity
        implements GetBillDetailPresenter.GetBillDetailView, View.OnClickListener {

    private static final String TAG = "BillDetailActivity";
    private Toolbar toolbar;
    private MyScrollview scrollView;
    private TextView tv_title;
    private TextView tv_subtitle;
    private TextView tv_time;
    private TextView tv_people_num;
    private TextView tv_remark;
    private TextView tv_food_num;
    private TextView tv_total_discount;
    private TextView tv_total_exception;
    private TextView tv_total_money;
    private TextView tv_total_money_normal;
    private RelativeLayout layout_people_num;
    private RelativeLayout layout_remark;
    private RelativeLayout layout_total_discount;
    private RelativeLayout layout_total_exception;
    private RelativeLayout layout_total_normal;
    private RelativeLayout layout_total;
    private RelativeLayout layout_food_title;
    private View view_total;
    private ProgressBar mProgressBar;
    private MyProgressDialog mProgressDialog;
    /**
     * Order id taken from the "MealOrderId" extra; it is 0 when the extra is absent, and that 0 is
     * still sent to the presenter.
     */
    private int cfmainkey;
    private SwipeMenuRecyclerView recycler_view;
    private List<GetBillDetailResultBean.ResultBean.MealOrderDetailsBean> mList;
    private GetBillDetailAdapter mAdapter;
    private GetBillDetailPresenter mGetBillDetailPresenter;
    /**
     * Server remark and local remark, each forced to "" before they are joined into tv_remark, so
     * neither shows as the text "null".
     */
    private String remark;
    private String customRemark;
    private GetBillDetailResultBean.ResultBean mDetailBean;
    private GetBillDetailResultBean bean;
    /**
     * Both flags are read only by backToOrderList to decide whether the caller gets RESULT_OK.
     */
    private int isConfirm;
    private boolean isPrintSuccess = false;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_bill_detail;
    }

    @Override
    protected void initViews() {
        view_total = (View) findViewById(R.id.view_total);
        layout_food_title = (RelativeLayout) findViewById(R.id.layout_food_title);
        layout_total_discount = (RelativeLayout) findViewById(R.id.layout_total_discount);
        layout_total_exception = (RelativeLayout) findViewById(R.id.layout_total_exception);
        layout_total = (RelativeLayout) findViewById(R.id.layout_total);
        recycler_view = (SwipeMenuRecyclerView) findViewById(R.id.recycler_view);
        tv_food_num = (TextView) findViewById(R.id.tv_food_num);
        tv_total_discount = (TextView) findViewById(R.id.tv_total_discount);
        tv_total_exception = (TextView) findViewById(R.id.tv_total_exception);
        tv_total_money = (TextView) findViewById(R.id.tv_total_money);
        tv_total_money_normal = (TextView) findViewById(R.id.tv_total_money_normal);
        layout_total_normal = (RelativeLayout) findViewById(R.id.layout_total_normal);
        layout_people_num = (RelativeLayout) findViewById(R.id.layout_people_num);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_subtitle = (TextView) findViewById(R.id.tv_subtitle);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_people_num = (TextView) findViewById(R.id.tv_people_num);
        tv_remark = (TextView) findViewById(R.id.tv_remark);
        layout_remark = (RelativeLayout) findViewById(R.id.layout_remark);

        layout_remark.setOnClickListener(this);

        mProgressBar = (ProgressBar) findViewById(R.id.progressbar);
        scrollView = (MyScrollview) findViewById(R.id.scrollView);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Routes the toolbar arrow through the same exit as the back key, so both finish with the
        // same result.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backToOrderList();
            }
        });

        // The presenter must exist before getBillDetail below. It keeps this activity as its view
        // until onDestroy releases it.
        mGetBillDetailPresenter = new GetBillDetailPresenterImpl(this);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.addItemDecoration(new VerticalSpaceItemDecoration(3));

        Intent intent = getIntent();
        cfmainkey = intent.getIntExtra("MealOrderId", 0);
        LogUtil.e(TAG, "cfmainkey = " + cfmainkey);
        mGetBillDetailPresenter.getBillDetail(cfmainkey);
    }

    @Override
    public void showGetBillDetailProgress() {
        // Progress and content are shown one at a time: the scroll view stays hidden until
        // hideGetBillDetailProgress makes it visible again.
        mProgressBar.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
    }

    @Override
    public void hideGetBillDetailProgress() {
        mProgressBar.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void GetBillDetailSuccess(GetBillDetailResultBean mGetOrderResultBean) {


        bean = mGetOrderResultBean;
        mDetailBean = mGetOrderResultBean.getResult();
        remark = mDetailBean.getMark();
        // A missing remark becomes "" so the concatenation at the tv_remark line renders only the
        // spaces and text that exist.
        if (remark == null) {
            remark = "";
        }
        if (customRemark == null) {
            customRemark = "";
        }
        tv_title.setText(mDetailBean.getTableName());

        // createdAt is in seconds and is multiplied by 1000 for Date. With a serving time, that
        // many minutes are added first. For example, createdAt 1000000 and servingTime 30 give
        // 1000000 + 1800 = 1001800 s. That value is shown as HH:mm in the device's default time
        // zone.
        if (mDetailBean.getServingTime() == null) {
            long a = mDetailBean.getCreatedAt();
            long l = (long) a * 1000;
            Date date = new Date(l);
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            String t = format.format(date);
            tv_time.setText(t);
        } else {
            long a = mDetailBean.getCreatedAt() + mDetailBean.getServingTime() * 60;
            long l = (long) a * 1000;
            Date date = new Date(l);
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            String t = format.format(date);
            tv_time.setText(t);
        }

        tv_people_num.setText(mDetailBean.getPeopleNum() + "");
        tv_remark.setText(remark + " " + customRemark);

        // Rows are shown according to which adjustments are nonzero. The exception row appears
        // when an exception amount exists, and the discount row when isFree is nonzero. The shared
        // divider and total row appear if either one applies and disappear when neither does.
        if (mDetailBean.getExceptionAmount() != 0 && mDetailBean.getIsFree() != 0) {
            view_total.setVisibility(View.VISIBLE);
            layout_total.setVisibility(View.VISIBLE);
            layout_total_exception.setVisibility(View.VISIBLE);
            layout_total_discount.setVisibility(View.VISIBLE);
        } else if (mDetailBean.getExceptionAmount() != 0) {
            view_total.setVisibility(View.VISIBLE);
            layout_total.setVisibility(View.VISIBLE);
            layout_total_exception.setVisibility(View.VISIBLE);
            layout_total_discount.setVisibility(View.GONE);
        } else if (mDetailBean.getIsFree() != 0) {
            view_total.setVisibility(View.VISIBLE);
            layout_total.setVisibility(View.VISIBLE);
            layout_total_exception.setVisibility(View.GONE);
            layout_total_discount.setVisibility(View.VISIBLE);
        } else {
            view_total.setVisibility(View.GONE);
            layout_total.setVisibility(View.GONE);
            layout_total_exception.setVisibility(View.GONE);
            layout_total_discount.setVisibility(View.GONE);
        }

        tv_food_num.setText("共" + mDetailBean.getMealOrderDetails().size() + "项");
        // Original and final goods amounts are formatted to two decimals, so 12.5 shows as
        // "￥12.50". Exception and discount amounts go through Tools.formatMoney instead.
        tv_total_money.setText("￥" + String.format("%.2f", mDetailBean.getOriginalGoodAmount().doubleValue()));
        tv_total_exception.setText("￥" + Tools.formatMoney(mDetailBean.getExceptionAmount()));
        tv_total_discount.setText("￥" + Tools.formatMoney(mDetailBean.getDisMoney()));
        tv_total_money_normal.setText("￥" + String.format("%.2f", mDetailBean.getGoodAmount().doubleValue()));

        // Only state 2 is labelled as paid; every other state value is labelled unpaid.
        if (mDetailBean.getState() == 2) {
            tv_subtitle.setText("已买单");
        } else {
            tv_subtitle.setText("未买单");
        }

        // A new adapter is built on each success from the same detail list counted in tv_food_num,
        // replacing any earlier one.
        mList = mGetOrderResultBean.getResult().getMealOrderDetails();

        mAdapter = new GetBillDetailAdapter(this, mList);
        recycler_view.setAdapter(mAdapter);

    }

    @Override
    public void GetBillDetailFail(String failMsg) {
        // Failure only shows a toast; restoring the content view is left to the hide-progress
        // callback.
        Tools.showToast(this, failMsg);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void onBackPressed() {
        backToOrderList();
    }

    private void backToOrderList() {
        // RESULT_OK is set only when isConfirm is 0 and isPrintSuccess is true. Otherwise finish()
        // leaves the default activity result.
        if (isConfirm == 0) {
            if (isPrintSuccess) {
                setResult(RESULT_OK, new Intent());
            }
        }
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is told to stop before the reference is cleared, so later lifecycle code
        // here cannot reach it.
        mGetBillDetailPresenter.onDestroy();
        mGetBillDetailPresenter = null;
    }


}
