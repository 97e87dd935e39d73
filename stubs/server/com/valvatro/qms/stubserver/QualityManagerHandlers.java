package com.valvatro.qms.stubserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the backend stand-in, area "quality manager" (app/qm/) and the quality standards
 * (app/quality/): test-report applies ("testApplies") that the quality manager (type 10) passes,
 * judging each SKU of each report, or returns with a reason and a photo; the pending, recent
 * ("qmVisits") and filtered lists; the standard categories ("qualityCategories") and standards
 * ("qualityStandards"). The files that applies, reports and standards name are PDFs made at start.
 */
public final class QualityManagerHandlers implements Router.Area {

    static final String APPLIES = "testApplies";
    static final String VISITS = "qmVisits";
    static final String CATEGORIES = "qualityCategories";
    static final String STANDARDS = "qualityStandards";

    static final int WAIT_AUDIT = 3;
    static final int PASSED = 4;
    static final int RETURNED = 5;
    private static final int RECENT_LIMIT = 20;

    @Override
    public void register(Router router, Store store) {
        store.resolveDates(APPLIES, VISITS);
        for (JsonObject a : store.all(APPLIES)) {
            storePdf(store, Store.str(a, "applyAttachmentPath"), "Test apply " + Store.str(a, "applyNo"));
            JsonElement reports = a.get("reportList");
            if (reports != null && reports.isJsonArray()) {
                for (JsonElement r : reports.getAsJsonArray()) {
                    storePdf(store, Store.str(r.getAsJsonObject(), "reportAttachmentPath"),
                            "Test report " + Store.str(r.getAsJsonObject(), "reportNo"));
                }
            }
        }
        for (JsonObject s : store.all(STANDARDS)) {
            storePdf(store, Store.str(s, "fileKey"), "Standard " + Store.str(s, "standardNo"));
        }
        router.post("/app/qm/pendingList", this::pendingList);
        router.get("/app/qm/recentRecord/get", this::recentList);
        router.post("/app/qm/list", this::list);
        router.post("/app/qm/listAll", this::listAll);
        router.get("/app/qm/apply/get/{applyId}", this::detail);
        router.post("/app/qm/audit/failed", this::fail);
        router.post("/app/qm/audit/pass", this::pass);
        router.post("/app/qm/qualityManagerCenter", this::center);
        router.get("/app/quality/category/list", this::categories);
        router.get("/app/quality/standard/list/{qualityCategoryId}", this::standards);
    }

    private static Reply notQualityManager() {
        return Reply.fail(SpecialHandlers.NO_RIGHT, "只有质量经理可以查看测试报告");
    }

    // ---- lists ----

    /** The applies waiting for the quality manager's audit, newest first. */
    private Reply pendingList(Call call, Store store) {
        if (call.session().type != SpecialHandlers.QUALITY_MANAGER) {
            return notQualityManager();
        }
        return page(store, store.where(APPLIES, a -> Store.integer(a, "applyStatus", -1) == WAIT_AUDIT), call);
    }

    /** The applies the user opened or audited last, the latest first. */
    private Reply recentList(Call call, Store store) {
        if (call.session().type != SpecialHandlers.QUALITY_MANAGER) {
            return notQualityManager();
        }
        String userId = call.session().userId;
        List<JsonObject> visits = store.where(VISITS, v -> userId.equals(Store.str(v, "userId")));
        Collections.reverse(visits);
        visits.sort(Comparator.comparing((JsonObject v) -> SpecialHandlers.text(v, "date")).reversed());
        List<JsonObject> applies = new ArrayList<>();
        for (JsonObject v : visits) {
            JsonObject a = store.find(APPLIES, "applyId", Store.str(v, "applyId"));
            if (a != null && applies.size() < RECENT_LIMIT) {
                applies.add(a);
            }
        }
        JsonArray rows = new JsonArray();
        for (JsonObject a : applies) {
            rows.add(row(store, a));
        }
        return Reply.ok(SpecialHandlers.pageData(applies.size(), rows));
    }

    /** applyType 0 test reports / 1 sampling applies, with the filter (startDate, endDate, checkStatus). */
    private Reply list(Call call, Store store) {
        if (call.session().type != SpecialHandlers.QUALITY_MANAGER) {
            return notQualityManager();
        }
        String applyType = call.str("applyType");
        return page(store, store.where(APPLIES, a -> (applyType == null || applyType.equals(Store.str(a, "applyType")))
                && filtered(a, call)), call);
    }

