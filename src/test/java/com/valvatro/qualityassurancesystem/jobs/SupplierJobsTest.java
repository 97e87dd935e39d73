/*
 * Runs supplier tasks starting from the supplier home after logging in as S10001. Screens is used
 * to wait for seeded texts, click list rows and answer dialogs, and ask reads back what the server
 * stored. Rows are matched by day(n) because the seeded dates are relative to today. Some tests
 * check limits: another supplier's code never appears, and direct links to a refused apply or a
 * draft report end in a refusal dialog. The 2000dp-tall configured screen lays out more list rows
 * at once, which matters because the lookups only see laid-out views.
 */
package com.valvatro.qualityassurancesystem.jobs;

import static com.valvatro.qualityassurancesystem.jobs.CommonJobsBase.search;
import static com.valvatro.qualityassurancesystem.jobs.Screens.ask;
import static com.valvatro.qualityassurancesystem.jobs.Screens.clickInDialog;
import static com.valvatro.qualityassurancesystem.jobs.Screens.clickRow;
import static com.valvatro.qualityassurancesystem.jobs.Screens.clickText;
import static com.valvatro.qualityassurancesystem.jobs.Screens.day;
import static com.valvatro.qualityassurancesystem.jobs.Screens.texts;
import static com.valvatro.qualityassurancesystem.jobs.Screens.waitDialogText;
import static com.valvatro.qualityassurancesystem.jobs.Screens.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.valvatro.qualityassurancesystem.QmsTestBase;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.CommonInspectionReportListActivity;
import com.valvatro.qualityassurancesystem.activity.InspectionApplyDetailActivity;
import com.valvatro.qualityassurancesystem.activity.InspectionReportDetailsActivity;
import com.valvatro.qualityassurancesystem.activity.InspectionTaskActivity;
import com.valvatro.qualityassurancesystem.activity.supplier.SupplierInspectionApplyListActivity;
import com.valvatro.qualityassurancesystem.activity.supplier.SupplierMainActivity;
import com.valvatro.qualityassurancesystem.bean.InsectionReportDetailBean;
import com.valvatro.qualityassurancesystem.model.insepction.impl.GetInspectionDetailImpl;

import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.valvatro.qualityassurancesystem.activity.InspectionTaskListActivity;
import com.valvatro.qualityassurancesystem.activity.auditmanager.AuditScheduleActivity;
import com.valvatro.qualityassurancesystem.activity.supplier.SupplierQuestionActivity;
import com.valvatro.qualityassurancesystem.bean.InspectionTaskDetailBean;
import com.valvatro.qualityassurancesystem.bean.SupplierQuestionBean;
import com.valvatro.qualityassurancesystem.model.insepction.impl.GetInspectionTaskDetailImpl;

import com.valvatro.qualityassurancesystem.model.insepction.impl.SupplierConfirmReportImpl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.HashMap;
import org.robolectric.annotation.Config;

import java.util.List;

/** Supplier jobs S1-S8, from the start of the app as S10001 (广州优品, applies 1001-1020, reports 2001-2011). */
@Config(qualifiers = "w400dp-h2000dp")
public class SupplierJobsTest extends QmsTestBase
{
    private static SupplierMainActivity home()
    {
        // Each test logs in again through loginAs and starts from a new supplier home.
        return loginAs("S10001", "Supplier1", SupplierMainActivity.class);
    }

    @Test
    public void s1_homeShowsMyTasksAndOpensOne()
    {
        SupplierMainActivity home = home();
        // The list fills from a network answer, so the test waits for the task code before
        // clicking.
        waitText(home, "RW3003");
        clickRow(home, "RW3003");
        InspectionTaskActivity task = follow(InspectionTaskActivity.class);
        waitText(task, "S10001/广州优品日用制品有限公司");
        List<String> shown = texts(task);
        // Reads the value shown right after each label in depth-first text order: the apply count
        // is 2, and the chief inspector's name follows its label.
        assertEquals("2", shown.get(shown.indexOf("申请数量：") + 1));
        assertEquals("张伟", shown.get(shown.indexOf("主验货员：") + 1));
    }

    @Test
    public void s2_homeShowsRecentlyFinishedApplies()
    {
        SupplierMainActivity home = home();
        home.findViewById(R.id.rl_last_visit).performClick();
        waitText(home, "已完成");
        // The row is matched by its finished status together with its quantity text.
        clickRow(home, "已完成", "2500");
        InspectionApplyDetailActivity detail = follow(InspectionApplyDetailActivity.class);
        waitText(detail, "YHD1010");
        // A finished apply shows no bottom action bar.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_bottom).getVisibility());
    }

    /** S3: the list of my applies, opened from the home. */
    private static SupplierInspectionApplyListActivity myApplies()
    {
        // Opens the apply list from its entry on a freshly logged-in home.
        home().findViewById(R.id.ll_audit_product_apply).performClick();
        return follow(SupplierInspectionApplyListActivity.class);
    }

