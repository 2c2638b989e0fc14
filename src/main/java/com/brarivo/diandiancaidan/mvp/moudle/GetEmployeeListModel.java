/*
 * Declares fetching the employee list with no arguments; success delivers a
 * GetEmployeeListResultBean, while failure delivers a message string.
 */
package com.brarivo.diandiancaidan.mvp.moudle;

import com.brarivo.diandiancaidan.bean.GetEmployeeListResultBean;

public interface GetEmployeeListModel {

    void getEmployeeList();
    void onDestroy();

    interface GetEmployeeListListener{
        void onGetEmployeeListSuccess(GetEmployeeListResultBean getEmployeeListResultBean);
        void onGetEmployeeListFailure(String message);
    }

}
