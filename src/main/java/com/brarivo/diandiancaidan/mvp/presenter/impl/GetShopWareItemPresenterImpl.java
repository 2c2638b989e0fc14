/*
 * Fetches the ware items of a given shop and shows them in a view. getShopWareItem shows progress,
 * then passes the shop id to the model. The model reports back to this presenter, its listener.
 * Both callbacks hide progress first, then hand the result bean or error text to the view.
 * onDestroy passes teardown to the model.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import com.brarivo.diandiancaidan.bean.GetShopWareItemResultBean;
import com.brarivo.diandiancaidan.mvp.moudle.GetShopWareItemModel;
import com.brarivo.diandiancaidan.mvp.moudle.impl.GetShopWareItemModelImpl;
import com.brarivo.diandiancaidan.mvp.presenter.GetShopWareItemPresenter;

public class GetShopWareItemPresenterImpl implements GetShopWareItemPresenter,GetShopWareItemModel.GetShopWareItemListener{
    private static final String TAG = "GetShopWareItemPresenterImpl";

    private GetShopWareItemModel mGetShopWareItemModel;

    private GetShopWareItemView mGetShopWareItemView;

    public GetShopWareItemPresenterImpl(GetShopWareItemView getShopWareItemView) {
        mGetShopWareItemView = getShopWareItemView;
        // The model is created with this presenter as its listener, so its results come back
        // through the callbacks below.
        mGetShopWareItemModel = new GetShopWareItemModelImpl(this);
    }

    @Override
    public void getShopWareItem(int shopId) {
        mGetShopWareItemView.showGetShopWareItemProgress();
        // The shop id is forwarded as given; unlike the floor list presenter, it is not read from
        // user info here.
        mGetShopWareItemModel.getShopWareItem(shopId);
    }

    @Override
    public void onGetShopWareItemSuccess(GetShopWareItemResultBean bean) {
        mGetShopWareItemView.hideGetShopWareItemProgress();
        mGetShopWareItemView.onGetShopWareItemSuccess(bean);
    }

    @Override
    public void onGetShopWareItemFailure(String error) {
        mGetShopWareItemView.hideGetShopWareItemProgress();
        mGetShopWareItemView.onGetShopWareItemFailure(error);
    }

    @Override
    public void onDestroy() {
        mGetShopWareItemModel.onDestroy();
    }
}
