/*
 * Tests app start and login with helpers from QmsTestBase. The start tests check which screen
 * appears: the login screen, a saved user's home, or an invalid-user dialog for an unknown role
 * type. The login tests type each seeded account, wait until an activity start is queued, follow
 * it to the expected home, and check the stored user name and the message tab. The tests with
 * wrong or empty input check that no activity is queued.
 */
package com.valvatro.qualityassurancesystem.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.valvatro.qualityassurancesystem.QmsTestBase;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.LoginActivity;
import com.valvatro.qualityassurancesystem.activity.auditfactorymanager.AuditFactoryManagerMainActivity;
import com.valvatro.qualityassurancesystem.activity.auditman.AuditManMainActivity;
import com.valvatro.qualityassurancesystem.activity.auditmanager.AuditManagerMainActivity;
import com.valvatro.qualityassurancesystem.activity.followman.FollowMainActivity;
import com.valvatro.qualityassurancesystem.activity.productdepartment.ProductDepartmentMainActivity;
import com.valvatro.qualityassurancesystem.activity.quailtymanager.QualityManagerMainActivity;
import com.valvatro.qualityassurancesystem.activity.supplier.SupplierMainActivity;
import com.valvatro.qualityassurancesystem.application.QualityAssuranceSystemApplication;
import com.valvatro.qualityassurancesystem.utils.SharepreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** C1 start and C2 log in, for every role type. */
public class StartJobsTest extends QmsTestBase
{
    @Test
    public void startWithoutSavedUserShowsLogin()
    {
        // With no saved login, starting the app leads to the login screen.
        startApp();
        LoginActivity login = follow(LoginActivity.class);
        assertTrue(login.findViewById(R.id.btn_login).isShown());
    }

    @Test
    public void startWithSavedUserGoesToItsHome()
    {
        // Logging in first leaves a saved user, so the second start goes straight to that user's
        // home.
        loginAs("A00001", "Audit3201", AuditManMainActivity.class);
        startApp();
        follow(AuditManMainActivity.class);
    }

    @Test
    public void savedUserOfUnknownTypeShowsInvalidUser()
    {
        // Saves a login whose type, 33, is not expected to map to any home. Starting then should
        // show the invalid-user dialog and start nothing.
        SharepreferenceUtils.saveLoginMsg("{\"code\":200,\"data\":{\"type\":33,\"userId\":1,\"name\":\"X\"}}", "X", "x");
        startApp();
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(latestDialogTexts().contains(app.getString(R.string.invalid_user)));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void eachRoleLogsInToItsHome()
    {
        // Each entry is a login name, its password and the home activity class that role should
        // reach; suppliers, followers and managers have more than one account.
        Object[][] users = {
                {"S10001", "Supplier1", SupplierMainActivity.class}, {"S20001", "Supplier2", SupplierMainActivity.class},
                {"S30001", "Supplier3", SupplierMainActivity.class}, {"P00001", "Product04", ProductDepartmentMainActivity.class},
                {"F00001", "Factory05", AuditFactoryManagerMainActivity.class}, {"Q00001", "Quality10", QualityManagerMainActivity.class},
                {"T00001", "Follow30", FollowMainActivity.class}, {"T00002", "Follow31", FollowMainActivity.class},
                {"A00001", "Audit3201", AuditManMainActivity.class}, {"G00001", "Manager34", AuditManagerMainActivity.class},
                {"G00002", "Manager35", AuditManagerMainActivity.class}};
        Application app = RuntimeEnvironment.getApplication();
        for (Object[] u : users) {
            // Each user gets a fresh LoginActivity, since the previous home is finished at the end
            // of the loop.
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            typeAndLogin(login, (String) u[0], (String) u[1]);
            // peek leaves the queued start in place for follow to take.
            waitFor("login of " + u[0], () -> shadowOf(app).peekNextStartedActivity() != null);
            @SuppressWarnings("unchecked")
            Activity home = follow((Class<Activity>) u[2]);
            // The stored user's name equals the typed login name; for example, S10001 is stored
            // after logging in as S10001.
            assertEquals(u[0], QualityAssuranceSystemApplication.getmUserBean().getData().getName());
            // The login screen finishes once the home is started.
            assertTrue(login.isFinishing());
            // every role's message tab opens
            home.findViewById(R.id.rl_message).performClick();
            idle();
            // Passes if some visible fragment's class name contains "Message".
            assertTrue(u[0] + " message tab", ((android.support.v4.app.FragmentActivity) home).getSupportFragmentManager().getFragments()
                    .stream().anyMatch(f -> f.isVisible() && f.getClass().getSimpleName().contains("Message")));
            home.finish();
        }
    }

    @Test
    public void wrongPasswordShowsTheServersMessage()
    {
        startApp();
        LoginActivity login = follow(LoginActivity.class);
        typeAndLogin(login, "S10001", "wrong1");
        // The error text comes from the server's answer and is shown in a dialog.
        waitFor("the error dialog", () -> latestDialogTexts().contains("用户名或密码错误"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void emptyPasswordShowsItsToastAndSendsNothing()
    {
        startApp();
        LoginActivity login = follow(LoginActivity.class);
        // An empty password is refused before any request is made: only the hint toast appears,
        // with no dialog and no next activity.
        typeAndLogin(login, "S10001", "");
        assertEquals(login.getString(R.string.pwd_hint), ShadowToast.getTextOfLatestToast());
        assertTrue(latestDialogTexts().isEmpty());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
