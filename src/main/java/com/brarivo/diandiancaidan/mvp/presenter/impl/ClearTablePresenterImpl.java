/*
 * Clears a table. clearTable shows progress and passes the table id, amount, remark, operator
 * staff id and shop id to a model. The model answers through onClearTableSuccess or
 * onClearTableFailure, and each hides progress and forwards the string to the view. onDestroy
 * forwards teardown to the model.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import com.brarivo.diandiancaidan.mvp.moudle.ClearTableModel;
import com.brarivo.diandiancaidan.mvp.moudle.impl.ClearTableModelImpl;
import com.brarivo.diandiancaidan.mvp.presenter.ClearTablePresenter;

public class ClearTablePresenterImpl implements ClearTablePresenter, ClearTableModel.ClearTableListener {
    private static final String TAG = "ClearTablePresenterImpl";

    private ClearTableView mClearTableView;
    private ClearTableModel mClearTableModel;

    public ClearTablePresenterImpl(ClearTableView clearTableView) {
        this.mClearTableView = clearTableView;
        this.mClearTableModel = new ClearTableModelImpl(this);
    }

    @Override
    public void clearTable(int tableId, Double amount, String remark, int opreatorStaffId, int shopId) {
        mClearTableView.showClearTableProgress();
        // The amount is a boxed Double and goes to the model as given, with no change or check
        // here.
        mClearTableModel.clearTable(tableId, amount, remark, opreatorStaffId, shopId);
    }

    @Override
    public void onClearTableSuccess(String result) {
        mClearTableView.hideClearTableProgress();
        mClearTableView.onClearTableSuccess(result);
    }

    @Override
    public void onClearTableFailure(String error) {
        mClearTableView.hideClearTableProgress();
        mClearTableView.onClearTableFailure(error);
    }

    @Override
    public void onDestroy() {
        mClearTableModel.onDestroy();
    }
}
