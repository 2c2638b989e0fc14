/*
 * Sends a caller-built food-return request to RetreatFoodModelImpl after showing progress. It then
 * hides that progress and forwards the model's result string or failure message to the view. The
 * request bean passes through untouched, and onDestroy is only delegated to the model.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import com.brarivo.diandiancaidan.bean.RetreatFoodRequestBean;
import com.brarivo.diandiancaidan.mvp.moudle.RetreatFoodModel;
import com.brarivo.diandiancaidan.mvp.moudle.impl.RetreatFoodModelImpl;
import com.brarivo.diandiancaidan.mvp.presenter.RetreatFoodPresenter;

public class RetreatFoodPresenterImpl implements RetreatFoodPresenter, RetreatFoodModel.RetreatFoodListener {
    private static final String TAG = "RetreatFoodPresenterImpl";
    private RetreatFoodView mRetreatFoodView;
    private RetreatFoodModel mRetreatFoodModel;
    public RetreatFoodPresenterImpl(RetreatFoodView retreatFoodView){
        this.mRetreatFoodView = retreatFoodView;
        mRetreatFoodModel = new RetreatFoodModelImpl(this);
    }
    @Override
    public void retreatFood(RetreatFoodRequestBean retreatFoodRequestBean) {
        mRetreatFoodView.showRetreatFoodProgress();
        mRetreatFoodModel.retreatFood(retreatFoodRequestBean);
    }

    @Override
    public void onRetreatFoodSuccess(String result) {
        mRetreatFoodView.hideRetreatFoodProgress();
        mRetreatFoodView.onRetreatFoodSuccess(result);
    }

    @Override
    public void onRetreatFoodFailure(String msg) {
        mRetreatFoodView.hideRetreatFoodProgress();
        mRetreatFoodView.onRetreatFoodFailure(msg);
    }

    @Override
    public void onDestroy() {
        mRetreatFoodModel.onDestroy();
    }
}
