/*
 * Declares fetching items for a shop id and type; success delivers a FoodItemBean, while failure
 * delivers a message string.
 */
package com.brarivo.diandiancaidan.mvp.moudle;

import com.brarivo.diandiancaidan.bean.FoodItemBean;

public interface GetItemListModel {

    void getItemList(int shopId, int type);
    void onDestroy();

    interface GetItemListListener{
        void onGetItemListSuccess(FoodItemBean foodItemBean);
        void onGetItemListFailure(String message);
    }

}