    @Test
    public void s3_myAppliesAndOneOfThem()
    {
        SupplierInspectionApplyListActivity list = myApplies();
        waitText(list, day(7));
        // Joining all texts lets a substring check find the other supplier's code even inside a
        // longer text.
        assertFalse(String.join(",", texts(list)).contains("S20001"));
        clickRow(list, day(7), "待复审");
        InspectionApplyDetailActivity detail = follow(InspectionApplyDetailActivity.class);
        waitText(detail, "YHD1003");
        List<String> shown = texts(detail);
        // The list of shown texts is used as the failure message, so a missing field is easy to
        // see.
        assertTrue(shown.toString(), shown.containsAll(List.of("广州优品日用制品有限公司", "S10001", "优品一厂", "陈小姐", "13800010001", "(2)")));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_bottom).getVisibility());
    }

    @Test
    public void s3_searchNarrowsMyAppliesToTheKey()
    {
        SupplierInspectionApplyListActivity list = myApplies();
        waitText(list, day(5));
        search(list, "1003");
        // Searching for 1003 hides the day(5) apply and keeps the day(7) one, which s3 shows is
        // apply YHD1003.
        waitFor("the apply of the key", () -> !texts(list).contains(day(5)));
        assertTrue(texts(list).contains(day(7)));
    }

    @Test
    public void s4_scheduleShowsMyInspectionsOfThisMonth()
    {
        SupplierMainActivity home = home();
        home.findViewById(R.id.ll_audit_product_argument).performClick();
        // Idling lets the click's activity start be queued before follow looks for it.
        idle();
        AuditScheduleActivity calendar = follow(AuditScheduleActivity.class);
        waitText(calendar, "S10001广州优品日用制品有限公司");
        List<String> shown = texts(calendar);
        // The calendar shows the current year as one of its texts.
        assertTrue(shown.contains(String.valueOf(LocalDate.now().getYear())));
        assertFalse(String.join(",", shown).contains("S20001"));
    }

    @Test
    public void s6_allMyTasks()
    {
        SupplierMainActivity home = home();
        home.findViewById(R.id.ll_task).performClick();
        idle();
        InspectionTaskListActivity tasks = follow(InspectionTaskListActivity.class);
        waitText(tasks, "RW3004");
        List<String> shown = texts(tasks);
        assertTrue(shown.containsAll(List.of("RW3002", "RW3003", "RW3005", "RW3006")));
        // The supplier's task list includes RW3002 to RW3006 and never RW3001.
        assertFalse(shown.contains("RW3001"));
    }

    @Test
    public void s8_questionnaireOfATask()
    {
        SupplierMainActivity home = home();
        home.findViewById(R.id.ll_task).performClick();
        idle();
        InspectionTaskListActivity tasks = follow(InspectionTaskListActivity.class);
        waitText(tasks, "RW3004");
        clickRow(tasks, "RW3004");
        InspectionTaskActivity task = follow(InspectionTaskActivity.class);
        waitText(task, "S10001/广州优品日用制品有限公司");
        task.findViewById(R.id.ll_go_to_examen).performClick();
        idle();
        SupplierQuestionActivity paper = follow(SupplierQuestionActivity.class);
        assertTrue(texts(paper).contains("RW3004"));

        // Each group is a question. Answered questions are skipped; the others get an answer for
        // child 0: text for type 0, and taps otherwise.
        ExpandableListView questions = paper.findViewById(R.id.els_view);
        ExpandableListAdapter adapter = questions.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            SupplierQuestionBean q = (SupplierQuestionBean) adapter.getGroup(g);
            if (q.isHasOperation()) {
                continue;
            }
            // Packs group g and child 0, then converts that to a flat list position that counts
            // the groups and expanded children above it.
            int flat = questions.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, 0));
            // Subtracting the first visible position turns the list position into an index among
            // laid-out children, so the child must be on screen.
            View child = questions.getChildAt(flat - questions.getFirstVisiblePosition());
            if (q.getType() == 0) {
                // Text questions get a phone number, an email or a contact name, chosen by a
                // keyword in the title.
                String answer = q.getTitle().contains("电话") ? "13800010001"
                        : q.getTitle().contains("邮箱") ? "chen@supplier.example" : "陈小姐";
                ((EditText) child.findViewById(R.id.et_answer)).setText(answer);
            } else {
                questions.performItemClick(child, flat, adapter.getChildId(g, 0));
                // Type 2 questions are tapped three times. The second tap clears the first choice
                // and the question's answered mark, which the assert checks; the third tap selects
                // it again.
                if (q.getType() == 2) {
                    idle();
                    questions.performItemClick(child, flat, adapter.getChildId(g, 0));
                    assertFalse("a second tap takes a choice back", q.getSelectList().get(0).isSelect() || q.isHasOperation());
                    questions.performItemClick(child, flat, adapter.getChildId(g, 0));
                }
            }
            // Idling lets the adapter's update run before the next group is read.
            idle();
        }
        paper.findViewById(R.id.btn_submit).performClick();
        idle();
        // The questionnaire screen finishes only after a successful submit, followed by the
        // success toast.
        waitFor("the questionnaire to be sent", paper::isFinishing);
        assertEquals("问卷提交成功", ShadowToast.getTextOfLatestToast());

        // Reads task 3004 back from the server to check what was stored.
        InspectionTaskDetailBean stored = ask(cb -> new GetInspectionTaskDetailImpl("t").getDetail("3004", cb));
        assertEquals("RW3004", stored.getData().getPaper().getPaperTaskNum());
        // The server should store one answer for each question group.
        assertEquals(adapter.getGroupCount(), stored.getData().getPaper().getAnswerList().size());
    }

    @Test
    public void s5_toDoTabListsAppliesAndReportsToConfirm()
    {
        SupplierMainActivity home = home();
        home.findViewById(R.id.rl_schedule).performClick();
        idle();
        // The to-do tab lists returned applies, and the report tab lists the two reports still
        // awaiting confirmation, with their quantities.
        waitText(home, "已退回");
        home.findViewById(R.id.rl_audit_report).performClick();
        idle();
        waitText(home, "待供应商确认");
        assertTrue(texts(home).containsAll(List.of("2000/130件", "1200/80件")));
    }

    @Test
    public void s7_readMyReportsAndConfirmOne()
    {
        SupplierMainActivity home = home();
        clickText(home, "验货不合格报告");
        CommonInspectionReportListActivity unqualified = follow(CommonInspectionReportListActivity.class);
        waitText(unqualified, "不合格");
        // contains compares whole texts, so the unqualified label does not count as the qualified
        // one, and the list must show no qualified report.
        assertFalse(texts(unqualified).contains("合格"));
        unqualified.finish();

        home.findViewById(R.id.ll_audit_product_report).performClick();
        CommonInspectionReportListActivity list = follow(CommonInspectionReportListActivity.class);
        waitText(list, day(-2));
        // Picks the report from two days ago that is still awaiting confirmation, which is report
        // 2001.
        clickRow(list, day(-2), "待供应商确认");
        InspectionReportDetailsActivity detail = follow(InspectionReportDetailsActivity.class);
        waitText(detail, "NO.YHBG2001");
        assertTrue(texts(detail).contains("合格"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_confirm).getVisibility());
        detail.findViewById(R.id.tv_confirm).performClick();
        idle();
        // Accepts the confirm dialog, after which a dialog with the confirmed message is expected.
        clickInDialog(R.id.lib_tv_positive);
        waitDialogText(detail.getString(R.string.inspection_msg_is_confirm));

        InsectionReportDetailBean stored = ask(cb -> new GetInspectionDetailImpl("t").getDetail("2001", cb));
        // After confirming, report 2001 is stored with state 4 and supplierAudit 1.
        assertEquals(4, stored.getData().getReportState());
        assertEquals(1, stored.getData().getSupplierAudit());
    }

    @Test
    public void s3_s7_anotherSuppliersApplyAndADraftReportStayHidden()
    {
        SupplierMainActivity home = home();
        // Opens apply 1002 directly by intent, skipping the list, and expects the refusal dialog.
        Intent apply = new Intent(home, InspectionApplyDetailActivity.class).putExtra("TYPE", 0).putExtra("apply_id", "1002");
        Robolectric.buildActivity(InspectionApplyDetailActivity.class, apply).setup();
        waitDialogText("无权查看该验货申请");

        // Report 2008 is opened directly as well, and its detail screen must refuse it.
        InspectionReportDetailsActivity.startActivityForCommon(home, "2008");
        follow(InspectionReportDetailsActivity.class);
        waitDialogText("无权查看该验货报告");
    }

    @Test
    public void s7_aReportConfirmedMeanwhileIsNotConfirmedTwice()
    {
        SupplierMainActivity home = home();
        InspectionReportDetailsActivity.startActivityForCommon(home, "2001");
        InspectionReportDetailsActivity detail = follow(InspectionReportDetailsActivity.class);
        waitText(detail, "NO.YHBG2001");
        // Confirms report 2001 through the request class first, so that the on-screen confirm
        // below hits a report already in a state that refuses the action.
        HashMap<String, Object> confirm = new HashMap<>();
        confirm.put("audit", 1);
        confirm.put("reportId", "2001");
        ask(cb -> new SupplierConfirmReportImpl("t").SubmitReport(confirm, cb));

        detail.findViewById(R.id.tv_confirm).performClick();
        idle();
        clickInDialog(R.id.lib_tv_positive);
        waitDialogText("该报告当前状态不能执行此操作");
    }
}
