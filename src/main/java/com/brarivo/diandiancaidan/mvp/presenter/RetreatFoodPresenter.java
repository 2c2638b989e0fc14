/*
 * Declares a retreat-food operation driven by one RetreatFoodRequestBean, with a view contract
 * whose success and failure callbacks both carry only a message string.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

import com.brarivo.diandiancaidan.bean.RetreatFoodRequestBean;

public interface RetreatFoodPresenter {

    void retreatFood(RetreatFoodRequestBean bean);

    void onDestroy();

    interface RetreatFoodView {

        void showRetreatFoodProgress();

        void hideRetreatFoodProgress();

        void onRetreatFoodSuccess(String message);

        void onRetreatFoodFailure(String message);

    }
}
