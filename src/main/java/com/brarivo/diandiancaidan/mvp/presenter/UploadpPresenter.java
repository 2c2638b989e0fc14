/*
 * Declares uploadp for an image path and an int type; its view has no progress callbacks and gets
 * a ResultStringBean or a failure message.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

import com.brarivo.diandiancaidan.bean.ResultStringBean;

public interface UploadpPresenter {

    void uploadp(String imagePath, int type);

    void onDestroy();

    interface UploadpView {

        void onUploadpSuccess(ResultStringBean result);

        void onUploadpFailure(String message);

    }
}
