/*
 * Tests of the screens that the roles reach from their homes: memos with pictures and a searched
 * place, quality standards and their PDFs, a report's PDF, approval flow and goods, list search,
 * and the date-range picker. Report tests start from supplierReports and report2001, which log in
 * as S10001 and open report 2001 from its list. Pictures, places and dates come back as activity
 * results: the test builds the started screen, acts on it, then hands its result back with
 * deliverResult or receiveResult. The tall-screen qualifier gives lists more height, so more
 * RecyclerView rows exist for clickRow and texts to find.
 */
package com.valvatro.qualityassurancesystem.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import com.github.barteksc.pdfviewer.PDFView;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.ApprovalFlowActivity;
import com.valvatro.qualityassurancesystem.activity.CommodityDetailsActivity;
import com.valvatro.qualityassurancesystem.activity.CommodityListActivity;
import com.valvatro.qualityassurancesystem.activity.CommonInspectionReportListActivity;
import com.valvatro.qualityassurancesystem.activity.GoodDetailActivity;
import com.valvatro.qualityassurancesystem.activity.InspectionReportDetailsActivity;
import com.valvatro.qualityassurancesystem.activity.MemorandumDetailsActivity;
import com.valvatro.qualityassurancesystem.activity.MemorandumListActivity;
import com.valvatro.qualityassurancesystem.activity.MemorandumLocationActivity;
import com.valvatro.qualityassurancesystem.activity.NewCalendarActivity;
import com.valvatro.qualityassurancesystem.activity.PDFFileShowActivity;
import com.valvatro.qualityassurancesystem.activity.QualityStandardActivity;
import com.valvatro.qualityassurancesystem.activity.QualityStandardTypeActivity;
import com.valvatro.qualityassurancesystem.activity.SearchLocationActivity;
import com.valvatro.qualityassurancesystem.activity.ShowPdfActivity;
import com.valvatro.qualityassurancesystem.activity.auditman.AuditManMainActivity;
import com.valvatro.qualityassurancesystem.activity.auditman.AuditTripDetailActivity;
import com.valvatro.qualityassurancesystem.activity.auditman.ItineraryListActivity;
import com.valvatro.qualityassurancesystem.activity.quailtymanager.QualityManagerMainActivity;
import com.valvatro.qualityassurancesystem.activity.supplier.SupplierMainActivity;
import com.valvatro.qualityassurancesystem.application.QualityAssuranceSystemApplication;
import com.valvatro.qualityassurancesystem.bean.AssistPlanWorkBean;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;

