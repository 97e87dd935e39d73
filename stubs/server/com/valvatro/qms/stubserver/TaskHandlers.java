package com.valvatro.qms.stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the backend stand-in, area "inspection tasks" (collection "tasks"): an inspector's
 * visit to suppliers over some days, binding the applies arranged to him ("applyIds", records of
 * the applies area) and the colleagues who assist ("assistList").
 * <p>
 * taskStatus: 2 saved, 4 submitted to the inspection leader, 6 approved, 0 returned by the leader
 * (edited and submitted again it becomes 8, a change waiting for the leader, and then 12 when
 * approved), 10 finished, 14 closed. isSqeStatus 2 means the inspector signs in and out at the
 * supplier (sign records of collection "signs", see {@link PlanHandlers}), 1 that he needn't.
 * The supplier fills in a questionnaire ("paper") once the task is under way.
 */
public final class TaskHandlers implements Router.Area {

    static final String TASKS = "tasks";

    /** Task fields that the inspector's save and submit may change. */
    private static final String[] INSPECTOR_FIELDS = {"taskEmpNote", "taskSupId", "taskSupCode", "taskSupName",
            "taskRegion", "taskExamineNum", "isExamineMoney", "isDefaultMoney", "isGoodaNoNum", "defaultMoney",
            "fileNote", "followEmpId", "followEmpName", "followJobNum", "taskReallyBeginTime", "taskReallyEndTime"};
    /** Task fields that the leader's decision may change. */
    private static final String[] LEADER_FIELDS = {"taManagerAuditNote", "defaultMoney", "fileNote"};

    @Override
    public void register(Router router, Store store) {
        store.resolveDates(TASKS);
        for (JsonObject t : store.all(TASKS)) {
            bind(t, appliesOf(store, t));
        }
        router.post("/goodsTask/getMyTask", this::list);
        router.get("/goodsTask/getOneTask/{taskId}", this::detail);
        router.post("/goodsTask/getExamineOne", this::appliesToBind);
        router.post("/goodsTask/addGoodsTask", this::save);
        router.get("/goodsTask/deleteOneTask/{taskId}", this::delete);
        router.post("/goodsTask/deleteOneTaskAndApplyList", this::unbindApplies);
        router.post("/goodsTask/submitGoodsTask", this::submit);
        router.post("/goodsTask/managerAuditsApply", this::judge);
        router.post("/goodsTask/addPaper", this::addPaper);
        router.post("/goodsTask/getSign", this::signs);
    }

    // ---- lists ----

