/*
 * Walks the product department's jobs P1 to P4 through its screens, clicking views and waiting for
 * lists, texts and toasts. Each test starts at home(), which logs in as P00001 and lands on the
 * department's main screen. Detail screens are built from the intent that a row click started.
 * After going back, deliverResult hands the detail's result to the list, and the test then waits
 * for the list to shrink. smallList picks the right schedule list when several fragments of the
 * same class are attached.
 */
package com.valvatro.qualityassurancesystem.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.AuditFactoryApplyDetailsActivity;
import com.valvatro.qualityassurancesystem.activity.AuditFactoryApplyListActivity;
import com.valvatro.qualityassurancesystem.activity.AuditFactoryReportDetailsActivity;
import com.valvatro.qualityassurancesystem.activity.AuditFactoryReportListActivity;
import com.valvatro.qualityassurancesystem.activity.CommonInspectionReportListWithAllStateActivity;
import com.valvatro.qualityassurancesystem.activity.productdepartment.ProductDepartmentMainActivity;
import com.valvatro.qualityassurancesystem.fragment.AuditFactoryRecentlyRecordFragment;
import com.valvatro.qualityassurancesystem.fragment.auditfactorymanager.AuditFacotrySchedulSmallFragment;
import com.valvatro.qualityassurancesystem.fragment.productdepartment.ProductDepartmentMainFragment;
import com.valvatro.qualityassurancesystem.fragment.productdepartment.ProductScheduleFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs P1-P4 of the product department (P00001), from the start of the app. */
public class ProductDepartmentJobsTest extends FactoryJobsBase
{
    static ProductDepartmentMainActivity home()
    {
        return loginAs("P00001", "Product04", ProductDepartmentMainActivity.class);
    }

    static RecyclerView smallList(ProductDepartmentMainActivity home, Class<?> parent)
    {
        // Several small schedule-list fragments can be attached at once; the first whose parent
        // fragment is an instance of the given class is chosen.
        for (AuditFacotrySchedulSmallFragment f : fragments(home, AuditFacotrySchedulSmallFragment.class)) {
            if (parent.isInstance(f.getParentFragment())) {
                return list(f);
            }
        }
        // With no match the test fails and names the parent class that was looked for.
        throw new AssertionError("no list under " + parent.getSimpleName());
    }

    /** P1: the new tasks are the applications waiting for the product department; the recent visits what it handled. */
    @Test
    public void p1_newTasksAndRecentVisits()
    {
        ProductDepartmentMainActivity home = home();
        RecyclerView tasks = smallList(home, ProductDepartmentMainFragment.class);
        // waitRows only waits for rows; the next line also requires exactly two, the applications
        // awaiting the department.
        waitRows(tasks, 2);
        assertEquals(2, tasks.getAdapter().getItemCount());
        assertTrue(hasRow(tasks, "东莞美居厚街工厂") && hasRow(tasks, "新锐龙华工厂"));
        // The recent-visit tab shows what the department already handled, here one application.
        click(home, R.id.rl_last_visit);
        RecyclerView visits = list(fragments(home, AuditFactoryRecentlyRecordFragment.class).get(0));
        waitRows(visits, 1);
        assertTrue(allRows(visits).get(0).contains("东莞美居厚街工厂"));
        clickRow(visits, "东莞美居厚街工厂");
        AuditFactoryApplyDetailsActivity detail = build(AuditFactoryApplyDetailsActivity.class, nextStarted());
        waitText(detail, "东莞美居家居用品有限公司");
        // Opened from recent visits, the detail hides its bottom action bar, so nothing can be
        // judged again.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_bottom).getVisibility());
    }

