/*
 * Follows the item-save contract for packages: saveItem and addItem both take a PackageAddBean,
 * and the nested SaveItemView reports progress, a ResultBean or a failure message.
 */
package com.brarivo.diandiancaidan.mvp.presenter;

import com.brarivo.diandiancaidan.bean.PackageAddBean;
import com.brarivo.diandiancaidan.bean.ResultBean;

public interface SavePackagePresenter {

    void saveItem(PackageAddBean bean);

    void addItem(PackageAddBean bean);

    void onDestroy();

    interface SaveItemView {

        void showSaveItemProgress();

        void hideSaveItemProgress();

        void onSaveItemSuccess(ResultBean result);

        void onSaveItemFailure(String message);

    }
}
