package com.valvatro.qualityassurancesystem.jobs;

import static com.valvatro.qualityassurancesystem.jobs.CommonJobsBase.search;
import static com.valvatro.qualityassurancesystem.jobs.QapSteps.dialogView;
import static com.valvatro.qualityassurancesystem.jobs.QapSteps.findText;
import static com.valvatro.qualityassurancesystem.jobs.QapSteps.photo;
import static com.valvatro.qualityassurancesystem.jobs.QapSteps.pickPhoto;
import static com.valvatro.qualityassurancesystem.jobs.QapSteps.popupView;
import static com.valvatro.qualityassurancesystem.jobs.QapSteps.returnResult;
import static com.valvatro.qualityassurancesystem.jobs.QapSteps.rowCount;
import static com.valvatro.qualityassurancesystem.jobs.QapSteps.showRow;
import static com.valvatro.qualityassurancesystem.jobs.QapSteps.stored;
import static com.valvatro.qualityassurancesystem.jobs.QapSteps.tap;
import static com.valvatro.qualityassurancesystem.jobs.QapSteps.tapListRow;
import static com.valvatro.qualityassurancesystem.jobs.QapSteps.tapText;
import static com.valvatro.qualityassurancesystem.jobs.QapSteps.waitShowing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valvatro.qms.stubserver.StubServer;
import com.valvatro.qualityassurancesystem.QmsTestBase;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.AuditReportDetailsActivity;
import com.valvatro.qualityassurancesystem.activity.InspectionApplyDetailActivity;
import com.valvatro.qualityassurancesystem.activity.PDFFileShowActivity;
import com.valvatro.qualityassurancesystem.activity.QualityStandardActivity;
import com.valvatro.qualityassurancesystem.activity.QualityStandardTypeActivity;
import com.valvatro.qualityassurancesystem.activity.SpecialInspectionProductListActivity;
import com.valvatro.qualityassurancesystem.activity.TestReportActivity;
import com.valvatro.qualityassurancesystem.activity.TestReportListActivity;
import com.valvatro.qualityassurancesystem.activity.quailtymanager.QualityManagerMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Jobs Q1-Q7 of the quality manager (Q00001, type 10), from the login through the screens, on a
 * phone-sized screen; each test starts from the stand-in's seed.
 */
@Config(qualifiers = "w360dp-h800dp")
public class QualityManagerJobsTest extends QmsTestBase
{
    @Before
    public void freshStandIn()
    {
        StubServer.stop();
        StubServer.ensureStarted();
        // the user let the app use the camera and the storage (photos, downloaded reports)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static QualityManagerMainActivity home()
    {
        return loginAs("Q00001", "Quality10", QualityManagerMainActivity.class);
    }

    private static TestReportActivity openTestReport(View list, String rowText)
    {
        showRow(list, rowText);
        tapText(list, rowText);
        TestReportActivity report = follow(TestReportActivity.class);
        waitFor("the test report", () -> ((android.widget.TextView) report.findViewById(R.id.tv_supplier_name)).length() > 0);
        return report;
    }

    @Test
    public void q1_homeListsPendingAndRecentReportsAndOpensOne()
    {
        QualityManagerMainActivity home = home();
        View decor = home.getWindow().getDecorView();
        waitShowing(decor, "G600001");
        tapText(decor, "最近访问");
        waitShowing(decor, "G600008"); // the recently seen report 9004

        TestReportActivity report = openTestReport(decor, "G600001");
        List<String> texts = visibleTexts(report.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("保温杯 500ml", "QA20259001", "TR9001-1",
                "合格", "广州优品日用制品有限公司", "S10001")));
        assertTrue("a waiting report can be passed or returned", report.findViewById(R.id.ll_bottom).isShown());
        assertEquals("the report's own date", java.time.LocalDate.now().minusDays(2).toString(),
                ((android.widget.TextView) report.findViewById(R.id.tv_report_date)).getText().toString());
        assertEquals("9001", stored("app/qm/recentRecord/get", null).getAsJsonArray("list").get(0)
                .getAsJsonObject().get("applyId").getAsString());
    }

