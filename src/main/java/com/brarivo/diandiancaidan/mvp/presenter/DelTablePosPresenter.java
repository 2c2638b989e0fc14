/*
 * Contract for deleting a table position by a string id, with view callbacks for progress and a
 * result message.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

public interface DelTablePosPresenter {
    interface DelTablePosView{
        void showDelTablePosProgress();
        void hideDelTablePosProgress();
        void onDelTablePosSuccess(String msg);
        void onDelTablePosFailure(String msg);
    }

    void delTablePos(String tablePosId);

    void onDestroy();
}
