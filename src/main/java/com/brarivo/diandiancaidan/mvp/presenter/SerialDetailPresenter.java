/*
 * Declares a serial-detail lookup by order id and sku string, with a view contract that toggles
 * progress and receives a SerialDetailBean or an error message.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

import com.brarivo.diandiancaidan.bean.SerialDetailBean;

public interface SerialDetailPresenter {

    void onGetSerialDetail(int orderId, String sku);

    void onDestroy();

    interface onGetSerialView {

        void showGeterialProgress();


        void hideGeterialProgress();

        void onGetSerialDetailSuccess(SerialDetailBean bean);


        void onGetSerialDeatilFail(String errorMessage);

    }
}
