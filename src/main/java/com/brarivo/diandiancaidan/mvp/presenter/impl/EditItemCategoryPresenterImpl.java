/*
 * Connects an item category edit screen to its model. The constructor wires the model back to this
 * presenter as its listener. editItemCategory shows progress and passes the parent category id,
 * name, status and category id to the model unchanged. Each listener callback hides progress
 * before it hands the model's message to the view.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import com.brarivo.diandiancaidan.mvp.moudle.EditItemCategoryModel;
import com.brarivo.diandiancaidan.mvp.moudle.impl.EditItemCategoryModelImpl;
import com.brarivo.diandiancaidan.mvp.presenter.EditItemCategoryPresenter;

public class EditItemCategoryPresenterImpl implements EditItemCategoryPresenter,EditItemCategoryModel.EditItemCategoryListener{
    private final static String TAG="EditItemCategoryPresenterImpl";
    private EditItemCategoryPresenter.EditItemCategoryView mEditItemCategoryView;
    private EditItemCategoryModel mEditItemCategoryModel;

    public EditItemCategoryPresenterImpl(EditItemCategoryPresenter.EditItemCategoryView editItemCategoryView) {
        mEditItemCategoryView=editItemCategoryView;
        mEditItemCategoryModel=new EditItemCategoryModelImpl(this);
    }

    @Override
    public void editItemCategory(int parentCatId, String name, int status, int catId) {
        mEditItemCategoryView.showEditItemCategoryProgress();
        mEditItemCategoryModel.editItemCategory(parentCatId,name,status,catId);
    }

    @Override
    public void onEditItemCategorySuccess(String msg) {
        // Progress is hidden first, so the view handles the outcome with the indicator already
        // gone; the failure callback keeps the same order.
        mEditItemCategoryView.hideEditItemCategoryProgress();
        mEditItemCategoryView.onEditItemCategorySuccess(msg);
    }

    @Override
    public void onEditItemCategoryFailure(String msg) {
        mEditItemCategoryView.hideEditItemCategoryProgress();
        mEditItemCategoryView.onEditItemCategoryFailure(msg);
    }

    @Override
    public void onDestroy() {
        mEditItemCategoryModel.onDestroy();
    }
}
