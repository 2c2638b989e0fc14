/*
 * Relays an add-post request from its view to a model and carries the model's outcome back.
 * addPost shows progress and passes the name, device id and ip on. The success or failure callback
 * hides progress and hands the string to the view, and onDestroy forwards teardown to the model.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import com.brarivo.diandiancaidan.mvp.moudle.AddPostModel;
import com.brarivo.diandiancaidan.mvp.moudle.impl.AddPostModelImpl;
import com.brarivo.diandiancaidan.mvp.presenter.AddPostPresenter;

public class AddPostPresenterImpl implements AddPostPresenter, AddPostModel.AddPostListener {
    private static final String TAG = "AddPostPresenterImpl";

    private AddPostPresenter.AddPostView mAddPostView;
    private AddPostModel mAddPostModel;

    public AddPostPresenterImpl(AddPostView addPostView) {
        this.mAddPostView = addPostView;
        this.mAddPostModel = new AddPostModelImpl(this);
    }

    @Override
    public void addPost(String name, int deviceId, String ip) {
        // Progress is shown before the model is called, so a callback that arrives at once still
        // finds it showing and can hide it.
        mAddPostView.showAddPostProgress();
        mAddPostModel.addPost(name, deviceId, ip);
    }

    @Override
    public void onAddPostSuccess(String result) {
        mAddPostView.hideAddPostProgress();
        mAddPostView.onAddPostSuccess(result);
    }

    @Override
    public void onAddPostFailure(String error) {
        mAddPostView.hideAddPostProgress();
        mAddPostView.onAddPostFailure(error);
    }

    @Override
    public void onDestroy() {
        mAddPostModel.onDestroy();
    }
}
