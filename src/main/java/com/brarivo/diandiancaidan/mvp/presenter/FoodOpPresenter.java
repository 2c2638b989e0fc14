/*
 * Contract for an operation on one food item given as a FoodItemBean.ResultBean. On success the
 * view gets a ResultBean back, and its progress callback takes a message.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

import com.brarivo.diandiancaidan.bean.FoodItemBean;

public interface FoodOpPresenter {
    interface FoodOpView {
        void showProgress(String msg);

        void hideProgress();

        void onOpSuccess(FoodItemBean.ResultBean bean);

        void onFail(String msg);
    }

    void foodop(FoodItemBean.ResultBean resultBean);

    void onDestroy();
}
