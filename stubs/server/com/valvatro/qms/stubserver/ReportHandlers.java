package com.valvatro.qms.stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the backend stand-in, area "reports": inspection reports (collection "goodsReports", the
 * fields of InsectionReportDetailBean; each belongs to one apply of "goodsApplies" by applyId and
 * names its goods lines by applyGoodsId), their pictures, express number and PDF, the decisions of
 * supplier, inspection managers and quality manager, and the results sent to EC.
 * <p>
 * Report states (reportState): 0 with the inspector (not submitted, or returned), 1 waiting for
 * the supplier's confirmation, 2 and 3 with the follow men (quality control), 4 and 6 waiting for
 * the inspection manager, 8 confirmed (the quality manager may still decide returned goods),
 * 10 a special release and 12 an exemption waiting for the manager (type 34), 14 closed. Results
 * (result): 0 unqualified, 1 not fit, 2 qualified, 3 exempt, 4 special release.
 */
public final class ReportHandlers implements Router.Area {

    static final String REPORTS = "goodsReports";
    static final String EC_TASKS = "ecReturnTasks";
    static final String EC_RETURNS = "ecReturns";

    @Override
    public void register(Router router, Store store) {
        store.resolveDates(REPORTS);
        ApplyHandlers.storeSeedFiles(store, REPORTS);
        router.post("/goodsReportApp/getReportList", this::reportList);
        router.post("/goodsReportApp/getReportQualified", this::qualifiedList);
        router.post("/goodsReportApp/getCommodityReportList", this::departmentList);
        router.get("/goodsReportApp/getApplyByApplyIds/{reportId}", this::detail);
        router.post("/goodsReportApp/updateExpress", this::updateExpress);
        router.post("/goodsReportApp/qualityAuditReport", (call, s) -> returnedGoods(call, s, false));
        router.post("/goodsReport/qualityAuditReport", (call, s) -> returnedGoods(call, s, true));
        router.post("/goodsReport/examineManagerAuditReport", this::managerAudit);
        router.post("/goodsReport/supplierConfirmReport", this::supplierConfirm);
        router.post("/goodsReport/employeeConfirmToManager", this::employeeSubmit);
        router.openGet("/goodsReport/getReportPdf/{reportId}", this::reportPdf);
        router.post("/goods/goodsApply/uploadAddFile", this::bindFiles);
        router.get("/goods/testDate/getReturnEcDataTask", this::newEcTask);
        router.post("/goods/testDate/returnEcData", this::returnEcData);
    }

    // ---- lists ----

    /**
     * The reports of the user's role, filtered by "getState" (1 waiting for this role, 2 under
     * way, 3 closed), by the ready date ("readyBeginDate", "readyEndDate") and by a search "word".
     */
    private Reply reportList(Call call, Store store) {
        Store.Session who = call.session();
        int group = call.integer("getState", 0);
        String from = call.str("readyBeginDate", null);
        String to = call.str("readyEndDate", null);
        String word = call.str("word", null);
        List<JsonObject> list = store.where(REPORTS, r -> visible(store, r, who)
                && (group == 0 || inGroup(Store.integer(r, "reportState", 0), group, who.type))
                && inRange(readyDate(store, r), from, to)
                && matches(store, r, word));
        ApplyHandlers.newestFirst(list, "createDate");
        return listReply(store, list, call);
    }

    /** Submitted reports by result: "reportResult" 2 the qualified ones, 0 the unqualified (0, 1). */
    private Reply qualifiedList(Call call, Store store) {
        Store.Session who = call.session();
        int wanted = call.integer("reportResult", 2);
        String word = call.str("word", null);
        List<JsonObject> list = store.where(REPORTS, r -> visible(store, r, who)
                && Store.integer(r, "reportState", 0) != 0
                && resultMatches(Store.integer(r, "result", -1), wanted)
                && matches(store, r, word));
        ApplyHandlers.newestFirst(list, "createDate");
        return listReply(store, list, call);
    }

