/*
 * Passes a table position edit, packed in one request bean, from the screen to the model, and
 * returns the model's result to the screen. The presenter shows progress and hands the bean over
 * as it is. On either listener callback it hides progress before it gives the view the message.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import com.brarivo.diandiancaidan.bean.EditTablePosRequestBean;
import com.brarivo.diandiancaidan.mvp.moudle.EditTablePosModel;
import com.brarivo.diandiancaidan.mvp.moudle.impl.EditTablePosModelImpl;
import com.brarivo.diandiancaidan.mvp.presenter.EditTablePosPresenter;

public class EditTablePosPresenterImpl implements EditTablePosPresenter,EditTablePosModel.EditTablePosListener {
    private final static String TAG="EditTablePosPresenterImpl";
    private EditTablePosView mEditTablePosView;
    private EditTablePosModel mEditTablePosModel;

    public EditTablePosPresenterImpl(EditTablePosView editTablePosView) {
        mEditTablePosView=editTablePosView;
        // Passing this makes the presenter the model's listener; the view is already assigned at
        // this point, so the view is set before any callback can reach the presenter.
        mEditTablePosModel=new EditTablePosModelImpl(this);
    }

    @Override
    public void editTablePos(EditTablePosRequestBean editTablePosRequestBean) {
        mEditTablePosView.showEditTablePosProgress();
        mEditTablePosModel.editTablePos(editTablePosRequestBean);
    }

    @Override
    public void onEditTablePosSuccess(String msg) {
        mEditTablePosView.hideEditTablePosProgress();
        mEditTablePosView.onEditTablePosSuccess(msg);
    }

    @Override
    public void onEditTablePosFailure(String msg) {
        mEditTablePosView.hideEditTablePosProgress();
        mEditTablePosView.onEditTablePosFailure(msg);
    }

    @Override
    public void onDestroy() {
        mEditTablePosModel.onDestroy();
    }
}
