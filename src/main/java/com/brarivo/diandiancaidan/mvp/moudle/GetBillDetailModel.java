/*
 * Declares fetching one bill's detail by order id; success delivers a GetBillDetailResultBean,
 * while failure delivers a message string.
 */
package com.brarivo.diandiancaidan.mvp.moudle;

import com.brarivo.diandiancaidan.bean.GetBillDetailResultBean;

public interface GetBillDetailModel {

    void getBillDetail(int orderId);
    void onDestroy();

    interface GetBillDetailListener {
        void onGetBillDetailSuccess(GetBillDetailResultBean getBillDetailResultBean);

        void onGetBillDetailFailure(String message);
    }

}
