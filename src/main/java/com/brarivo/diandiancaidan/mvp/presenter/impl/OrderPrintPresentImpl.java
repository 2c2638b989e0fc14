/*
 * Connects an order-print screen to OrderPrintMoudleImpl. A print request shows progress and
 * passes its order id and type to the module. The module's success or failure callback hides that
 * progress and forwards the message to the view, and onDestroy is passed straight to the module.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import com.brarivo.diandiancaidan.mvp.moudle.OrderPrintMoudle;
import com.brarivo.diandiancaidan.mvp.moudle.impl.OrderPrintMoudleImpl;
import com.brarivo.diandiancaidan.mvp.presenter.OrderPrintPresent;

public class OrderPrintPresentImpl implements OrderPrintPresent, OrderPrintMoudle.onOrderPrintListener {
    private OrderPrintPresent.onOrderPrintView onOrderPrintView;
    private OrderPrintMoudle orderPrintMoudle;

    public OrderPrintPresentImpl(OrderPrintPresent.onOrderPrintView onOrderPrintView) {
        this.onOrderPrintView = onOrderPrintView;
        // The module receives this presenter as its onOrderPrintListener, which is how the two
        // callbacks below are reached.
        orderPrintMoudle = new OrderPrintMoudleImpl(this);
    }

    @Override
    public void onOrderPrint(int orderId, int type) {
        onOrderPrintView.showOrderPrintProgress();
        orderPrintMoudle.onOrderPrint(orderId, type);
    }

    @Override
    public void onDestroy() {
        orderPrintMoudle.onDestroy();
    }

    @Override
    public void onOrderPrintSuccess(String msg) {
        onOrderPrintView.hideOrderPrintProgress();
        onOrderPrintView.onOrderPrintSuccess(msg);
    }

    @Override
    public void onOrderPrintFail(String msg) {
        onOrderPrintView.hideOrderPrintProgress();
        onOrderPrintView.onOrderPrintFail(msg);
    }
}