    /** Q2: the suppliers' test reports, opened from the home, once they are shown. */
    private static TestReportListActivity supplierTestReports()
    {
        View decor = home().getWindow().getDecorView();
        waitShowing(decor, "供应商检测报告");
        tapText(decor, "供应商检测报告");
        TestReportListActivity list = follow(TestReportListActivity.class);
        waitShowing(list.getWindow().getDecorView(), "SKU600001");
        return list;
    }

    @Test
    public void q2_testReportListsWithTheFilter()
    {
        TestReportListActivity list = supplierTestReports();
        View listView = list.getWindow().getDecorView();
        assertNull("no sampling apply among the test reports", findText(listView, "SKU600006"));

        tap(list.findViewById(R.id.iv_filter));
        tapText(popupView(), "原材料");
        tap(popupView().findViewById(R.id.tv_confirm));
        waitFor("the filtered list", () -> findText(listView, "SKU600001") == null);
        waitShowing(listView, "SKU600003");
        assertNull("only raw-material reports are left", findText(listView, "SKU600001"));
        assertEquals(1, rowCount(QapSteps.list(listView)));
    }

    @Test
    public void q2_searchNarrowsTheTestReportsToTheKey()
    {
        TestReportListActivity list = supplierTestReports();
        View listView = list.getWindow().getDecorView();
        search(list, "天祥");
        waitFor("the reports of the key", () -> findText(listView, "SKU600001") == null);
        waitShowing(listView, "SKU600004");
        assertEquals(2, rowCount(QapSteps.list(listView)));
    }

    @Test
    public void q3_testReportShowsItsGoodsAndOpensAReport() throws Exception
    {
        View decor = home().getWindow().getDecorView();
        waitShowing(decor, "G600001");
        TestReportActivity report = openTestReport(decor, "G600004");
        View page = report.getWindow().getDecorView();
        assertEquals("是", ((android.widget.TextView) report.findViewById(R.id.tv_if_spil_report)).getText().toString());
        assertEquals("稳定性测试不合格,甲醛释放量超标,色牢度(耐摩擦)不合格,",
                ((android.widget.TextView) report.findViewById(R.id.tv_unquality_item)).getText().toString());

        tap(report.findViewById(R.id.ll_goods));
        assertNotNull(findText(dialogView(), "实木折叠凳"));
        assertNotNull(findText(dialogView(), "布艺收纳箱"));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();

        tap(report.findViewById(R.id.ll_check_report));
        tapText(dialogView(), "收纳箱检测报告");
        waitFor("the report file", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        PDFFileShowActivity pdf = follow(PDFFileShowActivity.class);
        assertNotNull("the downloaded report opens", findText(pdf.getWindow().getDecorView(), "9002-2.pdf"));
        java.io.File file = new java.io.File(pdf.getIntent().getStringExtra("FILE_URL"));
        assertTrue(new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.ISO_8859_1).startsWith("%PDF"));
    }

    @Test
    public void q4_returnATestReportWithAPhoto()
    {
        View decor = home().getWindow().getDecorView();
        waitShowing(decor, "抽检报告");
        tapText(decor, "抽检报告");
        TestReportListActivity list = follow(TestReportListActivity.class);
        View listView = list.getWindow().getDecorView();
        waitShowing(listView, "SKU600007");
        showRow(listView, "SKU600006");
        tapText(listView, "SKU600006");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        TestReportActivity report = follow(TestReportActivity.class);
        waitFor("the test report", () -> report.findViewById(R.id.ll_bottom).isShown());

        tap(report.findViewById(R.id.tv_return));
        View dialog = dialogView();
        AdapterView<?> pictures = dialog.findViewById(R.id.rv_view);
        pictures.performItemClick(pictures.getChildAt(0), 0, 0);
        pickPhoto(report, photo("return.png"));
        waitFor("the photo upload", () -> !report.mLoadingController.isShowing());
        ((EditText) dialog.findViewById(R.id.et_reason)).setText("报告缺少标签页");
        tap(dialog.findViewById(R.id.btn_comfirm));
        waitFor("the return", report::isFinishing);

        JsonObject apply = stored("app/qm/apply/get/9003", null);
        assertEquals(5, apply.get("applyStatus").getAsInt());
        assertEquals("报告缺少标签页", apply.get("rejectReason").getAsString());
        byte[] picture = QapSteps.download(apply.get("rejectImgUrl").getAsString());
        assertTrue("the returned photo is stored", picture.length > 0);

        returnResult(report, list, opened);
        waitShowing(listView, "已退回");
        assertEquals("the list is reloaded, not added to", 3, rowCount(QapSteps.list(listView)));
    }

