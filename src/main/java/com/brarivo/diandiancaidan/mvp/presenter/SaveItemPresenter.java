/*
 * Declares saving and adding a food item, each taking the nested FoodItemBean.ResultBean, while
 * the single shared view reports success with the separately imported top-level ResultBean.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

import com.brarivo.diandiancaidan.bean.FoodItemBean;
import com.brarivo.diandiancaidan.bean.ResultBean;

public interface SaveItemPresenter {

    void saveItem(FoodItemBean.ResultBean bean);

    void addItem(FoodItemBean.ResultBean bean);

    void onDestroy();

    interface SaveItemView {

        void showSaveItemProgress();

        void hideSaveItemProgress();

        void onSaveItemSuccess(ResultBean result);

        void onSaveItemFailure(String message);

    }
}
