/*
 * Contract for loading the floor list with no arguments, delivering a GetFloorListResultBean or a
 * failure message to the view, with progress callbacks.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

import com.brarivo.diandiancaidan.bean.GetFloorListResultBean;

public interface GetFloorListPresenter {
    interface GetFloorListView{
        void showGetFloorListProgress();
        void hideGetFloorListProgress();
        void onGetFloorListSuccess(GetFloorListResultBean bean);
        void onGetFloorListFailure(String msg);
    }

    void getFloorList();

    void onDestroy();
}
