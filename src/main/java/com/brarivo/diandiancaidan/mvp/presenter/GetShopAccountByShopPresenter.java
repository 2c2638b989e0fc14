/*
 * Declares a paged shop-account query and a nested view contract, GetShopAccountByAgentView, whose
 * callbacks toggle progress and deliver a GetShopAccountByShopResultBean or a failure message.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

import com.brarivo.diandiancaidan.bean.GetShopAccountByShopResultBean;

public interface GetShopAccountByShopPresenter {

    /**
     * startTime and endTime are boxed Integers, so callers may pass null for them, unlike the
     * primitive int arguments.
     */
    void getShopAccountByShop(int type, int pageindex, Integer startTime, Integer endTime, int pagesize, int agentId, int shopId);

    void onDestroy();

    interface GetShopAccountByAgentView {

        void showGetShopAccountByShopProgress();

        void hideGetShopAccountByShopProgress();

        void onGetShopAccountByShopSuccess(GetShopAccountByShopResultBean bean);

        void onGetShopAccountByShopFailure(String message);

    }
}
