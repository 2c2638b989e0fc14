/*
 * Declares a paged bill list query by order state, floor, pay status and key. Because floorId and
 * payStatus are boxed Integer, callers may pass null for them; success delivers a
 * GetBillListResultBean.
 */
package com.brarivo.diandiancaidan.mvp.moudle;

import com.brarivo.diandiancaidan.bean.GetBillListResultBean;

public interface GetBillListModel {

    void getBillList(int orderState, Integer floorId,Integer payStatus, String key,int page,
                     int size);

    void onDestroy();

    interface GetBillListListener {
        void onGetBillListSuccess(GetBillListResultBean getBillListResultBean);

        void onGetBillListFailure(String message);
    }

}
