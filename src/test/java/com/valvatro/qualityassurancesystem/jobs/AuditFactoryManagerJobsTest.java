/*
 * Drives the audit factory manager's jobs end to end. Each test starts the app, logs in as F00001
 * through home(), and moves between screens by clicking views and following the activities they
 * start. It then asserts on row counts, row texts, dialogs, toasts and the reports stored on the
 * server. The expected counts and names come from the server's seed, which is reset before every
 * test, so no test depends on another's changes. The list, click, wait and storage helpers come
 * from FactoryJobsBase.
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

import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.AuditFactoryApplyDetailsActivity;
import com.valvatro.qualityassurancesystem.activity.AuditFactoryApplyListActivity;
import com.valvatro.qualityassurancesystem.activity.AuditFactoryReportDetailsActivity;
import com.valvatro.qualityassurancesystem.activity.AuditFactoryReportListActivity;
import com.valvatro.qualityassurancesystem.activity.FactoryListActivity;
import com.valvatro.qualityassurancesystem.activity.SupplierListActivity;
import com.valvatro.qualityassurancesystem.activity.auditfactorymanager.AuditFactoryManagerMainActivity;
import com.valvatro.qualityassurancesystem.fragment.AuditFactoryRecentlyRecordFragment;
import com.valvatro.qualityassurancesystem.fragment.auditfactorymanager.AuditFacotrySchedulSmallFragment;
import com.valvatro.qualityassurancesystem.fragment.auditfactorymanager.AuditFactoryManagerMainFragment;
import com.valvatro.qualityassurancesystem.fragment.auditfactorymanager.AuditFactoryScheduleFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs A1-A7 of the audit factory manager (F00001), from the start of the app. */
public class AuditFactoryManagerJobsTest extends FactoryJobsBase
{
    /**
     * Every test logs in afresh from app start; the call fails unless the manager's home activity
     * is the one started.
     */
    static AuditFactoryManagerMainActivity home()
    {
        return loginAs("F00001", "Factory05", AuditFactoryManagerMainActivity.class);
    }

    /** The list of the home's new-task tab. */
    static RecyclerView newTasks(AuditFactoryManagerMainActivity home)
    {
        // Both the home and the to-do tab host this small fragment, so only the one whose parent
        // is the home's main fragment is taken. If none is found, the AssertionError names the
        // missing tab.
        for (AuditFacotrySchedulSmallFragment f : fragments(home, AuditFacotrySchedulSmallFragment.class)) {
            if (f.getParentFragment() instanceof AuditFactoryManagerMainFragment) {
                return list(f);
            }
        }
        throw new AssertionError("no new-task tab");
    }

    /** A1: the new tasks are what waits for the manager; a report row opens the report, which is then the latest visit. */
    @Test
    public void a1_newTasksAndRecentVisits()
    {
        AuditFactoryManagerMainActivity home = home();
        RecyclerView tasks = newTasks(home);
        // Rows arrive asynchronously from the server, so the test waits for them before
        // assertEquals pins the exact count, where any extra row fails.
        waitRows(tasks, 5);
        assertEquals(5, tasks.getAdapter().getItemCount());
        assertTrue(hasRow(tasks, "新锐龙华工厂") && hasRow(tasks, "恒达南海工厂"));
        // A factory whose work is not waiting on the manager must be absent from the new tasks.
        assertFalse(hasRow(tasks, "东莞美居厚街工厂"));
        clickRow(tasks, "新锐龙华工厂");
        AuditFactoryReportDetailsActivity report = waitAndFollow(AuditFactoryReportDetailsActivity.class);
        waitText(report, "FA20257505");
        // A visible bottom bar means the opened report still waits for the manager's decision.
        assertEquals(View.VISIBLE, report.findViewById(R.id.ll_bottom).getVisibility());

        // Opening the report above makes it the latest visit, which the assertion on the first row
        // of the recent-visit list checks.
        click(home, R.id.rl_last_visit);
        RecyclerView visits = list(fragments(home, AuditFactoryRecentlyRecordFragment.class).get(0));
        waitRows(visits, 2);
        assertTrue(allRows(visits).get(0).contains("新锐龙华工厂"));
        assertTrue(hasRow(visits, "晨光义乌工业园工厂"));
    }

