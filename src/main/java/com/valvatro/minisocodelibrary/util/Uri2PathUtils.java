/*
 * Maps an image Uri to a file-system path. Document Uris from the external-storage, downloads and
 * media providers are handled case by case, then plain content Uris are read through the _data
 * column, then file Uris by their path. getDataColumn is package-visible, and UriUtil reuses it.
 */
package com.valvatro.minisocodelibrary.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 图片 Uri 转成文件绝对路径
 */
public class Uri2PathUtils {

    /**
     * 取图片的绝对路径，支持 file://、content:// 以及 Android 4.4 以上文档选择器返回的 Uri
     * @param context
     * @param imageUri
     * @return 找不到对应文件时返回 null
     */
    public static String getImageAbsolutePath(Context context, Uri imageUri) {
        // A null argument returns null instead of throwing.
        if (context == null || imageUri == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && DocumentsContract.isDocumentUri(context, imageUri)) {
            String authority = imageUri.getAuthority();
            String docId = DocumentsContract.getDocumentId(imageUri);
            // A docId such as "primary:DCIM/a.jpg" becomes the external storage root plus
            // "/DCIM/a.jpg". A non-primary volume, or an id without a colon, returns null.
            if ("com.android.externalstorage.documents".equals(authority)) {
                String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                String[] split = docId.split(":");
                // Only ids like "image:45" are looked up, by _ID 45 in the images table; other
                // media types, such as video, return null.
                if (split.length > 1 && "image".equals(split[0])) {
                    return getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            MediaStore.Images.Media._ID + "=?", new String[]{split[1]});
                }
            }
            // Document Uris from any other authority end here with null and are not retried as
            // plain content Uris.
            return null;
        }
        // Non-document content Uris are read from the provider's _data column, which yields null
        // if the provider has no such column.
        if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(imageUri.getScheme())) {
            return getDataColumn(context, imageUri, null, null);
        }
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(imageUri.getScheme())) {
            return imageUri.getPath();
        }
        return null;
    }

    /**
     * 查询媒体库中的 _data 列
     */
    static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = MediaStore.MediaColumns.DATA;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws if the column is missing; that exception is caught
                // below, and the method returns null.
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } catch (Exception e) {
            // Any query failure, such as a SecurityException, is logged and ends as null rather
            // than reaching the caller.
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including after an early return from inside the
            // try.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

}
