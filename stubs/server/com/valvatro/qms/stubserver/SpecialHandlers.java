package com.valvatro.qms.stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Part of the backend stand-in, area "special approvals": special-inspection applies
 * (goodsSpecial/, collection "specialApplies") and special returns (goodsReturnSpecial/, collection
 * "specialReturns"). The quality manager (type 10) and the inspection leaders (34, 35) see both
 * lists; the quality manager decides a waiting special apply item by item, and a waiting special
 * return goods by goods. Every decision goes to the approval log.
 */
public final class SpecialHandlers implements Router.Area {

    static final String APPLIES = "specialApplies";
    static final String RETURNS = "specialReturns";

    static final int QUALITY_MANAGER = 10;
    static final int APPLY_RETURNED = 0;
    static final int APPLY_WAIT_QUALITY = 1;
    static final int APPLY_WAIT_FIRST_TRIAL = 2;
    static final int REPORT_WAIT_LEADER_4 = 4;
    static final int REPORT_WAIT_LEADER_6 = 6;
    static final int REPORT_SPECIAL_WAIT = 10;
    static final int REPORT_FINISHED = 14;
    /** The kind of the approval log that the approval flow screen asks for. */
    static final int LOG_KIND = 201;
    /** The kind of the approval log entries of a report. */
    static final int LOG_REPORT = 204;

    static final String NO_RIGHT = "403";
    static final String WRONG_STATE = "40901";

    @Override
    public void register(Router router, Store store) {
        store.resolveDates(APPLIES, RETURNS);
        router.post("/goodsSpecial/qualityGetApply", this::applyList);
        router.get("/goodsSpecial/getApplyByApplyId/{applyId}", this::applyDetail);
        router.post("/goodsSpecial/auditTApply", this::auditApply);
        router.post("/goodsReturnSpecial/qualityGetReturn", this::returnList);
        router.get("/goodsReturnSpecial/getReturn/{id}", this::returnDetail);
        router.post("/goodsReturnSpecial/qualityAuditReport", this::auditReturn);
    }

    private static boolean mayRead(Store.Session s) {
        return s.type == QUALITY_MANAGER || s.type == 34 || s.type == 35;
    }

    // ---- special-inspection applies ----

    /** pageNum/pageSize; getState: only applies in that state; word: supplier name, code or apply id. */
    private Reply applyList(Call call, Store store) {
        Store.Session s = call.session();
        String state = call.str("getState");
        String word = call.str("word");
        List<JsonObject> list = mayRead(s) ? store.where(APPLIES, a ->
                (state == null || state.equals(Store.str(a, "applyState"))) && matches(a, word, "supplierName",
                        "supplierCode", "goodsApplyId", "gplantName")) : new ArrayList<>();
        list.sort(Comparator.comparing((JsonObject a) -> text(a, "createDate")).reversed());
        Store.Page page = Store.page(list, call);
        JsonArray rows = new JsonArray();
        for (JsonObject a : page.list) {
            JsonObject r = new JsonObject();
            for (String f : new String[]{"goodsApplyId", "supplierName", "supplierCode", "gplantName", "readyDate",
                    "skuTotal", "goodsTotal", "examineUName", "applyState", "createDate"}) {
                copy(a, r, f);
            }
            rows.add(r);
        }
        return Reply.ok(pageData(page.total, rows));
    }

    private Reply applyDetail(Call call, Store store) {
        if (!mayRead(call.session())) {
            return Reply.fail(NO_RIGHT, "无权查看特采申请");
        }
        JsonObject a = store.get(APPLIES, "goodsApplyId", call.path("applyId"), "特采申请不存在");
        return Reply.ok(a.deepCopy());
    }

