/*
 * Declares fetching meals by search key, category id and shop id; success delivers a
 * GetItemListResultBean, while failure delivers a message string.
 */
package com.brarivo.diandiancaidan.mvp.moudle;

import com.brarivo.diandiancaidan.bean.GetItemListResultBean;

public interface GetAllMealModel {

    void getAllMeal(String key, int categoryId, int shopId);
    void onDestroy();

    interface GetAllMealListener{
        void onGetAllMealSuccess(GetItemListResultBean getItemListResultBean);
        void onGetAllMealFailure(String message);
    }

}
