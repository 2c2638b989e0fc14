/*
 * Adds or saves a PackageAddBean and stops work in onDestroy; SaveItemListener returns a
 * ResultBean on success or a text on failure.
 */
package com.brarivo.diandiancaidan.mvp.moudle;

import com.brarivo.diandiancaidan.bean.PackageAddBean;
import com.brarivo.diandiancaidan.bean.ResultBean;

public interface SavePackageModel {

    void addItem(PackageAddBean item);

    void onDestroy();

    void saveItem(PackageAddBean item);

    // 添加监听器
    interface SaveItemListener {
        void onSaveItemSuccess(ResultBean mResultBean);

        void onSaveItemFailure(String msg);
    }
}
