/*
 * Contract for querying bills by staff, shop, status and a time string. Unlike the int parameters,
 * tableId and customerCount are boxed Integers, so they can be passed as null.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

import com.brarivo.diandiancaidan.bean.GetBillListResultBean;

public interface GetBillListPresenter {
    interface GetBillListView{
        void showGetBillListProgress();
        void hideGetBillListProgress();
        void onGetBillListSuccess(GetBillListResultBean bean);
        void onGetBillListFailure(String msg);
    }
    void getBillList(int staffId, Integer tableId, Integer customerCount, String syschometime, int status,int shopId);

    void onDestroy();
}
