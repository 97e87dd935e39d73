/*
 * Encrypts a plaintext password with the RSA public key bundled in the app's assets and returns
 * the result Base64-encoded.
 */
package com.valvatro.qualityassurancesystem.utils;

import android.content.Context;

import java.security.PublicKey;

/**
 * 功       能：密码加密工具类
 */

public class PasswordEncryptUtils {

    /**
     * 密码加密
     * @param pwd 密码明文
     */
    public static String encryptPwd(Context context,String pwd) {
        // Any failure, such as a missing key asset, is printed and produces an empty string rather
        // than an exception.
        try {
            PublicKey publicKey = RSAUtils.loadPublicKey(context.getResources().getAssets().open("rsa_public_key.pem"));
            byte[] encryptByte = RSAUtils.encryptData(pwd.getBytes(), publicKey);
            return Base64Utils.encode(encryptByte);
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

}
