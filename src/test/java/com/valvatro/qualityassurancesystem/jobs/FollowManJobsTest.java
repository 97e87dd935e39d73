/*
 * Drives the follow-man's jobs through the app's screens under Robolectric, starting at the follow
 * home screen after a login. Each test opens lists or apply details by clicking rows found by
 * their texts. After an action it reads the stored apply back through the app's own model classes
 * with ask, so both what the screen shows and what the server holds are checked. The tests work on
 * applies 1001 to 1003 from the server's seed. The qualifier sets a screen 400 dp wide and 2000 dp
 * tall, so long pages lay out in one piece.
 */
package com.valvatro.qualityassurancesystem.jobs;

import static com.valvatro.qualityassurancesystem.jobs.Screens.ask;
import static com.valvatro.qualityassurancesystem.jobs.Screens.clickRow;
import static com.valvatro.qualityassurancesystem.jobs.Screens.day;
import static com.valvatro.qualityassurancesystem.jobs.Screens.page;
import static com.valvatro.qualityassurancesystem.jobs.Screens.texts;
import static com.valvatro.qualityassurancesystem.jobs.Screens.waitDialogText;
import static com.valvatro.qualityassurancesystem.jobs.Screens.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.valvatro.qualityassurancesystem.QmsTestBase;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.ApprovalFlowActivity;
import com.valvatro.qualityassurancesystem.activity.CommonInspectionReportListWithAllStateActivity;
import com.valvatro.qualityassurancesystem.activity.InspectionApplyDetailActivity;
import com.valvatro.qualityassurancesystem.activity.InspectionApplyListActivity;
import com.valvatro.qualityassurancesystem.activity.SettingActivity;
import com.valvatro.qualityassurancesystem.activity.followman.FollowMainActivity;
import com.valvatro.qualityassurancesystem.bean.InspectionApplyDetailBean;
import com.valvatro.qualityassurancesystem.model.insepction.impl.AuditInspectionApplyImpl;
import com.valvatro.qualityassurancesystem.model.insepction.impl.GetApplyDetailImpl;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

/** Follow-man jobs F1-F4, from the start of the app as T00001 (type 30) and T00002 (type 31). */
@Config(qualifiers = "w400dp-h2000dp")
public class FollowManJobsTest extends QmsTestBase
{
    private static FollowMainActivity home()
    {
        // Logs in as the type-30 follow-man; the first-trial buttons show only for this user, as
        // the type-31 test below checks.
        return loginAs("T00001", "Follow30", FollowMainActivity.class);
    }

    /** Opens apply 1001 (广州优品, ready in five days, waiting for the first trial) from the home's new applies. */
    private static InspectionApplyDetailActivity openFirstTrialApply(FollowMainActivity home)
    {
        // The home's new applies are listed by their ready day, so the row five days ahead is
        // waited for by that date.
        waitText(home, day(5));
        // The row is picked by its date and its waiting-for-first-trial label together, not by the
        // date alone.
        clickRow(home, day(5), "待初审");
        InspectionApplyDetailActivity detail = follow(InspectionApplyDetailActivity.class);
        // The apply number shows once the detail's answer has arrived, so fields read after this
        // are filled.
        waitText(detail, "YHD1001");
        return detail;
    }

    @Test
    public void f1_homeShowsNewAndRecentApplies()
    {
        FollowMainActivity home = home();
        InspectionApplyDetailActivity detail = openFirstTrialApply(home);
        assertTrue(texts(detail).containsAll(List.of("广州优品日用制品有限公司", "优品一厂", "(3)")));
        // Finished so that the home is the current screen again before its last-visit tab is
        // clicked.
        detail.finish();

        // The last-visit tab switches the home's list from new applies to recent ones, among them
        // the reviewed apply 1003.
        home.findViewById(R.id.rl_last_visit).performClick();
        idle();
        waitText(home, "待复审");
        clickRow(home, "待复审");
        InspectionApplyDetailActivity reviewed = follow(InspectionApplyDetailActivity.class);
        waitText(reviewed, "YHD1003");
        // A reviewed apply offers the follow-man no action, so its bottom button bar is gone.
        assertEquals(View.GONE, reviewed.findViewById(R.id.ll_bottom).getVisibility());
    }

    @Test
    public void f2_applyAndReportListsAndSettings()
    {
        FollowMainActivity home = home();
        home.findViewById(R.id.ll_inspection_apply).performClick();
        idle();
        InspectionApplyListActivity applies = follow(InspectionApplyListActivity.class);
        // page reads the first page's texts; the wait lasts until the waiting label shows up in
        // them.
        waitFor("the first page's applies", () -> page(applies, 1).contains("待初审"));
        List<String> waiting = page(applies, 1);
        // Exactly two applies wait for the first trial on page one, those ready in five and in six
        // days, and no reviewed apply is listed.
        assertEquals(waiting.toString(), 2, Collections.frequency(waiting, "待初审"));
        assertTrue(waiting.containsAll(List.of(day(5), day(6))));
        assertFalse(waiting.contains("待复审"));
        applies.finish();

        home.findViewById(R.id.ll_inspection_report).performClick();
        idle();
        CommonInspectionReportListWithAllStateActivity reports = follow(CommonInspectionReportListWithAllStateActivity.class);
        waitFor("the first page's reports", () -> page(reports, 1).contains("品管待处理"));
        List<String> toHandle = page(reports, 1);
        // Only the state labels are kept, those starting with either prefix; page one must hold
        // exactly two of them, both the same, so no report in another state is listed there.
        assertEquals(toHandle.toString(), List.of("品管待处理", "品管待处理"),
                toHandle.stream().filter(t -> t.startsWith("待") || t.startsWith("品管")).collect(Collectors.toList()));
        reports.finish();

        // The settings icon must start the settings screen; follow fails the test when it doesn't.
        home.findViewById(R.id.iv_seeting).performClick();
        idle();
        follow(SettingActivity.class);
    }

