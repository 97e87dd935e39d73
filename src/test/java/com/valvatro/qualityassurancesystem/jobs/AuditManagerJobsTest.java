/*
 * Drives the audit-manager role of the app through its real activities and fragments under
 * Robolectric, logging in with loginAs and walking screen to screen with follow. After each action
 * the tests check what the screen shows and read back what the backend now reports through the
 * app's own request classes (storedReport, storedPlan, ask, askFailure). Screen helpers work by
 * visible text: row and hasRow scroll every RecyclerView until a direct child holds all the given
 * texts, clickRow and clickText tap the nearest view with a click listener, and waitText and
 * waitFor poll until asynchronous answers arrive. ask and askFailure wrap a request in a
 * NetworkConnectCallback that stores its single answer in a one-slot array, which the test reads
 * once it is filled.
 */
package com.valvatro.qualityassurancesystem.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.QmsTestBase;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.CommonInspectionReportListActivity;
import com.valvatro.qualityassurancesystem.activity.CommonInspectionReportListWithAllStateActivity;
import com.valvatro.qualityassurancesystem.activity.SimpleSearchActivity;
import com.valvatro.qualityassurancesystem.activity.InspectionApplyDetailActivity;
import com.valvatro.qualityassurancesystem.activity.MemorandumListActivity;
import com.valvatro.qualityassurancesystem.activity.PersonalDataShowActivity;
import com.valvatro.qualityassurancesystem.activity.QualityStandardTypeActivity;
import com.valvatro.qualityassurancesystem.activity.SettingActivity;
import com.valvatro.qualityassurancesystem.activity.auditman.AuditTripDetailActivity;
import com.valvatro.qualityassurancesystem.activity.auditmanager.AuditManFootprintActivity;
import com.valvatro.qualityassurancesystem.activity.auditmanager.AuditManFunctionActivity;
import com.valvatro.qualityassurancesystem.activity.auditmanager.AuditManNameListActivity;
import com.valvatro.qualityassurancesystem.activity.auditmanager.AuditManPersonalMessageActivity;
import com.valvatro.qualityassurancesystem.activity.auditmanager.AuditScheduleActivity;
import com.valvatro.qualityassurancesystem.activity.auditmanager.SendReportResultToECActivity;
import com.valvatro.qualityassurancesystem.activity.InspectionApplyListActivity;
import com.valvatro.qualityassurancesystem.activity.InspectionReportDetailsActivity;
import com.valvatro.qualityassurancesystem.activity.InspectionTaskActivity;
import com.valvatro.qualityassurancesystem.activity.InspectionTaskListActivity;
import com.valvatro.qualityassurancesystem.activity.SpecialRestockProductListActivity;
import com.valvatro.qualityassurancesystem.activity.quailtymanager.SpecialConferenceApprovalActivity;
import com.valvatro.qualityassurancesystem.activity.auditmanager.AuditManagerMainActivity;
import com.valvatro.qualityassurancesystem.bean.AssistPlanWorkBean;
import com.valvatro.qualityassurancesystem.bean.InsectionReportDetailBean;
import com.valvatro.qualityassurancesystem.bean.SendReport2ECBean;
import com.valvatro.qualityassurancesystem.bean.response.WorkPlanDetailRes;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.insepction.impl.GetInspectionDetailImpl;
import com.valvatro.qualityassurancesystem.model.insepction.impl.GetInspectionTaskDetailImpl;
import com.valvatro.qualityassurancesystem.model.insepction.impl.GetSpecialInspectionDetailImpl;
import com.valvatro.qualityassurancesystem.model.insepction.impl.SubmitReport2ECImpl;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

import retrofit2.Response;

/** M1-M12: the audit manager (G00001 type 34, G00002 type 35) through the app's screens and the stand-in. */
@Config(qualifiers = "w400dp-h2000dp")
public class AuditManagerJobsTest extends QmsTestBase
{
    /**
     * Logs in with the G00001 account and returns its home activity, which most tests start from.
     */
    private static AuditManagerMainActivity home34()
    {
        return loginAs("G00001", "Manager34", AuditManagerMainActivity.class);
    }

