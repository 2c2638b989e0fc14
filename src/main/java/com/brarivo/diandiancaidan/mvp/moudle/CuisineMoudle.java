/*
 * Declares two queries, both taking shop, user, date and audit status. They share one listener,
 * which receives a CuisineStatisticsBean on success or a message string on failure.
 */
package com.brarivo.diandiancaidan.mvp.moudle;

import com.brarivo.diandiancaidan.bean.CuisineStatisticsBean;

public interface CuisineMoudle {
    void onGetCuisine(int shopId, int userId, String date, int auditStatus);
    void onGetCateCuisine(int shopId, int userId, String date, int auditStatus);
    void onDestroy();
    interface onGetCuisineListener{
        void onGetCuisineSuccess(CuisineStatisticsBean cuisineStatisticsBean);
        void onGetCuisineFail(String msg);
    }
}
