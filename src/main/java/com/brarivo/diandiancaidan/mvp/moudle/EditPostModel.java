/*
 * Declares editing a post by id with name, shop id and description, reporting success or failure
 * messages.
 */
package com.brarivo.diandiancaidan.mvp.moudle;

public interface EditPostModel {

    void editPost(int postId, String name, int shopId, String description);
    void onDestroy();

    interface EditPostListener{
        void onEditPostSuccess(String message);
        void onEditPostFailure(String message);
    }

}
