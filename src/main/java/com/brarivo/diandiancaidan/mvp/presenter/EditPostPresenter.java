/*
 * Contract for updating a post by id with a new name, category id and remark, reporting progress
 * and outcome to the view.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

public interface EditPostPresenter {
    interface EditPostView{
        void showEditPostProgress();
        void hideEditPostProgress();
        void onEditPostSuccess(String msg);
        void onEditPostFailure(String msg);
    }

    void editPost(int postId, String name, int categoryId, String remark);

    void onDestroy();
}
