package com.valvatro.qualityassurancesystem;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.valvatro.qualityassurancesystem.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): launches the app from InitActivity under Robolectric with the stand-in
 * server running, and prints the screen that it reaches. With -Dqms.user and -Dqms.password it then logs
 * in as that user and prints the role's home. Surefire runs it only when named (-Dtest=AppLauncher).
 */
public class AppLauncher extends QmsTestBase
{
    @Test
    public void start() throws Exception
    {
        startApp();
        Application app = RuntimeEnvironment.getApplication();
        Activity screen = next(app);
        print(screen);
        String user = System.getProperty("qms.user");
        if (user != null && screen instanceof LoginActivity) {
            typeAndLogin((LoginActivity) screen, user, System.getProperty("qms.password", ""));
            waitFor("the home screen", () -> shadowOf(app).peekNextStartedActivity() != null);
            print(next(app));
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity next(Application app) throws ClassNotFoundException
    {
        Intent intent = shadowOf(app).peekNextStartedActivity();
        if (intent == null) {
            return null;
        }
        return follow((Class<Activity>) Class.forName(intent.getComponent().getClassName()));
    }

    private static void print(Activity screen)
    {
        if (screen == null) {
            System.out.println("== no screen was started; dialog: " + latestDialogTexts());
            return;
        }
        idle();
        System.out.println("== screen: " + screen.getClass().getName());
        System.out.println("== texts: " + visibleTexts(screen.getWindow().getDecorView()));
    }
}