    /** The product department's list: every submitted report, with the search "word". */
    private Reply departmentList(Call call, Store store) {
        Store.Session who = call.session();
        String word = call.str("word", null);
        List<JsonObject> list = store.where(REPORTS, r -> visible(store, r, who)
                && Store.integer(r, "reportState", 0) != 0 && matches(store, r, word));
        ApplyHandlers.newestFirst(list, "createDate");
        return listReply(store, list, call);
    }

    /** goodsApp/getGoodsHistory type 204: finished reports and those the user acted on. */
    static Reply history(Call call, Store store) {
        Store.Session who = call.session();
        List<JsonObject> list = store.where(REPORTS, r -> visible(store, r, who)
                && (finished(Store.integer(r, "reportState", 0))
                || !ApplyHandlers.isSupplier(who.type) && ApplyHandlers.actedOn(store, Store.str(r, "reportId"), who)));
        ApplyHandlers.byLastAction(store, list, "reportId", who);
        return listReply(store, list, call);
    }

    private static Reply listReply(Store store, List<JsonObject> reports, Call call) {
        Store.Page page = Store.page(reports, call);
        JsonArray items = new JsonArray();
        for (JsonObject r : page.list) {
            items.add(listItem(store, r));
        }
        return Reply.ok(ApplyHandlers.pageData(page, items));
    }

    /** What InspectionReportListBean.DataBean.ListBean reads. */
    private static JsonObject listItem(Store store, JsonObject r) {
        JsonObject a = applyOf(store, r);
        JsonObject o = new JsonObject();
        o.addProperty("reportId", Store.str(r, "reportId"));
        o.addProperty("supplierName", Store.str(a, "supplierName"));
        o.addProperty("supplierCode", Store.str(a, "supplierCode"));
        o.addProperty("gplantName", Store.str(a, "gplantName"));
        o.addProperty("empName", Store.str(r, "empName"));
        o.addProperty("skuTotal", goodsLines(r).size());
        o.addProperty("estimatedNum", Store.integer(r, "estimatedNum", 0));
        o.addProperty("examineNum", Store.integer(r, "examineNum", 0));
        o.addProperty("readyDate", Store.str(a, "readyDate"));
        o.addProperty("createDate", Store.str(r, "createDate"));
        o.addProperty("reportState", Store.integer(r, "reportState", 0));
        o.addProperty("result", Store.integer(r, "result", -1));
        return o;
    }

    // ---- detail ----

    private Reply detail(Call call, Store store) {
        JsonObject r = report(store, call.path("reportId"), call.session());
        return Reply.ok(detailOf(store, r));
    }

    /** The report with what the app reads from its apply, and each goods line's applyGoods. */
    private static JsonObject detailOf(Store store, JsonObject r) {
        JsonObject a = applyOf(store, r);
        JsonObject d = r.deepCopy();
        d.remove("empId");
        for (String f : new String[]{"goodsBrand", "goodsKind", "ranges", "rangesCountry", "supplierId",
                "supplierCode", "supplierName", "readyDate", "contactName", "contactPhone", "factoryAddress",
                "country", "province", "city", "goodsAddress", "gplantId", "gplantName", "applyNum"}) {
            if (!d.has(f) && a.has(f)) {
                d.add(f, a.get(f).deepCopy());
            }
        }
        if (!d.has("addressReason") && a.has("reasonAddress")) {
            d.add("addressReason", a.get("reasonAddress").deepCopy());
        }
        d.addProperty("skuTotal", String.valueOf(goodsLines(r).size()));
        JsonArray goods = new JsonArray();
        for (JsonObject line : goodsLines(r)) {
            JsonObject g = line.deepCopy();
            g.addProperty("rgReportId", Store.str(r, "reportId"));
            JsonObject applyLine = applyLine(a, Store.str(line, "applyGoodsId"));
            if (applyLine != null) {
                g.add("applyGoods", ApplyHandlers.lineOf(store, a, applyLine));
            }
            goods.add(g);
        }
        d.add("reportGoodsList", goods);
        for (String list : new String[]{"goodsFileList", "checkList", "standardsList", "defectList", "projectList"}) {
            if (!d.has(list)) {
                d.add(list, new JsonArray());
            }
        }
        return d;
    }

