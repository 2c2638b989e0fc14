/*
 * Declares fetching a shop's ware items by shop id. Its listener receives a
 * GetShopWareItemResultBean on success or a message string on failure.
 */
package com.brarivo.diandiancaidan.mvp.moudle;

import com.brarivo.diandiancaidan.bean.GetShopWareItemResultBean;

public interface GetShopWareItemModel {

    void getShopWareItem(int shopId);
    void onDestroy();

    interface GetShopWareItemListener{
        void onGetShopWareItemSuccess(GetShopWareItemResultBean getShopWareItemResultBean);
        void onGetShopWareItemFailure(String message);
    }

}
