package com.brarivo.diandiancaidan.mvp.view.base;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import com.brarivo.diandiancaidan.adapter.DeviceListAdapter;
import com.brarivo.diandiancaidan.app.AppConfig;
import com.brarivo.diandiancaidan.utils.BluetoothConnection;
import com.brarivo.diandiancaidan.utils.MyProgressDialog;
import com.brarivo.diandiancaidan.utils.PermissionUtils;
import com.brarivo.diandiancaidan.utils.PrintUtils;
import com.brarivo.diandiancaidan.utils.Tools;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Base of the screens that end with a receipt (SubmitBillActivity, PayBillActivity). startPrint prints it on the
 * shop's Bluetooth printer: the connection kept in AppConfig is used while it lasts; otherwise the paired devices
 * (and those a scan finds) are offered in a list, the chosen one is connected over RFCOMM and PrintUtils writes
 * to its socket. beginPrint writes the receipt and startNextActivity leaves the screen.
 */
public abstract class BasePrintActivity extends BaseActivity {

    private List<BluetoothDevice> mDeviceList;
    private DeviceListAdapter mDeviceListAdapter;
    private AlertDialog mDeviceDialog;
    private MyProgressDialog mConnectDialog;
    private Subscription mConnectSubscription;

    /** Leaves the screen once its work (and any receipt) is done. */
    public abstract void startNextActivity();

    /** Writes the receipt through PrintUtils and then goes on; a screen without one of its own just goes on. */
    public void beginPrint() {
        startNextActivity();
    }

    /**
     * Prints on the connected printer. With none connected the user picks a device or goes on without printing;
     * with Bluetooth off or nothing paired the screen goes on at once.
     */
    public void startPrint() {
        if (AppConfig.isConnected) {
            beginPrint();
            return;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> bonded = adapter != null && adapter.isEnabled() ? adapter.getBondedDevices() : null;
        if (bonded == null || bonded.isEmpty()) {
            startNextActivity();
            return;
        }
        mDeviceList = new ArrayList<>(bonded);
        mDeviceListAdapter = new DeviceListAdapter(mDeviceList, this, new DeviceListAdapter.CallBack() {
            @Override
            public void onChoose(int position) {
                BluetoothDevice device = mDeviceList.get(position);
                mDeviceDialog.dismiss();
                connect(device);
            }
        });
        registerReceiver(mFoundReceiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
        mDeviceDialog = new AlertDialog.Builder(this)
                .setTitle("选择蓝牙打印机")
                .setAdapter(mDeviceListAdapter, null)
                .setNegativeButton("不打印", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startNextActivity();
                    }
                })
                .setCancelable(false)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
                        unregisterReceiver(mFoundReceiver);
                    }
                })
                .show();
        // Scanning for printers not yet paired needs the location permission; once granted it starts below.
        if (PermissionUtils.checkLocationPermission(this)) {
            adapter.startDiscovery();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PermissionUtils.REQUEST_LOCATION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && mDeviceDialog != null && mDeviceDialog.isShowing()) {
            BluetoothAdapter.getDefaultAdapter().startDiscovery();
        }
    }

    private final BroadcastReceiver mFoundReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (device != null && !mDeviceList.contains(device)) {
                mDeviceList.add(device);
                mDeviceListAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Opens the socket off the main thread; once open, the connection stays in AppConfig for later receipts and
     * the receipt is printed. A failed connection goes on without printing.
     */
    private void connect(final BluetoothDevice device) {
        final BluetoothConnection connection = new BluetoothConnection(device);
        AppConfig.getInstance().setConnectting(true);
        mConnectDialog = MyProgressDialog.show(this, "正在连接打印机", false, null);
        mConnectSubscription = Observable.fromCallable(new Callable<OutputStream>() {
            @Override
            public OutputStream call() throws Exception {
                try {
                    OutputStream outputStream = connection.connect().getOutputStream();
                    AppConfig.getInstance().setConnection(connection);
                    AppConfig.device = device;
                    AppConfig.isConnected = true;
                    PrintUtils.setOutputStream(outputStream);
                    return outputStream;
                } finally {
                    AppConfig.getInstance().setConnectting(false);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OutputStream>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppConfig.getInstance().setConnectting(false);
                        mConnectDialog.dismiss();
                        Tools.showToast(BasePrintActivity.this, "连接打印机失败");
                        startNextActivity();
                    }

                    @Override
                    public void onNext(OutputStream outputStream) {
                        mConnectDialog.dismiss();
                        beginPrint();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mConnectSubscription != null) {
            mConnectSubscription.unsubscribe();
        }
        if (mConnectDialog != null && mConnectDialog.isShowing()) {
            mConnectDialog.dismiss();
        }
        if (mDeviceDialog != null && mDeviceDialog.isShowing()) {
            mDeviceDialog.dismiss();
        }
    }
}