    // ---- decisions ----

    /** The supplier confirms (audit 1: on to the inspection manager) or returns (2) its report. */
    private Reply supplierConfirm(Call call, Store store) {
        Store.Session who = call.session();
        if (!ApplyHandlers.isSupplier(who.type)) {
            return Reply.fail(ApplyHandlers.NO_RIGHT, "只有供应商可以确认验货报告");
        }
        JsonObject r = report(store, call.required("reportId"), who);
        requireState(r, 1);
        int audit = call.integer("audit", 1);
        if (audit == 1) {
            r.addProperty("reportState", 4);
            r.addProperty("supplierAudit", 1);
            log(store, r, who, "供应商确认报告");
        } else if (audit == 2) {
            String reason = call.required("reason");
            r.addProperty("reportState", 0);
            r.addProperty("supplierAudit", 2);
            r.addProperty("reportNote", reason);
            log(store, r, who, "供应商退回报告：" + reason);
        } else {
            return Reply.fail(Reply.BAD_REQUEST, "参数错误 audit");
        }
        touch(r);
        return Reply.json(Reply.OK, "确认成功", null);
    }

    /**
     * The inspection manager (34, 35) confirms a report waiting for it (audit 1: confirmed, the
     * apply finished) or returns it to the inspector with a reason (audit 2).
     */
    private Reply managerAudit(Call call, Store store) {
        Store.Session who = call.session();
        if (who.type != 34 && who.type != 35) {
            return Reply.fail(ApplyHandlers.NO_RIGHT, "只有验货主管可以审核验货报告");
        }
        JsonObject r = report(store, call.required("reportId"), who);
        int state = Store.integer(r, "reportState", 0);
        boolean special = who.type == 34 && (state == 10 || state == 12);
        if (state != 4 && state != 6 && !special) {
            return Reply.fail(Reply.BAD_REQUEST, "该报告当前状态不能审核");
        }
        int audit = call.integer("audit", 1);
        if (audit == 1) {
            if (special) {
                return Reply.fail(Reply.BAD_REQUEST, "特裁/免检报告请先确认回货商品");
            }
            r.addProperty("reportState", 8);
            r.addProperty("auditBy", who.realName());
            r.addProperty("auditDate", Store.now());
            setApplyState(store, r, 10);
            log(store, r, who, "验货主管确认报告");
        } else if (audit == 2) {
            String reason = call.required("reason");
            r.addProperty("reportState", 0);
            r.addProperty("auditNote", reason);
            r.addProperty("auditBy", who.realName());
            r.addProperty("auditDate", Store.now());
            log(store, r, who, "验货主管退回报告：" + reason);
        } else {
            return Reply.fail(Reply.BAD_REQUEST, "参数错误 audit");
        }
        touch(r);
        return Reply.json(Reply.OK, audit == 1 ? "确认成功" : "退回成功", null);
    }