    /** A2: the cards of suppliers past their audit deadline (no finished audit) and past their rectification deadline. */
    @Test
    public void a2_alertCardsOfOverdueSuppliers()
    {
        AuditFactoryManagerMainActivity home = home();
        // The card is found by its label text, and the click goes two parents up to the card
        // itself; a change in the card layout's nesting would break this.
        View card = withText(home.getWindow().getDecorView(), home.getString(R.string.audit_factory_time_out_supplier));
        click((View) card.getParent().getParent());
        SupplierListActivity suppliers = waitAndFollow(SupplierListActivity.class);
        RecyclerView rv = suppliers.findViewById(R.id.rcv_view);
        waitRows(rv, 2);
        // Exactly two suppliers are past their audit deadline. The second card, checked below,
        // lists one supplier, and that supplier is also in this list.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertTrue(hasRow(rv, "东莞美居家居用品有限公司") && hasRow(rv, "深圳新锐电子有限公司"));

        View card2 = withText(home.getWindow().getDecorView(), home.getString(R.string.change_time_out_supplier));
        click((View) card2.getParent().getParent());
        SupplierListActivity late = waitAndFollow(SupplierListActivity.class);
        RecyclerView rv2 = late.findViewById(R.id.rcv_view);
        waitRows(rv2, 1);
        assertEquals(1, rv2.getAdapter().getItemCount());
        assertTrue(hasRow(rv2, "东莞美居家居用品有限公司"));
    }

    /** A3: suppliers, a supplier's factories, one factory's audit reports. */
    @Test
    public void a3_suppliersFactoriesAndTheirReports()
    {
        AuditFactoryManagerMainActivity home = home();
        click(home, R.id.ll_supplier);
        SupplierListActivity suppliers = waitAndFollow(SupplierListActivity.class);
        RecyclerView rv = suppliers.findViewById(R.id.rcv_view);
        waitRows(rv, 5);
        clickRow(rv, "广州优品日用制品有限公司");
        FactoryListActivity factories = waitAndFollow(FactoryListActivity.class);
        RecyclerView plants = factories.findViewById(R.id.rcv_view);
        waitRows(plants, 2);
        // The chosen supplier has two factories. The reports opened next belong to one factory
        // only, so the other factory's name must not appear among them.
        assertEquals(2, plants.getAdapter().getItemCount());
        assertTrue(hasRow(plants, "广州优品从化工厂"));
        clickRow(plants, "广州优品白云工厂");
        AuditFactoryReportListActivity reports = waitAndFollow(AuditFactoryReportListActivity.class);
        RecyclerView rrv = reports.findViewById(R.id.rcv_view);
        waitRows(rrv, 2);
        assertEquals(2, rrv.getAdapter().getItemCount());
        assertFalse(hasRow(rrv, "广州优品从化工厂"));
    }

    /** A3: a search narrows the suppliers to those of its key. */
    @Test
    public void a3_searchNarrowsTheSuppliers()
    {
        AuditFactoryManagerMainActivity home = home();
        click(home, R.id.ll_supplier);
        SupplierListActivity suppliers = waitAndFollow(SupplierListActivity.class);
        RecyclerView rv = suppliers.findViewById(R.id.rcv_view);
        waitRows(rv, 5);
        search(suppliers, "广州");
        // The count drops only after the search answer arrives, so waitFor polls instead of
        // asserting at once.
        waitFor("the supplier of the key", () -> rv.getAdapter().getItemCount() == 1);
        assertTrue(hasRow(rv, "广州优品日用制品有限公司"));
    }

