/*
 * Shows a restaurant's tables as a three-column grid and lets staff filter them by status tab and
 * by floor, then opens a detail activity for a tapped table. The current filter lives in state (3
 * all, 0 empty, 1 unpaid, 2 paid) and mFloorId (-1 all floors). Every tab click, floor pick,
 * resume or refreshTableList call re-sends that pair with the first shop's token, shopId and
 * staffId. Results come back through the presenter view callbacks, which swap the adapter's data.
 * The flags isSuccess and showProgress decide whether a reload hides the grid behind the spinner,
 * and isGetTablePosList stops onResume from stacking requests.
 */
package com.brarivo.diandiancaidan.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.adapter.MyCommonAdapter;
import com.brarivo.diandiancaidan.adapter.ShowAreaListPopAdapter;
import com.brarivo.diandiancaidan.app.MyApplication;
import com.brarivo.diandiancaidan.bean.GetEnableTablePosListResultBean;
import com.brarivo.diandiancaidan.bean.GetFloorListResultBean;
import com.brarivo.diandiancaidan.mvp.presenter.GetEnableTablePosListPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.GetFloorListPresenter;
import com.brarivo.diandiancaidan.mvp.presenter.impl.GetEnableTablePosListPresenterImpl;
import com.brarivo.diandiancaidan.mvp.presenter.impl.GetFloorListPresenterImpl;
import com.brarivo.diandiancaidan.mvp.view.activity.EmptyTableMainActivity;
import com.brarivo.diandiancaidan.mvp.view.activity.MainActivity;
import com.brarivo.diandiancaidan.mvp.view.activity.NTableBillDetailActivity;
import com.brarivo.diandiancaidan.mvp.view.base.BaseFragment;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.Tools;
import com.brarivo.diandiancaidan.utils.UserUtils;
import com.zhy.base.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择界面
 */
public class ChooseFragment extends BaseFragment implements GetEnableTablePosListPresenter.GetEnableTablePosListView,GetFloorListPresenter.GetFloorListView ,View.OnClickListener {

    /**
     * Log tag passed to LogUtil in onResume, refreshTableList and onDestroy.
     */
    private static final String TAG = "ChooseFragment";

    /**
     * Backing list for the grid; it starts empty in initData and is replaced by the server's
     * result list on each successful load.
     */
    private List<GetEnableTablePosListResultBean.ResultBean> mList;
    /**
     * Overlay shown while the floor popup is open; both the popup's dismiss listener and
     * dismissPop hide it again.
     */
    private View view_mask;
    /**
     * Status filter tabs; showMenuStatus colours exactly one of the four as selected after each
     * tab click and in initData.
     */
    private TextView tv_all, tv_empty, tv_un_pay, tv_pay;
    private RecyclerView mRecyclerView;
    /**
     * Floor popup; showPopupWindow builds a new one on each open, and it stays null until the
     * first open, which dismissPop checks for.
     */
    private PopupWindow mPop;

    /**
     * Created once in initData; the success callback reuses it for every reload.
     */
    private MyCommonAdapter mCommonAdapter;

    /**
     * Set to null in onDestroy after its onDestroy call.
     */
    private GetEnableTablePosListPresenter mGetEnableTablePosListPresenter;
    private GetFloorListPresenter mGetFloorListPresenter;

    /**
     * Spinner that takes the grid's place while a request is shown as loading.
     */
    private ProgressBar mProgressBar;
    /*
     * 当前选中楼层ID,-1代表全部
     */
    private int mFloorId = -1;

    /**
     * Shows the name of the chosen floor, starting as "全部" to match mFloorId -1.
     */
    private TextView tv_restaurant_name;
    private RelativeLayout layout_choose_type;

    /**
     * Floor list from the server with an extra "全部" entry (id -1) inserted at index 0, so popup
     * positions index straight into it; stays null until the floor request succeeds.
     */
    private List<GetFloorListResultBean.ResultBean> mFloors;

    /**
     * 当前的桌位图状态
     */
    private int state;
    /**
     * True while a request started by onResume is pending; both the success and failure callbacks
     * clear it, and onResume skips a new request while it is set.
     */
    private boolean isGetTablePosList;
    /**
     * Becomes true after the first successful table load; after that the spinner only appears for
     * reloads that set showProgress.
     */
    private boolean isSuccess=false;
    /**
     * Set by tab clicks and floor picks so that those reloads show the spinner even after the
     * first success; both result callbacks reset it, while onResume and refreshTableList leave it
     * alone and reload without hiding the grid.
     */
    private boolean showProgress;