    /**
     * The decision on each returned goods line ("goodsAuditList": applyGoodsId is the report goods
     * id, applyReturnGoodsNum the quantity returned, goodsAudit 1 accepted). Through goodsReport/
     * the inspection manager (34) closes a special release or an exemption; through
     * goodsReportApp/ the quality manager (10) closes a confirmed report.
     */
    private Reply returnedGoods(Call call, Store store, boolean byManager) {
        Store.Session who = call.session();
        if (byManager ? who.type != 34 : who.type != 10) {
            return Reply.fail(ApplyHandlers.NO_RIGHT, "无权确认回货商品");
        }
        String id = call.required("applyId");
        // the manager decides a special return (goodsReturnSpecial) the same way
        JsonObject r = byManager && store.find(REPORTS, "reportId", id) == null
                ? store.get(SpecialHandlers.RETURNS, "reportId", id, "验货报告不存在") : report(store, id, who);
        int state = Store.integer(r, "reportState", 0);
        int result = Store.integer(r, "result", -1);
        boolean ready = byManager ? state == 10 && result == 4 || state == 12 && result == 3 : state == 8;
        if (!ready) {
            return Reply.fail(Reply.BAD_REQUEST, "该报告当前状态不能确认回货");
        }
        JsonElement items = call.field("goodsAuditList");
        if (!items.isJsonArray() || items.getAsJsonArray().size() == 0) {
            return Reply.fail(Reply.BAD_REQUEST, "缺少参数 goodsAuditList");
        }
        List<JsonObject> lines = goodsLines(r);
        for (JsonElement e : items.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            if (line(lines, Store.str(item, "applyGoodsId")) == null) {
                return Reply.fail(Reply.BAD_REQUEST, "商品不属于该报告：" + Store.str(item, "applyGoodsId"));
            }
            if (Store.integer(item, "applyReturnGoodsNum", -1) < 0) {
                return Reply.fail(Reply.BAD_REQUEST, "回货数量错误：" + Store.str(item, "applyGoodsId"));
            }
        }
        int returned = 0;
        for (JsonElement e : items.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            JsonObject line = line(lines, Store.str(item, "applyGoodsId"));
            int num = Store.integer(item, "applyReturnGoodsNum", 0);
            returned += num;
            line.addProperty("rgReturnNum", String.valueOf(num));
            line.addProperty("rgState", Store.integer(item, "goodsAudit", 0));
            line.addProperty("reportCheckAcceptResult", Store.integer(item, "reportCheckAcceptResult", 0));
            line.addProperty("reportKeepRecord", Store.integer(item, "reportKeepRecord", 0));
            if (Store.str(item, "applyGoodsNote") != null) {
                line.addProperty("remark", Store.str(item, "applyGoodsNote"));
            }
        }
        r.addProperty("reportState", 14);
        r.addProperty("qualityBy", who.realName());
        r.addProperty("qualityNote", "回货数量 " + returned);
        setApplyState(store, r, 10);
        touch(r);
        log(store, r, who, (byManager ? "验货主管" : "质检经理") + "确认回货商品，回货数量 " + returned);
        return Reply.json(Reply.OK, "提交成功", null);
    }

    /** The inspector hands a report on: to the supplier, or to the manager once the supplier confirmed. */
    private Reply employeeSubmit(Call call, Store store) {
        Store.Session who = call.session();
        if (who.type != 32) {
            return Reply.fail(ApplyHandlers.NO_RIGHT, "只有验货员可以提交验货报告");
        }
        JsonObject r = report(store, call.required("reportId"), who);
        requireState(r, 0);
        boolean confirmed = Store.integer(r, "supplierAudit", 0) == 1;
        r.addProperty("reportState", confirmed ? 4 : 1);
        if (Store.str(r, "reportFilePdfKey") == null) {
            r.addProperty("reportFilePdfKey", "report/" + Store.str(r, "reportId") + ".pdf");
        }
        setApplyState(store, r, 9);
        touch(r);
        log(store, r, who, confirmed ? "验货员提交报告给验货主管" : "验货员提交报告");
        return Reply.json(Reply.OK, "提交成功", null);
    }

    private Reply updateExpress(Call call, Store store) {
        Store.Session who = call.session();
        if (who.type != 32) {
            return Reply.fail(ApplyHandlers.NO_RIGHT, "只有验货员可以填写快递单号");
        }
        JsonObject r = report(store, call.required("reportId"), who);
        r.addProperty("express", call.required("expressNumber"));
        touch(r);
        return Reply.json(Reply.OK, "快递单号已更新", null);
    }

