/*
 * Declares changing a password from the old and new values, with a listener for success or failure
 * messages.
 */
package com.brarivo.diandiancaidan.mvp.moudle;

public interface ChangePwdModel {

    void changePwd(String oldPassword, String newPassword);
    void onDestroy();

    interface ChangePwdListener{
        void onChangePwdSuccess(String message);
        void onChangePwdFailure(String message);
    }

}
