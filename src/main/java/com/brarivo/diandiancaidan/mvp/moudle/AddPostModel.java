/*
 * Declares adding a post with name, shop id and description, reporting a message string on success
 * or failure.
 */
package com.brarivo.diandiancaidan.mvp.moudle;

public interface AddPostModel {

    void addPost(String name, int shopId, String description);
    void onDestroy();

    interface AddPostListener{
        void onAddPostSuccess(String message);
        void onAddPostFailure(String message);
    }

}
