/*
 * Declares a no-argument today-account fetch with a view contract that toggles progress and
 * receives a TodayAccountBean or an error message.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

import com.brarivo.diandiancaidan.bean.TodayAccountBean;

public interface TodayAccountPrensenter {


    void onGetTodayAccount();
    void onDestroy();

    interface onGetTodatAccountView {

        void showTodayProgress();


        void hideTodayProgress();

        void onGetTodaySuccess(TodayAccountBean bean);


        void onGetTodayFail(String errorMessage);

    }
}
