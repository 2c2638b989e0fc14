/*
 * Declares a password reset for one user id and a view contract that shows or hides progress and
 * receives a success or failure message.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

public interface ResetPwdPresenter {

    void resetPwd(int userId);

    void onDestroy();

    interface ResetPwdView {

        void showResetPwdProgress();

        void hideResetPwdProgress();

        void onResetPwdSuccess(String message);

        void onResetPwdFailure(String message);

    }
}
