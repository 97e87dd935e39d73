/*
 * Builds two shared TLS objects on first use and caches them in static fields: a trust manager
 * that checks server chains with the platform default trust manager, and an SSLSocketFactory built
 * from that same trust manager. Both getters are synchronized on the class, so concurrent first
 * calls create only one instance of each. If setup throws, the IllegalStateException leaves the
 * field null, and the next call tries again. The hostname verifier is created fresh on each call
 * and hands every check to OkHttp's default verifier.
 */
package com.valvatro.minisocodelibrary.util;

import okhttp3.internal.tls.OkHostnameVerifier;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Https 配置
 * 使用系统默认的证书和主机名校验。
 * OkHttp（RetrofitController）和 HttpsURLConnection（FileDownloadAsyncTask）共用。
 */
public class HttpsUtils {

    /**
     * Both are null until their getter first succeeds and are then reused for the life of the
     * process.
     */
    private static X509TrustManager sTrustManager;
    private static SSLSocketFactory sSSLSocketFactory;

    /**
     * 使用系统默认证书校验的 TrustManager
     * @return
     */
    public static synchronized X509TrustManager getX509TrustManager() {
        if (sTrustManager == null) {
            // The default manager is looked up once here and captured by the wrapper, so a failure
            // to find it surfaces on this first call.
            final X509TrustManager defaultTrustManager = getDefaultTrustManager();
            sTrustManager = new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    // Server chains pass or fail exactly as the platform's default CA check
                    // decides; a rejected chain throws CertificateException.
                    defaultTrustManager.checkServerTrusted(chain, authType);
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            };
        }
        return sTrustManager;
    }

    private static X509TrustManager getDefaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing a null KeyStore makes the factory load the system's default trusted CA
            // store.
            factory.init((KeyStore) null);
            // The first X509 manager found is returned; if none is present, the method falls
            // through to the exception below.
            for (TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("TrustManager init fail", e);
        }
        throw new IllegalStateException("No X509TrustManager");
    }

    /**
     * 使用 getX509TrustManager() 的 SSLSocketFactory
     * @return
     */
    public static synchronized SSLSocketFactory getSSLSocketFactory() {
        if (sSSLSocketFactory == null) {
            try {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                // The factory is tied to getX509TrustManager(), so a caller that passes that trust
                // manager alongside this factory gets a matching pair.
                sslContext.init(null, new TrustManager[]{getX509TrustManager()}, new SecureRandom());
                sSSLSocketFactory = sslContext.getSocketFactory();
            } catch (Exception e) {
                throw new IllegalStateException("SSLContext init fail", e);
            }
        }
        return sSSLSocketFactory;
    }

    /**
     * 使用默认规则校验主机名
     * @return
     */
    public static HostnameVerifier getHostnameVerifier() {
        return new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return OkHostnameVerifier.INSTANCE.verify(hostname, session);
            }
        };
    }

}
