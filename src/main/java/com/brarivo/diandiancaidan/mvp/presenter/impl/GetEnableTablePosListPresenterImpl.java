/*
 * Fetches the table positions for a shop and type and hands them to the screen. getTablePosList
 * shows progress, then calls the model with its own shopId and type plus the token, shop id and
 * staff id of the first shop in the stored user info. The model, built with this presenter as
 * listener, answers through the success or failure callback. Each callback hides progress before
 * it calls the view.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import com.brarivo.diandiancaidan.bean.GetEnableTablePosListResultBean;
import com.brarivo.diandiancaidan.mvp.moudle.GetEnableTablePosListModel;
import com.brarivo.diandiancaidan.mvp.moudle.impl.GetEnableTablePosListModelImpl;
import com.brarivo.diandiancaidan.mvp.presenter.GetEnableTablePosListPresenter;
import com.brarivo.diandiancaidan.utils.UserUtils;

public class GetEnableTablePosListPresenterImpl implements GetEnableTablePosListPresenter,GetEnableTablePosListModel.getTablePosLististener{
    private final static String TAG="GetEnableTablePosListModelImpl";
    private GetEnableTablePosListView mGetEnableTablePosListView;
    private GetEnableTablePosListModel mGetEnableTablePosListModel;

    public GetEnableTablePosListPresenterImpl(GetEnableTablePosListView getEnableTablePosListView) {
        mGetEnableTablePosListView=getEnableTablePosListView;
        mGetEnableTablePosListModel=new GetEnableTablePosListModelImpl(this);
    }
    @Override
    public void getTablePosList(int shopId, int type, String text, int bookingDept,int tableId) {
        mGetEnableTablePosListView.showGetEnableTablePosListProgress();
        // Two shop ids reach the model: the caller's shopId argument and the session's first shop
        // id, which need not be equal. The stored user must have at least one shop for get(0) to
        // succeed.
        mGetEnableTablePosListModel.getTablePosList(shopId,type,UserUtils.getUserInfo().getResult().getToken(),UserUtils.getUserInfo().getResult().getShops().get(0).getShopId(),UserUtils.getUserInfo().getResult().getShops().get(0).getStaffId());
    }

    @Override
    public void onDestroy() {
        mGetEnableTablePosListModel.onDestroy();
    }

    @Override
    public void onGetTablePosListSuccess(GetEnableTablePosListResultBean getEnableTablePosListResultBean) {
        mGetEnableTablePosListView.hideGetEnableTablePosListProgress();
        mGetEnableTablePosListView.getEnableTablePosListSuccess(getEnableTablePosListResultBean);
    }

    @Override
    public void onGetTablePosListFailure(String msg) {
        mGetEnableTablePosListView.hideGetEnableTablePosListProgress();
        mGetEnableTablePosListView.getEnableTablePosListFail(msg);
    }

}
