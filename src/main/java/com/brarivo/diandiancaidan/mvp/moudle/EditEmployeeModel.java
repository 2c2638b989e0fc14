/*
 * Declares adding and editing an employee. Both methods take the same SavEmpRequestBean type and
 * report through one shared listener, so success and failure arrive on the same callbacks either
 * way.
 */
package com.brarivo.diandiancaidan.mvp.moudle;

import com.brarivo.diandiancaidan.bean.SavEmpRequestBean;

public interface EditEmployeeModel {

    void AddEmployee(SavEmpRequestBean requestBean);
    void editEmployee(SavEmpRequestBean requestBean);
    void onDestroy();

    interface EditEmployeeListener{
        void onEditEmployeeSuccess(String message);
        void onEditEmployeeFailure(String message);
    }

}
