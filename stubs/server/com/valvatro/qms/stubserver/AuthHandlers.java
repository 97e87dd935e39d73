/*
 * Serves the login and account routes over a shared Store: register loads an RSA private key from
 * the store's folder, builds a small zip package for each saved version record, and binds each
 * path to a handler, with open routes needing no session. Login needs a challenge issued earlier
 * by /gt/init, which is removed on first use and lasts ten minutes, with validate and seccode
 * derived from its MD5; it then compares the RSA-decrypted password with the account's. Password
 * reset checks the latest mailed code (unused, under ten minutes old), the old password and the
 * new password's strength, then ends all the account's sessions. Uploads go under a dated random
 * key and into "goodsFiles", and any GET no route took is answered from the stored files.
 */
package com.valvatro.qms.stubserver;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.net.URI;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.imageio.ImageIO;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the backend stand-in, area "auth and common": the Geetest first step, the picture
 * captcha, login (RSA password), role switch, logoff, e-mail and SMS codes and password reset, the
 * version record (read, update) and its download, server time, file upload and the serving of
 * stored files, push registration.
 */
public final class AuthHandlers implements Router.Area {

    static final String WRONG_PASSWORD = "50001";
    static final String NO_SUCH_ROLE = "50002";
    static final String NO_SUCH_USER = "50003";
    static final String WRONG_MAIL_CODE = "50006";
    static final String WRONG_OLD_PASSWORD = "50007";
    static final String WEAK_PASSWORD = "50008";
    static final String SAME_PASSWORD = "50009";
    /** The app shows no message of its own for this login code; the captcha says it failed. */
    static final String CAPTCHA_FAILED = "50055";
    static final String CHANGE_PASSWORD = "9009";
    static final String SMS_TOO_OFTEN = "50010";

    private static final long CHALLENGE_MILLIS = 10 * 60_000L;
    private static final long MAIL_CODE_MILLIS = 10 * 60_000L;
    /** Upload kinds from 200 up are inspection pictures (204, 205): answered as a file record. */
    private static final int FIRST_INSPECTION_KIND = 200;
    private static final String FILE_HOST = "https://upload.qms.example/";

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Long> challenges = new HashMap<>();
    private final String captchaId = Store.hex();
    private PrivateKey privateKey;

    @Override
    public void register(Router router, Store store) {
        privateKey = loadPrivateKey(new File(store.dir, "rsa_private_key.pem"));
        for (JsonObject version : store.all("versions")) {
            storeVersionPackage(store, version);
        }
        router.openPost("/gt/init", this::geetestInit);
        router.openPost("/authority/login", this::login);
        router.post("/authority/switchMyRole", this::switchRole);
        router.get("/authority/logoff", this::logoff);
        router.openPost("/authority/getEmailVerifyCode", this::sendMailCode);
        router.openPost("/authority/resetPwd", this::resetPassword);
        router.openGet("/version/get/{source}", this::version);
        router.post("/version/update", this::updateVersion);
        router.openGet("/captcha/getCaptcha", this::captcha);
        router.openPost("/authority/getVerifyCode", this::sendSmsCode);
        router.get("/checkPlan/getServerTime", (call, s) -> Reply.ok(Store.now()));
        router.post("/app/factory/uploadFile", this::upload);
        router.post("/goodsTask/updateAddAppPush", this::registerPush);
        router.fallbackGet(this::serveFile);
    }

    // ---- Geetest and login ----

    /** The first Geetest step (API1): a fresh challenge that login then must bring back. */
    private Reply geetestInit(Call call, Store store) {
        String challenge = Store.hex();
        challenges.put(challenge, System.currentTimeMillis());
        JsonObject data = new JsonObject();
        data.addProperty("success", 1);
        data.addProperty("gt", captchaId);
        data.addProperty("challenge", challenge);
        data.addProperty("new_captcha", true);
        return Reply.ok(data);
    }

    private Reply login(Call call, Store store) {
        if (!captchaSolved(call)) {
            return Reply.fail(CAPTCHA_FAILED, "验证失败，请重新验证");
        }
        JsonObject account = store.user(call.str("userName", "").trim());
        String password = decrypt(call.str("password", ""));
        if (account == null || password == null || !password.equals(Store.str(account, "password"))) {
            return Reply.fail(WRONG_PASSWORD, "用户名或密码错误");
        }
        if (account.has("mustChangePassword") && account.get("mustChangePassword").getAsBoolean()) {
            return Reply.json(CHANGE_PASSWORD, "首次登录请修改密码", userData(account, null));
        }
        Store.Session session = store.login(account, Store.str(account, "userId"), Store.integer(account, "type", 0));
        return Reply.ok(userData(account, session));
    }

