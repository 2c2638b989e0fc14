/*
 * Declares fetching shop information with no arguments; success delivers a GetShopInfoResultBean,
 * while failure delivers a message string.
 */
package com.brarivo.diandiancaidan.mvp.moudle;

import com.brarivo.diandiancaidan.bean.GetShopInfoResultBean;

public interface GetShopInfoModel {

    void getShopInfo();
    void onDestroy();

    interface GetShopInfoListener{
        void onGetShopInfoSuccess(GetShopInfoResultBean getShopInfoResultBean);
        void onGetShopInfoFailure(String message);
    }

}
