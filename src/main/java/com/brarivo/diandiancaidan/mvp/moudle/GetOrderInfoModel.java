/*
 * Declares fetching an order's information by order id; success delivers a GetOrderInfoResultBean,
 * while failure delivers a message string.
 */
package com.brarivo.diandiancaidan.mvp.moudle;

import com.brarivo.diandiancaidan.bean.GetOrderInfoResultBean;

public interface GetOrderInfoModel {

    void getOrderInfo(int orderId);
    void onDestroy();

    interface GetOrderInfoListener{
        void onGetOrderInfoSuccess(GetOrderInfoResultBean getOrderInfoResultBean);
        void onGetOrderInfoFailure(String message);
    }

}