    @Test
    public void q5_passATestReportJudgingEachSku()
    {
        View decor = home().getWindow().getDecorView();
        waitShowing(decor, "G600001");
        TestReportActivity report = openTestReport(decor, "G600004");
        tap(report.findViewById(R.id.tv_pass));
        tapText(dialogView(), "确定");
        AuditReportDetailsActivity audit = follow(AuditReportDetailsActivity.class);
        ExpandableListView reports = audit.findViewById(R.id.els_view);
        View page = audit.getWindow().getDecorView();

        judge(reports, "TR9002-1", "实木折叠凳", "不合格", "稳定性测试不合格", "特批接受");
        judge(reports, "TR9002-2", "布艺收纳箱", "合格", null, "接受");
        tap(audit.findViewById(R.id.btn_submit));
        waitFor("the audit is submitted", () -> !audit.findViewById(R.id.rl_bottom).isShown());
        assertNotNull(findText(dialogView(), "完成"));

        JsonObject apply = stored("app/qm/apply/get/9002", null);
        assertEquals(4, apply.get("applyStatus").getAsInt());
        JsonArray skus = apply.getAsJsonArray("applySkuList");
        JsonObject stool = skus.get(0).getAsJsonObject();
        assertEquals("90021", stool.get("reportId").getAsString());
        assertEquals(0, stool.get("reportStatus").getAsInt());
        assertEquals(3, stool.get("checkGoodsStatus").getAsInt());
        JsonObject box = skus.get(1).getAsJsonObject();
        assertEquals("90022", box.get("reportId").getAsString());
        assertEquals(1, box.get("reportStatus").getAsInt());
        assertEquals(1, box.get("checkGoodsStatus").getAsInt());
        assertEquals("9002101", apply.getAsJsonArray("reportSkus").get(0).getAsJsonObject().get("reportItemId").getAsString());
    }

    /** Binds one SKU to a report and judges it: result, a failed item (or none), acceptance. */
    private static void judge(ExpandableListView reports, String reportNo, String sku, String result, String failedItem, String accept)
    {
        tapListRow(reports, reportNo);
        tapText(dialogView(), sku);
        tap(dialogView().findViewById(R.id.btn_comfirm));
        tapListRow(reports, reportNo);
        View child = QapSteps.rowWith(reports, sku);
        tap(child.findViewById(R.id.tv_audit));
        View dialog = dialogView();
        tapText(dialog, result);
        if (failedItem != null) {
            tapText(dialog, failedItem);
        }
        tap(dialog.findViewById(R.id.btn_comfirm));
        tapText(dialog, accept);
        tap(dialog.findViewById(R.id.btn_comfirm));
        QapSteps.rowWith(reports, accept);
    }

    @Test
    public void q6_approveASpecialInspectionApplyItemByItem()
    {
        QualityManagerMainActivity home = home();
        View decor = home.getWindow().getDecorView();
        tap(home.findViewById(R.id.rl_schedule));
        // the to-do tab has two pages: only their two headers are shown
        assertFalse(decor.findViewById(R.id.rl_special_return).isShown());
        assertFalse(decor.findViewById(R.id.rl_return_approval).isShown());
        tap(decor.findViewById(R.id.rl_special_inspection));
        View special = QapSteps.listOf(decor, com.valvatro.qualityassurancesystem.adapter.InspectionApplyAdapter.class);
        waitShowing(special, "东莞美居家居用品有限公司[S20001]");
        assertEquals("only the applies waiting for the quality manager", 2, rowCount(special));
        tapText(special, "东莞美居家居用品有限公司[S20001]");
        InspectionApplyDetailActivity detail = follow(InspectionApplyDetailActivity.class);
        waitFor("the special apply", () -> detail.findViewById(R.id.tv_confirm).isShown());
        tap(detail.findViewById(R.id.tv_confirm));
        SpecialInspectionProductListActivity goods = follow(SpecialInspectionProductListActivity.class);
        View page = goods.getWindow().getDecorView();

        tap(goods.findViewById(R.id.btn_submit));
        assertTrue(latestDialogTexts().toString(), latestDialogTexts().toString().contains("第1,2条记录尚未处理"));
        tapText(dialogView(), "确定");
        assertFalse("nothing is sent before every item is decided", goods.isFinishing());

        decide(page, "实木折叠凳", true, "同意特采");
        decide(page, "布艺收纳箱", false, "面料色差");
        tap(goods.findViewById(R.id.btn_submit));
        waitFor("the decision is sent", goods::isFinishing);

        JsonObject apply = stored("goodsSpecial/getApplyByApplyId/6002", null);
        assertEquals(2, apply.get("applyState").getAsInt());
        JsonObject stool = apply.getAsJsonArray("applyGoodsList").get(0).getAsJsonObject();
        assertEquals(1, stool.get("specialAudit").getAsInt());
        assertEquals("同意特采", stool.get("remarks").getAsString());
        JsonObject box = apply.getAsJsonArray("applyGoodsList").get(1).getAsJsonObject();
        assertEquals(0, box.get("specialAudit").getAsInt());
        JsonElement log = QapSteps.storedData("goodsLog/getAuditLog/6002/201", null);
        assertTrue(log.toString(), log.toString().contains("王敏"));
    }

