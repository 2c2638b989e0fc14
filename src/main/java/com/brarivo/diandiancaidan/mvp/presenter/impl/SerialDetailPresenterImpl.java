/*
 * Fetches detail for a serial by passing the id and serial string to SerialDetailMoudleImpl. The
 * returned SerialDetailBean or failure message is forwarded to the view. The request path shows no
 * progress itself, while both callbacks call hideGeterialProgress before informing the view.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import com.brarivo.diandiancaidan.bean.SerialDetailBean;
import com.brarivo.diandiancaidan.mvp.moudle.SerialDetailMoudle;
import com.brarivo.diandiancaidan.mvp.moudle.impl.SerialDetailMoudleImpl;
import com.brarivo.diandiancaidan.mvp.presenter.SerialDetailPresenter;

public class SerialDetailPresenterImpl implements SerialDetailPresenter, SerialDetailMoudle.onGetSerialListener {
    private SerialDetailPresenter.onGetSerialView onGetSerialView;
    private SerialDetailMoudle serialDetailMoudle;

    public SerialDetailPresenterImpl(SerialDetailPresenter.onGetSerialView onGetSerialView) {
        this.onGetSerialView = onGetSerialView;
        serialDetailMoudle = new SerialDetailMoudleImpl(this);
    }

    @Override
    public void onGetSerialDetail(int serialId, String serial) {
        // Both arguments go to the module unchanged, and nothing is shown on the view at this
        // point.
        serialDetailMoudle.onGetSerialDetail(serialId, serial);
    }

    @Override
    public void onDestroy() {
        serialDetailMoudle.onDestroy();
    }

    @Override
    public void onGetSerialDetailSuccess(SerialDetailBean serialDetailBean) {
        onGetSerialView.hideGeterialProgress();
        onGetSerialView.onGetSerialDetailSuccess(serialDetailBean);
    }

    @Override
    public void onGetSerialDeatilFail(String msg) {
        onGetSerialView.hideGeterialProgress();
        onGetSerialView.onGetSerialDeatilFail(msg);
    }
}