    /** A4: pass an application with an industry; it leaves the to-do list and shows the industry. */
    @Test
    public void a4_passApplicationWithIndustry()
    {
        AuditFactoryManagerMainActivity home = home();
        click(home, R.id.ll_audit_factory_application);
        AuditFactoryApplyListActivity applies = waitAndFollow(AuditFactoryApplyListActivity.class);
        RecyclerView rv = applies.findViewById(R.id.rcv_view);
        waitRows(rv, 2);
        assertEquals(2, rv.getAdapter().getItemCount());
        clickRow(rv, "恒达南海工厂");
        // The detail is built from nextStarted rather than waitAndFollow, so the starting intent
        // is kept. deliverResult later pairs the detail's result with that intent to hand it back
        // to the list.
        Intent started = nextStarted();
        AuditFactoryApplyDetailsActivity detail = build(AuditFactoryApplyDetailsActivity.class, started);
        waitText(detail, "佛山恒达五金制品有限公司");
        click(detail, R.id.tv_pass);
        Dialog d = dialog();
        // Confirming with no industry chosen only shows the choose_industry_hint toast and keeps
        // the dialog open. After ll_qinggong is picked, the second confirm passes the application.
        click(d.findViewById(R.id.btn_comfirm));
        assertEquals(detail.getString(R.string.choose_industry_hint), ShadowToast.getTextOfLatestToast());
        click(d.findViewById(R.id.ll_qinggong));
        click(d.findViewById(R.id.btn_comfirm));
        waitFor("the finished view", () -> d.findViewById(R.id.view_finish_audit).getVisibility() == View.VISIBLE);
        click(d.findViewById(R.id.tv_check_apply));
        waitText(detail, detail.getString(R.string.light_industry));
        // Once the application is decided, the bottom bar with the pass and reject actions is
        // gone.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_bottom).getVisibility());

        click(detail, R.id.ll_left);
        deliverResult(applies, started, detail);
        // After the result is delivered, the list reloads and drops from two rows to one.
        waitFor("the list without the passed application", () -> rv.getAdapter().getItemCount() == 1);
        assertFalse(hasRow(rv, "恒达南海工厂"));
    }

