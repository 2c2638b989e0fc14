/*
 * Contract for setting one shop switch as a string key and value pair for a shop and staff, with
 * progress and result callbacks.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

public interface EditShopSwitchPresenter {
    interface EditShopSwitchView{
        void showEditShopSwitchProgress();
        void hideEditShopSwitchProgress();
        void onEditShopSwitchSuccess(String msg);
        void onEditShopSwitchFailure(String msg);
    }

    void editShopSwitch( String key,String value,int shopId,int  staffId);

    void onDestroy();
}
