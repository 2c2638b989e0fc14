/*
 * Declares resetting an employee's password by employee id, with a listener for success or failure
 * messages.
 */
package com.brarivo.diandiancaidan.mvp.moudle;

public interface ResetPwdModel {

    void resetPwd(int employeeId);
    void onDestroy();

    interface ResetPwdListener {
        void onResetPwdSuccess(String message);

        void onResetPwdFailure(String message);
    }

}
