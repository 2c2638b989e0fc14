/*
 * Declares login by name and password, with a view contract that toggles progress and receives a
 * UserBean on success or an error message on failure.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

import com.brarivo.diandiancaidan.bean.UserBean;

public interface LoginPresenter {


    void login(String name,String pwd);

    void onDestroy();

    interface LoginView {

        void showLoginProgress();


        void hideLoginProgress();

        void loginSuccess(UserBean userBean);


        void loginFail(String errorMessage);

    }
}
