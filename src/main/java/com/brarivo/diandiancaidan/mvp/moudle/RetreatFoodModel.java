/*
 * Declares returning food using a RetreatFoodRequestBean as the whole request. Its listener
 * reports a message string on success or failure.
 */
package com.brarivo.diandiancaidan.mvp.moudle;

import com.brarivo.diandiancaidan.bean.RetreatFoodRequestBean;

public interface RetreatFoodModel {

    void retreatFood(RetreatFoodRequestBean retreatFoodRequestBean);

    void onDestroy();

    interface RetreatFoodListener {
        void onRetreatFoodSuccess(String message);

        void onRetreatFoodFailure(String message);
    }
}
