/*
 * Sends a table-position request bean to a model and reports the result to its view. editTablePos
 * shows progress and passes the bean on, and the model answers through onEditTablePosSuccess or
 * onEditTablePosFailure. Each of these hides progress before forwarding the string. The add view
 * and model expose edit-named methods, which this class calls, and onDestroy forwards to the
 * model.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import com.brarivo.diandiancaidan.bean.EditTablePosRequestBean;
import com.brarivo.diandiancaidan.mvp.moudle.AddTablePosModel;
import com.brarivo.diandiancaidan.mvp.moudle.impl.AddTablePosModelImpl;
import com.brarivo.diandiancaidan.mvp.presenter.AddTablePosPresenter;

public class AddTablePosPresenterImpl implements
        AddTablePosPresenter, AddTablePosModel.AddTablePosListener {
    private static final String TAG = "EditTablePosPresenterImpl";

    private AddTablePosPresenter.AddTablePosView mEditTablePosView;
    private AddTablePosModel mEditTablePosModel;

    public AddTablePosPresenterImpl(AddTablePosView addTablePosView) {
        this.mEditTablePosView = addTablePosView;
        this.mEditTablePosModel = new AddTablePosModelImpl(this);
    }

    @Override
    public void editTablePos(EditTablePosRequestBean bean) {
        mEditTablePosView.showEditTablePosProgress();
        // The bean is passed as is, and the presenter reads none of its fields.
        mEditTablePosModel.editTablePos(bean);
    }

    @Override
    public void onEditTablePosSuccess(String result) {
        mEditTablePosView.hideEditTablePosProgress();
        mEditTablePosView.onEditTablePosSuccess(result);
    }

    @Override
    public void onEditTablePosFailure(String error) {
        mEditTablePosView.hideEditTablePosProgress();
        mEditTablePosView.onEditTablePosFailure(error);
    }

    @Override
    public void onDestroy() {
        mEditTablePosModel.onDestroy();
    }
}
