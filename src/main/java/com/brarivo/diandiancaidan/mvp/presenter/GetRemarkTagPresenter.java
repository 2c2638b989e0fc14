/*
 * Declares a remark-tag fetch with no arguments, paired with a view contract that is told to show
 * or hide progress and receives a result bean or failure text.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

import com.brarivo.diandiancaidan.bean.GetRemarkTagResultBean;

public interface GetRemarkTagPresenter {

    void getRemarkTag();

    void onDestroy();

    interface GetRemarkTagView {

        void showGetRemarkTagProgress();

        void hideGetRemarkTagProgress();

        void onGetRemarkTagSuccess(GetRemarkTagResultBean bean);

        void onGetRemarkTagFailure(String message);

    }
}