    /**
     * The quality manager's item-by-item decision on an apply waiting for it (applyState 1):
     * applyId, qualityAudit 1, goodsAuditList [{applyGoodsId, goodsAudit 1 accept / 0 not,
     * applyGoodsNote}] naming every goods of the apply once. The apply moves on to the follow-up
     * staff's first trial when any goods is accepted, else back to the supplier (state 0).
     */
    private Reply auditApply(Call call, Store store) {
        Store.Session s = call.session();
        if (s.type != QUALITY_MANAGER) {
            return Reply.fail(NO_RIGHT, "只有质量经理可以审核特采申请");
        }
        JsonObject apply = store.get(APPLIES, "goodsApplyId", call.required("applyId"), "特采申请不存在");
        if (Store.integer(apply, "applyState", -1) != APPLY_WAIT_QUALITY) {
            return Reply.fail(WRONG_STATE, "该申请不在待质量经理审核状态");
        }
        if (call.integer("qualityAudit", -1) != 1) {
            return Reply.fail(Reply.BAD_REQUEST, "参数错误 qualityAudit");
        }
        Map<String, JsonObject> goods = new HashMap<>();
        for (JsonElement e : apply.getAsJsonArray("applyGoodsList")) {
            goods.put(Store.str(e.getAsJsonObject(), "applyGoodsId"), e.getAsJsonObject());
        }
        JsonElement listElement = call.field("goodsAuditList");
        if (!listElement.isJsonArray()) {
            return Reply.fail(Reply.BAD_REQUEST, "缺少参数 goodsAuditList");
        }
        Map<String, JsonObject> decisions = new HashMap<>();
        for (JsonElement e : listElement.getAsJsonArray()) {
            JsonObject d = e.getAsJsonObject();
            String id = Store.str(d, "applyGoodsId");
            int audit = Store.integer(d, "goodsAudit", -1);
            if (!goods.containsKey(id) || decisions.containsKey(id) || (audit != 0 && audit != 1)) {
                return Reply.fail(Reply.BAD_REQUEST, "商品审核结果有误: " + id);
            }
            decisions.put(id, d);
        }
        if (decisions.size() != goods.size()) {
            return Reply.fail(Reply.BAD_REQUEST, "还有商品未审核");
        }
        int accepted = 0;
        for (Map.Entry<String, JsonObject> e : decisions.entrySet()) {
            JsonObject g = goods.get(e.getKey());
            int audit = Store.integer(e.getValue(), "goodsAudit", 0);
            accepted += audit;
            g.addProperty("specialAudit", audit);
            g.addProperty("remarks", Store.str(e.getValue(), "applyGoodsNote"));
        }
        int next = accepted > 0 ? APPLY_WAIT_FIRST_TRIAL : APPLY_RETURNED;
        apply.addProperty("applyState", next);
        apply.addProperty("qualityAuditDate", Store.now());
        apply.addProperty("qualityAuditBy", s.userId);
        store.addLog(Store.str(apply, "goodsApplyId"), null, LOG_KIND, s,
                "质量经理审核特采申请：接受 " + accepted + " 项，不接受 " + (goods.size() - accepted) + " 项");
        return Reply.ok();
    }

    // ---- special returns ----

    /** Special returns waiting for the role acting: leaders 4, 6 and 10 with result 4; the quality manager 10. */
    private static boolean waitsFor(JsonObject r, int type) {
        int state = Store.integer(r, "reportState", -1);
        if (type == QUALITY_MANAGER) {
            return state == REPORT_SPECIAL_WAIT;
        }
        return state == REPORT_WAIT_LEADER_4 || state == REPORT_WAIT_LEADER_6
                || (state == REPORT_SPECIAL_WAIT && Store.integer(r, "result", -1) == 4);
    }

    /** pageNum/pageSize; getState 1: only those waiting for the role acting; word: supplier, report no. */
    private Reply returnList(Call call, Store store) {
        Store.Session s = call.session();
        boolean waiting = call.integer("getState", 0) == 1;
        String word = call.str("word");
        List<JsonObject> list = mayRead(s) ? store.where(RETURNS, r -> (!waiting || waitsFor(r, s.type))
                && matches(r, word, "supplierName", "supplierCode", "reportNumber", "reportId", "gplantName"))
                : new ArrayList<>();
        list.sort(Comparator.comparing((JsonObject r) -> text(r, "createDate")).reversed());
        Store.Page page = Store.page(list, call);
        JsonArray rows = new JsonArray();
        for (JsonObject r : page.list) {
            JsonObject row = new JsonObject();
            for (String f : new String[]{"reportId", "supplierName", "supplierCode", "gplantName", "empName",
                    "skuTotal", "estimatedNum", "examineNum", "readyDate", "createDate", "reportState", "result"}) {
                copy(r, row, f);
            }
            rows.add(row);
        }
        return Reply.ok(pageData(page.total, rows));
    }

