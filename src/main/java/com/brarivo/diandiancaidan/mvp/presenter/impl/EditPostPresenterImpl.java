/*
 * Relays a post edit from its screen to the model, and the model's reply back to the screen. A
 * request shows progress before the id, name, sort value and description go to the model. The
 * model, built with this presenter as listener, answers through either callback, and both hide
 * progress before passing the message on.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import com.brarivo.diandiancaidan.mvp.moudle.EditPostModel;
import com.brarivo.diandiancaidan.mvp.moudle.impl.EditPostModelImpl;
import com.brarivo.diandiancaidan.mvp.presenter.EditPostPresenter;

public class EditPostPresenterImpl implements EditPostPresenter,EditPostModel.EditPostListener {
    private final static String TAG="EditPostPresenterImpl";
    private EditPostView mEditPostView;
    private EditPostModel mEditPostModel;

    public EditPostPresenterImpl(EditPostView editPostView) {
        mEditPostView=editPostView;
        mEditPostModel=new EditPostModelImpl(this);
    }

    @Override
    public void editPost(int id, String name, int sort, String description) {
        mEditPostView.showEditPostProgress();
        mEditPostModel.editPost(id,name,sort,description);
    }

    @Override
    public void onEditPostSuccess(String msg) {
        mEditPostView.hideEditPostProgress();
        mEditPostView.onEditPostSuccess(msg);
    }

    @Override
    public void onEditPostFailure(String msg) {
        mEditPostView.hideEditPostProgress();
        mEditPostView.onEditPostFailure(msg);
    }

    @Override
    public void onDestroy() {
        // Delegates teardown to the model; this presenter holds no request of its own.
        mEditPostModel.onDestroy();
    }
}
