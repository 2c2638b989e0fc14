/*
 * Saves an existing menu item or adds a new one. saveItem and addItem both show the same progress
 * and pass a FoodItemBean.ResultBean to SaveItemModelImpl. Both outcomes come back through one
 * success callback carrying a ResultBean and one failure callback carrying a message.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import com.brarivo.diandiancaidan.bean.FoodItemBean;
import com.brarivo.diandiancaidan.bean.ResultBean;
import com.brarivo.diandiancaidan.mvp.moudle.SaveItemModel;
import com.brarivo.diandiancaidan.mvp.moudle.impl.SaveItemModelImpl;
import com.brarivo.diandiancaidan.mvp.presenter.SaveItemPresenter;

public class SaveItemPresenterImpl implements SaveItemPresenter, SaveItemModel.SaveItemListener {
    private static final String TAG = "SaveItemPresenterImpl";
    private SaveItemView mSaveItemView;
    private SaveItemModel mSaveItemModel;
    public SaveItemPresenterImpl(SaveItemView saveItemView){
        this.mSaveItemView = saveItemView;
        mSaveItemModel = new SaveItemModelImpl(this);
    }
    @Override
    public void saveItem(FoodItemBean.ResultBean resultBean) {
        mSaveItemView.showSaveItemProgress();
        mSaveItemModel.saveItem(resultBean);
    }

    @Override
    public void addItem(FoodItemBean.ResultBean resultBean) {
        mSaveItemView.showSaveItemProgress();
        mSaveItemModel.addItem(resultBean);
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
