package com.brarivo.diandiancaidan.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 文件 Uri
 */
public class FileUtils {

    private FileUtils() {
    }

    /**
     * A Uri other apps (camera, crop) may open: from the FileProvider with authority
     * "<package>.fileprovider" on Android 7.0 (API 24) and later, a file:// Uri before that.
     */
    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }
}
