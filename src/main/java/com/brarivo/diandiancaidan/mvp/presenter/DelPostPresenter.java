/*
 * Contract for deleting a post by id, reporting progress and a success or failure message to the
 * view.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

public interface DelPostPresenter {
    interface DelPostView{
        void showDelPostProgress();
        void hideDelPostProgress();
        void onDelPostSuccess(String msg);
        void onDelPostFailure(String msg);
    }

    void delPost( int postId);

    void onDestroy();
}
