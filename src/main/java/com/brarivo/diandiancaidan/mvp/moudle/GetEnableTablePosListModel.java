/*
 * Declares a paged table-position query by shop, key, layer id and page size. Its listener
 * receives a GetEnableTablePosListResultBean on success or a message string on failure.
 */
package com.brarivo.diandiancaidan.mvp.moudle;

import com.brarivo.diandiancaidan.bean.GetEnableTablePosListResultBean;

public interface GetEnableTablePosListModel {

    void getTablePosList(int shopId, int page, String key, int layerId, int pageSize);

    void onDestroy();

    interface getTablePosLististener {
        void onGetTablePosListSuccess(GetEnableTablePosListResultBean getEnableTablePosListResultBean);

        void onGetTablePosListFailure(String message);
    }

}
