/*
 * Declares deleting an item by its id, reporting a message string on success or failure.
 */
package com.brarivo.diandiancaidan.mvp.moudle;

public interface DelItemListModel {

    void delItemList(int itemId);
    void onDestroy();

    interface DelItemListListener{
        void onDelItemListSuccess(String message);
        void onDelItemListFailure(String message);
    }

}
