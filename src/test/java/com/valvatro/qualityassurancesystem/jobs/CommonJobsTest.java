/*
 * End-to-end Robolectric tests of the jobs every role shares: changing a required password, taking
 * an update, picking and switching roles, logging in again after the session expires, opening a
 * pushed task, editing the profile and using the settings. Each test drives real activities
 * through the CommonJobsBase helpers. It clicks or types, then waits until a screen, dialog or
 * toast shows the expected text, and builds the next started activity with follow or
 * waitAndFollow. Server state lives in StubServer, so several tests also check the server side by
 * replaying the app's own Retrofit calls through ask with the current headers.
 */
package com.valvatro.qualityassurancesystem.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Process;
import android.widget.EditText;

import com.valvatro.qms.stubserver.StubServer;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.AboutUsActivity;
import com.valvatro.qualityassurancesystem.activity.ChangePhoneActivity;
import com.valvatro.qualityassurancesystem.activity.LoginActivity;
import com.valvatro.qualityassurancesystem.activity.PersonalDataShowActivity;
import com.valvatro.qualityassurancesystem.activity.QualityStandardTypeActivity;
import com.valvatro.qualityassurancesystem.activity.SetPasswordActivity;
import com.valvatro.qualityassurancesystem.activity.SettingActivity;
import com.valvatro.qualityassurancesystem.activity.auditman.AuditManMainActivity;
import com.valvatro.qualityassurancesystem.activity.quailtymanager.QualityManagerMainActivity;
import com.valvatro.qualityassurancesystem.activity.supplier.SupplierMainActivity;
import com.valvatro.qualityassurancesystem.activity.supplier.SupplierQuestionActivity;
import com.valvatro.qualityassurancesystem.application.QualityAssuranceSystemApplication;
import com.valvatro.qualityassurancesystem.bean.TestReportBean;
import com.valvatro.qualityassurancesystem.bean.UserBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.push.PushParseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipFile;

/** C3-C9: password, new version, role switch, expired login, push, profile, settings. */
public class CommonJobsTest extends CommonJobsBase
{
    /**
     * Reads the user from the application's static bean on every call, so each assertion sees
     * whichever login or role switch came last; nothing is cached between steps.
     */
    private static UserBean.DataBean user()
    {
        return QualityAssuranceSystemApplication.getmUserBean().getData();
    }

    /**
     * Account S10002 with Initial01 is sent to SetPasswordActivity instead of a home screen. The
     * test has a mail code sent, sets a new password with it, and then checks on the same login
     * screen that only the new password gets in.
     */
    @Test
    public void c3_loginAsking9009_setsANewPasswordWithTheMailedCode()
    {
        startApp();
        LoginActivity login = follow(LoginActivity.class);
        typeAndLogin(login, "S10002", "Initial01");
        SetPasswordActivity set = waitAndFollow(SetPasswordActivity.class);
        // The password typed at login reaches the password screen already filled in, as this
        // assertion requires.
        assertEquals("Initial01", text(set, R.id.edt_old_passw));

        click(set, R.id.btn_send_code);
        // The send button turning disabled is the sign the code request was handled; waiting for
        // it keeps lastMailCode from being read before StubServer has stored a code.
        waitFor("the code to be sent", () -> !set.findViewById(R.id.btn_send_code).isEnabled());
        // StubServer keeps the last code it mailed for each user id; 10004 is the same id the
        // rules test passes as USERID when it builds this account's password screen.
        String code = StubServer.lastMailCode("10004");
        ((EditText) set.findViewById(R.id.edt_new_passw)).setText("Fresh2024");
        ((EditText) set.findViewById(R.id.edt_new_passw2)).setText("Fresh2024");
        ((EditText) set.findViewById(R.id.edt_email_code)).setText(code);
        click(set, R.id.btn_confirm);
        // The screen finishing is the only sign of success checked here; the login screen
        // underneath stays open and is typed into again below without restarting the app.
        waitFor("the new password to be taken", set::isFinishing);

        // the stand-in keeps the new password: the old one no longer logs in, the new one does
        typeAndLogin(login, "S10002", "Initial01");
        // The refused old password shows its error in a dialog on the same login screen.
        waitDialogText("用户名或密码错误");
        typeAndLogin(login, "S10002", "Fresh2024");
        waitAndFollow(SupplierMainActivity.class);
        // The new password passes the required-change step and lands on the supplier home, and the
        // stored user name matches the account.
        assertEquals("S10002", user().getName());
    }

