/*
 * Pairs a post-list fetch that takes no arguments with a nested view contract that shows or hides
 * progress and receives a GetPostListResultBean or a failure message.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

import com.brarivo.diandiancaidan.bean.GetPostListResultBean;

public interface GetPostListPresenter {

    void getPostList();

    void onDestroy();

    interface GetPostListView {

        void showGetPostListProgress();

        void hideGetPostListProgress();

        void onGetPostListSuccess(GetPostListResultBean bean);

        void onGetPostListFailure(String message);

    }
}
