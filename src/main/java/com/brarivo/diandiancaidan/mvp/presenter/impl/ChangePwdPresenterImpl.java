/*
 * Handles a password change. changePwd shows progress and passes the old and new password to a
 * model, which reports back through onChangePwdSuccess or onChangePwdFailure. Both hide progress
 * before forwarding the string to the view, and onDestroy forwards to the model.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import com.brarivo.diandiancaidan.mvp.moudle.ChangePwdModel;
import com.brarivo.diandiancaidan.mvp.moudle.impl.ChangePwdModelImpl;
import com.brarivo.diandiancaidan.mvp.presenter.ChangePwdPresenter;

/**
 * Presenter层 修改密码
 */
public class ChangePwdPresenterImpl implements
        ChangePwdPresenter, ChangePwdModel.ChangePwdListener {

    private static final String TAG = "ChangePwdPresenterImpl";

    private ChangePwdView mChangePwdView;
    private ChangePwdModel mChangePwdModel;

    public ChangePwdPresenterImpl(ChangePwdView changePwdView) {
        this.mChangePwdView = changePwdView;
        this.mChangePwdModel = new ChangePwdModelImpl(this);
    }

    @Override
    public void onChangePwdSuccess(String result) {
        mChangePwdView.hideChangePwdProgress();
        mChangePwdView.onChangePwdSuccess(result);
    }

    @Override
    public void onChangePwdFailure(String error) {
        mChangePwdView.hideChangePwdProgress();
        mChangePwdView.onChangePwdFailure(error);
    }

    @Override
    public void changePwd(String oldPwd, String newPwd) {
        mChangePwdView.showChangePwdProgress();
        // Any exception thrown while the model call runs is caught here. The view still has its
        // progress hidden and gets onChangePwdFailure with a fixed message instead of the
        // exception text, while failures the model reports later go through onChangePwdFailure
        // above.
        try {
            mChangePwdModel.changePwd(oldPwd, newPwd);
        } catch (Exception e) {
            e.printStackTrace();
            mChangePwdView.hideChangePwdProgress();
            mChangePwdView.onChangePwdFailure("修改密码失败");
        }
    }

    @Override
    public void onDestroy() {
        mChangePwdModel.onDestroy();
    }
}
