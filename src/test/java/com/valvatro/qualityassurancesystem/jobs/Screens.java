/*
 * Helpers the job tests use to read and drive Robolectric screens. They walk the view tree
 * depth-first, collect the texts of visible TextViews, find RecyclerView rows or labelled views by
 * those texts, click the first view with a click listener, and then idle the main looper so posted
 * work runs. The wait helpers poll by idling the looper and sleeping 50 ms until a text appears or
 * 20 seconds pass, then fail with everything that was shown. ask gives a request class a callback
 * that records the answer in a one-slot array, and polls the same way.
 */
package com.valvatro.qualityassurancesystem.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import retrofit2.Response;

/** What the job tests do on screens: find rows of lists by their texts, click them, answer dialogs, ask the stand-in. */
final class Screens
{
    private Screens()
    {
    }

    /** The day `days` from today as the lists show it (yyyy-MM-dd); the seed's dates are relative to today. */
    static String day(int days)
    {
        // Negative values give past days: day(-2) is the date two days before today, and day(0) is
        // today.
        return LocalDate.now().plusDays(days).toString();
    }

    /**
     * Starting from the window's decor view reads every view in the activity's window, not only
     * the content layout.
     */
    static List<String> texts(Activity a)
    {
        return texts(a.getWindow().getDecorView());
    }

    static List<String> texts(View v)
    {
        // Texts come out in depth-first order with duplicates kept, so a caller can read the value
        // that follows a label with get(indexOf(label) + 1).
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    /** The texts of page `i` of the screen's ViewPager of fragments (a tab). */
    static List<String> page(android.support.v4.app.FragmentActivity a, int i)
    {
        // The index is into the support fragment manager's getFragments() list. The fragment must
        // already have its view, because collect calls getVisibility() on it.
        return texts(a.getSupportFragmentManager().getFragments().get(i).getView());
    }

    /** Waits (idling the main looper for network answers) until the screen shows the text. */
    static void waitText(Activity a, String text)
    {
        // The deadline is 20 seconds of wall-clock time. Each pass idles and sleeps 50 ms, so
        // there are at most about 400 polls.
        long deadline = System.currentTimeMillis() + 20000;
        while (!texts(a).contains(text)) {
            if (System.currentTimeMillis() > deadline) {
                // fail throws, which ends the loop. The message lists the screen's current texts.
                fail("timed out waiting for \"" + text + "\" on " + a.getClass().getSimpleName() + ": " + texts(a));
            }
            pause();
        }
    }

    /** The shown row of a list (a child of a RecyclerView) that has all these texts. */
    static View row(Activity a, String... texts)
    {
        // Takes the first matching row in depth-first order, among visible rows only.
        View r = findRow(a.getWindow().getDecorView(), texts);
        assertNotNull("no row with " + String.join(", ", texts) + " on " + a.getClass().getSimpleName() + ": " + texts(a), r);
        return r;
    }

    /** Clicks the row that shows all these texts (its first view that takes clicks). */
    static void clickRow(Activity a, String... texts)
    {
        // firstClickable checks the row view itself before its descendants.
        View clickable = firstClickable(row(a, texts));
        assertNotNull("nothing to click in the row", clickable);
        clickable.performClick();
        // Idling runs whatever the click posted to the main looper before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks what the text labels (a card, a button): the nearest view around it that takes clicks. */
    static void clickText(Activity a, String text)
    {
        // The match is on the whole text of a single visible TextView, not a substring.
        View v = withText(a.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" on " + a.getClass().getSimpleName(), v);
        View clickable = firstClickable(v);
        // Climbs ancestors until one of them, or something inside it, has a listener. For example,
        // a label inside a card whose listener sits on the card: the label has none, so the card
        // is found one level up. If the parent has no listener of its own but a sibling of the
        // label does, the sibling is clicked.
        while (clickable == null && v.getParent() instanceof View) {
            v = (View) v.getParent();
            clickable = firstClickable(v);
        }
        assertNotNull("nothing to click at \"" + text + "\"", clickable);
        clickable.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View withText(View v, String text)
    {
        // An INVISIBLE or GONE view hides its whole subtree from the search.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // String.valueOf turns a null text into "null", so equals never throws here.
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the dialog shown last, or an empty list. */
    static List<String> dialogTexts()
    {
        // The latest dialog can already be dismissed, so only a dialog that is still showing
        // contributes texts.
        Dialog d = ShadowDialog.getLatestDialog();
        List<String> out = new ArrayList<>();
        if (d != null && d.isShowing()) {
            collect(d.getWindow().getDecorView(), out);
        }
        return out;
    }

    /**
     * Polls like waitText, but over the texts of the last showing dialog.
     */
    static void waitDialogText(String text)
    {
        long deadline = System.currentTimeMillis() + 20000;
        while (!dialogTexts().contains(text)) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for a dialog with \"" + text + "\": " + dialogTexts());
            }
            pause();
        }
    }

    /** Clicks a view of the dialog shown last. */
    static void clickInDialog(int id)
    {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        // The id must exist in the dialog's layout; otherwise findViewById returns null and the
        // click throws.
        d.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Asks the stand-in through one of the app's own request classes and returns its answer. */
    @SuppressWarnings("unchecked")
    static <T extends BaseBean> T ask(Consumer<NetworkConnectCallback<BaseBean>> request)
    {
        // A one-element array lets the anonymous callback store a result that the enclosing method
        // can read afterwards.
        Object[] answer = new Object[1];
        request.accept(new NetworkConnectCallback<BaseBean>()
        {
            @Override
            public void onSuceed(String tag, BaseBean data, Response response)
            {
                answer[0] = data;
            }

            @Override
            public void onGetDataFail(String tag, String msg, String code)
            {
                // Failures are stored as a string or a Throwable, never as a BaseBean, so the
                // check below fails with their details.
                answer[0] = "fail " + code + " " + msg;
            }

            @Override
            public void onConnectFail(String tag, Throwable t)
            {
                answer[0] = t;
            }

            @Override
            public void onTokenOverdue()
            {
                answer[0] = "token overdue";
            }
        });
        long deadline = System.currentTimeMillis() + 20000;
        // Stops at the first non-null answer or after 20 seconds. On timeout answer[0] is still
        // null, and the message reads "answered null".
        while (answer[0] == null && System.currentTimeMillis() < deadline) {
            pause();
        }
        // The cast to T is unchecked, so asking for the wrong bean type shows up as a
        // ClassCastException where the caller assigns the result.
        if (!(answer[0] instanceof BaseBean)) {
            fail("the stand-in answered " + answer[0]);
        }
        return (T) answer[0];
    }

    static void pause()
    {
        // Runs what is queued on the main looper, such as delivered network callbacks, then sleeps
        // so background threads can progress.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            // Wraps the interrupt unchecked so that no caller has to declare InterruptedException.
            throw new RuntimeException(e);
        }
    }

    private static View findRow(View v, String[] texts)
    {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // A row is any view whose direct parent is a RecyclerView. Its own texts must include
        // every wanted text. A row that fails returns null without searching inside it, and an
        // empty texts array matches the first visible row.
        if (v.getParent() instanceof RecyclerView) {
            List<String> mine = new ArrayList<>();
            collect(v, mine);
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
        // Only views with a registered OnClickListener count; views that are merely clickable are
        // passed over.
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

    private static void collect(View v, List<String> out)
    {
        // Hidden subtrees add nothing, and empty texts are skipped at the check below.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
