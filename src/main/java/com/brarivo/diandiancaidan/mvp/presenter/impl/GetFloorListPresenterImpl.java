/*
 * Loads the floor list for the logged-in user's shop. getFloorList shows the view's progress
 * indicator and asks the model for the list, passing a token, shop id and staff id taken from the
 * stored user info. The model answers through the two listener callbacks here. Each callback hides
 * the progress and then forwards the result or the error text to the view. onDestroy passes
 * teardown to the model.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import com.brarivo.diandiancaidan.bean.GetFloorListResultBean;
import com.brarivo.diandiancaidan.mvp.moudle.GetFloorListModel;
import com.brarivo.diandiancaidan.mvp.moudle.impl.GetFloorListModelImpl;
import com.brarivo.diandiancaidan.mvp.presenter.GetFloorListPresenter;
import com.brarivo.diandiancaidan.utils.UserUtils;

public class GetFloorListPresenterImpl implements GetFloorListPresenter,GetFloorListModel.GetFloorListListener{
    private static final String TAG = "GetFloorListPresenterImpl";

    private GetFloorListModel mGetFloorListModel;

    private GetFloorListView mGetFloorListView;

    public GetFloorListPresenterImpl(GetFloorListView getFloorListView) {
        mGetFloorListView = getFloorListView;
        // Passing this makes the presenter the model's listener, so the model's results arrive in
        // onGetFloorListSuccess or onGetFloorListFailure below.
        mGetFloorListModel = new GetFloorListModelImpl(this);
    }


    @Override
    public void getFloorList() {
        mGetFloorListView.showGetFloorListProgress();
        // All three values come from the first entry of the user's shop list, so user info must
        // hold at least one shop; an empty list makes get(0) throw after progress is already
        // shown.
        mGetFloorListModel.getFloorList(UserUtils.getUserInfo().getResult().getToken(), UserUtils.getUserInfo().getResult().getShops().get(0).getShopId(), UserUtils.getUserInfo().getResult().getShops().get(0).getStaffId());
    }

    @Override
    public void onGetFloorListSuccess(GetFloorListResultBean bean) {
        mGetFloorListView.hideGetFloorListProgress();
        mGetFloorListView.onGetFloorListSuccess(bean);
    }

    @Override
    public void onGetFloorListFailure(String error) {
        mGetFloorListView.hideGetFloorListProgress();
        mGetFloorListView.onGetFloorListFailure(error);
    }

    @Override
    public void onDestroy() {
        mGetFloorListModel.onDestroy();
    }
}
