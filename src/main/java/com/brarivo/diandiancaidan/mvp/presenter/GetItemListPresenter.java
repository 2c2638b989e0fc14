/*
 * Contract for loading items for two ids, getItemCategoryId and cateId. On success the view
 * receives a FoodItemBean, otherwise a failure message.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

import com.brarivo.diandiancaidan.bean.FoodItemBean;

public interface GetItemListPresenter {
    interface GetItemListView{
        void showGetItemListProgress();
        void hideGetItemListProgress();
        void onGetItemListSuccess(FoodItemBean bean);
        void onGetItemListFailure(String msg);
    }
    void getItemList(int getItemCategoryId,  int cateId);

    void onDestroy();
}
