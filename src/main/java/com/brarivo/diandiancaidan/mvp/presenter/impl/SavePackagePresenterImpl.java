/*
 * Saves or adds a package through the SaveItemView contract. saveItem and addItem show progress
 * and hand a PackageAddBean to SavePackageModelImpl. Its success result or failure message goes to
 * the view after the progress is hidden, and onDestroy is only delegated.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import com.brarivo.diandiancaidan.bean.PackageAddBean;
import com.brarivo.diandiancaidan.bean.ResultBean;
import com.brarivo.diandiancaidan.mvp.moudle.SavePackageModel;
import com.brarivo.diandiancaidan.mvp.moudle.impl.SavePackageModelImpl;
import com.brarivo.diandiancaidan.mvp.presenter.SavePackagePresenter;

public class SavePackagePresenterImpl implements SavePackagePresenter, SavePackageModel.SaveItemListener {
    private static final String TAG = "SaveItemPresenterImpl";
    private SaveItemView mSaveItemView;
    /**
     * Despite its name, this field holds a SavePackageModel; the constructor registers the
     * presenter as that model's SaveItemListener.
     */
    private SavePackageModel mSaveItemModel;
    public SavePackagePresenterImpl(SaveItemView saveItemView){
        this.mSaveItemView = saveItemView;
        mSaveItemModel = new SavePackageModelImpl(this);
    }

    @Override
    public void saveItem(PackageAddBean packageAddBean) {
        mSaveItemView.showSaveItemProgress();
        mSaveItemModel.saveItem(packageAddBean);
    }

    @Override
    public void addItem(PackageAddBean packageAddBean) {
        mSaveItemView.showSaveItemProgress();
        mSaveItemModel.addItem(packageAddBean);
    }

    @Override
    public void onSaveItemSuccess(ResultBean resultBean) {
        mSaveItemView.hideSaveItemProgress();
        mSaveItemView.onSaveItemSuccess(resultBean);
    }

    @Override
    public void onSaveItemFailure(String msg) {
        mSaveItemView.hideSaveItemProgress();
        mSaveItemView.onSaveItemFailure(msg);
    }

    @Override
    public void onDestroy() {
        mSaveItemModel.onDestroy();
    }
}