    /**
     * The tasks of the user (an inspector his own, a supplier those with its applies, the other
     * roles all), narrowed by "statusList", "employeeId", "supplierId", "isHavePaper" (0 no
     * questionnaire yet, 1 filled in), "isSqeStatus" and the days [beginDate, endDate] the task
     * spans; newest first.
     */
    private Reply list(Call call, Store store) {
        Store.Session who = call.session();
        Set<Integer> states = new LinkedHashSet<>();
        JsonElement e = call.field("statusList");
        if (e.isJsonArray()) {
            for (JsonElement s : e.getAsJsonArray()) {
                states.add(Integer.parseInt(Store.text(s).trim()));
            }
        }
        String employeeId = call.str("employeeId", null);
        String supplierId = call.str("supplierId", null);
        String paper = call.str("isHavePaper", null);
        String sqe = call.str("isSqeStatus", null);
        String begin = call.str("beginDate", null);
        String end = call.str("endDate", null);
        Date from = begin == null ? null : PlanHandlers.date(begin);
        Date to = end == null ? null : PlanHandlers.date(end);
        List<JsonObject> list = store.where(TASKS, t -> (who.type == 32 ? isInspectorOf(t, who.userId) : visible(store, t, who))
                && (states.isEmpty() || states.contains(Store.integer(t, "taskStatus", 0)))
                && (employeeId == null || employeeId.equals(Store.str(t, "taskEmpId")))
                && (supplierId == null || involvesSupplier(store, t, supplierId))
                && (paper == null || hasPaper(t) == "1".equals(paper))
                && (sqe == null || sqe.equals(Store.str(t, "isSqeStatus")))
                && (from == null || to == null || PlanHandlers.overlaps(Store.str(t, "taskBeginTime"),
                Store.str(t, "taskEndTime"), from, to)));
        list.sort(Comparator.comparing((JsonObject t) -> {
            String d = Store.str(t, "updateDate");
            return d == null ? String.valueOf(Store.str(t, "createDate")) : d;
        }).reversed());
        Store.Page page = Store.page(list, call);
        JsonArray items = new JsonArray();
        for (JsonObject t : page.list) {
            items.add(listItem(store, t));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", page.total);
        data.addProperty("pageNum", page.pageNum);
        data.addProperty("pageSize", page.pageSize);
        data.addProperty("isLastPage", page.pageNum >= page.pages);
        data.add("list", items);
        return Reply.ok(data);
    }

    private Reply detail(Call call, Store store) {
        JsonObject t = task(store, call.path("taskId"), call.session());
        return Reply.ok(detailOf(store, t));
    }

    /**
     * The applies arranged to the inspector whose planned day lies in [planBeginDate,
     * planEndDate], as candidates for a task (the app offers those not bound yet and not reported).
     */
    private Reply appliesToBind(Call call, Store store) {
        Store.Session who = call.session();
        if (who.type != 32) {
            return Reply.fail(PlanHandlers.NO_RIGHT, "只有验货员可以创建验货任务");
        }
        Date from = PlanHandlers.requiredDate(call, "planBeginDate");
        Date to = PlanHandlers.requiredDate(call, "planEndDate");
        JsonArray data = new JsonArray();
        for (JsonObject a : store.all(PlanHandlers.APPLIES)) {
            if (who.userId.equals(Store.str(a, "examineUId")) && PlanHandlers.within(plannedDay(a), from, to)) {
                data.add(applyItem(store, a));
            }
        }
        return Reply.ok(data);
    }

    // ---- the inspector's actions ----

    /**
     * Creates a task from the days, the applies and the assistants the inspector chose, or (with a
     * taskId) saves his changes to a task of his that is saved or returned.
     */
    private Reply save(Call call, Store store) {
        Store.Session who = call.session();
        if (who.type != 32) {
            return Reply.fail(PlanHandlers.NO_RIGHT, "只有验货员可以保存验货任务");
        }
        String taskId = call.str("taskId", null);
        JsonObject task;
        if (taskId != null) {
            task = ownTask(store, taskId, who);
            if (!editable(task)) {
                return Reply.fail(Reply.BAD_REQUEST, "该任务当前状态不能修改");
            }
        } else {
            task = new JsonObject();
        }
        Date begin = PlanHandlers.date(call.str("taskBeginTime", Store.str(task, "taskBeginTime")));
        Date end = PlanHandlers.date(call.str("taskEndTime", Store.str(task, "taskEndTime")));
        if (begin == null || end == null) {
            return Reply.fail(Reply.BAD_REQUEST, "请选择预计开始和结束日期");
        }
        if (begin.after(end)) {
            return Reply.fail(Reply.BAD_REQUEST, "预计开始日期不能晚于结束日期");
        }
        List<JsonObject> applies = new ArrayList<>();
        JsonElement applyList = call.field("applyList");
        if (applyList.isJsonArray()) {
            Set<String> seen = new LinkedHashSet<>();
            for (JsonElement e : applyList.getAsJsonArray()) {
                String id = Store.str(e.getAsJsonObject(), "goodsApplyId");
                if (id == null || !seen.add(id)) {
                    continue;
                }
                JsonObject a = store.get(PlanHandlers.APPLIES, "goodsApplyId", id, "验货申请不存在");
                if (!who.userId.equals(Store.str(a, "examineUId"))) {
                    return Reply.fail(PlanHandlers.NO_RIGHT, "验货申请 " + Store.str(a, "checkTaskId") + " 没有安排给您");
                }
                String bound = Store.str(a, "taskId");
                if (bound != null && !bound.isEmpty() && !bound.equals(taskId)) {
                    return Reply.fail(Reply.BAD_REQUEST, "验货申请 " + Store.str(a, "checkTaskId") + " 已在其他任务中");
                }
                int state = Store.integer(a, "applyState", 0);
                if (state < 6 || state > 8) {
                    return Reply.fail(Reply.BAD_REQUEST, "验货申请 " + Store.str(a, "checkTaskId") + " 当前不能加入任务");
                }
                applies.add(a);
            }
        }
        if (applies.isEmpty() && applyIds(task).isEmpty()) {
            return Reply.fail(Reply.BAD_REQUEST, "请至少选择一个验货申请");
        }
        List<JsonObject> assistants = new ArrayList<>();
        JsonElement assistList = call.field("assistList");
        if (assistList.isJsonArray()) {
            for (JsonElement e : assistList.getAsJsonArray()) {
                String id = Store.str(e.getAsJsonObject(), "linkAssistId");
                JsonObject emp = store.find(PlanHandlers.EMPLOYEES, "empId", id);
                if (emp == null || !"32".equals(Store.str(emp, "typeCode")) || who.userId.equals(id)) {
                    return Reply.fail(Reply.BAD_REQUEST, "协助验货员不存在");
                }
                assistants.add(emp);
            }
        }

        String now = Store.now();
        boolean created = taskId == null;
        if (created) {
            taskId = store.nextId(TASKS, "taskId");
            task.addProperty("taskId", taskId);
            task.addProperty("taskNumber", "RW" + taskId);
            task.addProperty("taskStatus", 2);
            task.addProperty("taskType", PlanHandlers.TASK);
            task.addProperty("taskEmpId", who.userId);
            task.addProperty("taskEmpName", PlanHandlers.empName(store, who.userId));
            task.addProperty("createDate", now);
            int sqe = call.integer("isSqeStatus", 2);
            task.addProperty("isSqeStatus", sqe == 1 ? 1 : 2);
            task.add("applyIds", new JsonArray());
            store.insert(TASKS, task);
        } else {
            copy(call, task, INSPECTOR_FIELDS);
        }
        task.addProperty("taskBeginTime", PlanHandlers.format(begin));
        task.addProperty("taskEndTime", PlanHandlers.format(end));
        for (String f : new String[]{"taskReallyBeginTime", "taskReallyEndTime"}) {
            String v = call.str(f);
            if (v != null && PlanHandlers.date(v) != null) {
                task.addProperty(f, PlanHandlers.format(PlanHandlers.date(v)));
            }
        }
        if (!applies.isEmpty()) {
            bind(task, applies);
        }
        if (created) {
            fillSupplier(store, task);
        }
        if (!assistants.isEmpty() || assistList.isJsonArray() && !created) {
            linkAssistants(store, task, assistants, who);
        }
        task.addProperty("updateDate", now);
        store.addLog(taskId, Store.str(task, "taskNumber"), PlanHandlers.LOG_TASK, who, created ? "创建验货任务" : "保存验货任务");
        return Reply.json(Reply.OK, "保存成功", detailOf(store, task));
    }

    /** Deletes a saved task that nobody has signed in at; its applies are free again. */
    private Reply delete(Call call, Store store) {
        Store.Session who = call.session();
        JsonObject task = store.get(TASKS, "taskId", call.path("taskId"), "验货任务不存在");
        if (!(who.type == 32 && who.userId.equals(Store.str(task, "taskEmpId"))) && !PlanHandlers.isLeader(who.type)) {
            return Reply.fail(PlanHandlers.NO_RIGHT, "您不能删除该验货任务");
        }
        if (Store.integer(task, "taskStatus", 0) != 2) {
            return Reply.fail(Reply.BAD_REQUEST, "只能删除待提交的任务");
        }
        if (!PlanHandlers.signsOf(store, Store.str(task, "taskId")).isEmpty()) {
            return Reply.fail(Reply.BAD_REQUEST, "已签到的任务不能删除");
        }
        String taskId = Store.str(task, "taskId");
        for (JsonObject a : appliesOf(store, task)) {
            unbind(a);
        }
        for (JsonObject p : store.all(PlanHandlers.PLANS)) {
            removeTaskLink(p, taskId);
        }
        store.remove(TASKS, "taskId", taskId);
        store.addLog(taskId, Store.str(task, "taskNumber"), PlanHandlers.LOG_TASK, who, "删除验货任务");
        return Reply.json(Reply.OK, "删除成功", null);
    }

    /** {taskId, applyIdList}: takes applies out of the inspector's saved or returned task. */
    private Reply unbindApplies(Call call, Store store) {
        Store.Session who = call.session();
        JsonObject task = ownTask(store, call.required("taskId"), who);
        if (!editable(task)) {
            return Reply.fail(Reply.BAD_REQUEST, "该任务当前状态不能修改");
        }
        JsonElement ids = call.field("applyIdList");
        if (!ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            return Reply.fail(Reply.BAD_REQUEST, "请选择要移除的验货申请");
        }
        List<String> bound = applyIds(task);
        JsonArray kept = new JsonArray();
        Set<String> remove = new LinkedHashSet<>();
        for (JsonElement e : ids.getAsJsonArray()) {
            remove.add(e.getAsString());
        }
        for (String id : remove) {
            if (!bound.contains(id)) {
                return Reply.fail(Reply.BAD_REQUEST, "验货申请 " + id + " 不在该任务中");
            }
        }
        for (String id : bound) {
            if (remove.contains(id)) {
                JsonObject a = store.find(PlanHandlers.APPLIES, "goodsApplyId", id);
                if (a != null) {
                    unbind(a);
                }
            } else {
                kept.add(id);
            }
        }
        task.add("applyIds", kept);
        task.addProperty("updateDate", Store.now());
        store.addLog(Store.str(task, "taskId"), Store.str(task, "taskNumber"), PlanHandlers.LOG_TASK, who,
                "移除验货申请 " + String.join(",", remove));
        return Reply.json(Reply.OK, "移除成功", null);
    }

    /**
     * The inspector submits his task to the inspection leader (2 -> 4, returned 0 -> 8): the
     * charges filled in, every apply reported, and signed in and out when signing is required.
     */
    private Reply submit(Call call, Store store) {
        Store.Session who = call.session();
        JsonObject task = ownTask(store, call.required("taskId"), who);
        int state = Store.integer(task, "taskStatus", 0);
        if (state != 2 && state != 0) {
            return Reply.fail(Reply.BAD_REQUEST, "该任务已提交");
        }
        JsonObject edited = task.deepCopy();
        copy(call, edited, INSPECTOR_FIELDS);
        for (String f : new String[]{"taskExamineNum", "isExamineMoney", "isGoodaNoNum", "taskSupId"}) {
            String v = Store.str(edited, f);
            if (v == null || v.trim().isEmpty()) {
                return Reply.fail(Reply.BAD_REQUEST, "请完善任务信息：" + f);
            }
        }
        if ("1".equals(Store.str(edited, "isGoodaNoNum")) || "1".equals(Store.str(edited, "isExamineMoney"))) {
            if (Store.str(edited, "taskRegion") == null || Store.str(edited, "followEmpId") == null
                    || Store.str(edited, "followEmpId").isEmpty()) {
                return Reply.fail(Reply.BAD_REQUEST, "收费任务需选择组织和跟单人员");
            }
        }
        List<JsonObject> applies = appliesOf(store, task);
        if (applies.isEmpty()) {
            return Reply.fail(Reply.BAD_REQUEST, "任务中没有验货申请");
        }
        for (JsonObject a : applies) {
            int s = Store.integer(a, "applyState", 0);
            if (s != 9 && s != 10) {
                return Reply.fail(Reply.BAD_REQUEST, "所有申请单都需提交验货报告");
            }
        }
        if (Store.integer(task, "isSqeStatus", 2) == 2) {
            List<JsonObject> signs = PlanHandlers.signsOf(store, Store.str(task, "taskId"));
            if (PlanHandlers.last(signs, PlanHandlers.SIGN_IN) == null) {
                return Reply.fail(Reply.BAD_REQUEST, "没有签到时间");
            }
            if (PlanHandlers.lastSignType(signs) != PlanHandlers.SIGN_OUT) {
                return Reply.fail(Reply.BAD_REQUEST, "没有签退时间");
            }
        }
        copy(call, task, INSPECTOR_FIELDS);
        task.addProperty("taskStatus", state == 2 ? 4 : 8);
        task.addProperty("updateDate", Store.now());
        store.addLog(Store.str(task, "taskId"), Store.str(task, "taskNumber"), PlanHandlers.LOG_TASK, who, "提交验货任务");
        return Reply.json(Reply.OK, "提交成功", null);
    }

    /** The inspection leader approves ("taskAudit" 1: 4 -> 6, 8 -> 12) or returns (0: -> 0) a task. */
    private Reply judge(Call call, Store store) {
        Store.Session who = call.session();
        if (!PlanHandlers.isLeader(who.type)) {
            return Reply.fail(PlanHandlers.NO_RIGHT, "只有验货主管可以审核验货任务");
        }
        JsonObject task = store.get(TASKS, "taskId", call.required("taskId"), "验货任务不存在");
        int state = Store.integer(task, "taskStatus", 0);
        if (state != 4 && state != 8) {
            return Reply.fail(Reply.BAD_REQUEST, "该任务不是待审核状态");
        }
        String audit = call.required("taskAudit");
        if (!"1".equals(audit) && !"0".equals(audit)) {
            return Reply.fail(Reply.BAD_REQUEST, "参数错误 taskAudit");
        }
        copy(call, task, LEADER_FIELDS);
        task.addProperty("taskStatus", "1".equals(audit) ? (state == 4 ? 6 : 12) : 0);
        task.addProperty("updateDate", Store.now());
        String note = Store.str(task, "taManagerAuditNote");
        store.addLog(Store.str(task, "taskId"), Store.str(task, "taskNumber"), PlanHandlers.LOG_TASK, who,
                ("1".equals(audit) ? "审核通过" : "退回") + (note == null || note.isEmpty() ? "" : "：" + note));
        return Reply.json(Reply.OK, "审核成功", null);
    }

    /** The supplier's questionnaire about a task under way (SubmitQuestionRequestBean), once. */
    private Reply addPaper(Call call, Store store) {
        Store.Session who = call.session();
        if (!PlanHandlers.isSupplier(who.type)) {
            return Reply.fail(PlanHandlers.NO_RIGHT, "只有供应商可以填写问卷");
        }
        JsonObject task = store.get(TASKS, "taskId", call.required("paperTaskId"), "验货任务不存在");
        if (!involvesSupplier(store, task, who.userId)) {
            return Reply.fail(PlanHandlers.NO_RIGHT, "这不是您的验货任务");
        }
        if (Store.integer(task, "taskStatus", 0) == 2) {
            return Reply.fail(Reply.BAD_REQUEST, "该任务尚未开始");
        }
        if (hasPaper(task)) {
            return Reply.fail(Reply.BAD_REQUEST, "问卷已提交");
        }
        JsonElement answers = call.field("answerList");
        if (!answers.isJsonArray() || answers.getAsJsonArray().size() == 0) {
            return Reply.fail(Reply.BAD_REQUEST, "请填写问卷");
        }
        JsonObject paper = new JsonObject();
        paper.addProperty("paperKind", call.integer("paperKind", 1));
        paper.addProperty("paperTitel", call.str("paperTitel"));
        paper.addProperty("paperTaskId", Store.str(task, "taskId"));
        paper.addProperty("paperTaskNum", Store.str(task, "taskNumber"));
        paper.addProperty("paperSupCode", call.str("paperSupCode", who.userName()));
        paper.addProperty("fillUserId", who.userId);
        paper.addProperty("createDate", Store.now());
        paper.add("answerList", answers.deepCopy());
        task.add("paper", paper);
        store.addLog(Store.str(task, "taskId"), Store.str(task, "taskNumber"), PlanHandlers.LOG_TASK, who, "供应商提交问卷");
        return Reply.json(Reply.OK, "提交成功", null);
    }

    /** {empId, signId}: the sign records at a task or plan (of one inspector when empId is given). */
    private Reply signs(Call call, Store store) {
        String signId = call.required("signId");
        String empId = call.str("empId", null);
        JsonArray data = new JsonArray();
        for (JsonObject s : PlanHandlers.signsOf(store, signId)) {
            if (empId == null || empId.equals(Store.str(s, "createBy"))) {
                data.add(s.deepCopy());
            }
        }
        return Reply.ok(data);
    }

    // ---- sign-in effects (called by PlanHandlers.sign) ----

    /** A sign at a task: the first sign-in marks its accepted applies signed in (7 -> 8). */
    static void signed(Store store, JsonObject task, int type, String when, Store.Session who) {
        if (type == PlanHandlers.SIGN_IN) {
            for (JsonObject a : appliesOf(store, task)) {
                if (Store.integer(a, "applyState", 0) == 7) {
                    PlanHandlers.setApplyState(store, a, 8);
                    store.addLog(Store.str(a, "goodsApplyId"), Store.str(a, "checkTaskId"), PlanHandlers.LOG_APPLY, who, "验货员签到");
                }
            }
            if (Store.str(task, "taskReallyBeginTime") == null) {
                task.addProperty("taskReallyBeginTime", when);
            }
        } else {
            task.addProperty("taskReallyEndTime", when);
        }
        task.addProperty("updateDate", when);
        store.addLog(Store.str(task, "taskId"), Store.str(task, "taskNumber"), PlanHandlers.LOG_TASK, who,
                type == PlanHandlers.SIGN_IN ? "签到" : "签退");
    }

    // ---- shapes ----

    /** What InspectionTaskListBean.DataBean.ListBean reads. */
    private static JsonObject listItem(Store store, JsonObject t) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"taskId", "taskNumber", "taskType", "taskStatus", "taskEmpName", "taskSupCode",
                "taskSupName", "taskBeginTime", "taskEndTime", "updateDate", "isSqeStatus"}) {
            if (t.has(f)) {
                o.add(f, t.get(f).deepCopy());
            }
        }
        if (!o.has("updateDate")) {
            o.addProperty("updateDate", Store.str(t, "createDate"));
        }
        signFields(store, t, o);
        JsonArray applies = new JsonArray();
        for (JsonObject a : appliesOf(store, t)) {
            applies.add(applyItem(store, a));
        }
        o.add("applyList", applies);
        return o;
    }

    /** What InspectionTaskDetailBean.DataBean reads. */
    static JsonObject detailOf(Store store, JsonObject t) {
        JsonObject o = t.deepCopy();
        o.remove("applyIds");
        signFields(store, t, o);
        JsonArray applies = new JsonArray();
        for (JsonObject a : appliesOf(store, t)) {
            applies.add(applyItem(store, a));
        }
        o.add("applyList", applies);
        if (!o.has("assistList")) {
            o.add("assistList", new JsonArray());
        }
        return o;
    }

    /**
     * taskCheckBeginDate / taskCheckEndDate: the latest sign-in and sign-out; taskSignType 1 when
     * the next sign is a sign-in (none yet, or the last was a sign-out), 0 after a sign-in.
     */
    private static void signFields(Store store, JsonObject t, JsonObject o) {
        List<JsonObject> signs = PlanHandlers.signsOf(store, Store.str(t, "taskId"));
        JsonObject in = PlanHandlers.last(signs, PlanHandlers.SIGN_IN);
        JsonObject out = PlanHandlers.last(signs, PlanHandlers.SIGN_OUT);
        o.addProperty("taskCheckBeginDate", in == null ? null : Store.str(in, "sgSignDate"));
        o.addProperty("taskCheckEndDate", out == null ? null : Store.str(out, "sgSignDate"));
        o.addProperty("taskSignType", PlanHandlers.lastSignType(signs) == PlanHandlers.SIGN_IN ? 0 : 1);
    }

    /** An apply of (or for) a task, with the fields of both task beans' ApplyListBean. */
    private static JsonObject applyItem(Store store, JsonObject a) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"goodsApplyId", "checkTaskId", "taskId", "applyState", "checkBeginDate", "planDate",
                "supplierId", "supplierCode", "supplierName", "gplantName", "factoryAddress", "supplierSignImg"}) {
            if (a.has(f)) {
                o.add(f, a.get(f).deepCopy());
            }
        }
        JsonObject follow = followOf(store, a);
        if (follow != null) {
            o.add("follow", follow);
        }
        JsonObject report = PlanHandlers.reportOf(store, a);
        if (report != null) {
            JsonObject r = new JsonObject();
            r.addProperty("reportId", Store.str(report, "reportId"));
            o.add("goodsReport", r);
        }
        return o;
    }

    /**
     * The follow man of an apply: the user its "followUId" names, else the follow man (type 30)
     * who gave its first trial in the log.
     */
    private static JsonObject followOf(Store store, JsonObject apply) {
        String userId = Store.str(apply, "followUId");
        if (userId == null) {
            for (JsonObject l : store.all("goodsLogs")) {
                if (Store.str(apply, "goodsApplyId").equals(Store.str(l, "orderId"))) {
                    JsonObject u = store.userById(Store.str(l, "uid"));
                    if (u != null && Store.integer(u, "type", 0) == 30) {
                        userId = Store.str(l, "uid");
                        break;
                    }
                }
            }
        }
        JsonObject account = store.userById(userId);
        if (account == null) {
            return null;
        }
        JsonObject f = new JsonObject();
        f.addProperty("userId", userId);
        f.addProperty("realName", Store.str(account, "realName"));
        JsonObject emp = store.find(PlanHandlers.EMPLOYEES, "empId", userId);
        if (emp != null) {
            JsonObject e = new JsonObject();
            e.addProperty("empId", Store.str(emp, "empId"));
            e.addProperty("workNo", Store.str(emp, "workNo"));
            f.add("employee", e);
        }
        return f;
    }

    // ---- rules ----

    /** An inspector sees his own tasks and those he assists, a supplier those with its applies. */
    private static boolean visible(Store store, JsonObject t, Store.Session who) {
        if (who.type == 32) {
            return isInspectorOf(t, who.userId) || assists(t, who.userId);
        }
        if (PlanHandlers.isSupplier(who.type)) {
            return involvesSupplier(store, t, who.userId);
        }
        return true;
    }

    private static JsonObject task(Store store, String id, Store.Session who) {
        JsonObject t = store.get(TASKS, "taskId", id, "验货任务不存在");
        if (!visible(store, t, who)) {
            throw Reply.error(PlanHandlers.NO_RIGHT, "无权查看该验货任务");
        }
        return t;
    }

    private static JsonObject ownTask(Store store, String id, Store.Session who) {
        JsonObject t = store.get(TASKS, "taskId", id, "验货任务不存在");
        if (who.type != 32 || !isInspectorOf(t, who.userId)) {
            throw Reply.error(PlanHandlers.NO_RIGHT, "这不是您的验货任务");
        }
        return t;
    }

    /** The main inspector of the task. */
    static boolean isInspectorOf(JsonObject t, String userId) {
        return userId != null && userId.equals(Store.str(t, "taskEmpId"));
    }

    private static boolean assists(JsonObject t, String userId) {
        JsonElement list = t.get("assistList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                if (userId.equals(Store.str(e.getAsJsonObject(), "linkAssistId"))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean editable(JsonObject t) {
        int s = Store.integer(t, "taskStatus", 0);
        return s == 2 || s == 0;
    }

    private static boolean hasPaper(JsonObject t) {
        JsonElement p = t.get("paper");
        return p != null && p.isJsonObject();
    }

    private static boolean involvesSupplier(Store store, JsonObject t, String supplierId) {
        if (supplierId.equals(Store.str(t, "taskSupId"))) {
            return true;
        }
        for (JsonObject a : appliesOf(store, t)) {
            if (supplierId.equals(Store.str(a, "supplierId"))) {
                return true;
            }
        }
        return false;
    }

    static List<String> applyIds(JsonObject t) {
        List<String> ids = new ArrayList<>();
        JsonElement e = t.get("applyIds");
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                ids.add(Store.text(x));
            }
        }
        return ids;
    }

    /** The applies bound to the task (records of the applies area), in the task's order. */
    static List<JsonObject> appliesOf(Store store, JsonObject t) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : applyIds(t)) {
            JsonObject a = store.find(PlanHandlers.APPLIES, "goodsApplyId", id);
            if (a != null) {
                out.add(a);
            }
        }
        return out;
    }

    private static void bind(JsonObject task, List<JsonObject> applies) {
        JsonArray ids = task.has("applyIds") ? task.getAsJsonArray("applyIds") : new JsonArray();
        List<String> have = applyIds(task);
        for (JsonObject a : applies) {
            String id = Store.str(a, "goodsApplyId");
            if (!have.contains(id)) {
                ids.add(id);
            }
            a.addProperty("taskId", Store.str(task, "taskId"));
            a.addProperty("taskNumber", Store.str(task, "taskNumber"));
        }
        task.add("applyIds", ids);
    }

    private static void unbind(JsonObject apply) {
        apply.remove("taskId");
        apply.remove("taskNumber");
    }

    /** A new task's supplier is that of its applies when they all have the same one. */
    private static void fillSupplier(Store store, JsonObject task) {
        Set<String> suppliers = new LinkedHashSet<>();
        List<JsonObject> applies = appliesOf(store, task);
        for (JsonObject a : applies) {
            suppliers.add(Store.str(a, "supplierId"));
        }
        if (suppliers.size() == 1 && !applies.isEmpty()) {
            JsonObject a = applies.get(0);
            task.addProperty("taskSupId", Store.str(a, "supplierId"));
            task.addProperty("taskSupCode", Store.str(a, "supplierCode"));
            task.addProperty("taskSupName", Store.str(a, "supplierName"));
        }
    }

    /**
     * Sets the task's assistants and links each one's assisting plan that overlaps the task days
     * to this task (the plan then names the main inspector and lists the task).
     */
    private static void linkAssistants(Store store, JsonObject task, List<JsonObject> assistants, Store.Session who) {
        String taskId = Store.str(task, "taskId");
        JsonArray list = new JsonArray();
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject emp : assistants) {
            if (ids.add(Store.str(emp, "empId"))) {
                JsonObject o = new JsonObject();
                o.addProperty("linkAssistId", Store.str(emp, "empId"));
                o.addProperty("linkAssistName", Store.str(emp, "empName"));
                list.add(o);
            }
        }
        task.add("assistList", list);
        Date from = PlanHandlers.date(Store.str(task, "taskBeginTime"));
        Date to = PlanHandlers.date(Store.str(task, "taskEndTime"));
        for (JsonObject p : store.all(PlanHandlers.PLANS)) {
            if (Store.integer(p, "situation", 0) != PlanHandlers.ASSIST) {
                continue;
            }
            boolean linked = ids.contains(Store.str(p, "employeeId"))
                    && PlanHandlers.overlaps(Store.str(p, "planReadyBeginDate"), Store.str(p, "planReadyEndDate"), from, to);
            if (linked) {
                JsonArray taskIds = p.has("taskIds") ? p.getAsJsonArray("taskIds") : new JsonArray();
                boolean have = false;
                for (JsonElement e : taskIds) {
                    have |= taskId.equals(e.getAsString());
                }
                if (!have) {
                    taskIds.add(taskId);
                }
                p.add("taskIds", taskIds);
                p.addProperty("planLinkUseId", who.userId);
                p.addProperty("planLinkUname", PlanHandlers.empName(store, who.userId));
            } else {
                removeTaskLink(p, taskId);
            }
        }
    }

    private static void removeTaskLink(JsonObject plan, String taskId) {
        JsonElement e = plan.get("taskIds");
        if (e == null || !e.isJsonArray()) {
            return;
        }
        JsonArray kept = new JsonArray();
        for (JsonElement x : e.getAsJsonArray()) {
            if (!taskId.equals(x.getAsString())) {
                kept.add(x);
            }
        }
        plan.add("taskIds", kept);
    }

    /** The day an apply is planned for: its planDate, else the day the supplier is ready. */
    private static String plannedDay(JsonObject a) {
        for (String f : new String[]{"planDate", "checkBeginDate", "readyDate"}) {
            String v = Store.str(a, f);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return null;
    }

    /** Copies the named body fields that the request carries onto the record. */
    private static void copy(Call call, JsonObject record, String[] fields) {
        JsonObject body = call.body();
        for (String f : fields) {
            JsonElement v = body.get(f);
            if (v != null && !v.isJsonNull() && v.isJsonPrimitive()) {
                record.add(f, v.deepCopy());
            }
        }
    }
}
