package com.valvatro.qms.stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.imageio.ImageIO;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the backend stand-in, area "factory audits" (app/factory/, except the upload in
 * AuthHandlers): suppliers (collection "vendors") and their factories ("plants"), audit
 * applications ("factoryApplies") that the product department (type 4) and then the audit factory
 * manager (type 5) approve, the third party's audit reports ("factoryReports") that the audit
 * factory manager confirms with a grade or returns, the to-do and recent-visit lists
 * ("factoryVisits") and the manager's statistics, all counted from what is stored.
 */
public final class FactoryAuditHandlers implements Router.Area {

    static final String VENDORS = "vendors";
    static final String PLANTS = "plants";
    static final String APPLIES = "factoryApplies";
    static final String REPORTS = "factoryReports";
    static final String VISITS = "factoryVisits";

    static final int PRODUCT_DEPARTMENT = 4;
    static final int FACTORY_MANAGER = 5;

    static final int APPLY_WAIT_PRODUCT = 0;
    static final int APPLY_WAIT_MANAGER = 1;
    static final int APPLY_PASSED = 2;
    static final int APPLY_RETURNED_BY_PRODUCT = 20;
    static final int APPLY_RETURNED_BY_MANAGER = 23;

    static final int REPORT_PRIMARY_CHANGE = 9;
    static final int REPORT_BASE_CHANGE = 8;
    static final int REPORT_CHANGED = 10;
    static final int REPORT_FINISHED_AFTER_CHANGE = 12;
    static final int REPORT_FINISHED = 18;
    static final int REPORT_RETURNED = 23;

    static final String[] GRADES = {"A", "B+", "B-", "C"};
    private static final int RECENT_LIMIT = 50;

    @Override
    public void register(Router router, Store store) {
        store.resolveDates(VENDORS, PLANTS, APPLIES, REPORTS, VISITS);
        for (JsonObject r : store.all(REPORTS)) {
            storeReportImage(store, r);
        }
        router.post("/app/factory/getVendor", this::vendorList);
        router.post("/app/factory/getVendorList", this::vendorList);
        router.post("/app/factory/getPlantOfVendor/{vendorId}", this::plantList);
        router.post("/app/factory/getApplyListWithRole", this::applyList);
        router.get("/app/factory/getApplyInfoByApplyId/{applyId}", this::applyDetail);
        router.post("/app/factory/applyAudit", this::applyAudit);
        router.post("/app/factory/getReportInfoList", this::reportList);
        router.post("/app/factory/getReportDetails", this::reportDetail);
        router.post("/app/factory/auditReport", this::auditReport);
        router.post("/app/factory/getWaitingTaskDetails", this::waitingList);
        router.post("/app/factory/getLastRecord", this::lastRecords);
        router.post("/app/factory/getManagerCenterInfo", this::centerInfo);
    }

    // ---- suppliers and factories ----

    /**
     * pageNum/pageSize; overCheckDeadline: suppliers whose audit deadline has passed with no
     * finished report; overAbarbDeadline: suppliers with a report in rectification past its
     * deadline. Both true: either.
     */
    private Reply vendorList(Call call, Store store) {
        boolean overCheck = "true".equals(call.str("overCheckDeadline"));
        boolean overAbarb = "true".equals(call.str("overAbarbDeadline"));
        String word = call.str("word");
        String today = Store.today();
        List<JsonObject> list = store.where(VENDORS, v -> SpecialHandlers.matches(v, word, "name", "qcode", "city")
                && (!overCheck && !overAbarb || overCheck && overCheckDeadline(store, v, today)
                || overAbarb && overAbarbDeadline(store, v, today)));
        Store.Page page = Store.page(list, call);
        JsonArray rows = new JsonArray();
        for (JsonObject v : page.list) {
            JsonObject r = new JsonObject();
            for (String f : new String[]{"vendorId", "name", "qcode", "address", "city", "createdDate"}) {
                SpecialHandlers.copy(v, r, f);
            }
            rows.add(r);
        }
        return Reply.ok(SpecialHandlers.pageData(page.total, rows));
    }

    static boolean overCheckDeadline(Store store, JsonObject vendor, String today) {
        String deadline = Store.str(vendor, "checkDeadline");
        return deadline != null && deadline.compareTo(today) < 0
                && store.where(REPORTS, r -> isFinished(r) && sameVendor(r, vendor)).isEmpty();
    }

