/*
 * Declares two saves that take the same code, unit and cardinality arguments; the view has no
 * progress callbacks, only a bare success callback and a failure message.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

public interface StardandSavePresent {

    void onStardandSave(String code, String unit, int cardinality);


    void onAddProsSave(String code, String unit, int cardinality);

    void onDestroy();

    interface StardandSaveView {

        void onSaveSuccess();


        void onSaveFail(String errorMessage);

    }
}
