/*
 * Declares adding and saving a food item, both taking the nested FoodItemBean.ResultBean. The
 * shared listener's success callback receives the separate top-level ResultBean type, and its
 * failure callback receives a message string.
 */
package com.brarivo.diandiancaidan.mvp.moudle;

import com.brarivo.diandiancaidan.bean.FoodItemBean;
import com.brarivo.diandiancaidan.bean.ResultBean;

public interface SaveItemModel {

    void addItem(FoodItemBean.ResultBean resultBean);

    void saveItem(FoodItemBean.ResultBean resultBean);

    void onDestroy();

    interface SaveItemListener {

        void onSaveItemSuccess(ResultBean resultBean);

        void onSaveItemFailure(String message);
    }
}
