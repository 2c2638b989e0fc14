/*
 * Contract for sending a table position from an EditTablePosRequestBean; its view reuses
 * EditTablePos-named progress and result callbacks.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

import com.brarivo.diandiancaidan.bean.EditTablePosRequestBean;

public interface AddTablePosPresenter {
    interface AddTablePosView{
        void showEditTablePosProgress();
        void hideEditTablePosProgress();
        void onEditTablePosSuccess(String msg);
        void onEditTablePosFailure(String msg);
    }

    void editTablePos(EditTablePosRequestBean bean);

    void onDestroy();
}
