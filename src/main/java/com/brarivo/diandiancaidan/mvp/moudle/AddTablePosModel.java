/*
 * Takes a whole EditTablePosRequestBean as the request body and reports through
 * onEditTablePosSuccess or onEditTablePosFailure with a message string.
 */
package com.brarivo.diandiancaidan.mvp.moudle;

import com.brarivo.diandiancaidan.bean.EditTablePosRequestBean;

public interface AddTablePosModel {

    void editTablePos(EditTablePosRequestBean body);
    void onDestroy();

    interface AddTablePosListener{
        void onEditTablePosSuccess(String message);
        void onEditTablePosFailure(String message);
    }

}
