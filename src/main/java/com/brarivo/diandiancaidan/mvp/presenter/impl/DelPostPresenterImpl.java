/*
 * Deletes a post. delPost shows progress and passes the post id to a model, which reports back
 * through onDelPostSuccess or onDelPostFailure. Each of these hides progress and forwards the
 * string to the view, and onDestroy forwards teardown to the model.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import com.brarivo.diandiancaidan.mvp.moudle.DelPostModel;
import com.brarivo.diandiancaidan.mvp.moudle.impl.DelPostModelImpl;
import com.brarivo.diandiancaidan.mvp.presenter.DelPostPresenter;

public class DelPostPresenterImpl implements DelPostPresenter, DelPostModel.DelPostListener {
    private static final String TAG = "DelPostPresenterImpl";

    private DelPostPresenter.DelPostView mDelPostView;
    private DelPostModel mDelPostModel;

    public DelPostPresenterImpl(DelPostView delPostView) {
        this.mDelPostView = delPostView;
        this.mDelPostModel = new DelPostModelImpl(this);
    }

    @Override
    public void delPost(int postId) {
        mDelPostView.showDelPostProgress();
        mDelPostModel.delPost(postId);
    }

    @Override
    public void onDelPostSuccess(String result) {
        // Progress is hidden before the view gets the result, the same order the failure path
        // keeps.
        mDelPostView.hideDelPostProgress();
        mDelPostView.onDelPostSuccess(result);
    }

    @Override
    public void onDelPostFailure(String error) {
        mDelPostView.hideDelPostProgress();
        mDelPostView.onDelPostFailure(error);
    }

    @Override
    public void onDestroy() {
        mDelPostModel.onDestroy();
    }
}
