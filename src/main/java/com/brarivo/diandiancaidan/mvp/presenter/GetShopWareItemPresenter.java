/*
 * Declares a ware-item lookup for one shop id, paired with a view contract that handles progress
 * display and receives a GetShopWareItemResultBean or a failure message.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

import com.brarivo.diandiancaidan.bean.GetShopWareItemResultBean;

public interface GetShopWareItemPresenter {

    void getShopWareItem(int shopId);

    void onDestroy();

    interface GetShopWareItemView {

        void showGetShopWareItemProgress();

        void hideGetShopWareItemProgress();

        void onGetShopWareItemSuccess(GetShopWareItemResultBean bean);

        void onGetShopWareItemFailure(String message);

    }
}
