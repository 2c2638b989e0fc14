/*
 * Handles both editing and adding a floor through one view. saveFloor and addFloor each show the
 * same progress and call the matching model method with the request bean. Both operations report
 * back through the single onSaveFloorSuccess and onSaveFloorFailure pair.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import com.brarivo.diandiancaidan.bean.SaveFloorRequestBean;
import com.brarivo.diandiancaidan.mvp.moudle.SaveFloorModel;
import com.brarivo.diandiancaidan.mvp.moudle.impl.SaveFloorModelImpl;
import com.brarivo.diandiancaidan.mvp.presenter.SaveFloorPresenter;

public class SaveFloorPresenterImpl implements SaveFloorPresenter, SaveFloorModel.SaveFloorListener {
    private static final String TAG = "SaveFloorPresenterImpl";
    private SaveFloorView mSaveFloorView;
    private SaveFloorModel mSaveFloorModel;
    public SaveFloorPresenterImpl(SaveFloorView saveFloorView){
        this.mSaveFloorView = saveFloorView;
        mSaveFloorModel = new SaveFloorModelImpl(this);
    }
    @Override
    public void saveFloor(SaveFloorRequestBean saveFloorRequestBean) {
        mSaveFloorView.showSaveFloorProgress();
        mSaveFloorModel.saveFloor(saveFloorRequestBean);
    }

    @Override
    public void addFloor(SaveFloorRequestBean saveFloorRequestBean) {
        mSaveFloorView.showSaveFloorProgress();
        mSaveFloorModel.addFloor(saveFloorRequestBean);
    }

    @Override
    public void onSaveFloorSuccess(String msg) {
        mSaveFloorView.hideSaveFloorProgress();
        mSaveFloorView.onSaveFloorSuccess(msg);
    }

    @Override
    public void onSaveFloorFailure(String msg) {
        mSaveFloorView.hideSaveFloorProgress();
        mSaveFloorView.onSaveFloorFailure(msg);
    }

    @Override
    public void onDestroy() {
        mSaveFloorModel.onDestroy();
    }
}
