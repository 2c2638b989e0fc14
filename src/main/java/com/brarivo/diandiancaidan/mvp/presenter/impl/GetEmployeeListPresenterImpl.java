/*
 * Loads the employee list for display. getEmployeeList takes no arguments, shows progress and asks
 * the model, which was built with this presenter as its listener. The answer arrives in
 * onGetEmployeeListSuccess with the result bean or in onGetEmployeeListFailure with a message.
 * Both hide progress before passing the result to the view.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import com.brarivo.diandiancaidan.bean.GetEmployeeListResultBean;
import com.brarivo.diandiancaidan.mvp.moudle.GetEmployeeListModel;
import com.brarivo.diandiancaidan.mvp.moudle.impl.GetEmployeeListModelImpl;
import com.brarivo.diandiancaidan.mvp.presenter.GetEmployeeListPresenter;

public class GetEmployeeListPresenterImpl implements GetEmployeeListPresenter,GetEmployeeListModel.GetEmployeeListListener {

    private final static String TAG="GetEmployeeListPresenterImpl";
    private GetEmployeeListView mGetEmployeeListView;
    private GetEmployeeListModel mGetEmployeeListModel;

    public GetEmployeeListPresenterImpl(GetEmployeeListView getEmployeeListView) {
        mGetEmployeeListView=getEmployeeListView;
        mGetEmployeeListModel=new GetEmployeeListModelImpl(this);
    }

    @Override
    public void getEmployeeList() {
        mGetEmployeeListView.showGetEmployeeListProgress();
        mGetEmployeeListModel.getEmployeeList();
    }

    @Override
    public void onGetEmployeeListSuccess(GetEmployeeListResultBean bean) {
        // Hiding comes first in both callbacks, so the view never shows the list or an error under
        // a running indicator.
        mGetEmployeeListView.hideGetEmployeeListProgress();
        mGetEmployeeListView.onGetEmployeeListSuccess(bean);
    }

    @Override
    public void onGetEmployeeListFailure(String msg) {
        mGetEmployeeListView.hideGetEmployeeListProgress();
        mGetEmployeeListView.onGetEmployeeListFailure(msg);
    }

    @Override
    public void onDestroy() {
        mGetEmployeeListModel.onDestroy();
    }
}
