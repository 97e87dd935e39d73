package com.valvatro.qms.stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Part of the backend stand-in, area "plans and sign-in": the work plans of the inspectors
 * (collection "plans"), their sign-ins and sign-outs (collection "signs"), the employees
 * (collection "employees", empId = the user id of the account or role) and the date-change
 * requests (collection "planMsgs").
 * <p>
 * A plan's situation: 3 exempt and 4 normal inspection (the arrangement of one apply,
 * "pgoodsApplyId"; its planState is the apply's state: 6 arranged, 7 accepted, 8 signed in, 9 report
 * submitted, 10 finished), 5 leave, 9 assisting another inspector's task, 11 office work, 13 field
 * work. The trips (5, 9, 11, 13) go 11 waiting for the inspector's acceptance, 13 accepted and to be
 * submitted with the real dates, 14 submitted to the inspection leader, 20 approved, 12 returned.
 * Every apply given to an inspector (examineUId) has a plan of situation 3/4; one is made for it
 * when the seed has none.
 * <p>
 * Sign records: sgType 1 sign-in, 0 sign-out; sgApplyId the task or plan signed at, signKind its
 * situation (7 an inspection task). Dates in the seed may be relative to the start day: "@D-3
 * 09:00:00" (three days ago), "@M05 10:00:00" (the 5th of this month).
 */
public final class PlanHandlers implements Router.Area {

    static final String PLANS = "plans";
    static final String SIGNS = "signs";
    static final String EMPLOYEES = "employees";
    static final String PLAN_MSGS = "planMsgs";
    /** The collections of the applies area (branch srvar) and the reports area. */
    static final String APPLIES = "goodsApplies";
    static final String REPORTS = "goodsReports";
    /** logKind of an apply's log entry, of a task's and of a plan's. */
    static final int LOG_APPLY = 201;
    static final int LOG_TASK = 202;
    static final int LOG_PLAN = 203;

    static final String NO_RIGHT = "403";

    static final int SIGN_IN = 1;
    static final int SIGN_OUT = 0;

    static final int EXEMPT = 3;
    static final int NORMAL = 4;
    static final int VACATION = 5;
    static final int TASK = 7;
    static final int ASSIST = 9;
    static final int OFFICE = 11;
    static final int FIELD = 13;

    static final int TRIP_TO_ACCEPT = 11;
    static final int TRIP_RETURNED = 12;
    static final int TRIP_TO_SUBMIT = 13;
    static final int TRIP_SUBMITTED = 14;
    static final int TRIP_APPROVED = 20;


    @Override
    public void register(Router router, Store store) {
        store.resolveDates(PLANS, SIGNS, EMPLOYEES, PLAN_MSGS);
        syncArrangements(store);
        for (JsonObject s : store.all(SIGNS)) {
            String key = Store.str(s, "sgImgKey");
            if (key != null && store.file(key) == null) {
                store.putFile(key, key.substring(key.lastIndexOf('/') + 1), "image/jpeg", photo());
            }
        }
        router.post("/checkPlan/getMyPlan", this::myPlans);
        router.post("/checkPlan/getAllPlan", this::allPlans);
        router.get("/checkPlan/getPlanById/{planId}", this::planById);
        router.post("/checkPlan/getPlanWorkList", this::planWorkList);
        router.post("/checkPlan/selectAssistPlan", this::assistPlans);
        router.post("/checkPlan/comfirmPlan", this::confirmPlans);
        router.post("/checkPlan/addPlanMsg", this::addPlanMsg);
        router.post("/checkPlan/acceptPlan", this::acceptPlan);
        router.post("/checkPlan/empAuditPlanXz", this::submitTrip);
        router.post("/checkPlan/managerAuditPlanXZ", (c, s) -> judgeTrip(c, s, ASSIST));
        router.post("/checkPlan/managerAuditPlanNq", (c, s) -> judgeTrip(c, s, OFFICE));
        router.post("/checkPlan/managerAuditPlanWq", (c, s) -> judgeTrip(c, s, FIELD));
        router.post("/checkPlan/managerAuditPlanQj", (c, s) -> judgeTrip(c, s, VACATION));
        router.post("/checkPlan/getSignType", this::signType);
        router.post("/checkPlan/signTask", this::sign);
        router.post("/checkPlan/supplierSignApply", this::supplierSign);
        router.post("/checkPlan/getTrip", this::trip);
        router.get("/employee/getEmployee/{empId}", this::employee);
        router.post("/employee/getEmpList", this::employeeList);
    }

    // ---- schedules ----

    /** The logged-in inspector's plans whose day lies in [beginDate, endDate], with the tasks. */
    private Reply myPlans(Call call, Store store) {
        Store.Session who = call.session();
        syncArrangements(store);
        Date from = requiredDate(call, "beginDate");
        Date to = requiredDate(call, "endDate");
        JsonArray plans = new JsonArray();
        for (JsonObject p : byDay(store.where(PLANS, p -> who.userId.equals(Store.str(p, "employeeId"))
                && within(Store.str(p, "planDate"), from, to)))) {
            plans.add(scheduleItem(store, p));
        }
        for (JsonObject t : store.where(TaskHandlers.TASKS, t -> TaskHandlers.isInspectorOf(t, who.userId)
                && within(Store.str(t, "taskBeginTime"), from, to))) {
            plans.add(taskAsPlan(store, t));
        }
        JsonObject data = new JsonObject();
        data.addProperty("empId", who.userId);
        data.addProperty("empName", empName(store, who.userId));
        data.add("plans", plans);
        return Reply.ok(data);
    }

