/*
 * Loads cuisine statistics for a shop. onGetCuisine and onGetCateCuisine both show the same
 * progress and pass shop id, staff id, token and type to the matching model method. Either request
 * ends in onGetCuisineSuccess with a CuisineStatisticsBean or in onGetCuisineFail with an error
 * string. Each of these hides progress before passing the value to the view.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import com.brarivo.diandiancaidan.bean.CuisineStatisticsBean;
import com.brarivo.diandiancaidan.mvp.moudle.CuisineMoudle;
import com.brarivo.diandiancaidan.mvp.moudle.impl.CuisineMoudleImpl;
import com.brarivo.diandiancaidan.mvp.presenter.CuisinePresenter;

public class CuisinePresenterImpl implements CuisinePresenter, CuisineMoudle.onGetCuisineListener {

    private onGetCuisineView view;
    private CuisineMoudle cuisineMoudle;

    public CuisinePresenterImpl(CuisinePresenter.onGetCuisineView view) {
        this.view = view;
        cuisineMoudle = new CuisineMoudleImpl(this);
    }

    @Override
    public void onGetCuisine(int shopId, int staffId, String token, int type) {
        view.showGetCuisineProgress();
        cuisineMoudle.onGetCuisine(shopId, staffId, token, type);
    }

    @Override
    public void onGetCateCuisine(int shopId, int staffId, String token, int type) {
        // This request shares the progress indicator and both result callbacks with onGetCuisine,
        // so the view cannot tell from the callback which request finished.
        view.showGetCuisineProgress();
        cuisineMoudle.onGetCateCuisine(shopId, staffId, token, type);
    }


    @Override
    public void onDestroy() {
        cuisineMoudle.onDestroy();
    }

    @Override
    public void onGetCuisineSuccess(CuisineStatisticsBean bean) {
        view.hideGetCuisineProgress();
        view.onGetCuisineSuccess(bean);
    }

    @Override
    public void onGetCuisineFail(String error) {
        view.hideGetCuisineProgress();
        view.onGetCuisineFail(error);
    }
}
