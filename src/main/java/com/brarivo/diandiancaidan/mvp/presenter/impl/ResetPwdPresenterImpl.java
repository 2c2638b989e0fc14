/*
 * Requests a password reset for one staff member. The view's progress is shown and the staff id
 * goes to ResetPwdModelImpl. Whichever of its two listener callbacks fires hides the progress and
 * passes the message to the view.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import com.brarivo.diandiancaidan.mvp.moudle.ResetPwdModel;
import com.brarivo.diandiancaidan.mvp.moudle.impl.ResetPwdModelImpl;
import com.brarivo.diandiancaidan.mvp.presenter.ResetPwdPresenter;

public class ResetPwdPresenterImpl implements ResetPwdPresenter, ResetPwdModel.ResetPwdListener {

    private static final String TAG = "ResetPwdPresenterImpl";
    private ResetPwdView mResetPwdView;
    private ResetPwdModel mResetPwdModel;
    public ResetPwdPresenterImpl(ResetPwdView resetPwdView){
        this.mResetPwdView = resetPwdView;
        // Constructing the model with this makes the presenter its ResetPwdListener; the model is
        // created once and held for the presenter's lifetime.
        mResetPwdModel = new ResetPwdModelImpl(this);
    }
    @Override
    public void resetPwd(int staffId) {
        mResetPwdView.showResetPwdProgress();
        mResetPwdModel.resetPwd(staffId);
    }

    @Override
    public void onResetPwdSuccess(String msg) {
        mResetPwdView.hideResetPwdProgress();
        mResetPwdView.onResetPwdSuccess(msg);
    }

    @Override
    public void onResetPwdFailure(String msg) {
        mResetPwdView.hideResetPwdProgress();
        mResetPwdView.onResetPwdFailure(msg);
    }

    @Override
    public void onDestroy() {
        mResetPwdModel.onDestroy();
    }
}
