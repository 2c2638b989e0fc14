/*
 * Keeps process-wide Bluetooth state: one lazily created instance holds the current
 * BluetoothConnection and a connecting flag. Static fields carry the connected flag and the last
 * device. closeBlueToothDevice closes the stored connection's socket and clears the connected
 * flag.
 */
package com.brarivo.diandiancaidan.app;

import android.bluetooth.BluetoothDevice;

import com.brarivo.diandiancaidan.utils.BluetoothConnection;

import java.io.IOException;

public class AppConfig {


    public static boolean isConnected = false;

    private AppConfig() {

    }

    //蓝牙连接对象
    private BluetoothConnection connection;
    public static BluetoothDevice device;

    private static AppConfig mAppConfig;
    private boolean isAutoPrint;

    public static final int PAY = 1;
    public static final int PAY_AND_CLEAR = 2;
    public static final int CLEAR = 3;


    public static final String ORDER_SHOW_NAME = "点点菜单";

    /**
     * The instance is created on first call. The second null check inside the lock stops two
     * threads that both saw null from each creating one.
     */
    public static AppConfig getInstance() {
        if (mAppConfig == null) {
            synchronized (AppConfig.class) {
                if (mAppConfig == null) {
                    mAppConfig = new AppConfig();
                }
            }
        }
        return mAppConfig;
    }

    /**
     * The connection object stays stored after its socket is closed. isConnected is reset only
     * when close does not throw; after an IOException it keeps its old value.
     */
    public static void closeBlueToothDevice() {
        BluetoothConnection connection = AppConfig.getInstance().getConnection();
        try {
            if (connection != null && connection.getBluetoothSocket() != null) {
                connection.getBluetoothSocket().close();
            }
            isConnected = false;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only set and read through the accessors below; nothing in this class changes it.
     */
    private boolean connectting = false;

    public boolean isConnectting() {
        return connectting;
    }

    public void setConnectting(boolean connectting) {
        this.connectting = connectting;
    }

    public BluetoothConnection getConnection() {
        return connection;
    }

    public void setConnection(BluetoothConnection connection) {
        this.connection = connection;
    }

}
