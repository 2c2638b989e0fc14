/*
 * Requests the food items of one category in one shop and passes the result to a view. getItemList
 * shows progress and forwards both ids to the model. The model calls back into this presenter, its
 * registered listener. On either outcome the presenter hides progress before giving the
 * FoodItemBean or error text to the view.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import com.brarivo.diandiancaidan.bean.FoodItemBean;
import com.brarivo.diandiancaidan.mvp.moudle.GetItemListModel;
import com.brarivo.diandiancaidan.mvp.moudle.impl.GetItemListModelImpl;
import com.brarivo.diandiancaidan.mvp.presenter.GetItemListPresenter;

public class GetItemListPresenterImpl implements GetItemListPresenter, GetItemListModel.GetItemListListener{
    private static final String TAG = "GetItemListPresenterImpl";

    private GetItemListModel mGetItemListModel;

    private GetItemListView mGetItemListView;

    public GetItemListPresenterImpl(GetItemListView getItemListView) {
        mGetItemListView = getItemListView;
        // Registering this as listener routes the model's results into the two callbacks below.
        mGetItemListModel = new GetItemListModelImpl(this);
    }

    @Override
    public void onGetItemListSuccess(FoodItemBean bean) {
        mGetItemListView.hideGetItemListProgress();
        mGetItemListView.onGetItemListSuccess(bean);
    }

    @Override
    public void onGetItemListFailure(String error) {
        mGetItemListView.hideGetItemListProgress();
        mGetItemListView.onGetItemListFailure(error);
    }

    @Override
    public void getItemList(int cateId,int shopId) {
        mGetItemListView.showGetItemListProgress();
        // The ids go to the model unchanged and in the same order, cateId then shopId; no range
        // check is done here.
        mGetItemListModel.getItemList(cateId, shopId);
    }

    @Override
    public void onDestroy() {
        mGetItemListModel.onDestroy();
    }
}
