/*
 * Sends path with proId and stops work in onDestroy; UploadpListener returns a ResultStringBean or
 * a failure text.
 */
package com.brarivo.diandiancaidan.mvp.moudle;

import com.brarivo.diandiancaidan.bean.ResultStringBean;

public interface UploadpModel {

    void uploadp(String path, int proId);

    void onDestroy();

    // 添加监听器
    interface UploadpListener {
        void onUploadpSuccess(ResultStringBean mResultBean);

        void onUploadpFailure(String msg);
    }
}
