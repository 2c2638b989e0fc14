/*
 * Shows per-category sales statistics for a date range, filtered by name text and by one of four
 * statistic kinds chosen in a radio group. The range is held as startTime and endTime, strings of
 * epoch seconds marking GMT+8 day bounds, alongside goodName and type. Each change of start date,
 * end date, search text or radio choice sends onGetCateCuisine with the current values of all
 * four. onGetCuisineSuccess replaces the adapter's rows. initViews must run first, because
 * initData wires listeners onto the views it found.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.adapter.CateCuisineAdapter;
import com.brarivo.diandiancaidan.bean.CuisineStatisticsBean;
import com.brarivo.diandiancaidan.mvp.presenter.CuisinePresenter;
import com.brarivo.diandiancaidan.mvp.presenter.impl.CuisinePresenterImpl;
import com.brarivo.diandiancaidan.mvp.view.base.BaseActivity;
import com.brarivo.diandiancaidan.utils.MyProgressDialog;
import com.brarivo.diandiancaidan.utils.Tools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class CateCuisineStatisticsActivity extends BaseActivity implements CuisinePresenter.onGetCuisineView {

    private TextView tv_fenlei, startdate, enddate;
    private CateCuisineAdapter cuisineAdapter;
    private EditText search_cp;
    /**
     * endTime and startTime hold 10-digit second values, parsed back with Integer.valueOf for
     * every request. goodName starts empty.
     */
    private String endTime,startTime,goodName = "";
    private MyProgressDialog mProgressDialog;
    /**
     * The adapter is built on this list at startup; later results replace its data through
     * setNewData.
     */
    private List<CuisineStatisticsBean.ResultBean> resultBeans=new ArrayList<CuisineStatisticsBean.ResultBean>();
    private Toolbar toolbar;
    private TextView tv_title;
    /**
     * Statistic kind sent with each request; its default of 1 matches the hard-coded type of the
     * first request.
     */
    private int type=1;
    private RadioGroup rg;
    private CuisinePresenter cuisinePresenter;
    private RecyclerView recyclerView;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_catecuisine_statistics;
    }

    @Override
    protected void initViews() {
        toolbar = findViewById(R.id.toolbar);
        tv_fenlei = findViewById(R.id.tv_fenlei);
        startdate = findViewById(R.id.startdate);
        enddate = findViewById(R.id.enddate);
        search_cp = findViewById(R.id.search_cp);
        tv_title = findViewById(R.id.tv_title);
        rg = findViewById(R.id.rg);
        tv_title.setText("分类统计");
        search_cp = findViewById(R.id.search_cp);
        recyclerView = findViewById(R.id.cap_recy);
        LinearLayoutManager manager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(manager);
        // The adapter starts on the empty list, so nothing shows until the first result arrives.
        cuisineAdapter = new CateCuisineAdapter(R.layout.cp_item_, resultBeans);
        recyclerView.setAdapter(cuisineAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // The date labels use GMT+8, as the range below does, so they name the day queried.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        Date date = new Date();
        String time = format.format(date);
        startdate.setText(time);
        enddate.setText(time);
        // Taking the first 10 characters of the millisecond value drops its last three digits,
        // which divides by 1000. For example, 1700000000000 ms becomes "1700000000" s. This holds
        // only while the millisecond value has 13 digits.
        startTime = String.valueOf(getDailyStartTime(System.currentTimeMillis())).substring(0, 10);
        endTime = String.valueOf(getDailyEndTime(System.currentTimeMillis())).substring(0, 10);
        goodName = search_cp.getText().toString();

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        startdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerBuilder builder = new TimePickerBuilder(CateCuisineStatisticsActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

                        // The end of the picked day is compared with the current end bound.
                        // Picking the end day itself is accepted, because both values are the same
                        // 23:59:59 instant. A later day is rejected and the range stays unchanged.
                        int startLong = Integer.valueOf(String.valueOf(getDailyEndTime(date.getTime())).substring(0, 10));
                        if (startLong > Integer.valueOf(endTime)) {
                            Tools.showToast(CateCuisineStatisticsActivity.this, "开始时间晚于结束时间，请重新选择");
                        } else {
                            // The stored start is the beginning of the picked day, even though the
                            // check above used its end.
                            startTime = String.valueOf(getDailyStartTime(date.getTime())).substring(0, 10);
                            String date2 = format.format(date);
                            startdate.setText(date2);
                            cuisinePresenter.onGetCateCuisine(Integer.valueOf(startTime), Integer.valueOf(endTime),goodName,type);
                        }
                    }
                });
                // Only the year, month and day columns of the picker are enabled, so the picked
                // Date carries a day and getDaily*Time sets the time of day.
                builder.setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .build()
                        .show();
            }
        });
        enddate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerBuilder builder = new TimePickerBuilder(CateCuisineStatisticsActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        // The current start is checked against the end of the picked day. Choosing
                        // the start day itself passes, since 00:00 is before 23:59:59 on that day.
                        int endLong = Integer.valueOf(String.valueOf(getDailyEndTime(date.getTime())).substring(0, 10));
                        if (Integer.valueOf(startTime) > endLong) {
                            Tools.showToast(CateCuisineStatisticsActivity.this, "结束时间早于开始时间，请重新选择");
                        } else {
                            endTime = String.valueOf(getDailyEndTime(date.getTime())).substring(0, 10);
                            String date2 = format.format(date);
                            enddate.setText(date2);
                            cuisinePresenter.onGetCateCuisine(Integer.valueOf(startTime), Integer.valueOf(endTime),goodName,type);
                        }
                    }
                });
                builder.setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .build()
                        .show();
            }
        });
        Log.e("time",startTime+"|"+endTime);
        // The presenter is created after the picker listeners are attached. Those listeners read
        // the field only when a date is chosen, so it is set by then.
        cuisinePresenter = new CuisinePresenterImpl(this);
        // The first load covers today with empty search text and type 1, the same as the fields'
        // initial values.
        cuisinePresenter.onGetCateCuisine(Integer.valueOf(startTime), Integer.valueOf(endTime),"",1);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit requests immediately with the new text. goodName is updated afterwards
                // so later date and radio requests reuse the latest filter. setSelection keeps the
                // cursor at the end of the field.
                cuisinePresenter.onGetCateCuisine(Integer.valueOf(startTime), Integer.valueOf(endTime),s.toString(),type);
                search_cp.setSelection(search_cp.getText().length());
                goodName = s.toString();
            }


        };
        search_cp.addTextChangedListener(textWatcher);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each radio button sets the adapter's data type and the request type to the same
                // value (zj 1, xl 2, yc 3, sx 4), so rows are rendered for the kind that was
                // requested.
                switch (checkedId) {
                    case R.id.zj:
                        cuisineAdapter.setDataType(1);
                        type = 1;
                        cuisinePresenter.onGetCateCuisine(Integer.valueOf(startTime), Integer.valueOf(endTime),goodName,type);
                        break;
                    case R.id.yc:
                        cuisineAdapter.setDataType(3);
                        type = 3;
                        cuisinePresenter.onGetCateCuisine(Integer.valueOf(startTime), Integer.valueOf(endTime),goodName,type);
                        break;
                    case R.id.xl:
                        cuisineAdapter.setDataType(2);
                        type = 2;
                        cuisinePresenter.onGetCateCuisine(Integer.valueOf(startTime), Integer.valueOf(endTime),goodName,type);
                        break;
                    case R.id.sx:
                        cuisineAdapter.setDataType(4);
                        type = 4;
                        cuisinePresenter.onGetCateCuisine(Integer.valueOf(startTime), Integer.valueOf(endTime),goodName,type);
                        break;
                }
            }
        });
    }

    /**
     * Pins the instant to 00:00:00.000 on its calendar day in GMT+8 and returns that in
     * milliseconds. Days are split at GMT+8 midnight whatever the device zone is.
     */
    public static Long getDailyStartTime(Long timestamp) {
        Calendar timesCalen = Calendar.getInstance();
        timesCalen.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        timesCalen.setTimeInMillis(timestamp);
        timesCalen.set(Calendar.HOUR_OF_DAY, 0);
        timesCalen.set(Calendar.SECOND, 0);
        timesCalen.set(Calendar.MINUTE, 0);
        timesCalen.set(Calendar.MILLISECOND, 0);

        return timesCalen.getTimeInMillis();
    }

    /**
     * Returns 23:59:59.999 on the same GMT+8 day, 86399999 ms after getDailyStartTime. After
     * truncation to seconds the range is start to start + 86399.
     */
    public static Long getDailyEndTime(Long timestamp) {
        Calendar timesCalen = Calendar.getInstance();
        timesCalen.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        timesCalen.setTimeInMillis(timestamp);
        timesCalen.set(Calendar.HOUR_OF_DAY, 23);
        timesCalen.set(Calendar.MINUTE, 59);
        timesCalen.set(Calendar.SECOND, 59);
        timesCalen.set(Calendar.MILLISECOND, 999);
        return timesCalen.getTimeInMillis();
    }

    /**
     * Standalone entry point that prints today's start and end bounds. The activity never calls
     * it.
     */
    public static void main(String[] args) {
        Long aLong = System.currentTimeMillis();
        Long start = getDailyStartTime(aLong);
        Long end = getDailyEndTime(aLong);
        System.out.println(start + "|" + end);
    }

    @Override
    public void showGetCuisineProgress() {
    }

    @Override
    public void hideGetCuisineProgress() {
    }

    @Override
    public void onGetCuisineSuccess(CuisineStatisticsBean cuisineStatisticsBean) {

        // Replaces the shown rows with the result list; the adapter's data type was already set by
        // the radio handler.
        cuisineAdapter.setNewData(cuisineStatisticsBean.getResult());

    }

    @Override
    public void onGetCuisineFail(String failMsg) {
        // Shows a fixed load-failed message and ignores failMsg from the presenter.
        Tools.showToast(CateCuisineStatisticsActivity.this, "加载失败");
    }

}
