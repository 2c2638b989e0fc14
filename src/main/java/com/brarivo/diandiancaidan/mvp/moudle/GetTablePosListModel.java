/*
 * Declares fetching the table position list with no arguments; success delivers a
 * GetTablePosListResultBean, while failure delivers a message string.
 */
package com.brarivo.diandiancaidan.mvp.moudle;

import com.brarivo.diandiancaidan.bean.GetTablePosListResultBean;

public interface GetTablePosListModel {

    void getTablePosList();
    void onDestroy();

    interface GetTablePosListListener{
        void onGetTablePosListSuccess(GetTablePosListResultBean getTablePosListResultBean);
        void onGetTablePosListFailure(String message);
    }

}
