/*
 * Settles the bill for one table and meal, whose keys and title arrive as intent extras. On start
 * it asks GetBillPriceInfoPresenter for the bill. The success callback fills the amount rows and
 * prefills the payment field with the unpaid amount. One button sends a plain payment and the
 * other a pay-and-clear, each as a one-element payways JSON list through PayBillPresenter. The
 * print button prints the bill at once through SubmitOrderPrintPresenter. On payment success,
 * startNextActivity shows a toast and prints unless the bill was already printed by hand. It then
 * returns to MainActivity. isManualPrint and isPayAndClear are set in onClick and read in
 * startNextActivity, so they must be set before the payment callback arrives.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.bean.OrderAppBean;
import com.brarivo.diandiancaidan.bean.PaywaysBean;
import com.brarivo.diandiancaidan.mvp.presenter.GetBillPriceInfoPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.PayBillPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.SubmitOrderPrintPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.impl.GetBillPriceInfoPresenterImpl;
import com.brarivo.diandiancaidan.mvp.presenter.impl.PayBillPresenterImpl;
import com.brarivo.diandiancaidan.mvp.presenter.impl.SubmitOrderPrintPresenterImpl;
import com.brarivo.diandiancaidan.mvp.view.base.BasePrintActivity;
import com.brarivo.diandiancaidan.utils.MyProgressDialog;
import com.brarivo.diandiancaidan.utils.Tools;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PayBillActivity extends BasePrintActivity implements GetBillPriceInfoPresenter.GetBillPriceInfoView,
        PayBillPresenter.PayBillView, SubmitOrderPrintPresenter.SubmiyOrderPrintView, View.OnClickListener {

    private LinearLayout fuwutv;
    private LinearLayout weimaitv;
    private LinearLayout yimaitv;
    private LinearLayout youhuitv;
    private LinearLayout yichangtv;
    private RelativeLayout layout_pay_clear, layout_pay;
    private TextView tv_amount, tv_pay_amount, tv_exception_amount, tv_youhui_amount, tv_fuwu_amount, tv_nopay_amount;
    private EditText et_real_pay;
    private Toolbar toolbar;
    private TextView tv_title, tv_print;
    private LinearLayout layout_top, layout_bottom;
    private ProgressBar mProgressBar;

    private GetBillPriceInfoPresenter mGetBillPriceInfoPresenter;
    private PayBillPresenter mPayBillPresenter;

    private MyProgressDialog mProgressDialog;

    /**
     * isManualPrint is set by the print button and cleared after a successful payment.
     * isManualPrintSuccess is not changed anywhere in this class.
     */
    private boolean isManualPrint = false, isManualPrintSuccess = false;

    private int tableposkey;
    /**
     * Kept as the string extra and converted with Integer.valueOf at each request, so it must hold
     * an integer.
     */
    private String mealkey;

    private OrderAppBean orderAppBean;

    /**
     * The amount of the last submitted payment, built from the typed text.
     */
    private BigDecimal money;

    private double originalPrice, realPay;

    /**
     * Chosen by the button pressed and read by startNextActivity to pick the success message.
     */
    private boolean isPayAndClear;

    private SubmitOrderPrintPresenter submitOrderPrintPresenter;

    private Timer mTimer;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_pay_bill;
    }

    @Override
    protected void initViews() {
        tv_amount = (TextView) findViewById(R.id.tv_amount);
        tv_pay_amount = (TextView) findViewById(R.id.tv_pay_amount);
        tv_exception_amount = (TextView) findViewById(R.id.tv_exception_amount);
        et_real_pay = (EditText) findViewById(R.id.et_real_pay);

        layout_pay_clear = (RelativeLayout) findViewById(R.id.layout_pay_clear);
        layout_pay_clear.setOnClickListener(this);
        layout_pay = (RelativeLayout) findViewById(R.id.layout_pay);
        layout_pay.setOnClickListener(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_print = (TextView) findViewById(R.id.tv_print);
        tv_print.setOnClickListener(this);
        layout_top = (LinearLayout) findViewById(R.id.layout_top);
        layout_bottom = (LinearLayout) findViewById(R.id.layout_bottom);

        mProgressBar = (ProgressBar) findViewById(R.id.progressbar);

        weimaitv = (LinearLayout) findViewById(R.id.weimaitv);
        yimaitv = (LinearLayout) findViewById(R.id.yimaitv);
        fuwutv = (LinearLayout) findViewById(R.id.fuwutv);
        youhuitv = (LinearLayout) findViewById(R.id.youhuitv);
        yichangtv = (LinearLayout) findViewById(R.id.yichangtv);

        tv_youhui_amount = (TextView) findViewById(R.id.tv_youhui_amount);
        tv_fuwu_amount = (TextView) findViewById(R.id.tv_fuwu_amount);
        tv_nopay_amount = (TextView) findViewById(R.id.tv_nopay_amount);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Expects the extras "title", "tableposkey" and "mealkey"; if the extras are missing,
        // getIntent().getExtras() returns null.
        Bundle bundle = getIntent().getExtras();
        tv_title.setText(bundle.getString("title"));
        tableposkey = bundle.getInt("tableposkey");
        mealkey = bundle.getString("mealkey");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mGetBillPriceInfoPresenter = new GetBillPriceInfoPresenterImpl(this);
        mPayBillPresenter = new PayBillPresenterImpl(this);
        submitOrderPrintPresenter = new SubmitOrderPrintPresenterImpl(this);

        // Loading begins here; the bill rows stay empty until onGetBillPriceInfoSuccess runs.
        mGetBillPriceInfoPresenter.getBillPriceInfo(tableposkey, Integer.valueOf(mealkey));

        et_real_pay.requestFocus();
        // The soft keyboard is requested 998 ms later on the Timer's own thread. onDestroy cancels
        // the timer so the task does not run after the screen is gone.
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) et_real_pay.getContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_real_pay, 0);

            }
        }, 998);
    }

    @Override
    public void showGetBillPriceInfoProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
        layout_top.setVisibility(View.GONE);
        layout_bottom.setVisibility(View.GONE);
    }

    @Override
    public void hideGetBillPriceInfoProgress() {
        mProgressBar.setVisibility(View.GONE);
        layout_top.setVisibility(View.VISIBLE);
        layout_bottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetBillPriceInfoSuccess(OrderAppBean orderInfo) {
        orderAppBean = orderInfo;

        // Each amount row is shown only when its value is non-null and not negative. A zero amount
        // is still shown, but a null or negative one hides the row.
        if (orderAppBean.getResult().getMealPay().getExceptionMoney() != null
                && orderAppBean.getResult().getMealPay().getExceptionMoney().doubleValue() >= 0) {
            yichangtv.setVisibility(View.VISIBLE);
            tv_exception_amount.setText(orderAppBean.getResult().getMealPay().getExceptionMoney() + "");
        } else {
            yichangtv.setVisibility(View.GONE);
        }

        if (orderAppBean.getResult().getMealPay().getFreeMoney() != null
                && orderAppBean.getResult().getMealPay().getFreeMoney().doubleValue() >= 0) {
            youhuitv.setVisibility(View.VISIBLE);
            tv_youhui_amount.setText(orderAppBean.getResult().getMealPay().getFreeMoney() + "");
        } else {
            youhuitv.setVisibility(View.GONE);
        }

        if (orderAppBean.getResult().getMealPay().getPayedMoney() != null
                && orderAppBean.getResult().getMealPay().getPayedMoney().doubleValue() >= 0) {
            yimaitv.setVisibility(View.VISIBLE);
            tv_pay_amount.setText(orderAppBean.getResult().getMealPay().getPayedMoney() + "");
        } else {
            yimaitv.setVisibility(View.GONE);
        }

        if (orderAppBean.getResult().getMealPay().getPayMoney() != null
                && orderAppBean.getResult().getMealPay().getPayMoney().doubleValue() >= 0) {
            weimaitv.setVisibility(View.VISIBLE);
            // The unpaid amount doubles as the default payment, both in the editable field and in
            // its read-only label.
            et_real_pay.setText(orderAppBean.getResult().getMealPay().getPayMoney() + "");
            tv_nopay_amount.setText(orderAppBean.getResult().getMealPay().getPayMoney() + "");
        } else {
            weimaitv.setVisibility(View.GONE);
        }

        if (orderAppBean.getResult().getMealPay().getServiceMoney() != null
                && orderAppBean.getResult().getMealPay().getServiceMoney().doubleValue() >= 0) {
            fuwutv.setVisibility(View.VISIBLE);
            tv_fuwu_amount.setText(orderAppBean.getResult().getMealPay().getServiceMoney() + "");
        } else {
            fuwutv.setVisibility(View.GONE);
        }

        tv_amount.setText(orderAppBean.getResult().getMealPay().getOrderMoney() + "");

        // Moves the cursor to the end of the prefilled amount so typing continues after it.
        Editable e = et_real_pay.getText();
        Selection.setSelection(e, e.length());
        Tools.formatPriceEditText(et_real_pay);

        // The print button and the pay controls appear only after the bill has loaded; the failure
        // callback hides them again.
        tv_print.setVisibility(View.VISIBLE);

        layout_bottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetBillPriceInfoFailure(String msg) {
        Tools.showToast(this, msg);

        tv_print.setVisibility(View.GONE);
        layout_bottom.setVisibility(View.GONE);

    }

    @Override
    public void showPayBillProgress() {
        // The dialog is not cancelable, so the user cannot dismiss it while the payment request is
        // running.
        mProgressDialog = MyProgressDialog.show(this, "买单中...", true, null);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void hidePayBillProgress() {
        // The dialog reference is nulled after dismissal, so a later payment creates a new dialog
        // and this method does nothing when none is showing.
        if (mProgressDialog != null && mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void onPayBillSuccess(String msg) {
        // This is called before the flag is reset. While isManualPrint is true, startNextActivity
        // leaves without printing the bill again.
        startNextActivity();

        isManualPrint = false;
    }

    @Override
    public void onPayBillFailure(String msg) {
        Tools.showToast(this, msg);
    }

    @Override
    public void printSuccess(String msg) {
        Tools.showToast(this, msg);
    }

    @Override
    public void printFail(String msg) {
        Tools.showToast(this, msg);
    }

    @Override
    public void showPrintProgress() {

    }

    @Override
    public void hidePrintProgress() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layout_pay_clear:
                if (checkInput()){
                    // Set before payBill so startNextActivity, called from the success callback,
                    // sees which button started the payment.
                    isPayAndClear = true;

                    // checkInput has already rejected empty text and parsed the value as a double,
                    // so non-numeric text has been rejected before this point. BigDecimal keeps the typed
                    // decimal digits exactly.
                    money = new BigDecimal(et_real_pay.getText().toString());

                    PaywaysBean paywaysBean = new PaywaysBean();
                    paywaysBean.setMoney(money);
                    // Both buttons send the same fixed payway id with the whole typed amount as
                    // its only entry.
                    paywaysBean.setPaywayId("1000000");

                    List<PaywaysBean> paywaysBeans = new ArrayList<>();
                    paywaysBeans.add(paywaysBean);

                    // Gson writes the list as a JSON array with one object. Typing "88.50" sends a
                    // single payway whose money is the BigDecimal 88.50.
                    String json = new Gson().toJson(paywaysBeans);

                    // The final argument matches isPayAndClear: 1 here for pay and clear, 0 for
                    // the plain payment below.
                    mPayBillPresenter.payBill(tableposkey, Integer.valueOf(mealkey), json, 1);
                }
                break;
            case R.id.layout_pay:
                if (checkInput()){
                    money = new BigDecimal(et_real_pay.getText().toString());

                    PaywaysBean paywaysBean = new PaywaysBean();
                    paywaysBean.setMoney(money);
                    paywaysBean.setPaywayId("1000000");

                    List<PaywaysBean> paywaysBeans = new ArrayList<>();
                    paywaysBeans.add(paywaysBean);

                    String json = new Gson().toJson(paywaysBeans);

                    isPayAndClear = false;
                    // The flag is set before the request, as in the pay-and-clear branch.
                    mPayBillPresenter.payBill(tableposkey, Integer.valueOf(mealkey), json, 0);
                }
                break;
            case R.id.tv_print:
                // Prints the bill now. The flag stops the next successful payment from printing it
                // again.
                submitOrderPrintPresenter.print(Integer.valueOf(mealkey), 5);
                isManualPrint = true;
                break;
        }
    }

    /**
     * Stores the typed amount in realPay. An empty field shows a toast and returns false.
     * Non-numeric text also shows a toast and returns false.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(et_real_pay.getText().toString())) {
            Tools.showToast(this, "实结金额不能为空");
            return false;
        }

        try {
            realPay = Double.parseDouble(et_real_pay.getText().toString());
        } catch (NumberFormatException ex) {
            Tools.showToast(this, "实结金额格式不正确");
            return false;
        }

        return true;
    }

    @Override
    public void startNextActivity() {
        // The message depends only on the button that started this payment.
        if (isPayAndClear){
            Tools.showToast(this, "买单并清桌成功");
        }else {
            Tools.showToast(this, "买单成功");
        }

        // Prints before leaving the screen, unless the bill was printed by hand. CLEAR_TOP
        // brings back the existing MainActivity and removes the activities above it.
        if (!isManualPrint){
            submitOrderPrintPresenter.print(Integer.valueOf(mealkey), 5);
        }

        Intent intent = new Intent(PayBillActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling the timer drops the pending keyboard request if the screen closes within 998
        // ms.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        // Each presenter is told of the destroy and then released; only the price-info and payment
        // presenters are handled here.
        mGetBillPriceInfoPresenter.onDestroy();
        mGetBillPriceInfoPresenter = null;

        mPayBillPresenter.onDestroy();
        mPayBillPresenter = null;
    }

}