    /** P2: pre-approve an application with a goods category: it goes on to the audit factory manager. */
    @Test
    public void p2_preApproveWithCategory()
    {
        ProductDepartmentMainActivity home = home();
        click(home, R.id.ll_audit_factory_application);
        AuditFactoryApplyListActivity applies = waitAndFollow(AuditFactoryApplyListActivity.class);
        RecyclerView rv = applies.findViewById(R.id.rcv_view);
        waitRows(rv, 2);
        clickRow(rv, "东莞美居厚街工厂");
        Intent started = nextStarted();
        AuditFactoryApplyDetailsActivity detail = build(AuditFactoryApplyDetailsActivity.class, started);
        waitText(detail, "东莞美居家居用品有限公司");
        // Opened from the application list, the detail shows the action bar, so the application
        // can be passed or returned.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_bottom).getVisibility());
        click(detail, R.id.tv_pass);
        Dialog d = dialog();
        // Confirming before a category is picked is refused with a toast, and the dialog stays
        // open for the next step.
        click(d.findViewById(R.id.btn_comfirm));
        assertEquals(detail.getString(R.string.please_select_category), ShadowToast.getTextOfLatestToast());
        GridView grid = d.findViewById(R.id.gv_category);
        // The grid is measured and laid out by hand at 720 pixels wide with up to 4000 high, so
        // its cells exist as child views that can be found by text and clicked.
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 720, grid.getMeasuredHeight());
        click(InspectorJobsTest.withText(grid, detail.getString(R.string.jiaju_type)));
        ((EditText) d.findViewById(R.id.et_msg)).setText("家居类工厂，请安排审厂");
        click(d.findViewById(R.id.btn_comfirm));
        // After the success toast the detail reloads and should show the chosen category.
        waitFor("the pass", () -> detail.getString(R.string.pass_audit_factory_succeed).equals(ShadowToast.getTextOfLatestToast()));
        waitFor("the reloaded detail", () -> texts(detail).contains(detail.getString(R.string.jiaju_type)));
        // Once passed, the action bar is hidden and the apply-state row is shown instead.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_apply_state).getVisibility());
        click(detail, R.id.ll_left);
        // Going back alone does not change the list; the detail's result is handed to it, and the
        // passed application then leaves it, taking the count from two to one.
        deliverResult(applies, started, detail);
        waitFor("the list without the passed application", () -> rv.getAdapter().getItemCount() == 1);
        assertFalse(hasRow(rv, "东莞美居厚街工厂"));
    }

    /** P2: a rejection needs a reason; with one the application is returned. */
    @Test
    public void p2_rejectNeedsReason()
    {
        ProductDepartmentMainActivity home = home();
        click(home, R.id.ll_audit_factory_application);
        AuditFactoryApplyListActivity applies = waitAndFollow(AuditFactoryApplyListActivity.class);
        RecyclerView rv = applies.findViewById(R.id.rcv_view);
        waitRows(rv, 2);
        clickRow(rv, "新锐龙华工厂");
        Intent started = nextStarted();
        AuditFactoryApplyDetailsActivity detail = build(AuditFactoryApplyDetailsActivity.class, started);
        waitText(detail, "深圳新锐电子有限公司");
        click(detail, R.id.tv_fail_pass);
        Dialog d = dialog();
        ((EditText) d.findViewById(R.id.et_reason)).setText("   ");
        click(d.findViewById(R.id.btn_comfirm));
        assertEquals(detail.getString(R.string.fail_reason_input), ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.et_reason)).setText("请补充工厂营业执照");
        click(d.findViewById(R.id.btn_comfirm));
        waitFor("the return", () -> detail.getString(R.string.return_audit_factory_succeed).equals(ShadowToast.getTextOfLatestToast()));
        click(detail, R.id.ll_left);
        deliverResult(applies, started, detail);
        // As with a pass, the returned application leaves the list, taking the count from two to
        // one.
        waitFor("the list without the returned application", () -> rv.getAdapter().getItemCount() == 1);
    }

    /** P3: read a factory-audit report (no audit buttons), and the inspection reports. */
    @Test
    public void p3_readReports()
    {
        ProductDepartmentMainActivity home = home();
        click(home, R.id.ll_audit_factory_report);
        AuditFactoryReportListActivity reports = waitAndFollow(AuditFactoryReportListActivity.class);
        RecyclerView rv = reports.findViewById(R.id.rcv_view);
        // Seven reports are expected before one is opened.
        waitRows(rv, 7);
        clickRow(rv, "晨光义乌工业园工厂");
        AuditFactoryReportDetailsActivity detail = waitAndFollow(AuditFactoryReportDetailsActivity.class);
        waitText(detail, "FA20257503");
        // The department only reads reports, so the bottom audit bar is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_bottom).getVisibility());

        // The home screen is still alive, so the inspection-report entry is clicked on it
        // directly.
        click(home, R.id.ll_audit_product_report);
        CommonInspectionReportListWithAllStateActivity inspection = waitAndFollow(CommonInspectionReportListWithAllStateActivity.class);
        waitText(inspection, "广州优品日用制品有限公司 S10001");
        // the first tab is the department's list: submitted reports only
        RecyclerView all = InspectorJobsTest.listOnPage(inspection.findViewById(R.id.vp_view), 0);
        waitRows(all, 1);
        // No row on this page carries the not-submitted state.
        assertFalse(hasRow(all, inspection.getString(R.string.report_state_not_submit)));
    }

    /** P4: the to-do tab lists the applications waiting for the product department. */
    @Test
    public void p4_toDoApplications()
    {
        ProductDepartmentMainActivity home = home();
        click(home, R.id.rl_schedule);
        RecyclerView todo = smallList(home, ProductScheduleFragment.class);
        waitRows(todo, 2);
        // The to-do tab holds the same two waiting applications as the new-task list in P1.
        assertEquals(2, todo.getAdapter().getItemCount());
        clickRow(todo, "新锐龙华工厂");
        AuditFactoryApplyDetailsActivity detail = build(AuditFactoryApplyDetailsActivity.class, nextStarted());
        waitText(detail, "深圳新锐电子有限公司");
        // Unlike recent visits, a detail opened from the to-do list shows the action bar.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_bottom).getVisibility());
    }
}
