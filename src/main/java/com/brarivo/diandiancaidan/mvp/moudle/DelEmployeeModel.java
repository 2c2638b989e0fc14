/*
 * Declares deleting an employee by id, reporting a message string on success or failure.
 */
package com.brarivo.diandiancaidan.mvp.moudle;

public interface DelEmployeeModel {

    void delEmployee(int employeeId);
    void onDestroy();

    interface DelEmployeeListener{
        void onDelEmployeeSuccess(String message);
        void onDelEmployeeFailure(String message);
    }

}
