/*
 * Declares adding and saving a floor. Both methods take the same SaveFloorRequestBean type and
 * report through one shared listener, so callers cannot tell from the callback which of the two
 * operations finished.
 */
package com.brarivo.diandiancaidan.mvp.moudle;

import com.brarivo.diandiancaidan.bean.SaveFloorRequestBean;

public interface SaveFloorModel {

    void addFloor(SaveFloorRequestBean saveFloorRequestBean);

    void saveFloor(SaveFloorRequestBean saveFloorRequestBean);

    void onDestroy();

    interface SaveFloorListener {
        void onSaveFloorSuccess(String message);

        void onSaveFloorFailure(String message);
    }

}