    @Test
    public void m1HomeShowsNewAndRecentReportsAndOpensOne()
    {
        AuditManagerMainActivity home = home34();
        // Fragment 0 of the home activity is the home tab, and its child fragments 0 and 1 hold
        // the two report lists, so these indices depend on the order the fragments are added.
        Fragment main = home.getSupportFragmentManager().getFragments().get(0);
        View fresh = main.getChildFragmentManager().getFragments().get(0).getView();
        View recent = main.getChildFragmentManager().getFragments().get(1).getView();
        // new: the reports waiting for the manager (states 4, 6, 10); recently visited: the finished ones
        row(fresh, "待验货主管审核");
        row(fresh, "特采待确认");
        // hasRow scrolls through every adapter position, so false here means no row in the whole
        // list has this text, not just no row on screen.
        assertFalse(hasRow(fresh, "已完成"));
        row(recent, "已完成");
        assertFalse(hasRow(recent, "待验货主管审核"));
        // Matching on both the inspector name and the state picks out one report where the state
        // text alone could match several rows.
        clickRow(fresh, "张伟", "待验货主管审核");
        InspectionReportDetailsActivity detail = follow(InspectionReportDetailsActivity.class);
        waitText(decor(detail), "NO.YHBG2004");
        // Both action buttons must be visible for a report still waiting on this account; the
        // confirm and return tests below rely on them.
        assertTrue(detail.findViewById(R.id.tv_confirm).isShown());
        assertTrue(detail.findViewById(R.id.tv_return).isShown());
    }

    @Test
    public void m2HomeCardsOpenTheReportListsByResult()
    {
        AuditManagerMainActivity home = home34();
        openCard(home, "验货不合格报告");
        CommonInspectionReportListActivity failed = follow(CommonInspectionReportListActivity.class);
        row(decor(failed), "不符合");
        row(decor(failed), "不合格");
        // texts() yields each TextView's full string and List.contains compares by equals, so a
        // row showing the longer failed-result text does not count as a match for this shorter
        // string.
        assertFalse(hasRow(decor(failed), "合格"));
        // The home activity's views still take clicks while the list screen is on top, so the
        // second card is opened without going back.
        openCard(home, "验货合格报告");
        CommonInspectionReportListActivity passed = follow(CommonInspectionReportListActivity.class);
        row(decor(passed), "合格");
        assertFalse(hasRow(decor(passed), "不合格"));
        assertFalse(hasRow(decor(passed), "不符合"));
    }

    @Test
    public void m3SpecialApprovalsListAppliesAndReturnsAndOpenThem()
    {
        AuditManagerMainActivity home = home34();
        openCard(home, "特批报告");
        SpecialConferenceApprovalActivity special = follow(SpecialConferenceApprovalActivity.class);
        // Tab 0 of the special-approval screen is the applies list; the returns list is fragment 1
        // and only gets a view after its tab is tapped.
        View applies = special.getSupportFragmentManager().getFragments().get(0).getView();
        clickRow(applies, "东莞美居家居用品有限公司[S20001]");
        InspectionApplyDetailActivity apply = follow(InspectionApplyDetailActivity.class);
        waitText(decor(apply), "TS6002");
        // Switches to the returns tab, and idle lets the fragment transaction run before fragment
        // 1's view is read below.
        special.findViewById(R.id.rl_special_return).performClick();
        idle();
        View returns = special.getSupportFragmentManager().getFragments().get(1).getView();
        clickRow(returns, "张伟", "特采待确认");
        InspectionReportDetailsActivity report = follow(InspectionReportDetailsActivity.class);
        waitText(decor(report), "NO.TSR20256501");
    }

    @Test
    public void m4AppliesListAndDetail()
    {
        AuditManagerMainActivity home = home34();
        home.findViewById(R.id.ll_audit_product_apply).performClick();
        idle();
        InspectionApplyListActivity list = follow(InspectionApplyListActivity.class);
        // Fragment 0 is the list tab showing every apply.
        View all = list.getSupportFragmentManager().getFragments().get(0).getView();
        clickRow(all, "张伟", "已签到");
        InspectionApplyDetailActivity detail = follow(InspectionApplyDetailActivity.class);
        waitText(decor(detail), "YHD1008");
        // Once an apply is signed in, its detail screen shows no bottom action bar to this
        // account.
        assertFalse(detail.findViewById(R.id.ll_bottom).isShown());
    }

    @Test
    public void m5TasksListDeleteAndOpen()
    {
        AuditManagerMainActivity home = home34();
        home.findViewById(R.id.ll_task).performClick();
        idle();
        InspectionTaskListActivity list = follow(InspectionTaskListActivity.class);
        View all = list.getSupportFragmentManager().getFragments().get(0).getView();
        // a task already submitted can't be deleted; a saved one can
        clickText(row(all, "RW3003"), "删除");
        assertEquals(app().getString(R.string.can_not_delete_task), ShadowToast.getTextOfLatestToast());
        clickText(row(all, "RW3007"), "删除");
        // Deletion answers asynchronously, so the test polls until the row leaves the adapter
        // before asking the backend.
        waitFor("the task to go", () -> !hasRow(all, "RW3007"));
        // The backend must now report the deleted task as missing, with exactly this code and
        // message.
        assertEquals("fail 400 验货任务不存在", askFailure(cb -> new GetInspectionTaskDetailImpl("t").getDetail("3007", cb)));
        clickRow(all, "RW3008");
        InspectionTaskActivity task = follow(InspectionTaskActivity.class);
        waitText(decor(task), "RW3008");
    }

