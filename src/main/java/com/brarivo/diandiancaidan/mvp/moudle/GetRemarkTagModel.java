/*
 * Declares fetching remark tags with no arguments; success delivers a GetRemarkTagResultBean,
 * while failure delivers a message string.
 */
package com.brarivo.diandiancaidan.mvp.moudle;

import com.brarivo.diandiancaidan.bean.GetRemarkTagResultBean;

public interface GetRemarkTagModel {
    void getRemarkTag();

    void onDestroy();

    interface GetRemarkTagListener {
        void onGetRemarkTagSuccess(GetRemarkTagResultBean getRemarkTagResultBean);

        void onGetRemarkTagFailure(String message);
    }
}
