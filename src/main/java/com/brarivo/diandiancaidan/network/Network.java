package com.brarivo.diandiancaidan.network;

import com.brarivo.diandiancaidan.app.AppUrl;
import com.brarivo.diandiancaidan.network.api.GatewayApi;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Network {

    /**
     * The setting that points the app at another server: the Java system property
     * "diandian.server" (a base URL with its trailing slash). Left unset, AppUrl's addresses stay.
     */
    public static final String SERVER_PROPERTY = "diandian.server";

    private static GatewayApi gatewayApi;
    private static String gatewayUrl;

    /** The server's base URL: the setting when it is given, else the given default. */
    public static String serverUrl(String defaultUrl) {
        return System.getProperty(SERVER_PROPERTY, defaultUrl);
    }

    public static synchronized GatewayApi getGatewayApi() {
        String url = serverUrl(AppUrl.BASE_URL);
        if (gatewayApi == null || !url.equals(gatewayUrl)) {
            gatewayApi = create(url);
            gatewayUrl = url;
        }
        return gatewayApi;
    }

    static GatewayApi create(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(GatewayApi.class);
    }
}