/** C10-C16: memos, quality standards, PDFs, approval flow, goods, search, date picker. */
@Config(qualifiers = "w400dp-h2000dp")
public class CommonScreensJobsTest extends CommonJobsBase
{
    private static void grant(String... permissions)
    {
        // Grants runtime permissions to the application, so screens that check them find them
        // already given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Supplier S10001's report list, from the home card. */
    private static CommonInspectionReportListActivity supplierReports()
    {
        SupplierMainActivity home = loginAs("S10001", "Supplier1", SupplierMainActivity.class);
        click(home, R.id.ll_audit_product_report);
        CommonInspectionReportListActivity list = follow(CommonInspectionReportListActivity.class);
        // Waiting for a status text makes sure the list has loaded before callers look for rows in
        // it.
        waitText(list, "待供应商确认");
        return list;
    }

    /** The detail of report 2001 (waiting for the supplier), opened from the list. */
    private static InspectionReportDetailsActivity report2001()
    {
        CommonInspectionReportListActivity list = supplierReports();
        // The first shown row with this status must be report 2001, or the NO.YHBG2001 wait below
        // fails.
        clickRow(list, "待供应商确认");
        InspectionReportDetailsActivity detail = follow(InspectionReportDetailsActivity.class);
        waitText(detail, "NO.YHBG2001");
        return detail;
    }

    /**
     * Depth-first search for a shown ImageView that has a drawable; it proves a picked picture was
     * placed in the memo.
     */
    private static boolean hasImage(android.view.View v)
    {
        if (v instanceof android.widget.ImageView && ((android.widget.ImageView) v).getDrawable() != null && v.isShown()) {
            return true;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (hasImage(((android.view.ViewGroup) v).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void c10_aMemoTakesPicturesAndAPlaceFoundBySearch() throws Exception
    {
        QualityManagerMainActivity home = loginAs("Q00001", "Quality10", QualityManagerMainActivity.class);
        click(home, R.id.ll_my_center);
        click(home, R.id.rl_memorandum);
        MemorandumListActivity memos = follow(MemorandumListActivity.class);
        click(memos, R.id.iv_add);
        MemorandumDetailsActivity memo = follow(MemorandumDetailsActivity.class);

        // Granted before the upload click, so these permissions are already held when the picture
        // picker is started.
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION);
        click(memo, R.id.ic_upload_pic);
        Intent picker = nextStarted();
        // The picker is never run: a 40x30 PNG is written to the cache dir and returned as the
        // Matisse selection-path list, the result a real pick would send.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "memo.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getAbsolutePath());
        shadowOf(memo).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, picked));
        idle();

        click(memo, R.id.iv_location);
        Intent toLocation = nextStarted();
        // Built from the intent the memo started, so its result can be handed back to the memo
        // later.
        MemorandumLocationActivity location = build(MemorandumLocationActivity.class, toLocation);
        // The location screen first shows its city; the search screen is opened only after that.
        waitText(location, "北京市");
        click(location, R.id.rl_search);
        Intent toSearch = nextStarted();
        SearchLocationActivity search = build(SearchLocationActivity.class, toSearch);
        ((EditText) search.findViewById(R.id.et_key)).setText("站");
        // Typing starts a delayed search; 500 ms of looper time let it run.
        pass(500);
        waitText(search, "北京西站");
        // The key matches both seeded stations, but only the nearby one is listed.
        assertFalse(texts(search).contains("广州火车站"));
        clickRow(search, "北京西站");
        // Results go back innermost first: the place to the location screen, then the location
        // screen's result to the memo, whose address joins the city and place with a dash.
        deliverResult(location, toSearch, search);
        deliverResult(memo, toLocation, location);
        assertEquals("北京市-北京西站", text(memo, R.id.tv_address));
        assertTrue("the picture is in the memo", hasImage(memo.findViewById(R.id.et_value2)));
    }

    /**
     * A category row opens its standards, and a standard opens its PDF, which is downloaded to a
     * file whose path the PDF screen receives as FILE_URL.
     */
    @Test
    public void c11_qualityStandardsByCategoryAndAStandardsPdf() throws Exception
    {
        QualityManagerMainActivity home = loginAs("Q00001", "Quality10", QualityManagerMainActivity.class);
        click(home, R.id.ll_my_center);
        click(home, R.id.rl_quality_standard);
        QualityStandardTypeActivity types = follow(QualityStandardTypeActivity.class);
        waitText(types, "GB 18401 纺织产品基本安全技术规范");
        clickRow(types, "GB 18401 纺织产品基本安全技术规范");
        QualityStandardActivity standards = follow(QualityStandardActivity.class);
        waitText(standards, "GB 18401 纺织产品基本安全技术规范 第1部分");
        // The row's number, issuing body and date must show as well as the title.
        assertTrue(texts(standards).containsAll(java.util.Arrays.asList("GB 18401-2", "国家市场监督管理总局", "2023-02-01")));
        clickRow(standards, "GB 18401 纺织产品基本安全技术规范 第1部分");
        PDFFileShowActivity pdf = waitAndFollow(PDFFileShowActivity.class);
        assertEquals("GB 18401 纺织产品基本安全技术规范 第1部分", text(pdf, R.id.tv_middle));
        File file = new File(pdf.getIntent().getStringExtra("FILE_URL"));
        // Every PDF starts with the %PDF header; ISO-8859-1 maps each byte to one char, so the
        // check works on binary content.
        assertTrue(new String(Files.readAllBytes(file.toPath()), "ISO-8859-1").startsWith("%PDF"));
        // No dialog means no download error was shown.
        assertTrue(latestDialogTexts().isEmpty());
    }

    /**
     * The report PDF is fetched and rendered, then tv_save shares the file through a chooser.
     */
    @Test
    public void c12_aReportsPdfIsDownloadedShownAndShared() throws Exception
    {
        InspectionReportDetailsActivity detail = report2001();
        click(detail, R.id.ll_file);
        ShowPdfActivity show = follow(ShowPdfActivity.class);
        PDFView view = show.findViewById(R.id.pdf_view);
        // PDFView loads the document on its own; a page count above 0 shows it opened.
        waitFor("the report's PDF", () -> view.getPageCount() > 0);
        assertTrue(latestDialogTexts().isEmpty());
        click(show, R.id.tv_save);
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT, and that intent's EXTRA_STREAM
        // URI gives the shared file's path.
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        File shared = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        String text = new String(Files.readAllBytes(shared.toPath()), "ISO-8859-1");
        assertTrue(text.startsWith("%PDF"));
        assertTrue("the stand-in's report 2001", text.contains("YHBG2001"));
    }

    @Test
    public void c12_aPdfThatCannotBeDownloadedIsSaidSo()
    {
        // the server can't be reached
        com.valvatro.qms.stubserver.StubServer.stop();
        try {
            build(ShowPdfActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShowPdfActivity.class)
                    .putExtra(com.valvatro.qualityassurancesystem.presenter.ShowPdfPresenter.KEY_REPORT_ID, "2001"));
            waitFor("the failure to be said", () -> latestDialogTexts().contains("PDF文件下载失败"));
        } finally {
            com.valvatro.qms.stubserver.StubServer.ensureStarted();
        }
    }

    @Test
    public void c13_theApprovalFlowOfAReport()
    {
        InspectionReportDetailsActivity detail = report2001();
        click(detail, R.id.ll_approval_low);
        ApprovalFlowActivity flow = follow(ApprovalFlowActivity.class);
        // The flow must show the inspector's submit step together with the name of the person who
        // took it.
        waitText(flow, "验货员提交报告");
        assertTrue(texts(flow).contains("张伟"));
    }

    @Test
    public void c14_theGoodsOfAReportAndAProductsDetail()
    {
        InspectionReportDetailsActivity detail = report2001();
        click(detail, R.id.ll_commodity);
        CommodityListActivity goods = follow(CommodityListActivity.class);
        // Both goods of report 2001 are listed; the first opens its detail.
        assertTrue(texts(goods).containsAll(java.util.Arrays.asList("不锈钢保温杯500ml", "三层抽屉收纳盒")));
        clickRow(goods, "不锈钢保温杯500ml");
        CommodityDetailsActivity one = follow(CommodityDetailsActivity.class);
        // The detail shows the product's numbers; llt_good_code opens the product itself.
        assertTrue(texts(one).containsAll(java.util.Arrays.asList("100245", "6901234500011", "B0901")));
        click(one, R.id.llt_good_code);
        GoodDetailActivity product = follow(GoodDetailActivity.class);
        waitText(product, "304不锈钢");
        assertTrue(texts(product).containsAll(java.util.Arrays.asList("Stainless Vacuum Cup 500ml", "广州优品日用制品有限公司")));
    }

    /**
     * Searching YHBG2004 narrows the list to that report's status, and a pull to refresh keeps the
     * key instead of reloading everything.
     */
    @Test
    public void c15_searchReturnsItsKeyToTheList()
    {
        CommonInspectionReportListActivity list = supplierReports();
        assertTrue(texts(list).contains("特采待确认"));
        search(list, "YHBG2004");
        // The result arrives after the restart done in search; the old status vanishing marks that
        // the narrowed list is shown.
        waitFor("the list of the key", () -> !texts(list).contains("特采待确认"));
        assertTrue(texts(list).contains("待验货主管审核"));
        assertFalse(texts(list).contains("待供应商确认"));
        // a pull to refresh keeps the key
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) list.findViewById(R.id.srl_refresh_layout)).autoRefresh();
        idle();
        // autoRefresh starts a refresh as if pulled; the wait ends once the refreshing header text
        // is gone.
        waitFor("the refresh", () -> !texts(list).contains("正在刷新..."));
        assertTrue(texts(list).contains("待验货主管审核"));
        assertFalse(texts(list).contains("特采待确认"));
    }

    /** Taps a day of the second month that the date picker shows: next month. */
    private static void tapDay(NewCalendarActivity calendar, int day)
    {
        android.view.ViewGroup month = (android.view.ViewGroup) ((android.view.ViewGroup) calendar.findViewById(R.id.pickerView)).getChildAt(1);
        // findText gives null when no clickable cell shows the day, and the click below then fails
        // with a NullPointerException.
        android.view.View cell = findText(month, String.valueOf(day));
        cell.performClick();
        idle();
    }

    private static android.view.View findText(android.view.View v, String text)
    {
        // Requiring a click listener skips plain labels that show the same number as a day cell.
        if (v instanceof android.widget.TextView && v.hasOnClickListeners() && text.equals(((android.widget.TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View found = findText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps the 3rd, then the 1st of next month on a trip's calendar. The trip must show the range
     * from the 1st to the 3rd, and the server must store it as whole days.
     */
    @Test
    public void c16_aDateRangeIsPickedForATrip() throws Exception
    {
        AuditManMainActivity home = loginAs("A00001", "Audit3201", AuditManMainActivity.class);
        click(home, R.id.ll_start_aduit);
        ItineraryListActivity trips = follow(ItineraryListActivity.class);
        waitText(trips, "XC4002");
        clickRow(trips, "XC4002");
        AuditTripDetailActivity trip = follow(AuditTripDetailActivity.class);
        click(trip, R.id.ll_real_time);
        Intent toCalendar = nextStarted();
        NewCalendarActivity calendar = build(NewCalendarActivity.class, toCalendar);
        // first is always day 1 of the month after today, so the taps on days 3 and 1 are expected
        // to give first to first plus two days.
        LocalDate first = LocalDate.now().plusMonths(1).withDayOfMonth(1);
        // The later day is tapped first, so the picker itself must put the two ends in order.
        tapDay(calendar, 3);
        tapDay(calendar, 1);
        click(calendar, R.id.ll_right);
        deliverResult(trip, toCalendar, calendar);
        String range = first + "至" + first.plusDays(2);
        assertEquals(range, text(trip, R.id.tv_real_date));

        // the trip keeps the real dates picked
        waitFor("the stored dates", () -> {
            // The stored range runs from 00:00:00 on the first day to 23:59:59 on the last; the
            // wait repeats the request until both ends match.
            AssistPlanWorkBean plan = ask(QualityAssuranceSystemApplication.getmNetworkInterface()
                    .getPlanDetailById("4002", headers())).data;
            return (first + " 00:00:00").equals(plan.getPlanRealBeginDate())
                    && (first.plusDays(2) + " 23:59:59").equals(plan.getPlanRealEndDate());
        });
    }
}