    static boolean overAbarbDeadline(Store store, JsonObject vendor, String today) {
        return !store.where(REPORTS, r -> sameVendor(r, vendor) && inRectification(r)
                && Store.str(r, "abarbDeadline") != null && Store.str(r, "abarbDeadline").compareTo(today) < 0).isEmpty();
    }

    private Reply plantList(Call call, Store store) {
        JsonObject vendor = store.get(VENDORS, "vendorId", call.path("vendorId"), "供应商不存在");
        List<JsonObject> list = store.where(PLANTS, p -> sameVendor(p, vendor));
        Store.Page page = Store.page(list, call);
        JsonArray rows = new JsonArray();
        for (JsonObject p : page.list) {
            JsonObject r = new JsonObject();
            for (String f : new String[]{"plantId", "name", "address", "province", "city", "area", "employerNum",
                    "registDate"}) {
                SpecialHandlers.copy(p, r, f);
            }
            rows.add(r);
        }
        return Reply.ok(SpecialHandlers.pageData(page.total, rows));
    }

    // ---- audit applications ----

    /** The applies waiting for the role acting: 0 for the product department, 1 for the manager. */
    static boolean applyWaitsFor(JsonObject a, int type) {
        int status = Store.integer(a, "processStatus", -1);
        return type == PRODUCT_DEPARTMENT && status == APPLY_WAIT_PRODUCT
                || type == FACTORY_MANAGER && status == APPLY_WAIT_MANAGER;
    }

    /** The reports waiting for the audit factory manager's confirmation: 5, 7 and 10. */
    static boolean reportWaitsFor(JsonObject r, int type) {
        int status = Store.integer(r, "processStatus", -1);
        return type == FACTORY_MANAGER && (status == 5 || status == 7 || status == REPORT_CHANGED);
    }

    /**
     * The to-do applications of the role acting (type and userId of the body name the same role);
     * word: application id, third party or factory.
     */
    private Reply applyList(Call call, Store store) {
        Store.Session s = call.session();
        String word = call.str("word");
        List<JsonObject> list = store.where(APPLIES, a -> applyWaitsFor(a, s.type)
                && (SpecialHandlers.matches(a, word, "applyId", "thirdName")
                || SpecialHandlers.matches(plantOf(store, a), word, "name")));
        list.sort(Comparator.comparing((JsonObject a) -> SpecialHandlers.text(a, "applyDate")).reversed());
        Store.Page page = Store.page(list, call);
        JsonArray rows = new JsonArray();
        for (JsonObject a : page.list) {
            JsonObject r = new JsonObject();
            SpecialHandlers.copy(a, r, "applyId");
            SpecialHandlers.copy(a, r, "applyDate");
            r.addProperty("processStatus", Store.str(a, "processStatus"));
            JsonObject plant = plantOf(store, a);
            JsonObject p = new JsonObject();
            SpecialHandlers.copy(plant, p, "name");
            SpecialHandlers.copy(plant, p, "city");
            r.add("plant", p);
            JsonObject third = new JsonObject();
            SpecialHandlers.copy(a, third, "thirdName");
            third.add("name", third.remove("thirdName"));
            r.add("third", third);
            rows.add(r);
        }
        return Reply.ok(SpecialHandlers.pageData(page.total, rows));
    }

    private Reply applyDetail(Call call, Store store) {
        JsonObject a = store.get(APPLIES, "applyId", call.path("applyId"), "审厂申请不存在");
        visit(store, call.session(), "plant_apply", Store.str(a, "applyId"));
        JsonObject d = new JsonObject();
        for (String f : new String[]{"applyId", "applyDate", "indusName", "typeName", "reason"}) {
            SpecialHandlers.copy(a, d, f);
        }
        d.addProperty("processStatus", Store.str(a, "processStatus"));
        JsonObject plant = plantOf(store, a);
        JsonObject p = new JsonObject();
        for (String f : new String[]{"name", "address", "contacter", "registDate", "employerNum", "area", "approve"}) {
            SpecialHandlers.copy(plant, p, f);
        }
        d.add("plant", p);
        JsonObject vendor = vendorOf(store, a);
        JsonObject v = new JsonObject();
        for (String f : new String[]{"name", "qcode", "prodType"}) {
            SpecialHandlers.copy(vendor, v, f);
        }
        d.add("vendor", v);
        return Reply.ok(d);
    }