    /**
     * The Geetest second step: the challenge must be one that /gt/init gave (once, within ten
     * minutes) and the answer the one the captcha stand-in (stubs/sdk GT3GeetestUtils) derives from
     * it: validate = md5(challenge), seccode = validate + "|jordan".
     */
    private boolean captchaSolved(Call call) {
        String challenge = call.str("challengeOldId", "");
        Long issued = challenges.remove(challenge);
        if (issued == null || System.currentTimeMillis() - issued > CHALLENGE_MILLIS) {
            return false;
        }
        String validate = md5(challenge);
        return challenge.equals(call.str("challenge")) && validate.equals(call.str("validate"))
                && (validate + "|jordan").equals(call.str("seccode"));
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The role to act in: the account's own user id or one from its "userList". */
    private Reply switchRole(Call call, Store store) {
        String userId = call.required("userId");
        JsonObject account = call.session().account;
        int type;
        if (userId.equals(Store.str(account, "userId"))) {
            type = Store.integer(account, "type", 0);
        } else {
            JsonObject role = Store.role(account, userId);
            if (role == null) {
                return Reply.fail(NO_SUCH_ROLE, "没有该角色");
            }
            type = Store.integer(role, "type", 0);
        }
        store.logout(call.session().token);
        return Reply.ok(userData(account, store.login(account, userId, type)));
    }

    private Reply logoff(Call call, Store store) {
        store.logout(call.session().token);
        return Reply.ok();
    }

    /** What UserBean.DataBean reads; without a session (code 9009) it has no token. */
    private static JsonObject userData(JsonObject account, Store.Session session) {
        JsonObject d = new JsonObject();
        String userId = session == null ? Store.str(account, "userId") : session.userId;
        JsonObject role = Store.role(account, userId);
        if (session != null) {
            d.addProperty("token", session.token);
            d.addProperty("sign", session.sign);
        }
        d.addProperty("userId", userId);
        d.addProperty("type", session == null ? Store.integer(account, "type", 0) : session.type);
        d.addProperty("name", Store.str(account, "userName"));
        d.addProperty("realName", Store.str(account, "realName"));
        d.addProperty("roleName", Store.str(role != null ? role : account, "roleName"));
        for (String field : new String[]{"email", "tel", "imgUrl"}) {
            if (account.has(field)) {
                d.add(field, account.get(field).deepCopy());
            }
        }
        JsonElement roles = account.get("userList");
        d.add("userList", roles == null ? new JsonArray() : roles.deepCopy());
        return d;
    }

    // ---- password reset ----

    private Reply sendMailCode(Call call, Store store) {
        String userId = call.required("userId");
        JsonObject account = store.userById(userId);
        if (account == null) {
            return Reply.fail(NO_SUCH_USER, "用户不存在");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        store.sendMail(account, userId, "QMS 修改密码验证码", code);
        return Reply.json(Reply.OK, "验证码已发送至 " + masked(Store.str(account, "email")), null);
    }

    private Reply resetPassword(Call call, Store store) {
        String userId = call.required("userId");
        JsonObject account = store.userById(userId);
        if (account == null) {
            return Reply.fail(NO_SUCH_USER, "用户不存在");
        }
        JsonObject mail = store.lastMail(userId);
        if (mail == null || !call.str("validCode", "").trim().equals(Store.str(mail, "code"))
                || mail.has("usedAt")
                || System.currentTimeMillis() - mail.get("sentAt").getAsLong() > MAIL_CODE_MILLIS) {
            return Reply.fail(WRONG_MAIL_CODE, "邮箱验证码错误或已过期");
        }
        String old = decrypt(call.str("orgPassword", ""));
        if (old == null || !old.equals(Store.str(account, "password"))) {
            return Reply.fail(WRONG_OLD_PASSWORD, "原密码错误");
        }
        String fresh = decrypt(call.str("newPassword", ""));
        if (fresh == null || fresh.length() < 6 || !fresh.matches(".*[A-Za-z].*") || !fresh.matches(".*[0-9].*")) {
            return Reply.fail(WEAK_PASSWORD, "请输入6位及6位以上、数字+字母的密码");
        }
        if (fresh.equals(old)) {
            return Reply.fail(SAME_PASSWORD, "新密码不能与原密码相同");
        }
        account.addProperty("password", fresh);
        account.remove("mustChangePassword");
        mail.addProperty("usedAt", System.currentTimeMillis());
        store.logoutAll(account);
        return Reply.json(Reply.OK, "密码修改成功", null);
    }

    private static String masked(String email) {
        if (email == null || email.indexOf('@') < 1) {
            return "邮箱";
        }
        int at = email.indexOf('@');
        return email.charAt(0) + "***" + email.substring(at);
    }

    /**
     * A code by SMS (collection "smsCodes", the phone's inbox) to the account of "userName" or
     * "tel"; a new code may be had once a minute.
     */
    private Reply sendSmsCode(Call call, Store store) {
        String name = call.str("userName", null);
        String tel = call.str("tel", call.str("phone", null));
        JsonObject account = name != null ? store.user(name.trim()) : tel == null ? null : store.find("users", "tel", tel.trim());
        if (account == null) {
            return Reply.fail(NO_SUCH_USER, "用户不存在");
        }
        String to = Store.str(account, "tel");
        List<JsonObject> sent = store.where("smsCodes", m -> to != null && to.equals(Store.str(m, "tel")));
        if (!sent.isEmpty() && System.currentTimeMillis() - sent.get(sent.size() - 1).get("sentAt").getAsLong() < 60_000L) {
            return Reply.fail(SMS_TOO_OFTEN, "验证码发送过于频繁，请稍后再试");
        }
        JsonObject sms = new JsonObject();
        sms.addProperty("tel", to);
        sms.addProperty("userId", Store.str(account, "userId"));
        sms.addProperty("code", String.format("%06d", random.nextInt(1_000_000)));
        sms.addProperty("sentAt", System.currentTimeMillis());
        store.insert("smsCodes", sms);
        return Reply.json(Reply.OK, "验证码已发送", null);
    }

    // ---- picture captcha ----

    /**
     * A picture of four characters (ImgCodeBean.data, Base64 PNG); the "salt" header is
     * md5(code + "salt"), which the login screen checks the typed code against.
     */
    private Reply captcha(Call call, Store store) {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            code.append(letters.charAt(random.nextInt(letters.length())));
        }
        BufferedImage image = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        try {
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, image.getWidth(), image.getHeight());
            g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 28));
            for (int i = 0; i < code.length(); i++) {
                g.setColor(new Color(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
                g.drawString(String.valueOf(code.charAt(i)), 10 + i * 26, 32 + random.nextInt(6) - 3);
            }
        } finally {
            g.dispose();
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Reply.json(Reply.OK, "success", Base64.getEncoder().encodeToString(png.toByteArray()))
                .header("salt", md5(code + "salt"));
    }

    // ---- version ----

    private Reply version(Call call, Store store) {
        JsonObject v = store.find("versions", "source", call.path("source"));
        if (v == null) {
            return Reply.fail(Reply.BAD_REQUEST, "没有该渠道的版本信息");
        }
        return Reply.ok(v.deepCopy());
    }

    /**
     * A new version record for a source (UpdateAppMessageBean: currentVersion, source, updateInfo):
     * it replaces the old one, with a package of its own to download.
     */
    private Reply updateVersion(Call call, Store store) {
        String version = call.required("currentVersion");
        if (!version.matches("\\d+(\\.\\d+)*")) {
            return Reply.fail(Reply.BAD_REQUEST, "版本号格式错误");
        }
        String source = call.str("source", "1");
        JsonObject v = store.find("versions", "source", source);
        if (v == null) {
            v = store.insert("versions", new JsonObject());
            v.addProperty("source", source);
        }
        v.addProperty("currentVersion", version);
        v.addProperty("updateInfo", call.str("updateInfo", ""));
        v.addProperty("downloadUrl", FILE_HOST + "app/qms-android-" + version + ".apk");
        v.addProperty("createDate", Store.now());
        storeVersionPackage(store, v);
        return Reply.ok();
    }

    /** The package that a version record's downloadUrl names, made at start and served back. */
    private static void storeVersionPackage(Store store, JsonObject version) {
        String url = Store.str(version, "downloadUrl");
        if (url == null) {
            return;
        }
        String path = URI.create(url).getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.write(("Manifest-Version: 1.0\r\nImplementation-Version: "
                    + Store.str(version, "currentVersion") + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry("version.json"));
            zip.write(version.toString().getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        store.putFile(path.substring(1), name, "application/vnd.android.package-archive", bytes.toByteArray());
    }

    // ---- files ----

    private Reply upload(Call call, Store store) {
        Call.Part file = call.part("file");
        if (file == null || file.bytes.length == 0) {
            return Reply.fail(Reply.BAD_REQUEST, "请选择要上传的文件");
        }
        Call.Part typePart = call.part("type");
        int kind;
        try {
            kind = typePart == null ? 0 : Integer.parseInt(typePart.text().trim());
        } catch (NumberFormatException e) {
            return Reply.fail(Reply.BAD_REQUEST, "参数格式错误 type");
        }
        String name = file.fileName == null || file.fileName.isEmpty() ? "file" : file.fileName;
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot).toLowerCase();
        String key = "upload/" + Store.today().replace("-", "") + "/" + Store.hex() + ext;
        String contentType = URLConnection.guessContentTypeFromName(name);
        if (contentType == null) {
            contentType = file.contentType == null || file.contentType.startsWith("multipart/")
                    ? "application/octet-stream" : file.contentType;
        }
        store.putFile(key, name, contentType, file.bytes);

        JsonObject record = new JsonObject();
        record.addProperty("goodsFileId", store.nextId("goodsFiles", "goodsFileId"));
        record.addProperty("fkey", key);
        record.addProperty("fname", name);
        record.addProperty("kind", kind);
        record.addProperty("fileSize", file.bytes.length);
        record.addProperty("url", FILE_HOST + key);
        BufferedImage image = readImage(file.bytes);
        if (image != null) {
            record.addProperty("width", image.getWidth());
            record.addProperty("height", image.getHeight());
        }
        record.addProperty("userId", call.session().userId);
        record.addProperty("createDate", Store.now());
        store.insert("goodsFiles", record);

        if (kind >= FIRST_INSPECTION_KIND) {
            return Reply.ok(record.deepCopy());
        }
        return Reply.ok(FILE_HOST + key);
    }

    private static BufferedImage readImage(byte[] bytes) {
        try {
            return ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** Any GET that no route took: a stored file by its key (on any of the stand-in's hosts). */
    private Reply serveFile(Call call, Store store) {
        Store.StoredFile f = store.file(call.path());
        return f == null ? null : Reply.file(f.bytes, f.contentType, f.name);
    }

    // ---- push ----

    private Reply registerPush(Call call, Store store) {
        String pushToken = call.required("appPushToken");
        JsonObject device = store.find("pushDevices", "appPushToken", pushToken);
        if (device == null) {
            device = store.insert("pushDevices", new JsonObject());
            device.addProperty("appPushToken", pushToken);
        }
        device.addProperty("appPlatform", call.str("appPlatform"));
        device.addProperty("appUserId", call.str("appUserId", call.session().userId));
        device.addProperty("appUserName", call.str("appUserName", call.session().userName()));
        device.addProperty("updateDate", Store.now());
        return Reply.ok();
    }

    // ---- RSA ----

    private static PrivateKey loadPrivateKey(File pem) {
        try {
            String text = new String(Files.readAllBytes(pem.toPath()), StandardCharsets.US_ASCII)
                    .replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
            return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(text)));
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + pem, e);
        }
    }

    /**
     * The password the app encrypted with assets/rsa_public_key.pem and sent in Base64; null if it
     * doesn't decrypt. PKCS#1 v1.5 padding and raw RSA (what "RSA" alone means on Android) both do.
     */
    String decrypt(String base64) {
        try {
            byte[] data = Base64.getMimeDecoder().decode(base64.replace('-', '+').replace('_', '/'));
            int k = (((RSAPrivateKey) privateKey).getModulus().bitLength() + 7) / 8;
            if (data.length == 0 || data.length % k != 0) {
                return null;
            }
            Cipher cipher = Cipher.getInstance("RSA/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int off = 0; off < data.length; off += k) {
                byte[] block = cipher.doFinal(data, off, k);
                int i = 0;
                while (i < block.length && block[i] == 0) {
                    i++;
                }
                if (i < block.length && block[i] == 2) {
                    int zero = i + 1;
                    while (zero < block.length && block[zero] != 0) {
                        zero++;
                    }
                    if (zero >= block.length || zero - i - 1 < 8) {
                        return null;
                    }
                    i = zero + 1;
                }
                out.write(block, i, block.length - i);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
