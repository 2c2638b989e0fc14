/*
 * Searches orders by keyword within a date range and shows the results in one hosted
 * OrderTotalFragment. initViews binds the views. initData attaches or restores the fragment and
 * fills both date fields with today's date. A search starts from the search button, from Enter in
 * the keyword field, or whenever a date is picked. Each search converts the two date strings to
 * epoch seconds and passes them, with the keyword, to the fragment's beginSearch. That method can
 * only be called once initData has set mOrderTotalFragment.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.mvp.view.base.BaseActivity;
import com.brarivo.diandiancaidan.mvp.view.fragment.OrderTotalFragment;
import com.brarivo.diandiancaidan.utils.DateUtil;
import com.brarivo.diandiancaidan.utils.Tools;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OrderSearchActivity extends BaseActivity implements View.OnClickListener{

    private static final String TAG = "OrderSearchActivity";
    private View view_employee;
    private TextView tv_employee, tv_type, tv_search, tv_start_date, tv_end_date;
    private EditText et_content;
    private RelativeLayout layout_employee;
    private Toolbar toolbar;

    public boolean isPrint, isTotalOrder;
    private int mTradeTypeIndex, mEmployeeIndex;
    public int mClickOrderListPosition;
    private String mEmpId = "";
    /**
     * Two fixed labels for the trade types; mTradeTypeIndex and mEmployeeIndex are the fields
     * alongside it for index-based selection.
     */
    private String[] mTradeType = {"堂食", "外卖"};
    private String[] mEmployeeArray;

    // fragments
    private FragmentManager mFragmentManager;
    private OrderTotalFragment mOrderTotalFragment;
    /**
     * Tracks the fragment currently shown, so switchFragment can skip a switch to the same
     * fragment.
     */
    private Fragment mCurrentFragment;

    private ProgressBar mProgressBar;

    @Override
    public void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        tv_search = (TextView) findViewById(R.id.tv_search);
        tv_search.setOnClickListener(this);

        tv_start_date = (TextView) findViewById(R.id.tv_start_date);
        tv_start_date.setOnClickListener(this);

        tv_end_date = (TextView) findViewById(R.id.tv_end_date);
        tv_end_date.setOnClickListener(this);

        et_content = (EditText) findViewById(R.id.et_content);

        view_employee = findViewById(R.id.view_employee);

        tv_type = (TextView) this.findViewById(R.id.tv_type);

        mProgressBar = (ProgressBar) findViewById(R.id.progressbar);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mFragmentManager = getSupportFragmentManager();
        mOrderTotalFragment = new OrderTotalFragment();

        // On a fresh start the new fragment is added under the tag "total". After recreation the
        // system has already restored the old fragment. The else branch looks it up by that tag
        // and drops the instance made above, so a second copy is never added to the container.
        if (savedInstanceState == null){
            mFragmentManager.beginTransaction()
                    .add(R.id.frag_container_order, mOrderTotalFragment, "total").commit();
        }else {
            FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();

            mOrderTotalFragment = (OrderTotalFragment)mFragmentManager.findFragmentByTag("total");
            fragmentTransaction.show(mOrderTotalFragment).commit();
        }

        // Both ends start at today, in the "yyyy-MM-dd" form that showDatePicker splits and
        // dateTotimeStart/End parse.
        String date = DateUtil.getCurrentDateString();
        tv_start_date.setText(date);
        tv_end_date.setText(date);

        initEditText();

        mCurrentFragment = mOrderTotalFragment;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_order_search;
    }

    /**
     * Hides from and adds to on its first use, or shows it if it is already added. This keeps each
     * fragment's state instead of replacing it.
     */
    public void switchFragment(Fragment from, Fragment to, String tag) {
        if (mCurrentFragment != to) {
            mCurrentFragment = to;
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            if (!to.isAdded()) {    // 先判断是否被add过
                transaction.hide(from).add(R.id.frag_container_order, to, tag).commit(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(from).show(to).commit(); // 隐藏当前的fragment，显示下一个
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // Only the button path rejects an empty keyword; picking a date or pressing Enter
                // searches whatever text is present.
                if (TextUtils.isEmpty(et_content.getText().toString())){
                    Tools.showToast(this, "请输入搜索关键词");
                }else {
                    beginSearchOrder();
                }
                break;
            case R.id.tv_start_date:
                showDatePicker(tv_start_date);

                break;
            case R.id.tv_end_date:
                showDatePicker(tv_end_date);
                break;
        }
    }

    private void showDatePicker(final TextView mTextView) {
        // Returns without a dialog unless the text splits into exactly three parts on "-".
        if (mTextView == null || TextUtils.isEmpty(mTextView.getText().toString()))return;

        String[] time = mTextView.getText().toString().split("-");
        if (time.length != 3){
            return;
        }

        int startYear = Integer.parseInt(time[0]);
        int startMonth = Integer.parseInt(time[1]);
        int startDay = Integer.parseInt(time[2]);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                String selectedDate = formatShowDate(year) + "-" + formatShowDate(monthOfYear + 1) + "-"
                        + formatShowDate(dayOfMonth);

                mTextView.setText(selectedDate);
                beginSearchOrder();
            }
        }, startYear, startMonth - 1, startDay);

        datePickerDialog.show();
    }

    /**
     * Pads values below 10 with a leading zero, so 7 gives "07" and 12 gives "12", keeping the
     * text in yyyy-MM-dd form.
     */
    private String formatShowDate(int num) {
        String result;

        if (num < 10) {
            result = "0" + num;
        } else {
            result = String.valueOf(num);
        }

        return result;
    }

    private void beginSearchOrder() {
        mOrderTotalFragment.beginSearch(
                dateTotimeStart(tv_start_date.getText().toString()),
                dateTotimeEnd(tv_end_date.getText().toString()), et_content.getText().toString());
    }

    private void initEditText (){
        et_content.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_DOWN runs one search per Enter press rather than one for
                // the down and one for the up event. Returning false leaves the key event
                // unconsumed.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)
                    beginSearchOrder();
                return false;
            }
        });
    }

    /**
     * Returns the epoch second at which the day after adate begins. The parsed date is midnight
     * local time of adate, and adding 24 * 60 * 60 = 86400 seconds moves it to the following
     * midnight, so the search range covers the whole end day. An empty string gives null.
     */
    private Integer dateTotimeEnd(String adate) {
        if (adate.equals("")) {
            return null;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        Date other = simpleDateFormat.parse(adate, new ParsePosition(0));

        String atime = new StringBuilder().append(other.getTime() / 1000).toString();
        int itime = Integer.valueOf(atime);

        return itime + 24 * 60 * 60;
    }

    /**
     * Returns midnight local time of adate in epoch seconds, the inclusive start of the range; an
     * empty string gives null.
     */
    private Integer dateTotimeStart(String adate) {
        if (adate.equals("")) {
            return null;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        Date other = simpleDateFormat.parse(adate, new ParsePosition(0));
        String atime = new StringBuilder().append(other.getTime() / 1000).toString();
        int itime = Integer.valueOf(atime);
        return itime;
    }
}