    /**
     * Binds uploaded pictures to a report (the body is a list: applyId is the report id,
     * goodsFileId the uploaded file, fileLocations "30" product or "31" inspection picture). An
     * entry with an empty fkey removes that picture from the report.
     */
    private Reply bindFiles(Call call, Store store) {
        Store.Session who = call.session();
        if (who.type != 32) {
            return Reply.fail(ApplyHandlers.NO_RIGHT, "只有验货员可以上传验货图片");
        }
        JsonElement body = call.json();
        if (!body.isJsonArray() || body.getAsJsonArray().size() == 0) {
            return Reply.fail(Reply.BAD_REQUEST, "请至少上传一张图片");
        }
        for (JsonElement e : body.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            JsonObject r = report(store, Store.str(item, "applyId"), who);
            String fileId = Store.str(item, "goodsFileId");
            String key = Store.str(item, "fkey");
            if (fileId == null || fileId.isEmpty()) {
                return Reply.fail(Reply.BAD_REQUEST, "缺少参数 goodsFileId");
            }
            boolean removing = key == null || key.isEmpty();
            if (!removing && fileOf(r, fileId) == null && store.find("goodsFiles", "goodsFileId", fileId) == null) {
                return Reply.fail(Reply.BAD_REQUEST, "文件不存在：" + fileId);
            }
        }
        for (JsonElement e : body.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            JsonObject r = report(store, Store.str(item, "applyId"), who);
            String fileId = Store.str(item, "goodsFileId");
            String key = Store.str(item, "fkey");
            JsonArray files = r.has("goodsFileList") ? r.getAsJsonArray("goodsFileList") : new JsonArray();
            r.add("goodsFileList", files);
            JsonObject f = fileOf(r, fileId);
            if (key == null || key.isEmpty()) {
                if (f != null) {
                    files.remove(f);
                }
                continue;
            }
            if (f == null) {
                f = new JsonObject();
                JsonObject uploaded = store.find("goodsFiles", "goodsFileId", fileId);
                f.addProperty("goodsFileId", fileId);
                f.addProperty("fname", Store.str(uploaded, "fname"));
                f.addProperty("fuserId", who.userId);
                f.addProperty("userName", who.realName());
                f.addProperty("createDate", Store.now());
                files.add(f);
            }
            f.addProperty("applyId", Store.str(r, "reportId"));
            f.addProperty("kind", Store.integer(item, "kind", 204));
            f.addProperty("fkey", key);
            f.addProperty("fileLocations", Store.str(item, "fileLocations"));
            f.addProperty("remark", Store.str(item, "remark"));
            // As the upload screen keeps them (UploadProductPicBean): the width in fileLength, the
            // height in fileWidth; so a picture bound again comes back the same.
            f.addProperty("fileLength", Store.str(item, "width"));
            f.addProperty("fileWidth", Store.str(item, "height"));
            touch(r);
        }
        return Reply.json(Reply.OK, "上传成功", null);
    }

    /** The report as a PDF (api.reports.example, no login: the app downloads it directly). */
    private Reply reportPdf(Call call, Store store) {
        JsonObject r = store.find(REPORTS, "reportId", call.path("reportId"));
        if (r == null || Store.str(r, "reportFilePdfKey") == null) {
            return Reply.fail(Reply.BAD_REQUEST, "报告文件不存在");
        }
        JsonObject a = applyOf(store, r);
        byte[] pdf = ApplyHandlers.pdf("QMS inspection report NO." + Store.str(r, "reportNumber"),
                "Apply " + Store.str(r, "applyId") + ", supplier " + Store.str(a, "supplierCode"),
                "Result " + Store.str(r, "result") + ", state " + Store.str(r, "reportState"),
                "Examined " + Store.str(r, "examineNum") + " of " + Store.str(r, "estimatedNum"));
        return Reply.file(pdf, "application/pdf", "report-" + Store.str(r, "reportNumber") + ".pdf");
    }

