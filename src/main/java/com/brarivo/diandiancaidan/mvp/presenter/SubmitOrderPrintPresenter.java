/*
 * Declares print by position and type, with a view contract that toggles progress and gets a
 * success or error message string.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

public interface SubmitOrderPrintPresenter {


   void print(int pos,int type);
   void onDestroy();

    interface SubmiyOrderPrintView {

        void showPrintProgress();


        void hidePrintProgress();

        void printSuccess(String message);


        void printFail(String errorMessage);

    }
}