    /**
     * Walks the whole update path: the version dialog, an optional confirm, the install intent for
     * the downloaded APK, the contents of that APK, and the process being killed afterwards.
     */
    @Test
    public void c4_aNewerVersionIsOfferedDownloadedAndInstalled() throws Exception
    {
        QualityAssuranceSystemApplication.isShowUpdateTips = false;
        startApp();
        LoginActivity login = follow(LoginActivity.class);
        // The update dialog is found by the version name it lists; its notes must appear as one
        // text with an embedded newline.
        waitDialogText("V2.2.0");
        assertTrue(latestDialogTexts().toString(), latestDialogTexts().contains("1. 优化验货报告上传;\n2. 修复已知问题。"));
        // the user lets the app write to storage
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // btn_pos accepts the update; the storage permission granted just before is in place when
        // the download begins.
        clickInDialog(R.id.btn_pos);
        // A second message dialog may follow; it is confirmed only when its text is shown, so the
        // test goes on whether or not it appears.
        if (latestDialogTexts().contains(login.getString(R.string.download_by_traffic))) {
            confirmDialog();
        }
        // The wait peeks without taking the intent and ends only when the next started intent is
        // an ACTION_VIEW; nextStarted then takes that same intent.
        waitFor("the install to be asked for", () -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return i != null && Intent.ACTION_VIEW.equals(i.getAction());
        });
        Intent install = nextStarted();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // the installer gets a content URI that it may read, not a file path (Android 7 and later)
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The last path segment must equal the file name the app gives the downloaded APK.
        assertEquals("qms-android-2.2.02.2.0.apk", install.getData().getLastPathSegment());
        File apk = File.createTempFile("update", ".apk");
        // Reading the content URI back through the application's ContentResolver into a temp file
        // checks that the URI really serves the downloaded bytes.
        try (java.io.InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(install.getData())) {
            java.nio.file.Files.copy(in, apk.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        try (ZipFile zip = new ZipFile(apk)) {
            // An APK is a zip archive; this one must hold a version.json entry whose
            // currentVersion is the offered 2.2.0.
            String record = new String(zip.getInputStream(zip.getEntry("version.json")).readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(record, record.contains("\"currentVersion\":\"2.2.0\""));
        }
        // After handing the APK to the installer the app kills its own process, which Robolectric
        // records rather than exiting.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /**
     * M00001 holds several roles. A list dialog asks for one at login, and the profile's position
     * row switches role later; each role gives the user a different user id.
     */
    @Test
    public void c5_aSeveralRoleUserPicksARoleAtLoginAndSwitchesInTheProfile()
    {
        startApp();
        LoginActivity login = follow(LoginActivity.class);
        typeAndLogin(login, "M00001", "Multi9001");
        // The role picker is a plain AlertDialog list, found by waiting until the latest dialog is
        // an AlertDialog and is showing.
        waitFor("the role picker", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 0 is the inspector role and leads to the audit-man home; the user id and type
        // asserted below are the ones StubServer answers for that role.
        assertEquals("验货员", picker.getListView().getAdapter().getItem(0));
        shadowOf(picker).clickOnItem(0);
        AuditManMainActivity inspector = waitAndFollow(AuditManMainActivity.class);
        assertEquals("90011", user().getUserId());
        assertEquals(32, (int) user().getType());

        click(inspector, R.id.ll_my_center);
        click(inspector, R.id.ll_personal_data);
        PersonalDataShowActivity profile = follow(PersonalDataShowActivity.class);
        click(profile, R.id.ll_user_position);
        AlertDialog roles = (AlertDialog) ShadowDialog.getLatestDialog();
        // This second list has its own order: item 2 is the quality manager, which starts the
        // quality-manager home and changes the user id to 90013.
        assertEquals("质检经理", roles.getListView().getAdapter().getItem(2));
        shadowOf(roles).clickOnItem(2);
        QualityManagerMainActivity manager = waitAndFollow(QualityManagerMainActivity.class);
        assertEquals("90013", user().getUserId());
        // the stand-in now takes this login for the quality manager
        Map<String, Object> body = new HashMap<>();
        body.put("pageNum", 1);
        body.put("pageSize", 10);
        NetworkBaseController net = new NetworkBaseController();
        // A fresh NetworkBaseController sends page 1 of size 10 through makeRequestBody, with
        // headers() read after the switch; code 200 and a non-zero total show that the switched
        // token gets the manager's approval list.
        TestReportBean waiting = ask(net.mNetwork.getAllTestReportApproval(net.makeRequestBody(body), headers()));
        assertEquals("200", waiting.getCode());
        assertTrue(waiting.getData().getTotal() > 0);
        // The profile screen closes itself after the switch, leaving the new home screen in front.
        assertTrue(profile.isFinishing());
    }

    /**
     * After StubServer.expireSessions, the next request a screen sends gets a token-overdue
     * answer. The test confirms that dialog, logs in again, and the same screen then loads.
     */
    @Test
    public void c6_anExpiredLoginAsksToLogInAgainAndWorkGoesOn()
    {
        QualityManagerMainActivity home = loginAs("Q00001", "Quality10", QualityManagerMainActivity.class);
        // Kept to prove that the second login brings a new token rather than reusing the expired
        // one.
        String oldToken = user().getToken();
        StubServer.expireSessions();
        click(home, R.id.ll_my_center);
        click(home, R.id.rl_quality_standard);
        QualityStandardTypeActivity standards = follow(QualityStandardTypeActivity.class);
        // The dialog text comes from the lib_token_overdue string, so it is the message dialog
        // whose positive button confirmDialog presses.
        waitDialogText(standards.getString(R.string.lib_token_overdue));
        confirmDialog();

        LoginActivity login = follow(LoginActivity.class);
        typeAndLogin(login, "Q00001", "Quality10");
        // The home from before the expiry stays open under the login screen, so the relogin ends
        // with the login screen closing rather than a new home starting.
        waitFor("the login to close", login::isFinishing);
        assertFalse(oldToken.equals(user().getToken()));
        // The old home is reused here, so the list can only load if the new token is sent with its
        // request.
        click(home, R.id.rl_quality_standard);
        QualityStandardTypeActivity again = follow(QualityStandardTypeActivity.class);
        waitText(again, "GB 18401 纺织产品基本安全技术规范");
    }

    /**
     * A push for task 3003 and user 10001 arrives before any login. PushParseActivity closes at
     * once and the login screen follows, and after login the supplier home is followed by the
     * task's questionnaire.
     */
    @Test
    public void c7_aPushedTaskOpensItsQuestionnaireAfterLogin()
    {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), PushParseActivity.class)
                .putExtra("taskId", "3003").putExtra("userId", "10001");
        PushParseActivity parse = Robolectric.buildActivity(PushParseActivity.class, push).setup().get();
        // setup runs the activity through its start-up calls; it is already finishing at this
        // point because it only routes the push.
        assertTrue(parse.isFinishing());
        LoginActivity login = follow(LoginActivity.class);
        typeAndLogin(login, "S10001", "Supplier1");
        waitAndFollow(SupplierMainActivity.class);
        // Two activities start in turn and are taken in that order: first the home, then the
        // questionnaire.
        SupplierQuestionActivity questions = waitAndFollow(SupplierQuestionActivity.class);
        // The task shows as RW3003 on the questionnaire; the failure message lists every visible
        // text.
        assertTrue(texts(questions).toString(), texts(questions).contains("RW3003"));
    }

    /**
     * The profile lists the mail address and the phone of Q00001; entering a new number closes the
     * change screen with a toast.
     */
    @Test
    public void c8_theProfileShowsTheUserAndThePhoneCanBeChanged()
    {
        QualityManagerMainActivity home = loginAs("Q00001", "Quality10", QualityManagerMainActivity.class);
        click(home, R.id.ll_my_center);
        click(home, R.id.ll_personal_data);
        PersonalDataShowActivity profile = follow(PersonalDataShowActivity.class);
        assertTrue(texts(profile).containsAll(java.util.Arrays.asList("q00001@qms.example", "13900100001")));
        click(profile, R.id.ll_phone);
        ChangePhoneActivity phone = follow(ChangePhoneActivity.class);
        ((EditText) phone.findViewById(R.id.et_phone)).setText("13911112222");
        click(phone, R.id.btn_comfirm);
        // The change is checked only by the screen closing and some toast being shown; the text of
        // the toast is not asserted.
        assertTrue(phone.isFinishing());
        assertTrue(ShadowToast.shownToastCount() > 0);
    }

    /**
     * An inspector's settings show the memo row, clear the cache with a finished toast, show
     * version 1.0.0 in About, and log out back to login, which makes the old token fail on the
     * server. A supplier's settings then hide the memo row.
     */
    @Test
    public void c9_settingsClearTheCacheShowAboutAndLogOut() throws Exception
    {
        AuditManMainActivity home = loginAs("A00001", "Audit3201", AuditManMainActivity.class);
        // Saved before logout so that the server can be asked afterwards with the old token.
        String token = user().getToken();
        click(home, R.id.ll_my_center);
        click(home, R.id.iv_setting);
        SettingActivity settings = follow(SettingActivity.class);
        assertTrue(settings.findViewById(R.id.ll_memorandum).isShown());

        click(settings, R.id.ll_clean_cash);
        waitFor("the cache to be cleared", () -> {
            // Each poll first lets 200 ms pass on the main looper, so posted steps of the clearing
            // can run before the latest toast is checked.
            pass(200);
            return settings.getString(R.string.clean_cash_finish).equals(ShadowToast.getTextOfLatestToast());
        });
        click(settings, R.id.ll_about_us);
        AboutUsActivity about = follow(AboutUsActivity.class);
        // aboutus_page_version is a format string; filled with 1.0.0 it gives exactly the line the
        // About screen must show.
        assertTrue(texts(about).contains(String.format(about.getString(R.string.aboutus_page_version), "1.0.0")));

        click(settings, R.id.ll_logout);
        // Logging out asks first; confirmDialog presses the positive button of that message
        // dialog.
        confirmDialog();
        follow(LoginActivity.class);
        assertTrue(settings.isFinishing());
        // the stand-in forgot the login, and the next start shows the login screen
        Map<String, Object> header = new HashMap<>();
        header.put("token", token);
        // The category list is asked for with only the old token as header, and the wait ends once
        // StubServer answers it with code 4004.
        waitFor("the logoff", () -> "4004".equals(ask(QualityAssuranceSystemApplication.getmNetworkInterface().getCategoryList(header)).getCode()));
        // a supplier has no memos: no memo row
        SupplierMainActivity supplier = loginAs("S10001", "Supplier1", SupplierMainActivity.class);
        // The supplier home opens its settings straight from the iv_seeting icon, without the
        // my-center step the inspector needed.
        click(supplier, R.id.iv_seeting);
        assertFalse(follow(SettingActivity.class).findViewById(R.id.ll_memorandum).isShown());
    }
}