    @Test
    public void m6ConfirmAWaitingReport()
    {
        AuditManagerMainActivity home = home34();
        // Same list as in m1: the first child fragment of the home tab.
        View fresh = homeNewReports(home);
        clickRow(fresh, "张伟", "待验货主管审核");
        InspectionReportDetailsActivity detail = follow(InspectionReportDetailsActivity.class);
        waitText(decor(detail), "NO.YHBG2004");
        detail.findViewById(R.id.tv_confirm).performClick();
        idle();
        // Accepts the confirmation dialog that the confirm button opens.
        clickInDialog(R.id.lib_tv_positive);
        // The bottom action bar hides once the confirm answer has come back.
        waitFor("the confirmed report", () -> !detail.findViewById(R.id.ll_bottom).isShown());
        // The report moves from state 4, which returningAReportNeedsAReason shows it keeps while
        // nothing is done, to state 8.
        assertEquals(8, storedReport("2004").getReportState());
    }

    @Test
    public void m6DirectorReturnsAReportWithAReason()
    {
        // The G00002 account reaches the same home activity class, but its lists hold different
        // reports.
        AuditManagerMainActivity home = loginAs("G00002", "Manager35", AuditManagerMainActivity.class);
        View fresh = homeNewReports(home);
        clickRow(fresh, "刘洋", "待验货主管审核");
        InspectionReportDetailsActivity detail = follow(InspectionReportDetailsActivity.class);
        waitText(decor(detail), "NO.YHBG2005");
        detail.findViewById(R.id.tv_return).performClick();
        idle();
        // The return button opens a dialog with a reason field; the latest dialog is that one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_reason)).setText("外箱唛头与样品不符");
        dialog.findViewById(R.id.btn_comfirm).performClick();
        // Success shows only as a toast after the asynchronous answer, so the test waits for that
        // exact text.
        waitFor("the returned report", () -> app().getString(R.string.return_report_succeed).equals(ShadowToast.getTextOfLatestToast()));
        InsectionReportDetailBean.DataBean stored = storedReport("2005");
        // A returned report goes back to state 0 and keeps the typed reason as its audit note.
        assertEquals(0, stored.getReportState());
        assertEquals("外箱唛头与样品不符", stored.getAuditNote());
    }

    @Test
    public void m6ManagerDecidesTheGoodsOfASpecialReturn()
    {
        AuditManagerMainActivity home = home34();
        openCard(home, "特批报告");
        SpecialConferenceApprovalActivity special = follow(SpecialConferenceApprovalActivity.class);
        special.findViewById(R.id.rl_special_return).performClick();
        idle();
        View returns = special.getSupportFragmentManager().getFragments().get(1).getView();
        clickRow(returns, "张伟", "特采待确认");
        InspectionReportDetailsActivity report = follow(InspectionReportDetailsActivity.class);
        waitText(decor(report), "NO.TSR20256501");
        report.findViewById(R.id.tv_confirm).performClick();
        idle();
        // Accepting this dialog leads to the goods list, where the manager decides what happens to
        // each item.
        clickInDialog(R.id.lib_tv_positive);
        SpecialRestockProductListActivity goods = follow(SpecialRestockProductListActivity.class);
        goods.findViewById(R.id.ll_right).performClick(); // select all: every goods is returned
        idle();
        goods.findViewById(R.id.btn_submit).performClick();
        // The goods screen finishes itself after a successful submit, so isFinishing marks the end
        // of the request.
        waitFor("the decision", goods::isFinishing);
        assertEquals(app().getString(R.string.restock_succeed), ShadowToast.getTextOfLatestToast());
        // A special report is read through the special-detail request rather than storedReport.
        InsectionReportDetailBean stored = ask(cb -> new GetSpecialInspectionDetailImpl("t").getDetail("6501", cb));
        assertEquals(14, stored.getData().getReportState());
        // With every item selected for return, the first item's return count is stored as the
        // string "150".
        assertEquals("150", stored.getData().getReportGoodsList().get(0).getRgReturnNum());
    }

