/*
 * Declares deleting a floor by an id passed as a String, reporting success or failure messages.
 */
package com.brarivo.diandiancaidan.mvp.moudle;

public interface DelFloorModel {

    void delFloor(String floorId);
    void onDestroy();

    interface DelFloorListener{
        void onDelFloorSuccess(String message);
        void onDelFloorFailure(String message);
    }

}
