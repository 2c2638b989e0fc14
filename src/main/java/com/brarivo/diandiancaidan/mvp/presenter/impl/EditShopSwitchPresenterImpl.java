/*
 * Sends a change to one shop switch setting. editShopSwitch shows progress and hands the model the
 * setting name, its value as a string, the desktop value and the shop id. The model reports back
 * to this presenter, which it received as its listener. Each callback hides progress first and
 * then passes the model's message to the view.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import com.brarivo.diandiancaidan.mvp.moudle.EditShopSwitchModel;
import com.brarivo.diandiancaidan.mvp.moudle.impl.EditShopSwitchModelImpl;
import com.brarivo.diandiancaidan.mvp.presenter.EditShopSwitchPresenter;

public class EditShopSwitchPresenterImpl implements EditShopSwitchPresenter,EditShopSwitchModel.EditShopSwitchListener {
    private final static String TAG="EditShopSwitchPresenterImpl";
    private EditShopSwitchView mEditShopSwitchView;
    private EditShopSwitchModel mEditShopSwitchModel;

    public EditShopSwitchPresenterImpl(EditShopSwitchView editShopSwitchView) {
        mEditShopSwitchView=editShopSwitchView;
        mEditShopSwitchModel=new EditShopSwitchModelImpl(this);
    }

    @Override
    public void editShopSwitch(String name, String value, int desktop, int shopId) {
        mEditShopSwitchView.showEditShopSwitchProgress();
        mEditShopSwitchModel.editShopSwitch(name,value,desktop,shopId);
    }

    @Override
    public void onEditShopSwitchSuccess(String msg) {
        mEditShopSwitchView.hideEditShopSwitchProgress();
        mEditShopSwitchView.onEditShopSwitchSuccess(msg);
    }

    @Override
    public void onEditShopSwitchFailure(String msg) {
        mEditShopSwitchView.hideEditShopSwitchProgress();
        mEditShopSwitchView.onEditShopSwitchFailure(msg);
    }

    @Override
    public void onDestroy() {
        // Only forwards to the model's onDestroy; any pending work the model holds is released
        // there, not here.
        mEditShopSwitchModel.onDestroy();
    }
}