    /** Every apply awaiting the quality manager's approval, with the same filter. */
    private Reply listAll(Call call, Store store) {
        if (call.session().type != SpecialHandlers.QUALITY_MANAGER) {
            return notQualityManager();
        }
        return page(store, store.where(APPLIES, a -> Store.integer(a, "applyStatus", -1) == WAIT_AUDIT
                && filtered(a, call)), call);
    }

    /** startDate/endDate (yyyy-MM-dd, both ends included) on the apply date; checkStatus the kind of goods tested. */
    private static boolean filtered(JsonObject a, Call call) {
        String from = call.str("startDate");
        String to = call.str("endDate");
        String day = SpecialHandlers.text(a, "applyDate");
        day = day.length() > 10 ? day.substring(0, 10) : day;
        if (from != null && to != null && (day.compareTo(from) < 0 || day.compareTo(to) > 0)) {
            return false;
        }
        String checkStatus = call.str("checkStatus");
        if (checkStatus != null && !checkStatus.equals(Store.str(a, "checkType"))) {
            return false;
        }
        return SpecialHandlers.matches(a, call.str("word"), "applyNo", "thirdName");
    }

    private static Reply page(Store store, List<JsonObject> list, Call call) {
        list.sort(Comparator.comparing((JsonObject a) -> SpecialHandlers.text(a, "applyDate")).reversed());
        Store.Page page = Store.page(list, call);
        JsonArray rows = new JsonArray();
        for (JsonObject a : page.list) {
            rows.add(row(store, a));
        }
        return Reply.ok(SpecialHandlers.pageData(page.total, rows));
    }

