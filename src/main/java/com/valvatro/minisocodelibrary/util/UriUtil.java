/*
 * Turns any file Uri into a readable path. It first tries the file path itself, then a document
 * Uri's resolved path, then the provider's _data column, and it accepts a path only if a file
 * exists there. When no existing path is found, it copies the content into the app cache directory
 * and returns the copy's path, so the caller can always open the result as a File unless reading
 * fails.
 */
package com.valvatro.minisocodelibrary.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 任意文件的 Uri 转成文件路径（如系统文件选择器返回的 PDF）
 */
public class UriUtil {

    /**
     * 取 Uri 对应文件的路径。
     * 查不到真实路径的 content:// Uri（如云盘、下载管理器返回的），会先复制到应用缓存目录，返回复制后的路径
     * @param context
     * @param uri
     * @return 读取失败时返回 null
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        // A file Uri returns its path directly, without checking that the file exists.
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String[] split = docId.split(":");
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    path = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority()) && split.length > 1) {
                // Downloads documents have no branch here, so their path stays null and they reach
                // the cache copy below.
                Uri contentUri = MediaStore.Files.getContentUri("external");
                path = Uri2PathUtils.getDataColumn(context, contentUri,
                        MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
            }
        } else if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            // This uses the shared helper, which returns null instead of throwing when the
            // provider has no _data column.
            path = Uri2PathUtils.getDataColumn(context, uri, null, null);
        }
        // A resolved path is used only if a file is really there, since _data can name a file that
        // has been moved or that the app cannot see.
        if (path != null && new File(path).exists()) {
            return path;
        }
        // The copy is the fallback for cloud and download Uris and for stale paths.
        return copyToCache(context, uri);
    }

    private static String copyToCache(Context context, Uri uri) {
        String name = null;
        Cursor cursor = null;
        try {
            // The provider's display name gives the copy a meaningful name and extension; a failed
            // query leaves the name null.
            cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Without a display name, the current milliseconds are used, so the copy has no extension.
        if (name == null || name.length() == 0) {
            name = String.valueOf(System.currentTimeMillis());
        }
        // getFileName keeps only the part after the last "/", so a name such as "docs/report.pdf"
        // becomes "report.pdf" and the copy stays directly in the cache dir. A later copy with the
        // same name overwrites it.
        File file = new File(context.getCacheDir(), FileUtils.getFileName(name));
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            // The copy runs in 4096-byte chunks until read returns -1, so large files are never
            // held in memory whole.
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Any IOException while opening, reading or writing returns null; the streams are
            // closed in the finally block either way.
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignore) {
            }
        }
    }

}
