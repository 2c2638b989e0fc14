/*
 * Declares logging in with a username and password; success delivers a UserBean, while failure
 * delivers a message string.
 */
package com.brarivo.diandiancaidan.mvp.moudle;

import com.brarivo.diandiancaidan.bean.UserBean;

public interface LoginModel {
    void login(String username, String password);

    void onDestroy();

    interface loginListener {
        void onLoginSuccess(UserBean bean);

        void onLoginFailure(String message);
    }
}