    @Test
    public void f3_firstTrialPassesAnApply()
    {
        InspectionApplyDetailActivity detail = openFirstTrialApply(home());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_bottom).getVisibility());
        // For a first trial the confirm button carries the first-trial label instead of a general
        // one.
        assertEquals(detail.getString(R.string.first_trial), ((android.widget.TextView) detail.findViewById(R.id.tv_confirm)).getText().toString());
        detail.findViewById(R.id.tv_confirm).performClick();
        idle();
        // Success is shown in a dialog, not a toast, so the wait is for the dialog's text.
        waitDialogText(detail.getString(R.string.inspection_apply_confirm_succeed));

        InspectionApplyDetailBean stored = ask(cb -> new GetApplyDetailImpl("t").getDetail("1001", cb));
        // Passing the first trial stores state 3 for apply 1001.
        assertEquals(3, stored.getData().getApplyState());
        // The success dialog is closed before the approval-flow row is clicked.
        ShadowDialog.getLatestDialog().dismiss();
        detail.findViewById(R.id.ll_approval_low).performClick();
        idle();
        ApprovalFlowActivity flow = follow(ApprovalFlowActivity.class);
        // The approval flow then lists the passed first trial together with the name of the
        // follow-man who did it.
        waitText(flow, "初审通过");
        assertTrue(texts(flow).contains("李娜"));
    }

    @Test
    public void f3_firstTrialReturnsAnApplyWithTheReason()
    {
        FollowMainActivity home = home();
        waitText(home, day(6));
        // Apply 1002 is the one ready in six days, also waiting for its first trial.
        clickRow(home, day(6), "待初审");
        InspectionApplyDetailActivity detail = follow(InspectionApplyDetailActivity.class);
        waitText(detail, "YHD1002");
        detail.findViewById(R.id.tv_return).performClick();
        idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_reason)).setText("唛头与样品不一致");
        dialog.findViewById(R.id.btn_comfirm).performClick();
        idle();
        // A return is confirmed by a toast; the wait lasts until the latest toast is the
        // return-succeeded text.
        waitFor("the return", () -> detail.getString(R.string.return_succeed).equals(ShadowToast.getTextOfLatestToast()));
        waitText(detail, "YHD1002");

        InspectionApplyDetailBean stored = ask(cb -> new GetApplyDetailImpl("t").getDetail("1002", cb));
        // A returned apply goes back to state 0, and it keeps the reason as its follow note.
        assertEquals(0, stored.getData().getApplyState());
        assertEquals("唛头与样品不一致", stored.getData().getFollowNote());
        // After the return the apply offers no further action, so the bottom bar is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_bottom).getVisibility());
    }

    @Test
    public void f3_theFirstTrialIsNotTheFollowManagersJob()
    {
        // The type-31 user sees the same apply with no buttons: the first trial is left to type
        // 30.
        FollowMainActivity home = loginAs("T00002", "Follow31", FollowMainActivity.class);
        // Opened straight through the detail's start method in COMMON mode, so no list is needed
        // to reach it.
        InspectionApplyDetailActivity.startActivity(home, InspectionApplyDetailActivity.COMMON, "1001");
        InspectionApplyDetailActivity detail = follow(InspectionApplyDetailActivity.class);
        waitText(detail, "YHD1001");
        assertEquals(View.GONE, detail.findViewById(R.id.ll_bottom).getVisibility());
    }

    @Test
    public void f4_toDoTabListsAppliesAndReports()
    {
        FollowMainActivity home = home();
        // The schedule tab lists the applies to do; the audit-report tab then lists the reports to
        // handle.
        home.findViewById(R.id.rl_schedule).performClick();
        idle();
        waitText(home, "待初审");
        home.findViewById(R.id.rl_audit_report).performClick();
        idle();
        waitText(home, "品管待处理");
        // Reports still waiting for the supplier are not the follow-man's to do, so their label
        // must not show.
        assertFalse(texts(home).contains("待供应商确认"));
    }

    @Test
    public void f3_anApplyTrialledMeanwhileIsNotTrialledTwice()
    {
        InspectionApplyDetailActivity detail = openFirstTrialApply(home());
        // The same pass the screen would send: followAudit 1 for apply 1001, sent from outside the
        // open screen.
        HashMap<String, Object> pass = new HashMap<>();
        pass.put("followAudit", 1);
        pass.put("applyId", "1001");
        // The apply is now past its first trial while the detail still shows the old state and its
        // confirm button.
        ask(cb -> new AuditInspectionApplyImpl("t").submitApplyResult(pass, cb));

        detail.findViewById(R.id.tv_confirm).performClick();
        idle();
        // The screen's own pass is refused by the server, and the refusal text is shown in a
        // dialog.
        waitDialogText("该申请当前状态不能审核");
        InspectionApplyDetailBean stored = ask(cb -> new GetApplyDetailImpl("t").getDetail("1001", cb));
        // The state stays at 3, the value of a single pass; the second request changed nothing.
        assertEquals(3, stored.getData().getApplyState());
    }
}
