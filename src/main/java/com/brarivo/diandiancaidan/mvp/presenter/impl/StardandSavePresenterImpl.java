/*
 * Saves a stardand or adds a product under a category id through StardandSaveMoudleImpl, and skips
 * the module call when the category id is empty. Only failures reach the view: onSaveFail forwards
 * the message, onSaveSuccess has an empty body, and no progress is shown or hidden.
 */
package com.brarivo.diandiancaidan.mvp.presenter.impl;

import com.brarivo.diandiancaidan.mvp.moudle.StardandSaveMoudle;
import com.brarivo.diandiancaidan.mvp.moudle.impl.StardandSaveMoudleImpl;
import com.brarivo.diandiancaidan.mvp.presenter.StardandSavePresent;

public class StardandSavePresenterImpl implements StardandSavePresent, StardandSaveMoudle.onStardandSaveListener {
    private StardandSavePresent.StardandSaveView stardandSaveView;
    private StardandSaveMoudle stardandSaveMoudle;

    public StardandSavePresenterImpl(StardandSavePresent.StardandSaveView stardandSaveView) {
        this.stardandSaveView = stardandSaveView;
        stardandSaveMoudle = new StardandSaveMoudleImpl(this);
    }

    @Override
    public void onStardandSave(String catId, String stardandName, int proId) {
        // With catId "", the method returns without calling the module, so the view gets neither
        // success nor failure; catId must be non-null because equals is called on it.
        if(!catId.equals("")){
            stardandSaveMoudle.onStardandSave(catId,stardandName,proId);
        }

    }

    @Override
    public void onAddProsSave(String catId, String proName, int orderStatus) {
        if(!catId.equals("")){
            stardandSaveMoudle.onAddProsSave(catId,proName,orderStatus);
        }
    }

    @Override
    public void onSaveSuccess() {

    }

    @Override
    public void onSaveFail(String msg) {
        stardandSaveView.onSaveFail(msg);
    }

    @Override
    public void onDestroy() {
        stardandSaveMoudle.onDestroy();
    }
}
