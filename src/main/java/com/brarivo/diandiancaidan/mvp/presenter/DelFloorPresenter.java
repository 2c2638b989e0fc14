/*
 * Contract for deleting a floor identified by a string id, with progress and result callbacks on
 * the view.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

public interface DelFloorPresenter {
    interface DelFloorView{
        void showDelFloorProgress();
        void hideDelFloorProgress();
        void onDelFloorSuccess(String msg);
        void onDelFloorFailure(String msg);
    }

    void delFloor(String floorId);

    void onDestroy();
}
