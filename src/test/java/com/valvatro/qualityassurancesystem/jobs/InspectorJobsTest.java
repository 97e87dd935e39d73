/*
 * Helpers that play the user, the device and the system for the inspector's job tests, followed by
 * the tests themselves. settle and waitFor pump the main looper until answers from network threads
 * have run. rows and rowTexts lay a RecyclerView out tall to read every row, and answer and fetch
 * read stored records back through the app's model classes or its Retrofit interface. Screens
 * started by a click are taken from Robolectric's queue of started activities, so a test calls
 * forgetStarted before the click to drain older entries. Screens started for a result are built by
 * hand from the recorded intent, and their result goes back with receiveResult.
 */
package com.valvatro.qualityassurancesystem.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.QmsTestBase;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.InspectionApplyDetailActivity;
import com.valvatro.qualityassurancesystem.activity.InspectionApplyListActivity;
import com.valvatro.qualityassurancesystem.activity.InspectionReportDetailsActivity;
import com.valvatro.qualityassurancesystem.activity.InspectionTaskActivity;
import com.valvatro.qualityassurancesystem.activity.InspectionTaskListActivity;
import com.valvatro.qualityassurancesystem.activity.NewCalendarActivity;
import com.valvatro.qualityassurancesystem.activity.auditman.AuditManMainActivity;
import com.valvatro.qualityassurancesystem.activity.auditman.AuditTripDetailActivity;
import com.valvatro.qualityassurancesystem.activity.auditman.GoToAuditActivity;
import com.valvatro.qualityassurancesystem.activity.auditman.IntegrityStatementActivity;
import com.valvatro.qualityassurancesystem.activity.auditman.ItineraryListActivity;
import com.valvatro.qualityassurancesystem.activity.auditman.SignInOrOutActivity;
import com.valvatro.qualityassurancesystem.activity.auditman.UploadProductPicActivity;
import com.valvatro.qualityassurancesystem.activity.auditman.UploadSignInPicAndRemarkActivity;
import com.valvatro.qualityassurancesystem.bean.AssistPlanWorkBean;
import com.valvatro.qualityassurancesystem.bean.InsectionReportDetailBean;
import com.valvatro.qualityassurancesystem.bean.InspectionApplyDetailBean;
import com.valvatro.qualityassurancesystem.bean.InspectionTaskDetailBean;
import com.valvatro.qualityassurancesystem.bean.InspectionTaskListBean;
import com.valvatro.qualityassurancesystem.bean.InspectionTaskListInTaskDetailBean;
import com.valvatro.qualityassurancesystem.bean.resquest.ApprovalFlowRes;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.controller.NetworkIConnectInterface;
import com.valvatro.qualityassurancesystem.model.insepction.impl.GetAllAplyInTaskImpl;
import com.valvatro.qualityassurancesystem.model.insepction.impl.GetApplyDetailImpl;
import com.valvatro.qualityassurancesystem.model.insepction.impl.GetInspectionDetailImpl;
import com.valvatro.qualityassurancesystem.model.insepction.impl.GetInspectionTaskDetailImpl;
import com.valvatro.qualityassurancesystem.model.insepction.impl.GetTaskListImpl;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The inspector's jobs I1-I16, each run as the user runs it: from the app's start, logged
 * in as a seeded inspector (A00001 张伟, A00002 刘洋), through the first commit's screens, against the
 * stand-in; each checks what the screens show and what the stand-in then holds. The stand-in lives
 * as long as the JVM, so every test uses seed records of its own (tasks 3001-3013, trips 4001-4009,
 * applies of srvar's seed) or only reads shared ones. The device parts are played by the test: the
 * camera writes a picture into the media store, the gallery hands back a picture, the user allows
 * what the app asks for. Pictures decode with the native graphics of Robolectric.
 */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class InspectorJobsTest extends QmsTestBase
{
    /** Lets the answers in flight arrive (a few rounds of the main looper). */
    static void settle()
    {
        // Ten rounds of idling with a 50 ms sleep between them, about half a second in all, so
        // that answers delivered on other threads get posted to the main looper and run there.
        for (int i = 0; i < 10; i++) {
            idle();
            try {
                // A real sleep, not looper time, so the network threads get wall-clock time to
                // finish.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Rethrown unchecked so the helpers and tests that call this need no throws
                // clause.
                throw new RuntimeException(e);
            }
        }
    }

    /** The rows of a list, laid out as far as a user scrolls. */
    static List<View> rows(RecyclerView rv)
    {
        // A list not laid out yet has width 0, so 720 px is used; otherwise the list keeps its own
        // width.
        int w = rv.getWidth() > 0 ? rv.getWidth() : 720;
        // An exact height of 20000 px lets the list bind every item that fits in that height, not
        // just the on-screen window; with rows 200 px tall that is up to 100 rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, w, 20000);
        List<View> out = new ArrayList<>();
        // Children in layout order: bound row views, not adapter positions.
        for (int i = 0; i < rv.getChildCount(); i++) out.add(rv.getChildAt(i));
        return out;
    }

    /** The row of a list that shows this text (waiting for the list's answer to bring it). */
    static View rowWith(RecyclerView rv, String text)
    {
        // A one-element array lets the lambda hand out the row it found, since a local captured by
        // a lambda must be effectively final.
        View[] found = new View[1];
        // The list is laid out again on every poll, so a row brought by a later answer is found
        // once it arrives.
        waitFor("a row with " + text, () -> {
            for (View row : rows(rv)) {
                for (String t : visibleTexts(row)) {
                    // Substring match on any visible text of the row; the first row in layout
                    // order wins.
                    if (t.contains(text)) {
                        found[0] = row;
                        return true;
                    }
                }
            }
            return false;
        });
        return found[0];
    }

    static List<List<String>> rowTexts(RecyclerView rv)
    {
        List<List<String>> out = new ArrayList<>();
        for (View row : rows(rv)) out.add(visibleTexts(row));
        return out;
    }

    static void click(View v) { v.performClick(); idle(); }

    /** Forgets the screens started so far, so that the next one looked for is the one a click starts. */
    static void forgetStarted()
    {
        // Pops started intents off the application's queue until none is left, so the next follow
        // or peek sees only what starts after this call.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    /** Like forgetStarted, for the screens started for a result. */
    static void forgetStartedForResult(Activity any)
    {
        // An activity keeps its started-for-result intents in a queue of its own, apart from the
        // application's, so this drain is also needed before a click that starts a screen for a
        // result.
        while (shadowOf(any).getNextStartedActivityForResult() != null) {
        }
    }

    static void waitStarted(String what)
    {
        // Peeks without taking the intent off the queue, so the follow that comes next still finds
        // the started screen.
        waitFor(what, () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    /** The device's media store as far as the camera screens use it: a row per picture, its file in "_data". */
    public static class MediaStoreProvider extends android.content.ContentProvider
    {
        /**
         * Maps each inserted row's URI to the file for it. The map is static so that takePhoto can
         * find the file named by the camera intent's output URI, and it keeps its entries across
         * tests in the same JVM.
         */
        static final java.util.Map<String, java.io.File> FILES = new java.util.HashMap<>();

        @Override public boolean onCreate() { return true; }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values)
        {
            // The row id is one more than the number of rows stored so far, so the first insert
            // answers .../1, the second .../2.
            android.net.Uri row = android.net.Uri.withAppendedPath(uri, String.valueOf(FILES.size() + 1));
            // FILES.size() is read before put runs, so row 1 maps to camera_0.jpg and row 2 to
            // camera_1.jpg, both in the app's cache directory.
            FILES.put(row.toString(), new java.io.File(getContext().getCacheDir(), "camera_" + FILES.size() + ".jpg"));
            return row;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String sort)
        {
            // A single DATA column, holding the file path of the picture.
            android.database.MatrixCursor c = new android.database.MatrixCursor(new String[]{android.provider.MediaStore.MediaColumns.DATA});
            java.io.File f = FILES.get(uri.toString());
            // An unknown URI gives an empty cursor, not null, so a caller reading it finds no row.
            if (f != null) c.addRow(new Object[]{f.getAbsolutePath()});
            return c;
        }

        @Override public String getType(android.net.Uri uri) { return "image/jpeg"; }
        @Override public int delete(android.net.Uri uri, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    /** Takes a picture for the camera intent the screen started: the camera writes the file and answers OK. */
    static void takePhoto(Activity screen)
    {
        // Pops the next started-for-result intent, so the camera intent must be the first one left
        // in the screen's queue; the assert below checks that it is a capture intent.
        org.robolectric.shadows.ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The output URI the screen put into the intent is one that insert answered, so the lookup
        // gives the file to write; an unknown URI gives null and the write fails.
        android.net.Uri out = camera.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        java.io.File file = MediaStoreProvider.FILES.get(out.toString());
        // A plain 64x48 bitmap in one colour, written as a JPEG at quality 90, is the taken photo.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.rgb(120, 160, 90));
        try (java.io.FileOutputStream o = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, o);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        // Answers RESULT_OK with no data intent, as a camera does when it has written to
        // EXTRA_OUTPUT; the screen then reads the picture from its file.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
        idle();
    }

    /** What a call answers, made through the app's own model class with the logged-in user. */
    static <T extends BaseBean> T answer(java.util.function.Consumer<NetworkConnectCallback<BaseBean>> call)
    {
        // Arrays so the anonymous callback can set values the method reads after the wait.
        final BaseBean[] got = new BaseBean[1];
        final String[] failed = new String[1];
        call.accept(new NetworkConnectCallback<BaseBean>() {
            @Override public void onSuceed(String tag, BaseBean data, retrofit2.Response response) { got[0] = data; }
            // A server error keeps its code and message for the failure text.
            @Override public void onGetDataFail(String tag, String msg, String code) { failed[0] = code + " " + msg; }
            @Override public void onConnectFail(String tag, Throwable t) { failed[0] = "connect " + t; }
            // An expired token counts as a failure too, so a test never waits on a call that will
            // not answer.
            @Override public void onTokenOverdue() { failed[0] = "overdue"; }
        });
        // Waits for whichever callback comes first; any failure becomes an AssertionError naming
        // it, so the test stops at the call, not at a later check.
        waitFor("the answer", () -> got[0] != null || failed[0] != null);
        if (failed[0] != null) throw new AssertionError("call failed: " + failed[0]);
        // The cast is unchecked: when T differs from the bean the model produced, a
        // ClassCastException comes up where the caller assigns the result.
        @SuppressWarnings("unchecked") T t = (T) got[0];
        return t;
    }

    static NetworkIConnectInterface api()
    {
        // A new controller on every call; its mNetwork interface is the Retrofit interface the app
        // builds.
        return new NetworkBaseController().mNetwork;
    }

    @SuppressWarnings("unchecked")
    static java.util.Map<String, Object> headers()
    {
        // The header map comes from a new controller as well, so it holds whatever the controller
        // builds at call time.
        return new NetworkBaseController().getHeadMap();
    }

    /** The answer of a call to the stand-in made with the app's own interface and the logged-in user's headers. */
    static <T> T fetch(retrofit2.Call<T> call)
    {
        try {
            // execute runs the call on this thread, so no looper pumping is needed; under Retrofit
            // body() is null for an answer that isn't 2xx.
            return call.execute().body();
        } catch (java.io.IOException e) {
            // An I/O failure fails the test instead of leaking out as a checked exception.
            throw new AssertionError(e);
        }
    }

    static InspectionTaskDetailBean.DataBean task(String id)
    {
        // Reads the task back through the app's detail model, so asserts see what the server
        // stored, not what a screen shows.
        InspectionTaskDetailBean b = answer(cb -> new GetInspectionTaskDetailImpl("t").getDetail(id, cb));
        return b.getData();
    }

    /** I10: go to audit, sign in at the factory of today's task with a photo and a remark, later sign out. */
    @Test
    public void i10_signInWithPhotoAndRemarkThenSignOut()
    {
        // Registers the provider under the authority media, the one MediaStore URIs use, so the
        // app's insert for a camera picture lands in MediaStoreProvider.
        org.robolectric.Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // The three properties give the place the screens show; the sign screens are later
        // expected to show them joined into one address.
        System.setProperty("qms.location.province", "广东省");
        System.setProperty("qms.location.city", "东莞市");
        System.setProperty("qms.location.streetNo", "振安路66号");
        // All four permissions are granted up front, so no permission request screen breaks the
        // flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.CAMERA);
        AuditManMainActivity home = loginAs("A00001", "Audit3201", AuditManMainActivity.class);

        click(home.findViewById(R.id.btn_sign));
        GoToAuditActivity go = follow(GoToAuditActivity.class);
        RecyclerView tasks = go.findViewById(R.id.rcv_main_view);
        // At least one task row must exist before a row is looked for by its number.
        waitFor("the tasks to sign at", () -> tasks.getAdapter() != null && tasks.getAdapter().getItemCount() > 0);
        // A task not signed in yet shows the new-task label in its row.
        assertTrue(visibleTexts(rowWith(tasks, "RW3001")).contains("新任务"));
        click(rowWith(tasks, "RW3001"));
        // The row's click starts the sign screen; waiting for the start before follow gives it a
        // screen to find.
        waitStarted("the sign-in screen");
        SignInOrOutActivity sign = follow(SignInOrOutActivity.class);
        // settle lets the location and task answers reach the screen before its texts are read.
        settle();
        assertTrue(visibleTexts(sign.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("广东省东莞市振安路66号", "确认签到")));
        click(sign.findViewById(R.id.tv_sgin_in));

        UploadSignInPicAndRemarkActivity up = follow(UploadSignInPicAndRemarkActivity.class);
        settle();
        assertTrue(visibleTexts(up.getWindow().getDecorView()).contains("广东省东莞市振安路66号"));
        // A confirm with no photo only shows the sign-in hint toast, and the screen stays open.
        click(up.findViewById(R.id.btn_confirm));
        assertEquals(up.getString(R.string.sign_in_hint), ShadowToast.getTextOfLatestToast());
        // Tapping the picture slot starts the camera for a result, which takePhoto answers.
        click(up.findViewById(R.id.riv_upload_pic));
        takePhoto(up);
        settle();
        ((EditText) up.findViewById(R.id.et_remarks)).setText("到厂验货，工厂已备货");
        click(up.findViewById(R.id.btn_confirm));
        // Each poll moves the main looper's clock on by 100 ms, so posts the screen delays also
        // run, until the screen finishes.
        waitFor("the sign-in", () -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return up.isFinishing();
        });
        // the apply of the task has no supplier signature yet: the integrity statement comes next
        assertTrue(ShadowToast.getTextOfLatestToast().contains("YHD1007"));
        follow(IntegrityStatementActivity.class);

        // After the sign-in, the first apply of task 3001 is in state 8, and the task has a begin
        // date but no end date; the same row then leads to the sign-out screen.
        InspectionTaskDetailBean.DataBean signedIn = task("3001");
        assertEquals(8, signedIn.getApplyList().get(0).getApplyState());
        assertTrue(signedIn.getTaskCheckBeginDate() != null && signedIn.getTaskCheckEndDate() == null);

        // The sign-in flow left started screens in the queue; draining them lets the next follow
        // find the new go-to-audit screen.
        forgetStarted();
        click(home.findViewById(R.id.btn_sign));
        GoToAuditActivity again = follow(GoToAuditActivity.class);
        RecyclerView tasks2 = again.findViewById(R.id.rcv_main_view);
        waitFor("the tasks to sign at", () -> tasks2.getAdapter() != null && tasks2.getAdapter().getItemCount() > 0);
        // The row now shows the stored begin date instead of the new-task label.
        assertTrue(visibleTexts(rowWith(tasks2, "RW3001")).contains(signedIn.getTaskCheckBeginDate()));
        click(rowWith(tasks2, "RW3001"));
        waitStarted("the sign-out screen");
        SignInOrOutActivity out = follow(SignInOrOutActivity.class);
        settle();
        assertTrue(visibleTexts(out.getWindow().getDecorView()).contains(out.getString(R.string.comfirm_sign_out)));
        click(out.findViewById(R.id.tv_sgin_in));
        // Sign-out has no photo step: one confirm finishes the sign screen and, as the asserts
        // below show, the task screen behind it.
        waitFor("the sign-out", out::isFinishing);
        assertEquals(out.getString(R.string.sigin_out_succeed), ShadowToast.getTextOfLatestToast());
        assertTrue(again.isFinishing());
        assertTrue(task("3001").getTaskCheckEndDate() != null);
    }

    /** Signs with a finger stroke across the pad. */
    static void draw(View pad)
    {
        // All events share the down time t; moves come 10 ms apart and the up comes at t+80.
        long t = android.os.SystemClock.uptimeMillis();
        // A pad not laid out yet counts as 200x100, so the coordinates still make a real stroke.
        int w = Math.max(pad.getWidth(), 200);
        int h = Math.max(pad.getHeight(), 100);
        // Down at (0.2w, 0.5h), which is (40, 50) on a 200x100 pad.
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, w * 0.2f, h * 0.5f, 0));
        for (int i = 1; i <= 5; i++) {
            // Moves run from 0.3w to 0.7w and zigzag between 0.3h for odd i and 0.7h for even i;
            // on 200x100 they are (60,30), (80,70), (100,30), (120,70), (140,30).
            pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, w * (0.2f + 0.1f * i), h * (0.5f + (i % 2 == 0 ? 0.2f : -0.2f)), 0));
        }
        // Up at (0.8w, 0.5h) ends the single stroke.
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 80, android.view.MotionEvent.ACTION_UP, w * 0.8f, h * 0.5f, 0));
        idle();
    }

    /** Clicks the button of this text in the dialog shown last. */
    static void clickInDialog(String text)
    {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("no dialog is showing", d != null && d.isShowing());
        // When no visible view carries exactly that text, withText gives null and click throws a
        // NullPointerException.
        click(withText(d.getWindow().getDecorView(), text));
    }

    static View withText(View root, String text)
    {
        // Matches the whole text exactly, unlike rowWith's substring match, and only on a visible
        // view.
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // A hidden group is skipped with all its children; the search runs depth-first and the
        // first match wins.
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    static String day(int offset)
    {
        // An ISO date, yyyy-MM-dd, of today plus the offset; day(-1) is yesterday. Tests find rows
        // by these dates.
        return java.time.LocalDate.now().plusDays(offset).toString();
    }

    /** The list on a page of a pager of list fragments. */
    static RecyclerView listOnPage(android.support.v4.view.ViewPager pager, int page)
    {
        // The fragment comes from the adapter's getItem and is used through its view, so its view
        // must already exist, or getView is null here.
        android.support.v4.app.Fragment f = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        return f.getView().findViewById(R.id.rcv_view);
    }

    static InspectionApplyDetailBean.DataBean apply(String id)
    {
        // Reads an apply back through the app's detail model, as task does for tasks.
        InspectionApplyDetailBean b = answer(cb -> new GetApplyDetailImpl("a").getDetail(id, cb));
        return b.getData();
    }

    /** I4: the inspector opens an apply arranged to him from the new-task tab and accepts it. */
    @Test
    public void i4_acceptAnArrangedApply()
    {
        // Logged in as the second inspector; the apply accepted below is checked at the end as
        // 1021.
        AuditManMainActivity home = loginAs("A00002", "Audit3202", AuditManMainActivity.class);
        forgetStarted();
        click(home.findViewById(R.id.ll_audit_application));
        Activity list = follow(InspectionApplyListActivity.class);
        // The new-task tab moves the pager to page 1, whose list is read next.
        click(list.findViewById(R.id.tv_new_task));
        RecyclerView newTasks = listOnPage(list.findViewById(R.id.vp_view), 1);
        waitFor("the new applies", () -> newTasks.getAdapter().getItemCount() > 0);
        // The row is found by the not-accepted label; the first row carrying it is used.
        View row = rowWith(newTasks, list.getString(R.string.no_accept_task));
        assertTrue(visibleTexts(row).contains("东莞美居家居用品有限公司"));
        click(row);
        InspectionApplyDetailActivity detail = follow(InspectionApplyDetailActivity.class);
        TextView accept = detail.findViewById(R.id.tv_confirm);
        // The accept button shows only once the apply's answer has arrived.
        waitFor("the apply", accept::isShown);
        assertEquals(detail.getString(R.string.accept_task), accept.getText().toString());
        click(accept);
        waitFor("the acceptance", () -> detail.getString(R.string.accept_task_succeed).equals(ShadowToast.getTextOfLatestToast()));
        // Accepting moves the stored apply to state 7.
        assertEquals(7, apply("1021").getApplyState());
    }

    /** I5: after the sign-in, the supplier signs the integrity statement of an apply on the inspector's phone. */
    @Test
    public void i5_supplierSignsTheIntegrityStatement()
    {
        // Only storage is granted for this flow; no camera or location is asked for here.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AuditManMainActivity home = loginAs("A00001", "Audit3201", AuditManMainActivity.class);
        forgetStarted();
        click(home.findViewById(R.id.ll_audit_application));
        Activity list = follow(InspectionApplyListActivity.class);
        click(list.findViewById(R.id.tv_doing));
        // Page 2 of the pager is the under-way tab.
        RecyclerView doing = listOnPage(list.findViewById(R.id.vp_view), 2);
        waitFor("the applies under way", () -> doing.getAdapter().getItemCount() > 0);
        // Yesterday's row must carry the signed-in label, so the statement is signed for an apply
        // already signed in.
        View row = rowWith(doing, day(-1));
        assertTrue(visibleTexts(row).contains(list.getString(R.string.has_sigin)));
        click(row);
        InspectionApplyDetailActivity detail = follow(InspectionApplyDetailActivity.class);
        waitFor("the apply", () -> detail.findViewById(R.id.ll_announcement).isShown());
        settle();
        // Drains what started while the detail loaded, so the next follow finds the statement
        // screen.
        forgetStarted();
        click(detail.findViewById(R.id.ll_announcement));
        IntegrityStatementActivity statement = follow(IntegrityStatementActivity.class);
        // A confirm with an empty pad only shows the please-sign toast.
        click(statement.findViewById(R.id.btn_confirm));
        assertEquals(statement.getString(R.string.please_signature), ShadowToast.getTextOfLatestToast());
        // One stroke on the pad is enough to count as a signature.
        draw(statement.findViewById(R.id.pp_siginature));
        click(statement.findViewById(R.id.btn_confirm));
        // With a signature, confirm first asks in a dialog; only the dialog's confirm uploads it.
        assertTrue(latestDialogTexts().contains(statement.getString(R.string.confirm_upload_sigin)));
        clickInDialog(statement.getString(R.string.confirm));
        waitFor("the signature", () -> statement.getString(R.string.upload_succeed).equals(ShadowToast.getTextOfLatestToast()));
        // Apply 1008 then stores a .png key as the supplier's signature image.
        String key = apply("1008").getSupplierSignImg();
        assertTrue(key != null && key.endsWith(".png"));
    }

    /** I7: the inspector's tasks by state; a saved task is deleted, a submitted one can't be. */
    @Test
    public void i7_taskListByStateAndDelete()
    {
        AuditManMainActivity home = loginAs("A00002", "Audit3202", AuditManMainActivity.class);
        forgetStarted();
        click(home.findViewById(R.id.ll_task_more));
        InspectionTaskListActivity tasks = follow(InspectionTaskListActivity.class);
        android.support.v4.view.ViewPager pager = tasks.findViewById(R.id.vp_view);
        RecyclerView waiting = listOnPage(pager, 1);
        // numbers reads the tv_no of each laid-out row; the page-1 list must come to hold RW3013.
        waitFor("the tasks to do", () -> numbers(waiting).contains("RW3013"));
        click(tasks.findViewById(R.id.rl_doing));
        RecyclerView doing = listOnPage(pager, 2);
        waitFor("the tasks under way", () -> numbers(doing).containsAll(Arrays.asList("RW3008", "RW3009", "RW3010")));
        // RW3009's row shows the waiting-for-audit state label.
        assertTrue(visibleTexts(rowWith(doing, "RW3009")).contains(tasks.getString(R.string.task_state_change_wait_audit)));
        click(tasks.findViewById(R.id.rl_finish));
        RecyclerView finished = listOnPage(pager, 3);
        waitFor("the finished tasks", () -> finished.getAdapter().getItemCount() > 0);
        // The finished list holds exactly these two tasks, in this order.
        assertEquals(Arrays.asList("RW3012", "RW3011"), numbers(finished));

        // The parent of the delete label is clicked; for RW3008, a task under way, the delete is
        // refused with a toast and nothing is sent.
        click((View) withText(rowWith(doing, "RW3008"), "删除").getParent());
        assertEquals(tasks.getString(R.string.can_not_delete_task), ShadowToast.getTextOfLatestToast());
        // Back to the new-task tab, so its list is the one shown when its delete is clicked.
        click(tasks.findViewById(R.id.rl_new_task));
        click((View) withText(rowWith(waiting, "RW3013"), "删除").getParent());
        waitFor("the deletion", () -> !numbers(waiting).contains("RW3013"));
        // An empty filter asks for the user's task list; task 3013 must be gone from it.
        InspectionTaskListBean left = answer(cb -> new GetTaskListImpl("l").getList(new java.util.HashMap<>(), cb));
        for (InspectionTaskListBean.DataBean.ListBean t : left.getData().getList()) {
            assertTrue(!"3013".equals(t.getTaskId()));
        }
        // A window from three days back to three days ahead, each day whole; the applies it gives
        // are those a task can still be bound to.
        java.util.HashMap<String, Object> window = new java.util.HashMap<>();
        window.put("planBeginDate", day(-3) + " 00:00:00");
        window.put("planEndDate", day(3) + " 23:59:59");
        InspectionTaskListInTaskDetailBean free = answer(cb -> new GetAllAplyInTaskImpl("f").getList(window, cb));
        boolean found = false;
        for (InspectionTaskDetailBean.DataBean.ApplyListBean a : free.getData()) {
            if ("1021".equals(a.getGoodsApplyId())) {
                found = true;
                // The apply of the deleted task now carries no task id, so it is free again.
                assertEquals(null, a.getTaskId());
            }
        }
        assertTrue("the apply of the deleted task can be bound again", found);
    }

    /** The task numbers in a task list, in order. */
    static List<String> numbers(RecyclerView list)
    {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) {
            // Every row must hold a tv_no TextView; a row without one makes this throw.
            out.add(((TextView) row.findViewById(R.id.tv_no)).getText().toString());
        }
        return out;
    }

    /** Picks a day in the date picker dialog the last click opened. */
    static void pickDay(int offset)
    {
        // The cast holds only when the last dialog is a date picker; otherwise it throws a
        // ClassCastException.
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        java.time.LocalDate d = java.time.LocalDate.now().plusDays(offset);
        // The picker counts months from 0 to 11 and LocalDate from 1 to 12, so one is taken off;
        // March is passed as 2.
        picker.updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        // The positive button hands the date to the screen's listener.
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The popup shown last (a list to tick and its submit button). */
    static View popup()
    {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("no popup is showing", d != null && d.isShowing());
        // The decor view is returned, so callers can find the list and the buttons inside the
        // popup.
        return d.getWindow().getDecorView();
    }

    /** I8: the inspector creates a task: its days, the applies arranged to him then, an assistant. */
    @Test
    public void i8_createATask()
    {
        AuditManMainActivity home = loginAs("A00001", "Audit3201", AuditManMainActivity.class);
        forgetStarted();
        click(home.findViewById(R.id.ll_task_more));
        InspectionTaskListActivity tasks = follow(InspectionTaskListActivity.class);
        click(tasks.findViewById(R.id.btn_new_task));
        InspectionTaskActivity task = follow(InspectionTaskActivity.class);
        click(task.findViewById(R.id.ll_task_list));
        // Opening the apply list before a start day is picked only shows the pick-a-start-time
        // toast.
        assertEquals(task.getString(R.string.selelct_start_task_time), ShadowToast.getTextOfLatestToast());
        click(task.findViewById(R.id.ll_inspection_expect_start_time));
        // The task runs from today to two days ahead.
        pickDay(0);
        click(task.findViewById(R.id.ll_inspection_expect_end_time));
        pickDay(2);
        click(task.findViewById(R.id.ll_task_list));
        // The wait is for a dialog that holds rv_view, not merely any dialog that shows.
        waitFor("the applies to bind", () -> { android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog(); return d != null && d.isShowing() && d.getWindow().getDecorView().findViewById(R.id.rv_view) != null; });
        RecyclerView applies = popup().findViewById(R.id.rv_view);
        // Exactly one apply is free for this user in those days.
        assertEquals(1, rows(applies).size());
        click(rowWith(applies, "YHD1006"));
        click(popup().findViewById(R.id.btn_submit));
        // Submitting the pick asks in a dialog first; the apply count turns to 1 only after that
        // dialog's confirm.
        assertTrue(latestDialogTexts().contains(task.getString(R.string.confirm_change_apply)));
        clickInDialog(task.getString(R.string.confirm));
        assertEquals("1", ((TextView) task.findViewById(R.id.tv_apply_num)).getText().toString());

        click(task.findViewById(R.id.ll_help_audit_man));
        waitFor("the assistants", () -> { android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog(); return d != null && d.isShowing() && d.getWindow().getDecorView().findViewById(R.id.rv_view) != null; });
        RecyclerView helpers = popup().findViewById(R.id.rv_view);
        click(rowWith(helpers, "刘洋"));
        click(popup().findViewById(R.id.btn_submit));
        assertEquals("1", ((TextView) task.findViewById(R.id.tv_help_man_num)).getText().toString());
        // The sign-in choice is made twice, no then yes, and each choice shows its label; the last
        // one is what the task saves.
        click(task.findViewById(R.id.ll_task_sqe));
        click(popup().findViewById(R.id.tvw_no));
        assertEquals("免签到", text(task, R.id.tv_task_sqe));
        click(task.findViewById(R.id.ll_task_sqe));
        click(popup().findViewById(R.id.tvw_yes));
        assertEquals("要签到", text(task, R.id.tv_task_sqe));

        Button save = task.findViewById(R.id.btn_man_save);
        // A new task's save button carries the make-new-task label.
        assertEquals(task.getString(R.string.make_new_task), save.getText().toString());
        click(save);
        waitFor("the new task", task::isFinishing);
        assertEquals(task.getString(R.string.save_task_succeed), ShadowToast.getTextOfLatestToast());
        java.util.HashMap<String, Object> mine = new java.util.HashMap<>();
        // Status 2 only, at most 50 tasks; the created one is found as the task whose first apply
        // is 1006, and when several match, the last in the list wins.
        mine.put("statusList", Arrays.asList("2"));
        mine.put("pageSize", 50);
        InspectionTaskListBean saved = answer(cb -> new GetTaskListImpl("l").getList(mine, cb));
        InspectionTaskDetailBean.DataBean created = null;
        for (InspectionTaskListBean.DataBean.ListBean t : saved.getData().getList()) {
            if (!t.getApplyList().isEmpty() && "1006".equals(t.getApplyList().get(0).getGoodsApplyId())) {
                created = task(t.getTaskId());
            }
        }
        assertTrue("the task is stored", created != null);
        // Picked days are stored whole: the first from 00:00:00, the last to 23:59:59.
        assertEquals(day(0) + " 00:00:00", created.getTaskBeginTime());
        assertEquals(day(2) + " 23:59:59", created.getTaskEndTime());
        // The sign-in flag stored after the last choice is 2.
        assertEquals(2, created.getIsSqeStatus());
        // The chosen assistant is stored by the link id 60002.
        assertEquals("60002", created.getAssistList().get(0).getLinkAssistId());
    }

    static InspectionTaskActivity openTask(AuditManMainActivity home, int tab, String number)
    {
        forgetStarted();
        click(home.findViewById(R.id.ll_task_more));
        InspectionTaskListActivity tasks = follow(InspectionTaskListActivity.class);
        // The tab index picks a tab id in this order: 0 all, 1 new, 2 under way, 3 finished; the
        // same index is the pager page whose list is read.
        int[] tabs = {R.id.rl_all, R.id.rl_new_task, R.id.rl_doing, R.id.rl_finish};
        click(tasks.findViewById(tabs[tab]));
        RecyclerView list = listOnPage(tasks.findViewById(R.id.vp_view), tab);
        waitFor("the tasks", () -> list.getAdapter().getItemCount() > 0);
        // The click goes to the row's ll_item; the row is found by a substring of the task number.
        click(rowWith(list, number).findViewById(R.id.ll_item));
        InspectionTaskActivity task = follow(InspectionTaskActivity.class);
        // Waits until the detail shows exactly that number, so the task's answer is in before any
        // field is read.
        waitFor("the task " + number, () -> number.equals(((TextView) task.findViewById(R.id.tv_task_no)).getText().toString()));
        return task;
    }

    static String text(Activity a, int id)
    {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** I9: an existing task shows its applies, remarks, sign-in time and reports; its save rows stay hidden. */
    @Test
    public void i9_openAnExistingTask()
    {
        AuditManMainActivity home = loginAs("A00001", "Audit3201", AuditManMainActivity.class);
        InspectionTaskActivity task = openTask(home, 2, "RW3003");
        // Task RW3003 holds two applies and two detail records, and one assistant.
        assertEquals("2", text(task, R.id.tv_apply_num));
        assertEquals("2", text(task, R.id.tv_task_detail_num));
        assertEquals("两次验货，工厂配合良好", text(task, R.id.tv_audit_man_remark));
        assertEquals(day(-3) + " 09:10:00", text(task, R.id.tv_sigin_time));
        assertEquals("1", text(task, R.id.tv_help_man_num));
        assertEquals("S10001/广州优品日用制品有限公司", text(task, R.id.tv_pay_money_supplier));
        assertEquals("GD30001/李娜", text(task, R.id.tv_follow_man));
        assertEquals("要签到", text(task, R.id.tv_task_sqe));
        assertEquals(View.GONE, task.findViewById(R.id.ll_inspection_man_button).getVisibility());
        assertEquals(View.GONE, task.findViewById(R.id.ll_inspection_manager_button).getVisibility());

        click(task.findViewById(R.id.ll_task_list));
        RecyclerView applies = popup().findViewById(R.id.rv_view);
        // The popup lists the two applies bound to the task; with no submit button it only shows
        // them.
        assertEquals(2, rows(applies).size());
        rowWith(applies, "YHD1009");
        rowWith(applies, "YHD1020");
        assertEquals(View.GONE, popup().findViewById(R.id.btn_submit).getVisibility());
    }

    /** I12: the sign-in times of a task. */
    @Test
    public void i12_signTimesOfATask()
    {
        AuditManMainActivity home = loginAs("A00001", "Audit3201", AuditManMainActivity.class);
        InspectionTaskActivity task = openTask(home, 1, "RW3002");
        forgetStarted();
        click(task.findViewById(R.id.ll_sign_time));
        Activity times = follow(com.valvatro.qualityassurancesystem.activity.InspectionManSignTimeActivity.class);
        RecyclerView list = times.findViewById(R.id.rv_view);
        waitFor("the sign times", () -> list.getAdapter().getItemCount() > 0);
        // Exactly one row: the sign-in label, the sign-in time and the address.
        assertEquals(Arrays.asList(Arrays.asList(times.getString(R.string.sigin_in), day(-1) + " 09:05:00", "广州市番禺区石基镇工业大道18号")),
                rowTexts(list));
    }

    /** The day cell of this month's calendar page shown in a pager of month grids. */
    static View dayCell(android.support.v4.view.ViewPager months, int offset)
    {
        RecyclerView grid = null;
        for (int i = 0; i < months.getChildCount(); i++) {
            View page = months.getChildAt(i);
            // The page shown is the child whose left edge equals the pager's scroll offset; when
            // none matches, grid stays null and rows throws.
            if (page.getLeft() == months.getScrollX()) {
                grid = (RecyclerView) page;
            }
        }
        java.time.LocalDate d = java.time.LocalDate.now().plusDays(offset);
        // DayOfWeek runs from Monday 1 to Sunday 7, and modulo 7 makes Sunday 0, the count of
        // blank cells before the 1st in a grid that starts on Sunday; a month starting on
        // Wednesday has 3, and its 10th is cell 3+10-1 = 12.
        int leading = d.withDayOfMonth(1).getDayOfWeek().getValue() % 7;
        // The day must fall in the month shown; the text check below fails on a mismatch.
        View cell = rows(grid).get(leading + d.getDayOfMonth() - 1);
        assertEquals(String.valueOf(d.getDayOfMonth()), ((TextView) cell.findViewById(R.id.tv_day)).getText().toString());
        // The clickable part of the cell is what gets the click.
        return cell.findViewById(R.id.rl_item);
    }

    /** I13: the month schedule: confirm the arranged plan of a day, then ask to inspect on another day. */
    @Test
    public void i13_monthScheduleConfirmAndAskToChangeTheDate()
    {
        AuditManMainActivity home = loginAs("A00001", "Audit3201", AuditManMainActivity.class);
        click(home.findViewById(R.id.ll_schedule));
        settle();
        View schedule = null;
        // The schedule tab's fragment is looked for among the activity's top-level fragments; if
        // several match, the last one wins.
        for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.valvatro.qualityassurancesystem.fragment.auditman.AuditScheduleFragment) {
                schedule = f.getView();
            }
        }
        android.support.v4.view.ViewPager months = schedule.findViewById(R.id.vp_date);
        RecyclerView plans = schedule.findViewById(R.id.rcv_view);
        // The day two days ahead holds the apply arranged for the inspector.
        click(dayCell(months, 2));
        // the day's arranged apply isn't confirmed yet: the confirmation comes up
        RecyclerView toConfirm = popup().findViewById(R.id.rv_view);
        // A confirm with nothing ticked only shows the select-a-trip toast.
        click(popup().findViewById(R.id.btn_comfirm));
        assertEquals(home.getString(R.string.select_stroke), ShadowToast.getTextOfLatestToast());
        click(rowWith(toConfirm, "YHD1006").findViewById(R.id.ll_item));
        click(popup().findViewById(R.id.btn_comfirm));
        waitFor("the confirmation", () -> home.getString(R.string.confirm_plan_succeed).equals(ShadowToast.getTextOfLatestToast()));
        // Confirming the plan moves apply 1006 to state 7, the state the accepting job sets.
        assertEquals(7, apply("1006").getApplyState());

        settle();
        // Tapping the day again fills the plans list under the calendar, now showing the apply as
        // accepted.
        click(dayCell(months, 2));
        View plan = rowWith(plans, "YHD1006");
        assertTrue(visibleTexts(plan).contains(home.getString(R.string.has_accept_task)));
        // The plan's name or notice link opens the change-date popup.
        click(plan.findViewById(R.id.tv_name_or_notice));
        View change = popup();
        click(change.findViewById(R.id.tv_date));
        pickDay(5);
        ((EditText) change.findViewById(R.id.et_reason)).setText("工厂停电，改期验货");
        click(change.findViewById(R.id.btn_comfirm));
        waitFor("the request", () -> home.getString(R.string.send_message_succeed).equals(ShadowToast.getTextOfLatestToast()));
        // The request is read back from the apply's audit log; its last entry must hold the new
        // date and the reason joined by a full-width colon.
        ApprovalFlowRes log = fetch(api().getAuditLog("1006", "201", headers()));
        assertTrue(log.data.get(log.data.size() - 1).logNote.contains(day(5) + "：工厂停电，改期验货"));
    }

    /** Picks days in the calendar screen the trip screen opened for its result, and hands the result back. */
    static void pickRealDays(Activity from, int firstOffset, int lastOffset)
    {
        // Robolectric records the calendar's start without running it, so the calendar screen is
        // built here from the recorded intent.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        Activity calendar = org.robolectric.Robolectric.buildActivity(NewCalendarActivity.class, started.intent).setup().get();
        RecyclerView monthsList = calendar.findViewById(R.id.pickerView);
        // Only the first month row is searched, so both days must fall in that month.
        View month = rows(monthsList).get(0);
        // Clicks the first visible view whose whole text is the day number.
        click(withText(month, String.valueOf(java.time.LocalDate.now().plusDays(firstOffset).getDayOfMonth())));
        // One click picks a single day; a second click picks the end of a range.
        if (lastOffset != firstOffset) {
            click(withText(month, String.valueOf(java.time.LocalDate.now().plusDays(lastOffset).getDayOfMonth())));
        }
        // ll_right confirms the pick; the calendar must then finish with its result set.
        click(calendar.findViewById(R.id.ll_right));
        assertTrue(calendar.isFinishing());
        // The calendar's result code and intent go to the trip screen as if the system returned
        // them.
        shadowOf(from).receiveResult(started.intent, shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
        idle();
    }

    /** I14: leaving the itinerary ends the thread that feeds its list. */
    @Test
    public void i14_leavingTheItineraryEndsItsFeed()
    {
        loginAs("A00001", "Audit3201", AuditManMainActivity.class);
        // Counted after login, so feeds already running are the baseline.
        int before = itineraryFeeds();
        org.robolectric.android.controller.ActivityController<ItineraryListActivity> trips =
                org.robolectric.Robolectric.buildActivity(ItineraryListActivity.class).setup();
        idle();
        // Setting up the screen must start at least one more such thread.
        waitFor("the feed", () -> itineraryFeeds() > before);
        // Pause, stop and destroy in the order the system uses; the count must then fall back to
        // the baseline.
        trips.pause().stop().destroy();
        idle();
        waitFor("the feed to end", () -> itineraryFeeds() == before);
    }

    /** The threads that run an itinerary presenter's code. */
    private static int itineraryFeeds()
    {
        int n = 0;
        // A snapshot of every live thread's stack.
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement e : stack) {
                // startsWith also matches the presenter's nested and anonymous classes, whose
                // names extend the class name with $.
                if (e.getClassName().startsWith(com.valvatro.qualityassurancesystem.presenter.auditman.ItineraryListPresenter.class.getName())) {
                    n++;
                    // A thread counts once, however many of its frames match.
                    break;
                }
            }
        }
        return n;
    }

    /** I14: the itinerary: accept a trip with its real day, submit a trip signed in and out. */
    @Test
    public void i14_itineraryAcceptAndSubmitTrips()
    {
        AuditManMainActivity home = loginAs("A00001", "Audit3201", AuditManMainActivity.class);
        forgetStarted();
        click(home.findViewById(R.id.ll_start_aduit));
        ItineraryListActivity trips = follow(ItineraryListActivity.class);
        // The to-do tab is picked by the text of its row in the tab list.
        click(rowWith(trips.findViewById(R.id.rcv_tab_view), "待办"));
        settle();
        RecyclerView toDo = tripList(trips);
        waitFor("the trips to do", () -> toDo.getAdapter().getItemCount() > 0);
        assertTrue(tripNumbers(toDo).containsAll(Arrays.asList("XC4007", "XC4001", "XC4009", "XC4008", "XC4006")));
        // Trip XC4006 is among the to-do trips and its row shows the returned label.
        assertTrue(visibleTexts(rowWith(toDo, "XC4006")).contains("被退回"));

        forgetStarted();
        click(rowWith(toDo, "XC4007"));
        AuditTripDetailActivity accept = follow(AuditTripDetailActivity.class);
        Button confirm = accept.findViewById(R.id.btn_confirm);
        waitFor("the trip", confirm::isShown);
        // A trip not accepted yet offers the confirm label, and its screen title is checked too.
        assertEquals("确认", confirm.getText().toString());
        assertEquals("内勤", text(accept, R.id.tv_middle));
        // A confirm without a real date only shows a hint toast.
        click(confirm);
        assertEquals("请输入实际日期", ShadowToast.getTextOfLatestToast());
        click(accept.findViewById(R.id.ll_real_time));
        pickRealDays(accept, 0, 0);
        // A single picked day shows as that day to that same day.
        assertEquals(day(0) + "至" + day(0), text(accept, R.id.tv_real_date));
        click(confirm);
        waitFor("the acceptance", accept::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Read back through the app's Retrofit interface: the plan is in state 13 and its real
        // begin is today at 00:00:00.
        AssistPlanWorkBean accepted = fetch(api().getPlanDetailById("4007", headers())).data;
        assertEquals(13, accepted.getPlanState());
        assertEquals(day(0) + " 00:00:00", accepted.getPlanRealBeginDate());

        settle();
        // The list is looked up again from the pager's current page after the refresh.
        RecyclerView refreshed = tripList(trips);
        waitFor("the trips to do", () -> tripNumbers(refreshed).contains("XC4009"));
        forgetStarted();
        click(rowWith(refreshed, "XC4009"));
        AuditTripDetailActivity submit = follow(AuditTripDetailActivity.class);
        Button submitButton = submit.findViewById(R.id.btn_confirm);
        waitFor("the trip", submitButton::isShown);
        assertEquals("提交", submitButton.getText().toString());
        // A trip signed in and out already carries its real day, yesterday, so it can be submitted
        // without picking one.
        assertEquals(day(-1) + "至" + day(-1), text(submit, R.id.tv_real_date));
        click(submitButton);
        waitFor("the submission", submit::isFinishing);
        // Submitting moves plan 4009 to state 14.
        assertEquals(14, fetch(api().getPlanDetailById("4009", headers())).data.getPlanState());
    }

    /** The trip list on the page shown of the itinerary. */
    static RecyclerView tripList(Activity trips)
    {
        android.support.v4.view.ViewPager pager = trips.findViewById(R.id.viewPager);
        // The fragment of the page the pager shows now.
        android.support.v4.app.Fragment f = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        return f.getView().findViewById(R.id.rcv_view_assis);
    }

    static List<String> tripNumbers(RecyclerView list)
    {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) {
            // Each row must hold a tvw_num TextView.
            out.add(((TextView) row.findViewById(R.id.tvw_num)).getText().toString());
        }
        return out;
    }

    /** I1: the inspector's home: today's tasks, the applies under way and the finished ones. */
    @Test
    public void i1_homeTodaysTasksAndApplies()
    {
        AuditManMainActivity home = loginAs("A00001", "Audit3201", AuditManMainActivity.class);
        // Both of today's tasks with their companies must show in the today pager.
        List<String> today = Arrays.asList("RW3001", "东莞美居家居用品有限公司", "RW3002", "广州优品日用制品有限公司");
        waitFor("today's tasks", () -> {
            // Each poll moves the looper clock on by 20 ms, so posts the home delays also run.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            return home.findViewById(R.id.ll_has_today_task).isShown()
                    && visibleTexts(home.findViewById(R.id.vp_today_task)).containsAll(today);
        });
        // One digit from 2 to 9 on each side of the slash, such as 2/3.
        assertTrue(text(home, R.id.tv_today_task_num).matches("[2-9]/[2-9]"));

        View applies = home.findViewById(R.id.vp_task_list);
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) applies;
        // Page 0 of the applies pager is the under-way list; page 1, read after the last-visit
        // click, is the finished one.
        RecyclerView doing = listOnPage(pager, 0);
        waitFor("the applies under way", () -> doing.getAdapter().getItemCount() > 0);
        assertTrue(visibleTexts(rowWith(doing, day(-2))).contains(home.getString(R.string.has_submit_report)));
        // Every row under way names the logged-in inspector.
        for (List<String> row : rowTexts(doing)) {
            assertTrue(row.contains("张伟"));
        }
        click(home.findViewById(R.id.rl_last_visit));
        RecyclerView finished = listOnPage(pager, 1);
        waitFor("the finished applies", () -> finished.getAdapter().getItemCount() > 0);
        assertTrue(visibleTexts(rowWith(finished, day(-8))).contains(home.getString(R.string.has_finish_task)));
    }

    /** Types a key in the search screen a list opened, searches, and hands the key back to the list. */
    static void search(Activity list, String key)
    {
        // Pops the search screen's start, so the list's click must be the last thing that started
        // a screen for a result.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        Activity search = org.robolectric.Robolectric.buildActivity(com.valvatro.qualityassurancesystem.activity.SimpleSearchActivity.class, started.intent).setup().get();
        EditText field = search.findViewById(R.id.et_key);
        field.setText(key);
        // Fires the search action as the keyboard's search key does; the screen must then finish
        // with the key as its result.
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertTrue(search.isFinishing());
        // The list gets the key back and loads its answer for it.
        shadowOf(list).receiveResult(started.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        idle();
    }

    /** I2: the report lists of the home cards (not matching / matching), with a search. */
    @Test
    public void i2_reportListsFromTheHomeCardsWithSearch()
    {
        AuditManMainActivity home = loginAs("A00001", "Audit3201", AuditManMainActivity.class);
        android.support.v4.view.ViewPager cards = home.findViewById(R.id.vp_message_show);
        forgetStarted();
        // The first card opens the list of reports that did not pass, the second the list of those
        // that passed.
        click(cards.getChildAt(0).findViewById(R.id.rl_bg));
        Activity unqualified = follow(com.valvatro.qualityassurancesystem.activity.CommonInspectionReportListActivity.class);
        RecyclerView list = unqualified.findViewById(R.id.rcv_view);
        waitFor("the unqualified reports", () -> list.getAdapter().getItemCount() > 0);
        View row = rowWith(list, "优品一厂");
        assertTrue(visibleTexts(row).containsAll(Arrays.asList("不合格", "待供应商确认", "张伟")));
        click(unqualified.findViewById(R.id.iv_search));
        search(unqualified, "YHBG2001");
        // YHBG2001 is not in the not-passed list, so the empty view shows; YHBG2011 is, and
        // exactly one row comes back.
        waitFor("the search", () -> unqualified.findViewById(R.id.view_no_data).isShown());
        click(unqualified.findViewById(R.id.iv_search));
        search(unqualified, "YHBG2011");
        waitFor("the search", () -> !unqualified.findViewById(R.id.view_no_data).isShown());
        assertEquals(1, list.getAdapter().getItemCount());

        forgetStarted();
        click(cards.getChildAt(1).findViewById(R.id.rl_bg));
        Activity qualified = follow(com.valvatro.qualityassurancesystem.activity.CommonInspectionReportListActivity.class);
        RecyclerView good = qualified.findViewById(R.id.rcv_view);
        waitFor("the qualified reports", () -> good.getAdapter().getItemCount() > 0);
        for (List<String> r : rowTexts(good)) {
            // No row of the passed list carries the failed-result label.
            assertTrue(r.toString(), !r.contains("不合格"));
        }
        click(qualified.findViewById(R.id.iv_search));
        search(qualified, "YHBG2001");
        waitFor("the search", () -> good.getAdapter().getItemCount() == 1);
    }

    /** I3: all the inspector's reports by state; one opens. */
    @Test
    public void i3_reportsByState()
    {
        AuditManMainActivity home = loginAs("A00001", "Audit3201", AuditManMainActivity.class);
        forgetStarted();
        click(home.findViewById(R.id.ll_audit_report));
        Activity reports = follow(com.valvatro.qualityassurancesystem.activity.CommonInspectionReportListWithAllStateActivity.class);
        android.support.v4.view.ViewPager pager = reports.findViewById(R.id.vp_view);
        RecyclerView fresh = listOnPage(pager, 1);
        // Page 1 holds the new reports; every row shows the not-submitted label.
        click(reports.findViewById(R.id.rl_new_task));
        waitFor("the new reports", () -> fresh.getAdapter().getItemCount() > 0);
        for (List<String> r : rowTexts(fresh)) {
            assertTrue(r.toString(), r.contains(reports.getString(R.string.report_state_not_submit)));
        }
        click(reports.findViewById(R.id.rl_finish));
        RecyclerView done = listOnPage(pager, 3);
        waitFor("the finished reports", () -> done.getAdapter().getItemCount() > 0);
        assertTrue(visibleTexts(rowWith(done, day(-8))).contains(reports.getString(R.string.has_finish_task)));
        // Back to the new tab before yesterday's row is clicked in its list.
        click(reports.findViewById(R.id.rl_new_task));
        forgetStarted();
        click(rowWith(fresh, day(-1)));
        Activity detail = follow(InspectionReportDetailsActivity.class);
        // Yesterday's new report is NO.YHBG2008, a passed one.
        waitFor("the report", () -> "NO.YHBG2008".equals(text(detail, R.id.tv_report_no)));
        assertEquals("合格", text(detail, R.id.tv_report_result));
        assertEquals("广州优品日用制品有限公司", text(detail, R.id.tv_supplier));
    }

    /** A picture the gallery holds. */
    static String galleryPicture(String name)
    {
        // An 80x60 JPEG in one colour, written into the app's cache directory; a file of the same
        // name is overwritten.
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(80, 60, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.rgb(200, 120, 60));
        try (java.io.FileOutputStream o = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, o);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        return file.getAbsolutePath();
    }

    /** I6: in a report's detail the inspector uploads a product picture and sets the express number. */
    @Test
    public void i6_reportPicturesAndExpressNumber()
    {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA);
        AuditManMainActivity home = loginAs("A00001", "Audit3201", AuditManMainActivity.class);
        forgetStarted();
        click(home.findViewById(R.id.ll_audit_report));
        Activity reports = follow(com.valvatro.qualityassurancesystem.activity.CommonInspectionReportListWithAllStateActivity.class);
        RecyclerView fresh = listOnPage(reports.findViewById(R.id.vp_view), 1);
        click(reports.findViewById(R.id.rl_new_task));
        waitFor("the new reports", () -> fresh.getAdapter().getItemCount() > 0);
        forgetStarted();
        click(rowWith(fresh, day(-1)));
        InspectionReportDetailsActivity detail = follow(InspectionReportDetailsActivity.class);
        waitFor("the report", () -> "NO.YHBG2008".equals(text(detail, R.id.tv_report_no)));

        // Older for-result starts are drained, so the next pop is the upload screen.
        forgetStartedForResult(detail);
        click(detail.findViewById(R.id.ll_product_pic));
        org.robolectric.shadows.ShadowActivity.IntentForResult uploadIntent = shadowOf(detail).getNextStartedActivityForResult();
        // Built by hand from the recorded intent, as for the calendar and search screens.
        Activity upload = org.robolectric.Robolectric.buildActivity(UploadProductPicActivity.class, uploadIntent.intent).setup().get();
        RecyclerView pics = upload.findViewById(R.id.rv_view);
        forgetStartedForResult(upload);
        // Tapping the first picture slot opens the gallery for a result.
        click(rows(pics).get(0).findViewById(R.id.iv_pic));
        org.robolectric.shadows.ShadowActivity.IntentForResult gallery = shadowOf(upload).getNextStartedActivityForResult();
        Intent picked = new Intent();
        // The picked picture's path goes back as a one-item string list under
        // extra_result_selection_path.
        picked.putStringArrayListExtra("extra_result_selection_path", new ArrayList<>(Arrays.asList(galleryPicture("goods_2008.jpg"))));
        shadowOf(upload).receiveResult(gallery.intent, Activity.RESULT_OK, picked);
        // The remark field shows once the picture sits in the slot.
        waitFor("the picture upload", () -> rows(pics).get(0).findViewById(R.id.et_remarks).isShown());
        ((EditText) rows(pics).get(0).findViewById(R.id.et_remarks)).setText("外箱正唛");
        // 200 ms of looper time pass after typing, before the submit.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        click(upload.findViewById(R.id.btn_submit));
        waitFor("the pictures bound to the report", upload::isFinishing);
        // The upload screen's result goes back to the detail, which then settles.
        shadowOf(detail).receiveResult(uploadIntent.intent, shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
        settle();

        click(detail.findViewById(R.id.ll_delivery));
        View express = popup();
        ((EditText) express.findViewById(R.id.et_reason)).setText("SF1234567890");
        click(express.findViewById(R.id.btn_comfirm));
        // Waits until the detail shows the typed number.
        waitFor("the express number", () -> "SF1234567890".equals(text(detail, R.id.tv_delivery)));
        settle();
        InsectionReportDetailBean.DataBean stored = ((InsectionReportDetailBean) answer(cb -> new GetInspectionDetailImpl("r").getDetail("2008", cb))).getData();
        assertEquals("SF1234567890", stored.getExpress());
        boolean hasPicture = false;
        for (InsectionReportDetailBean.DataBean.GoodsFileListBean f : stored.getGoodsFileList()) {
            // The stored report must keep a file whose location field is "30" and whose remark is
            // the typed one.
            hasPicture |= "30".equals(f.getFileLocations()) && "外箱正唛".equals(f.getRemark());
        }
        assertTrue("the product picture is kept with the report", hasPicture);

        // Opening the upload screen again must show the kept remark in the first slot.
        forgetStartedForResult(detail);
        click(detail.findViewById(R.id.ll_product_pic));
        Activity again = org.robolectric.Robolectric.buildActivity(UploadProductPicActivity.class,
                shadowOf(detail).getNextStartedActivityForResult().intent).setup().get();
        View shown = rows((RecyclerView) again.findViewById(R.id.rv_view)).get(0);
        assertEquals("外箱正唛", ((EditText) shown.findViewById(R.id.et_remarks)).getText().toString());
    }

    /** I11: the one-key alarm screen from the home's add menu. */
    @Test
    public void i11_oneKeyAlarm()
    {
        AuditManMainActivity home = loginAs("A00001", "Audit3201", AuditManMainActivity.class);
        click(home.findViewById(R.id.iv_add_1));
        // The add button opens a popup window, not a dialog, so it is found through the
        // application's latest popup window.
        android.widget.PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        forgetStarted();
        click(menu.getContentView().findViewById(R.id.ll_alarm));
        // Choosing the alarm item closes the menu as it starts the alarm screen.
        assertTrue(!menu.isShowing());
        Activity alarm = follow(com.valvatro.qualityassurancesystem.activity.auditmanager.OneKeyCallPoliceActivity.class);
        assertEquals(alarm.getString(R.string.alarm), text(alarm, R.id.tv_middle));
        assertTrue(alarm.findViewById(R.id.btn_comfirm).isShown());
        // The left title button finishes the alarm screen.
        click(alarm.findViewById(R.id.ll_left));
        assertTrue(alarm.isFinishing());
    }

    /** I15: scanning a goods code shows the product. */
    @Test
    public void i15_scanAGoodsCode()
    {
        // The property sets the code a scan yields, so the scan screen goes on to the product
        // screen by itself.
        System.setProperty("qms.qrcode", "6901234500011");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        AuditManMainActivity home = loginAs("A00001", "Audit3201", AuditManMainActivity.class);
        click(home.findViewById(R.id.ll_my_center));
        settle();
        forgetStarted();
        click(home.findViewById(R.id.ivw_qrcode));
        follow(com.valvatro.qualityassurancesystem.activity.auditman.QrcodeActivity.class);
        waitStarted("the scan");
        Activity good = follow(com.valvatro.qualityassurancesystem.activity.GoodDetailActivity.class);
        // The name stays empty until the product's answer arrives.
        waitFor("the product", () -> !text(good, R.id.tvw_good_name).isEmpty());
        assertEquals("不锈钢保温杯500ml", text(good, R.id.tvw_good_name));
        assertEquals("Stainless Vacuum Cup 500ml", text(good, R.id.tvw_good_name_en));
        assertTrue(visibleTexts(good.getWindow().getDecorView()).contains("广州优品日用制品有限公司"));
    }

    /** I15: a refused camera tells the user to allow it in the settings. */
    @Test
    public void i15_aRefusedCameraSaysHowToAllowIt()
    {
        AuditManMainActivity home = loginAs("A00001", "Audit3201", AuditManMainActivity.class);
        click(home.findViewById(R.id.ll_my_center));
        settle();
        forgetStarted();
        click(home.findViewById(R.id.ivw_qrcode));
        Activity scan = follow(com.valvatro.qualityassurancesystem.activity.auditman.QrcodeActivity.class);
        // Without a grant the scan screen asks for the camera; Robolectric records the request as
        // a started activity whose intent carries the permission names.
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String[] names = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // Every permission asked for is answered as denied.
        int[] refused = new int[names.length];
        Arrays.fill(refused, android.content.pm.PackageManager.PERMISSION_DENIED);
        // Delivers the names and the denied results, as the system's permission screen does.
        shadowOf(scan).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", refused));
        idle();
        assertEquals("尚未授权，请到设置给应用授权", ShadowToast.getTextOfLatestToast());
    }

    /** I16: my centre shows who I am and opens its links. */
    @Test
    public void i16_myCentreAndItsLinks()
    {
        AuditManMainActivity home = loginAs("A00001", "Audit3201", AuditManMainActivity.class);
        click(home.findViewById(R.id.ll_my_center));
        settle();
        assertEquals("张伟", text(home, R.id.tv_name));
        assertEquals("验货员", text(home, R.id.tv_job));
        // Each link pairs a view id with the screen its click must start.
        Object[][] links = {
                {R.id.rl_quality_standard, com.valvatro.qualityassurancesystem.activity.QualityStandardTypeActivity.class},
                {R.id.rl_memorandum, com.valvatro.qualityassurancesystem.activity.MemorandumListActivity.class},
                {R.id.iv_setting, com.valvatro.qualityassurancesystem.activity.SettingActivity.class},
                {R.id.ll_personal_data, com.valvatro.qualityassurancesystem.activity.PersonalDataShowActivity.class}};
        for (Object[] link : links) {
            // Drained before each click, so follow finds that link's screen; each opened screen is
            // finished before the next click.
            forgetStarted();
            click(home.findViewById((Integer) link[0]));
            @SuppressWarnings("unchecked")
            Activity opened = follow((Class<Activity>) link[1]);
            opened.finish();
        }
    }
}
