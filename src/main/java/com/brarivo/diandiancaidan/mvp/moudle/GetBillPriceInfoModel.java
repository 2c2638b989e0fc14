/*
 * Declares fetching an order's price information for a chosen discount id; success delivers an
 * OrderAppBean, while failure delivers a message string.
 */
package com.brarivo.diandiancaidan.mvp.moudle;

import com.brarivo.diandiancaidan.bean.OrderAppBean;

public interface GetBillPriceInfoModel {

    void getBillPriceInfo(int orderId, int discountId);
    void onDestroy();

    interface GetBillPriceInfoListener{
        void onGetBillPriceInfoSuccess(OrderAppBean orderAppBean);
        void onGetBillPriceInfoFailure(String message);
    }

}
