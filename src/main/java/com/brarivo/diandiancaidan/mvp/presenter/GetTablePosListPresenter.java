/*
 * Declares a table-position list fetch with no arguments, with a view contract that toggles
 * progress and receives a GetTablePosListResultBean or a failure message.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

import com.brarivo.diandiancaidan.bean.GetTablePosListResultBean;

public interface GetTablePosListPresenter {

    void getTablePosList();

    void onDestroy();

    interface GetTablePosListView {

        void showGetTablePosListProgress();

        void hideGetTablePosListProgress();

        void onGetTablePosListSuccess(GetTablePosListResultBean bean);

        void onGetTablePosListFailure(String message);

    }
}
