/*
 * Deletes an item category. delItemCategory shows progress and passes the category id to a model,
 * which answers through onDelItemCategorySuccess or onDelItemCategoryFailure. Each of these hides
 * progress before forwarding the string to the view, and onDestroy forwards teardown to the model.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import com.brarivo.diandiancaidan.mvp.moudle.DelItemCategoryModel;
import com.brarivo.diandiancaidan.mvp.moudle.impl.DelItemCategoryModelImpl;
import com.brarivo.diandiancaidan.mvp.presenter.DelItemCategoryPresenter;

public class DelItemCategoryPresenterImpl implements
        DelItemCategoryPresenter, DelItemCategoryModel.DelItemCategoryListener {

    private static final String TAG = "DelItemCategoryPresenterImpl";

    private DelItemCategoryView mDelItemCategoryView;
    private DelItemCategoryModel mDelItemCategoryModel;

    public DelItemCategoryPresenterImpl(DelItemCategoryPresenter.DelItemCategoryView delItemCategoryView) {
        this.mDelItemCategoryView = delItemCategoryView;
        this.mDelItemCategoryModel = new DelItemCategoryModelImpl(this);
    }

    @Override
    public void delItemCategory(int categoryId) {
        // Progress goes up before the model call, so a model that answers at once still has it
        // showing when the callback hides it.
        mDelItemCategoryView.showDelItemCategoryProgress();
        mDelItemCategoryModel.delItemCategory(categoryId);
    }

    @Override
    public void onDelItemCategorySuccess(String result) {
        mDelItemCategoryView.hideDelItemCategoryProgress();
        mDelItemCategoryView.onDelItemCategorySuccess(result);
    }

    @Override
    public void onDelItemCategoryFailure(String error) {
        mDelItemCategoryView.hideDelItemCategoryProgress();
        mDelItemCategoryView.onDelItemCategoryFailure(error);
    }

    @Override
    public void onDestroy() {
        mDelItemCategoryModel.onDestroy();
    }
}
