package com.valvatro.qms.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.junit.BeforeClass;
import org.junit.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The backend stand-in over HTTPS: login, a wrong password, 9009 and reset, logoff. */
public class StubServerTest {
    private static OkHttpClient client;

    @BeforeClass
    public static void start() throws Exception {
        StubServer.ensureStarted();
        X509TrustManager trustAll = new X509TrustManager() {
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(null, new TrustManager[]{trustAll}, new SecureRandom());
        client = new OkHttpClient.Builder().sslSocketFactory(ssl.getSocketFactory(), trustAll)
                .hostnameVerifier((host, session) -> true).build();
    }

    @Test
    public void loginWrongPasswordAndLogoff() throws Exception {
        assertEquals("50001", login("A00001", "wrong1").get("code").getAsString());

        JsonObject ok = login("A00001", "Audit3201");
        assertEquals("200", ok.get("code").getAsString());
        JsonObject user = ok.getAsJsonObject("data");
        assertEquals(32, user.get("type").getAsInt());
        assertEquals("A00001", user.get("name").getAsString());
        String token = user.get("token").getAsString();

        assertEquals("200", call("GET", "/checkPlan/getServerTime", token, null).get("code").getAsString());
        assertEquals("4004", call("GET", "/checkPlan/getServerTime", null, null).get("code").getAsString());
        call("GET", "/authority/logoff", token, null);
        assertEquals("4004", call("GET", "/checkPlan/getServerTime", token, null).get("code").getAsString());
    }

    @Test
    public void changePasswordThenLoginWithTheNewOne() throws Exception {
        JsonObject first = login("S10002", "Initial01");
        assertEquals("9009", first.get("code").getAsString());
        String userId = first.getAsJsonObject("data").get("userId").getAsString();

        call("POST", "/authority/getEmailVerifyCode", null, "{\"userId\":\"" + userId + "\"}");
        String code = StubServer.lastMailCode(userId);
        assertNotNull(code);
        JsonObject reset = call("POST", "/authority/resetPwd", null, "{\"userId\":\"" + userId + "\",\"validCode\":\"" + code
                + "\",\"orgPassword\":\"" + encrypt("Initial01") + "\",\"newPassword\":\"" + encrypt("Changed02") + "\"}");
        assertEquals("200", reset.get("code").getAsString());

        assertEquals("50001", login("S10002", "Initial01").get("code").getAsString());
        assertEquals("200", login("S10002", "Changed02").get("code").getAsString());
    }

    private JsonObject login(String name, String password) throws Exception {
        String challenge = call("POST", "/gt/init", null, "{\"clientType\":\"native\",\"userId\":\"" + name + "\"}")
                .getAsJsonObject("data").get("challenge").getAsString();
        String validate = AuthHandlers.md5(challenge);
        return call("POST", "/authority/login", null, "{\"userName\":\"" + name + "\",\"password\":\"" + encrypt(password)
                + "\",\"rememberMe\":\"0\",\"challengeOldId\":\"" + challenge + "\",\"challenge\":\"" + challenge
                + "\",\"validate\":\"" + validate + "\",\"seccode\":\"" + validate + "|jordan\",\"clientType\":\"native\"}");
    }

    private JsonObject call(String method, String path, String token, String json) throws Exception {
        Request.Builder b = new Request.Builder().url("https://api.qms.example" + path);
        if (token != null) {
            b.header("token", token);
        }
        b.method(method, json == null ? null : RequestBody.create(MediaType.parse("application/json"), json));
        try (okhttp3.Response r = client.newCall(b.build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    private static String encrypt(String password) throws Exception {
        String pem = new String(Files.readAllBytes(Paths.get("src/main/assets/rsa_public_key.pem")), StandardCharsets.US_ASCII)
                .replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(pem)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.getEncoder().encodeToString(cipher.doFinal(password.getBytes(StandardCharsets.UTF_8)));
    }
}
