/*
 * Declares getStardand for an int code, with a view contract that toggles progress and receives a
 * StardandBean on success or an error message.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

import com.brarivo.diandiancaidan.bean.StardandBean;

public interface StardandAddPresenter {


    void getStardand(int code);

    void onDestroy();

    interface onStardandView {

        void showStardandProgress();


        void hideStardandProgress();

        void getStardandSuccess(StardandBean bean);


        void getStardandFail(String errorMessage);

    }
}
