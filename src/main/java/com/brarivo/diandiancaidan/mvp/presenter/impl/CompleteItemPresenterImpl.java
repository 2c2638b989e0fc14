/*
 * Drives two actions on one view. completeItem shows the complete-item progress and asks the model
 * to mark an item done for a shop. printItem shows the view's general progress and sends the
 * content, password and quantity to the model along with the stored user's token. Completion comes
 * back through onCompleteItemSuccess or onCompleteItemFailure, which hide the complete-item
 * progress, and print success comes back through onPrintSuccess.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import com.brarivo.diandiancaidan.mvp.moudle.CompleteItemModel;
import com.brarivo.diandiancaidan.mvp.moudle.impl.CompleteItemModelImpl;
import com.brarivo.diandiancaidan.mvp.presenter.CompleteItemPresenter;
import com.brarivo.diandiancaidan.utils.UserUtils;

public class CompleteItemPresenterImpl implements CompleteItemPresenter, CompleteItemModel.CompleteItemListener {
    private static final String TAG = "SubmitBillPresenterImpl";
    private CompleteItemView mCompleteItemView;
    private CompleteItemModel mCompleteItemModel;

    public CompleteItemPresenterImpl(CompleteItemView completeItemView) {
        this.mCompleteItemView = completeItemView;
        this.mCompleteItemModel = new CompleteItemModelImpl(this);
    }

    @Override
    public void completeItem(int shopId, int itemId) {
        mCompleteItemView.showCompleteItemProgress();
        mCompleteItemModel.completeItem(shopId, itemId);
    }

    @Override
    public void printItem(String content, String password, int quantity) {
        mCompleteItemView.showProgress();
        // The token is read from the stored user info when this runs, so that info must hold a
        // result with a token at that point.
        mCompleteItemModel.printItem(content, password, quantity, UserUtils.getUserInfo().getResult().getToken());
    }

    @Override
    public void onCompleteItemSuccess(String result) {
        mCompleteItemView.hideCompleteItemProgress();
        mCompleteItemView.onCompleteItemSuccess(result);
    }

    @Override
    public void onPrintSuccess(String result) {
        // The model's result string is not passed on, and the view always receives the same fixed
        // success message.
        mCompleteItemView.onPrintSuccess("打印成功");
    }

    @Override
    public void onCompleteItemFailure(String error) {
        mCompleteItemView.hideCompleteItemProgress();
        mCompleteItemView.onCompleteItemFailure(error);
    }

    @Override
    public void onDestroy() {
        mCompleteItemModel.onDestroy();
    }
}
