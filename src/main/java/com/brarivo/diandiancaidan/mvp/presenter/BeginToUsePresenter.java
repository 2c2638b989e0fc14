/*
 * Contract for the begin-to-use call, taking staff id before shop id and reporting progress and a
 * result or failure string.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

public interface BeginToUsePresenter {
    interface BeginToUseView{
        void showBeginToUseProgress();
        void hideBeginToUseProgress();
        void beginToUseSuccess(String result);
        void beginToUseFail(String msg);
    }
    void  beginToUse(int staffId,int shopId);
    void onDestroy();
}
