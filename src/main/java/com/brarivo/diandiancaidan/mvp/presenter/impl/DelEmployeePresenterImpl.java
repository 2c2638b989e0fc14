/*
 * Deletes an employee. delEmployee shows progress and passes the staff id to a model, which
 * answers through onDelEmployeeSuccess or onDelEmployeeFailure on this object. Each of these hides
 * progress first and then hands the result or error string to the view. onDestroy forwards
 * teardown to the model and leaves the view reference in place.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import com.brarivo.diandiancaidan.mvp.moudle.DelEmployeeModel;
import com.brarivo.diandiancaidan.mvp.moudle.impl.DelEmployeeModelImpl;
import com.brarivo.diandiancaidan.mvp.presenter.DelEmployeePresenter;

public class DelEmployeePresenterImpl implements
        DelEmployeePresenter, DelEmployeeModel.DelEmployeeListener {

    private static final String TAG = "DelEmployeePresenterImpl";

    private DelEmployeeView mDelEmployeeView;
    private DelEmployeeModel mDelEmployeeModel;

    public DelEmployeePresenterImpl(DelEmployeeView delEmployeeView) {
        this.mDelEmployeeView = delEmployeeView;
        // Passing this as the model's listener ties the model's outcome to the two callbacks
        // below.
        this.mDelEmployeeModel = new DelEmployeeModelImpl(this);
    }

    @Override
    public void delEmployee(int staffId) {
        mDelEmployeeView.showDelEmployeeProgress();
        mDelEmployeeModel.delEmployee(staffId);
    }

    @Override
    public void onDelEmployeeSuccess(String result) {
        mDelEmployeeView.hideDelEmployeeProgress();
        mDelEmployeeView.onDelEmployeeSuccess(result);
    }

    @Override
    public void onDelEmployeeFailure(String error) {
        mDelEmployeeView.hideDelEmployeeProgress();
        mDelEmployeeView.onDelEmployeeFailure(error);
    }

    @Override
    public void onDestroy() {
        mDelEmployeeModel.onDestroy();
    }
}
