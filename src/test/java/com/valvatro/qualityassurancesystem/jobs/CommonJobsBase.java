package com.valvatro.qualityassurancesystem.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.valvatro.qualityassurancesystem.QmsTestBase;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.SimpleSearchActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Steps the common-job tests share: texts of a screen, rows of its lists, dialogs, activity results. */
abstract class CommonJobsBase extends QmsTestBase
{
    static List<String> texts(Activity a)
    {
        return visibleTexts(a.getWindow().getDecorView());
    }

    /** Waits (idling the main looper for network answers) until the screen shows the text. */
    static void waitText(Activity a, String text)
    {
        waitFor("\"" + text + "\" on " + a.getClass().getSimpleName(), () -> texts(a).contains(text));
    }

    static void waitDialogText(String text)
    {
        waitFor("a dialog with \"" + text + "\"", () -> latestDialogTexts().contains(text));
    }

    /** Clicks a view of the dialog shown last. */
    static void clickInDialog(int id)
    {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        d.findViewById(id).performClick();
        idle();
    }

    /** Clicks the positive button of the library's message dialog shown last. */
    static void confirmDialog()
    {
        clickInDialog(R.id.lib_tv_positive);
    }

    static void click(Activity a, int id)
    {
        a.findViewById(id).performClick();
        idle();
    }

    /** Lets time pass on the main looper (posted delays, debounces). */
    static void pass(long millis)
    {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        idle();
    }

    /** Waits until an activity has been started (by a click or a network answer), then builds it. */
    static <T extends Activity> T waitAndFollow(Class<T> expected)
    {
        waitFor(expected.getSimpleName() + " to start",
                () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return follow(expected);
    }

    /** The intent started last (and takes it), without building its activity. */
    static Intent nextStarted()
    {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", i);
        return i;
    }

    /** Builds the activity an intent names (one started for a result by another screen). */
    static <T extends Activity> T build(Class<T> type, Intent intent)
    {
        T a = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return a;
    }

    /** Searches a list for the key: the list restarts, as on a device, before it gets the result. */
    static void search(Activity list, String word)
    {
        click(list, R.id.iv_search);
        Intent toSearch = nextStarted();
        SimpleSearchActivity search = build(SimpleSearchActivity.class, toSearch);
        EditText key = search.findViewById(R.id.et_key);
        key.setText(word);
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(list);
        deliverResult(list, toSearch, search);
    }

    /** Hands the result that a finished screen set to the screen that started it for a result. */
    static void deliverResult(Activity caller, Intent started, Activity finished)
    {
        if (!finished.isFinishing()) {
            fail(finished.getClass().getSimpleName() + " did not finish");
        }
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /** Clicks the shown row of a list (a child of a RecyclerView) that has all these texts. */
    static void clickRow(Activity a, String... texts)
    {
        View row = findRow(a.getWindow().getDecorView(), texts);
        assertNotNull("no row with " + String.join(", ", texts) + " on " + a.getClass().getSimpleName() + ": " + texts(a), row);
        View clickable = firstClickable(row);
        assertNotNull("nothing to click in the row", clickable);
        clickable.performClick();
        idle();
    }

    /** The texts of the rows that a RecyclerView shows. */
    static List<List<String>> rows(RecyclerView list)
    {
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(visibleTexts(list.getChildAt(i)));
        }
        return out;
    }

    private static View findRow(View v, String[] texts)
    {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v.getParent() instanceof RecyclerView) {
            List<String> mine = visibleTexts(v);
            for (String t : texts) {
                if (!mine.contains(t)) {
                    return null;
                }
            }
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View r = findRow(g.getChildAt(i), texts);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    private static View firstClickable(View v)
    {
        if (v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = firstClickable(g.getChildAt(i));
                if (c != null) {
                    return c;
                }
            }
        }
        return null;
    }

    /** Asks the stand-in with one of the app's requests (its headers, its token) and returns the answer. */
    static <T> T ask(retrofit2.Call<T> call)
    {
        try {
            return call.execute().body();
        } catch (java.io.IOException e) {
            throw new AssertionError("the stand-in did not answer", e);
        }
    }

    /** The headers the app sends now (with the token of its login). */
    @SuppressWarnings("unchecked")
    static java.util.Map<String, Object> headers()
    {
        return new com.valvatro.qualityassurancesystem.controller.NetworkBaseController().getHeadMap();
    }

    static String text(Activity a, int id)
    {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
