package com.valvatro.qms.stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Part of the backend stand-in, area "applies": inspection applications (collection
 * "goodsApplies", the fields of InspectionApplyDetailBean), the goods master data (collection
 * "goodsSkus", the fields of GoodDetailBean) and the approval log (collection "goodsLogs").
 * <p>
 * Apply states (applyState): 0 returned, 1 waiting for the quality manager, 2 waiting for the
 * follow man's first trial (type 30), 3 and 4 the follow manager's review and final review (type
 * 31), 5 waiting to be arranged, 6 given to an inspector (examineUId), 7 accepted, 8 signed in,
 * 9 report submitted, 10 finished, -1 overdue.
 * <p>
 * Dates in the seed may be written relative to the day the server starts: "@D-3 09:00:00" is three
 * days ago at nine, "@D+2" the day after tomorrow.
 */
public final class ApplyHandlers implements Router.Area {

    static final String APPLIES = "goodsApplies";
    static final String SKUS = "goodsSkus";
    static final String LOGS = "goodsLogs";
    /** logKind of an apply's log entry (and the kind the approval-flow screen asks for). */
    static final int LOG_APPLY = 201;
    /** logKind of a report's log entry. */
    static final int LOG_REPORT = 204;

    static final String NO_RIGHT = "403";


    @Override
    public void register(Router router, Store store) {
        store.resolveDates(APPLIES, SKUS, LOGS);
        storeSeedFiles(store, APPLIES);
        router.post("/goodsApp/getExamineOne", this::examineList);
        router.post("/goodsApp/SupplierGetGoodsApplyList", this::supplierList);
        router.post("/goodsApp/getGoodsHistory", this::history);
        router.get("/goodsApp/getApplyByApplyId/{applyId}", this::detail);
        router.post("/goodsApp/followAudit", this::followAudit);
        router.get("/goodsLog/getAuditLog/{applyId}/{kind}", this::auditLog);
        router.post("/goodsExamines/getOneSku", this::oneSku);
        router.post("/goodsExamines/getOneSkuByTwoCode", this::skusByBarCode);
    }

    // ---- lists ----

    /**
     * The applies of the user's role: a supplier's own, an inspector's own (examineUId), every
     * apply for the other roles; "empId" narrows them to one inspector. "getState" picks a group:
     * 1 waiting for this role, 2 under way, 3 closed; without it, all. Those waiting for the role
     * come first (the home shows this list as its new tasks), then the latest changed.
     */
    private Reply examineList(Call call, Store store) {
        Store.Session who = call.session();
        String empId = call.str("empId", null);
        int group = call.integer("getState", 0);
        List<JsonObject> list = store.where(APPLIES, a -> visible(a, who)
                && (empId == null || empId.equals(Store.str(a, "examineUId")))
                && (group == 0 || inGroup(Store.integer(a, "applyState", 0), group, who.type)));
        newestFirst(list, "updateDate");
        Set<Integer> waiting = waiting(who.type);
        list.sort(Comparator.comparing((JsonObject a) -> !waiting.contains(Store.integer(a, "applyState", 0))));
        return listReply(store, list, call);
    }

    /** A supplier's own applies, the latest application first; word: apply id, supplier or factory. */
    private Reply supplierList(Call call, Store store) {
        Store.Session who = call.session();
        if (!isSupplier(who.type)) {
            return Reply.fail(NO_RIGHT, "只有供应商可以查看验货申请");
        }
        String word = call.str("word");
        List<JsonObject> list = store.where(APPLIES, a -> visible(a, who) && SpecialHandlers.matches(a, word,
                "goodsApplyId", "supplierName", "supplierCode", "gplantName"));
        newestFirst(list, "createDate");
        return listReply(store, list, call);
    }

    /**
     * Recently finished work: "type" 201 applies, 204 reports. A supplier gets its finished
     * applies; the other roles the finished ones they may see and those they acted on themselves,
     * their own latest first.
     */
    private Reply history(Call call, Store store) {
        Store.Session who = call.session();
        int type = call.integer("type", LOG_APPLY);
        if (type == LOG_REPORT) {
            return ReportHandlers.history(call, store);
        }
        if (type != LOG_APPLY) {
            return Reply.fail(Reply.BAD_REQUEST, "参数错误 type");
        }
        List<JsonObject> list = store.where(APPLIES, a -> visible(a, who)
                && (Store.integer(a, "applyState", 0) == 10
                || !isSupplier(who.type) && actedOn(store, Store.str(a, "goodsApplyId"), who)));
        byLastAction(store, list, "goodsApplyId", who);
        return listReply(store, list, call);
    }

