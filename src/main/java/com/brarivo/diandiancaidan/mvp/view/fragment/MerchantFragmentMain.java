/*
 * Acts as the merchant home screen, showing the shop icon and name, today's takings and member
 * takings, and rows that open the management screens. initViews binds the views and registers this
 * fragment as their click listener. initData fills the header from the first cached shop and asks
 * a TodayAccountPresenterImpl, built with this fragment as its view, for today's figures. The
 * presenter answers through onGetTodaySuccess or onGetTodayFail, and refreshSerialList sends the
 * same request again.
 */
package com.brarivo.diandiancaidan.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brarivo.diandiancaidan.app.AppUrl;
import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.bean.TodayAccountBean;
import com.brarivo.diandiancaidan.mvp.presenter.TodayAccountPrensenter;
import com.brarivo.diandiancaidan.mvp.presenter.impl.TodayAccountPresenterImpl;
import com.brarivo.diandiancaidan.mvp.view.activity.AcountInfoActivity;
import com.brarivo.diandiancaidan.mvp.view.activity.CuisineStatisticsActivity;
import com.brarivo.diandiancaidan.mvp.view.activity.EmployeeManagerActivity;
import com.brarivo.diandiancaidan.mvp.view.activity.FoodManagerActivity;
import com.brarivo.diandiancaidan.mvp.view.activity.PermissionManagementActivity;
import com.brarivo.diandiancaidan.mvp.view.activity.TableManagerActivity;
import com.brarivo.diandiancaidan.mvp.view.activity.WebViewActivity;
import com.brarivo.diandiancaidan.mvp.view.base.BaseFragment;
import com.brarivo.diandiancaidan.utils.LogUtil;
import com.brarivo.diandiancaidan.utils.MyProgressDialog;
import com.brarivo.diandiancaidan.utils.Tools;
import com.brarivo.diandiancaidan.utils.UserUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MerchantFragmentMain extends BaseFragment implements View.OnClickListener, TodayAccountPrensenter.onGetTodatAccountView {

    private static final String TAG = "MerchantFragment";
    private MyProgressDialog mProgressDialog;
    private LinearLayout layout_content;
    private TextView mer_info;
    private CircleImageView ivIcon;
    private TextView tvAccountName;
    private LinearLayout layoutAccount;
    private RelativeLayout layoutRank;
    private TextView tv_today_money;
    private TextView tv_vip_money;
    private RelativeLayout layoutFoodManagement;
    private RelativeLayout layout_table_management;
    private RelativeLayout layout_permission_management;
    private RelativeLayout layout_people_management;
    private RelativeLayout layout_member_management;
    private RelativeLayout layoutPrintManagement;
    private ProgressBar mProgressBar;

    private View view_table_management;
    private View view_print_management;
    private View view_food_management;
    private View view_member_management;
    private View view_people_management;

    private TodayAccountPrensenter todayAccountPrensenter;
    /**
     * Set to true by refreshSerialList before it sends a request, and set back to false by both
     * presenter callbacks. While it is true, further refresh calls are ignored.
     */
    private boolean isGetSerialList;
    private boolean isGetShopInfo;
    private boolean isGetShopIncome;
    private boolean isSuccess = false;

    public MerchantFragmentMain() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_merchant;
    }

    /**
     * Each tappable row, plus the mer_info label, routes its clicks to this fragment's onClick,
     * which chooses the target screen by view id.
     */
    @Override
    protected void initViews(View view) {
        layoutAccount = (LinearLayout) view.findViewById(R.id.layout_account);
        mer_info = (TextView) view.findViewById(R.id.mer_info);
        ivIcon = (CircleImageView) view.findViewById(R.id.iv_icon);
        tvAccountName = (TextView) view.findViewById(R.id.tv_account_name);
        layoutRank = (RelativeLayout) view.findViewById(R.id.layout_rank);
        tv_today_money = (TextView) view.findViewById(R.id.tv_today_money);
        tv_vip_money = (TextView) view.findViewById(R.id.tv_vip_money);
        layoutFoodManagement = (RelativeLayout) view.findViewById(R.id.layout_food_management);
        layout_table_management = (RelativeLayout) view.findViewById(R.id.layout_table_management);
        layout_people_management = (RelativeLayout) view.findViewById(R.id.layout_people_management);
        layout_permission_management = (RelativeLayout) view.findViewById(R.id.layout_permission_management);
        layout_member_management = (RelativeLayout) view.findViewById(R.id.layout_member_management);
        layout_content = (LinearLayout) view.findViewById(R.id.layout_content);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progressbar);

        view_table_management = view.findViewById(R.id.view_table_management);
        view_print_management = view.findViewById(R.id.view_print_management);
        view_food_management = view.findViewById(R.id.view_food_management);
        view_member_management = view.findViewById(R.id.view_member_management);
        view_people_management = view.findViewById(R.id.view_people_management);


        layoutAccount.setOnClickListener(this);
        layoutRank.setOnClickListener(this);
        layoutFoodManagement.setOnClickListener(this);
        layout_table_management.setOnClickListener(this);
        layout_people_management.setOnClickListener(this);
        layout_permission_management.setOnClickListener(this);
        layout_member_management.setOnClickListener(this);
        mer_info.setOnClickListener(this);

    }

    public void showTodayProgress() {
    }

    public void hideTodayProgress() {
    }

    /**
     * Needs a non-empty shop list in the cached user info, since the icon and name come from its
     * first entry. The first figures request is sent here directly and does not set
     * isGetSerialList.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        Glide.with(mActivity).load(Tools.getPicPath(UserUtils.getUserInfo().getResult().getShops().get(0).getShopHead())).into(ivIcon);
        tvAccountName.setText(UserUtils.getUserInfo().getResult().getShops().get(0).getShopName());
        // The presenter keeps this fragment as its view, and its results come back through
        // onGetTodaySuccess or onGetTodayFail.
        todayAccountPrensenter = new TodayAccountPresenterImpl(this);
        todayAccountPrensenter.onGetTodayAccount();
    }

    /**
     * Ids not listed here fall through without action. Both layout_account and mer_info open
     * AcountInfoActivity, so either tap reaches the same screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_account:
                openActivity(AcountInfoActivity.class);
                break;
            case R.id.layout_food_management:
                openActivity(FoodManagerActivity.class);
                break;
            case R.id.layout_table_management:
                openActivity(TableManagerActivity.class);
                break;
            case R.id.layout_people_management:
                openActivity(EmployeeManagerActivity.class);
                break;
            case R.id.layout_permission_management:
                openActivity(PermissionManagementActivity.class);
                break;
            // Builds the member-management page URL and passes it to WebViewActivity under the
            // "url" extra, which is the key that screen must read.
            case R.id.layout_member_management:
                Bundle bundle = new Bundle();
                // The query carries isapp=1, the token with its first 17 characters dropped, and
                // the first shop's shopId and staffId. substring(17) throws
                // StringIndexOutOfBoundsException when the token has fewer than 17 characters.
                bundle.putString("url", AppUrl.MEMBER_MANAGEMENT_URL + "?isapp=1&token="
                        + UserUtils.getUserInfo().getResult().getToken().substring(17) + "&shopId="+UserUtils.getUserInfo().getResult().getShops().get(0).getShopId()+"&staffId="+UserUtils.getUserInfo().getResult().getShops().get(0).getStaffId());
                openActivity(WebViewActivity.class, bundle);
                break;
            case R.id.layout_rank:
                openActivity(CuisineStatisticsActivity.class);
                break;
            case R.id.mer_info:
                openActivity(AcountInfoActivity.class);
                break;
        }
    }

    /**
     * Starts the given activity from mActivity with no extras.
     */
    private void openActivity(Class<?> cls) {
        Intent intent = new Intent();
        intent.setClass(mActivity, cls);
        startActivity(intent);
    }

    /**
     * Copies the bundle into the intent only when it is non-null, so a null bundle simply starts
     * the activity with no extras.
     */
    private void openActivity(Class<?> cls, Bundle data) {
        Intent intent = new Intent();
        if (data != null) {
            intent.putExtras(data);
        }
        intent.setClass(mActivity, cls);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.e(TAG, "------onDestroy------");
    }

    /**
     * Clears the pending flag first, so a later refresh can run. It then shows both amounts, with
     * "" turning the numbers into text rather than resource ids.
     */
    @Override
    public void onGetTodaySuccess(TodayAccountBean todayAccountBean) {
        isGetSerialList = false;
        tv_today_money.setText(todayAccountBean.getResult().getMoney() + "");
        tv_vip_money.setText(todayAccountBean.getResult().getMemberMoney() + "");
    }

    /**
     * Only clears the pending flag, so the amounts from the last successful call stay on screen.
     */
    @Override
    public void onGetTodayFail(String msg) {
        isGetSerialList = false;
    }

    /**
     * Relies on initData having created todayAccountPrensenter. Calling it earlier throws a
     * NullPointerException.
     */
    public void refreshSerialList() {
        if (!isGetSerialList) {
            isGetSerialList = true;
            todayAccountPrensenter.onGetTodayAccount();
        }
    }

}
