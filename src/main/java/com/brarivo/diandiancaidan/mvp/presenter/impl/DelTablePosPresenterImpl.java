/*
 * Deletes a table position. delTablePos shows progress and passes the id as a string to a model,
 * which answers through onDelTablePosSuccess or onDelTablePosFailure. Each of these hides progress
 * before passing the result or error string to the view, and onDestroy forwards teardown to the
 * model.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import com.brarivo.diandiancaidan.mvp.moudle.DelTablePosModel;
import com.brarivo.diandiancaidan.mvp.moudle.impl.DelTablePosModelImpl;
import com.brarivo.diandiancaidan.mvp.presenter.DelTablePosPresenter;

public class DelTablePosPresenterImpl implements
        DelTablePosPresenter, DelTablePosModel.DelTablePosListener {

    private static final String TAG = "DelTablePosPresenterImpl";

    private DelTablePosView mDelTablePosView;
    private DelTablePosModel mDelTablePosModel;

    public DelTablePosPresenterImpl(DelTablePosView delTablePosView) {
        this.mDelTablePosView = delTablePosView;
        this.mDelTablePosModel = new DelTablePosModelImpl(this);
    }

    @Override
    public void delTablePos(String tablePosId) {
        mDelTablePosView.showDelTablePosProgress();
        // The id goes to the model as the same string, with no parsing here.
        mDelTablePosModel.delTablePos(tablePosId);
    }

    @Override
    public void onDelTablePosSuccess(String result) {
        mDelTablePosView.hideDelTablePosProgress();
        mDelTablePosView.onDelTablePosSuccess(result);
    }

    @Override
    public void onDelTablePosFailure(String error) {
        mDelTablePosView.hideDelTablePosProgress();
        mDelTablePosView.onDelTablePosFailure(error);
    }

    @Override
    public void onDestroy() {
        mDelTablePosModel.onDestroy();
    }
}
