/*
 * Declares a shop-info fetch with no arguments, paired with a view contract that toggles progress
 * and receives a GetShopInfoResultBean or a failure message.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

import com.brarivo.diandiancaidan.bean.GetShopInfoResultBean;

public interface GetShopInfoPresenter {

    void getShopInfo();

    void onDestroy();

    interface GetShopInfoView {

        void showGetShopInfoProgress();

        void hideGetShopInfoProgress();

        void onGetShopInfoSuccess(GetShopInfoResultBean bean);

        void onGetShopInfoFailure(String message);

    }
}
