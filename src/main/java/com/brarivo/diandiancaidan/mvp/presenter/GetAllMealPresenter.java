/*
 * Contract for loading all meals with no arguments, delivering a GetItemListResultBean or a
 * failure message to the view, with progress callbacks.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

import com.brarivo.diandiancaidan.bean.GetItemListResultBean;

public interface GetAllMealPresenter {
    interface GetAllMealView{
        void showGetAllMealProgress();
        void hideGetAllMealProgress();
        void onGetAllMealSuccess(GetItemListResultBean bean);
        void onGetAllMealFailure(String msg);
    }

    void getAllMeal();

    void onDestroy();
}
