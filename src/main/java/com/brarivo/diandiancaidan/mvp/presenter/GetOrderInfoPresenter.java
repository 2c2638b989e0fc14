/*
 * Contract for fetching one order's information by id, handing a GetOrderInfoResultBean or a
 * failure message to the view.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

import com.brarivo.diandiancaidan.bean.GetOrderInfoResultBean;

public interface GetOrderInfoPresenter {
    interface GetOrderInfoView{
        void showGetOrderInfoProgress();
        void hideGetOrderInfoProgress();
        void onGetOrderInfoSuccess(GetOrderInfoResultBean bean);
        void onGetOrderInfoFailure(String msg);
    }

    void getOrderInfo(int orderId);

    void onDestroy();
}
