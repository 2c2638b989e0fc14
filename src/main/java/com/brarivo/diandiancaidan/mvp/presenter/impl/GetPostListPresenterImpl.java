/*
 * Fetches the post list for a view. getPostList shows progress and asks the model, which calls
 * back here as the registered listener. Each callback hides progress, then passes the result bean
 * or error text to the view. onDestroy hands teardown to the model only.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import com.brarivo.diandiancaidan.bean.GetPostListResultBean;
import com.brarivo.diandiancaidan.mvp.moudle.GetPostListModel;
import com.brarivo.diandiancaidan.mvp.moudle.impl.GetPostListModelImpl;
import com.brarivo.diandiancaidan.mvp.presenter.GetPostListPresenter;

public class GetPostListPresenterImpl implements GetPostListPresenter, GetPostListModel.GetPostListListener{
    private static final String TAG = "GetPostListPresenterImpl";

    private GetPostListModel mGetPostListModel;

    private GetPostListView mGetPostListView;

    public GetPostListPresenterImpl(GetPostListView getPostListView) {
        mGetPostListView = getPostListView;
        // This presenter becomes the model's listener, so all results flow back through the
        // callbacks in this class.
        mGetPostListModel = new GetPostListModelImpl(this);
    }


    @Override
    public void getPostList() {
        mGetPostListView.showGetPostListProgress();
        // The request takes no arguments; any filtering happens in the model.
        mGetPostListModel.getPostList();
    }

    @Override
    public void onGetPostListSuccess(GetPostListResultBean bean) {
        mGetPostListView.hideGetPostListProgress();
        mGetPostListView.onGetPostListSuccess(bean);
    }

    @Override
    public void onGetPostListFailure(String error) {
        mGetPostListView.hideGetPostListProgress();
        mGetPostListView.onGetPostListFailure(error);
    }

    @Override
    public void onDestroy() {
        mGetPostListModel.onDestroy();
    }

}
