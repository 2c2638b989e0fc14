/*
 * Contract for editing a table position from an EditTablePosRequestBean. Its view callbacks match
 * those of AddTablePosPresenter's view, but the two are separate types.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

import com.brarivo.diandiancaidan.bean.EditTablePosRequestBean;

public interface EditTablePosPresenter {
    interface EditTablePosView{
        void showEditTablePosProgress();
        void hideEditTablePosProgress();
        void onEditTablePosSuccess(String msg);
        void onEditTablePosFailure(String msg);
    }

    void editTablePos(EditTablePosRequestBean bean);

    void onDestroy();
}
