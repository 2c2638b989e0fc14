package com.brarivo.diandiancaidan.network;

import com.brarivo.diandiancaidan.app.AppUrl;
import com.brarivo.diandiancaidan.network.api.GatewayApi;

/**
 * The login goes to its own server, AppUrl.LOGIN_URl, or to the one the setting names (see Network).
 */
public class LoginNetwork {

    private static GatewayApi gatewayApi;
    private static String gatewayUrl;

    public static synchronized GatewayApi getGatewayApi() {
        String url = Network.serverUrl(AppUrl.LOGIN_URl);
        if (gatewayApi == null || !url.equals(gatewayUrl)) {
            gatewayApi = Network.create(url);
            gatewayUrl = url;
        }
        return gatewayApi;
    }
}
