/*
 * Shows per-dish statistics for a date range and an optional dish-name filter, in one of four data
 * types chosen by a radio group. The range is held in startTime and endTime as strings of
 * second-based timestamps for the start and end of the chosen days in GMT+8, and it starts out as
 * today. Picking a start or end date, typing in the search box or switching the radio button each
 * calls the presenter's onGetCuisine with the current start, end, name and type.
 * onGetCuisineSuccess then replaces the RecyclerView adapter's data. The category link opens
 * CateCuisineStatisticsActivity.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.adapter.CuisineAdapter;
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

public class CuisineStatisticsActivity extends BaseActivity implements CuisinePresenter.onGetCuisineView {
    private RecyclerView recyclerView;
    private Toolbar toolbar;
    private TextView tv_title, tv_fenlei;
    private TextView startdate, enddate;
    /**
     * 10-digit second values kept as strings; every query parses them with Integer.valueOf.
     */
    private String startTime, endTime;
    private EditText search_cp;
    private RadioGroup rg;
    private MyProgressDialog mProgressDialog;
    /**
     * Starts empty and is given to the adapter; results later replace the adapter data through
     * setNewData.
     */
    private List<CuisineStatisticsBean.ResultBean> resultBeans = new ArrayList<>();
    private CuisineAdapter cuisineAdapter;
    private CuisinePresenter cuisinePresenter;
    /**
     * Values 1 to 4; the radio listener keeps it in step with the adapter's data type.
     */
    private int type =1;
    /**
     * Last search text, reused by the date and type queries so that the name filter stays applied.
     */
    private String goodName ="";
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_cuisine_statistics;
    }

    @Override
    protected void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tv_fenlei = (TextView) findViewById(R.id.tv_fenlei);
        startdate = (TextView) findViewById(R.id.startdate);
        enddate = (TextView) findViewById(R.id.enddate);
        search_cp =  (EditText) findViewById(R.id.search_cp);
        tv_title = (TextView) findViewById(R.id.tv_title);
        rg = (RadioGroup) findViewById(R.id.rg);
        tv_title.setText("菜品统计");
        search_cp = (EditText) findViewById(R.id.search_cp);

        recyclerView = (RecyclerView) findViewById(R.id.cap_recy);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        cuisineAdapter = new CuisineAdapter(R.layout.cp_item_, resultBeans);
        recyclerView.setAdapter(cuisineAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The date labels are formatted in GMT+8, the same zone used for the timestamps, so the
        // displayed day matches the queried range.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String date = simpleDateFormat.format(new Date());
        startdate.setText(date);
        enddate.setText(date);
        // 以秒为单位的时间戳（取毫秒数的前10位）
        startTime = String.valueOf(getDailyStartTime(System.currentTimeMillis())).substring(0,10);
        // Today's 23:59:59.999 in GMT+8, truncated the same way, so the default range covers the
        // whole current day.
        endTime = String.valueOf(getDailyEndTime(System.currentTimeMillis())).substring(0,10);

        // Records the search box's initial text.
        goodName = search_cp.getText().toString();
        toolbar.setNavigationOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }
        );
        startdate.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TimePickerView pvTime = new TimePickerBuilder(CuisineStatisticsActivity.this, new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {//选中事件回调
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                // The picked start day is turned into its end-of-day seconds and
                                // compared with endTime. Picking the same day as the end gives
                                // equal values and passes, and only a later day is rejected,
                                // leaving the range unchanged.
                                int startday = Integer.valueOf(String.valueOf(getDailyEndTime(date.getTime()) ).substring(0,10));
                                int endday = Integer.valueOf(endTime);
                                if (startday>endday){
                                    Tools.showToast(CuisineStatisticsActivity.this,"开始时间晚于结束时间，请重新选择");
                                    return;
                                }
                                // On acceptance the start-of-day seconds for the picked date are
                                // stored, then the label updates and the query reruns.
                                startTime = String.valueOf(getDailyStartTime(date.getTime())).substring(0,10);
                                String day =simpleDateFormat.format(date);
                                startdate.setText(day);
                                cuisinePresenter.onGetCuisine(Integer.valueOf(startTime),Integer.valueOf(endTime),goodName,type);
                            }
                        })

                                .setType(new boolean[]{true, true, true, false, false, false})
                                .setCancelText("取消")//取消按钮文字
                                .setSubmitText("确定")//确认按钮文字
                                .isCenterLabel(false)
                                .build();
                        // A fresh picker is built on every tap, showing year, month and day only.
                        pvTime.show();
                    }
                }
        );
        enddate.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TimePickerView pvTime = new TimePickerBuilder(CuisineStatisticsActivity.this, new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {//选中事件回调
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                // Mirrors the start picker: the picked day's end-of-day seconds
                                // must not be earlier than the stored startTime.
                                int startday = Integer.valueOf(startTime);
                                int endday = Integer.valueOf(String.valueOf(getDailyEndTime(date.getTime()) ).substring(0,10));
                                if (startday>endday){
                                    Tools.showToast(CuisineStatisticsActivity.this,"结束时间早于开始时间，请重新选择");
                                    return;
                                }
                                // Stores the end-of-day seconds for the picked date, so the range
                                // includes that whole day.
                                endTime = String.valueOf(getDailyEndTime(date.getTime())).substring(0,10);
                                String day =simpleDateFormat.format(date);
                                enddate.setText(day);
                                cuisinePresenter.onGetCuisine(Integer.valueOf(startTime),Integer.valueOf(endTime),goodName,type);

                            }
                        })

                                .setType(new boolean[]{true, true, true, false, false, false})
                                .setCancelText("取消")//取消按钮文字
                                .setSubmitText("确定")//确认按钮文字
                                .isCenterLabel(false)
                                .build();
                        pvTime.show();

                    }
                }
        );
        // The presenter is created before the first query; the listeners registered above only use
        // it after a later user action.
        cuisinePresenter = new CuisinePresenterImpl(this);

        // Initial load uses today's range, an empty name and type 1, matching the field defaults.
        cuisinePresenter.onGetCuisine(Integer.valueOf(startTime),Integer.valueOf(endTime),"",1);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // The new text is passed straight from s because goodName is only updated
                // afterwards; setSelection keeps the cursor at the end after each change.
                cuisinePresenter.onGetCuisine(Integer.valueOf(startTime),Integer.valueOf(endTime),s.toString(),type);
                search_cp.setSelection(search_cp.getText().length());
                goodName = s.toString();

            }
        };
        search_cp.addTextChangedListener(textWatcher);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.zj:
                       // Each case first switches the adapter's data type, then stores the same
                       // value in type and queries with it, so rows are shown in the mode that was
                       // requested.
                       cuisineAdapter.setDataType(1);
                       type = 1;
                       cuisinePresenter.onGetCuisine(Integer.valueOf(startTime),Integer.valueOf(endTime),goodName,type);
                        break;
                    case R.id.xl:
                        cuisineAdapter.setDataType(2);
                        type = 2;
                        cuisinePresenter.onGetCuisine(Integer.valueOf(startTime),Integer.valueOf(endTime),goodName,type);
                        break;
                    case R.id.yc:
                        cuisineAdapter.setDataType(3);
                        type = 3;
                        cuisinePresenter.onGetCuisine(Integer.valueOf(startTime),Integer.valueOf(endTime),goodName,type);
                        break;
                    case R.id.sx:
                        cuisineAdapter.setDataType(4);
                        type = 4;
                        cuisinePresenter.onGetCuisine(Integer.valueOf(startTime),Integer.valueOf(endTime),goodName,type);
                        break;
                }
            }
        });
        tv_fenlei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(CateCuisineStatisticsActivity.class);
            }
        });
    }

    //获取指定时间在东八区当天的开始结束时间，毫秒数
    public static Long getDailyStartTime(Long time) {
        // The time is interpreted in GMT+8 and hour, minute, second and millisecond are zeroed, so
        // the result always ends in 000 milliseconds. The Long argument is unboxed by
        // setTimeInMillis, so it must not be null.
        Calendar calendar = Calendar.getInstance();
        TimeZone timeZone = TimeZone.getTimeZone("GMT+8:00");
        calendar.setTimeZone(timeZone);
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }


    /**
     * Sets the same GMT+8 day to 23:59:59.999. For any instant, end minus start is 86,399,999 ms,
     * which becomes 86,399 after both are truncated to 10-digit seconds.
     */
    public static Long getDailyEndTime(Long time) {
        Calendar calendar = Calendar.getInstance();
        TimeZone timeZone = TimeZone.getTimeZone("GMT+8:00");
        calendar.setTimeZone(timeZone);
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);

        return calendar.getTimeInMillis();
    }

    /**
     * Standalone Java entry point that prints today's start and end milliseconds separated by "|".
     */
    public static void main(String[] args) {
        Long last = System.currentTimeMillis();
        Long start=getDailyStartTime(last);
        Long end=getDailyEndTime(last);
        System.out.println(start+"|"+end);
    }
    /**
     * No progress UI is shown for statistics queries; both progress callbacks do nothing.
     */
    @Override
    public void showGetCuisineProgress() {
    }


    @Override
    public void hideGetCuisineProgress() {
    }

    @Override
    public void onGetCuisineSuccess(CuisineStatisticsBean cuisineStatisticsBean) {
        // Replaces the whole list with the result, so each query shows only its own rows.
        cuisineAdapter.setNewData(cuisineStatisticsBean.getResult());
    }

    @Override
    public void onGetCuisineFail(String msg) {
        // The failure message is ignored in favour of a fixed toast.
        Tools.showToast(this,"加载失败");
    }
}