    private static Reply listReply(Store store, List<JsonObject> applies, Call call) {
        Store.Page page = Store.page(applies, call);
        JsonArray items = new JsonArray();
        for (JsonObject a : page.list) {
            items.add(listItem(store, a));
        }
        return Reply.ok(pageData(page, items));
    }

    /** What InspectionApplyBean.DataBean.ListBean reads. */
    private static JsonObject listItem(Store store, JsonObject a) {
        JsonObject o = new JsonObject();
        o.addProperty("goodsApplyId", Store.str(a, "goodsApplyId"));
        o.addProperty("supplierName", Store.str(a, "supplierName"));
        o.addProperty("supplierCode", Store.str(a, "supplierCode"));
        o.addProperty("gplantName", Store.str(a, "gplantName"));
        o.addProperty("readyDate", Store.str(a, "readyDate"));
        o.addProperty("skuTotal", lines(a).size());
        o.addProperty("goodsTotal", goodsTotal(a));
        o.addProperty("examineUName", userName(store, Store.str(a, "examineUId")));
        o.addProperty("applyState", Store.integer(a, "applyState", 0));
        return o;
    }

    static JsonObject pageData(Store.Page page, JsonArray items) {
        JsonObject data = new JsonObject();
        data.addProperty("total", page.total);
        data.addProperty("pageNum", page.pageNum);
        data.addProperty("pageSize", page.pageSize);
        data.addProperty("pages", page.pages);
        data.add("list", items);
        return data;
    }

    // ---- detail ----

    private Reply detail(Call call, Store store) {
        JsonObject a = apply(store, call.path("applyId"), call.session());
        return Reply.ok(detailOf(store, a));
    }

    /** What InspectionApplyDetailBean.DataBean reads: the record, its goods and its report. */
    static JsonObject detailOf(Store store, JsonObject a) {
        JsonObject d = a.deepCopy();
        d.remove("updateDate");
        d.addProperty("skuTotal", lines(a).size());
        d.addProperty("goodsTotal", goodsTotal(a));
        d.addProperty("examineUName", userName(store, Store.str(a, "examineUId")));
        JsonArray goods = new JsonArray();
        for (JsonObject line : lines(a)) {
            goods.add(lineOf(store, a, line));
        }
        d.add("applyGoodsList", goods);
        if (!d.has("goodsFileList")) {
            d.add("goodsFileList", new JsonArray());
        }
        JsonObject report = store.find(ReportHandlers.REPORTS, "applyId", Store.str(a, "goodsApplyId"));
        if (report != null) {
            d.addProperty("goodsReportId", Store.str(report, "reportId"));
            d.addProperty("reportNumber", Store.str(report, "reportNumber"));
            d.addProperty("goodsReportSate", Store.str(report, "reportState"));
            d.addProperty("goodsReportResult", Store.str(report, "result"));
        }
        return d;
    }

    /** One goods line of an apply with its "goods" (GoodsBean) filled from goodsSkus. */
    static JsonObject lineOf(Store store, JsonObject apply, JsonObject line) {
        JsonObject l = line.deepCopy();
        l.addProperty("applyId", Store.str(apply, "goodsApplyId"));
        l.addProperty("agSupplierId", Store.str(apply, "supplierId"));
        JsonObject sku = store.find(SKUS, "skuGoodsId", Store.str(line, "skuGoodsId"));
        if (sku != null) {
            JsonObject g = new JsonObject();
            for (String f : new String[]{"skuGoodsId", "goodsCode", "skuPrice", "priceType", "englishName",
                    "chineseName", "goodsBrand", "goodsSize", "caseSize", "thinClass", "thinName", "entryType",
                    "oneWeight"}) {
                if (sku.has(f)) {
                    g.add(f, sku.get(f).deepCopy());
                }
            }
            g.addProperty("twoCode", Store.str(sku, "goodsBarCode"));
            g.addProperty("typeCode", Store.str(sku, "smallClass"));
            l.add("goods", g);
            if (!l.has("twoCode")) {
                l.addProperty("twoCode", Store.str(sku, "goodsBarCode"));
            }
        }
        return l;
    }

    // ---- actions ----

