package com.valvatro.qualityassurancesystem;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valvatro.qms.stubserver.StubServer;
import com.valvatro.qualityassurancesystem.activity.InitActivity;
import com.valvatro.qualityassurancesystem.activity.LoginActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as a user does: the stand-in server, InitActivity's splash, the login screen, the role's home.
 * Started activities are followed by building the intent they sent (Robolectric starts none by itself).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class QmsTestBase
{
    @BeforeClass
    public static void startServer()
    {
        StubServer.ensureStarted();
        // Retrofit (2.9) knows Android by this name, and only then answers on the main thread, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
    }

    /**
     * Each test starts from the stand-in's seed and the device stand-ins' default settings, with
     * ButterKnife's click lock open (a test that failed inside a click leaves it shut).
     */
    @Before
    public void resetServer() throws Exception
    {
        StubServer.reset();
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith("qms.location.") || key.equals("qms.qrcode")) {
                System.clearProperty(key);
            }
        }
    }

    /** Idles the main looper, waiting for network answers, until the condition holds (20 s at most). */
    protected static void waitFor(String what, BooleanSupplier condition)
    {
        long deadline = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Builds (create, start, resume, visible) the activity of the next intent that was started. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Class<T> expected)
    {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity was started, expected " + expected.getSimpleName(), intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", expected " + expected.getName());
        }
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent).setup();
        idle();
        return controller.get();
    }

    /** Starts the app from InitActivity and waits out the splash. */
    protected static InitActivity startApp()
    {
        InitActivity init = Robolectric.buildActivity(InitActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        idle();
        return init;
    }

    /** Types the name and password on the login screen and clicks login (the Geetest stand-in runs). */
    protected static void typeAndLogin(LoginActivity login, String name, String password)
    {
        ((EditText) login.findViewById(R.id.et_user_name)).setText(name);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        idle();
        login.findViewById(R.id.btn_login).performClick();
        idle();
    }

    /** From the start of the app, logs in as the given user and returns the role's home screen. */
    protected static <T extends Activity> T loginAs(String name, String password, Class<T> home)
    {
        startApp();
        LoginActivity login = follow(LoginActivity.class);
        typeAndLogin(login, name, password);
        Application app = RuntimeEnvironment.getApplication();
        waitFor("the home screen " + home.getSimpleName(), () -> shadowOf(app).peekNextStartedActivity() != null);
        return follow(home);
    }

    /** The texts of the dialog shown last (title, message, buttons), or an empty list. */
    protected static List<String> latestDialogTexts()
    {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? new ArrayList<>() : visibleTexts(d.getWindow().getDecorView());
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    protected static List<String> visibleTexts(View root)
    {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View v, List<String> texts)
    {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                texts.add(t.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), texts);
            }
        }
    }
}