    /** A4: a rejection needs a reason; with one the application is returned and leaves the list. */
    @Test
    public void a4_rejectApplicationNeedsReason()
    {
        AuditFactoryManagerMainActivity home = home();
        click(home, R.id.ll_audit_factory_application);
        AuditFactoryApplyListActivity applies = waitAndFollow(AuditFactoryApplyListActivity.class);
        RecyclerView rv = applies.findViewById(R.id.rcv_view);
        waitRows(rv, 2);
        clickRow(rv, "广州优品白云工厂");
        Intent started = nextStarted();
        AuditFactoryApplyDetailsActivity detail = build(AuditFactoryApplyDetailsActivity.class, started);
        waitText(detail, "广州优品日用制品有限公司");
        click(detail, R.id.tv_fail_pass);
        Dialog d = dialog();
        // An empty reason is refused with the fail_reason_input toast before anything is sent.
        click(d.findViewById(R.id.btn_comfirm));
        assertEquals(detail.getString(R.string.fail_reason_input), ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.et_reason)).setText("该工厂半年内已审核");
        click(d.findViewById(R.id.btn_comfirm));
        waitFor("the return", () -> detail.getString(R.string.return_audit_factory_succeed).equals(ShadowToast.getTextOfLatestToast()));
        // After the success toast, the detail reloads and hides its action bar, which shows the
        // return was stored.
        waitFor("the reloaded detail", () -> detail.findViewById(R.id.ll_bottom).getVisibility() == View.GONE);
        click(detail, R.id.ll_left);
        deliverResult(applies, started, detail);
        waitFor("the list without the returned application", () -> rv.getAdapter().getItemCount() == 1);
    }

    /** A4: a search narrows the to-do applications to those of its key. */
    @Test
    public void a4_searchNarrowsTheApplications()
    {
        AuditFactoryManagerMainActivity home = home();
        click(home, R.id.ll_audit_factory_application);
        AuditFactoryApplyListActivity applies = waitAndFollow(AuditFactoryApplyListActivity.class);
        RecyclerView rv = applies.findViewById(R.id.rcv_view);
        waitRows(rv, 2);
        search(applies, "恒达");
        waitFor("the application of the key", () -> rv.getAdapter().getItemCount() == 1);
        assertTrue(hasRow(rv, "恒达南海工厂"));
    }

    /** A5: view a report's attachment, then confirm it with no changes needed and grade B+. */
    @Test
    public void a5_confirmReportWithGrade()
    {
        AuditFactoryManagerMainActivity home = home();
        click(home, R.id.ll_audit_factory_report);
        AuditFactoryReportListActivity reports = waitAndFollow(AuditFactoryReportListActivity.class);
        RecyclerView rv = reports.findViewById(R.id.rcv_view);
        waitRows(rv, 7);
        clickRow(rv, "新锐龙华工厂");
        AuditFactoryReportDetailsActivity detail = waitAndFollow(AuditFactoryReportDetailsActivity.class);
        waitText(detail, "FA20257505");
        // The attachment opens a picture viewer. All extras are concatenated so the test finds the
        // report's file address without knowing the extra's key.
        click(detail, R.id.ll_check_pdf);
        Intent pic = nextStarted();
        assertTrue(pic.getComponent().getClassName().endsWith("SimpleShowPicActivity"));
        StringBuilder extras = new StringBuilder();
        for (String k : pic.getExtras().keySet()) extras.append(pic.getExtras().get(k));
        assertTrue(extras.toString(), extras.toString().contains(".qms.example/factory/report/7505.png"));

        click(detail, R.id.tv_pass);
        Dialog d = dialog();
        // Confirming takes two dialog steps: first choose no changes needed and confirm, then
        // choose grade B+ and confirm. The finished view then shows the finish_check text.
        click(d.findViewById(R.id.rl_no_need_change));
        click(d.findViewById(R.id.btn_comfirm));
        click(d.findViewById(R.id.rl_set_level_b_pluss));
        click(d.findViewById(R.id.btn_comfirm));
        waitFor("the finished view", () -> visibleTexts(d.getWindow().getDecorView()).contains(detail.getString(R.string.finish_check)));
        // The grade and status are read back from the server's stored report 8055/7505, not from
        // the screen.
        assertEquals("B+", storedReport("8055", "7505").getReportGrade());
        assertEquals("12", storedReport("8055", "7505").getReportStatus());
    }

    /** A5: a report returned with a remark and a photo goes back to the third party. */
    @Test
    public void a5_returnReportWithRemarkAndPhoto()
    {
        AuditFactoryManagerMainActivity home = home();
        click(home, R.id.ll_audit_factory_report);
        AuditFactoryReportListActivity reports = waitAndFollow(AuditFactoryReportListActivity.class);
        RecyclerView rv = reports.findViewById(R.id.rcv_view);
        waitRows(rv, 7);
        clickRow(rv, "广州优品从化工厂");
        AuditFactoryReportDetailsActivity detail = waitAndFollow(AuditFactoryReportDetailsActivity.class);
        waitText(detail, "FA20257502");
        click(detail, R.id.tv_return);
        Dialog d = dialog();
        // The camera and storage permissions are granted before the first grid cell is tapped; the
        // tap then starts the picker intent that nextStarted reads.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((android.widget.GridView) d.findViewById(R.id.rv_view)).performItemClick(null, 0, 0);
        idle();
        Intent picker = nextStarted();
        // A real 40x30 PNG is written to the cache, so the path returned by the picker points to a
        // readable image for the upload.
        java.io.File photo = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "return.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        java.util.ArrayList<String> picked = new java.util.ArrayList<>();
        picked.add(photo.getAbsolutePath());
        // The picker's result is delivered to the detail with the selection-path extra, as if the
        // user had chosen the photo.
        org.robolectric.Shadows.shadowOf(detail).receiveResult(picker, android.app.Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(com.zhihu.matisse.ui.MatisseActivity.EXTRA_RESULT_SELECTION_PATH, picked));
        // The loading dialog closes when the upload ends; by then the dialog's grid holds two
        // entries.
        waitFor("the photo's upload", () -> !detail.mLoadingController.isShowing());
        assertEquals(2, ((android.widget.GridView) d.findViewById(R.id.rv_view)).getAdapter().getCount());
        ((EditText) d.findViewById(R.id.et_reason)).setText("主要项评分依据不足，请补充");
        click(d.findViewById(R.id.btn_comfirm));
        waitFor("the return", () -> detail.getString(R.string.return_audit_report_succeed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_bottom).getVisibility());
        // The returned report's status on the server becomes "23".
        assertEquals("23", storedReport("8052", "7502").getReportStatus());
    }

    /** A5: a search narrows the reports to those of its key. */
    @Test
    public void a5_searchNarrowsTheReports()
    {
        AuditFactoryManagerMainActivity home = home();
        click(home, R.id.ll_audit_factory_report);
        AuditFactoryReportListActivity reports = waitAndFollow(AuditFactoryReportListActivity.class);
        RecyclerView rv = reports.findViewById(R.id.rcv_view);
        waitRows(rv, 7);
        search(reports, "FA20257505");
        waitFor("the report of the key", () -> rv.getAdapter().getItemCount() == 1);
        assertTrue(hasRow(rv, "新锐龙华工厂"));
    }

    /** A6: the to-do tab: all waiting work, then the reports alone. */
    @Test
    public void a6_toDoListAllAndReports()
    {
        AuditFactoryManagerMainActivity home = home();
        // The to-do tab holds two small fragments, told apart by the WHICH_TYPE argument: 0 for
        // all waiting work and 2 for reports only.
        click(home, R.id.rl_schedule);
        AuditFactoryScheduleFragment todo = fragments(home, AuditFactoryScheduleFragment.class).get(0);
        RecyclerView all = null;
        RecyclerView onlyReports = null;
        for (AuditFacotrySchedulSmallFragment f : fragments(home, AuditFacotrySchedulSmallFragment.class)) {
            if (f.getParentFragment() == todo) {
                int type = f.getArguments().getInt("WHICH_TYPE");
                if (type == 0) all = list(f);
                if (type == 2) onlyReports = list(f);
            }
        }
        RecyclerView allList = all;
        waitRows(allList, 5);
        assertEquals(5, allList.getAdapter().getItemCount());
        // Switching to the reports tab leaves three of the five waiting items, and the
        // application-only factory is not among them.
        click(todo.getView().findViewById(R.id.rl_audit_factory_report));
        RecyclerView reports = onlyReports;
        waitRows(reports, 3);
        assertEquals(3, reports.getAdapter().getItemCount());
        assertFalse(hasRow(reports, "恒达南海工厂"));
        clickRow(reports, "新锐龙华工厂");
        AuditFactoryReportDetailsActivity detail = waitAndFollow(AuditFactoryReportDetailsActivity.class);
        waitText(detail, "FA20257505");
    }

    /** A7: my statistics, counted from the stored applications, reports and grades. */
    @Test
    public void a7_myStatistics()
    {
        AuditFactoryManagerMainActivity home = home();
        click(home, R.id.ll_my_center);
        // The counts load from the server, so the test waits on the first one and then compares
        // the others directly.
        waitFor("the task counts", () -> "5".equals(text(home, R.id.tv_waitting_to_do_num)));
        assertEquals("5", text(home, R.id.tv_doing_task_num));
        assertEquals("13", text(home, R.id.tv_finish_task_num));
        // containsAll checks the summary figures whatever their order on screen: two finished,
        // 40.0%, the grade counts and five suppliers in total.
        assertTrue(texts(home).containsAll(java.util.Arrays.asList("已完成：2", "40.0%", "A级：1家", "B级：1家", "C级：0家", "供应商总数：5家")));
    }

    /**
     * Delegates to InspectorJobsTest.withText so both job tests search the view tree the same way.
     */
    static View withText(View root, String text)
    {
        return InspectorJobsTest.withText(root, text);
    }
}
