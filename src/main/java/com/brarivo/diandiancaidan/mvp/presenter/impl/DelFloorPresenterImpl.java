/*
 * Deletes a floor. delFloor shows progress and passes its string id to a model, whose success or
 * failure callback hides progress and forwards the result or error string to the view. onDestroy
 * forwards teardown to the model.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import com.brarivo.diandiancaidan.mvp.moudle.DelFloorModel;
import com.brarivo.diandiancaidan.mvp.moudle.impl.DelFloorModelImpl;
import com.brarivo.diandiancaidan.mvp.presenter.DelFloorPresenter;

public class DelFloorPresenterImpl implements
        DelFloorPresenter, DelFloorModel.DelFloorListener {

    private static final String TAG = "DelFloorPresenterImpl";

    private DelFloorView mDelFloorView;
    private DelFloorModel mDelFloorModel;

    public DelFloorPresenterImpl(DelFloorPresenter.DelFloorView delFloorView) {
        this.mDelFloorView = delFloorView;
        this.mDelFloorModel = new DelFloorModelImpl(this);
    }

    /**
     * The parameter is named staffId, but it is passed to the model's delFloor as the id to
     * delete, as a string.
     */
    @Override
    public void delFloor(String staffId) {
        mDelFloorView.showDelFloorProgress();
        mDelFloorModel.delFloor(staffId);
    }

    @Override
    public void onDelFloorSuccess(String result) {
        mDelFloorView.hideDelFloorProgress();
        mDelFloorView.onDelFloorSuccess(result);
    }

    @Override
    public void onDelFloorFailure(String error) {
        mDelFloorView.hideDelFloorProgress();
        mDelFloorView.onDelFloorFailure(error);
    }

    @Override
    public void onDestroy() {
        mDelFloorModel.onDestroy();
    }
}
