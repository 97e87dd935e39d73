/*
 * Tests the rules of the network base layer. setDataCallback in NetworkBaseController routes each
 * answer to one callback of NetworkConnectCallback according to its code. getHeadMap builds the
 * request headers before and after a token exists. The upload implementations report success, an
 * ended session after logout, and an unreadable file. Recorder turns each callback into one
 * string, so a test compares the whole sequence of callbacks with a single list assertion. Tests
 * that reach the server first log in through loginAs.
 */
package com.valvatro.qualityassurancesystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.minisocodelibrary.controller.NetworkUploadFileConnectCallback;
import com.valvatro.minisocodelibrary.util.NetworkUtils;
import com.valvatro.qualityassurancesystem.activity.supplier.SupplierMainActivity;
import com.valvatro.qualityassurancesystem.application.QualityAssuranceSystemApplication;
import com.valvatro.qualityassurancesystem.bean.UploadFileBean;
import com.valvatro.qualityassurancesystem.bean.UserBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.impl.LoginOutImpl;
import com.valvatro.qualityassurancesystem.model.impl.UploadPicFileImpl;
import com.valvatro.qualityassurancesystem.model.insepction.impl.InspectionUploadPicFileImpl;
import com.valvatro.qualityassurancesystem.utils.SharepreferenceUtils;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/** The rules every call rests on: how answers reach the screens, the headers sent, and the session. */
public class NetworkLayerTest extends QmsTestBase
{
    /** Writes down each callback as "kind tag a b". */
    static class Recorder implements NetworkConnectCallback<BaseBean>
    {
        /**
         * Ordered log with one entry per callback, compared whole so that an extra or missing
         * callback fails the test.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Payload of the latest success, read by the upload test to check the returned file
         * address.
         */
        BaseBean data;

        @Override
        public void onSuceed(String method, BaseBean data, Response response)
        {
            this.data = data;
            calls.add("ok " + method);
        }

        @Override
        public void onGetDataFail(String method, String error, String code)
        {
            calls.add("fail " + method + " " + error + " " + code);
        }

        @Override
        public void onConnectFail(String method, Throwable t)
        {
            calls.add("connect " + method);
        }

        @Override
        public void onTokenOverdue()
        {
            calls.add("overdue");
        }
    }

    /**
     * Builds an answer with the given code and message; passing null for either field exercises
     * the branches for a missing field.
     */
    private static BaseBean bean(String code, String msg)
    {
        BaseBean b = new BaseBean();
        b.setCode(code);
        b.setMsg(msg);
        return b;
    }

    @Test
    public void answersAreSortedByTheirCode()
    {
        NetworkBaseController c = new NetworkBaseController();
        Recorder r = new Recorder();
        // A null answer fails with the fixed text and code "-1" rather than throwing, as the first
        // expected entry shows.
        c.setDataCallback(null, r, "t", null);
        // With a null code, a present message is passed through to the failure with code null;
        // with no message at all, the fixed text takes its place.
        c.setDataCallback(bean(null, "busy"), r, "t", null);
        c.setDataCallback(bean(null, null), r, "t", null);
        c.setDataCallback(bean("200", null), r, "t", null);
        // Codes 4004, 50004 and 100005 each go to onTokenOverdue instead of a failure. Any other
        // non-200 code, such as 500, fails with its own message and code.
        c.setDataCallback(bean("4004", "x"), r, "t", null);
        c.setDataCallback(bean("50004", "x"), r, "t", null);
        c.setDataCallback(bean("100005", "x"), r, "t", null);
        c.setDataCallback(bean("500", "bad"), r, "t", null);
        assertEquals(Arrays.asList("fail t network no callback! -1", "fail t busy null", "fail t network no callback! null",
                "ok t", "overdue", "overdue", "overdue", "fail t bad 500"), r.calls);
    }

    @Test
    public void headersCarryTheTokenOnceLoggedInAndASignatureOfWhatIsSent()
    {
        // With no user set, no token header is sent. The signature is still present, and the test
        // recomputes it from version "1.0.0", the nonce, the time and the app secret.
        QualityAssuranceSystemApplication.SetUserBean(null);
        HashMap before = new NetworkBaseController().getHeadMap();
        assertFalse(before.containsKey("token"));
        assertEquals(NetworkUtils.makeSignature("1.0.0", (String) before.get("nonce"), (String) before.get("time"),
                SharepreferenceUtils.getAppSecret()), before.get("signature"));

        UserBean user = new UserBean();
        user.setData(new UserBean.DataBean());
        QualityAssuranceSystemApplication.SetUserBean(user);
        // A user whose data has no token still gets no token header; the header appears only after
        // setToken.
        assertFalse(new NetworkBaseController().getHeadMap().containsKey("token"));
        user.getData().setToken("t1");
        HashMap after = new NetworkBaseController().getHeadMap();
        assertEquals("t1", after.get("token"));
        assertEquals("1.0.0", after.get("version"));
        // Two controllers produce different nonces, so every head map gets a fresh one.
        assertFalse(after.get("nonce").equals(before.get("nonce")));
    }

    @Test
    public void uploadsAnswerTheFileAddressAndStopAfterLogoff() throws Exception
    {
        loginAs("S10001", "Supplier1", SupplierMainActivity.class);
        File pic = File.createTempFile("pic", ".png");
        Files.write(pic.toPath(), new byte[] {1, 2, 3});

        Recorder r = new Recorder();
        // A three-byte temporary picture is enough for the upload; success carries an address
        // under the server's upload host.
        new UploadPicFileImpl("upload").upload(23, pic, r);
        waitFor("the upload", () -> !r.calls.isEmpty());
        assertEquals(Arrays.asList("ok upload"), r.calls);
        assertTrue(((UploadFileBean) r.data).getData().startsWith("https://upload.qms.example/"));

        // The logout answer is not awaited, so the sleep gives it time to reach the server before
        // the same upload is retried and reported only as overdue.
        new LoginOutImpl().loginOut(QualityAssuranceSystemApplication.getmUserBean().getData().getToken());
        Thread.sleep(1000);
        Recorder after = new Recorder();
        new UploadPicFileImpl("upload").upload(23, pic, after);
        waitFor("the refused upload", () -> !after.calls.isEmpty());
        assertEquals(Arrays.asList("overdue"), after.calls);
    }

    @Test
    public void anUploadWhosePictureCannotBeReadFails()
    {
        loginAs("S10001", "Supplier1", SupplierMainActivity.class);
        // The file is never created, so the upload ends in onFileUploadConnectFail alone and never
        // reaches the data-failure callback.
        File gone = new File(System.getProperty("java.io.tmpdir"), "no-such-picture.png");
        List<String> calls = new ArrayList<>();
        new InspectionUploadPicFileImpl("upload").upload(204, gone, new NetworkUploadFileConnectCallback<BaseBean>() {
            @Override public void onFileUploadSuceed(String method, BaseBean data, Response response) { calls.add("ok"); }
            @Override public void onFileUploadGetDataFail(String method, String msg) { calls.add("fail"); }
            @Override public void onFileUploadConnectFail(String method, Throwable t) { calls.add("connect"); }
            @Override public void onTokenOverdue() { calls.add("overdue"); }
            @Override public void updateUploadState(String method, long total, long current) { }
        });
        waitFor("the upload", () -> !calls.isEmpty());
        assertEquals(Arrays.asList("connect"), calls);
    }
}
