/*
 * Caches the logged-in user statically; getUserInfo loads it from the database when unset, and
 * setUserBean replaces it and stores non-null users.
 */
package com.brarivo.diandiancaidan.utils;

import com.brarivo.diandiancaidan.app.MyApplication;
import com.brarivo.diandiancaidan.bean.UserBean;
import com.brarivo.diandiancaidan.db.DaoUtils;

/**
 * 当前登录的用户：内存中一份，数据库中一份，重启后从数据库读回
 */
public class UserUtils {

    private static UserBean userBean;

    public static UserBean getUserInfo() {
        if (userBean == null) {
            userBean = new DaoUtils(MyApplication.getContext()).getUser();
        }
        return userBean;
    }

    public static void setUserBean(UserBean bean) {
        userBean = bean;
        // Null clears only the cache, so the next getUserInfo reloads the stored user.
        if (bean != null) {
            new DaoUtils(MyApplication.getContext()).setUser(bean);
        }
    }
}
