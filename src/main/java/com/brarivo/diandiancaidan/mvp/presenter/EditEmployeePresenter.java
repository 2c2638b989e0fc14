/*
 * Contract for saving an employee from a SavEmpRequestBean, either as a new one through
 * AddEmployee or as a change through editEmployee. Both report through the same view callbacks.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

import com.brarivo.diandiancaidan.bean.SavEmpRequestBean;

public interface EditEmployeePresenter {
    interface EditEmployeeView{
        void showEditEmployeeProgress();
        void hideEditEmployeeProgress();
        void onEditEmployeeSuccess(String msg);
        void onEditEmployeeFailure(String msg);
    }

    void AddEmployee(SavEmpRequestBean bean);
    void editEmployee(SavEmpRequestBean bean);

    void onDestroy();
}
