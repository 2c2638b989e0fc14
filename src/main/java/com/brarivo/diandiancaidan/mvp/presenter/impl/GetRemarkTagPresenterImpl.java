/*
 * Loads the remark tags offered when taking an order note and shows them in a view. getRemarkTag
 * shows progress and calls the model. The model returns results to this presenter as its listener.
 * Both callbacks hide progress before passing the bean or error text on. onDestroy tears down the
 * model.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import com.brarivo.diandiancaidan.bean.GetRemarkTagResultBean;
import com.brarivo.diandiancaidan.mvp.moudle.GetRemarkTagModel;
import com.brarivo.diandiancaidan.mvp.moudle.impl.GetRemarkTagModelImpl;
import com.brarivo.diandiancaidan.mvp.presenter.GetRemarkTagPresenter;

public class GetRemarkTagPresenterImpl implements GetRemarkTagPresenter,GetRemarkTagModel.GetRemarkTagListener{
    private static final String TAG = "GetRemarkTagPresenterImpl";

    private GetRemarkTagModel mGetRemarkTagModel;

    private GetRemarkTagPresenter.GetRemarkTagView mGetRemarkTagView;

    public GetRemarkTagPresenterImpl(GetRemarkTagView getRemarkTagView) {
        mGetRemarkTagView = getRemarkTagView;
        // Passing this wires the model's success and failure callbacks to this presenter.
        mGetRemarkTagModel = new GetRemarkTagModelImpl(this);
    }

    @Override
    public void getRemarkTag() {
        mGetRemarkTagView.showGetRemarkTagProgress();
        // Progress is shown before the model call, so a failure reported during the call still
        // finds progress to hide.
        mGetRemarkTagModel.getRemarkTag();
    }

    @Override
    public void onGetRemarkTagSuccess(GetRemarkTagResultBean bean) {
        mGetRemarkTagView.hideGetRemarkTagProgress();
        mGetRemarkTagView.onGetRemarkTagSuccess(bean);
    }

    @Override
    public void onGetRemarkTagFailure(String error) {
        mGetRemarkTagView.hideGetRemarkTagProgress();
        mGetRemarkTagView.onGetRemarkTagFailure(error);
    }

    @Override
    public void onDestroy() {
        mGetRemarkTagModel.onDestroy();
    }
}
