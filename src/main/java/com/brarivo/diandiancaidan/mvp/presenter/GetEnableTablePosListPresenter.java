/*
 * Contract for listing table positions, filtered by an isOpen int, a takeDate string, a floor id
 * and a shop id for a staff member. The view gets a GetEnableTablePosListResultBean or a failure
 * message.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

import com.brarivo.diandiancaidan.bean.GetEnableTablePosListResultBean;

public interface GetEnableTablePosListPresenter {
    interface GetEnableTablePosListView{
        void showGetEnableTablePosListProgress();
        void hideGetEnableTablePosListProgress();
        void getEnableTablePosListSuccess(GetEnableTablePosListResultBean bean);
        void getEnableTablePosListFail(String msg);
    }

    void getTablePosList(int isOpen, int staffId, String takeDate, int floorId, int shopId);

    void onDestroy();
}
