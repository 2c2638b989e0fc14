/*
 * Declares a paged account query for a shop by type and date type, with page size and index. The
 * id and trailId parameters are boxed Integer, so callers may pass null for them; success delivers
 * a GetShopAccountByShopResultBean.
 */
package com.brarivo.diandiancaidan.mvp.moudle;

import com.brarivo.diandiancaidan.bean.GetShopAccountByShopResultBean;

public interface GetShopAccountByShopModel {

    void getShopAccountByShop(int shopId, int type, Integer id, Integer trailId,
                              int dateType, int pageSize, int pageIndex);

    void onDestroy();

    interface GetShopAccountByShopListener {
        void onGetShopAccountByShopSuccess(GetShopAccountByShopResultBean getShopAccountByShopResultBean);

        void onGetShopAccountByShopFailure(String message);
    }

}
