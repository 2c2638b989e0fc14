/*
 * Works as the order tab. It underlines the connect label, hosts one OrderTotalFragment in a child
 * container tagged "total", and opens OrderSearchActivity when the search row is tapped. initData
 * either adds that child or reuses the one the child FragmentManager already holds, and
 * initOrderFragment forwards a refresh to it.
 */
package com.brarivo.diandiancaidan.mvp.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarivo.diandiancaidan.R;
import com.brarivo.diandiancaidan.mvp.view.activity.OrderSearchActivity;
import com.brarivo.diandiancaidan.mvp.view.base.BaseFragment;

public class OrderFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set in onAttach and used by clickTotal to resolve a color. It must be set before initData
     * runs.
     */
    private Context mContext;
    private TextView btn_order_total;
    private RelativeLayout layout_search;
    private LinearLayout layout_print;
    private TextView tv_connect;

    private View view_divider;

    private FragmentManager mFragmentManager;
    private Fragment mCurrentFragment;
    private OrderTotalFragment mOrderTotalFragment;

    public OrderFragment(){}

    @Override
    public void onAttach(Context context) {
        mContext = context;
        super.onAttach(context);

    }

    @Override
    public void initViews(View view) {
        btn_order_total = (TextView) view.findViewById(R.id.btn_order_total);
        layout_search = (RelativeLayout) view.findViewById(R.id.layout_search);
        layout_print = (LinearLayout) view.findViewById(R.id.layout_print);
        tv_connect = (TextView) view.findViewById(R.id.tv_connect);
        view_divider = view.findViewById(R.id.view_divider);

        btn_order_total.setOnClickListener(this);
        layout_search.setOnClickListener(this);
        tv_connect.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // setFlags replaces the whole paint flag set with underline alone, which clears
        // anti-aliasing. The next line turns anti-aliasing back on.
        tv_connect.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);  //下划线
        tv_connect.getPaint().setAntiAlias(true);//抗锯齿
        mFragmentManager = getChildFragmentManager();
        mOrderTotalFragment = new OrderTotalFragment();
        // When the child manager already holds a "total" fragment, such as after it restores its
        // children, that instance is shown instead. This avoids adding a second copy to
        // frag_container_order.
        if (mFragmentManager.findFragmentByTag("total") == null){
            mFragmentManager.beginTransaction()
                    .add(R.id.frag_container_order, mOrderTotalFragment, "total")
                    .commit();
        }else {
            // The fresh OrderTotalFragment made just above is discarded here, so
            // mOrderTotalFragment always points at the attached instance.
            mOrderTotalFragment = (OrderTotalFragment) mFragmentManager.findFragmentByTag("total");
            mFragmentManager.beginTransaction()
                    .show(mOrderTotalFragment)
                    .commit();
        }
        clickTotal();
        mCurrentFragment = mOrderTotalFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }


    private void clickTotal(){
        btn_order_total.setTextColor(ContextCompat.getColor(mContext, R.color.colorNormal));
    }

    /**
     * Only the search row leads anywhere. Taps on btn_order_total and tv_connect reach the default
     * branch and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layout_search:
                Intent intent = new Intent();
                intent.setClass(mActivity, OrderSearchActivity.class);
                mActivity.startActivity(intent);
                break;
            default:
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Forwards a refresh to the hosted child. It needs initData to have run first, otherwise
     * mOrderTotalFragment is null.
     */
    public void initOrderFragment() {
        mOrderTotalFragment.onRefresh();
    }
}
