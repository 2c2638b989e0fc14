/*
 * Declares deleting a table position by an id passed as a String, reporting success or failure
 * messages.
 */
package com.brarivo.diandiancaidan.mvp.moudle;

public interface DelTablePosModel {

    void delTablePos(String tablePosId);
    void onDestroy();

    interface DelTablePosListener{
        void onDelTablePosSuccess(String message);
        void onDelTablePosFailure(String message);
    }

}