    // ---- EC ----

    /** A new task number for results sent back to EC. */
    private Reply newEcTask(Call call, Store store) {
        requireManager(call.session());
        String seq = store.nextId(EC_TASKS, "seq");
        JsonObject task = new JsonObject();
        task.addProperty("seq", seq);
        task.addProperty("id", "EC" + new SimpleDateFormat("yyyyMMdd").format(new Date())
                + String.format("%04d", Integer.parseInt(seq)));
        task.addProperty("userId", call.session().userId);
        task.addProperty("createDate", Store.now());
        store.insert(EC_TASKS, task);
        JsonObject data = new JsonObject();
        data.addProperty("id", Store.str(task, "id"));
        data.add("vendorCode", null);
        data.add("items", null);
        return Reply.ok(data);
    }

    /** The returned quantities of one EC task: "id" (given by getReturnEcDataTask), "vendorCode", "items" [{code, qty}]. */
    private Reply returnEcData(Call call, Store store) {
        requireManager(call.session());
        JsonObject task = store.find(EC_TASKS, "id", call.required("id"));
        if (task == null) {
            return Reply.fail(Reply.BAD_REQUEST, "回传任务单号不存在");
        }
        if (task.has("sentDate")) {
            return Reply.fail(Reply.BAD_REQUEST, "该任务单号已回传");
        }
        String vendor = call.required("vendorCode");
        JsonElement items = call.field("items");
        if (!items.isJsonArray() || items.getAsJsonArray().size() == 0) {
            return Reply.fail(Reply.BAD_REQUEST, "缺少参数 items");
        }
        for (JsonElement e : items.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            if (Store.str(item, "code") == null || Store.str(item, "code").trim().isEmpty()
                    || Store.integer(item, "qty", 0) <= 0) {
                return Reply.fail(Reply.BAD_REQUEST, "数据格式不正确：" + item);
            }
        }
        JsonObject sent = new JsonObject();
        sent.addProperty("id", Store.str(task, "id"));
        sent.addProperty("vendorCode", vendor);
        sent.add("items", items.deepCopy());
        sent.addProperty("userId", call.session().userId);
        sent.addProperty("createDate", Store.now());
        store.insert(EC_RETURNS, sent);
        task.addProperty("sentDate", Store.now());
        return Reply.json(Reply.OK, "回传成功", null);
    }

    private static void requireManager(Store.Session who) {
        if (who.type != 34 && who.type != 35) {
            throw Reply.error(ApplyHandlers.NO_RIGHT, "只有验货主管可以回传EC数据");
        }
    }

    // ---- rules ----

    /** A report is seen by whoever sees its apply; a supplier sees it once it is submitted. */
    static boolean visible(Store store, JsonObject r, Store.Session who) {
        JsonObject a = applyOf(store, r);
        if (who.type == 32) {
            return who.userId.equals(Store.str(r, "empId"));
        }
        if (ApplyHandlers.isSupplier(who.type)) {
            return ApplyHandlers.visible(a, who) && Store.integer(r, "reportState", 0) != 0;
        }
        return true;
    }

    static JsonObject report(Store store, String id, Store.Session who) {
        JsonObject r = store.get(REPORTS, "reportId", id, "验货报告不存在");
        if (!visible(store, r, who)) {
            throw Reply.error(ApplyHandlers.NO_RIGHT, "无权查看该验货报告");
        }
        return r;
    }

    private static JsonObject applyOf(Store store, JsonObject r) {
        JsonObject a = store.find(ApplyHandlers.APPLIES, "goodsApplyId", Store.str(r, "applyId"));
        return a == null ? new JsonObject() : a;
    }

    private static String readyDate(Store store, JsonObject r) {
        return Store.str(applyOf(store, r), "readyDate");
    }

