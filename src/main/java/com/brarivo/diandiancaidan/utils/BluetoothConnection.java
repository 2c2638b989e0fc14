package com.brarivo.diandiancaidan.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.util.UUID;

/**
 * 蓝牙打印机连接：an RFCOMM socket to the printer's serial port (SPP) service. AppConfig keeps
 * the instance and closes its socket in closeBlueToothDevice().
 */
public class BluetoothConnection {

    /**
     * Serial Port Profile, the service Bluetooth receipt printers offer.
     */
    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final BluetoothDevice device;
    private BluetoothSocket bluetoothSocket;

    public BluetoothConnection(BluetoothDevice device) {
        this.device = device;
    }

    /**
     * Opens the socket; this blocks, so call it off the main thread. On failure the socket is
     * closed, getBluetoothSocket() returns null and the IOException is passed on.
     */
    public BluetoothSocket connect() throws IOException {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            // A running discovery slows the connection down.
            adapter.cancelDiscovery();
        }
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
        try {
            socket.connect();
        } catch (IOException e) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            bluetoothSocket = null;
            throw e;
        }
        bluetoothSocket = socket;
        return socket;
    }

    public BluetoothSocket getBluetoothSocket() {
        return bluetoothSocket;
    }
}
