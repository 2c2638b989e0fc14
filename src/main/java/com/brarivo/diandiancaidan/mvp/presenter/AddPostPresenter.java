/*
 * Contract for adding a post by name, category id and remark, with view callbacks for progress and
 * outcome.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

public interface AddPostPresenter {
    interface AddPostView{
        void showAddPostProgress();
        void hideAddPostProgress();
        void onAddPostSuccess(String msg);
        void onAddPostFailure(String msg);
    }
    void addPost(String name, int categoryId, String remark);

    void onDestroy();
}