    /**
     * applyId, roleType (4 or 5, the role acting), ifAudit "1" pass / "0" reject, reason (needed
     * to reject), goodsType (the goods category, when the product department passes) or indusType
     * (the industry, when the manager passes). A product department pass moves the application
     * on to the audit factory manager's list; a manager pass approves it.
     */
    private Reply applyAudit(Call call, Store store) {
        Store.Session s = call.session();
        int roleType = call.integer("roleType", -1);
        if (roleType != s.type || roleType != PRODUCT_DEPARTMENT && roleType != FACTORY_MANAGER) {
            return Reply.fail(SpecialHandlers.NO_RIGHT, "无权审核审厂申请");
        }
        JsonObject apply = store.get(APPLIES, "applyId", call.required("applyId"), "审厂申请不存在");
        if (!applyWaitsFor(apply, roleType)) {
            return Reply.fail(SpecialHandlers.WRONG_STATE, "该申请不在待您审核状态");
        }
        boolean pass = "1".equals(call.str("ifAudit"));
        if (!pass && !"0".equals(call.str("ifAudit"))) {
            return Reply.fail(Reply.BAD_REQUEST, "参数错误 ifAudit");
        }
        String note;
        if (pass) {
            if (roleType == PRODUCT_DEPARTMENT) {
                String goodsType = call.required("goodsType");
                apply.addProperty("typeName", goodsType);
                apply.addProperty("processStatus", String.valueOf(APPLY_WAIT_MANAGER));
                note = "商品部初审通过，品类：" + goodsType;
            } else {
                String industry = call.required("indusType");
                apply.addProperty("indusName", industry);
                apply.addProperty("processStatus", String.valueOf(APPLY_PASSED));
                note = "审厂经理审核通过，行业：" + industry;
            }
            String reason = call.str("reason");
            if (reason != null && !reason.trim().isEmpty()) {
                note += "；" + reason.trim();
            }
        } else {
            String reason = call.required("reason");
            apply.addProperty("reason", reason);
            apply.addProperty("processStatus", String.valueOf(roleType == PRODUCT_DEPARTMENT
                    ? APPLY_RETURNED_BY_PRODUCT : APPLY_RETURNED_BY_MANAGER));
            note = (roleType == PRODUCT_DEPARTMENT ? "商品部退回：" : "审厂经理退回：") + reason;
        }
        apply.addProperty("updatedDate", Store.now());
        store.addLog(Store.str(apply, "applyId"), null, SpecialHandlers.LOG_KIND, s, note);
        visit(store, s, "plant_apply", Store.str(apply, "applyId"));
        return Reply.ok();
    }

    // ---- audit reports ----

    /** plantId: only that factory's reports; newest first. */
    private Reply reportList(Call call, Store store) {
        String plantId = call.str("plantId");
        String word = call.str("word");
        List<JsonObject> list = store.where(REPORTS, r -> (plantId == null || plantId.equals(Store.str(r, "plantId")))
                && SpecialHandlers.matches(r, word, "reportNo", "thirdName"));
        list.sort(Comparator.comparing((JsonObject r) -> SpecialHandlers.text(r, "reportUpDate")).reversed());
        Store.Page page = Store.page(list, call);
        JsonArray rows = new JsonArray();
        for (JsonObject r : page.list) {
            JsonObject row = new JsonObject();
            SpecialHandlers.copy(r, row, "reportId");
            SpecialHandlers.copy(r, row, "reportUpDate");
            SpecialHandlers.copy(r, row, "reportGrade");
            row.addProperty("reportStatus", Store.str(r, "processStatus"));
            JsonObject vendor = vendorOf(store, r);
            row.addProperty("vendorName", Store.str(vendor, "name"));
            row.addProperty("vendorCode", Store.str(vendor, "qcode"));
            JsonObject plant = plantOf(store, r);
            row.addProperty("plantName", Store.str(plant, "name"));
            row.addProperty("plantProvince", Store.str(plant, "province"));
            row.addProperty("plantCity", Store.str(plant, "city"));
            rows.add(row);
        }
        return Reply.ok(SpecialHandlers.pageData(page.total, rows));
    }

