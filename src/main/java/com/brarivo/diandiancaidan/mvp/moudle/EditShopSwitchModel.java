/*
 * Declares updating a shop's switch settings from a name, a description, the shop id and an isAuto
 * flag, reporting success or failure messages.
 */
package com.brarivo.diandiancaidan.mvp.moudle;

public interface EditShopSwitchModel {

    void editShopSwitch(String name, String onDesc, int shopId, int isAuto);
    void onDestroy();

    interface EditShopSwitchListener{
        void onEditShopSwitchSuccess(String message);
        void onEditShopSwitchFailure(String message);
    }

}
