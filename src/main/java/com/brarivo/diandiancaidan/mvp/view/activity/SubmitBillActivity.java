/*
 * Confirms a table's dish order, submits it, then prints a kitchen receipt and returns to the main
 * screen. initData reads the money, count, title, per-dish remarks, table and meal list from the
 * launching intent. It serializes the meal list to JSON once and binds the list to an adapter
 * whose remark edits write back into the shared remark map. Pressing submit turns the chosen
 * serving-time label into minutes and hands the table id, meal JSON, remark and an empty discount
 * list to the submit presenter. On success the order id goes to the print presenter and startPrint
 * runs, and beginPrint writes the receipt before startNextActivity leaves the screen.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.adapter.SubmitBillAdapter;
import com.brarivo.diandiancaidan.bean.GetEnableTablePosListResultBean;
import com.brarivo.diandiancaidan.bean.MealBean;
import com.brarivo.diandiancaidan.bean.RemarkBean;
import com.brarivo.diandiancaidan.bean.SubmitBillResultBean;
import com.brarivo.diandiancaidan.mvp.presenter.OrderPrintPresent;
import com.brarivo.diandiancaidan.mvp.presenter.PayBillPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.SubmitBillPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.impl.OrderPrintPresentImpl;
import com.brarivo.diandiancaidan.mvp.presenter.impl.PayBillPresenterImpl;
import com.brarivo.diandiancaidan.mvp.presenter.impl.SubmitBillPresenterImpl;
import com.brarivo.diandiancaidan.mvp.view.base.BasePrintActivity;
import com.brarivo.diandiancaidan.utils.DateUtil;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.MyProgressDialog;
import com.brarivo.diandiancaidan.utils.PrintUtils;
import com.brarivo.diandiancaidan.utils.RemarkManager;
import com.brarivo.diandiancaidan.utils.Tools;
import com.brarivo.diandiancaidan.utils.UserUtils;
import com.brarivo.diandiancaidan.view.SwipeMenuRecyclerView;
import com.brarivo.diandiancaidan.view.VerticalSpaceItemDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class SubmitBillActivity extends BasePrintActivity implements SubmitBillPresenter.SubmitBillView, PayBillPresenter.PayBillView, OrderPrintPresent.onOrderPrintView, View.OnClickListener {
    private static final String TAG = SubmitBillActivity.class.getSimpleName();
    private SubmitBillPresenter mSubmitBillPresenter;
    private PayBillPresenter mPayBillPresenter;
    private OrderPrintPresent orderPrintPresent;
    private Toolbar toolbar;
    private TextView tv_title;
    private TextView tv_choose;
    private TextView tv_total_money;
    private TextView tv_food_num;
    private TextView tv_time;
    private TextView tv_people_num;
    private TextView tv_remark;
    private RelativeLayout layout_remark;
    private RelativeLayout layout_people_num;
    private RelativeLayout layout_time;
    private SwipeMenuRecyclerView mRecyclerView;
    private Button btn_submit;

    private SubmitBillAdapter mAdapter;
    /**
     * Per-dish remarks keyed by the title the adapter passes to onEditRemark. The same map object
     * is given to the adapter, and each completed remark dialog puts a new entry here before
     * calling notifyDataSetChanged.
     */
    private HashMap<String, RemarkBean> mRemarkMap;

    private GetEnableTablePosListResultBean.ResultBean mTableBean;

    private ArrayList<MealBean> mealBeanList;
    /**
     * remark holds the order-level remark returned by AddRemarkActivity. Both strings are sent to
     * that activity, and beginPrint checks both to decide whether to print "无".
     */
    private String remark = "", customRemark = "";
    /**
     * JSON of mealBeanList built once in initData; this exact string is what submitBill sends.
     */
    private String str;
    private String totalMoney;
    private MyProgressDialog mProgressDialog;

    /**
     * Indexes into mTimeArray and mPeopleNumArray. The people count defaults to index 1, so "2" is
     * shown first. The order of mTimeArray must match both getMinute's cases and the label checks
     * in onClick.
     */
    private int mTimePosition = 0;
    private int mPeopleNumPosition = 1;
    private String[] mTimeArray = new String[]{"即时", "15分钟后", "30分钟后", "45分钟后", "60分钟后"};
    private String[] mPeopleNumArray = new String[]{"1","2","3","4","5","6","7","8","9","10","11","12","13","14","15","16","17","18","19","20"};

    /**
     * Set only in onSubmitBillSuccess; beginPrint reads the order number from it, so a receipt can
     * only be printed after a successful submit.
     */
    private SubmitBillResultBean bean;

    @Override
    protected void initViews() {
        tv_title = findViewById(R.id.tv_title);
        tv_choose = findViewById(R.id.tv_choose);
        tv_choose.setOnClickListener(this);
        tv_total_money = findViewById(R.id.tv_total_money);
        tv_food_num = findViewById(R.id.tv_food_num);
        tv_time = findViewById(R.id.tv_time);
        tv_people_num = findViewById(R.id.tv_people_num);
        tv_remark = findViewById(R.id.tv_remark);
        layout_remark = findViewById(R.id.layout_remark);
        layout_remark.setOnClickListener(this);
        layout_people_num = findViewById(R.id.layout_people_num);
        layout_people_num.setOnClickListener(this);
        layout_time = findViewById(R.id.layout_time);
        layout_time.setOnClickListener(this);
        mRecyclerView = findViewById(R.id.listView);
        btn_submit = findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);
        toolbar = findViewById(R.id.toolbar);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Bundle bundle = getIntent().getExtras();
        // The "money" and "num" extras are read as strings. The "元" suffix added here is stripped
        // again in beginPrint when the total line is printed.
        tv_total_money.setText(bundle.getString("money")+"元");
        tv_food_num.setText("共"+bundle.getString("num")+"项");
        tv_title.setText(bundle.getString("title"));
        try {
            // If the cast throws or the extra is missing, an empty map is used instead.
            mRemarkMap = (HashMap<String, RemarkBean>) bundle.getSerializable("remark");
        }catch (Exception e){
            e.printStackTrace();
        }
        if (mRemarkMap == null) {
            mRemarkMap = new HashMap<>();
        }

        mSubmitBillPresenter = new SubmitBillPresenterImpl(this);
        mPayBillPresenter = new PayBillPresenterImpl(this);
        orderPrintPresent = new OrderPrintPresentImpl(this);
        // The table whose id is sent with the order.
        mTableBean = (GetEnableTablePosListResultBean.ResultBean) getIntent().getExtras().getSerializable("data");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new VerticalSpaceItemDecoration(3));
        mealBeanList = bundle.getParcelableArrayList("meal");
        // A snapshot taken here: changes to the remark map are not part of this JSON, and it is
        // not rebuilt before submitting.
        str = new Gson().toJson(mealBeanList);
        Log.d("imtest",str);

        mAdapter = new SubmitBillAdapter(this, mealBeanList,mRemarkMap,new SubmitBillAdapter.CallBack() {
            @Override
            public void onEditRemark(String name, final String title) {
                String remark;
                String customRemark;
                if(mRemarkMap != null && mRemarkMap.containsKey(title)){
                    remark = mRemarkMap.get(title).getRemark();
                    customRemark = mRemarkMap.get(title).getCustomRemark();
                }else {
                    remark = "";
                    customRemark = "";
                }
                RemarkManager.getInstance().showRemarkDialog(SubmitBillActivity.this, remark, customRemark, name, new RemarkManager.CallBack() {
                    @Override
                    public void onComplete(String remark, String customRemark, List<String> remarks) {
                        LogUtil.d(TAG,"remark = "+remark+", customRemark = "+customRemark);
                        RemarkBean bean = new RemarkBean();
                        bean.setRemark(remark);
                        bean.setCustomRemark(customRemark);
                        mRemarkMap.put(title, bean);
                        mAdapter.notifyDataSetChanged();
                    }
                }, false);
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        // Shows the default labels, "即时" and "2", before the user picks anything.
        tv_time.setText(mTimeArray[mTimePosition]);
        tv_people_num.setText(mPeopleNumArray[mPeopleNumPosition]);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_submit_bill;
    }

    @Override
    public void showSubmitBillProgress() {
        // The submit and pay progress dialogs share mProgressDialog, so each hide method dismisses
        // whichever one is current.
        mProgressDialog = MyProgressDialog.show(this, "提交订单中", true, null);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void hideSubmitBillProgress() {
        // The reference is cleared only when the dialog is showing; a dialog that exists but is
        // not showing stays referenced.
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
                mProgressDialog = null;
            }
        }
    }

    @Override
    public void onSubmitBillSuccess(SubmitBillResultBean submitBillResultBean) {
        Tools.showToast(this, "下单成功！");
        this.bean = submitBillResultBean;
        // The result string is parsed as the order id, so a non-numeric result throws
        // NumberFormatException here before printing starts.
        orderPrintPresent.onOrderPrint(Integer.valueOf(submitBillResultBean.getResult()),5);
        // After the print request is handed to the presenter, the receipt goes to the Bluetooth
        // printer (BasePrintActivity) and the screen is left.
        startPrint();
    }

    @Override
    public void onSubmitBillFailure(String message) {
        Tools.showToast(this, "下单失败！");
        // Re-enables the button that onClick disabled, so the user can retry the submit.
        btn_submit.setClickable(true);
    }

    @Override
    public void showPayBillProgress() {
        mProgressDialog = MyProgressDialog.show(this, "买单中...", true, null);
        mProgressDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void hidePayBillProgress() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
                mProgressDialog = null;
            }
        }
    }

    @Override
    public void onPayBillSuccess(String result) {
        Intent intent = new Intent(SubmitBillActivity.this, MainActivity.class);
        // CLEAR_TOP returns to a MainActivity already in the back stack and removes the screens
        // above it; finish also closes this one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onPayBillFailure(String message) {
        Tools.showToast(this, message);
    }

    /**
     * Routes clicks: submit sends the order, tv_choose goes back to the menu, and the three
     * layouts open the remark screen, the people dialog or the time dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                int mealTime;
                // Maps the displayed label to minutes, e.g. "30分钟后" gives 30. "即时" and any
                // unrecognised label give 0. This repeats getMinute's mapping but reads the label
                // rather than the position.
                if(!tv_time.getText().toString().equals("即时")){
                    if(tv_time.getText().toString().equals("15分钟后")){
                        mealTime = 15;
                    }else if(tv_time.getText().toString().equals("30分钟后")){
                        mealTime = 30;
                    }else if(tv_time.getText().toString().equals("45分钟后")){
                        mealTime = 45;
                    }else if(tv_time.getText().toString().equals("60分钟后")){
                        mealTime = 60;
                    }else {
                        mealTime = 0;
                    }
                }else {
                    mealTime = 0;
                }
                // The discount list is always empty here, so discountStr is the JSON "[]".
                List<Object> discountList = new ArrayList<>();
                String discountStr = new Gson().toJson(discountList);
                // The people count is not part of the request; it appears only on the printed
                // receipt.
                mSubmitBillPresenter.submitBill(mTableBean.getId(), str, remark, mealTime, discountStr);
                // Blocks repeated submits while the request is pending. Failure re-enables the
                // button, and on success the activity finishes.
                btn_submit.setClickable(false);
                break;

            case R.id.tv_choose:
                finish();
                break;

            case R.id.layout_remark:
                Intent intent = new Intent();
                intent.putExtra("remark", remark);
                intent.putExtra("customRemark", customRemark);
                intent.setClass(this, AddRemarkActivity.class);
                // Request code 100 must match the check in onActivityResult.
                startActivityForResult(intent, 100);
                break;

            case R.id.layout_people_num:
                showChoosePeopleNumDialog();
                break;

            case R.id.layout_time:
                showChooseTimeDialog();
                break;

            default:
                break;
        }
    }

    /**
     * A single-choice dialog starting at the current position. Cancelling leaves both
     * mTimePosition and the label unchanged.
     */
    private void showChooseTimeDialog() {
        new AlertDialog.Builder(this)
                .setTitle("选择上菜时间")
                .setSingleChoiceItems(mTimeArray, mTimePosition, null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The tapped position is kept, with the label, only when the user confirms.
                        mTimePosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                        tv_time.setText(mTimeArray[mTimePosition]);
                    }
                })
                .setNegativeButton("取消",null)
                .show();
    }

    /**
     * Works like the time dialog; the confirmed position picks the label from mPeopleNumArray.
     */
    private void showChoosePeopleNumDialog() {
        new AlertDialog.Builder(this)
                .setTitle("选择用餐人数")
                .setSingleChoiceItems(mPeopleNumArray, mPeopleNumPosition, null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPeopleNumPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                        tv_people_num.setText(mPeopleNumArray[mPeopleNumPosition]);
                    }
                })
                .setNegativeButton("取消",null)
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The remark is only replaced on request 100 with RESULT_OK, so backing out of
        // AddRemarkActivity keeps the previous one. Only the "remark" extra is read.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            remark = data.getStringExtra("remark");
            tv_remark.setText(remark);
        }
    }

    @Override
    public void beginPrint() {
        // The order time is the current time. The serving time adds getMinute's minutes through
        // DateUtil, e.g. position 2 gives a time 30 minutes later.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date curDate = new Date();
        String startTime = simpleDateFormat.format(curDate);

        String endTime = DateUtil.getDateAfterMinute(getMinute());

        String remark;
        // Prints "无" only when both remark strings are empty; otherwise it prints whatever
        // tv_remark shows.
        if(TextUtils.isEmpty(this.remark)&&TextUtils.isEmpty(customRemark))
            remark = "无";
        else remark = tv_remark.getText().toString();

        // Each selectCommand sets a mode that applies to the text after it until another command
        // changes it. The reset comes first, so earlier settings do not leak into this receipt.
        PrintUtils.selectCommand(PrintUtils.RESET);
        PrintUtils.selectCommand(PrintUtils.LINE_SPACING_DEFAULT);
        PrintUtils.selectCommand(PrintUtils.ALIGN_CENTER);
        PrintUtils.selectCommand(PrintUtils.NORMAL);
        // The shop name comes from the first shop in the logged-in user's info.
        PrintUtils.printText(UserUtils.getUserInfo().getResult().getShops().get(0).getShopName() + "\n\n");
        PrintUtils.selectCommand(PrintUtils.DOUBLE_HEIGHT_WIDTH);
        PrintUtils.printText("桌号:" + tv_title.getText() + "\n\n");
        PrintUtils.selectCommand(PrintUtils.NORMAL);
        PrintUtils.selectCommand(PrintUtils.ALIGN_LEFT);
        // Needs bean to be non-null, i.e. a prior onSubmitBillSuccess.
        PrintUtils.printText(PrintUtils.printTwoData("订单编号", bean.getOrderNo() + "\n"));
        PrintUtils.printText(PrintUtils.printTwoData("点菜时间", startTime + "\n"));
        PrintUtils.printText(PrintUtils.printTwoData("上菜时间", endTime + "\n"));
        PrintUtils.printText(PrintUtils.printTwoData("用餐人数", tv_people_num.getText() + "人\n"));
        PrintUtils.printText("--------------------------------\n");
        // Only the column header is bold; BOLD_CANCEL follows it.
        PrintUtils.selectCommand(PrintUtils.BOLD);
        PrintUtils.printText(PrintUtils.printThreeData("项目","数量","小计\n"));
        PrintUtils.printText("--------------------------------\n");
        PrintUtils.selectCommand(PrintUtils.BOLD_CANCEL);
        for(MealBean mealBean : mealBeanList){
            // The subtotal is price plus add-ons times quantity, e.g. price "12.5" and add-ons 1 with
            // num 2 give 27.0 before Tools.formatMoney.
            PrintUtils.printText(PrintUtils.printThreeData(mealBean.getName(),mealBean.getNum()+"",Tools.formatMoney(mealBean.getPrice().add(mealBean.getProPrice()).doubleValue()*mealBean.getNum())+"\n"));
        }
        PrintUtils.printText("--------------------------------\n");
        // Reuses the total label with "元" removed, so the total comes from the intent extra rather
        // than from summing the printed lines.
        PrintUtils.printText(PrintUtils.printTwoData("总金额",tv_total_money.getText().toString().replace("元","")+"\n"));
        PrintUtils.printText("--------------------------------\n");
        PrintUtils.printText("备注:"+remark);
        // Blank lines after the remark advance the paper past the last printed line.
        PrintUtils.printText("\n\n\n\n\n");

        // Leaves for MainActivity once every line has been handed to PrintUtils.
        startNextActivity();
    }

    @Override
    public void startNextActivity() {
        Intent intent = new Intent(SubmitBillActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Converts mTimePosition to minutes: positions 0–4 give 0, 15, 30, 45 and 60, and any other
     * value gives 0.
     */
    private int getMinute() {
        int min = 0;
        switch (mTimePosition){
            case 0:
                min = 0;
                break;
            case 1:
                min = 15;
                break;
            case 2:
                min = 30;
                break;
            case 3:
                min = 45;
                break;
            case 4:
                min = 60;
                break;
        }
        return min;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSubmitBillPresenter.onDestroy();
        mSubmitBillPresenter = null;
        mPayBillPresenter.onDestroy();
        mPayBillPresenter = null;
        orderPrintPresent.onDestroy();
        orderPrintPresent = null;
    }

    /**
     * The order-print progress callbacks show nothing; only the result is shown, as a toast.
     */
    @Override
    public void showOrderPrintProgress() {

    }

    @Override
    public void hideOrderPrintProgress() {

    }

    @Override
    public void onOrderPrintSuccess(String result) {
        Tools.showToast(this,result);
    }

    @Override
    public void onOrderPrintFail(String message) {
        Tools.showToast(this,message);
    }


}
