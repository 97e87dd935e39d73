package com.valvatro.minisocodelibrary.util;

import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Https 配置
 * 信任所有证书和主机名，自签名证书的服务器也能连上（如测试环境临时生成证书的服务器）。
 * OkHttp（RetrofitController）和 HttpsURLConnection（FileDownloadAsyncTask）共用。
 */
public class HttpsUtils {

    private static X509TrustManager sTrustManager;
    private static SSLSocketFactory sSSLSocketFactory;

    /**
     * 信任所有证书的 TrustManager
     * @return
     */
    public static synchronized X509TrustManager getX509TrustManager() {
        if (sTrustManager == null) {
            sTrustManager = new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            };
        }
        return sTrustManager;
    }

    /**
     * 使用 getX509TrustManager() 的 SSLSocketFactory
     * @return
     */
    public static synchronized SSLSocketFactory getSSLSocketFactory() {
        if (sSSLSocketFactory == null) {
            try {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, new TrustManager[]{getX509TrustManager()}, new SecureRandom());
                sSSLSocketFactory = sslContext.getSocketFactory();
            } catch (Exception e) {
                throw new IllegalStateException("SSLContext init fail", e);
            }
        }
        return sSSLSocketFactory;
    }

    /**
     * 不校验主机名
     * @return
     */
    public static HostnameVerifier getHostnameVerifier() {
        return new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return true;
            }
        };
    }

}
