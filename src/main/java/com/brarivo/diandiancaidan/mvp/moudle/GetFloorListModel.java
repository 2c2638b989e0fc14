/*
 * Declares a paged floor list query by search key, page and size; success delivers a
 * GetFloorListResultBean, failure a message string.
 */
package com.brarivo.diandiancaidan.mvp.moudle;

import com.brarivo.diandiancaidan.bean.GetFloorListResultBean;

public interface GetFloorListModel {

    void getFloorList(String key, int page, int size);
    void onDestroy();

    interface GetFloorListListener{
        void onGetFloorListSuccess(GetFloorListResultBean getFloorListResultBean);
        void onGetFloorListFailure(String message);
    }

}
