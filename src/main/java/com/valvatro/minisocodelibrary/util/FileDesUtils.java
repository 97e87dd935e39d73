package com.valvatro.minisocodelibrary.util;

import java.io.File;
import java.io.InputStream;

/**
 * 文件的 DES 加解密
 * 只有密钥测试界面（MainActivity）调用；项目不带它的密钥，所以这里不提供加解密，调用即抛出 UnsupportedOperationException
 */
public class FileDesUtils {

    /**
     * 加密文件（不提供）
     * @param key     密钥
     * @param in      待加密内容
     * @param outFile 输出文件
     * @return 输出文件
     */
    public static File encrypt(String key, InputStream in, File outFile) {
        throw new UnsupportedOperationException("file cipher is not shipped");
    }

    /**
     * 解密文件（不提供）
     * @param key     密钥
     * @param inFile  已加密的文件
     * @param outFile 输出文件
     * @return 输出文件
     */
    public static File decrptFile(String key, File inFile, File outFile) {
        throw new UnsupportedOperationException("file cipher is not shipped");
    }

}
