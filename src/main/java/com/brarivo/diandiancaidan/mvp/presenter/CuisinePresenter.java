/*
 * Contract for cuisine statistics by staff, shop, day string and page number, in two calls with
 * identical arguments. Both feed the same view, which gets a CuisineStatisticsBean or a failure
 * message.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

import com.brarivo.diandiancaidan.bean.CuisineStatisticsBean;

public interface CuisinePresenter {
    interface onGetCuisineView{
        void showGetCuisineProgress();
        void hideGetCuisineProgress();
        void onGetCuisineFail(String msg);
        void onGetCuisineSuccess(CuisineStatisticsBean bean);
    }
    void onGetCuisine(int staffId,int shopId,String day,int  pageNumber);
    void onGetCateCuisine(int staffId,int shopId,String day,int  pageNumber);

    void onDestroy();
}
