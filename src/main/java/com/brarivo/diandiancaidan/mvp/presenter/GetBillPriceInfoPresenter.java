/*
 * Contract for fetching price information for an order in a shop, delivering an OrderAppBean on
 * success or a message on failure.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

import com.brarivo.diandiancaidan.bean.OrderAppBean;

public interface GetBillPriceInfoPresenter {
    interface GetBillPriceInfoView{
        void showGetBillPriceInfoProgress();
        void hideGetBillPriceInfoProgress();
        void onGetBillPriceInfoSuccess(OrderAppBean bean);
        void onGetBillPriceInfoFailure(String msg);
    }
    void getBillPriceInfo( int orderId,int shopId);

    void onDestroy();
}
