/*
 * Shows a paged list of bills in a RecyclerView, with this fragment acting as the view of a
 * bill-list presenter that it creates itself. initData builds the adapter and asks for page 1.
 * Scrolling to the end asks for the page after the last one returned, and a refresh or search asks
 * for page 1 again with the stored date range and order number. Results come back through the view
 * callbacks, which replace the list for page 1 and append to it for later pages, 500 ms after the
 * response arrives. Tapping a row, or a child view inside a row, opens the bill detail screen with
 * that bill's id.
 */
package com.brarivo.diandiancaidan.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.adapter.OrderListAdapter;
import com.brarivo.diandiancaidan.bean.GetBillListResultBean;
import com.brarivo.diandiancaidan.mvp.presenter.GetBillListPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.impl.GetBillListPresenterImpl;
import com.brarivo.diandiancaidan.mvp.view.activity.BillDetailActivity;
import com.brarivo.diandiancaidan.mvp.view.base.BaseFragment;
import com.brarivo.diandiancaidan.utils.MyProgressDialog;
import com.brarivo.diandiancaidan.utils.SPUtils;
import com.brarivo.diandiancaidan.utils.ToastUtils;
import com.brarivo.diandiancaidan.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单页面
 */
public class OrderTotalFragment extends BaseFragment implements GetBillListPresenter.GetBillListView {

    private static final String TAG = "OrderTotalFragment";

    private RecyclerView mListView;
    private ProgressBar mProgressBar;

    private OrderListAdapter mAdapter;

    private boolean isConfirm;
    private boolean isGetFirstData;
    private MyProgressDialog mProgressDialog;

    /**
     * Handed to the adapter at construction. Each success callback repoints this field at the
     * newly received page, so after a load it holds only the most recent page and not the whole
     * list.
     */
    private List<GetBillListResultBean.ResultBean.ListBean> data = new ArrayList<>();
    private GetBillListPresenter mGetBillListPresenter;

    private int mClickOrderListPosition;

    /**
     * These search filters go out unchanged with every request, including load-more. The null
     * dates and empty order number stay as they are until beginSearch replaces them.
     */
    private Integer mStartDate = null;
    private Integer mEndDate = null;
    private String orderNo = "";

    /**
     * The page number the server last reported. Load-more asks for pageNum + 1, so this must match
     * the page just shown.
     */
    private int pageNum;
    private boolean isLastPage;
    private boolean isErr;
    private boolean isAcceptAndPrint;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_total;
    }

    @Override
    protected void initViews(View view) {
        mListView = (RecyclerView) view.findViewById(R.id.list_view);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progressbar);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mGetBillListPresenter = new GetBillListPresenterImpl(this);
        // Read from shared preferences, defaulting to true when nothing is stored. The cast needs
        // the stored value to be a Boolean.
        isAcceptAndPrint = (boolean) SPUtils.get(mActivity,"isAcceptAndPrint",true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        mListView.setLayoutManager(manager);
        mAdapter = new OrderListAdapter(R.layout.item_order_list,data);
        mListView.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the next page of 10, with the same first argument and filters as the
                // initial load.
                mGetBillListPresenter.getBillList(-1, mStartDate, mEndDate, orderNo, pageNum + 1, 10);
            }
        },mListView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetBillListResultBean.ResultBean.ListBean listBean = (GetBillListResultBean.ResultBean.ListBean) adapter.getData().get(position);
                Intent intent = new Intent();
                intent.setClass(mActivity, BillDetailActivity.class);
                intent.putExtra("MealOrderId", listBean.getId());
                startActivity(intent);
            }
        });

        // A click on a child view opens the same detail screen, with the same extra, as a click on
        // the whole row. Both handlers must change together if the extra key changes.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GetBillListResultBean.ResultBean.ListBean listBean = (GetBillListResultBean.ResultBean.ListBean) adapter.getData().get(position);
                Intent intent = new Intent();
                intent.setClass(mActivity, BillDetailActivity.class);
                intent.putExtra("MealOrderId", listBean.getId());
                startActivity(intent);
            }
        });

        // The initial load asks for page 1 with a size of 10.
        mGetBillListPresenter.getBillList(-1, mStartDate, mEndDate, orderNo, 1, 10);
    }

    @Override
    public void showGetBillListProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideGetBillListProgress() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onGetBillListSuccess(GetBillListResultBean data) {
        // These fields are written now but read only when the posted runnables run. If a second
        // response arrives within 500 ms, both runnables see the newer page's values.
        this.data = data.getResult().getList();
        this.pageNum = data.getResult().getPageNum();
        this.isLastPage = data.getResult().isLastPage();

        // For example, a response with pageNum 1 and isLastPage true replaces the list and ends
        // load-more, so the footer stops requesting. A response with pageNum 3 and isLastPage
        // false appends rows and re-arms load-more.
        if (pageNum == 1) {
            mListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAdapter.setNewData(OrderTotalFragment.this.data);
                    //已加载完
                    if (isLastPage) {
                        mAdapter.loadMoreEnd();
                    }
                }
            }, 500);
        }
        if (pageNum > 1) {
            mListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isLastPage) { //是否是最后一页
                        mAdapter.addData(OrderTotalFragment.this.data); //加载完毕无数据
                        mAdapter.loadMoreComplete();
                        mAdapter.loadMoreEnd();
                    } else {
                        if (isErr) {
                            isErr = true;
                            ToastUtils.show("加载失败");
                            mAdapter.loadMoreFail();
                        } else {
                            mAdapter.addData(OrderTotalFragment.this.data);
                            mAdapter.loadMoreComplete(); //加载完成
                        }
                    }
                }
            }, 500);
        }

    }

    @Override
    public void onGetBillListFailure(String errorMsg) {
        // Shows the message and keeps the list. A failed next page is asked for again on the next
        // scroll to the end.
        Tools.showToast(mActivity, errorMsg);
        mAdapter.loadMoreFail();
    }

    /**
     * 刷新接口
     */
    public void onRefresh() {
        // Starts again at page 1 with the current filters. The page-1 success path replaces the
        // adapter's contents instead of appending to them.
        mGetBillListPresenter.getBillList(-1, mStartDate, mEndDate, orderNo, 1, 10);
    }

    /**
     * 搜索接口
     * @param startDate
     * @param endDate
     * @param orderNo
     */
    public void beginSearch(Integer startDate, Integer endDate, String orderNo) {
        // The filters are stored before the refresh, so both the page-1 request and every later
        // load-more use them.
        this.mStartDate = startDate;
        this.mEndDate = endDate;
        this.orderNo = orderNo;
        onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter together with the fragment.
        mGetBillListPresenter.onDestroy();
        mGetBillListPresenter=null;
    }
}