    private Reply reportDetail(Call call, Store store) {
        JsonObject r = store.get(REPORTS, "reportId", call.required("reportId"), "审厂报告不存在");
        visit(store, call.session(), "plant_report", Store.str(r, "reportId"));
        JsonObject d = new JsonObject();
        for (String f : new String[]{"reportId", "reportNo", "checkDate", "checkPerson", "thirdName", "prodType",
                "checkScore", "inconfTotal", "inconfType", "processStatus", "attachment", "reportGrade", "auditRemark",
                "auditImgsList", "abarbDeadline"}) {
            SpecialHandlers.copy(r, d, f);
        }
        JsonObject plant = plantOf(store, r);
        d.addProperty("checkAddress", Store.str(plant, "address"));
        JsonObject p = new JsonObject();
        SpecialHandlers.copy(plant, p, "name");
        d.add("plant", p);
        JsonObject vendor = vendorOf(store, r);
        JsonObject v = new JsonObject();
        SpecialHandlers.copy(vendor, v, "name");
        SpecialHandlers.copy(vendor, v, "qcode");
        d.add("vendor", v);
        return Reply.ok(d);
    }

    /**
     * The audit factory manager on a report waiting for him (5, 7, 10): reportId, ifAudit "1" with
     * inconfType ("1" primary items failed) and auditGrade (A, B+, B-, C; needed unless primary
     * items failed, when only C may be given), or ifAudit "0" with auditRemark and the uploaded
     * photos auditImgsList [{fileName, fileType, fileUrl}]. Primary items failed: the supplier
     * must rectify them (9); otherwise the report is finished (18, or 12 after a rectification).
     * A return sends the report back to the third party (23).
     */
    private Reply auditReport(Call call, Store store) {
        Store.Session s = call.session();
        if (s.type != FACTORY_MANAGER) {
            return Reply.fail(SpecialHandlers.NO_RIGHT, "只有审厂经理可以审核审厂报告");
        }
        JsonObject report = store.get(REPORTS, "reportId", call.required("reportId"), "审厂报告不存在");
        if (!reportWaitsFor(report, s.type)) {
            return Reply.fail(SpecialHandlers.WRONG_STATE, "该报告不在待审核状态");
        }
        String ifAudit = call.str("ifAudit");
        String note;
        if ("1".equals(ifAudit)) {
            boolean primaryFailed = "1".equals(call.str("inconfType"));
            String grade = call.str("auditGrade");
            if (grade != null && !Arrays.asList(GRADES).contains(grade)
                    || primaryFailed && grade != null && !"C".equals(grade)) {
                return Reply.fail(Reply.BAD_REQUEST, "审核等级有误");
            }
            if (!primaryFailed && grade == null) {
                return Reply.fail(Reply.BAD_REQUEST, "请选择审核等级");
            }
            int status = Store.integer(report, "processStatus", -1);
            report.addProperty("inconfType", primaryFailed ? "1" : "0");
            if (grade != null) {
                report.addProperty("reportGrade", grade);
            }
            int next = primaryFailed ? REPORT_PRIMARY_CHANGE
                    : status == REPORT_CHANGED ? REPORT_FINISHED_AFTER_CHANGE : REPORT_FINISHED;
            report.addProperty("processStatus", next);
            note = "审厂经理确认报告" + (grade == null ? "" : "，等级 " + grade) + (primaryFailed ? "，主要项不符合需整改" : "");
        } else if ("0".equals(ifAudit)) {
            String remark = call.required("auditRemark");
            JsonElement images = call.field("auditImgsList");
            report.addProperty("auditRemark", remark);
            report.add("auditImgsList", images.isJsonArray() ? images.deepCopy() : new JsonArray());
            report.addProperty("processStatus", REPORT_RETURNED);
            note = "审厂经理退回报告：" + remark;
        } else {
            return Reply.fail(Reply.BAD_REQUEST, "参数错误 ifAudit");
        }
        report.addProperty("auditDate", Store.now());
        store.addLog(Store.str(report, "reportId"), null, SpecialHandlers.LOG_REPORT, s, note);
        visit(store, s, "plant_report", Store.str(report, "reportId"));
        return Reply.ok();
    }

    // ---- to-do, recent visits, statistics ----

