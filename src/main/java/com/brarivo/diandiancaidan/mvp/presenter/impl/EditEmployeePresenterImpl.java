/*
 * Connects an employee edit screen to its model. The constructor builds the model with this
 * presenter as its listener. Both the save request and the add request show progress and then call
 * the model. Both report back through the same success and failure callbacks, and each callback
 * hides progress before it gives the view the message.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import com.brarivo.diandiancaidan.bean.SavEmpRequestBean;
import com.brarivo.diandiancaidan.mvp.moudle.EditEmployeeModel;
import com.brarivo.diandiancaidan.mvp.moudle.impl.EditEmployeeModelImpl;
import com.brarivo.diandiancaidan.mvp.presenter.EditEmployeePresenter;

public class EditEmployeePresenterImpl implements EditEmployeePresenter,EditEmployeeModel.EditEmployeeListener {
    private final static String TAG="EditEmployeePresenterImpl";
    private EditEmployeeView mEditEmployeeView;
    private EditEmployeeModel mEditEmployeeModel;

    /**
     * Because the view field is set before the model is built, a callback from the model during or
     * after construction already has a view to reach.
     */
    public EditEmployeePresenterImpl(EditEmployeeView editEmployeeView) {
        mEditEmployeeView=editEmployeeView;
        mEditEmployeeModel=new EditEmployeeModelImpl(this);
    }

    @Override
    public void editEmployee(final SavEmpRequestBean savEmpRequestBean) {
        mEditEmployeeView.showEditEmployeeProgress();
        mEditEmployeeModel.editEmployee(savEmpRequestBean);
    }

    @Override
    public void AddEmployee(SavEmpRequestBean savEmpRequestBean) {
        mEditEmployeeView.showEditEmployeeProgress();
        mEditEmployeeModel.AddEmployee(savEmpRequestBean);
    }

    @Override
    public void onEditEmployeeSuccess(String msg) {
        mEditEmployeeView.hideEditEmployeeProgress();
        mEditEmployeeView.onEditEmployeeSuccess(msg);
    }

    @Override
    public void onEditEmployeeFailure(String msg) {
        mEditEmployeeView.hideEditEmployeeProgress();
        mEditEmployeeView.onEditEmployeeFailure(msg);
    }

    @Override
    public void onDestroy() {
        mEditEmployeeModel.onDestroy();
    }
}
