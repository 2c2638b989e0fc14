/*
 * Deletes an item. delItemList shows progress and passes the item id to a model, whose
 * onDelItemListSuccess or onDelItemListFailure callback hides progress and then hands the result
 * or error string to the view. onDestroy forwards teardown to the model.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import com.brarivo.diandiancaidan.mvp.moudle.DelItemListModel;
import com.brarivo.diandiancaidan.mvp.moudle.impl.DelItemListModelImpl;
import com.brarivo.diandiancaidan.mvp.presenter.DelItemListPresenter;

public class DelItemListPresenterImpl implements DelItemListPresenter, DelItemListModel.DelItemListListener {

    private static final String TAG = "DelItemListPresenterImpl";

    private DelItemListView mDelItemListView;
    private DelItemListModel mDelItemListModel;

    public DelItemListPresenterImpl(DelItemListView delItemListView) {
        this.mDelItemListView = delItemListView;
        // The model is built here with this presenter as its listener, so each presenter owns one
        // model for its whole life.
        this.mDelItemListModel = new DelItemListModelImpl(this);
    }

    @Override
    public void onDelItemListSuccess(String result) {
        mDelItemListView.hideDelItemListProgress();
        mDelItemListView.onDelItemListSuccess(result);
    }

    @Override
    public void onDelItemListFailure(String error) {
        mDelItemListView.hideDelItemListProgress();
        mDelItemListView.onDelItemListFailure(error);
    }

    @Override
    public void delItemList(int itemId) {
        mDelItemListView.showDelItemListProgress();
        mDelItemListModel.delItemList(itemId);
    }

    @Override
    public void onDestroy() {
        mDelItemListModel.onDestroy();
    }
}
