/*
 * Loads the full item list for the logged-in user's shop. getAllMeal shows progress, takes the
 * token, shop id and staff id from the stored user info, and calls the model. The model answers
 * through this presenter as its listener. On success the view gets the result bean and on failure
 * a message, each after progress is hidden.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import com.brarivo.diandiancaidan.bean.GetItemListResultBean;
import com.brarivo.diandiancaidan.mvp.moudle.GetAllMealModel;
import com.brarivo.diandiancaidan.mvp.moudle.impl.GetAllMealModelImpl;
import com.brarivo.diandiancaidan.mvp.presenter.GetAllMealPresenter;
import com.brarivo.diandiancaidan.utils.UserUtils;

public class GetAllMealPresenterImpl implements GetAllMealPresenter,GetAllMealModel.GetAllMealListener {
    private final static String TAG="GetAllMealPresenterImpl";
    private GetAllMealView mGetAllMealView;
    private GetAllMealModel mGetAllMealModel;

    public GetAllMealPresenterImpl(GetAllMealView getAllMealView) {
        mGetAllMealView=getAllMealView;
        mGetAllMealModel=new GetAllMealModelImpl(this);
    }

    @Override
    public void getAllMeal() {
        mGetAllMealView.showGetAllMealProgress();
        String authorization= UserUtils.getUserInfo().getResult().getToken();
        // Reads shops index 0, so the stored user must have at least one shop; the shop id and the
        // staff id both come from that same entry.
        int shopId=UserUtils.getUserInfo().getResult().getShops().get(0).getShopId();
        int staffId=UserUtils.getUserInfo().getResult().getShops().get(0).getStaffId();
        mGetAllMealModel.getAllMeal(authorization,shopId,staffId);
    }

    @Override
    public void onGetAllMealSuccess(GetItemListResultBean getItemListResultBean) {
        mGetAllMealView.hideGetAllMealProgress();
        mGetAllMealView.onGetAllMealSuccess(getItemListResultBean);
    }

    @Override
    public void onGetAllMealFailure(String msg) {
        mGetAllMealView.hideGetAllMealProgress();
        mGetAllMealView.onGetAllMealFailure(msg);
    }

    @Override
    public void onDestroy() {
        mGetAllMealModel.onDestroy();
    }
}
