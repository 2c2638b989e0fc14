/*
 * Shows the details of one bill, identified by the "billNo" extra: the order, discount, paid and
 * service amounts plus a list of meal orders. initViews binds the views, attaches the adapter to
 * an initially empty list and reads billNo. initData then creates the presenter and requests the
 * details, so billNo is already set when the request goes out. The presenter shows and hides the
 * progress bar and calls the success or failure method.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.adapter.SerialDetailAdapter;
import com.brarivo.diandiancaidan.bean.SerialDetailBean;
import com.brarivo.diandiancaidan.mvp.presenter.SerialDetailPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.impl.SerialDetailPresenterImpl;
import com.brarivo.diandiancaidan.mvp.view.base.BaseActivity;
import com.brarivo.diandiancaidan.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class SerialDetailActivity extends BaseActivity implements SerialDetailPresenter.onGetSerialView {
    private String billNo;
    private TextView order_money,pay_money,free_money,service_money;
    private RecyclerView recy_serial;
    private SerialDetailPresenter serialDetailPresenter;
    /**
     * Backing list handed to the adapter at creation; on success the adapter's data is replaced by
     * the response's meal orders.
     */
    private List<SerialDetailBean.ResultBean.MealOrdersBean> mealOrdersBeans=new ArrayList<>();
    private SerialDetailAdapter serialDetailAdapter;
    private Toolbar toolbar;
    private ProgressBar progressBar;
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_serial_detail;
    }

    @Override
    protected void initViews() {
        order_money=findViewById(R.id.order_money);
        pay_money=findViewById(R.id.pay_money);
        free_money=findViewById(R.id.free_money);
        recy_serial=findViewById(R.id.recy_serial);
        service_money=findViewById(R.id.service_money);
        toolbar=findViewById(R.id.toolbar);
        progressBar=findViewById(R.id.progressbar);

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recy_serial.setLayoutManager(linearLayoutManager);
        // Each row uses the item_serial_detail layout.
        serialDetailAdapter=new SerialDetailAdapter(R.layout.item_serial_detail,mealOrdersBeans);
        recy_serial.setAdapter(serialDetailAdapter);

        // getStringExtra returns null if the extra is absent, and that value is passed on
        // unchanged.
        billNo=getIntent().getStringExtra("billNo");

        // The toolbar's navigation icon closes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        serialDetailPresenter=new SerialDetailPresenterImpl(this);
        serialDetailPresenter.onGetSerialDetail(1,billNo);
    }

    @Override
    public void onGetSerialDetailSuccess(SerialDetailBean data) {
        // Only the order amount is formatted to two decimals, e.g. 12.5 shows as "12.50"; the
        // other amounts are appended as they arrive.
        order_money.setText("订单金额:¥"+ String.format("%.2f",data.getResult().getOriginalPrive()));
        // The discount is shown as a negative amount, with a minus sign before the currency
        // symbol.
        free_money.setText("优惠金额:-¥"+data.getResult().getMitigatePrice());
        pay_money.setText("已支付:¥"+data.getResult().getPromotionPrice());
        service_money.setText("服务费:¥"+data.getResult().getMealTip());
        // The meal order rows come from the same response as the totals above.
        serialDetailAdapter.setNewData(data.getResult().getMealOrders());
    }

    @Override
    public void onGetSerialDeatilFail(String msg) {
        // The message from the presenter is not shown; the user always sees the same fixed text.
        Tools.showToast(this,"查询失败！");
    }


    @Override
    public void showGeterialProgress() {
        // Only the progress bar changes; the list stays visible while loading.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideGeterialProgress() {
        progressBar.setVisibility(View.GONE);
    }
}