    /**
     * The plans of a month grouped by inspector: an inspection leader sees every inspector's, a
     * supplier the arrangements of its own applies, an inspector its own.
     */
    private Reply allPlans(Call call, Store store) {
        Store.Session who = call.session();
        syncArrangements(store);
        Date from = requiredDate(call, "beginDate");
        Date to = requiredDate(call, "endDate");
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject p : byDay(store.where(PLANS, p -> within(Store.str(p, "planDate"), from, to)))) {
            if (!seesPlan(store, p, who)) {
                continue;
            }
            groups.computeIfAbsent(Store.str(p, "employeeId"), k -> new JsonArray()).add(scheduleItem(store, p));
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("empId", g.getKey());
            o.addProperty("empName", empName(store, g.getKey()));
            o.add("plans", g.getValue());
            data.add(o);
        }
        return Reply.ok(data);
    }

    private static boolean seesPlan(Store store, JsonObject plan, Store.Session who) {
        if (isLeader(who.type)) {
            return true;
        }
        if (isSupplier(who.type)) {
            JsonObject apply = applyOf(store, plan);
            return apply != null && who.userId.equals(Store.str(apply, "supplierId"));
        }
        return who.userId.equals(Store.str(plan, "employeeId"));
    }

    private Reply planById(Call call, Store store) {
        JsonObject plan = store.get(PLANS, "planId", call.path("planId"), "计划不存在");
        Store.Session who = call.session();
        if (!seesPlan(store, plan, who) && !who.userId.equals(Store.str(plan, "planLinkUseId"))) {
            return Reply.fail(NO_RIGHT, "无权查看该计划");
        }
        return Reply.ok(workItem(store, plan));
    }

    /**
     * Trips of the given situations ("planTypeList") by "nowStatus": 1 waiting for me (the
     * inspector: 11, 12, 13; the leader: 14), 2 under way (the other one's turn), 3 approved, 4 all.
     */
    private Reply planWorkList(Call call, Store store) {
        Store.Session who = call.session();
        List<Integer> types = new ArrayList<>();
        JsonElement e = call.field("planTypeList");
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                types.add((int) x.getAsDouble());
            }
        }
        int nowStatus = call.integer("nowStatus", 4);
        boolean leader = isLeader(who.type);
        List<JsonObject> list = store.where(PLANS, p -> {
            int situation = Store.integer(p, "situation", 0);
            if (!(types.isEmpty() ? isTrip(situation) : types.contains(situation))) {
                return false;
            }
            if (!leader && !who.userId.equals(Store.str(p, "employeeId"))) {
                return false;
            }
            int state = Store.integer(p, "planState", 0);
            boolean inspectorsTurn = state == TRIP_TO_ACCEPT || state == TRIP_RETURNED || state == TRIP_TO_SUBMIT;
            switch (nowStatus) {
                case 1:
                    return leader ? state == TRIP_SUBMITTED : inspectorsTurn;
                case 2:
                    return leader ? inspectorsTurn : state == TRIP_SUBMITTED;
                case 3:
                    return state == TRIP_APPROVED;
                default:
                    return true;
            }
        });
        list.sort(Comparator.comparing((JsonObject p) -> String.valueOf(Store.str(p, "planReadyBeginDate"))).reversed());
        Store.Page page = Store.page(list, call);
        JsonArray items = new JsonArray();
        for (JsonObject p : page.list) {
            items.add(workItem(store, p));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", page.total);
        data.addProperty("isLastPage", page.pageNum >= page.pages);
        data.add("list", items);
        return Reply.ok(data);
    }

    /**
     * The assisting work that may join a task of these days: the plans of situation 9 of the other
     * inspectors that overlap [beginDate, endDate] and are not approved or returned yet.
     */
    private Reply assistPlans(Call call, Store store) {
        Store.Session who = call.session();
        Date from = requiredDate(call, "beginDate");
        Date to = requiredDate(call, "endDate");
        if (from.after(to)) {
            return Reply.fail(Reply.BAD_REQUEST, "开始日期不能晚于结束日期");
        }
        JsonArray data = new JsonArray();
        for (JsonObject p : store.all(PLANS)) {
            if (Store.integer(p, "situation", 0) != ASSIST || who.userId.equals(Store.str(p, "employeeId"))) {
                continue;
            }
            int state = Store.integer(p, "planState", 0);
            if (state == TRIP_APPROVED || state == TRIP_RETURNED) {
                continue;
            }
            if (overlaps(Store.str(p, "planReadyBeginDate"), Store.str(p, "planReadyEndDate"), from, to)) {
                data.add(workItem(store, p));
            }
        }
        return Reply.ok(data);
    }

    // ---- the inspector's arrangements ----

    /** [{applyId, audit: 1}]: the inspector accepts the applies arranged to him (state 6 -> 7). */
    private Reply confirmPlans(Call call, Store store) {
        Store.Session who = call.session();
        if (who.type != 32) {
            return Reply.fail(NO_RIGHT, "只有验货员可以确认验货计划");
        }
        JsonElement body = call.json();
        if (!body.isJsonArray() || body.getAsJsonArray().size() == 0) {
            return Reply.fail(Reply.BAD_REQUEST, "请选择要确认的计划");
        }
        List<JsonObject> applies = new ArrayList<>();
        for (JsonElement e : body.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            if (Store.integer(item, "audit", -1) != 1) {
                return Reply.fail(Reply.BAD_REQUEST, "参数错误 audit");
            }
            JsonObject apply = store.get(APPLIES, "goodsApplyId", Store.str(item, "applyId"), "验货申请不存在");
            if (!who.userId.equals(Store.str(apply, "examineUId"))) {
                return Reply.fail(NO_RIGHT, "该验货申请没有安排给您");
            }
            if (Store.integer(apply, "applyState", 0) != 6) {
                return Reply.fail(Reply.BAD_REQUEST, "验货申请 " + Store.str(apply, "checkTaskId") + " 不是待确认状态");
            }
            applies.add(apply);
        }
        syncArrangements(store);
        for (JsonObject apply : applies) {
            setApplyState(store, apply, 7);
            store.addLog(Store.str(apply, "goodsApplyId"), Store.str(apply, "checkTaskId"), LOG_APPLY, who, "验货员确认验货计划");
        }
        return Reply.json(Reply.OK, "确认成功", null);
    }

    /** {checkTaskId, examineDate, msg}: the inspector asks to inspect an accepted apply on another day. */
    private Reply addPlanMsg(Call call, Store store) {
        Store.Session who = call.session();
        String checkTaskId = call.required("checkTaskId");
        JsonObject apply = store.get(APPLIES, "checkTaskId", checkTaskId, "验货申请不存在");
        if (!who.userId.equals(Store.str(apply, "examineUId"))) {
            return Reply.fail(NO_RIGHT, "该验货申请没有安排给您");
        }
        Date day = date(call.required("examineDate"));
        if (day == null) {
            return Reply.fail(Reply.BAD_REQUEST, "参数格式错误 examineDate");
        }
        String msg = call.str("msg", "").trim();
        if (msg.isEmpty()) {
            return Reply.fail(Reply.BAD_REQUEST, "请填写变更原因");
        }
        JsonObject m = new JsonObject();
        m.addProperty("planMsgId", store.nextId(PLAN_MSGS, "planMsgId"));
        m.addProperty("applyId", Store.str(apply, "goodsApplyId"));
        m.addProperty("checkTaskId", checkTaskId);
        m.addProperty("examineDate", format(day));
        m.addProperty("msg", msg);
        m.addProperty("empId", who.userId);
        m.addProperty("createDate", Store.now());
        store.insert(PLAN_MSGS, m);
        store.addLog(Store.str(apply, "goodsApplyId"), checkTaskId, LOG_APPLY, who,
                "申请变更验货日期为 " + format(day).substring(0, 10) + "：" + msg);
        return Reply.json(Reply.OK, "已发送变更申请", null);
    }

    // ---- trips ----

    /** The inspector accepts a trip (audit 1: 11 -> 13) or only keeps its real dates (audit 2). */
    private Reply acceptPlan(Call call, Store store) {
        Store.Session who = call.session();
        JsonObject plan = ownTrip(call, store, who);
        if (Store.integer(plan, "planState", 0) != TRIP_TO_ACCEPT) {
            return Reply.fail(Reply.BAD_REQUEST, "该行程不是待确认状态");
        }
        int audit = call.integer("audit", -1);
        keepRealDates(call, plan);
        if (audit == 1) {
            plan.addProperty("planState", TRIP_TO_SUBMIT);
            store.addLog(Store.str(plan, "planId"), Store.str(plan, "planNo"), LOG_PLAN, who, "确认行程");
        } else if (audit != 2) {
            return Reply.fail(Reply.BAD_REQUEST, "参数错误 audit");
        }
        touch(plan, who);
        return Reply.ok(workItem(store, plan));
    }

    /**
     * The inspector submits an accepted or returned trip with its real dates (audit 1: -> 14), or
     * only keeps the dates (audit 2). A trip other than leave, or office work never signed at,
     * needs a sign-in and a sign-out first.
     */
    private Reply submitTrip(Call call, Store store) {
        Store.Session who = call.session();
        JsonObject plan = ownTrip(call, store, who);
        int state = Store.integer(plan, "planState", 0);
        if (state != TRIP_TO_SUBMIT && state != TRIP_RETURNED) {
            return Reply.fail(Reply.BAD_REQUEST, "该行程当前状态不能提交");
        }
        int audit = call.integer("audit", -1);
        keepRealDates(call, plan);
        if (audit == 1) {
            Date begin = date(Store.str(plan, "planRealBeginDate"));
            Date end = date(Store.str(plan, "planRealEndDate"));
            if (begin == null || end == null) {
                return Reply.fail(Reply.BAD_REQUEST, "请输入实际日期");
            }
            if (begin.after(end)) {
                return Reply.fail(Reply.BAD_REQUEST, "实际开始日期不能晚于结束日期");
            }
            int situation = Store.integer(plan, "situation", 0);
            List<JsonObject> signs = signsOf(store, Store.str(plan, "planId"));
            boolean mustSign = situation != VACATION && !(situation == OFFICE && signs.isEmpty());
            if (mustSign && (last(signs, SIGN_IN) == null || lastSignType(signs) != SIGN_OUT)) {
                return Reply.fail(Reply.BAD_REQUEST, signs.isEmpty() ? "行程管理未签到" : "行程管理未签退");
            }
            plan.addProperty("planState", TRIP_SUBMITTED);
            store.addLog(Store.str(plan, "planId"), Store.str(plan, "planNo"), LOG_PLAN, who,
                    "提交行程，实际日期 " + Store.str(plan, "planRealBeginDate").substring(0, 10)
                            + " 至 " + Store.str(plan, "planRealEndDate").substring(0, 10));
        } else if (audit != 2) {
            return Reply.fail(Reply.BAD_REQUEST, "参数错误 audit");
        }
        touch(plan, who);
        return Reply.ok(workItem(store, plan));
    }

    /** The inspection leader approves (audit 1: -> 20) or returns (audit 0: -> 12) a submitted trip. */
    private Reply judgeTrip(Call call, Store store, int situation) {
        Store.Session who = call.session();
        if (!isLeader(who.type)) {
            return Reply.fail(NO_RIGHT, "只有验货主管可以审核行程");
        }
        JsonObject plan = store.get(PLANS, "planId", call.required("planId"), "计划不存在");
        if (Store.integer(plan, "situation", 0) != situation) {
            return Reply.fail(Reply.BAD_REQUEST, "行程类型不符");
        }
        if (Store.integer(plan, "planState", 0) != TRIP_SUBMITTED) {
            return Reply.fail(Reply.BAD_REQUEST, "该行程不是待审核状态");
        }
        int audit = call.integer("audit", -1);
        if (audit != 0 && audit != 1) {
            return Reply.fail(Reply.BAD_REQUEST, "参数错误 audit");
        }
        String note = call.str("planAuditOneNote", "").trim();
        plan.addProperty("planState", audit == 1 ? TRIP_APPROVED : TRIP_RETURNED);
        plan.addProperty("audit", audit);
        if (!note.isEmpty()) {
            plan.addProperty("planAuditOneNote", note);
        }
        touch(plan, who);
        store.addLog(Store.str(plan, "planId"), Store.str(plan, "planNo"), LOG_PLAN, who,
                (audit == 1 ? "审核通过" : "退回") + (note.isEmpty() ? "" : "：" + note));
        return Reply.ok(workItem(store, plan));
    }

    private static JsonObject ownTrip(Call call, Store store, Store.Session who) {
        JsonObject plan = store.get(PLANS, "planId", call.required("planId"), "计划不存在");
        if (!who.userId.equals(Store.str(plan, "employeeId"))) {
            throw Reply.error(NO_RIGHT, "这不是您的行程");
        }
        if (!isTrip(Store.integer(plan, "situation", 0))) {
            throw Reply.error(Reply.BAD_REQUEST, "该计划不是行程");
        }
        return plan;
    }

    private static void keepRealDates(Call call, JsonObject plan) {
        for (String field : new String[]{"planRealBeginDate", "planRealEndDate"}) {
            String v = call.str(field);
            if (v != null && !v.trim().isEmpty()) {
                Date d = date(v);
                if (d == null) {
                    throw Reply.error(Reply.BAD_REQUEST, "参数格式错误 " + field);
                }
                plan.addProperty(field, format(d));
            }
        }
    }

    private static void touch(JsonObject plan, Store.Session who) {
        plan.addProperty("updateUid", who.userId);
        plan.addProperty("updateName", who.realName());
        plan.addProperty("updateDate", Store.now());
    }

    // ---- signing ----

    /** 1 when the next sign at this task or plan is a sign-in, 0 when it is a sign-out. */
    private Reply signType(Call call, Store store) {
        String id = call.required("sgApplyId");
        return Reply.ok(new JsonPrimitive(lastSignType(signsOf(store, id)) == SIGN_IN ? SIGN_OUT : SIGN_IN));
    }

    /**
     * One sign record per entry (SiginDataBean: the place, sgType 1 in / 0 out, the task or plan
     * in sgApplyId and its situation in signKind, the photo key and remark of a sign-in). A task or
     * plan is signed in and out in turn; a sign-in at a task marks its accepted applies signed in.
     */
    private Reply sign(Call call, Store store) {
        Store.Session who = call.session();
        if (who.type != 32) {
            return Reply.fail(NO_RIGHT, "只有验货员可以签到");
        }
        JsonElement body = call.json();
        if (!body.isJsonArray() || body.getAsJsonArray().size() == 0) {
            return Reply.fail(Reply.BAD_REQUEST, "没有签到信息");
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : body.getAsJsonArray()) {
            JsonObject s = e.getAsJsonObject();
            String id = Store.str(s, "sgApplyId");
            int type = Store.integer(s, "sgType", -1);
            if (id == null || (type != SIGN_IN && type != SIGN_OUT)) {
                return Reply.fail(Reply.BAD_REQUEST, "签到信息不完整");
            }
            if (Store.str(s, "latitude") == null || Store.str(s, "longitude") == null) {
                return Reply.fail(Reply.BAD_REQUEST, "没有定位信息");
            }
            JsonObject target = signTarget(store, s);
            if (target == null) {
                return Reply.fail(Reply.BAD_REQUEST, "签到的任务不存在");
            }
            boolean task = target.has("taskId");
            if (task ? !TaskHandlers.isInspectorOf(target, who.userId) : !who.userId.equals(Store.str(target, "employeeId"))) {
                return Reply.fail(NO_RIGHT, "这不是您的任务");
            }
            if (task && Store.integer(target, "taskStatus", 0) != 0 && Store.integer(target, "taskStatus", 0) != 2) {
                return Reply.fail(Reply.BAD_REQUEST, "该任务已提交，不能再签到");
            }
            if (!task && Store.integer(target, "situation", 0) == VACATION) {
                return Reply.fail(Reply.BAD_REQUEST, "休假不需要签到");
            }
            int next = lastSignType(signsOf(store, id)) == SIGN_IN ? SIGN_OUT : SIGN_IN;
            if (type != next) {
                return Reply.fail(Reply.BAD_REQUEST, type == SIGN_IN ? "已签到，请先签退" : "尚未签到，不能签退");
            }
            if (type == SIGN_IN && (Store.str(s, "sgImgKey") == null || Store.str(s, "sgNote") == null
                    || Store.str(s, "sgNote").trim().isEmpty())) {
                return Reply.fail(Reply.BAD_REQUEST, "签到需要照片和备注");
            }
            items.add(s);
        }
        String now = Store.now();
        for (JsonObject s : items) {
            JsonObject target = signTarget(store, s);
            boolean task = target.has("taskId");
            JsonObject r = new JsonObject();
            r.addProperty("sgId", store.nextId(SIGNS, "sgId"));
            int type = Store.integer(s, "sgType", 0);
            r.addProperty("sgType", type);
            r.addProperty("sgSignDate", now);
            r.addProperty("sgAddress", Store.str(s, "sgAddress"));
            r.addProperty("sgApplyId", Store.str(s, "sgApplyId"));
            r.addProperty("signKind", task ? TASK : Store.integer(target, "situation", 0));
            r.addProperty("sgNote", Store.str(s, "sgNote"));
            r.addProperty("sgImgKey", Store.str(s, "sgImgKey"));
            r.addProperty("latitude", Store.str(s, "latitude"));
            r.addProperty("longitude", Store.str(s, "longitude"));
            String supplierCode = Store.str(s, "supplierCode");
            String supplierName = Store.str(s, "supplierName");
            if (task && (supplierCode == null || supplierCode.isEmpty())) {
                supplierCode = Store.str(target, "taskSupCode");
                supplierName = Store.str(target, "taskSupName");
            }
            r.addProperty("supplierCode", supplierCode);
            r.addProperty("supplierName", supplierName);
            r.addProperty("signTaskId", Store.str(s, "sgApplyId"));
            r.addProperty("signTaskNo", Store.str(target, task ? "taskNumber" : "planNo"));
            r.addProperty("createBy", who.userId);
            store.insert(SIGNS, r);
            if (task) {
                TaskHandlers.signed(store, target, type, now, who);
            } else {
                store.addLog(Store.str(target, "planId"), Store.str(target, "planNo"), LOG_PLAN, who,
                        (type == SIGN_IN ? "签到：" : "签退：") + Store.str(s, "sgAddress"));
            }
        }
        return Reply.json(Reply.OK, "操作成功", null);
    }

    /** The task or plan a sign entry names (signKind 7 a task; otherwise a plan, else a task). */
    private static JsonObject signTarget(Store store, JsonObject s) {
        String id = Store.str(s, "sgApplyId");
        if (Store.integer(s, "signKind", 0) == TASK) {
            return store.find(TaskHandlers.TASKS, "taskId", id);
        }
        JsonObject plan = store.find(PLANS, "planId", id);
        return plan != null ? plan : store.find(TaskHandlers.TASKS, "taskId", id);
    }

    /** [{signApplyId, signImgKey}]: the supplier's signature under the integrity statement of applies. */
    private Reply supplierSign(Call call, Store store) {
        Store.Session who = call.session();
        if (who.type != 32) {
            return Reply.fail(NO_RIGHT, "只有验货员可以提交供应商签名");
        }
        JsonElement body = call.json();
        if (!body.isJsonArray() || body.getAsJsonArray().size() == 0) {
            return Reply.fail(Reply.BAD_REQUEST, "没有签名信息");
        }
        List<JsonObject> applies = new ArrayList<>();
        List<String> keys = new ArrayList<>();
        for (JsonElement e : body.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            String key = Store.str(item, "signImgKey");
            if (key == null || store.file(key) == null) {
                return Reply.fail(Reply.BAD_REQUEST, "请先上传签名图片");
            }
            JsonObject apply = store.get(APPLIES, "goodsApplyId", Store.str(item, "signApplyId"), "验货申请不存在");
            if (!who.userId.equals(Store.str(apply, "examineUId"))) {
                return Reply.fail(NO_RIGHT, "该验货申请没有安排给您");
            }
            int state = Store.integer(apply, "applyState", 0);
            if (state < 7 || state > 9) {
                return Reply.fail(Reply.BAD_REQUEST, "验货申请 " + Store.str(apply, "checkTaskId") + " 当前不能签名");
            }
            applies.add(apply);
            keys.add(key);
        }
        for (int i = 0; i < applies.size(); i++) {
            JsonObject apply = applies.get(i);
            apply.addProperty("supplierSignImg", keys.get(i));
            apply.addProperty("updateDate", Store.now());
            store.addLog(Store.str(apply, "goodsApplyId"), Store.str(apply, "checkTaskId"), LOG_APPLY, who,
                    "供应商签署廉政声明");
        }
        return Reply.json(Reply.OK, "提交成功", null);
    }

    /** The sign records of an inspector (empId, else the caller) in [beginDate, endDate], oldest first. */
    private Reply trip(Call call, Store store) {
        Store.Session who = call.session();
        String empId = call.str("empId", who.userId);
        if (!empId.equals(who.userId) && !isLeader(who.type)) {
            return Reply.fail(NO_RIGHT, "无权查看他人的足迹");
        }
        Date from = requiredDate(call, "beginDate");
        Date to = requiredDate(call, "endDate");
        List<JsonObject> signs = store.where(SIGNS, s -> empId.equals(Store.str(s, "createBy"))
                && within(Store.str(s, "sgSignDate"), from, to));
        signs.sort(Comparator.comparing(s -> String.valueOf(Store.str(s, "sgSignDate"))));
        return Reply.ok(Store.array(signs));
    }

    // ---- employees ----

    private Reply employee(Call call, Store store) {
        JsonObject e = store.get(EMPLOYEES, "empId", call.path("empId"), "员工不存在");
        return Reply.ok(e.deepCopy());
    }

    /** The inspectors (role type 32). */
    private Reply employeeList(Call call, Store store) {
        JsonArray data = new JsonArray();
        for (JsonObject e : store.all(EMPLOYEES)) {
            if ("32".equals(Store.str(e, "typeCode"))) {
                JsonObject o = new JsonObject();
                o.addProperty("empId", Store.str(e, "empId"));
                o.addProperty("userId", Store.str(e, "userId"));
                o.addProperty("empName", Store.str(e, "empName"));
                o.addProperty("workNo", Store.str(e, "workNo"));
                data.add(o);
            }
        }
        return Reply.ok(data);
    }

    static String empName(Store store, String empId) {
        JsonObject e = store.find(EMPLOYEES, "empId", empId);
        if (e != null) {
            return Store.str(e, "empName");
        }
        JsonObject u = store.userById(empId);
        return u == null ? null : Store.str(u, "realName");
    }

    static boolean isSupplier(int type) {
        return type == 1 || type == 2 || type == 3;
    }

    static boolean isLeader(int type) {
        return type == 34 || type == 35;
    }

    static boolean isTrip(int situation) {
        return situation == VACATION || situation == ASSIST || situation == OFFICE || situation == FIELD;
    }

    // ---- plan shapes ----

    /** Plans by their day, then their id. */
    private static List<JsonObject> byDay(List<JsonObject> plans) {
        plans.sort(Comparator.comparing((JsonObject p) -> String.valueOf(Store.str(p, "planDate")))
                .thenComparing(p -> String.valueOf(Store.str(p, "planId"))));
        return plans;
    }

    /** A plan as AuditManSchedulBean/AuditManagerPlanBean's PlansBean reads it. */
    private static JsonObject scheduleItem(Store store, JsonObject plan) {
        JsonObject o = planFields(store, plan);
        JsonObject apply = applyOf(store, plan);
        if (apply != null) {
            o.add("apply", applyFields(store, apply));
            o.add("goodsReportList", reportsOf(store, apply));
        }
        o.add("taskList", taskLinks(store, plan));
        return o;
    }

    /** A plan as AssistPlanWorkBean reads it: the plan, its apply, employee, signs and tasks. */
    static JsonObject workItem(Store store, JsonObject plan) {
        JsonObject o = scheduleItem(store, plan);
        JsonObject emp = store.find(EMPLOYEES, "empId", Store.str(plan, "employeeId"));
        if (emp != null) {
            o.add("planEmp", emp.deepCopy());
        }
        List<JsonObject> signs = signsOf(store, Store.str(plan, "planId"));
        JsonObject firstIn = first(signs, SIGN_IN);
        if (firstIn != null) {
            o.add("signBegin", firstIn.deepCopy());
            o.addProperty("signBeginAddressId", Store.str(firstIn, "sgId"));
        }
        JsonObject lastIn = last(signs, SIGN_IN);
        if (lastIn != null) {
            o.add("signBeginNow", lastIn.deepCopy());
        }
        JsonObject lastOut = last(signs, SIGN_OUT);
        if (lastOut != null) {
            o.add("signEnd", lastOut.deepCopy());
            o.addProperty("signEndAddressId", Store.str(lastOut, "sgId"));
        }
        o.add("fileList", new JsonArray());
        return o;
    }

    private static JsonObject planFields(Store store, JsonObject plan) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : plan.entrySet()) {
            if (e.getValue().isJsonPrimitive()) {
                o.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        o.remove("updateDate");
        if (!o.has("empName")) {
            o.addProperty("empName", empName(store, Store.str(plan, "employeeId")));
        }
        if (!o.has("planBeginDate")) {
            o.addProperty("planBeginDate", Store.str(plan, "planReadyBeginDate"));
        }
        if (!o.has("planEndDate")) {
            o.addProperty("planEndDate", Store.str(plan, "planReadyEndDate"));
        }
        o.addProperty("beginDate", Store.str(o, "planBeginDate"));
        o.addProperty("endDate", Store.str(o, "planEndDate"));
        JsonObject apply = applyOf(store, plan);
        if (apply != null) {
            o.addProperty("planState", Store.integer(apply, "applyState", Store.integer(plan, "planState", 0)));
        }
        List<JsonObject> signs = signsOf(store, Store.str(plan, "planId"));
        o.addProperty("planSignType", signs.isEmpty() ? -1 : lastSignType(signs));
        return o;
    }

    /** The scalar fields of an apply (the plan beans hold its goods and files as plain strings). */
    static JsonObject applyFields(Store store, JsonObject apply) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : apply.entrySet()) {
            if (e.getValue().isJsonPrimitive()) {
                o.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        int sku = 0;
        int goods = 0;
        JsonElement lines = apply.get("applyGoodsList");
        if (lines != null && lines.isJsonArray()) {
            for (JsonElement l : lines.getAsJsonArray()) {
                sku++;
                goods += Store.integer(l.getAsJsonObject(), "agBatchNum", 0);
            }
            o.addProperty("skuTotal", sku);
            o.addProperty("goodsTotal", goods);
        }
        o.addProperty("examineUName", empName(store, Store.str(apply, "examineUId")));
        JsonObject report = reportOf(store, apply);
        if (report != null) {
            o.addProperty("goodsReportId", Store.str(report, "reportId"));
            o.addProperty("reportNumber", Store.str(report, "reportNumber"));
            o.addProperty("goodsReportSate", Store.str(report, "reportState"));
            o.addProperty("goodsReportResult", Store.str(report, "result"));
        }
        return o;
    }

    static JsonObject reportOf(Store store, JsonObject apply) {
        return store.find(REPORTS, "applyId", Store.str(apply, "goodsApplyId"));
    }

    private static JsonArray reportsOf(Store store, JsonObject apply) {
        JsonArray a = new JsonArray();
        JsonObject report = reportOf(store, apply);
        if (report != null) {
            JsonObject r = new JsonObject();
            r.addProperty("goodsReportId", Store.str(report, "reportId"));
            r.addProperty("reportNumber", Store.str(report, "reportNumber"));
            r.addProperty("goodsReportSate", Store.str(report, "reportState"));
            r.addProperty("goodsReportResult", Store.str(report, "result"));
            a.add(r);
        }
        return a;
    }

    /** The tasks an assisting plan serves ("taskIds"), as TaskListBean. */
    private static JsonArray taskLinks(Store store, JsonObject plan) {
        JsonArray a = new JsonArray();
        JsonElement ids = plan.get("taskIds");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject t = store.find(TaskHandlers.TASKS, "taskId", id.getAsString());
                if (t != null) {
                    JsonObject o = new JsonObject();
                    o.addProperty("linkTaskId", Store.str(t, "taskId"));
                    o.addProperty("taskNumber", Store.str(t, "taskNumber"));
                    List<String> applyIds = TaskHandlers.applyIds(t);
                    o.addProperty("linkApplyId", applyIds.isEmpty() ? null : applyIds.get(0));
                    a.add(o);
                }
            }
        }
        return a;
    }

    /** An inspection task shown among the plans of the month (situation 7, planId = taskId). */
    private static JsonObject taskAsPlan(Store store, JsonObject task) {
        JsonObject o = new JsonObject();
        o.addProperty("planId", Store.str(task, "taskId"));
        o.addProperty("planNo", Store.str(task, "taskNumber"));
        o.addProperty("employeeId", Store.str(task, "taskEmpId"));
        o.addProperty("empName", Store.str(task, "taskEmpName"));
        o.addProperty("situation", TASK);
        o.addProperty("planState", Store.integer(task, "taskStatus", 0));
        o.addProperty("planDate", Store.str(task, "taskBeginTime"));
        o.addProperty("planBeginDate", Store.str(task, "taskBeginTime"));
        o.addProperty("planEndDate", Store.str(task, "taskEndTime"));
        o.addProperty("planReadyBeginDate", Store.str(task, "taskBeginTime"));
        o.addProperty("planReadyEndDate", Store.str(task, "taskEndTime"));
        o.addProperty("createdDate", Store.str(task, "createDate"));
        List<JsonObject> applies = TaskHandlers.appliesOf(store, task);
        if (!applies.isEmpty()) {
            o.addProperty("planWorkAddress", Store.str(applies.get(0), "factoryAddress"));
        }
        List<JsonObject> signs = signsOf(store, Store.str(task, "taskId"));
        o.addProperty("planSignType", signs.isEmpty() ? -1 : lastSignType(signs));
        return o;
    }

    // ---- arrangements of applies ----

    static JsonObject applyOf(Store store, JsonObject plan) {
        String id = Store.str(plan, "pgoodsApplyId");
        return id == null ? null : store.find(APPLIES, "goodsApplyId", id);
    }

    /**
     * Gives every apply arranged to an inspector (state 6 and on) its plan of situation 3/4 on the
     * apply's planned day, and keeps that plan's inspector and state in step with the apply.
     */
    static void syncArrangements(Store store) {
        for (JsonObject apply : store.all(APPLIES)) {
            String inspector = Store.str(apply, "examineUId");
            int state = Store.integer(apply, "applyState", 0);
            if (inspector == null || (state < 6 && state != -1)) {
                continue;
            }
            String applyId = Store.str(apply, "goodsApplyId");
            JsonObject plan = store.find(PLANS, "pgoodsApplyId", applyId);
            if (plan == null) {
                String day = firstOf(apply, "planDate", "checkBeginDate", "readyDate");
                if (day == null) {
                    continue;
                }
                plan = new JsonObject();
                String planId = store.nextId(PLANS, "planId");
                plan.addProperty("planId", planId);
                plan.addProperty("planNo", "JH" + planId);
                plan.addProperty("pgoodsApplyId", applyId);
                plan.addProperty("situation", Store.integer(apply, "exempt", 0) == 1 ? EXEMPT : NORMAL);
                Date d = date(day);
                plan.addProperty("planDate", d == null ? day : format(d).substring(0, 10) + " 09:00:00");
                plan.addProperty("planReadyBeginDate", Store.str(plan, "planDate"));
                plan.addProperty("planReadyEndDate", Store.str(plan, "planDate").substring(0, 10) + " 18:00:00");
                plan.addProperty("planWorkAddress", Store.str(apply, "factoryAddress"));
                plan.addProperty("createdDate", firstOf(apply, "updateDate", "createDate"));
                store.insert(PLANS, plan);
            }
            plan.addProperty("employeeId", inspector);
            plan.addProperty("planState", state);
        }
    }

    /** Sets an apply's state and the state of its plan. */
    static void setApplyState(Store store, JsonObject apply, int state) {
        apply.addProperty("applyState", state);
        apply.addProperty("updateDate", Store.now());
        JsonObject plan = store.find(PLANS, "pgoodsApplyId", Store.str(apply, "goodsApplyId"));
        if (plan != null) {
            plan.addProperty("planState", state);
        }
    }

    private static String firstOf(JsonObject o, String... fields) {
        for (String f : fields) {
            String v = Store.str(o, f);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return null;
    }

    // ---- sign records ----

    /** The sign records at a task or plan, oldest first. */
    static List<JsonObject> signsOf(Store store, String id) {
        List<JsonObject> list = store.where(SIGNS, s -> id != null && id.equals(Store.str(s, "sgApplyId")));
        list.sort(Comparator.comparing((JsonObject s) -> String.valueOf(Store.str(s, "sgSignDate")))
                .thenComparing(s -> Store.integer(s, "sgId", 0)));
        return list;
    }

    /** The type of the latest sign record, -1 if none. */
    static int lastSignType(List<JsonObject> signs) {
        return signs.isEmpty() ? -1 : Store.integer(signs.get(signs.size() - 1), "sgType", -1);
    }

    static JsonObject first(List<JsonObject> signs, int type) {
        for (JsonObject s : signs) {
            if (Store.integer(s, "sgType", -1) == type) {
                return s;
            }
        }
        return null;
    }

    static JsonObject last(List<JsonObject> signs, int type) {
        for (int i = signs.size() - 1; i >= 0; i--) {
            if (Store.integer(signs.get(i), "sgType", -1) == type) {
                return signs.get(i);
            }
        }
        return null;
    }

    /** A plain picture standing in for a seeded sign-in photo. */
    private static byte[] photo() {
        BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xD8E8D0));
        g.fillRect(0, 0, 320, 240);
        g.setColor(new Color(0x2E7D32));
        g.fillOval(130, 90, 60, 60);
        g.dispose();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", bytes);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    // ---- dates ----

    private static final Pattern NUMBERS = Pattern.compile("\\d+");

    /**
     * A date the app wrote: "2026-12-05 09:00:00", "2026-12-5", "2026-3-01 00:00:00" (months and
     * days are not always zero-padded); null if it isn't one.
     */
    static Date date(String text) {
        if (text == null) {
            return null;
        }
        Matcher m = NUMBERS.matcher(text);
        int[] parts = new int[6];
        int n = 0;
        while (n < 6 && m.find()) {
            parts[n++] = Integer.parseInt(m.group());
        }
        if (n < 3 || parts[0] < 1000 || parts[1] < 1 || parts[1] > 12 || parts[2] < 1 || parts[2] > 31) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        c.setLenient(false);
        c.clear();
        c.set(parts[0], parts[1] - 1, parts[2], parts[3], parts[4], parts[5]);
        try {
            return c.getTime();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    static Date requiredDate(Call call, String field) {
        Date d = date(call.required(field));
        if (d == null) {
            throw Reply.error(Reply.BAD_REQUEST, "参数格式错误 " + field);
        }
        return d;
    }

    static String format(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
    }

    static boolean within(String text, Date from, Date to) {
        Date d = date(text);
        return d != null && !d.before(from) && !d.after(to);
    }

    /** Whether [begin, end] (end missing: the begin day) overlaps [from, to]. */
    static boolean overlaps(String begin, String end, Date from, Date to) {
        Date b = date(begin);
        Date e = date(end);
        if (b == null) {
            return false;
        }
        if (e == null) {
            e = b;
        }
        return !b.after(to) && !e.before(from);
    }


}
