/*
 * Declares fetching the item category list with no arguments. Its listener receives a
 * GetItemCategoryListResultBean on success or a message string on failure.
 */
package com.brarivo.diandiancaidan.mvp.moudle;

import com.brarivo.diandiancaidan.bean.GetItemCategoryListResultBean;

public interface GetItemCategoryListModel {

    void getItemCategoryList();
    void onDestroy();

    interface GetItemCategoryListListener{
        void onGetItemCategoryListSuccess(GetItemCategoryListResultBean getItemCategoryListResultBean);
        void onGetItemCategoryListFailure(String message);
    }

}
