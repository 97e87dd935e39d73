package com.valvatro.qualityassurancesystem.jobs;

import static com.valvatro.qualityassurancesystem.jobs.QapSteps.dialogView;
import static com.valvatro.qualityassurancesystem.jobs.QapSteps.findText;
import static com.valvatro.qualityassurancesystem.jobs.QapSteps.listOf;
import static com.valvatro.qualityassurancesystem.jobs.QapSteps.photo;
import static com.valvatro.qualityassurancesystem.jobs.QapSteps.pickPhoto;
import static com.valvatro.qualityassurancesystem.jobs.QapSteps.rowCount;
import static com.valvatro.qualityassurancesystem.jobs.QapSteps.showRow;
import static com.valvatro.qualityassurancesystem.jobs.QapSteps.stored;
import static com.valvatro.qualityassurancesystem.jobs.QapSteps.tap;
import static com.valvatro.qualityassurancesystem.jobs.QapSteps.tapText;
import static com.valvatro.qualityassurancesystem.jobs.QapSteps.waitShowing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valvatro.qms.stubserver.StubServer;
import com.valvatro.qualityassurancesystem.QmsTestBase;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.AuditFactoryApplyDetailsActivity;
import com.valvatro.qualityassurancesystem.activity.AuditFactoryApplyListActivity;
import com.valvatro.qualityassurancesystem.activity.AuditFactoryReportDetailsActivity;
import com.valvatro.qualityassurancesystem.activity.AuditFactoryReportListActivity;
import com.valvatro.qualityassurancesystem.activity.CommonInspectionReportListWithAllStateActivity;
import com.valvatro.qualityassurancesystem.activity.FactoryListActivity;
import com.valvatro.qualityassurancesystem.activity.SupplierListActivity;
import com.valvatro.qualityassurancesystem.activity.auditfactorymanager.AuditFactoryManagerMainActivity;
import com.valvatro.qualityassurancesystem.activity.productdepartment.ProductDepartmentMainActivity;
import com.valvatro.qualityassurancesystem.adapter.AuditFactoryMainPageTaskAdapter;
import com.valvatro.qualityassurancesystem.adapter.AuditFactoryRecentlyRecordAdapter;
import com.valvatro.qualityassurancesystem.adapter.AuditFactorySchedulAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Jobs A1-A7 of the audit factory manager (F00001, type 5) and P1-P4 of the product department
 * (P00001, type 4), from the login through the screens, on a phone-sized screen; each test starts
 * from the stand-in's seed.
 */
