/*
 * Declares fetching the post list with no arguments; success delivers a GetPostListResultBean,
 * while failure delivers a message string.
 */
package com.brarivo.diandiancaidan.mvp.moudle;

import com.brarivo.diandiancaidan.bean.GetPostListResultBean;

public interface GetPostListModel {

    void getPostList();
    void onDestroy();

    interface GetPostListListener{
        void onGetPostListSuccess(GetPostListResultBean getPostListResultBean);
        void onGetPostListFailure(String message);
    }

}
