/*
 * Asks SubmitOrderPrintMoudleImpl to print an ordered item for a table and passes the module's
 * success or failure message straight to the view. No progress is shown or hidden on either path,
 * and onDestroy is only delegated.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import com.brarivo.diandiancaidan.mvp.moudle.SubmitOrderPrintMoudle;
import com.brarivo.diandiancaidan.mvp.moudle.impl.SubmitOrderPrintMoudleImpl;
import com.brarivo.diandiancaidan.mvp.presenter.SubmitOrderPrintPresenter;

public class SubmitOrderPrintPresenterImpl implements SubmitOrderPrintPresenter, SubmitOrderPrintMoudle.onSubmiyOrderPrintListener {

    private SubmitOrderPrintPresenter.SubmiyOrderPrintView submiyOrderPrintView;
    private SubmitOrderPrintMoudle submitOrderPrintMoudle;

    public SubmitOrderPrintPresenterImpl(SubmitOrderPrintPresenter.SubmiyOrderPrintView submiyOrderPrintView) {
        this.submiyOrderPrintView = submiyOrderPrintView;
        // Handing this to the module makes the presenter its onSubmiyOrderPrintListener, which is
        // how printSuccess and printFail are reached.
        submitOrderPrintMoudle = new SubmitOrderPrintMoudleImpl(this);
    }

    @Override
    public void print(int orderGoodId, int tableId) {
        submitOrderPrintMoudle.print(orderGoodId, tableId);
    }

    @Override
    public void printSuccess(String msg) {
        submiyOrderPrintView.printSuccess(msg);
    }

    @Override
    public void printFail(String msg) {
        submiyOrderPrintView.printFail(msg);
    }

    @Override
    public void onDestroy() {
        submitOrderPrintMoudle.onDestroy();
    }
}
