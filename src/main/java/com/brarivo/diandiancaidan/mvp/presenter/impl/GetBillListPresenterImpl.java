/*
 * Loads one page of the bill list using the given filter values and reports the page to the view
 * through the model, which calls back into this presenter.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import com.brarivo.diandiancaidan.bean.GetBillListResultBean;
import com.brarivo.diandiancaidan.mvp.moudle.GetBillListModel;
import com.brarivo.diandiancaidan.mvp.moudle.impl.GetBillListModelImpl;
import com.brarivo.diandiancaidan.mvp.presenter.GetBillListPresenter;

public class GetBillListPresenterImpl implements GetBillListPresenter,GetBillListModel.GetBillListListener {
    private final static String TAG="GetBillListPresenterImpl";
    private GetBillListView mGetBillListView;
    private GetBillListModel mGetBillListModel;

    public GetBillListPresenterImpl(GetBillListView getBillListView) {
        mGetBillListView=getBillListView;
        mGetBillListModel=new GetBillListModelImpl(this);
    }


    @Override
    public void getBillList(int cond, Integer day, Integer state, String text, int rowId, int pageIndex) {
        // Progress is shown only when rowId is 1. For rowId 2 or higher the request runs without
        // it, yet both callbacks still call hideGetBillListProgress, so the view must accept a
        // hide with no matching show. day and state are boxed and go to the model as given, null
        // included.
        if (rowId==1){
            mGetBillListView.showGetBillListProgress();
        }
        mGetBillListModel.getBillList(cond,day,state,text,rowId,pageIndex);
    }

    @Override
    public void onGetBillListSuccess(GetBillListResultBean getBillListResultBean) {
        mGetBillListView.hideGetBillListProgress();
        mGetBillListView.onGetBillListSuccess(getBillListResultBean);
    }

    @Override
    public void onGetBillListFailure(String msg) {
        mGetBillListView.hideGetBillListProgress();
        mGetBillListView.onGetBillListFailure(msg);
    }

    @Override
    public void onDestroy() {
        mGetBillListModel.onDestroy();
    }
}
