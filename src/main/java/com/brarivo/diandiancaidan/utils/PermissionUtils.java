/*
 * Runtime-permission checks for camera, storage and location, each a static method taking the
 * calling Activity. On API 23 and above each method asks whether the permission is held. If it is
 * not, the method either requests it at once or first shows a dialog whose confirm button makes
 * the request, and then returns false. The system delivers the request's outcome later to the
 * activity's onRequestPermissionsResult, tagged with one of the request codes below. Below API 23,
 * or when already granted, the method returns true.
 */
package com.brarivo.diandiancaidan.utils;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;

/**
 * 权限管理
 */
public class PermissionUtils {

    //权限请求码
    public static final int REQUEST_CAMERA = 9999;
    /**
     * Request codes go into requestPermissions and come back in onRequestPermissionsResult, so the
     * activity can tell which check a result answers; REQUEST_SELECT_FILE is the code for the
     * storage request.
     */
    public static final int REQUEST_SELECT_FILE = 9998;
    public static final int REQUEST_LOCATION = 9997;
    private static final String TAG = "PermissionUtils";

    /**
     * 检查相机权限
     */
    public static boolean checkCameraPermission(final Activity mActivity) {
        // Before API 23 permissions are granted at install time, so the whole check is skipped and
        // the method falls through to true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mActivity.checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                LogUtil.e(TAG, "------去申请权限------");
                // This is true when the user has denied before without choosing never to be asked
                // again, so the reason is explained in a dialog before asking.
                if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity,
                        Manifest.permission.CAMERA)) {
                    LogUtil.e(TAG, "shouldShowRequestPermissionRationale == true");
                    new AlertDialog.Builder(mActivity)
                            .setMessage("拍照权限被拒绝，请允许开启拍照权限")
                            .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The request is sent only if the user taps the confirm
                                    // button; the deny button has no listener, so it just closes
                                    // the dialog and nothing is requested.
                                    ActivityCompat.requestPermissions(mActivity,
                                            new String[]{Manifest.permission.CAMERA},
                                            REQUEST_CAMERA);
                                }
                            })
                            .setNegativeButton("拒绝", null)
                            .create().show();
                } else {
                    LogUtil.e(TAG, "shouldShowRequestPermissionRationale == false");
                    // This covers the first request, and also a permanent denial, in which case
                    // the system shows nothing and reports the request as denied straight away.
                    ActivityCompat.requestPermissions(mActivity,
                            new String[]{Manifest.permission.CAMERA},
                            REQUEST_CAMERA);
                }
                // False means "not granted yet", not "refused": a dialog or system prompt may
                // still be open, so the caller should act on onRequestPermissionsResult rather
                // than on this value.
                return false;
            } else {
                LogUtil.e(TAG, "------有拍照权限------");
            }
        }
        // Reached when the permission is held or the device is below API 23.
        return true;
    }

    /**
     * 检查手机存储权限
     */
    public static boolean checkStoragePermission(final Activity mActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only WRITE_EXTERNAL_STORAGE is checked and requested.
            if (mActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                LogUtil.e(TAG, "------去申请手机存储权限------");
                if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    LogUtil.e(TAG, "shouldShowRequestPermissionRationale == true");
                    new AlertDialog.Builder(mActivity)
                            .setMessage("文件存储权限被拒绝，请允许开启读写手机存储权限")
                            .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ActivityCompat.requestPermissions(mActivity,
                                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                            REQUEST_SELECT_FILE);
                                }
                            })
                            .setNegativeButton("拒绝", null)
                            .create().show();
                } else {
                    LogUtil.e(TAG, "shouldShowRequestPermissionRationale == false");
                    ActivityCompat.requestPermissions(mActivity,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            REQUEST_SELECT_FILE);
                }
                return false;
            } else {
                LogUtil.e(TAG, "------有读取手机存储权限------");
            }
        }
        return true;
    }

    /**
     * 检查定位权限
     */
    public static boolean checkLocationPermission(final Activity mActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only coarse location decides the result, but coarse and fine are requested together
            // under REQUEST_LOCATION. So once coarse is held, the method returns true without
            // looking at fine.
            if (mActivity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                LogUtil.e(TAG, "------去申请权限------");
                if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity,
                        Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    LogUtil.e(TAG, "shouldShowRequestPermissionRationale == true");
                    // The message ties the denial to scanning for Bluetooth printers.
                    new AlertDialog.Builder(mActivity)
                            .setMessage("定位被拒绝，请允许开启定位权限，否则无法扫描蓝牙打印机。")
                            .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ActivityCompat.requestPermissions(mActivity,
                                            new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                                    Manifest.permission.ACCESS_FINE_LOCATION},
                                            REQUEST_LOCATION);
                                }
                            })
                            .setNegativeButton("拒绝", null)
                            .create().show();
                } else {
                    LogUtil.e(TAG, "shouldShowRequestPermissionRationale == false");
                    ActivityCompat.requestPermissions(mActivity,
                            new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION},
                            REQUEST_LOCATION);
                }
                return false;
            } else {
                LogUtil.e(TAG, "------有定位权限------");
            }
        }
        return true;
    }
}
