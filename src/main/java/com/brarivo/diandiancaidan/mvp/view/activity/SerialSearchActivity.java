/*
 * Shows a shop's transaction records, filtered by trade type and a start/end date range, ten
 * records at a time through GetShopAccountByShopPresenter. Every new search asks for page 1
 * through beginSearchFirst: the first load, the search button, a date or type change, and refresh.
 * The adapter's load-more callback asks for pageNum + 1 with the same filters, read again from the
 * text views. The presenter answers through the view callbacks, and onGetShopAccountByShopSuccess
 * stores the page number and last-page flag, then replaces or appends adapter rows after a short
 * delay. Dates stay as "yyyy-MM-dd" text and become epoch seconds only when a request is built.
 */
package com.brarivo.diandiancaidan.mvp.view.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.adapter.SerialListAdapter;
import com.brarivo.diandiancaidan.bean.GetShopAccountByShopResultBean;
import com.brarivo.diandiancaidan.mvp.presenter.GetShopAccountByShopPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.impl.GetShopAccountByShopPresenterImpl;
import com.brarivo.diandiancaidan.mvp.view.base.BaseActivity;
import com.brarivo.diandiancaidan.utils.DateUtil;
import com.brarivo.diandiancaidan.utils.ToastUtils;
import com.brarivo.diandiancaidan.utils.Tools;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 流水查询界面
 */
