package com.valvatro.minisocodelibrary.util;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 从路径或下载地址中取文件名：最后一个 "/" 之后的部分
     * @param path 如 "https://host/a/b/report.pdf"、"group/M00/abc.png"
     * @return 如 "report.pdf"；path 为 null 时返回 ""
     */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * 取文件后缀（不带点）
     * @param fileName 如 "report.PDF"
     * @return 如 "PDF"；没有后缀时返回 ""
     */
    public static String getFileSuffix(String fileName) {
        if (fileName == null) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        if (dot < 0) {
            return "";
        }
        return fileName.substring(dot + 1);
    }

    /**
     * 查看目录中是否已有该文件
     * @param fileName 文件名
     * @param dirPath  目录
     * @return 存在时返回该文件，否则返回 null
     */
    public static File checkIfFileExist(String fileName, String dirPath) {
        if (fileName == null || fileName.length() == 0 || dirPath == null) {
            return null;
        }
        File file = new File(dirPath, fileName);
        if (file.exists() && file.isFile()) {
            return file;
        }
        return null;
    }

    /**
     * 打开 Word 文件的 Intent
     * @param file
     * @return
     */
    public static Intent getWordFileIntent(File file) {
        return getFileIntent(file, "application/msword");
    }

    /**
     * 打开 Excel 文件的 Intent
     * @param file
     * @return
     */
    public static Intent getExcelFileIntent(File file) {
        return getFileIntent(file, "application/vnd.ms-excel");
    }

    private static Intent getFileIntent(File file, String type) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), type);
        return intent;
    }

}
