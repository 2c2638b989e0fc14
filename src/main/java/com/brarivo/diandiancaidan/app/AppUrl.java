/*
 * Holds the fixed server addresses the app uses: API root, login host, image upload root and
 * member management page.
 */
package com.brarivo.diandiancaidan.app;

/**
 * 在这存放url
 */

public class AppUrl {

    public static final String BASE_URL = "http://new.ordering.example/";

    public static final String LOGIN_URl = "http://manager.ordering.example/";

    public static final String IMAGE_BASE_URL = "http://new.ordering.example/upload";

    public static final String MEMBER_MANAGEMENT_URL = "http://new.ordering.example/ddyxgl/yingxiao.htm";

}
