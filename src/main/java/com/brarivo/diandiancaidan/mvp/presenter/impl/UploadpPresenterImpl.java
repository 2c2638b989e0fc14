/*
 * Sends an image upload request from a view to its model and passes the model's success or failure
 * result back to that same view. The constructor makes this presenter the model's listener, so
 * results come in through onUploadpSuccess and onUploadpFailure. onDestroy hands teardown on to
 * the model.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import com.brarivo.diandiancaidan.bean.ResultStringBean;
import com.brarivo.diandiancaidan.mvp.moudle.UploadpModel;
import com.brarivo.diandiancaidan.mvp.moudle.impl.UploadpModelImpl;
import com.brarivo.diandiancaidan.mvp.presenter.UploadpPresenter;

/**
 * 上传图片
 */

public class UploadpPresenterImpl implements UploadpPresenter, UploadpModel.UploadpListener {
    private static final String TAG = "UploadpPresenterImpl";

    private UploadpModel mUploadpModel;

    private UploadpPresenter.UploadpView mUploadpView;

    public UploadpPresenterImpl(UploadpPresenter.UploadpView mUploadpView) {
        this.mUploadpView = mUploadpView;
        // The view is stored before the model is created, so any callback the model makes can
        // already reach it.
        mUploadpModel = new UploadpModelImpl(this);
    }

    @Override
    public void uploadp(String filePath, int outletType) {
        mUploadpModel.uploadp(filePath, outletType);
    }

    @Override
    public void onUploadpSuccess(ResultStringBean resultStringBean) {
        mUploadpView.onUploadpSuccess(resultStringBean);
    }

    @Override
    public void onUploadpFailure(String str) {
        mUploadpView.onUploadpFailure(str);
    }

    @Override
    public void onDestroy() {
        mUploadpModel.onDestroy();
    }
}
