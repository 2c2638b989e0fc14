/*
 * Declares both saving and adding a floor from a SaveFloorRequestBean; the two share one
 * SaveFloorView, whose callbacks carry nothing that tells which call produced them.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

import com.brarivo.diandiancaidan.bean.SaveFloorRequestBean;

public interface SaveFloorPresenter {

    void saveFloor(SaveFloorRequestBean bean);

    void addFloor(SaveFloorRequestBean bean);

    void onDestroy();

    interface SaveFloorView {

        void showSaveFloorProgress();

        void hideSaveFloorProgress();

        void onSaveFloorSuccess(String message);

        void onSaveFloorFailure(String message);

    }
}