    /**
     * The follow men's review: type 30 gives the first trial (state 2), type 31 the review and the
     * final review (3, 4). followAudit 1 passes the apply to the next state, 0 returns it (state 0)
     * with the note as the reason.
     */
    private Reply followAudit(Call call, Store store) {
        Store.Session who = call.session();
        if (who.type != 30 && who.type != 31) {
            return Reply.fail(NO_RIGHT, "只有跟单人员可以审核验货申请");
        }
        JsonObject a = apply(store, call.required("applyId"), who);
        int state = Store.integer(a, "applyState", 0);
        boolean mine = who.type == 30 ? state == 2 : state == 3 || state == 4;
        if (!mine) {
            return Reply.fail(Reply.BAD_REQUEST, "该申请当前状态不能审核");
        }
        int audit = call.integer("followAudit", -1);
        String note = call.str("note", "").trim();
        String step = state == 2 ? "初审" : state == 3 ? "复审" : "终审";
        String noteField = who.type == 30 ? "followNote" : "followManageNote";
        if (audit == 1) {
            a.addProperty("applyState", state + 1);
            if (!note.isEmpty()) {
                a.addProperty(noteField, note);
            }
        } else if (audit == 0) {
            if (note.isEmpty()) {
                return Reply.fail(Reply.BAD_REQUEST, "请填写退回原因");
            }
            a.addProperty("applyState", 0);
            a.addProperty(noteField, note);
        } else {
            return Reply.fail(Reply.BAD_REQUEST, "参数错误 followAudit");
        }
        a.addProperty("updateDate", Store.now());
        String text = step + (audit == 1 ? "通过" : "退回") + (note.isEmpty() ? "" : "：" + note);
        store.addLog(Store.str(a, "goodsApplyId"), Store.str(a, "taskId"), LOG_APPLY, who, text);
        return Reply.json(Reply.OK, audit == 1 ? "审核成功" : "退回成功", null);
    }

    /**
     * The approval log of an apply or a report (ids of the two don't overlap), oldest first. The
     * app asks with kind 201 for both; a kind of 204 gives the report entries alone.
     */
    private Reply auditLog(Call call, Store store) {
        String id = call.path("applyId");
        int kind;
        try {
            kind = Integer.parseInt(call.path("kind"));
        } catch (NumberFormatException e) {
            return Reply.fail(Reply.BAD_REQUEST, "参数错误 kind");
        }
        List<JsonObject> logs = store.where(LOGS, l -> id.equals(Store.str(l, "orderId"))
                && (kind != LOG_REPORT || Store.integer(l, "logKind", 0) == LOG_REPORT));
        logs.sort(Comparator.comparing(l -> String.valueOf(Store.str(l, "createDate"))));
        return Reply.ok(Store.array(logs));
    }

    // ---- goods ----

    /** One SKU by its id (and the supplier that sells it). */
    private Reply oneSku(Call call, Store store) {
        String id = call.required("skuGoodsId");
        String supplierCode = call.str("supplierCode", null);
        JsonObject sku = store.find(SKUS, "skuGoodsId", id);
        if (sku == null || supplierCode != null && Store.str(sku, "supplierCode") != null
                && !supplierCode.equals(Store.str(sku, "supplierCode"))) {
            return Reply.fail(Reply.BAD_REQUEST, "没有该商品信息");
        }
        return Reply.ok(sku.deepCopy());
    }

    /** Every entry (sap, hd, nome) of the goods that carry this bar code. */
    private Reply skusByBarCode(Call call, Store store) {
        String code = call.required("goodsBarCode");
        List<JsonObject> skus = store.where(SKUS, s -> code.equals(Store.str(s, "goodsBarCode")));
        if (skus.isEmpty()) {
            return Reply.fail(Reply.BAD_REQUEST, "没有找到该条码的商品");
        }
        return Reply.ok(Store.array(skus));
    }

    // ---- rules shared with the reports area ----

    static boolean isSupplier(int type) {
        return type == 1 || type == 2 || type == 3;
    }

    /** Suppliers see their own applies, inspectors those given to them, the other roles all. */
    static boolean visible(JsonObject apply, Store.Session who) {
        if (isSupplier(who.type)) {
            return who.userId.equals(Store.str(apply, "supplierId"));
        }
        if (who.type == 32) {
            return who.userId.equals(Store.str(apply, "examineUId"));
        }
        return true;
    }

    /** The apply of this id that the user may see, else code 400. */
    static JsonObject apply(Store store, String id, Store.Session who) {
        JsonObject a = store.get(APPLIES, "goodsApplyId", id, "验货申请不存在");
        if (!visible(a, who)) {
            throw Reply.error(NO_RIGHT, "无权查看该验货申请");
        }
        return a;
    }

    /** The apply states that wait for this role's action. */
    private static Set<Integer> waiting(int type) {
        Set<Integer> s = new HashSet<>();
        if (isSupplier(type)) {
            s.add(0);
        } else if (type == 10) {
            s.add(1);
        } else if (type == 30) {
            s.add(2);
        } else if (type == 31) {
            s.add(3);
            s.add(4);
        } else if (type == 34 || type == 35) {
            s.add(5);
        } else if (type == 32) {
            s.add(6);
        }
        return s;
    }