public class SerialSearchActivity extends BaseActivity implements GetShopAccountByShopPresenter.GetShopAccountByAgentView, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    private static final String TAG = "SerialSearchActivity";

    private Toolbar toolbar;
    private RecyclerView mListView;
    private SerialListAdapter mAdapter;
    private ProgressBar mProgressBar;
    private GetShopAccountByShopPresenter mGetShopAccountByShopPresenter;
    /**
     * Page number reported by the last successful response; load more asks for the page after it,
     * so it only moves when the server answers.
     */
    private int pageNum;
    private TextView tv_search;
    private TextView tv_start_date;
    private TextView tv_end_date;
    private TextView tv_type;

    /**
     * Labels for the type dialog; the chosen position is also the type value sent to the server,
     * so reordering or inserting entries changes the request.
     */
    private String[] mTradeType = new String[]{"全部","点餐消费","会员充值","预定消费","清账"};
    /**
     * Position of the selected label in mTradeType; it starts at 0, the first entry, and is
     * preselected when the dialog opens again.
     */
    private int index;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_serial_search;
    }

    @Override
    protected void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        mListView = (RecyclerView) findViewById(R.id.recy_serial);
        mProgressBar = findViewById(R.id.progressbar);
        tv_search = findViewById(R.id.tv_search);
        tv_search.setOnClickListener(this);
        tv_start_date = findViewById(R.id.tv_start_date);
        tv_start_date.setOnClickListener(this);
        tv_end_date = findViewById(R.id.tv_end_date);
        tv_end_date.setOnClickListener(this);
        findViewById(R.id.layout_type).setOnClickListener(this);
        tv_type = findViewById(R.id.tv_type);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mGetShopAccountByShopPresenter = new GetShopAccountByShopPresenterImpl(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mListView.setLayoutManager(layoutManager);
        // Later results reach the adapter through setNewData and addData in the success callback.
        mAdapter = new SerialListAdapter(R.layout.item_serial_list, listBeans);
        mListView.setAdapter(mAdapter);
        //设置上拉加载
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Type and dates are read again from the views, and every filter change restarts
                // at page 1, so appended pages share the filters of the first page.
                mGetShopAccountByShopPresenter.getShopAccountByShop(getType(), -1,dateTotimeStart(tv_start_date.getText().toString()),dateTotimeEnd(tv_end_date.getText().toString()), 0, 10, pageNum + 1);
            }
        }, mListView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean comes from the adapter's own data, which holds every appended page, so
                // the position matches the tapped row.
                GetShopAccountByShopResultBean.ResultBean.ListBean bean = (GetShopAccountByShopResultBean.ResultBean.ListBean) adapter.getData().get(position);
                //仅类型为1的流水可查看详情
                if (bean.getType() == 1) {
                    // The detail screen receives only the bill number, under the key "billNo".
                    Intent intent = new Intent(SerialSearchActivity.this, SerialDetailActivity.class);
                    intent.putExtra("billNo", bean.getBillNo());
                    startActivity(intent);
                }
            }
        });
        // Both date fields start at today, and the first request below uses those bounds, so the
        // first list and every later page come from the same query.
        String now = DateUtil.getCurrentDateString();
        tv_start_date.setText(now);
        tv_end_date.setText(now);
        //页面初始化先请求流水
        beginSearchFirst();
    }

    @Override
    public void showGetShopAccountByShopProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideGetShopAccountByShopProgress() {
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Set from each success response; when true the adapter is told nothing more can load, so it
     * stops calling onLoadMoreRequested.
     */
    private boolean isLastPage;
    /**
     * Starts false; it decides whether a later, non-final page is appended or reported as a load
     * failure.
     */
    private boolean isErr;

    @Override
    public void onGetShopAccountByShopSuccess(GetShopAccountByShopResultBean shopAccountByShopResultBean) {
        // All three values are copied into fields before the delayed runnables, which read them
        // when they run half a second later, not at this point.
        listBeans = shopAccountByShopResultBean.getResult().getList();
        pageNum = shopAccountByShopResultBean.getResult().getPageNum();
        isLastPage = shopAccountByShopResultBean.getResult().isLastPage();
        // Page 1 means a fresh search, so its rows replace whatever the list showed; loadMoreEnd
        // is called only when that single page is also the last.
        if (pageNum == 1) {
            mListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAdapter.setNewData(listBeans);
                    if (isLastPage) mAdapter.loadMoreEnd();
                }
            }, 500);
        }
        // A later page is appended; on the last page the footer is first completed and then ended,
        // so no further requests fire.
        if (pageNum > 1) {
            mListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isLastPage) {
                        mAdapter.addData(listBeans);
                        mAdapter.loadMoreComplete();
                        mAdapter.loadMoreEnd();
                    } else {
                        if (!isErr) {
                            mAdapter.addData(listBeans);
                            // Completing the load-more lets the adapter call onLoadMoreRequested
                            // again when the user reaches the bottom.
                            mAdapter.loadMoreComplete();
                        } else {
                            isErr = true;
                            ToastUtils.show("加载失败");
                            mAdapter.loadMoreFail();
                        }
                    }
                }
            }, 500);
        }
    }

    @Override
    public void onGetShopAccountByShopFailure(String content) {
        Tools.showToast(this, content);
        // Marks the pending load-more as failed so the footer stops showing progress; this also
        // runs when a page-1 request fails.
        mAdapter.loadMoreFail();
    }

    private List<GetShopAccountByShopResultBean.ResultBean.ListBean> listBeans = new ArrayList<>();

    @Override
    public void onRefresh() {
        // Refresh starts again from page 1 with the current filters.
        beginSearchFirst();
    }

    @Override
    public void onClick(View view) {
        // The type row, both date fields and the search button all lead to beginSearchFirst,
        // directly or after their dialog.
        switch (view.getId()){
            case R.id.layout_type:
                showChooseTypeDialog();
                break;
            case R.id.tv_end_date:
                showDatePicker(tv_end_date);
                break;
            case R.id.tv_search:
                beginSearchFirst();
                break;
            case R.id.tv_start_date:
                showDatePicker(tv_start_date);
                break;
        }
    }

    /**
     * 显示日期选择器
     */
    private void showDatePicker(final TextView mTextView) {
        // The picker is seeded from the field's own text, so an empty field, or text that "-" does
        // not split into three parts, opens no dialog.
        if (mTextView == null || TextUtils.isEmpty(mTextView.getText().toString())) {
            return;
        }
        String date = mTextView.getText().toString();
        String[] times = date.split("-");
        if (times.length != 3) {
            return;
        }
        // Integer.parseInt throws NumberFormatException on non-numeric parts; these fields are
        // only ever set to today's date or by this picker.
        int year = Integer.parseInt(times[0]);
        int month = Integer.parseInt(times[1]);
        int day = Integer.parseInt(times[2]);
        // DatePickerDialog months are zero-based: a field showing month 03 is passed as 2, and a
        // picked month of 2 is shown as 03 by the + 1 in onDateSet.
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                mTextView.setText(formatShowDate(year) + "-" + formatShowDate(month + 1) + "-" + formatShowDate(day));
                // Picking a date runs a new page-1 search straight away.
                beginSearchFirst();
            }
        }, year, month - 1, day).show();
    }

    /**
     * 小于10时补0
     */
    private String formatShowDate(int number) {
        // Pads to two digits, so 7 becomes "07" and 12 stays "12", matching the yyyy-MM-dd pattern
        // that showDatePicker and the timestamp parsers read back.
        if (number < 10) {
            return "0" + number;
        } else {
            return String.valueOf(number);
        }
    }

    private void showChooseTypeDialog() {
        // The dialog preselects index; choosing an entry stores its position, shows its label,
        // closes the dialog and searches page 1, while cancel leaves index as it was.
        new AlertDialog.Builder(this)
                .setTitle("选择交易状态")
                .setSingleChoiceItems(mTradeType, index, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        index = which;
                        tv_type.setText(mTradeType[index]);
                        dialog.cancel();
                        beginSearchFirst();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 流水类型参数，取所选交易类型的下标
     */
    private Integer getType() {
        // Both branches yield index, so the type sent is the selected position, 0 for the first
        // label.
        return index == 0 ? 0 : index;
    }

    private void beginSearchFirst(){
        // Always page 1 with size 10; -1 and 0 are passed to the presenter as in the load-more
        // call.
        mGetShopAccountByShopPresenter.getShopAccountByShop(getType(), -1,dateTotimeStart(tv_start_date.getText().toString()),dateTotimeEnd(tv_end_date.getText().toString()), 0, 10, 1);
    }

    /**
     * Returns the epoch second one day after the start of the given day so the range covers the
     * whole end date: a midnight at t seconds gives t + 86400.
     */
    private Integer dateTotimeEnd(String time) {
        // An empty field sends null instead of a bound.
        if (time.equals("")) {
            return null;
        }
        // SimpleDateFormat uses the device's default time zone, so the bound is local midnight;
        // the seconds value goes through a string into a 32-bit int.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String string = simpleDateFormat.parse(time, new ParsePosition(0)).getTime() / 1000 + "";
        int a = Integer.valueOf(string);
        return a + 24*60*60;
    }

    /**
     * Returns the epoch second of local midnight at the start of the given day, the query's lower
     * bound.
     */
    private Integer dateTotimeStart(String time) {
        if (time.equals("")) {
            return null;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String string = simpleDateFormat.parse(time, new ParsePosition(0)).getTime() / 1000 + "";
        return Integer.valueOf(string);
    }

}
