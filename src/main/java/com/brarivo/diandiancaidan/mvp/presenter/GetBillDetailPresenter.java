/*
 * Contract for fetching one bill's detail by order id. The view's result callbacks start with a
 * capital letter: GetBillDetailSuccess and GetBillDetailFail.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

import com.brarivo.diandiancaidan.bean.GetBillDetailResultBean;

public interface GetBillDetailPresenter {
    interface GetBillDetailView{
        void showGetBillDetailProgress();
        void hideGetBillDetailProgress();
        void GetBillDetailSuccess(GetBillDetailResultBean bean);
        void GetBillDetailFail(String msg);
    }
    void getBillDetail(int orderId);

    void onDestroy();
}
