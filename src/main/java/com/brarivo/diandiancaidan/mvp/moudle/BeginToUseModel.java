/*
 * Declares starting use of a table from shop, floor, table number, minimum consumption and a
 * count, reporting success or failure messages.
 */
package com.brarivo.diandiancaidan.mvp.moudle;

public interface BeginToUseModel {

    void beginToUse(int shopId, int floorId, String tableNumber, int minimumConsumption, int characterNumber);
    void onDestroy();

    interface BeginToUseListener{
        void onBeginToUseSuccess(String message);
        void onBeginToUseFailure(String message);
    }

}