    private static void decide(View page, String goods, boolean accept, String remark)
    {
        tapText(page, goods);
        View dialog = dialogView();
        android.widget.CompoundButton accepted = dialog.findViewById(R.id.s_button);
        if (accepted.isChecked() != accept) {
            tap(accepted);
        }
        ((EditText) dialog.findViewById(R.id.et_ramark)).setText(remark);
        tap(dialog.findViewById(R.id.btn_comfirm));
        assertNotNull(findText(page, remark));
    }

    @Test
    public void q7_myCentreOpensTheQualityStandards()
    {
        QualityManagerMainActivity home = home();
        tap(home.findViewById(R.id.ll_my_center));
        tapText(home.getWindow().getDecorView(), "质量标准");
        QualityStandardTypeActivity types = follow(QualityStandardTypeActivity.class);
        View page = types.getWindow().getDecorView();
        waitShowing(page, "GB 18401 纺织产品基本安全技术规范");
        assertNull(findText(page, "OEKO-TEX Standard 100"));
        tap(types.findViewById(R.id.rl_country_outside));
        assertNotNull(findText(page, "OEKO-TEX Standard 100"));
        tapText(page, "数码类");
        assertNotNull(findText(page, "GB 4943.1 信息技术设备安全"));
        tapText(page, "GB 4943.1 信息技术设备安全");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(QualityStandardActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("9514", opened.getStringExtra("QUALITY_CATEGORY_ID"));
        QualityStandardActivity standards = follow(QualityStandardActivity.class);
        waitFor("the standards", () -> !standards.mLoadingController.isShowing());
        assertEquals(2, stored("app/quality/standard/list/9514", null).get("total").getAsInt());
    }

    /** Rules the audits rest on: every report bound, the quality manager alone, no second decision. */
    @Test
    public void rulesOfTheQualityManagersDecisions()
    {
        String manager = QapSteps.tokenOf("Q00001", "Quality10");
        String halfBound = "{\"applyId\":\"9002\",\"reportSkus\":[{\"reportId\":\"90021\",\"applySkuId\":\"900201\","
                + "\"applyId\":\"9002\",\"checkGoodsStatus\":1,\"reportStatus\":1,\"reportItemId\":\"\"}]}";
        assertEquals("400", QapSteps.post("app/qm/audit/pass", manager, halfBound).get("code").getAsString());

        String decision = "{\"applyId\":\"6001\",\"qualityAudit\":1,\"goodsAuditList\":["
                + "{\"applyGoodsId\":\"600101\",\"goodsAudit\":1},{\"applyGoodsId\":\"600102\",\"goodsAudit\":1},"
                + "{\"applyGoodsId\":\"600103\",\"goodsAudit\":0}]}";
        String leader = QapSteps.tokenOf("G00001", "Manager34");
        assertEquals("403", QapSteps.post("goodsSpecial/auditTApply", leader, decision).get("code").getAsString());
        assertEquals("200", QapSteps.post("goodsSpecial/auditTApply", manager, decision).get("code").getAsString());
        assertEquals("40901", QapSteps.post("goodsSpecial/auditTApply", manager, decision).get("code").getAsString());
    }
}