    /** What TestReportBean reads of one apply. */
    private static JsonObject row(Store store, JsonObject a) {
        JsonObject r = new JsonObject();
        for (String f : new String[]{"applyId", "applyNo", "applyDate", "applyStatus", "applyType", "category",
                "isReportPass"}) {
            SpecialHandlers.copy(a, r, f);
        }
        r.add("vendor", vendor(store, a));
        JsonObject third = new JsonObject();
        third.addProperty("name", Store.str(a, "thirdName"));
        r.add("third", third);
        JsonArray skus = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("applySkuList")) {
            JsonObject s = new JsonObject();
            for (String f : new String[]{"skuId", "goodsCode", "skuName"}) {
                SpecialHandlers.copy(e.getAsJsonObject(), s, f);
            }
            skus.add(s);
        }
        r.add("applySkuList", skus);
        return r;
    }

    private static JsonObject vendor(Store store, JsonObject a) {
        JsonObject v = store.find(FactoryAuditHandlers.VENDORS, "vendorId", Store.str(a, "vendorId"));
        JsonObject out = new JsonObject();
        out.addProperty("name", Store.str(v, "name"));
        out.addProperty("qcode", Store.str(v, "qcode"));
        return out;
    }

    // ---- detail and audit ----

    private Reply detail(Call call, Store store) {
        if (call.session().type != SpecialHandlers.QUALITY_MANAGER) {
            return notQualityManager();
        }
        JsonObject a = store.get(APPLIES, "applyId", call.path("applyId"), "测试报告申请不存在");
        visit(store, call.session(), Store.str(a, "applyId"));
        JsonObject d = a.deepCopy();
        d.remove("vendorId");
        d.add("vendor", vendor(store, a));
        return Reply.ok(d);
    }

    private static JsonObject waitingApply(Call call, Store store) {
        if (call.session().type != SpecialHandlers.QUALITY_MANAGER) {
            throw Reply.error(SpecialHandlers.NO_RIGHT, "只有质量经理可以审核测试报告");
        }
        JsonObject a = store.get(APPLIES, "applyId", call.required("applyId"), "测试报告申请不存在");
        if (Store.integer(a, "applyStatus", -1) != WAIT_AUDIT) {
            throw Reply.error(SpecialHandlers.WRONG_STATE, "该申请不在待审核状态");
        }
        return a;
    }

    /** applyId, rejectReason (needed), rejectImgUrl (the uploaded photo, may be empty): the apply is returned. */
    private Reply fail(Call call, Store store) {
        JsonObject a = waitingApply(call, store);
        String reason = call.required("rejectReason");
        a.addProperty("rejectReason", reason);
        a.addProperty("rejectImgUrl", call.str("rejectImgUrl", null));
        a.addProperty("applyStatus", RETURNED);
        a.addProperty("auditDate", Store.now());
        a.addProperty("auditBy", call.session().userId);
        store.addLog(Store.str(a, "applyId"), null, SpecialHandlers.LOG_KIND, call.session(), "质量经理退回测试报告：" + reason);
        visit(store, call.session(), Store.str(a, "applyId"));
        return Reply.ok();
    }

    /**
     * applyId and reportSkus [{reportId, applySkuId, applyId, checkGoodsStatus 1 accept / 2 not /
     * 3 special accept, reportStatus 0 failed / 1 passed / 2 reference / 3 not applicable,
     * reportItemId the failed item ids joined by ","}]: every report of the apply binds at least
     * one of its SKUs, each once per report, and a failed item belongs to its report. Each SKU
     * keeps its results and the apply is passed.
     */
    private Reply pass(Call call, Store store) {
        JsonObject a = waitingApply(call, store);
        Map<String, JsonObject> skus = new HashMap<>();
        for (JsonElement e : a.getAsJsonArray("applySkuList")) {
            skus.put(Store.str(e.getAsJsonObject(), "applySkuId"), e.getAsJsonObject());
        }
        Map<String, Set<String>> items = new LinkedHashMap<>();
        for (JsonElement e : a.getAsJsonArray("reportList")) {
            Set<String> ids = new HashSet<>();
            for (JsonElement i : e.getAsJsonObject().getAsJsonArray("reportItemList")) {
                ids.add(Store.str(i.getAsJsonObject(), "itemId"));
            }
            items.put(Store.str(e.getAsJsonObject(), "reportId"), ids);
        }
        JsonElement list = call.field("reportSkus");
        if (!list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            return Reply.fail(Reply.BAD_REQUEST, "缺少参数 reportSkus");
        }
        String applyId = Store.str(a, "applyId");
        Set<String> bound = new HashSet<>();
        Set<String> reportsBound = new HashSet<>();
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject r = e.getAsJsonObject();
            String reportId = Store.str(r, "reportId");
            String skuId = Store.str(r, "applySkuId");
            int accept = Store.integer(r, "checkGoodsStatus", -1);
            int result = Store.integer(r, "reportStatus", -1);
            if (!items.containsKey(reportId)) {
                return Reply.fail(Reply.BAD_REQUEST, "报告不属于该申请: " + reportId);
            }
            if (!skus.containsKey(skuId) || !bound.add(reportId + "/" + skuId)
                    || (Store.str(r, "applyId") != null && !applyId.equals(Store.str(r, "applyId")))) {
                return Reply.fail(Reply.BAD_REQUEST, "SKU 有误: " + skuId);
            }
            if (accept < 1 || accept > 3 || result < 0 || result > 3) {
                return Reply.fail(Reply.BAD_REQUEST, "SKU 审核结果有误: " + skuId);
            }
            for (String item : SpecialHandlers.text(r, "reportItemId").split(",")) {
                if (!item.trim().isEmpty() && !items.get(reportId).contains(item.trim())) {
                    return Reply.fail(Reply.BAD_REQUEST, "不合格项不属于该报告: " + item);
                }
            }
            reportsBound.add(reportId);
        }
        if (!reportsBound.containsAll(items.keySet())) {
            return Reply.fail(Reply.BAD_REQUEST, "还有报告未关联SKU");
        }
        JsonArray results = new JsonArray();
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject r = e.getAsJsonObject();
            JsonObject result = new JsonObject();
            for (String f : new String[]{"reportId", "applySkuId", "checkGoodsStatus", "reportStatus", "reportItemId"}) {
                SpecialHandlers.copy(r, result, f);
            }
            results.add(result);
            JsonObject sku = skus.get(Store.str(r, "applySkuId"));
            sku.addProperty("checkGoodsStatus", Store.integer(r, "checkGoodsStatus", 0));
            sku.addProperty("reportStatus", Store.integer(r, "reportStatus", 0));
            sku.addProperty("reportId", Store.str(r, "reportId"));
        }
        a.add("reportSkus", results);
        a.addProperty("auditRemark", call.str("auditRemark ", call.str("auditRemark", "")));
        a.addProperty("applyStatus", PASSED);
        a.addProperty("auditDate", Store.now());
        a.addProperty("auditBy", call.session().userId);
        store.addLog(applyId, null, SpecialHandlers.LOG_KIND, call.session(),
                "质量经理审核通过测试报告，" + results.size() + " 条 SKU 结果");
        visit(store, call.session(), applyId);
        return Reply.ok();
    }

    /** Counts of the quality manager's work, from what is stored. */
    private Reply center(Call call, Store store) {
        int waiting = 0;
        int passed = 0;
        int returned = 0;
        int reportPass = 0;
        for (JsonObject a : store.all(APPLIES)) {
            int status = Store.integer(a, "applyStatus", -1);
            waiting += status == WAIT_AUDIT ? 1 : 0;
            passed += status == PASSED ? 1 : 0;
            returned += status == RETURNED ? 1 : 0;
            reportPass += Store.integer(a, "isReportPass", -1) == 1 ? 1 : 0;
        }
        JsonObject d = new JsonObject();
        d.addProperty("total", store.all(APPLIES).size());
        d.addProperty("waitAudit", waiting);
        d.addProperty("passed", passed);
        d.addProperty("returned", returned);
        d.addProperty("reportPassed", reportPass);
        d.addProperty("specialWaiting", store.where(SpecialHandlers.APPLIES,
                s -> Store.integer(s, "applyState", -1) == SpecialHandlers.APPLY_WAIT_QUALITY).size());
        return Reply.ok(d);
    }

    // ---- quality standards ----

    /** The category tabs, each with its standard types grouped by order (1 domestic, 2 foreign). */
    private Reply categories(Call call, Store store) {
        Map<String, Map<Integer, JsonArray>> tabs = new LinkedHashMap<>();
        for (JsonObject c : store.all(CATEGORIES)) {
            JsonObject type = new JsonObject();
            SpecialHandlers.copy(c, type, "qualityCategoryId");
            SpecialHandlers.copy(c, type, "categoryName");
            tabs.computeIfAbsent(Store.str(c, "tabName"), k -> new TreeMap<>())
                    .computeIfAbsent(Store.integer(c, "order", 1), k -> new JsonArray()).add(type);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Map<Integer, JsonArray>> tab : tabs.entrySet()) {
            JsonObject t = new JsonObject();
            t.addProperty("categoryName", tab.getKey());
            JsonArray groups = new JsonArray();
            for (Map.Entry<Integer, JsonArray> g : tab.getValue().entrySet()) {
                JsonObject group = new JsonObject();
                group.addProperty("order", g.getKey());
                group.add("qualityCategoryList", g.getValue());
                groups.add(group);
            }
            t.add("qualityCategoryList", groups);
            list.add(t);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    private Reply standards(Call call, Store store) {
        String id = call.path("qualityCategoryId");
        JsonObject c = store.get(CATEGORIES, "qualityCategoryId", id, "质检标准分类不存在");
        List<JsonObject> list = store.where(STANDARDS, s -> id.equals(Store.str(s, "qualityCategoryId")));
        JsonObject data = new JsonObject();
        data.addProperty("categoryName", Store.str(c, "categoryName"));
        data.addProperty("total", list.size());
        data.add("list", Store.array(list));
        return Reply.ok(data);
    }

    // ---- helpers ----

    private static void visit(Store store, Store.Session s, String applyId) {
        JsonObject v = null;
        for (JsonObject o : store.all(VISITS)) {
            if (s.userId.equals(Store.str(o, "userId")) && applyId.equals(Store.str(o, "applyId"))) {
                v = o;
            }
        }
        if (v == null) {
            v = new JsonObject();
            v.addProperty("userId", s.userId);
            v.addProperty("applyId", applyId);
        }
        // the latest visit last, so that among visits of the same second it comes first
        store.all(VISITS).remove(v);
        store.insert(VISITS, v);
        v.addProperty("date", Store.now());
    }

    /** A one-page PDF with a line of text, stored under the key that a record names. */
    private static void storePdf(Store store, String key, String title) {
        if (key == null || store.file(key) != null) {
            return;
        }
        String text = title.replace("\\", "").replace("(", "").replace(")", "");
        String content = "BT /F1 18 Tf 72 720 Td (" + text + ") Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        store.putFile(key, key.substring(key.lastIndexOf('/') + 1), "application/pdf", out.toByteArray());
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }
}
