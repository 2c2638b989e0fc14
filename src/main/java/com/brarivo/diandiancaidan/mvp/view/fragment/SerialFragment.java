/*
 * Shows a paged list of shop account entries, with this fragment acting as the view of a presenter
 * that fetches them. initData requests page 1 at once and then wires up the adapter. Load-more
 * asks for pageNum + 1, and refreshSerialList asks for page 1 again unless an earlier refresh is
 * still waiting for a reply. A success replaces the list for page 1 or appends to it for later
 * pages, 500 ms after the response. A failure shows the message and marks load-more as failed.
 * Tapping the search bar opens the search screen, and tapping a type-1 entry whose name is not
 * "无桌结算" opens its detail by bill number.
 */
package com.brarivo.diandiancaidan.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.adapter.SerialListAdapter;
import com.brarivo.diandiancaidan.bean.GetShopAccountByShopResultBean;
import com.brarivo.diandiancaidan.mvp.presenter.GetShopAccountByShopPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.impl.GetShopAccountByShopPresenterImpl;
import com.brarivo.diandiancaidan.mvp.view.activity.SerialDetailActivity;
import com.brarivo.diandiancaidan.mvp.view.activity.SerialSearchActivity;
import com.brarivo.diandiancaidan.mvp.view.base.BaseFragment;
import com.brarivo.diandiancaidan.utils.ToastUtils;
import com.brarivo.diandiancaidan.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 流水fragment
 */
public class SerialFragment extends BaseFragment implements GetShopAccountByShopPresenter.GetShopAccountByAgentView {

    private static final String TAG = "SerialFragment";

    private RecyclerView mListView;
    private RelativeLayout layout_search;
    private ProgressBar progressBar;

    private SerialListAdapter mAdapter;

    private List<GetShopAccountByShopResultBean.ResultBean.ListBean> listBeans = new ArrayList<>();

    private GetShopAccountByShopPresenter mGetShopAccountByShopPresenter;

    private boolean isLastPage;
    private boolean isErr;
    private int pageNum;
    /**
     * Set by refreshSerialList and cleared by both the success and the failure callback. Repeated
     * refresh calls therefore send only one request until an answer arrives. The initial load in
     * initData does not set this flag.
     */
    private boolean isGetSerialList;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_serial;
    }

    @Override
    protected void initViews(View view) {
        mListView = (RecyclerView) view.findViewById(R.id.recy_serial);
        layout_search = (RelativeLayout) view.findViewById(R.id.layout_search);
        progressBar = (ProgressBar) view.findViewById(R.id.progressbar);

        layout_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mActivity, SerialSearchActivity.class);
                mActivity.startActivity(intent);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mGetShopAccountByShopPresenter = new GetShopAccountByShopPresenterImpl(this);
        // The request goes out before mAdapter is assigned. A failure arriving in that window is
        // handled by the null check in the failure callback. A success posts its adapter work 500
        // ms later.
        mGetShopAccountByShopPresenter.getShopAccountByShop(0, -1, null, null, 0, 10, 1);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mListView.setLayoutManager(manager);
        mAdapter = new SerialListAdapter(R.layout.item_serial_list, listBeans);
        mListView.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Uses the same arguments as the first load except the last one, the page number,
                // which becomes the page after the last one received.
                mGetShopAccountByShopPresenter.getShopAccountByShop(0, -1, null, null, 0, 10, pageNum + 1);
            }
        }, mListView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetShopAccountByShopResultBean.ResultBean.ListBean listBean = (GetShopAccountByShopResultBean.ResultBean.ListBean) adapter.getData().get(position);
                //类型为1,且不为无桌结算账目
                if (listBean.getType() == 1 && !listBean.getName().equals("无桌结算")) {
                    Intent intent = new Intent(getActivity(), SerialDetailActivity.class);
                    intent.putExtra("billNo", listBean.getBillNo());
                    startActivity(intent);
                }
            }
        });

    }


    @Override
    public void showGetShopAccountByShopProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideGetShopAccountByShopProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onGetShopAccountByShopSuccess(GetShopAccountByShopResultBean data) {
        // Cleared first, so a refresh can be sent again once any response arrives, whatever page
        // it carries.
        isGetSerialList = false;
        // The posted runnables read listBeans, pageNum and isLastPage when they run, not at this
        // point.
        listBeans = data.getResult().getList();
        pageNum = data.getResult().getPageNum();
        isLastPage = data.getResult().isLastPage();
        // For example, page 1 replaces the adapter's data. Page 2 with isLastPage true appends its
        // rows and then ends load-more, so the footer shows there is no more data.
        if (pageNum == 1) {
            mListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAdapter.setNewData(listBeans);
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
                        mAdapter.addData(listBeans); //加载完毕无数据
                        mAdapter.loadMoreComplete();
                        mAdapter.loadMoreEnd();
                    } else {
                        if (isErr) {
                            isErr = true;
                            ToastUtils.show("加载失败");
                            mAdapter.loadMoreFail();
                        } else {
                            mAdapter.addData(listBeans);
                            mAdapter.loadMoreComplete(); //加载完成
                        }
                    }
                }
            }, 500);
        }

    }

    @Override
    public void onGetShopAccountByShopFailure(String errorMsg) {
        // Cleared so that a refresh is allowed again after a failure.
        isGetSerialList = false;
        Tools.showToast(mActivity,errorMsg);
        if (mAdapter != null) {
            mAdapter.loadMoreFail();
        }
    }

    /**
     * 刷新流水列表
     */
    public void refreshSerialList() {
        // For example, if this is called twice in quick succession, only one request is sent. The
        // second call returns without doing anything while the first is still waiting for a reply.
        if (!isGetSerialList) {
            isGetSerialList = true;
            mGetShopAccountByShopPresenter.getShopAccountByShop(0, -1, null, null, 0, 10, 1);
        }
    }


}
