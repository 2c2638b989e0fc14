/*
 * Contract for changing the password from old to new, telling the view of progress and a success
 * or failure message.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

public interface ChangePwdPresenter {
    interface ChangePwdView{
        void showChangePwdProgress();
        void hideChangePwdProgress();
        void onChangePwdSuccess(String msg);
        void onChangePwdFailure(String msg);
    }

    void changePwd(String oldPwd, String newPwd);

    void onDestroy();
}
