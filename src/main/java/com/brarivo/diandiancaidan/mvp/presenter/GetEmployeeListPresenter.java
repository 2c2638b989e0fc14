/*
 * Contract for loading the employee list with no arguments. The view shows progress and gets a
 * GetEmployeeListResultBean or a failure message.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

import com.brarivo.diandiancaidan.bean.GetEmployeeListResultBean;

public interface GetEmployeeListPresenter {
    interface GetEmployeeListView{
        void showGetEmployeeListProgress();
        void hideGetEmployeeListProgress();
        void onGetEmployeeListSuccess(GetEmployeeListResultBean bean);
        void onGetEmployeeListFailure(String msg);
    }

    void getEmployeeList();

    void onDestroy();
}
