/*
 * Connects an add-item-category screen to its model. addItemCategory shows the view's progress and
 * hands the name, serial number and print device id to the model. The model reports back through
 * onAddItemCategorySuccess or onAddItemCategoryFailure on this same object. Each callback hides
 * the progress before passing the result or error string to the view, and onDestroy forwards
 * teardown to the model.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import com.brarivo.diandiancaidan.mvp.moudle.AddItemCategoryModel;
import com.brarivo.diandiancaidan.mvp.moudle.AddItemCategoryPresenter;
import com.brarivo.diandiancaidan.mvp.moudle.impl.AddItemCategoryModelImpl;

public class AddItemCategoryPresenterImpl implements
        AddItemCategoryPresenter, AddItemCategoryModel.AddItemCategoryListener {
    private static final String TAG = "AddItemCategoryPresenterImpl";

    private AddItemCategoryPresenter.AddItemCategoryView mAddItemCategoryView;
    private AddItemCategoryModel mAddItemCategoryModel;

    public AddItemCategoryPresenterImpl(AddItemCategoryView addItemCategoryView) {
        this.mAddItemCategoryView = addItemCategoryView;
        // The model gets this presenter as its listener, so its outcome returns through the two
        // callbacks below.
        this.mAddItemCategoryModel = new AddItemCategoryModelImpl(this);
    }

    @Override
    public void addItemCategory(String name, int serialNumber, int printDeviceId) {
        mAddItemCategoryView.showAddItemCategoryProgress();
        mAddItemCategoryModel.addItemCategory(name, serialNumber, printDeviceId);
    }

    @Override
    public void onAddItemCategorySuccess(String result) {
        mAddItemCategoryView.hideAddItemCategoryProgress();
        mAddItemCategoryView.onAddItemCategorySuccess(result);
    }

    @Override
    public void onAddItemCategoryFailure(String error) {
        mAddItemCategoryView.hideAddItemCategoryProgress();
        mAddItemCategoryView.onAddItemCategoryFailure(error);
    }

    @Override
    public void onDestroy() {
        mAddItemCategoryModel.onDestroy();
    }
}
