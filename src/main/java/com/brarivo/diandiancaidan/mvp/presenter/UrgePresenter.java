/*
 * Declares onUrge for an order id, print type and printer id, with a view that toggles progress
 * and receives success or error text.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

public interface UrgePresenter {


    void onUrge(int orderId, int printType, int printerId);
    void onDestroy();

    interface onUrgeView {

        void showUrgeProgress();


        void hideUrgeProgress();

        void onUrgeSuccess(String message);


        void onUrgeFail(String errorMessage);

    }
}
