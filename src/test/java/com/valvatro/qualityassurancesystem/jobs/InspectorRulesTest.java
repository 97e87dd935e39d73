/*
 * Drives the app's model classes and Retrofit interface after a real login, and checks the code
 * and message that each refused request returns. outcome hands a model call a callback that
 * records one string for whichever of the four callbacks fires, then waits until that string is
 * set. The direct endpoint checks instead run the Retrofit call synchronously through fetch and
 * read code and msg from the body. Tests that change user call loginAgain first, and build a new
 * NetworkBaseController afterwards so its headers come from the new login.
 */
package com.valvatro.qualityassurancesystem.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.QmsTestBase;
import com.valvatro.qualityassurancesystem.activity.auditman.AuditManMainActivity;
import com.valvatro.qualityassurancesystem.activity.auditmanager.AuditManagerMainActivity;
import com.valvatro.qualityassurancesystem.bean.AssistPlanWorkBean;
import com.valvatro.qualityassurancesystem.bean.AuditManConfirmPlanBean;
import com.valvatro.qualityassurancesystem.bean.AuditManSchedulBean;
import com.valvatro.qualityassurancesystem.bean.InspectionTaskDetailBean;
import com.valvatro.qualityassurancesystem.bean.SiginDataBean;
import com.valvatro.qualityassurancesystem.bean.response.WorkPlanDetailRes;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.insepction.impl.AuditManConfirmPlanImpl;
import com.valvatro.qualityassurancesystem.model.insepction.impl.DeleteAuditTaskImpl;
import com.valvatro.qualityassurancesystem.model.insepction.impl.GetAduitManSchedulImpl;
import com.valvatro.qualityassurancesystem.model.insepction.impl.SaveTaskImpl;
import com.valvatro.qualityassurancesystem.model.insepction.impl.SignInOrSignOutImpl;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.function.Consumer;

/**
 * The rules of the stand-in that the inspector's jobs rest on, met through the app's own model
 * classes as its screens call them: what is refused comes back to the screen as the message shown.
 * Nothing here changes what the job tests use.
 */
public class InspectorRulesTest extends QmsTestBase
{
    /** The code and message of a refused call ("ok" if it went through). */
    static String outcome(Consumer<NetworkConnectCallback<BaseBean>> call)
    {
        // A one-element array lets the anonymous callback hand back a result, since captured
        // locals must be effectively final; null means no callback has run yet.
        final String[] got = new String[1];
        call.accept(new NetworkConnectCallback<BaseBean>() {
            @Override public void onSuceed(String tag, BaseBean data, retrofit2.Response response) { got[0] = "ok"; }
            // A refusal becomes code, a space, then the message, which is the exact shape the
            // tests compare, e.g. "400 " followed by the message text.
            @Override public void onGetDataFail(String tag, String msg, String code) { got[0] = code + " " + msg; }
            // Connection failures and an expired token get their own prefixes, so they never equal
            // a server refusal and always fail the comparison.
            @Override public void onConnectFail(String tag, Throwable t) { got[0] = "connect " + t; }
            @Override public void onTokenOverdue() { got[0] = "overdue"; }
        });
        // The answer can arrive after accept returns, so the method waits until a callback has
        // filled the slot; returning earlier could give null.
        waitFor("the answer", () -> got[0] != null);
        return got[0];
    }

    /** Logs in as another user on the login screen (the one after a logoff). */
    static void loginAgain(String name, String password, Class<? extends android.app.Activity> home)
    {
        // A fresh login screen is built through Robolectric's full lifecycle rather than reusing
        // any screen of the previous user.
        com.valvatro.qualityassurancesystem.activity.LoginActivity login =
                org.robolectric.Robolectric.buildActivity(com.valvatro.qualityassurancesystem.activity.LoginActivity.class).setup().get();
        typeAndLogin(login, name, password);
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // The login counts as done once the application has a started activity queued; follow is
        // then given the expected home screen.
        waitFor("the login of " + name, () -> org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity() != null);
        follow(home);
    }

    /**
     * Builds a one-element sign record for the given task. Type picks the direction: the tests
     * expect 0 to be refused as a sign-out without a sign-in, and 1 as a second sign-in.
     */
    static ArrayList<SiginDataBean> sign(String taskId, int type)
    {
        // Every field except the task id and the type is fixed, so the tests differ only in the
        // task and the direction.
        SiginDataBean s = new SiginDataBean(22.81654, 113.80397, "广东省东莞市振安路66号", type, "S20001", "东莞美居家居用品有限公司");
        s.setSgApplyId(taskId);
        s.setSignKind(7);
        s.setSgNote("到厂");
        s.setSgImgKey("seed/sign/4501.jpg");
        return new ArrayList<>(Arrays.asList(s));
    }

    /** A task is signed in and out in turn, by its own inspector only. */
    @Test
    public void signingFollowsInAndOut()
    {
        loginAs("A00001", "Audit3201", AuditManMainActivity.class);
        // Task 3001 has no sign-in yet, so a sign-out (type 0) is refused with 400.
        assertEquals("400 尚未签到，不能签退", outcome(cb -> new SignInOrSignOutImpl("s").submitData(sign("3001", 0), cb)));
        // Task 3002 already has a sign-in, so a second sign-in (type 1) is refused until it is
        // signed out.
        assertEquals("400 已签到，请先签退", outcome(cb -> new SignInOrSignOutImpl("s").submitData(sign("3002", 1), cb)));

        loginAgain("A00002", "Audit3202", AuditManMainActivity.class);
        // Under another inspector even a sign-out of 3002 is refused with 403 about ownership, not
        // with the 400 about its state.
        assertEquals("403 这不是您的任务", outcome(cb -> new SignInOrSignOutImpl("s").submitData(sign("3002", 0), cb)));
    }

