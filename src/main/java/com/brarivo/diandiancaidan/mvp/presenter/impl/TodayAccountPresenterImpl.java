/*
 * Loads today's account figures: onGetTodayAccount shows the view's progress and asks
 * TodayAccountMoudleImpl. The module answers through this presenter, its listener, with a
 * TodayAccountBean or a failure message. Both answers hide the progress before they are forwarded
 * to the view.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import com.brarivo.diandiancaidan.bean.TodayAccountBean;
import com.brarivo.diandiancaidan.mvp.moudle.TodayAccountMoudle;
import com.brarivo.diandiancaidan.mvp.moudle.impl.TodayAccountMoudleImpl;
import com.brarivo.diandiancaidan.mvp.presenter.TodayAccountPrensenter;

public class TodayAccountPresenterImpl implements TodayAccountPrensenter, TodayAccountMoudle.onGetTodatAccountListener {
    private TodayAccountPrensenter.onGetTodatAccountView onGetTodatAccountView;
    private TodayAccountMoudle todayAccountMoudle;

    public TodayAccountPresenterImpl(TodayAccountPrensenter.onGetTodatAccountView onGetTodatAccountView) {
        this.onGetTodatAccountView = onGetTodatAccountView;
        todayAccountMoudle = new TodayAccountMoudleImpl(this);
    }

    @Override
    public void onGetTodayAccount() {
        // No arguments are passed, so what "today" covers is up to the module; the progress stays
        // visible until one of the two callbacks runs.
        onGetTodatAccountView.showTodayProgress();
        todayAccountMoudle.onGetTodayAccount();
    }

    @Override
    public void onDestroy() {
        todayAccountMoudle.onDestroy();
    }

    @Override
    public void onGetTodaySuccess(TodayAccountBean todayAccountBean) {
        onGetTodatAccountView.hideTodayProgress();
        onGetTodatAccountView.onGetTodaySuccess(todayAccountBean);
    }

    @Override
    public void onGetTodayFail(String msg) {
        onGetTodatAccountView.hideTodayProgress();
        onGetTodatAccountView.onGetTodayFail(msg);
    }
}