    private Reply returnDetail(Call call, Store store) {
        if (!mayRead(call.session())) {
            return Reply.fail(NO_RIGHT, "无权查看特采退货");
        }
        return Reply.ok(store.get(RETURNS, "reportId", call.path("id"), "特采退货单不存在").deepCopy());
    }

    /**
     * The quality manager's decision on the goods of a special return waiting for it (reportState
     * 10): applyId (the report id), qualityAudit 1, goodsAuditList [{applyGoodsId (the report goods
     * id), goodsAudit 1 return / 0 keep, applyReturnGoodsNum, applyGoodsNote,
     * reportCheckAcceptResult, reportKeepRecord}] naming every goods once. The return is finished.
     */
    private Reply auditReturn(Call call, Store store) {
        Store.Session s = call.session();
        if (s.type != QUALITY_MANAGER) {
            return Reply.fail(NO_RIGHT, "只有质量经理可以处理特采退货");
        }
        JsonObject report = store.get(RETURNS, "reportId", call.required("applyId"), "特采退货单不存在");
        if (Store.integer(report, "reportState", -1) != REPORT_SPECIAL_WAIT) {
            return Reply.fail(WRONG_STATE, "该退货单不在待处理状态");
        }
        Map<String, JsonObject> goods = new HashMap<>();
        for (JsonElement e : report.getAsJsonArray("reportGoodsList")) {
            goods.put(Store.str(e.getAsJsonObject(), "reportGoodsId"), e.getAsJsonObject());
        }
        JsonElement listElement = call.field("goodsAuditList");
        if (!listElement.isJsonArray() || listElement.getAsJsonArray().size() != goods.size()) {
            return Reply.fail(Reply.BAD_REQUEST, "还有商品未处理");
        }
        int returned = 0;
        for (JsonElement e : listElement.getAsJsonArray()) {
            JsonObject d = e.getAsJsonObject();
            JsonObject g = goods.remove(Store.str(d, "applyGoodsId"));
            if (g == null) {
                return Reply.fail(Reply.BAD_REQUEST, "商品处理结果有误: " + Store.str(d, "applyGoodsId"));
            }
            int audit = Store.integer(d, "goodsAudit", 0);
            String num = audit == 1 ? Store.str(d, "applyReturnGoodsNum") : "0";
            returned += audit;
            g.addProperty("rgReturnNum", num);
            g.addProperty("accpet", audit == 1);
            g.addProperty("hasOperating", true);
            g.addProperty("remark", Store.str(d, "applyGoodsNote"));
            g.addProperty("reportCheckAcceptResult", Store.integer(d, "reportCheckAcceptResult", 0));
            g.addProperty("reportKeepRecord", Store.integer(d, "reportKeepRecord", 0));
        }
        report.addProperty("reportState", REPORT_FINISHED);
        report.addProperty("qualityBy", s.realName());
        report.addProperty("returnDate", Store.now());
        store.addLog(Store.str(report, "reportId"), null, LOG_REPORT, s, "质量经理处理特采退货：退货 " + returned + " 项");
        return Reply.ok();
    }

    // ---- helpers ----




    static JsonObject pageData(int total, JsonArray rows) {
        JsonObject data = new JsonObject();
        data.addProperty("total", total);
        data.add("list", rows);
        return data;
    }

    static void copy(JsonObject from, JsonObject to, String field) {
        JsonElement e = from.get(field);
        if (e != null) {
            to.add(field, e.deepCopy());
        }
    }

    static String text(JsonObject o, String field) {
        String s = Store.str(o, field);
        return s == null ? "" : s;
    }

    /** True when word is empty or any of the fields contains it. */
    static boolean matches(JsonObject o, String word, String... fields) {
        if (word == null || word.trim().isEmpty()) {
            return true;
        }
        for (String f : fields) {
            String v = Store.str(o, f);
            if (v != null && v.contains(word.trim())) {
                return true;
            }
        }
        return false;
    }
}