    /** Group 1 waits for the role, 2 is under way, 3 is closed (finished, overdue, returned). */
    static boolean inGroup(int state, int group, int type) {
        Set<Integer> waiting = waiting(type);
        switch (group) {
            case 1:
                return waiting.contains(state);
            case 2:
                return state >= 1 && state <= 9 && !waiting.contains(state);
            case 3:
                return state == 10 || state == -1 || state == 0 && !waiting.contains(0);
            default:
                return true;
        }
    }

    /**
     * The user's own latest first (the time of the user's last log entry on the record, else the
     * record's updateDate).
     */
    static void byLastAction(Store store, List<JsonObject> list, String idField, Store.Session who) {
        Map<String, String> last = new HashMap<>();
        for (JsonObject l : store.all(LOGS)) {
            String when = String.valueOf(Store.str(l, "createDate"));
            if (who.userId.equals(Store.str(l, "uid")) && when.compareTo(last.getOrDefault(Store.str(l, "orderId"), "")) > 0) {
                last.put(Store.str(l, "orderId"), when);
            }
        }
        list.sort(Comparator.comparing((JsonObject o) -> {
            String d = last.get(Store.str(o, idField));
            return d != null ? d : String.valueOf(Store.str(o, "updateDate"));
        }).reversed());
    }

    /** Whether the user has an entry in the log of this apply or report. */
    static boolean actedOn(Store store, String orderId, Store.Session who) {
        for (JsonObject l : store.all(LOGS)) {
            if (orderId != null && orderId.equals(Store.str(l, "orderId")) && who.userId.equals(Store.str(l, "uid"))) {
                return true;
            }
        }
        return false;
    }

    static List<JsonObject> lines(JsonObject apply) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = apply.get("applyGoodsList");
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(x.getAsJsonObject());
            }
        }
        return out;
    }

    static int goodsTotal(JsonObject apply) {
        int total = 0;
        for (JsonObject line : lines(apply)) {
            total += Store.integer(line, "agBatchNum", 0);
        }
        return total;
    }

    /** The real name of a user id (an account or one of its roles), or null. */
    static String userName(Store store, String userId) {
        JsonObject u = store.userById(userId);
        return u == null ? null : Store.str(u, "realName");
    }

    /** Latest first by the date field (a record without it: by createDate). */
    static void newestFirst(List<JsonObject> list, String field) {
        list.sort(Comparator.comparing((JsonObject o) -> {
            String d = Store.str(o, field);
            return d == null ? String.valueOf(Store.str(o, "createDate")) : d;
        }).reversed());
    }

    // ---- seed helpers ----



    /**
     * The files that the seed's "goodsFileList" entries (by "fkey") and "supplierSignImg" name,
     * made at start so that the app can open them: a one-page PDF, a picture, or a text.
     */
    static void storeSeedFiles(Store store, String collection) {
        for (JsonObject o : store.all(collection)) {
            JsonArray files = new JsonArray();
            if (o.has("goodsFileList") && o.get("goodsFileList").isJsonArray()) {
                files.addAll(o.getAsJsonArray("goodsFileList"));
            }
            if (Store.str(o, "supplierSignImg") != null) {
                JsonObject sign = new JsonObject();
                sign.addProperty("fkey", Store.str(o, "supplierSignImg"));
                files.add(sign);
            }
            for (JsonElement f : files) {
                String key = Store.str(f.getAsJsonObject(), "fkey");
                String name = Store.str(f.getAsJsonObject(), "fname");
                if (key == null || store.file(key) != null) {
                    continue;
                }
                String lower = key.toLowerCase();
                name = name == null ? key.substring(key.lastIndexOf('/') + 1) : name;
                if (lower.endsWith(".pdf")) {
                    store.putFile(key, name, "application/pdf", pdf(name));
                } else if (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
                    String format = lower.endsWith(".png") ? "png" : "jpg";
                    store.putFile(key, name, "image/" + (format.equals("png") ? "png" : "jpeg"), picture(format));
                } else {
                    store.putFile(key, name, "application/octet-stream", name.getBytes(StandardCharsets.UTF_8));
                }
            }
        }
    }

    /** A one-page PDF whose page shows the given lines (ASCII). */
    static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 780 Td 18 TL\n");
        for (String line : lines) {
            String ascii = line.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\")
                    .replace("(", "\\(").replace(")", "\\)");
            text.append('(').append(ascii).append(") Tj T*\n");
        }
        text.append("ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format("%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** A small plain picture (a grey card with a frame). */
    private static byte[] picture(String format) {
        BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xE0E0E0));
        g.fillRect(0, 0, 320, 240);
        g.setColor(new Color(0x1983D1));
        g.drawRect(10, 10, 299, 219);
        g.dispose();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, format, bytes);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
