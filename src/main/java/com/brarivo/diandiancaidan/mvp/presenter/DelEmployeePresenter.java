/*
 * Contract for deleting an employee by numeric id, with view callbacks for progress and a success
 * or failure message.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

public interface DelEmployeePresenter {
    interface DelEmployeeView{
        void showDelEmployeeProgress();
        void hideDelEmployeeProgress();
        void onDelEmployeeSuccess(String msg);
        void onDelEmployeeFailure(String msg);
    }

    void delEmployee(int employeeId);

    void onDestroy();
}
