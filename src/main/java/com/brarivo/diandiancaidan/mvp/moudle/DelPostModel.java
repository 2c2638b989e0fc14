/*
 * Declares deleting a post by its id, with a listener for success or failure messages.
 */
package com.brarivo.diandiancaidan.mvp.moudle;

public interface DelPostModel {

    void delPost(int postId);
    void onDestroy();

    interface DelPostListener{
        void onDelPostSuccess(String message);
        void onDelPostFailure(String message);
    }

}
