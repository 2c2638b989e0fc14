/*
 * Fetches the item category list and relays the outcome to a view. getItemCategoryList shows
 * progress and calls the model with no arguments. The model reports back through the success and
 * failure methods, which this class implements as the model's listener. Both callbacks hide
 * progress before handing the bean or message to the view, so each completed request ends with
 * exactly one hide.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import com.brarivo.diandiancaidan.bean.GetItemCategoryListResultBean;
import com.brarivo.diandiancaidan.mvp.moudle.GetItemCategoryListModel;
import com.brarivo.diandiancaidan.mvp.moudle.impl.GetItemCategoryListModelImpl;
import com.brarivo.diandiancaidan.mvp.presenter.GetItemCategoryListPresenter;

public class GetItemCategoryListPresenterImpl implements GetItemCategoryListPresenter, GetItemCategoryListModel.GetItemCategoryListListener{
    private static final String TAG = "GetItemCategoryListPresenterImpl";

    private GetItemCategoryListModel mGetItemCategoryListModel;

    private GetItemCategoryListView mGetItemCategoryListView;

    public GetItemCategoryListPresenterImpl(GetItemCategoryListView getItemCategoryListView) {
        mGetItemCategoryListView = getItemCategoryListView;
        // The model is built with this presenter as its listener, tying the model's callbacks to
        // this view for the presenter's whole life.
        mGetItemCategoryListModel = new GetItemCategoryListModelImpl(this);
    }


    @Override
    public void onGetItemCategoryListSuccess(GetItemCategoryListResultBean bean) {
        mGetItemCategoryListView.hideGetItemCategoryListProgress();
        mGetItemCategoryListView.onGetItemCategoryListSuccess(bean);
    }

    @Override
    public void onGetItemCategoryListFailure(String error) {
        mGetItemCategoryListView.hideGetItemCategoryListProgress();
        mGetItemCategoryListView.onGetItemCategoryListFailure(error);
    }

    @Override
    public void getItemCategoryList() {
        mGetItemCategoryListView.showGetItemCategoryListProgress();
        // No shop or user arguments are passed here, so which categories come back is decided
        // entirely inside the model.
        mGetItemCategoryListModel.getItemCategoryList();
    }

    @Override
    public void onDestroy() {
        // Only the model is told to tear down; the view reference stays set.
        mGetItemCategoryListModel.onDestroy();
    }
}
