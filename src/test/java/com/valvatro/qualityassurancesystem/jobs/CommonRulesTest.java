/*
 * Error paths and input rules around the common jobs: a wrong or mismatched password change, an
 * expired session met by a presenter, and empty input on the phone, search, date and place
 * screens. Several tests build a single screen directly with Robolectric and the extras it reads,
 * instead of walking there from login, then check the toast it shows and that it stays open. The
 * others go through login and StubServer as CommonJobsTest does.
 */
package com.valvatro.qualityassurancesystem.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.valvatro.qms.stubserver.StubServer;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.ApprovalFlowActivity;
import com.valvatro.qualityassurancesystem.activity.ChangePhoneActivity;
import com.valvatro.qualityassurancesystem.activity.LoginActivity;
import com.valvatro.qualityassurancesystem.activity.NewCalendarActivity;
import com.valvatro.qualityassurancesystem.activity.SearchLocationActivity;
import com.valvatro.qualityassurancesystem.activity.SetPasswordActivity;
import com.valvatro.qualityassurancesystem.activity.SimpleSearchActivity;
import com.valvatro.qualityassurancesystem.activity.supplier.SupplierMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Rules and error paths the common jobs rest on. */
public class CommonRulesTest extends CommonJobsBase
{
    /**
     * The typed code can never match: it is 111111 when the last code StubServer mailed to 10004
     * is 000000, and 000000 otherwise.
     */
    @Test
    public void aWrongMailCodeShowsTheServersMessageAndKeepsThePassword()
    {
        startApp();
        LoginActivity login = follow(LoginActivity.class);
        typeAndLogin(login, "S10002", "Initial01");
        SetPasswordActivity set = waitAndFollow(SetPasswordActivity.class);
        click(set, R.id.btn_send_code);
        waitFor("the code to be sent", () -> !set.findViewById(R.id.btn_send_code).isEnabled());
        ((EditText) set.findViewById(R.id.edt_new_passw)).setText("Fresh2024");
        ((EditText) set.findViewById(R.id.edt_new_passw2)).setText("Fresh2024");
        ((EditText) set.findViewById(R.id.edt_email_code)).setText("000000".equals(StubServer.lastMailCode("10004")) ? "111111" : "000000");
        click(set, R.id.btn_confirm);
        // The toast carries the server's message for a wrong code, and the screen stays open.
        waitFor("the answer", () -> "邮箱验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(set.isFinishing());
        // the password has not changed: login still asks for a new one
        typeAndLogin(login, "S10002", "Initial01");
        // The old password still leads to SetPasswordActivity, which shows that the server kept
        // the old password.
        waitAndFollow(SetPasswordActivity.class);
    }

    /**
     * The screen is built straight from an intent with the OLDPWD and USERID extras, and two
     * different new passwords are refused with a toast.
     */
    @Test
    public void differentNewPasswordsAreRefusedBeforeAnythingIsSent()
    {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetPasswordActivity.class)
                .putExtra("OLDPWD", "Initial01").putExtra("USERID", "10004");
        SetPasswordActivity set = build(SetPasswordActivity.class, intent);
        ((EditText) set.findViewById(R.id.edt_new_passw)).setText("Fresh2024");
        ((EditText) set.findViewById(R.id.edt_new_passw2)).setText("Fresh2025");
        ((EditText) set.findViewById(R.id.edt_email_code)).setText("123456");
        click(set, R.id.btn_confirm);
        // The toast is read right after the click, with no waitFor in between.
        assertEquals("新密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(set.isFinishing());
    }

    /**
     * ApprovalFlowActivity asks for flow 2001 once it is built; with the session expired, the
     * answer sends the user to the login screen with a toast.
     */
    @Test
    public void aPresenterMeetingAnExpiredLoginOpensTheLoginScreen()
    {
        loginAs("S10001", "Supplier1", SupplierMainActivity.class);
        StubServer.expireSessions();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApprovalFlowActivity.class).putExtra("applyId", "2001");
        build(ApprovalFlowActivity.class, intent);
        // Any started activity ends this wait; follow then takes it as the LoginActivity.
        waitFor("the login screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("登录失效，请重新登录", ShadowToast.getTextOfLatestToast());
        LoginActivity login = follow(LoginActivity.class);
        typeAndLogin(login, "S10001", "Supplier1");
        waitFor("the login to close", login::isFinishing);
        // After the relogin no further activity is started, so the home screen from before is not
        // opened a second time.
        assertNull("no second home screen", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anEmptyPhoneIsRefused()
    {
        // Built without extras; an empty number is refused with the field's hint text as the
        // toast.
        ChangePhoneActivity phone = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        click(phone, R.id.btn_comfirm);
        assertEquals(phone.getString(R.string.input_phone_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(phone.isFinishing());
    }

    @Test
    public void anEmptySearchKeyIsRefused()
    {
        SimpleSearchActivity search = Robolectric.buildActivity(SimpleSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_key)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An empty key on the search action is refused with please_input_key, and the screen stays
        // open.
        assertEquals(search.getString(R.string.please_input_key), ShadowToast.getTextOfLatestToast());
        assertFalse(search.isFinishing());
    }

    @Test
    public void theDatePickerWantsADay()
    {
        NewCalendarActivity calendar = Robolectric.buildActivity(NewCalendarActivity.class).setup().get();
        // Confirming with ll_right before any day is tapped gives a toast and keeps the picker
        // open.
        click(calendar, R.id.ll_right);
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        assertFalse(calendar.isFinishing());
    }

    @Test
    public void aPlaceSearchFindingNothingNearbySaysSo()
    {
        // The search centres on the LAT and LNG extras, and the key typed below matches only a
        // seeded place far from that point, so the answer is the no_data toast.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchLocationActivity.class)
                .putExtra("LAT", "39.908491").putExtra("LNG", "116.374328");
        SearchLocationActivity search = build(SearchLocationActivity.class, intent);
        // 广州火车站 is seeded, but far from Beijing
        ((EditText) search.findViewById(R.id.et_key)).setText("广州");
        // Typing alone gives no answer at once; 500 ms of main-looper time let the delayed search
        // run before the wait.
        pass(500);
        waitFor("the answer", () -> search.getString(R.string.no_data).equals(ShadowToast.getTextOfLatestToast()));
    }
}
