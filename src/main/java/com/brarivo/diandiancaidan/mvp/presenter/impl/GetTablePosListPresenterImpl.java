/*
 * Loads the list of table positions and passes it to a view. getTablePosList shows progress and
 * calls the model without arguments. The model replies through this presenter, which it was built
 * with as listener. Success and failure both hide progress before forwarding the bean or error
 * text. onDestroy passes teardown to the model.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import com.brarivo.diandiancaidan.bean.GetTablePosListResultBean;
import com.brarivo.diandiancaidan.mvp.moudle.GetTablePosListModel;
import com.brarivo.diandiancaidan.mvp.moudle.impl.GetTablePosListModelImpl;
import com.brarivo.diandiancaidan.mvp.presenter.GetTablePosListPresenter;

public class GetTablePosListPresenterImpl implements GetTablePosListPresenter,GetTablePosListModel.GetTablePosListListener{
    private static final String TAG = "GetTablePosListPresenterImpl";

    private GetTablePosListModel mGetTablePosListModel;

    private GetTablePosListView mGetTablePosListView;

    public GetTablePosListPresenterImpl(GetTablePosListView getTablePosListView) {
        mGetTablePosListView = getTablePosListView;
        // Passing this registers the presenter as the model's listener, linking the model's
        // replies to this view.
        mGetTablePosListModel = new GetTablePosListModelImpl(this);
    }

    @Override
    public void onGetTablePosListSuccess(GetTablePosListResultBean bean) {
        mGetTablePosListView.hideGetTablePosListProgress();
        mGetTablePosListView.onGetTablePosListSuccess(bean);
    }

    @Override
    public void onGetTablePosListFailure(String error) {
        mGetTablePosListView.hideGetTablePosListProgress();
        mGetTablePosListView.onGetTablePosListFailure(error);
    }

    @Override
    public void getTablePosList() {
        mGetTablePosListView.showGetTablePosListProgress();
        // Progress is shown first so that either callback, however quickly it arrives, has an
        // indicator to hide.
        mGetTablePosListModel.getTablePosList();
    }

    @Override
    public void onDestroy() {
        mGetTablePosListModel.onDestroy();
    }



}
