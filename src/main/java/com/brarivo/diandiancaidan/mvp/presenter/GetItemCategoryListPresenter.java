/*
 * Contract for loading the item category list with no arguments. The view is shown progress and
 * then gets a GetItemCategoryListResultBean or a failure message.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

import com.brarivo.diandiancaidan.bean.GetItemCategoryListResultBean;

public interface GetItemCategoryListPresenter {
    interface GetItemCategoryListView{
        void showGetItemCategoryListProgress();
        void hideGetItemCategoryListProgress();
        void onGetItemCategoryListSuccess(GetItemCategoryListResultBean bean);
        void onGetItemCategoryListFailure(String msg);
    }

    void getItemCategoryList();

    void onDestroy();
}
