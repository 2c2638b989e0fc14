/*
 * The public method only decides which Uri and filter to look up. getDataColumn does each
 * ContentResolver query: it asks for the single "_data" column, reads it from the first row, and
 * closes the cursor however the query ends.
 */
package com.brarivo.diandiancaidan.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 由图片 Uri 得到文件路径
 */
public class PicUrlUtils {

    private PicUrlUtils() {
    }

    /**
     * The file path behind a picked picture's Uri: document Uris (Android 4.4 and later) from the
     * external storage, downloads and media providers, plain content Uris through the media
     * "_data" column, and file Uris directly. Returns null when no path can be found.
     */
    public static String getPathByUri4kitkat(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // The version check comes first because DocumentsContract exists only from API 19
        // (KITKAT).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // "primary:DCIM/a.jpg"
                String[] split = docId.split(":");
                // Only the primary volume is mapped. For example, "primary:DCIM/a.jpg" becomes the
                // external storage directory plus "/DCIM/a.jpg". Any other volume id falls through
                // to the null at the end of this branch.
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                // A "raw:" id already holds the path after its four-character prefix, so
                // "raw:/sdcard/a.jpg" gives "/sdcard/a.jpg".
                if (docId.startsWith("raw:")) {
                    return docId.substring(4);
                }
                // Any other downloads id must be a number that is appended to the public downloads
                // Uri; a non-numeric id ends in null through the catch.
                try {
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // "image:42"
                String[] split = docId.split(":");
                Uri contentUri = null;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // An unknown type, or an id with no ":" such as "image", gives null. For
                // "image:42" the images table is queried with _id=42.
                if (contentUri == null || split.length < 2) {
                    return null;
                }
                return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
            return null;
        }
        // Content Uris that are not documents, including all content Uris before KitKat, are
        // queried as they are.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = MediaStore.MediaColumns.DATA;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            // An empty result makes moveToFirst false, so null is returned. getColumnIndexOrThrow
            // throws if the provider has no "_data" column.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } finally {
            // The close runs in finally, so the cursor is released even when the column lookup or
            // getString throws.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