    @Test
    public void m7MonthCalendarOfAllInspectorsOpensAnApplyAndAReport()
    {
        AuditManagerMainActivity home = home34();
        home.findViewById(R.id.ll_audit_product_argument).performClick();
        idle();
        AuditScheduleActivity schedule = follow(AuditScheduleActivity.class);
        // Four days back can fall in the previous month; pickDay pages the calendar back in that
        // case.
        View plans = pickDay(schedule, LocalDate.now().minusDays(4));
        View row = row(plans, "YHD1014");
        assertTrue(texts(row).contains("张伟"));
        assertTrue(texts(row).contains(app().getString(R.string.has_submit_report)));
        // The apply and report buttons sit in the same plan row, and row keeps pointing at it
        // after the apply screen opens.
        row.findViewById(R.id.tv_audit_apply).performClick();
        idle();
        InspectionApplyDetailActivity apply = follow(InspectionApplyDetailActivity.class);
        waitText(decor(apply), "YHD1014");
        row.findViewById(R.id.tv_audit_report).performClick();
        idle();
        // The report button opens a dialog listing that plan's reports, so the row is searched
        // inside the dialog's window.
        clickRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "NO.YHBG2004");
        InspectionReportDetailsActivity report = follow(InspectionReportDetailsActivity.class);
        waitText(decor(report), "NO.YHBG2004");
    }

    @Test
    public void m8InspectorProfileAppliesAndFootprint()
    {
        AuditManagerMainActivity home = home34();
        home.findViewById(R.id.ll_audit_product_argument).performClick();
        idle();
        AuditScheduleActivity schedule = follow(AuditScheduleActivity.class);
        View plans = pickDay(schedule, LocalDate.now().minusDays(4));
        // Tapping the inspector's name in a plan row opens that inspector's profile.
        row(plans, "YHD1014").findViewById(R.id.tv_name_or_notice).performClick();
        idle();
        AuditManPersonalMessageActivity profile = follow(AuditManPersonalMessageActivity.class);
        waitText(decor(profile), "YH32001");
        assertTrue(texts(decor(profile)).contains("13900320001"));
        profile.findViewById(R.id.ll_inspection_task).performClick();
        idle();
        InspectionApplyListActivity applies = follow(InspectionApplyListActivity.class);
        View all = applies.getSupportFragmentManager().getFragments().get(0).getView();
        row(all, "张伟");
        // Applies opened from a profile are limited to that inspector.
        assertFalse(hasRow(all, "刘洋"));
        idle();
        profile.findViewById(R.id.ll_inspection_foot_print).performClick();
        idle();
        AuditManFootprintActivity footprint = follow(AuditManFootprintActivity.class);
        TencentMap map = ((MapView) footprint.findViewById(R.id.mv_view)).getMap();
        // the last week has the sign records of days -1, -2 and -4; the last month adds those of day -10 in Yiwu
        waitFor("the week's footprint", () -> map.getMarkers().size() > 0);
        int week = map.getMarkers().size();
        // onMap checks a marker latitude within 1e-6; this latitude belongs to the record outside
        // the last week.
        assertFalse(onMap(map, 29.34621));
        assertEquals("张伟", ((TextView) footprint.findViewById(R.id.tv_name)).getText().toString());
        footprint.findViewById(R.id.ll_middle).performClick();
        idle();
        // The range picker is a popup window; its content view is searched for the month option's
        // string.
        clickText(shadowOf(app()).getLatestPopupWindow().getContentView(), app().getString(R.string.nearly_a_month));
        waitFor("the month's footprint", () -> onMap(map, 29.34621));
        sleep(600); // the range picker opens again half a second after it closed
        footprint.findViewById(R.id.ll_middle).performClick();
        idle();
        clickText(shadowOf(app()).getLatestPopupWindow().getContentView(), app().getString(R.string.nearly_a_week));
        waitFor("the week's footprint again", () -> !onMap(map, 29.34621));
        // Going back to one week must restore the first marker count, which shows the month's
        // markers were replaced rather than added.
        assertEquals(week, map.getMarkers().size());
    }

    @Test
    public void m9PickAnInspectorAndSeeTheTasks()
    {
        AuditManagerMainActivity home = home34();
        home.findViewById(R.id.ll_audit_product_argument).performClick();
        idle();
        AuditScheduleActivity schedule = follow(AuditScheduleActivity.class);
        schedule.findViewById(R.id.tv_task).performClick();
        idle();
        AuditManNameListActivity names = follow(AuditManNameListActivity.class);
        // The name list loads asynchronously, so the test waits for the name to show before
        // clicking it.
        waitText(decor(names), "刘洋");
        clickRow(decor(names), "刘洋");
        AuditManFunctionActivity functions = follow(AuditManFunctionActivity.class);
        functions.findViewById(R.id.tv_inspection_task).performClick();
        idle();
        InspectionTaskListActivity tasks = follow(InspectionTaskListActivity.class);
        View all = tasks.getSupportFragmentManager().getFragments().get(0).getView();
        // Every row in this task list must belong to the picked inspector.
        row(all, "RW3008", "刘洋");
        assertFalse(hasRow(all, "张伟"));
    }

    @Test
    public void m10ToDoTabApprovesAndReturnsTrips()
    {
        AuditManagerMainActivity home = home34();
        // This button switches the home activity to its to-do tab, which then sits at fragment
        // index 1.
        home.findViewById(R.id.rl_schedule).performClick();
        idle();
        Fragment todo = home.getSupportFragmentManager().getFragments().get(1);
        // The to-do tab's child fragments are reports at 1, tasks at 2 and trips at 3; fragment 3
        // gets its view only after the trips tab is tapped.
        View reports = todo.getChildFragmentManager().getFragments().get(1).getView();
        row(reports, "待验货主管审核");
        View tasks = todo.getChildFragmentManager().getFragments().get(2).getView();
        row(tasks, "RW3008");
        row(tasks, "RW3003");
        // RW3007 is the saved task that m5 deletes; the to-do list shows RW3008 and RW3003 but not
        // this one.
        assertFalse(hasRow(tasks, "RW3007"));
        todo.getView().findViewById(R.id.rl_itineraryList).performClick();
        idle();
        View trips = todo.getChildFragmentManager().getFragments().get(3).getView();
        clickRow(trips, "XC4003");
        AuditTripDetailActivity field = follow(AuditTripDetailActivity.class);
        // Waits for the trip detail to load, marked by this status text, before pressing its
        // button.
        waitText(decor(field), "审核通过");
        // btn_confirm approves the trip and btn_cancel, used below, returns it; each finishes the
        // screen on success.
        field.findViewById(R.id.btn_confirm).performClick();
        waitFor("the approval", field::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        waitFor("the list without the approved trip", () -> !hasRow(trips, "XC4003"));
        clickRow(trips, "XC4004");
        AuditTripDetailActivity leave = follow(AuditTripDetailActivity.class);
        waitText(decor(leave), "退回");
        leave.findViewById(R.id.btn_cancel).performClick();
        waitFor("the return", leave::isFinishing);
        // The approved trip ends in state 20 and the returned trip in state 12.
        assertEquals(20, storedPlan("4003").getPlanState());
        assertEquals(12, storedPlan("4004").getPlanState());
    }

    @Test
    public void m11MyCentreAndItsLinks()
    {
        AuditManagerMainActivity home = home34();
        home.findViewById(R.id.ll_my_center).performClick();
        idle();
        View centre = home.getSupportFragmentManager().getFragments().get(1).getView();
        assertTrue(texts(centre).contains("黄志强"));
        // Each pair joins a view id in the my-centre tab to the activity that tapping it must
        // start.
        Object[][] links = {{R.id.ll_personal_data, PersonalDataShowActivity.class}, {R.id.iv_setting, SettingActivity.class},
                {R.id.rl_memorandum, MemorandumListActivity.class}, {R.id.rl_quality_standard, QualityStandardTypeActivity.class}};
        for (Object[] link : links) {
            centre.findViewById((Integer) link[0]).performClick();
            idle();
            @SuppressWarnings("unchecked")
            Activity opened = follow((Class<Activity>) link[1]);
            // The opened screen must still be running, not have closed itself right after
            // starting.
            assertFalse(opened.isFinishing());
        }
    }

    @Test
    public void m12SendReportResultsToEc()
    {
        AuditManagerMainActivity home = home34();
        openCard(home, "验货不合格报告");
        CommonInspectionReportListActivity list = follow(CommonInspectionReportListActivity.class);
        // In this report list the filter icon opens the screen that sends report results to EC.
        list.findViewById(R.id.iv_filter).performClick();
        idle();
        SendReportResultToECActivity ec = follow(SendReportResultToECActivity.class);
        EditText no = ec.findViewById(R.id.et_no);
        // The EC task number is filled in asynchronously, and the test waits for its "EC" prefix.
        waitFor("the EC task number", () -> no.getText().toString().startsWith("EC"));
        ((EditText) ec.findViewById(R.id.et_employee_no)).setText("S10001");
        ((EditText) ec.findViewById(R.id.et_items)).setText("6901234500011,5;6901234500028,3");
        ec.findViewById(R.id.btn_submit).performClick();
        waitFor("the sending", ec::isFinishing);
        assertEquals(app().getString(R.string.send_to_ec_succeed), ShadowToast.getTextOfLatestToast());
        // the stand-in keeps the task as sent: the same number can't be sent twice
        HashMap<String, Object> again = new HashMap<>();
        // Reuses the number just sent, so the backend sees a second send for a task it already
        // marked as sent.
        again.put("id", no.getText().toString());
        again.put("vendorCode", "S10001");
        again.put("items", java.util.Collections.singletonList(item("6901234500011", 5)));
        assertEquals("fail 400 该任务单号已回传", askFailure(cb -> new SubmitReport2ECImpl("t").submitData(again, cb)));
    }

    // ---- rules and error paths these jobs rest on ----

    @Test
    public void reportListSearchNarrowsTheShownTab()
    {
        AuditManagerMainActivity home = home34();
        openCard(home, "退回的审批");
        CommonInspectionReportListWithAllStateActivity list = follow(CommonInspectionReportListWithAllStateActivity.class);
        View all = list.getSupportFragmentManager().getFragments().get(0).getView();
        row(all, "广州优品日用制品有限公司 S10001");
        list.findViewById(R.id.iv_search).performClick();
        idle();
        // peekNextStartedActivity leaves the intent in place for follow, and it is kept for
        // receiveResult.
        Intent asked = shadowOf(app()).peekNextStartedActivity();
        SimpleSearchActivity search = follow(SimpleSearchActivity.class);
        EditText key = search.findViewById(R.id.et_key);
        key.setText("S30001");
        // The search starts from the keyboard's search action, not from a button.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertTrue(search.isFinishing());
        // Robolectric does not deliver activity results by itself, so the search screen's result
        // intent is handed to the list under the original request intent.
        shadowOf(list).receiveResult(asked, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        // The list reloads for the key, and a row from another vendor must disappear.
        waitFor("the searched list", () -> !hasRow(all, "广州优品日用制品有限公司 S10001"));
        row(all, "义乌晨光文具有限公司 S30001");
    }

    @Test
    public void returningAReportNeedsAReason()
    {
        AuditManagerMainActivity home = home34();
        clickRow(homeNewReports(home), "张伟", "待验货主管审核");
        InspectionReportDetailsActivity detail = follow(InspectionReportDetailsActivity.class);
        waitText(decor(detail), "NO.YHBG2004");
        detail.findViewById(R.id.tv_return).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Pressed with the reason field still empty.
        dialog.findViewById(R.id.btn_comfirm).performClick();
        idle();
        assertEquals(app().getString(R.string.inspection_return_reason), ShadowToast.getTextOfLatestToast());
        // The dialog stays open after the refusal, so the reason can be typed without opening it
        // again.
        assertTrue(dialog.isShowing());
        // No request changed the report: it stays in state 4.
        assertEquals(4, storedReport("2004").getReportState());
    }

    @Test
    public void directorDecidesNoSpecialReleaseAndSendsNothingToEc()
    {
        AuditManagerMainActivity home = loginAs("G00002", "Manager35", AuditManagerMainActivity.class);
        row(homeNewReports(home), "待验货主管审核");
        // A fresh homeNewReports call reads the same fragment again; the special-pending state
        // must not appear for this account.
        assertFalse(hasRow(homeNewReports(home), "特采待确认"));
        openCard(home, "退回的审批");
        CommonInspectionReportListWithAllStateActivity reports = follow(CommonInspectionReportListWithAllStateActivity.class);
        clickRow(reports.getSupportFragmentManager().getFragments().get(0).getView(), "张伟", "特采待确认");
        InspectionReportDetailsActivity detail = follow(InspectionReportDetailsActivity.class);
        waitText(decor(detail), "NO.YHBG2006");
        // This account gets no action bar on a special-pending report.
        assertFalse(detail.findViewById(R.id.ll_bottom).isShown());
        openCard(home, "验货不合格报告");
        CommonInspectionReportListActivity list = follow(CommonInspectionReportListActivity.class);
        // The EC sending entry is hidden for this account.
        assertFalse(list.findViewById(R.id.iv_filter).isShown());
    }

    @Test
    public void ecSendingChecksItsFields()
    {
        AuditManagerMainActivity home = home34();
        openCard(home, "验货合格报告");
        follow(CommonInspectionReportListActivity.class).findViewById(R.id.iv_filter).performClick();
        idle();
        SendReportResultToECActivity ec = follow(SendReportResultToECActivity.class);
        EditText no = ec.findViewById(R.id.et_no);
        // Submitting before the number arrives could hit a different check first, so the test
        // waits for any text.
        waitFor("the EC task number", () -> no.getText().length() > 0);
        // All fields except the number are empty, so the first check to fail is the employee code.
        ec.findViewById(R.id.btn_submit).performClick();
        idle();
        assertEquals(app().getString(R.string.input_employee_code), ShadowToast.getTextOfLatestToast());
        ((EditText) ec.findViewById(R.id.et_employee_no)).setText("S10001");
        ((EditText) ec.findViewById(R.id.et_items)).setText("6901234500011");
        ec.findViewById(R.id.btn_submit).performClick();
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("数据格式不正确"));
        assertFalse(ec.isFinishing());
        // one malformed entry after good ones: nothing is sent
        ShadowToast.reset();
        ((EditText) ec.findViewById(R.id.et_items)).setText("6901234500011,5;6901234500028");
        ec.findViewById(R.id.btn_submit).performClick();
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("数据格式不正确"));
    }

    /** Taps "查看" on the home card with this title. */
    private static void openCard(AuditManagerMainActivity home, String title)
    {
        // The card is the title TextView's grandparent, so this depends on the card layout keeping
        // that depth.
        View card = (View) findText(decor(home), title).getParent().getParent();
        card.performClick();
        idle();
    }

    /** On the month calendar, taps the day (going back a month if needed) and returns the list of its plans. */
    private static View pickDay(AuditScheduleActivity schedule, LocalDate day)
    {
        ViewPager pager = schedule.findViewById(R.id.vp_date);
        // Only the month value is compared, and one tap on the previous-month arrow is made, so
        // the day must be in this month or the one before.
        if (day.getMonthValue() != LocalDate.now().getMonthValue()) {
            schedule.findViewById(R.id.iv_last_month).performClick();
            idle();
        }
        View list = schedule.findViewById(R.id.rcv_view);
        row(list, day.toString()); // the month's plans have come: one of them is on that day
        // The ViewPager keeps neighbouring month pages as children; the page shown is the one
        // whose left edge equals the pager's scroll offset.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                // The day is matched as its plain number, for example "7" for the 7th, and
                // findText takes the first visible match on that page.
                clickText(page, String.valueOf(day.getDayOfMonth()));
            }
        }
        return list;
    }

    private static boolean onMap(TencentMap map, double latitude)
    {
        for (com.tencent.mapsdk.raster.model.Marker m : map.getMarkers()) {
            // Latitudes are compared within 1e-6 instead of by equality, since they are doubles.
            if (Math.abs(m.getPosition().getLatitude() - latitude) < 1e-6) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds one EC item with a product code and quantity, in the shape SubmitReport2ECImpl takes
     * in its items list.
     */
    static SendReport2ECBean.ReportDetail item(String code, int qty)
    {
        SendReport2ECBean.ReportDetail d = new SendReport2ECBean.ReportDetail();
        d.setCode(code);
        d.setQty(qty);
        return d;
    }

    static AssistPlanWorkBean storedPlan(String planId)
    {
        // Plans are read through the controller's raw Retrofit interface with its header map, and
        // setDataCallback passes the parsed body on to ask's callback.
        NetworkBaseController c = new NetworkBaseController();
        WorkPlanDetailRes res = ask(cb -> c.mNetwork.getPlanDetailById(planId, c.getHeadMap()).enqueue(new retrofit2.Callback<WorkPlanDetailRes>()
        {
            @Override
            public void onResponse(retrofit2.Call<WorkPlanDetailRes> call, Response<WorkPlanDetailRes> response)
            {
                c.setDataCallback(response.body(), cb, "t", response);
            }

            @Override
            public void onFailure(retrofit2.Call<WorkPlanDetailRes> call, Throwable t)
            {
                cb.onConnectFail("t", t);
            }
        }));
        // ask has already failed the test for any non-bean answer, so res is the parsed response
        // here.
        return res.data;
    }

    private static View homeNewReports(AuditManagerMainActivity home)
    {
        // Same indices as m1: home tab, then its first child fragment.
        Fragment main = home.getSupportFragmentManager().getFragments().get(0);
        return main.getChildFragmentManager().getFragments().get(0).getView();
    }

    // ---- helpers: screens ----

    static Application app()
    {
        return RuntimeEnvironment.getApplication();
    }

    static View decor(Activity a)
    {
        return a.getWindow().getDecorView();
    }

    /** Clicks the shown text (or the first ancestor of it that takes clicks). */
    static void clickText(View root, String text)
    {
        View v = findText(root, text);
        assertNotNull("no \"" + text + "\" shown: " + texts(root), v);
        // Climbs until a view has a click listener or the parent is no longer a View; in that last
        // case the top view is clicked even with no listener.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Runs whatever the click posted to the main looper before the caller checks the result.
        idle();
    }

    private static View findText(View v, String text)
    {
        // Invisible and gone views are skipped with all their children, so text hidden by an
        // ancestor is never found.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Depth-first with exact whole-text matching: the first TextView whose text equals the
        // string wins.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View r = findText(g.getChildAt(i), text);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /**
     * Visible, non-empty texts in depth-first order; assertions use it with List.contains, which
     * compares whole strings.
     */
    static List<String> texts(View v)
    {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    /** Waits, idling the main looper for network answers, until the view shows the text. */
    static void waitText(View v, String text)
    {
        // A 20-second wall-clock deadline; each pause idles the looper and sleeps 50 ms, so this
        // polls at most about 400 times.
        long deadline = System.currentTimeMillis() + 20000;
        while (!texts(v).contains(text)) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for \"" + text + "\": " + texts(v));
            }
            pause();
        }
    }

    /**
     * The list row (a child of a RecyclerView) that has all these texts, scrolling the lists to it
     * when it isn't shown; waits for the stand-in's answer.
     */
    static View row(View root, String... texts)
    {
        // Unlike hasRow, this retries until the deadline, so it covers the time before the list's
        // data arrives; the failure message lists every visible text.
        long deadline = System.currentTimeMillis() + 20000;
        while (true) {
            View r = scrollToRow(root, texts);
            if (r != null) {
                return r;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("no row with " + String.join(", ", texts) + ": " + texts(root));
            }
            pause();
        }
    }

    /** Whether any list under root has a row with all these texts (the lists are scrolled through). */
    static boolean hasRow(View root, String... texts)
    {
        // A single pass with no waiting: false can also mean the data has not arrived yet, so the
        // tests call it after a wait or inside waitFor.
        return scrollToRow(root, texts) != null;
    }

    private static View scrollToRow(View root, String... texts)
    {
        // Tries the rows on screen first, then scrolls each list one adapter position at a time
        // until a match shows.
        View r = findRow(root, texts);
        for (RecyclerView rv : recyclerViews(root, new ArrayList<>())) {
            for (int i = 0; r == null && i < rv.getAdapter().getItemCount(); i++) {
                rv.scrollToPosition(i);
                // Advances the main looper 50 ms after each scroll so the RecyclerView lays out
                // and binds the newly shown rows before they are searched.
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                r = findRow(rv, texts);
            }
        }
        return r;
    }

    private static List<RecyclerView> recyclerViews(View v, List<RecyclerView> out)
    {
        // A visible RecyclerView with an adapter is collected and not descended into, so lists
        // nested inside its rows are not scrolled.
        if (v.getVisibility() == View.VISIBLE && v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
            out.add((RecyclerView) v);
        } else if (v.getVisibility() == View.VISIBLE && v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                recyclerViews(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    static void clickRow(View root, String... texts)
    {
        // firstClickable checks the row itself first, then its children depth-first, so a row with
        // its own listener is clicked as a whole.
        View clickable = firstClickable(row(root, texts));
        assertNotNull("nothing to click in the row", clickable);
        clickable.performClick();
        idle();
    }

    static List<String> dialogTexts()
    {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns an empty list when no dialog has been shown or the latest one is closed.
        return d == null || !d.isShowing() ? new ArrayList<>() : texts(d.getWindow().getDecorView());
    }

    static void clickInDialog(int id)
    {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        d.findViewById(id).performClick();
        idle();
    }

    /** Asks the stand-in through one of the app's own request classes and returns its answer. */
    @SuppressWarnings("unchecked")
    static <T extends BaseBean> T ask(Consumer<NetworkConnectCallback<BaseBean>> request)
    {
        // A one-element array lets the anonymous callback store the answer, since a captured local
        // must be effectively final.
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
        // The callback runs from work posted to the looper, and waitFor keeps polling until one of
        // the four methods has stored something.
        waitFor("the stand-in's answer", () -> answer[0] != null);
        // A failure string, a Throwable or the token message all fail the test, and the answer is
        // put in the message.
        if (!(answer[0] instanceof BaseBean)) {
            fail("the stand-in answered " + answer[0]);
        }
        // The cast is unchecked: a caller expecting the wrong bean type fails only where the
        // result is used.
        return (T) answer[0];
    }

    /** The failure ("fail code msg") the stand-in answers to a request. */
    static String askFailure(Consumer<NetworkConnectCallback<BaseBean>> request)
    {
        // Success stores "ok", so a test expecting a failure gets a clear mismatch instead of
        // waiting.
        String[] answer = new String[1];
        request.accept(new NetworkConnectCallback<BaseBean>()
        {
            @Override
            public void onSuceed(String tag, BaseBean data, Response response)
            {
                answer[0] = "ok";
            }

            @Override
            public void onGetDataFail(String tag, String msg, String code)
            {
                answer[0] = "fail " + code + " " + msg;
            }

            @Override
            public void onConnectFail(String tag, Throwable t)
            {
                // Connection failures get a "connect" prefix so they cannot be mistaken for a
                // backend failure string.
                answer[0] = "connect " + t;
            }

            @Override
            public void onTokenOverdue()
            {
                answer[0] = "token overdue";
            }
        });
        waitFor("the stand-in's answer", () -> answer[0] != null);
        return answer[0];
    }

    static InsectionReportDetailBean.DataBean storedReport(String id)
    {
        // Reads the report as the app's detail request returns it, so assertions see the state
        // after the UI action.
        InsectionReportDetailBean b = ask(cb -> new GetInspectionDetailImpl("t").getDetail(id, cb));
        return b.getData();
    }

    static void pause()
    {
        // Idling runs posted main-thread work; the sleep gives background threads time to post
        // their answers.
        idle();
        sleep(50);
    }

    static void sleep(long millis)
    {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private static View findRow(View v, String[] texts)
    {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // A row is any visible view whose direct parent is a RecyclerView; it matches only if
        // every given text equals one of its visible texts.
        if (v.getParent() instanceof RecyclerView) {
            List<String> mine = texts(v);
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
        // The view itself is checked before its children, so this returns the outermost view with
        // a listener along the first branch that has one.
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
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // Empty texts are left out, so blank labels do not fill diagnostic messages.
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