    /** A task signed at can't be deleted; an apply serves one task; a task needs an apply. */
    @Test
    public void tasksKeepTheirApplies()
    {
        loginAs("A00001", "Audit3201", AuditManMainActivity.class);
        // Task 3002 is the one with a sign-in, so deleting it is refused.
        assertEquals("400 已签到的任务不能删除", outcome(cb -> new DeleteAuditTaskImpl("d").deleteTask("3002", cb)));

        InspectionTaskDetailBean.DataBean task = new InspectionTaskDetailBean.DataBean();
        // The window runs from today at midnight to the last second of tomorrow, so the refusals
        // below are about the applies, not the dates.
        task.setTaskBeginTime(java.time.LocalDate.now() + " 00:00:00");
        task.setTaskEndTime(java.time.LocalDate.now().plusDays(1) + " 23:59:59");
        // With no apply list set, the save is refused and asks for at least one apply.
        assertEquals("400 请至少选择一个验货申请", outcome(cb -> new SaveTaskImpl("t").submitData(task, cb)));
        InspectionTaskDetailBean.DataBean.ApplyListBean bound = new InspectionTaskDetailBean.DataBean.ApplyListBean();
        bound.setGoodsApplyId("1007");
        task.setApplyList(new ArrayList<>(Arrays.asList(bound)));
        // Apply 1007 already belongs to another task, so the save is refused, naming it with the
        // YHD prefix.
        assertEquals("400 验货申请 YHD1007 已在其他任务中", outcome(cb -> new SaveTaskImpl("t").submitData(task, cb)));
    }

    /**
     * Only an arranged apply is confirmed; a trip is submitted once accepted; the leader judges a
     * trip through the endpoint of its kind; a month of the schedule may be written without
     * padding ("2026-3-01"), as the schedule screens write it.
     */
    @Test
    public void plansMoveInTheirOrder()
    {
        loginAs("A00001", "Audit3201", AuditManMainActivity.class);
        AuditManConfirmPlanBean signedIn = new AuditManConfirmPlanBean();
        signedIn.setApplyId("1008");
        signedIn.setAudit(1);
        // Apply 1008 is not awaiting confirmation, so confirming it is refused.
        assertEquals("400 验货申请 YHD1008 不是待确认状态",
                outcome(cb -> new AuditManConfirmPlanImpl("c").confirmPlan(new ArrayList<>(Arrays.asList(signedIn)), cb)));

        NetworkBaseController net = new NetworkBaseController();
        AssistPlanWorkBean notAccepted = new AssistPlanWorkBean();
        notAccepted.setPlanId("4001");
        notAccepted.setAudit(1);
        // This skips the model layer: the body and headers come from a NetworkBaseController, and
        // the Retrofit endpoint is called directly.
        WorkPlanDetailRes early = fetch(net.mNetwork.empAuditPlanXz(net.makeRequestBody(notAccepted), headers(net)));
        assertEquals("400 该行程当前状态不能提交", early.getCode() + " " + early.getMsg());

        // March of next year is expected to hold no plans, so success with an empty list shows
        // that the unpadded month was accepted.
        int year = java.time.LocalDate.now().getYear() + 1;
        HashMap<String, Object> march = new HashMap<>();
        march.put("beginDate", year + "-3-01 00:00:00");
        march.put("endDate", year + "-3-31 23:59:59");
        final AuditManSchedulBean[] schedule = new AuditManSchedulBean[1];
        // The inner callback keeps the parsed schedule, then passes each outcome on to outcome's
        // callback, so both "ok" and the bean can be checked.
        assertEquals("ok", outcome(cb -> new GetAduitManSchedulImpl("p").getSchedul(march, new NetworkConnectCallback<BaseBean>() {
            @Override public void onSuceed(String t, BaseBean d, retrofit2.Response r) { schedule[0] = (AuditManSchedulBean) d; cb.onSuceed(t, d, r); }
            @Override public void onGetDataFail(String t, String m, String c) { cb.onGetDataFail(t, m, c); }
            @Override public void onConnectFail(String t, Throwable e) { cb.onConnectFail(t, e); }
            @Override public void onTokenOverdue() { cb.onTokenOverdue(); }
        })));
        assertTrue(schedule[0].getData().getPlans().isEmpty());

        loginAgain("G00001", "Manager34", AuditManagerMainActivity.class);
        NetworkBaseController leader = new NetworkBaseController();
        AssistPlanWorkBean fieldTrip = new AssistPlanWorkBean();
        fieldTrip.setPlanId("4003");
        fieldTrip.setAudit(1);
        // Plan 4003 is sent to the manager's endpoint and refused because the trip type does not
        // match.
        WorkPlanDetailRes wrongKind = fetch(leader.mNetwork.managerAuditPlanXZ(leader.makeRequestBody(fieldTrip), headers(leader)));
        assertEquals("400 行程类型不符", wrongKind.getCode() + " " + wrongKind.getMsg());
    }

    @SuppressWarnings("unchecked")
    static java.util.Map<String, Object> headers(NetworkBaseController net)
    {
        return net.getHeadMap();
    }

    static <T> T fetch(retrofit2.Call<T> call)
    {
        try {
            // execute runs the call on this thread and only the body is kept; Retrofit gives a
            // null body for an unsuccessful status.
            return call.execute().body();
        } catch (java.io.IOException e) {
            // An I/O failure becomes an AssertionError, so the test fails without declaring a
            // checked exception.
            throw new AssertionError(e);
        }
    }
}