@Config(qualifiers = "w360dp-h800dp")
public class FactoryAuditJobsTest extends QmsTestBase
{
    @Before
    public void freshStandIn()
    {
        StubServer.stop();
        StubServer.ensureStarted();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static AuditFactoryManagerMainActivity manager()
    {
        return loginAs("F00001", "Factory05", AuditFactoryManagerMainActivity.class);
    }

    private static ProductDepartmentMainActivity productDepartment()
    {
        return loginAs("P00001", "Product04", ProductDepartmentMainActivity.class);
    }

    private static String text(Activity a, int id)
    {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static AuditFactoryReportDetailsActivity openReport(View list, String rowText)
    {
        showRow(list, rowText);
        tapText(list, rowText);
        AuditFactoryReportDetailsActivity report = follow(AuditFactoryReportDetailsActivity.class);
        waitFor("the report", () -> text(report, R.id.tv_report_no).length() > 0);
        return report;
    }

    private static AuditFactoryApplyDetailsActivity openApply(View list, String rowText)
    {
        showRow(list, rowText);
        tapText(list, rowText);
        AuditFactoryApplyDetailsActivity apply = follow(AuditFactoryApplyDetailsActivity.class);
        waitFor("the application", () -> text(apply, R.id.tv_factory_name).length() > 0);
        return apply;
    }

    // ---- audit factory manager ----

    @Test
    public void a1_homeListsNewTasksAndRecentVisitsAndOpensOne()
    {
        AuditFactoryManagerMainActivity home = manager();
        View decor = home.getWindow().getDecorView();
        View tasks = listOf(decor, AuditFactoryMainPageTaskAdapter.class);
        waitShowing(tasks, "广州优品白云工厂");
        assertEquals("two applications and three reports wait for the manager", 5, rowCount(tasks));
        tap(home.findViewById(R.id.rl_last_visit));
        View visits = listOf(decor, AuditFactoryRecentlyRecordAdapter.class);
        waitShowing(visits, "晨光义乌工业园工厂");

        AuditFactoryReportDetailsActivity report = openReport(tasks, "广州优品白云工厂");
        assertEquals("FA20257501", text(report, R.id.tv_report_no));
        assertEquals("[S10001]广州优品日用制品有限公司", text(report, R.id.tv_supplier_name));
        assertTrue("a report waiting for the manager can be confirmed", report.findViewById(R.id.ll_bottom).isShown());
        JsonObject last = stored("app/factory/getLastRecord", "{\"pageNum\":1,\"pageSize\":20}")
                .getAsJsonArray("item").get(0).getAsJsonObject();
        assertEquals("7501", last.get("bussId").getAsString());
    }

    @Test
    public void a2_alertCardsListTheSuppliersPastADeadline()
    {
        View decor = manager().getWindow().getDecorView();
        waitShowing(decor, "逾期审厂的供应商");
        tapText((View) findText(decor, "逾期审厂的供应商").getParent(), "查看");
        SupplierListActivity overdue = follow(SupplierListActivity.class);
        View page = overdue.getWindow().getDecorView();
        waitShowing(page, "东莞美居家居用品有限公司");
        assertNotNull(findText(page, "深圳新锐电子有限公司"));
        assertNull("audited in time", findText(page, "广州优品日用制品有限公司"));
        overdue.finish();

        tapText((View) findText(decor, "逾期整改的供应商").getParent(), "查看");
        SupplierListActivity rectification = follow(SupplierListActivity.class);
        View page2 = rectification.getWindow().getDecorView();
        waitShowing(page2, "东莞美居家居用品有限公司");
        assertEquals(1, rowCount(QapSteps.list(page2)));
    }

    @Test
    public void a3_suppliersTheirFactoriesAndAuditReports()
    {
        AuditFactoryManagerMainActivity home = manager();
        tap(home.findViewById(R.id.ll_supplier));
        SupplierListActivity suppliers = follow(SupplierListActivity.class);
        View page = suppliers.getWindow().getDecorView();
        waitShowing(page, "广州优品日用制品有限公司");
        assertEquals(5, rowCount(QapSteps.list(page)));
        tapText(page, "广州优品日用制品有限公司");
        FactoryListActivity factories = follow(FactoryListActivity.class);
        View page2 = factories.getWindow().getDecorView();
        waitShowing(page2, "广州优品白云工厂");
        assertNotNull(findText(page2, "广州优品从化工厂"));
        assertNull(findText(page2, "东莞美居厚街工厂"));
        tapText(page2, "广州优品从化工厂");
        AuditFactoryReportListActivity reports = follow(AuditFactoryReportListActivity.class);
        View page3 = reports.getWindow().getDecorView();
        waitShowing(page3, "广州优品从化工厂");
        assertEquals("that factory's audit report", 1, rowCount(QapSteps.list(page3)));
    }

    @Test
    public void a4_passAnApplicationWithAnIndustry()
    {
        AuditFactoryManagerMainActivity home = manager();
        tap(home.findViewById(R.id.ll_audit_factory_application));
        AuditFactoryApplyListActivity list = follow(AuditFactoryApplyListActivity.class);
        View page = list.getWindow().getDecorView();
        waitShowing(page, "恒达南海工厂");
        assertEquals(2, rowCount(QapSteps.list(page)));
        AuditFactoryApplyDetailsActivity apply = openApply(page, "广州优品白云工厂");
        assertEquals("生活", text(apply, R.id.tv_type));
        assertTrue(apply.findViewById(R.id.ll_bottom).isShown());

        tap(apply.findViewById(R.id.tv_pass));
        View dialog = dialogView();
        tap(dialog.findViewById(R.id.ll_qinggong));
        tap(dialog.findViewById(R.id.btn_comfirm));
        waitShowing(dialog, "完成验货");
        JsonObject stored = stored("app/factory/getApplyInfoByApplyId/7003", null);
        assertEquals("2", stored.get("processStatus").getAsString());
        assertEquals("轻工", stored.get("indusName").getAsString());

        tap(dialog.findViewById(R.id.tv_check_apply));
        waitShowing(apply.getWindow().getDecorView(), "轻工");
        assertFalse("nothing is left to decide", apply.findViewById(R.id.ll_bottom).isShown());
    }

    @Test
    public void a4_rejectAnApplicationWithAReason()
    {
        AuditFactoryManagerMainActivity home = manager();
        tap(home.findViewById(R.id.ll_audit_factory_application));
        View page = follow(AuditFactoryApplyListActivity.class).getWindow().getDecorView();
        waitShowing(page, "恒达南海工厂");
        AuditFactoryApplyDetailsActivity apply = openApply(page, "恒达南海工厂");
        tap(apply.findViewById(R.id.tv_fail_pass));
        View dialog = dialogView();
        tap(dialog.findViewById(R.id.btn_comfirm));
        assertEquals("without a reason nothing is sent", "1",
                stored("app/factory/getApplyInfoByApplyId/7004", null).get("processStatus").getAsString());
        ((EditText) dialog.findViewById(R.id.et_reason)).setText("该工厂已在年度审核计划内");
        tap(dialog.findViewById(R.id.btn_comfirm));
        waitFor("the rejection", () -> !apply.findViewById(R.id.ll_bottom).isShown());
        JsonObject stored = stored("app/factory/getApplyInfoByApplyId/7004", null);
        assertEquals("23", stored.get("processStatus").getAsString());
        assertEquals("该工厂已在年度审核计划内", stored.get("reason").getAsString());
    }

    @Test
    public void a5_confirmAReportWithAGrade()
    {
        AuditFactoryManagerMainActivity home = manager();
        tap(home.findViewById(R.id.ll_audit_factory_report));
        View page = follow(AuditFactoryReportListActivity.class).getWindow().getDecorView();
        waitShowing(page, "广州优品白云工厂");
        AuditFactoryReportDetailsActivity report = openReport(page, "广州优品白云工厂");
        assertEquals("FA20257501", text(report, R.id.tv_report_no));

        tap(report.findViewById(R.id.tv_pass));
        View dialog = dialogView();
        tap(dialog.findViewById(R.id.rl_no_need_change));
        tap(dialog.findViewById(R.id.btn_comfirm));
        tap(dialog.findViewById(R.id.rl_set_level_a));
        tap(dialog.findViewById(R.id.btn_comfirm));
        waitFor("the confirmation", () -> dialog.findViewById(R.id.tv_check_report).isShown());
        JsonObject stored = stored("app/factory/getReportDetails", "{\"reportId\":\"7501\"}");
        assertEquals(18, stored.get("processStatus").getAsInt());
        assertEquals("A", stored.get("reportGrade").getAsString());
    }

    @Test
    public void a5_returnAReportWithARemarkAndAPhoto()
    {
        AuditFactoryManagerMainActivity home = manager();
        tap(home.findViewById(R.id.ll_audit_factory_report));
        View page = follow(AuditFactoryReportListActivity.class).getWindow().getDecorView();
        waitShowing(page, "广州优品白云工厂");
        AuditFactoryReportDetailsActivity report = openReport(page, "广州优品从化工厂");
        assertEquals("FA20257502", text(report, R.id.tv_report_no));

        tap(report.findViewById(R.id.tv_return));
        View dialog = dialogView();
        AdapterView<?> pictures = dialog.findViewById(R.id.rv_view);
        pictures.performItemClick(pictures.getChildAt(0), 0, 0);
        pickPhoto(report, photo("report-return.png"));
        waitFor("the photo upload", () -> !report.mLoadingController.isShowing());
        ((EditText) dialog.findViewById(R.id.et_reason)).setText("评分表缺少第三页");
        tap(dialog.findViewById(R.id.btn_comfirm));
        waitFor("the return", () -> !report.findViewById(R.id.ll_bottom).isShown());

        JsonObject stored = stored("app/factory/getReportDetails", "{\"reportId\":\"7502\"}");
        assertEquals(23, stored.get("processStatus").getAsInt());
        assertEquals("评分表缺少第三页", stored.get("auditRemark").getAsString());
        JsonObject photo = stored.getAsJsonArray("auditImgsList").get(0).getAsJsonObject();
        assertEquals(4, photo.get("fileType").getAsInt());
        assertTrue(QapSteps.download(photo.get("fileUrl").getAsString()).length > 0);
    }

    @Test
    public void a6_toDoListsAllApplicationsAndReports()
    {
        AuditFactoryManagerMainActivity home = manager();
        tap(home.findViewById(R.id.rl_schedule));
        View decor = home.getWindow().getDecorView();
        waitFor("the to-do list", () -> QapSteps.listsOf(decor, AuditFactorySchedulAdapter.class).size() > 0
                && rowCount(QapSteps.listsOf(decor, AuditFactorySchedulAdapter.class).get(0)) == 5);
        tap(decor.findViewById(R.id.rl_audit_factory_apply));
        waitFor("the applications", () -> rowCount(QapSteps.listsOf(decor, AuditFactorySchedulAdapter.class).get(1)) == 2);
        tap(decor.findViewById(R.id.rl_audit_factory_report));
        waitFor("the reports", () -> rowCount(QapSteps.listsOf(decor, AuditFactorySchedulAdapter.class).get(2)) == 3);
        assertNotNull(findText(QapSteps.listsOf(decor, AuditFactorySchedulAdapter.class).get(2), "广州优品白云工厂"));
    }

    @Test
    public void a7_myStatisticsAreCountedFromTheAudits()
    {
        AuditFactoryManagerMainActivity home = manager();
        tap(home.findViewById(R.id.ll_my_center));
        waitFor("the statistics", () -> text(home, R.id.tv_finish_task_num).equals("13"));
        assertEquals("5", text(home, R.id.tv_waitting_to_do_num));
        assertEquals("5", text(home, R.id.tv_doing_task_num));
        assertEquals("供应商总数：5家", text(home, R.id.tv_supplier_num));
        assertEquals("40.0%", text(home, R.id.tv_audit_factory_rate));
        assertEquals("A级：1家", text(home, R.id.tv_level_A_num));
    }

    // ---- product department ----

    @Test
    public void p1_homeListsNewTasksAndRecentVisits()
    {
        ProductDepartmentMainActivity home = productDepartment();
        View decor = home.getWindow().getDecorView();
        View tasks = listOf(decor, AuditFactoryMainPageTaskAdapter.class);
        waitShowing(tasks, "新锐龙华工厂");
        assertEquals("the two applications waiting for the product department", 2, rowCount(tasks));
        showRow(tasks, "东莞美居厚街工厂");
        tap(home.findViewById(R.id.rl_last_visit));
        waitShowing(listOf(decor, AuditFactoryRecentlyRecordAdapter.class), "东莞美居厚街工厂");
    }

    @Test
    public void p2_preApproveAnApplicationWithACategory()
    {
        ProductDepartmentMainActivity home = productDepartment();
        tap(home.findViewById(R.id.ll_audit_factory_application));
        View page = follow(AuditFactoryApplyListActivity.class).getWindow().getDecorView();
        waitShowing(page, "东莞美居厚街工厂");
        AuditFactoryApplyDetailsActivity apply = openApply(page, "东莞美居厚街工厂");
        assertTrue(apply.findViewById(R.id.ll_bottom).isShown());

        tap(apply.findViewById(R.id.tv_pass));
        View dialog = dialogView();
        tapText(dialog, "家居");
        tap(dialog.findViewById(R.id.btn_comfirm));
        waitShowing(apply.getWindow().getDecorView(), "家居");
        assertFalse(apply.findViewById(R.id.ll_bottom).isShown());
        JsonObject stored = stored("app/factory/getApplyInfoByApplyId/7001", null);
        assertEquals("1", stored.get("processStatus").getAsString());

        String manager = QapSteps.tokenOf("F00001", "Factory05");
        String list = QapSteps.post("app/factory/getApplyListWithRole", manager,
                "{\"type\":5,\"userId\":\"30001\",\"pageNum\":1,\"pageSize\":20}").toString();
        assertTrue("now on the audit factory manager's list: " + list, list.contains("\"applyId\":\"7001\""));
    }

    @Test
    public void p2_rejectAnApplication()
    {
        ProductDepartmentMainActivity home = productDepartment();
        tap(home.findViewById(R.id.ll_audit_factory_application));
        View page = follow(AuditFactoryApplyListActivity.class).getWindow().getDecorView();
        waitShowing(page, "新锐龙华工厂");
        AuditFactoryApplyDetailsActivity apply = openApply(page, "新锐龙华工厂");
        tap(apply.findViewById(R.id.tv_fail_pass));
        View dialog = dialogView();
        ((EditText) dialog.findViewById(R.id.et_reason)).setText("请补充工厂营业执照");
        tap(dialog.findViewById(R.id.btn_comfirm));
        waitFor("the rejection", () -> !apply.findViewById(R.id.ll_bottom).isShown());
        JsonObject stored = stored("app/factory/getApplyInfoByApplyId/7002", null);
        assertEquals("20", stored.get("processStatus").getAsString());
        assertEquals("请补充工厂营业执照", stored.get("reason").getAsString());
    }

    @Test
    public void p3_readsFactoryAuditReportsAndInspectionReports()
    {
        ProductDepartmentMainActivity home = productDepartment();
        tap(home.findViewById(R.id.ll_audit_factory_report));
        View page = follow(AuditFactoryReportListActivity.class).getWindow().getDecorView();
        waitShowing(page, "广州优品白云工厂");
        AuditFactoryReportDetailsActivity report = openReport(page, "晨光义乌工业园工厂");
        assertEquals("92", text(report, R.id.tv_audit_fraction));
        assertFalse("the product department only reads reports", report.findViewById(R.id.ll_bottom).isShown());
        report.finish();

        tap(home.findViewById(R.id.ll_audit_product_report));
        CommonInspectionReportListWithAllStateActivity inspections = follow(CommonInspectionReportListWithAllStateActivity.class);
        View page2 = inspections.getWindow().getDecorView();
        waitFor("the inspection reports", () -> rowCount(QapSteps.list(page2)) > 0);
    }

    @Test
    public void p4_toDoListsTheApplications()
    {
        ProductDepartmentMainActivity home = productDepartment();
        tap(home.findViewById(R.id.rl_schedule));
        View decor = home.getWindow().getDecorView();
        View todo = listOf(decor, AuditFactorySchedulAdapter.class);
        waitShowing(todo, "新锐龙华工厂");
        assertEquals(2, rowCount(todo));
    }

    /** Rules the reviews rest on: each role decides its own step only, and only once. */
    @Test
    public void rulesOfTheReviews()
    {
        String product = QapSteps.tokenOf("P00001", "Product04");
        String manager = QapSteps.tokenOf("F00001", "Factory05");
        String managerPass = "{\"applyId\":\"7001\",\"ifAudit\":\"1\",\"indusType\":\"轻工\",\"roleType\":5}";
        assertEquals("403", QapSteps.post("app/factory/applyAudit", product, managerPass).get("code").getAsString());
        assertEquals("the product department has not passed it yet", "40901",
                QapSteps.post("app/factory/applyAudit", manager, managerPass).get("code").getAsString());
        String productPass = "{\"applyId\":\"7001\",\"ifAudit\":\"1\",\"goodsType\":\"家居\",\"roleType\":4}";
        assertEquals("200", QapSteps.post("app/factory/applyAudit", product, productPass).get("code").getAsString());
        assertEquals("40901", QapSteps.post("app/factory/applyAudit", product, productPass).get("code").getAsString());
        assertEquals("200", QapSteps.post("app/factory/applyAudit", manager, managerPass).get("code").getAsString());
        String gradeMissing = "{\"reportId\":\"7501\",\"ifAudit\":\"1\",\"inconfType\":\"0\"}";
        assertEquals("400", QapSteps.post("app/factory/auditReport", manager, gradeMissing).get("code").getAsString());
    }
}
