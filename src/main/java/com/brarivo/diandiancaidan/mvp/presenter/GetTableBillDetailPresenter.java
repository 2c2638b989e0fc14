/*
 * Declares a bill-detail lookup whose view callbacks are named for the table position's current
 * bill and deliver an OrderAppBean on success or a message on failure.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

import com.brarivo.diandiancaidan.bean.OrderAppBean;

public interface GetTableBillDetailPresenter {

    /**
     * shopId is a boxed Integer and may be passed as null, while orderId is a primitive int and
     * always has a value.
     */
    void getBillDetail(Integer shopId, int orderId);

    void onDestroy();

    interface GetBillDetailView {

        void showGetTablePosCurrentBillDetailProgress();

        void hideGetTablePosCurrentBillDetailProgress();

        void onGetTablePosCurrentBillDetailSuccess(OrderAppBean bean);

        void onGetTablePosCurrentBillDetailFailure(String message);

    }
}