    /**
     * initData sets the fast-food image and button to GONE.
     */
    private ImageView iv_fast_food;
    private Button btn_start_fast_food;
    /**
     * Last successful response; while it is null, the click handler omits the "haveware" extra.
     */
    private GetEnableTablePosListResultBean mTableListResultBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choose;
    }

    @Override
    protected void initViews(View rootView) {
        // Binds the views and registers this fragment as click listener for the floor selector,
        // the fast-food button and the four tabs, all handled by onClick's switch on the view id.
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.id_recycler_view);

        layout_choose_type = (RelativeLayout) rootView.findViewById(R.id.layout_choose_type);
        tv_restaurant_name = (TextView) rootView.findViewById(R.id.tv_restaurant_name);

        mProgressBar = (ProgressBar) rootView.findViewById(R.id.progressbar);
        view_mask = rootView.findViewById(R.id.view_mask);

        layout_choose_type.setOnClickListener(this);

        iv_fast_food = (ImageView) rootView.findViewById(R.id.iv_fast_food);
        btn_start_fast_food = (Button) rootView.findViewById(R.id.btn_start_fast_food);
        btn_start_fast_food.setOnClickListener(this);

        tv_all = (TextView) rootView.findViewById(R.id.tv_all);
        tv_empty = (TextView) rootView.findViewById(R.id.tv_empty);
        tv_un_pay = (TextView) rootView.findViewById(R.id.tv_un_pay);
        tv_pay = (TextView) rootView.findViewById(R.id.tv_pay);
        tv_all.setOnClickListener(this);
        tv_empty.setOnClickListener(this);
        tv_un_pay.setOnClickListener(this);
        tv_pay.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        tv_restaurant_name.setText("全部");
        // Three tables per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(MyApplication.getContext(), 3));
        // Both presenters get this fragment as their view, so their results return through the
        // callback methods below.
        mGetEnableTablePosListPresenter = new GetEnableTablePosListPresenterImpl(this);

        mGetFloorListPresenter=new GetFloorListPresenterImpl(this);

        /**
         * 全部的状态为 3
         */
        mGetEnableTablePosListPresenter.getTablePosList(3, mFloorId, UserUtils.getUserInfo().getResult().getToken(), UserUtils.getUserInfo().getResult().getShops().get(0).getShopId(),
                UserUtils.getUserInfo().getResult().getShops().get(0).getStaffId());
        // The initial request sends the same state 3 and floor -1 that is recorded here; later
        // requests read state and mFloorId instead. Each request reads the shop and staff ids from
        // the first shop in the user info, so that list must hold at least one entry.
        state = 3;
        iv_fast_food.setVisibility(View.GONE);
        btn_start_fast_food.setVisibility(View.GONE);

        // Tab colours are set to match the initial state 3.
        showMenuStatus(tv_all, true);
        showMenuStatus(tv_empty, false);
        showMenuStatus(tv_un_pay, false);
        showMenuStatus(tv_pay, false);

        mList = new ArrayList<>();
        // convert fills one grid cell per table bean: name, background and text colours by status,
        // elapsed minutes, amount, and the click target.
        mCommonAdapter = new MyCommonAdapter<GetEnableTablePosListResultBean.ResultBean>(mActivity, R.layout.item_table_list, mList) {
            @Override
            public void convert(ViewHolder holder, final GetEnableTablePosListResultBean.ResultBean bean) {
                // Only the first name view shows text; the second is hidden for rooms and for
                // ordinary tables alike.
                if (bean.getIsRoom() == 0) {
                    holder.setText(R.id.tv_table_name_first, String.valueOf(bean.getTableName()));
                    holder.getView(R.id.tv_table_name_last).setVisibility(View.GONE);
                } else {
                    holder.setText(R.id.tv_table_name_first, bean.getTableName());
                    holder.getView(R.id.tv_table_name_last).setVisibility(View.GONE);
                }

                // Status 0 and 3 cells use dark text and hide time and money; 1 and 2 share the
                // coloured background with white text. Of the two, only status 1 shows the money
                // view.
                if (bean.getTableStatus() == 0) { //空桌
                    holder.setBackgroundRes(R.id.layout_bg, R.drawable.selector_table_empty);
                    showTableTextColor((TextView) holder.getView(R.id.tv_table_name_first), false);
                    showTableTextColor((TextView) holder.getView(R.id.tv_table_name_last), false);

                    holder.getView(R.id.tv_time).setVisibility(View.GONE);
                    holder.getView(R.id.tv_money).setVisibility(View.GONE);
                } else if (bean.getTableStatus() == 3) { //开台未点单
                    holder.setBackgroundRes(R.id.layout_bg, R.drawable.selector_table_open_not_choose);
                    showTableTextColor((TextView) holder.getView(R.id.tv_table_name_first), false);
                    showTableTextColor((TextView) holder.getView(R.id.tv_table_name_last), false);

                    holder.getView(R.id.tv_time).setVisibility(View.GONE);
                    holder.getView(R.id.tv_money).setVisibility(View.GONE);
                } else if (bean.getTableStatus() == 1) {//未结账
                    holder.setBackgroundRes(R.id.layout_bg, R.drawable.selector_table_have_pay);
                    showTableTextColor((TextView) holder.getView(R.id.tv_table_name_first), true);
                    showTableTextColor((TextView) holder.getView(R.id.tv_table_name_last), true);
                    showTableTextColor((TextView) holder.getView(R.id.tv_time), true);

                    holder.getView(R.id.tv_time).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_money).setVisibility(View.VISIBLE);
                } else if (bean.getTableStatus() == 2){ //已结账
                    holder.setBackgroundRes(R.id.layout_bg, R.drawable.selector_table_have_pay);
                    showTableTextColor((TextView) holder.getView(R.id.tv_table_name_first), true);
                    showTableTextColor((TextView) holder.getView(R.id.tv_table_name_last), true);
                    showTableTextColor((TextView) holder.getView(R.id.tv_time), true);
                    showTableTextColor((TextView) holder.getView(R.id.tv_money), true);

                    holder.getView(R.id.tv_time).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_money).setVisibility(View.GONE);
                }

                // Runs after the status block, so it overrides the time view's visibility from
                // above: an openTime of 0 hides it, and 45 shows "45分钟" whatever the status.
                if (bean.getOpenTime() == 0) {
                    holder.setVisible(R.id.tv_time,false);
                } else {
                    holder.setVisible(R.id.tv_time,true);
                    holder.setText(R.id.tv_time, bean.getOpenTime() + "分钟");
                }

                try {
                    // A null or negative amount leaves the money text empty; an amount of 12.5 is
                    // shown as "￥12.5".
                    if (bean.getMoney() != null && bean.getMoney().doubleValue() >= 0) {
                        holder.setText(R.id.tv_money, "￥" + bean.getMoney().doubleValue());
                    } else {
                        holder.setText(R.id.tv_money, "");
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // Routes a tap by status: 0 goes to EmptyTableMainActivity with isOpen false, 3
                // goes to the same screen with isOpen true, 1 goes to NTableBillDetailActivity
                // with isOpen true, and any other status (for example 2) goes there with no isOpen
                // extra. The bean travels as the "data" extra.
                holder.setOnClickListener(R.id.layout_bg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("data", bean);
                        if (mTableListResultBean != null) {
                            // A tableWare of 2 is sent as the string "2".
                            intent.putExtra("haveware", bean.getTableWare() + "");
                        }
                        if (bean.getTableStatus() == 0) {   //空桌
                            intent.setClass(mActivity, EmptyTableMainActivity.class);
                            intent.putExtra("isOpen",false);
                        } else if(bean.getTableStatus() == 1) {
                            intent.setClass(mActivity, NTableBillDetailActivity.class);
                            intent.putExtra("isOpen", true);
                        }else if(bean.getTableStatus() == 3){ //开台未点单的桌
                            intent.setClass(mActivity, EmptyTableMainActivity.class);
                            intent.putExtra("isOpen", true);
                        } else {
                            intent.setClass(mActivity, NTableBillDetailActivity.class);
                        }
                        startActivity(intent);
                    }
                });
            }
        };

        mRecyclerView.setAdapter(mCommonAdapter);

        // The floor list is requested once per initData; until it succeeds the floor popup will
        // not open.
        mGetFloorListPresenter.getFloorList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes a popup left open when the fragment returns to the foreground.
        dismissPop();
        LogUtil.e(TAG,"-----onResume-------");
        // Casts the host to MainActivity and refreshes only while that activity's choose fragment
        // is visible.
        if(((MainActivity)mActivity).getChooseFragment().isVisible()){
            LogUtil.e(TAG,"-----onResume--refresh-----");
            if(!isGetTablePosList){
                isGetTablePosList=true;
                mGetEnableTablePosListPresenter.getTablePosList(state, mFloorId, UserUtils.getUserInfo().getResult().getToken(), UserUtils.getUserInfo().getResult().getShops().get(0).getShopId(),
                        UserUtils.getUserInfo().getResult().getShops().get(0).getStaffId());
            }
        }
    }

    @Override
    public void showGetEnableTablePosListProgress() {
        // Hides the grid behind the spinner while no load has succeeded yet, or when a tab or
        // floor change asked for the spinner.
        if(!isSuccess||showProgress){
            mProgressBar.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideGetEnableTablePosListProgress() {
        // Uses the same condition as the show callback, so only a reload that hid the grid swaps
        // it back.
        if(!isSuccess||showProgress){
            mProgressBar.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void getEnableTablePosListSuccess(GetEnableTablePosListResultBean tableListResultBean) {
        mTableListResultBean = tableListResultBean;
        // Marks that the first load is done and ends the spinner request, so later silent
        // refreshes keep the grid visible.
        isSuccess=true;
        showProgress=false;
        mList = mTableListResultBean.getResult();
        // The adapter's data is cleared and refilled with the new result, then redrawn.
        mCommonAdapter.clearDatas();
        mCommonAdapter.setDatas(mList);
        mCommonAdapter.notifyDataSetChanged();
        isGetTablePosList=false;
    }

    @Override
    public void getEnableTablePosListFail(String message) {
        // isSuccess is left unchanged, so before the first success the spinner rule stays in
        // first-load mode.
        showProgress=false;
        Tools.showToast(mActivity, message);
        isGetTablePosList=false;
    }

    /**
     * No progress display is tied to the floor request.
     */
    @Override
    public void showGetFloorListProgress() {

    }

    @Override
    public void hideGetFloorListProgress() {

    }

    @Override
    public void onGetFloorListSuccess(GetFloorListResultBean getFloorListResultBean) {
        mFloors=getFloorListResultBean.getResult();
        // The inserted entry uses the same -1 that stands for all floors in mFloorId.
        mFloors.add(0,new GetFloorListResultBean.ResultBean(-1,"全部"));
    }

    /**
     * On failure mFloors stays as it was, so if no load has succeeded the floor selector does
     * nothing.
     */
    @Override
    public void onGetFloorListFailure(String message) {

    }

    /**
     * Builds a drop-down list of floors under the given view; picking one updates the label and
     * mFloorId, closes the popup and reloads with the current status and the spinner on.
     */
    private void showPopupWindow(View view) {
        // Nothing opens until floors have loaded.
        if (mFloors == null || mFloors.size() == 0) return;
        view_mask.setVisibility(View.VISIBLE);
        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.pop_table_choose, null);
        ListView listView = (ListView) inflate.findViewById(R.id.list_view);
        ShowAreaListPopAdapter adapter = new ShowAreaListPopAdapter(mActivity);
        listView.setAdapter(adapter);
        adapter.setItems(mFloors);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_restaurant_name.setText(mFloors.get(position).getFloorName());
                // Picking position 0 gives -1, which reloads tables from all floors.
                mFloorId = mFloors.get(position).getId();
                dismissPop();
                showProgress=true;
                mGetEnableTablePosListPresenter.getTablePosList(state, mFloorId, UserUtils.getUserInfo().getResult().getToken(), UserUtils.getUserInfo().getResult().getShops().get(0).getShopId(),
                        UserUtils.getUserInfo().getResult().getShops().get(0).getStaffId());
            }
        });
        /**
         * 创建PopWindow对象，指定宽度和高度
         */
        mPop = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The popup is created focusable, and it gets a background drawable below, so a touch
        // outside it or the back key can close it.
        mPop.setTouchable(true);

        mPop.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false passes every touch on to the popup's normal handling.
                return false;
            }
        });

        mPop.setBackgroundDrawable(getResources().getDrawable(R.drawable.pop_choose_bg));
        // Hides the mask however the popup closes, including an outside touch.
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                view_mask.setVisibility(View.GONE);
            }
        });
        // Anchored directly below the floor selector.
        mPop.showAsDropDown(view);
    }

    /**
     * Safe to call before any popup exists or after it closed; the mask is hidden here as well as
     * by the dismiss listener.
     */
    private void dismissPop() {
        if (mPop != null && mPop.isShowing()) {
            mPop.dismiss();
            view_mask.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Each tab case recolours the four tabs, stores its status code, turns on the spinner and
        // reloads for the current floor.
        switch (v.getId()) {
            case R.id.layout_choose_type:
                showPopupWindow(layout_choose_type);
                break;
            case R.id.tv_all:
                showMenuStatus(tv_all, true);
                showMenuStatus(tv_empty, false);
                showMenuStatus(tv_un_pay, false);
                showMenuStatus(tv_pay, false);

                // Status 3 requests tables of every status.
                state = 3;
                showProgress=true;
                mGetEnableTablePosListPresenter.getTablePosList(state, mFloorId, UserUtils.getUserInfo().getResult().getToken(), UserUtils.getUserInfo().getResult().getShops().get(0).getShopId(),
                        UserUtils.getUserInfo().getResult().getShops().get(0).getStaffId());
                break;
            case R.id.tv_empty:
                showMenuStatus(tv_all, false);
                showMenuStatus(tv_empty, true);
                showMenuStatus(tv_un_pay, false);
                showMenuStatus(tv_pay, false);

                // Status 0 requests empty tables.
                state = 0;
                showProgress=true;
                mGetEnableTablePosListPresenter.getTablePosList(state, mFloorId, UserUtils.getUserInfo().getResult().getToken(), UserUtils.getUserInfo().getResult().getShops().get(0).getShopId(),
                        UserUtils.getUserInfo().getResult().getShops().get(0).getStaffId());

                break;
            case R.id.tv_un_pay:
                showMenuStatus(tv_all, false);
                showMenuStatus(tv_empty, false);
                showMenuStatus(tv_un_pay, true);
                showMenuStatus(tv_pay, false);

                // Status 1 requests tables with an unpaid bill.
                state = 1;

                showProgress=true;
                mGetEnableTablePosListPresenter.getTablePosList(state, mFloorId, UserUtils.getUserInfo().getResult().getToken(), UserUtils.getUserInfo().getResult().getShops().get(0).getShopId(),
                        UserUtils.getUserInfo().getResult().getShops().get(0).getStaffId());
                break;
            case R.id.tv_pay:
                showMenuStatus(tv_all, false);
                showMenuStatus(tv_empty, false);
                showMenuStatus(tv_un_pay, false);
                showMenuStatus(tv_pay, true);

                // Status 2 requests tables whose bill is paid.
                state = 2;

                showProgress=true;
                mGetEnableTablePosListPresenter.getTablePosList(state, mFloorId, UserUtils.getUserInfo().getResult().getToken(), UserUtils.getUserInfo().getResult().getShops().get(0).getShopId(),
                        UserUtils.getUserInfo().getResult().getShops().get(0).getStaffId());
                break;
            case R.id.btn_start_fast_food:
                startActivity(new Intent());
                break;
        }
    }

    /**
     * Public reload that keeps the current status and floor. It does not touch showProgress or
     * isGetTablePosList, so after the first success the grid stays visible while it loads.
     */
    public void refreshTableList() {
        LogUtil.e(TAG,"-------开始刷新----------");
        mGetEnableTablePosListPresenter.getTablePosList(state, mFloorId, UserUtils.getUserInfo().getResult().getToken(),
                UserUtils.getUserInfo().getResult().getShops().get(0).getShopId(), UserUtils.getUserInfo().getResult().getShops().get(0).getStaffId());

    }

    /**
     * Selected tabs use colorNormal and the others gray.
     */
    private void showMenuStatus(TextView tv, boolean isSelect) {
        if (isSelect) {
            tv.setTextColor(getResources().getColor(R.color.colorNormal));
        } else {
            tv.setTextColor(getResources().getColor(R.color.TextColorGray));
        }
    }

    /**
     * White text suits the coloured status 1 and 2 backgrounds; status 0 and 3 cells use
     * colorNormal.
     */
    private void showTableTextColor(TextView tv, boolean isSelect) {
        if (isSelect) {
            tv.setTextColor(getResources().getColor(R.color.TextColorWhite));
        } else {
            tv.setTextColor(getResources().getColor(R.color.colorNormal));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.e(TAG,"------onDestroy------");
        // Lets the table presenter release its work before the reference is dropped.
        mGetEnableTablePosListPresenter.onDestroy();
        mGetEnableTablePosListPresenter = null;
    }
}