    /** taskType 0 all, 1 applications, 2 reports: what waits for the role acting, newest first. */
    private Reply waitingList(Call call, Store store) {
        Store.Session s = call.session();
        int taskType = call.integer("taskType", 0);
        List<JsonObject> rows = new ArrayList<>();
        if (taskType != 2) {
            for (JsonObject a : store.where(APPLIES, a -> applyWaitsFor(a, s.type))) {
                rows.add(waitingRow(store, a, "1", "applyId", "applyDate"));
            }
        }
        if (taskType != 1) {
            for (JsonObject r : store.where(REPORTS, r -> reportWaitsFor(r, s.type))) {
                rows.add(waitingRow(store, r, "2", "reportId", "reportUpDate"));
            }
        }
        rows.sort(Comparator.comparing((JsonObject r) -> SpecialHandlers.text(r, "createdDate")).reversed());
        Store.Page page = Store.page(rows, call);
        return Reply.ok(SpecialHandlers.pageData(page.total, page.array()));
    }

    private static JsonObject waitingRow(Store store, JsonObject o, String type, String idField, String dateField) {
        JsonObject row = new JsonObject();
        row.addProperty("businessId", Store.str(o, idField));
        row.addProperty("businessType", type);
        row.addProperty("processStatus", Store.str(o, "processStatus"));
        row.addProperty("thirdName", Store.str(o, "thirdName"));
        JsonObject plant = plantOf(store, o);
        row.addProperty("plantName", Store.str(plant, "name"));
        row.addProperty("plantCity", Store.str(plant, "city"));
        row.addProperty("createdDate", Store.str(o, dateField));
        return row;
    }

