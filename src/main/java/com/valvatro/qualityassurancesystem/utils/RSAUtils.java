package com.valvatro.qualityassurancesystem.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 功       能：RSA 加密工具类
 * The app only encrypts: the password is encrypted with the server's public key, and only the
 * server holds the private key. Loading a private key or decrypting is not supported here.
 */

public class RSAUtils {

    private static final String KEY_ALGORITHM = "RSA";
    /**
     * The server decrypts with the same transformation.
     */
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * Reads a PEM public key ("-----BEGIN PUBLIC KEY-----", X.509 SubjectPublicKeyInfo) and closes
     * the stream.
     */
    public static PublicKey loadPublicKey(InputStream in) throws Exception {
        String pem = readAll(in);
        StringBuilder base64 = new StringBuilder();
        for (String line : pem.split("\r?\n")) {
            line = line.trim();
            if (line.length() == 0 || line.startsWith("-----")) {
                continue;
            }
            base64.append(line);
        }
        byte[] keyBytes = Base64Utils.decode(base64.toString());
        return KeyFactory.getInstance(KEY_ALGORITHM).generatePublic(new X509EncodedKeySpec(keyBytes));
    }

    /**
     * Encrypts data in one block, so it must be shorter than the key size in bytes minus 11.
     */
    public static byte[] encryptData(byte[] data, PublicKey publicKey) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return cipher.doFinal(data);
    }

    /**
     * Not supported: the app holds no private key.
     */
    public static PrivateKey loadPrivateKey(InputStream in) {
        throw new UnsupportedOperationException("private keys are not loaded by the app");
    }

    /**
     * Not supported: the app holds no private key.
     */
    public static byte[] decryptData(byte[] data, PrivateKey privateKey) {
        throw new UnsupportedOperationException("decryption is not done by the app");
    }

    private static String readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
