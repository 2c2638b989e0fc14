/*
 * Loads the stardand data for a product id. getStardand shows progress and asks
 * StardandAddMoudleImpl. The module's success callback hands the StardandBean to the view and its
 * failure callback passes a message, each after hiding the progress; onDestroy is only delegated.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import com.brarivo.diandiancaidan.bean.StardandBean;
import com.brarivo.diandiancaidan.mvp.moudle.StardandAddMoudle;
import com.brarivo.diandiancaidan.mvp.moudle.impl.StardandAddMoudleImpl;
import com.brarivo.diandiancaidan.mvp.presenter.StardandAddPresenter;

public class StardandAddPresenterImpl implements StardandAddPresenter, StardandAddMoudle.onStardandListener {
    private StardandAddPresenter.onStardandView onStardandView;
    private StardandAddMoudle stardandAddMoudle;

    public StardandAddPresenterImpl(StardandAddPresenter.onStardandView onStardandView) {
        this.onStardandView = onStardandView;
        // The module is given this presenter as its onStardandListener, which links its results to
        // the two callbacks below.
        stardandAddMoudle = new StardandAddMoudleImpl(this);
    }

    @Override
    public void getStardand(int proId) {
        onStardandView.showStardandProgress();
        stardandAddMoudle.getStardand(proId);
    }

    @Override
    public void onDestroy() {
        stardandAddMoudle.onDestroy();
    }

    @Override
    public void getStardandSuccess(StardandBean stardandBean) {
        onStardandView.hideStardandProgress();
        onStardandView.getStardandSuccess(stardandBean);
    }

    @Override
    public void getStardandFail(String msg) {
        onStardandView.hideStardandProgress();
        onStardandView.getStardandFail(msg);
    }
}