    /** The applications and reports the user opened or handled, the latest first. */
    private Reply lastRecords(Call call, Store store) {
        String userId = call.session().userId;
        List<JsonObject> visits = store.where(VISITS, v -> userId.equals(Store.str(v, "userId")));
        Collections.reverse(visits);
        visits.sort(Comparator.comparing((JsonObject v) -> SpecialHandlers.text(v, "date")).reversed());
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject v : visits) {
            boolean report = "plant_report".equals(Store.str(v, "type"));
            JsonObject o = store.find(report ? REPORTS : APPLIES, report ? "reportId" : "applyId", Store.str(v, "bussId"));
            if (o == null) {
                continue;
            }
            JsonObject item = new JsonObject();
            SpecialHandlers.copy(v, item, "type");
            SpecialHandlers.copy(v, item, "bussId");
            SpecialHandlers.copy(v, item, "date");
            item.addProperty("processStatus", Store.str(o, "processStatus"));
            item.addProperty("thirdName", Store.str(o, "thirdName"));
            JsonObject plant = plantOf(store, o);
            item.addProperty("plantName", Store.str(plant, "name"));
            item.addProperty("province", Store.str(plant, "province"));
            item.addProperty("city", Store.str(plant, "city"));
            items.add(item);
        }
        Store.Page page = Store.page(items, call);
        JsonObject data = new JsonObject();
        data.addProperty("total", page.total);
        data.add("item", page.array());
        return Reply.ok(data);
    }

    /**
     * Tasks are the audit applications: backlog what waits for the role acting (applications and
     * reports), live the passed applications whose audit is not finished, finished those with a
     * finished report. The distribution counts the suppliers, those audited (a finished report)
     * and their latest grade.
     */
    private Reply centerInfo(Call call, Store store) {
        Store.Session s = call.session();
        int backlog = store.where(APPLIES, a -> applyWaitsFor(a, s.type)).size()
                + store.where(REPORTS, r -> reportWaitsFor(r, s.type)).size();
        int total = store.all(APPLIES).size();
        int finished = 0;
        int live = 0;
        for (JsonObject a : store.all(APPLIES)) {
            boolean done = !store.where(REPORTS, r -> isFinished(r)
                    && Store.str(a, "applyId").equals(Store.str(r, "applyId"))).isEmpty();
            if (done) {
                finished++;
            } else if (Store.integer(a, "processStatus", -1) == APPLY_PASSED) {
                live++;
            }
        }
        JsonObject taskInfo = new JsonObject();
        taskInfo.addProperty("backlogTaskQty", backlog);
        taskInfo.addProperty("liveTaseQty", live);
        taskInfo.addProperty("totalTaskQty", total);
        taskInfo.addProperty("finishedTaskQty", finished);

        int checked = 0;
        int[] grades = new int[3];
        for (JsonObject v : store.all(VENDORS)) {
            List<JsonObject> done = store.where(REPORTS, r -> isFinished(r) && sameVendor(r, v));
            if (done.isEmpty()) {
                continue;
            }
            checked++;
            done.sort(Comparator.comparing((JsonObject r) -> SpecialHandlers.text(r, "reportUpDate")).reversed());
            String grade = SpecialHandlers.text(done.get(0), "reportGrade");
            if (grade.startsWith("A")) {
                grades[0]++;
            } else if (grade.startsWith("B")) {
                grades[1]++;
            } else if (grade.startsWith("C")) {
                grades[2]++;
            }
        }
        JsonObject distribution = new JsonObject();
        distribution.addProperty("total", store.all(VENDORS).size());
        distribution.addProperty("checkedTotal", checked);
        distribution.addProperty("acount", grades[0]);
        distribution.addProperty("bcount", grades[1]);
        distribution.addProperty("ccount", grades[2]);

        JsonObject data = new JsonObject();
        data.add("taskInfo", taskInfo);
        data.add("distribution", distribution);
        return Reply.ok(data);
    }

    // ---- helpers ----

    static boolean isFinished(JsonObject report) {
        int status = Store.integer(report, "processStatus", -1);
        return status == REPORT_FINISHED || status == REPORT_FINISHED_AFTER_CHANGE;
    }

    static boolean inRectification(JsonObject report) {
        int status = Store.integer(report, "processStatus", -1);
        return status == REPORT_BASE_CHANGE || status == REPORT_PRIMARY_CHANGE;
    }

    static boolean sameVendor(JsonObject o, JsonObject vendor) {
        String id = Store.str(vendor, "vendorId");
        return id != null && id.equals(Store.str(o, "vendorId"));
    }

    static JsonObject plantOf(Store store, JsonObject o) {
        JsonObject p = store.find(PLANTS, "plantId", Store.str(o, "plantId"));
        return p == null ? new JsonObject() : p;
    }

    static JsonObject vendorOf(Store store, JsonObject o) {
        JsonObject v = store.find(VENDORS, "vendorId", Store.str(o, "vendorId"));
        return v == null ? new JsonObject() : v;
    }

    /** Notes that the user opened or handled an application or report (one entry each, the latest). */
    private static void visit(Store store, Store.Session s, String type, String id) {
        if (s == null) {
            return;
        }
        JsonObject v = null;
        for (JsonObject o : store.all(VISITS)) {
            if (s.userId.equals(Store.str(o, "userId")) && type.equals(Store.str(o, "type"))
                    && id.equals(Store.str(o, "bussId"))) {
                v = o;
            }
        }
        if (v == null) {
            v = new JsonObject();
            v.addProperty("userId", s.userId);
            v.addProperty("type", type);
            v.addProperty("bussId", id);
        }
        // the latest visit last, so that among visits of the same second it comes first
        store.all(VISITS).remove(v);
        store.insert(VISITS, v);
        v.addProperty("date", Store.now());
        List<JsonObject> mine = store.where(VISITS, o -> s.userId.equals(Store.str(o, "userId")));
        if (mine.size() > RECENT_LIMIT) {
            mine.sort(Comparator.comparing((JsonObject o) -> SpecialHandlers.text(o, "date")));
            store.all(VISITS).remove(mine.get(0));
        }
    }

    /** The scanned report that a report's "attachment" key names: a picture made at start, served back. */
    private static void storeReportImage(Store store, JsonObject report) {
        String key = Store.str(report, "attachment");
        if (key == null || store.file(key) != null) {
            return;
        }
        BufferedImage image = new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 600, 800);
        g.setColor(new Color(0x19, 0x83, 0xd1));
        g.fillRect(0, 0, 600, 80);
        g.setColor(Color.BLACK);
        g.drawString("Factory audit report " + Store.str(report, "reportNo"), 40, 140);
        g.drawString("Score " + Store.str(report, "checkScore"), 40, 180);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        store.putFile(key, key.substring(key.lastIndexOf('/') + 1), "image/png", out.toByteArray());
    }
}