    /** The report states that wait for this role. */
    private static Set<Integer> waiting(int type) {
        Set<Integer> s = new HashSet<>();
        if (ApplyHandlers.isSupplier(type)) {
            s.add(1);
        } else if (type == 32) {
            s.add(0);
        } else if (type == 30 || type == 31) {
            s.add(2);
            s.add(3);
        } else if (type == 34) {
            s.add(4);
            s.add(6);
            s.add(10);
            s.add(12);
        } else if (type == 35) {
            s.add(4);
            s.add(6);
        } else if (type == 10) {
            s.add(8);
        }
        return s;
    }

    private static boolean finished(int state) {
        return state == 8 || state == 14;
    }

    static boolean inGroup(int state, int group, int type) {
        Set<Integer> waiting = waiting(type);
        switch (group) {
            case 1:
                return waiting.contains(state);
            case 2:
                return !waiting.contains(state) && !finished(state);
            case 3:
                return finished(state) && !waiting.contains(state);
            default:
                return true;
        }
    }

    private static boolean resultMatches(int result, int wanted) {
        return wanted == 0 ? result == 0 || result == 1 : result == wanted;
    }

    private static boolean inRange(String date, String from, String to) {
        if (from == null && to == null) {
            return true;
        }
        return date != null && (from == null || date.compareTo(from) >= 0) && (to == null || date.compareTo(to) <= 0);
    }

    /** The search word in the report number or id, the apply id, or the supplier's name or code. */
    private static boolean matches(Store store, JsonObject r, String word) {
        if (word == null || word.trim().isEmpty()) {
            return true;
        }
        String w = word.trim().toLowerCase();
        JsonObject a = applyOf(store, r);
        for (String value : new String[]{Store.str(r, "reportNumber"), Store.str(r, "reportId"), Store.str(r, "applyId"),
                Store.str(a, "supplierName"), Store.str(a, "supplierCode"), Store.str(a, "gplantName")}) {
            if (value != null && value.toLowerCase().contains(w)) {
                return true;
            }
        }
        return false;
    }

    private static void requireState(JsonObject r, int state) {
        if (Store.integer(r, "reportState", 0) != state) {
            throw Reply.error(Reply.BAD_REQUEST, "该报告当前状态不能执行此操作");
        }
    }

    private static List<JsonObject> goodsLines(JsonObject r) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = r.get("reportGoodsList");
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(x.getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonObject line(List<JsonObject> lines, String reportGoodsId) {
        for (JsonObject l : lines) {
            if (reportGoodsId != null && reportGoodsId.equals(Store.str(l, "reportGoodsId"))) {
                return l;
            }
        }
        return null;
    }

    private static JsonObject applyLine(JsonObject apply, String applyGoodsId) {
        for (JsonObject l : ApplyHandlers.lines(apply)) {
            if (applyGoodsId != null && applyGoodsId.equals(Store.str(l, "applyGoodsId"))) {
                return l;
            }
        }
        return null;
    }

    private static JsonObject fileOf(JsonObject r, String goodsFileId) {
        JsonElement files = r.get("goodsFileList");
        if (files != null && files.isJsonArray()) {
            for (JsonElement f : files.getAsJsonArray()) {
                if (goodsFileId.equals(Store.str(f.getAsJsonObject(), "goodsFileId"))) {
                    return f.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static void setApplyState(Store store, JsonObject r, int state) {
        JsonObject a = store.find(ApplyHandlers.APPLIES, "goodsApplyId", Store.str(r, "applyId"));
        if (a != null) {
            a.addProperty("applyState", state);
            a.addProperty("updateDate", Store.now());
        }
    }

    private static void touch(JsonObject r) {
        r.addProperty("updateDate", Store.now());
    }

    private static void log(Store store, JsonObject r, Store.Session who, String note) {
        store.addLog(Store.str(r, "reportId"), null, ApplyHandlers.LOG_REPORT, who, note);
    }
}
