/*
 * Declares editing a table position from a whole EditTablePosRequestBean, with a listener that
 * receives a message string on success or failure.
 */
package com.brarivo.diandiancaidan.mvp.moudle;

import com.brarivo.diandiancaidan.bean.EditTablePosRequestBean;

public interface EditTablePosModel {

    void editTablePos(EditTablePosRequestBean requestBean);
    void onDestroy();

    interface EditTablePosListener{
        void onEditTablePosSuccess(String message);
        void onEditTablePosFailure(String message);
    }

}
