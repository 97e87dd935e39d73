/*
 * Drives one inspection task through its life on a single screen: a role-32 user creates it, binds
 * goods applications, assistant inspectors, supplier, follow-up person and fee settings, saves and
 * submits it, and a leader role then approves or returns it. onCreate reads the intent extras, and
 * for an existing task it downloads the detail, which analysisTaskDetail copies into oldData and
 * into the views. Click handlers gate edits through canEidtData and the role, write choices into
 * oldData and the lists mInspectionTaskList and mHelpManList, and each network request reports
 * back to onSuceed, which dispatches on the tag string passed to the request object. Saving with
 * unticked old applications first sends a delete and only saves once that delete succeeds, while
 * sub-screens return remarks and dates through onActivityResult, keyed by request code.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.minisocodelibrary.util.NumberAndTimeUtils;
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.minisocodelibrary.view.AlertDialog;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.auditman.TaskComListActivity;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseActivity;
import com.valvatro.qualityassurancesystem.activity.supplier.SupplierQuestionActivity;
import com.valvatro.qualityassurancesystem.application.QualityAssuranceSystemApplication;
import com.valvatro.qualityassurancesystem.bean.AssistPlanManListBean;
import com.valvatro.qualityassurancesystem.bean.InspectionHelpManListBean;
import com.valvatro.qualityassurancesystem.bean.InspectionTaskDetailBean;
import com.valvatro.qualityassurancesystem.bean.InspectionTaskListInTaskDetailBean;
import com.valvatro.qualityassurancesystem.bean.PickItemBean;
import com.valvatro.qualityassurancesystem.bean.PlanEmpBean;
import com.valvatro.qualityassurancesystem.bean.UserBean;
import com.valvatro.qualityassurancesystem.model.insepction.impl.DeleteAuditApplyInAuditTaskImpl;
import com.valvatro.qualityassurancesystem.model.insepction.impl.GetAllAplyInTaskImpl;
import com.valvatro.qualityassurancesystem.model.insepction.impl.GetInspectionTaskDetailImpl;
import com.valvatro.qualityassurancesystem.model.insepction.impl.InspectionManagerConfirmTaskImpl;
import com.valvatro.qualityassurancesystem.model.insepction.impl.SaveTaskImpl;
import com.valvatro.qualityassurancesystem.model.insepction.impl.SelectAssistPlanImpl;
import com.valvatro.qualityassurancesystem.model.insepction.impl.SubmitInspcetionTaskToManagerImpl;
import com.valvatro.qualityassurancesystem.utils.CommonDataUtils;
import com.valvatro.qualityassurancesystem.utils.ListUtils;
import com.valvatro.qualityassurancesystem.utils.StringUtils;
import com.valvatro.qualityassurancesystem.view.InspectionHelpManListSelectPop;
import com.valvatro.qualityassurancesystem.view.InspectionTaskListSelectPop;
import com.valvatro.qualityassurancesystem.view.YesNoSignPopwin;
import com.siberiadante.titlelayoutlib.utils.StringUtil;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Response;

/**
 *
 * 此类中 file_note从服务器拿的是 备注，但存在字段中时 被当成字符串用的，最终 传输给服务器的  其实还是 file_note字段！！！
 *
 *
 */
public class InspectionTaskActivity extends QMBaseActivity implements NetworkConnectCallback<BaseBean> {
    /**
     * Back area in the title bar; its click goes through returnActivity, so a result is still
     * reported after a successful save, submit or approval.
     */
    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    /**
     * Extra task rows shown only for existing tasks opened by role 32 or a leader role;
     * initViewByRole hides them for new tasks and for every other role.
     */
    @BindView(R.id.ll_task_more_detail)
    LinearLayout ll_task_more_detail;
    /**
     * Fee detail block, made visible when the computed fee is above zero or when either pay flag
     * of the loaded task is "1".
     */
    @BindView(R.id.ll_pay_money_detail)
    LinearLayout ll_pay_money_detail;
    @BindView(R.id.ll_inspection_expect_start_time)
    LinearLayout ll_inspection_expect_start_time;
    @BindView(R.id.ll_inspection_expect_end_time)
    LinearLayout ll_inspection_expect_end_time;
    @BindView(R.id.ll_inspection_end_time)
    LinearLayout ll_inspection_end_time;
    @BindView(R.id.ll_task_no)
    LinearLayout ll_task_no;
    @BindView(R.id.ll_most_inspection_times)
    LinearLayout ll_most_inspection_times;
    @BindView(R.id.ll_inspection_num)
    LinearLayout ll_inspection_num;
    @BindView(R.id.ll_cost_money)
    LinearLayout ll_cost_money;
    /**
     * Row that opens the application picker; the click either queries bindable applications or
     * shows the task's own list read-only.
     */
    @BindView(R.id.ll_task_list)
    LinearLayout ll_task_list;
    @BindView(R.id.ll_flow_man)
    LinearLayout ll_flow_man;
    @BindView(R.id.ll_help_audit_man)
    LinearLayout ll_help_audit_man;
    @BindView(R.id.ll_approval_low)
    LinearLayout ll_approval_low;

    @BindView(R.id.ll_audit_man_remake)
    LinearLayout ll_audit_man_remake;
    @BindView(R.id.ll_audit_manager_remake)
    LinearLayout ll_audit_manager_remake;
    @BindView(R.id.ll_audit_manager_cost_remake)
    LinearLayout ll_audit_manager_cost_remake;
    /**
     * Save and submit buttons for role 32; hidden for existing tasks by initViewByRole and again
     * at the end of analysisTaskDetail.
     */
    @BindView(R.id.ll_inspection_man_button)
    LinearLayout ll_inspection_man_button;
    /**
     * Approve and return buttons for leader roles; subject to the same hiding as the role-32
     * buttons.
     */
    @BindView(R.id.ll_inspection_manager_button)
    LinearLayout ll_inspection_manager_button;

    @BindView(R.id.ll_sign_time)
    LinearLayout ll_sign_time;
    @BindView(R.id.ll_supplier)
    LinearLayout ll_supplier;
    @BindView(R.id.ll_go_to_examen)
    LinearLayout ll_go_to_examen;
    @BindView(R.id.ll_organization)
    LinearLayout ll_organization;
    @BindView(R.id.llt_main_inspector)
    LinearLayout llt_main_inspector;
    @BindView(R.id.llt_create_time)
    LinearLayout llt_create_time;
    @BindView(R.id.ll_pay_money_state)
    LinearLayout ll_pay_money_state;

    @BindView(R.id.tv_middle)
    TextView tv_middle;
    /**
     * Anchor view for the helper and application popups, which are placed at this view through
     * atView.
     */
    @BindView(R.id.view_bottom)
    View view_bottom;
    @BindView(R.id.tv_task_no)
    TextView tv_task_no;
    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_inspection_expect_start_date)
    TextView tv_inspection_expect_start_date;
    @BindView(R.id.tv_inspection_expect_end_date)
    TextView tv_inspection_expect_end_date;
    /**
     * Holds the actual inspection range as "start至end"; saveTask splits it on 至 to fill the
     * really-begin and really-end times of a new task.
     */
    @BindView(R.id.tv_inspection_end_date)
    TextView tv_inspection_end_date;
    @BindView(R.id.tv_main_audit_man)
    TextView tv_main_audit_man;

    @BindView(R.id.tv_apply_num)
    TextView tv_apply_num;
    /**
     * Text is the number of report ids and the tag holds the id list itself; both are set only
     * when at least one report id exists, and the task-detail click reads them.
     */
    @BindView(R.id.tv_task_detail_num)
    TextView tv_task_detail_num;
    @BindView(R.id.tv_inspection_num_cost_pay)
    TextView tv_inspection_num_cost_pay;
    @BindView(R.id.btn_man_save)
    Button btn_man_save;
    @BindView(R.id.btn_man_submit)
    Button btn_man_submit;
    @BindView(R.id.btn_manager_submit)
    Button btn_manager_submit;
    @BindView(R.id.btn_manager_return)
    Button btn_manager_return;

    @BindView(R.id.tv_most_inspection_times)
    TextView tv_most_inspection_times;
    @BindView(R.id.tv_inspection_times_cost_money)
    TextView tv_inspection_times_cost_money;
    @BindView(R.id.tv_follow_man)
    TextView tv_follow_man;
    @BindView(R.id.tv_help_man_num)
    TextView tv_help_man_num;

    @BindView(R.id.tv_inspection_num)
    TextView tv_inspection_num;
    /**
     * Fee amount text, written by checkMoneyAndChangeAuditManagerRemake, by the manual money
     * dialog and from the loaded task.
     */
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_pay_money_state)
    TextView tv_pay_money_state;
    @BindView(R.id.tv_pay_money_supplier)
    TextView tv_pay_money_supplier;

    @BindView(R.id.ivw_task_sqe)
    AppCompatImageView ivw_task_sqe;
    /**
     * Sign-in choice text whose tag holds the int 1 or 2; saveTask casts the tag back to int, so
     * the text and the tag are always set together.
     */
    @BindView(R.id.tv_task_sqe)
    TextView tv_task_sqe;
    @BindView(R.id.tv_audit_man_remark)
    TextView tv_audit_man_remark;
    @BindView(R.id.tv_audit_manager_remark)
    TextView tv_audit_manager_remark;
    @BindView(R.id.tv_audit_manager_cost_remark)
    TextView tv_audit_manager_cost_remark;

    @BindView(R.id.tv_sigin_time)
    TextView tv_sigin_time;
    @BindView(R.id.tv_organize)
    TextView tv_organize;

    /**
     * Comes from the NEW_TASK extra; while true, canEidtData answers true without looking at
     * oldData or the role.
     */
    private boolean isNewTask;

    /**
     * Logged-in user taken from the application object; its data type is the role code checked all
     * through the class.
     */
    private UserBean userBean;

    /**
     * 所有申请！
     */
    private List<InspectionTaskDetailBean.DataBean.ApplyListBean> mInspectionTaskList = new ArrayList<>();
    /**
     * Assistant inspector choices with their selection flags; an empty list means nothing is
     * loaded yet, and saveTask turns the selected entries into the task's assist list.
     */
    private List<InspectionHelpManListBean.DataBean> mHelpManList = new ArrayList<>();

    /**
     * Empty for a new task; filled from the TASK_ID extra and used for the detail request, the
     * delete request and the approval flow screen.
     */
    private String mTaskId = "";

    /**
     * Picker items for the most-inspection-times row, filled by initData with the values 1 to
     * INIT_LIST_SIZE.
     */
    private List<PickItemBean> mInspectionTimesList = new ArrayList<>();
    /**
     * Yes and no items in that order; showInspectionTimesPick relies on index 0 being yes ("1")
     * and index 1 being no ("0").
     */
    private List<PickItemBean> mYesOrNoStateList = new ArrayList<>();
    /**
     * Organization picker items whose values are stored in the task's region field.
     */
    private List<PickItemBean> mOrganizationList = new ArrayList<>();

    /**
     * Kept so the popup's own submit callback can dismiss it.
     */
    private XPopup mHelpManListPop;
    /**
     * Sign-in choice popup; any earlier instance is dismissed before a new one is shown.
     */
    private YesNoSignPopwin yesNoSignPopwin;
    @BindString(R.string.yes)
    String yes;
    @BindString(R.string.no)
    String no;
    @BindString(R.string.country_outside)
    String country_outside;
    @BindString(R.string.country_inside)
    String country_inside;
    @BindString(R.string.country_inside_nome)
    String country_inside_nome;
    @BindString(R.string.country_inside_e_commerce)
    String country_inside_e_commerce;

    /**
     * Set to this activity in onCreate and used for dialogs, pickers and resource lookups.
     */
    private Context context;

    /**
     * Intent extra keys; REMRK is also the extra under which the remark screens send their text
     * back.
     */
    private static final String NEW_TASK = "NEW_TASK";
    private static final String REMRK = "REMRK";
    private static final String TASK_ID = "TASK_ID";
    /**
     * Tags given to the request objects; onSuceed compares the returned tag with each one to
     * decide how to handle the response.
     */
    private static final String GET_HELE_MAN_LIST = "GET_HELE_MAN_LIST";
    private static final String GET_TASK_DETAIL = "GET_TASK_DETAIL";
    private static final String SAVE_TASK = "SAVE_TASK";
    private static final String SUBMIT_TASK = "SUBMIT_TASK";
    private static final String GET_APPLY_IN_TASK = "GET_APPLY_IN_TASK";
    private static final String DELETE_APPLY = "DELETE_APPLY";
    private static final String MANAGER_CONFIRM_TASK = "MANAGER_CONFIRM_TASK";

    /**
     * Opens the screen to create a task; plain startActivity is used, so the caller receives no
     * result.
     */
    public static void startActivityForNewTask(Context context) {
        Intent intent = new Intent(context, InspectionTaskActivity.class);
        intent.putExtra(NEW_TASK, true);
        context.startActivity(intent);
    }

    /**
     * Opens an existing task; type becomes the request code, and RESULT_OK comes back only if
     * something was saved, submitted or approved.
     */
    public static void startActivityForCheckTask(Activity activityContext, String taskId, int type) {
        Intent intent = new Intent(activityContext, InspectionTaskActivity.class);
        intent.putExtra(NEW_TASK, false);
        intent.putExtra(TASK_ID, taskId);
        activityContext.startActivityForResult(intent, type);
    }

    /**
     * Role code cached in onCreate; several methods read it again from userBean instead.
     */
    private int roleType;
    /**
     * Set by a successful save, submit or approval so that returnActivity reports RESULT_OK to the
     * caller.
     */
    private boolean hasDoSomething;
    /**
     * Working copy of the task: null until the detail arrives, or for a new task until saveTask
     * creates it; pickers and dialogs write into it and save, submit and approve send it whole.
     */
    private InspectionTaskDetailBean.DataBean oldData;
    @BindString(R.string.finish_task_2)
    String finish_task_2;
    @BindString(R.string.confirm)
    String confirm;
    @BindString(R.string.submit)
    String submit;
    @BindString(R.string.audit_factory_report_detail_return)
    String returnTask;
    @BindString(R.string.no_apply_can_bind)
    String no_apply_can_bind;
    @BindString(R.string.supplier_no_submit_paper)
    String supplier_no_submit_paper;
    @BindString(R.string.must_select_one_task)
    String must_select_one_task;
    @BindString(R.string.no_helpe_man)
    String no_helpe_man;
    /**
     * 不能再更改时间了
     */
    @BindString(R.string.no_change_time)
    String no_change_time;
    @BindString(R.string.most_inspection_time)
    String most_inspection_time;
    @BindString(R.string.inspection_num_no_enough)
    String inspection_num_no_enough;
    @BindString(R.string.and)
    String and;
    @BindString(R.string.selelct_start_task_time)
    String selelct_start_task_time;
    @BindString(R.string.selelct_end_task_time)
    String selelct_end_task_time;
    @BindString(R.string.input_most_inspection_num)
    String input_most_inspection_num;
    @BindString(R.string.input_most_inspection_times)
    String input_most_inspection_times;
    @BindString(R.string.input_most_inspection_times_if_pay)
    String input_most_inspection_times_if_pay;
    @BindString(R.string.input_most_inspection_num_if_pay)
    String input_most_inspection_num_if_pay;
    @BindString(R.string.input_supplier)
    String input_supplier;
    @BindString(R.string.input_organization)
    String input_organization;
    @BindString(R.string.input_follow)
    String input_follow;
    @BindString(R.string.make_new_task)
    String make_new_task;
    @BindString(R.string.save_task)
    String save_task;
    @BindString(R.string.save_task_succeed)
    String save_task_succeed;
    @BindString(R.string.submit_task)
    String submit_task;
    @BindString(R.string.approval_task_succeed)
    String approval_task_succeed;
    @BindString(R.string.can_no_edit_task)
    String can_no_edit_task;
    @BindString(R.string.connect_fail)
    String connect_fail;
    @BindString(R.string.no_such_time_apply)
    String no_such_time_apply;
    @BindString(R.string.no_application)
    String no_application;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Binding must run before any bound view or string is touched, so it comes right after
        // setContentView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_task);
        ButterKnife.bind(this);
        tv_middle.setText(getResources().getString(R.string.inspection_task));
        context = InspectionTaskActivity.this;
        StatusTitleUtils.setStatuesColor(this, ContextResouceUils.getColorFromResource(context, R.color.app_bg), true);
        // A missing extra defaults to true, so the screen is treated as a new task unless told
        // otherwise.
        isNewTask = getIntent().getBooleanExtra(NEW_TASK, true);
        userBean = QualityAssuranceSystemApplication.getmUserBean();
        // initViewByRole needs both isNewTask and this role code, which is why they are read
        // before it runs.
        roleType = userBean.getData().getType();
        initViewByRole(roleType);
        if (!isNewTask) {
            mTaskId = getIntent().getStringExtra(TASK_ID);
            // Detail loads asynchronously; the fields are filled in analysisTaskDetail once
            // onSuceed receives GET_TASK_DETAIL.
            getTaskOldDetail();
        } else {
            // A new task shows as its creation date the time held by the application object,
            // formatted as yyyy-MM-dd, with the current user as main inspector.
            String time = NumberAndTimeUtils.getTime(QualityAssuranceSystemApplication.getmTime(), "yyyy-MM-dd");
            tv_time.setText(time);
            tv_main_audit_man.setText(userBean.getData().getName());
        }
        // Picker lists are built last; they are read only when a picker is opened by a click.
        initData();
    }

    /**
     * 按角色 和 是否新建任务 显示或隐藏控件
     */
    private void initViewByRole(int roleType) {
        // The task number exists only once the server has created the task, so the row shows only
        // for existing tasks.
        if (!isNewTask) {
            ll_task_no.setVisibility(View.VISIBLE);
        } else {
            ll_task_no.setVisibility(View.GONE);
        }
        // 若是质检
        if (roleType == 32 || CommonDataUtils.isInspctionLeader(roleType)) {
            // 若是新创建的任务
            if (isNewTask) {
                // 新建任务 不用显示
                ll_approval_low.setVisibility(View.GONE);
                ll_task_more_detail.setVisibility(View.GONE);
                ll_inspection_manager_button.setVisibility(View.GONE);
                ll_inspection_man_button.setVisibility(View.VISIBLE);
                btn_man_save.setText(make_new_task);
                btn_man_submit.setVisibility(View.GONE);
            } else {
                // For existing tasks, role 32 gets the save and submit bar with the button
                // relabelled to save, while leader roles get the approve and return bar instead.
                if (roleType == 32) {
                    btn_man_save.setText(save_task);
                    ll_inspection_manager_button.setVisibility(View.GONE);
                    ll_inspection_man_button.setVisibility(View.VISIBLE);
                } else {
                    ll_inspection_manager_button.setVisibility(View.VISIBLE);
                    ll_inspection_man_button.setVisibility(View.GONE);
                }
                ll_task_more_detail.setVisibility(View.VISIBLE);
                showOrHideSomeSecretView(roleType);
            }
        } else {
            ll_task_more_detail.setVisibility(View.GONE);
            ll_approval_low.setVisibility(View.GONE);
            // Supplier roles see a reduced form without dates, inspectors, helpers, the
            // application list or any action buttons.
            if (CommonDataUtils.isSupplier(roleType)) {
                ll_task_no.setVisibility(View.GONE);
                llt_create_time.setVisibility(View.GONE);

                ll_inspection_expect_start_time.setVisibility(View.GONE);
                ll_inspection_expect_end_time.setVisibility(View.GONE);
                ll_inspection_end_time.setVisibility(View.GONE);
                llt_main_inspector.setVisibility(View.GONE);

                ll_help_audit_man.setVisibility(View.GONE);
                ll_task_list.setVisibility(View.GONE);
                ll_inspection_man_button.setVisibility(View.GONE);
                ll_inspection_manager_button.setVisibility(View.GONE);
            }
        }
        // For existing tasks both button bars start hidden whatever the role; analysisTaskDetail
        // revisits them after the detail arrives.
        if (!isNewTask) {
            ll_inspection_man_button.setVisibility(View.GONE);
            ll_inspection_manager_button.setVisibility(View.GONE);
        }
    }

    /**
     * Fee amount and payment state rows are visible to leader roles only, as judged by
     * CommonDataUtils.
     */
    private void showOrHideSomeSecretView(int roleType) {
        // 金额 自掏腰包费用 设置
        if (CommonDataUtils.isInspctionLeader(roleType)) {
            ll_cost_money.setVisibility(View.VISIBLE);
            ll_pay_money_state.setVisibility(View.VISIBLE);
        } else {
            ll_cost_money.setVisibility(View.GONE);
            ll_pay_money_state.setVisibility(View.GONE);
        }
    }

    /**
     * 获取旧的 服务器任务
     */
    private void getTaskOldDetail() {
        // Loading indicator stays up until onSuceed or one of the failure callbacks dismisses it;
        // also called again after a request-code 0x3 result and from manSubmiTask when no detail
        // is held.
        mLoadingController.show();
        GetInspectionTaskDetailImpl getInspectionTaskDetail = new GetInspectionTaskDetailImpl(GET_TASK_DETAIL);
        getInspectionTaskDetail.getDetail(mTaskId, this);
    }

    /**
     * 一：此页面所有选项的初始化数据！
     */
    private static final int INIT_LIST_SIZE = 5;

    /**
     * Fills the pickers: times 1 to 5 with the same text and value, yes mapped to "1" and no to
     * "0", and the four organization names mapped to the codes "1000" to "4000" that end up in
     * taskRegion.
     */
    private void initData() {
        for (int i = 0; i < INIT_LIST_SIZE; i++) {
            String valueInt = String.valueOf(i + 1);
            mInspectionTimesList.add(PickItemBean.newInstance(valueInt, valueInt));
        }
        mYesOrNoStateList.add(PickItemBean.newInstance(yes, "1"));
        mYesOrNoStateList.add(PickItemBean.newInstance(no, "0"));
        mOrganizationList.add(PickItemBean.newInstance(country_outside, "1000"));
        mOrganizationList.add(PickItemBean.newInstance(country_inside, "2000"));
        mOrganizationList.add(PickItemBean.newInstance(country_inside_nome, "3000"));
        mOrganizationList.add(PickItemBean.newInstance(country_inside_e_commerce, "4000"));
    }

    /**
     * 是否是质检员
     */
    private boolean isInspectionMan() {
        // True only when the logged-in role code is exactly 32; a null user gives false, so no
        // editing path opens.
        if (userBean != null) {
            int roleType = userBean.getData().getType();
            if (roleType == 32) {
                return true;
            }
        }
        return false;
    }

    @OnClick({R.id.ll_left,
            R.id.ll_inspection_expect_start_time, R.id.ll_inspection_expect_end_time, R.id.ll_inspection_end_time,
            R.id.ll_help_audit_man, R.id.ll_most_inspection_times, R.id.ll_inspection_num,
            R.id.ll_organization, R.id.ll_supplier, R.id.ll_cost_money, R.id.ll_flow_man,
            R.id.ll_audit_man_remake, R.id.ll_audit_manager_remake, R.id.ll_audit_manager_cost_remake,
            R.id.btn_man_save, R.id.btn_man_submit, R.id.btn_manager_submit, R.id.btn_manager_return, R.id.ll_sign_time,
            R.id.ll_go_to_examen, R.id.ll_task_list, R.id.ll_task_detial
    })
    public void onClick(View v) {
        // Each case checks role and editability itself and returns early; an early return exits
        // the whole handler, which here has the same effect as break.
        switch (v.getId()) {
            case R.id.ll_left:
                returnActivity();
                break;
            case R.id.ll_task_detial:
                // The count text is filled only when report ids exist, so an empty text means
                // nothing to open; otherwise the id list stored in the tag is passed to the report
                // list screen.
                String string = tv_task_detail_num.getText().toString();
                if (!StringUtils.isEmpty(string)) {
                    if (Integer.valueOf(string) > 0) {
                        TaskComListActivity.startActivity(InspectionTaskActivity.this, (ArrayList) tv_task_detail_num.getTag());
                    }
                }
                break;
            case R.id.ll_task_list:
                // -1 stands in when no detail is held, so for a new task only isNewTask can open
                // the editable path.
                int status = -1;
                if (oldData != null) {
                    status = oldData.getTaskStatus();
                }
                // Editable selection needs both expected dates because getApplyList searches
                // around the start date; any other user or task status gets a read-only view.
                if (isInspectionMan() && (isNewTask || status == 2)) {
                    if (StringUtils.isEmpty(tv_inspection_expect_start_date.getText().toString())) {
                        makeToast(selelct_start_task_time);
                        return;
                    }
                    if (StringUtils.isEmpty(tv_inspection_expect_end_date.getText().toString())) {
                        makeToast(selelct_end_task_time);
                        return;
                    }
                    getApplyList();
                } else {
                    // Read-only path shows the task's own applications, all ticked, without any
                    // network call.
                    if (oldData != null) {
                        // 先全部 选中
                        mInspectionTaskList.clear();
                        List<InspectionTaskDetailBean.DataBean.ApplyListBean> applyList = oldData.getApplyList();
                        for (InspectionTaskDetailBean.DataBean.ApplyListBean applyListBean : applyList) {
                            applyListBean.setSelect(true);
                        }
                        mInspectionTaskList.addAll(applyList);
                        showTaskListPop();
                    } else {
                        makeToast(no_application);
                    }
                }
                break;
            case R.id.ll_help_audit_man:
                // The helper list is downloaded only on first open; later opens reuse mHelpManList
                // and keep the user's ticks.
                if (canEidtData() && isInspectionMan()) {
                    if (mHelpManList.size() == 0) {
                        getHelpManListJson();
                    } else {
                        showHelpManListPop();
                    }
                } else {
                    // 全设置为选中即可， 而 不用再走一遍的 下载数据！
                    if (oldData != null && oldData.getAssistList() != null && oldData.getAssistList().size() > 0) {
                        // Entries are built from the assist list with only the name and a tick,
                        // enough for the read-only popup that canEdit false produces.
                        if (mHelpManList.size() == 0) {
                            List<InspectionTaskDetailBean.DataBean.AssistListBean> currentAssistListBeans = oldData.getAssistList();
                            for (InspectionTaskDetailBean.DataBean.AssistListBean assistListBean : currentAssistListBeans) {
                                InspectionHelpManListBean.DataBean dataBean = new InspectionHelpManListBean.DataBean();
                                dataBean.setSelct(true);
                                dataBean.setEmpName(assistListBean.getLinkAssistName());
                                mHelpManList.add(dataBean);
                            }
                        }
                        showHelpManListPop();

                    } else {
                        makeToast(no_helpe_man);
                    }
                }
                break;
            case R.id.ll_inspection_expect_start_time:
                if (!isInspectionMan()) {
                    return;
                }
                // Expected start date can be picked only while creating a task; afterwards a toast
                // says it can no longer change.
                if (isNewTask) {
                    Calendar instance = Calendar.getInstance();
                    instance.setTimeInMillis(QualityAssuranceSystemApplication.getmTime());
                    // The dialog opens on the application-held time; DatePicker months are
                    // zero-based, so one is added and month and day are zero-padded, so month
                    // index 2 and day 5 give "-03-05" after the year.
                    DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            String monthStr;
                            month += 1;
                            if (month < 10) {
                                monthStr = "0" + month;
                            } else {
                                monthStr = "" + month;
                            }
                            String dayStr;
                            if (dayOfMonth < 10) {
                                dayStr = "0" + dayOfMonth;
                            } else {
                                dayStr = "" + dayOfMonth;
                            }
                            tv_inspection_expect_start_date.setText(year + "-" + monthStr + "-" + dayStr);
                        }
                    }, instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH));
                    datePickerDialog.show();
                } else {
                    makeToast(no_change_time);
                }
                break;
            case R.id.ll_inspection_expect_end_time:
                if (!isInspectionMan()) {
                    return;
                }
                // Same flow as the start date: only new tasks may pick, and the result is written
                // as yyyy-MM-dd.
                if (isNewTask) {
                    Calendar instance = Calendar.getInstance();
                    instance.setTimeInMillis(QualityAssuranceSystemApplication.getmTime());
                    DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            String monthStr;
                            month += 1;
                            if (month < 10) {
                                monthStr = "0" + month;
                            } else {
                                monthStr = "" + month;
                            }
                            String dayStr;
                            if (dayOfMonth < 10) {
                                dayStr = "0" + dayOfMonth;
                            } else {
                                dayStr = "" + dayOfMonth;
                            }
                            tv_inspection_expect_end_date.setText(year + "-" + monthStr + "-" + dayStr);
                        }
                    }, instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH));
                    datePickerDialog.show();
                } else {
                    makeToast(no_change_time);
                }
                break;
            case R.id.ll_inspection_end_time:
                if (!isInspectionMan()) {
                    return;
                }
                // Actual dates may be chosen by role 32 while the task is editable; the range
                // comes back from the calendar screen under request code 0x65.
                if (!canEidtData()) {
                    makeToast(can_no_edit_task);
                    return;
                }
                startActivityForResult(new Intent(this, NewCalendarActivity.class), 0x65);
                break;
            case R.id.ll_most_inspection_times:
                // Times, shortage, organization, supplier and follow-up rows all need an editable
                // task and role 32; otherwise the click is ignored without a message.
                if (canEidtData() && isInspectionMan()) {
                    showInspectionTimesPick();
                } else {
                    return;
                }
                break;
            case R.id.ll_inspection_num:
                if (canEidtData() && isInspectionMan()) {
                    showInspectionNumPick();
                } else {
                    return;
                }
                break;
            case R.id.ll_cost_money:
                // Only editability is checked here; the row itself is visible to leader roles
                // only, per showOrHideSomeSecretView.
                if (!canEidtData()) {
                    return;
                }
                showInputMoneyDialog();
                break;
            case R.id.ll_organization:
                if (canEidtData() && isInspectionMan()) {
                    showOrganizationPop();
                } else {
                    return;
                }
                break;
            case R.id.ll_supplier:
                if (canEidtData() && isInspectionMan()) {
                    showSupplierManDialog();
                } else {
                    return;
                }
                break;
            case R.id.ll_flow_man:
                if (canEidtData() && isInspectionMan()) {
                    showFlowManPop();
                } else {
                    return;
                }
                break;
            case R.id.ll_audit_man_remake:
                // Remark screens return under request codes 0x20, 0x22 and 0x23; each is editable
                // only when the user's role matches the remark's owner and the task is editable,
                // otherwise it opens read-only.
                InspectionTaskAuditManAndManagerRemarksActivity.startActivityByMan(InspectionTaskActivity.this, 0x20,
                        REMRK, oldData.getTaskEmpNote(), userBean.getData().getType() == 32 ? canEidtData() : false);
                break;
            case R.id.ll_audit_manager_remake:
                InspectionTaskAuditManAndManagerRemarksActivity.startActivityByManager(InspectionTaskActivity.this, 0x22,
                        REMRK, oldData.getTaManagerAuditNote(), (CommonDataUtils.isInspctionLeader(userBean.getData().getType())) ? canEidtData() : false);
                break;
            case R.id.ll_audit_manager_cost_remake:
                // Cost remark screen always starts from an empty text instead of the stored file
                // note.
                InspectionTaskAuditManAndManagerRemarksActivity.startActivityByManager(InspectionTaskActivity.this, 0x23,
                        REMRK, "", (CommonDataUtils.isInspctionLeader(userBean.getData().getType())) ? canEidtData() : false);
                break;
            case R.id.btn_man_save:
                if (!canEidtData()) {
                    makeToast(can_no_edit_task);
                    return;
                }
                // Save checks in this order: editable, start date, end date, then for an existing
                // task saved by role 32 a chosen supplier code.
                if (StringUtils.isEmpty(tv_inspection_expect_start_date.getText().toString())) {
                    makeToast(selelct_start_task_time);
                    return;
                }
                if (StringUtils.isEmpty(tv_inspection_expect_end_date.getText().toString())) {
                    makeToast(selelct_end_task_time);
                    return;
                }
                if (!isNewTask && roleType == 32) {
                    if (oldData == null || StringUtil.isEmpty(oldData.getTaskSupCode())) {
                        makeToast("请选择供应商");
                        return;
                    }
                }
                saveTask();
                break;
            case R.id.btn_man_submit:
                // Submit skips the date checks; manSubmiTask validates the loaded task fields
                // instead.
                if (!canEidtData()) {
                    makeToast(can_no_edit_task);
                    return;
                }
                if (!isNewTask && roleType == 32) {
                    if (oldData == null || StringUtil.isEmpty(oldData.getTaskSupCode())) {
                        makeToast("请选择供应商");
                        return;
                    }
                }
                manSubmiTask();
                break;
            case R.id.btn_manager_return:
                if (!canEidtData()) {
                    makeToast(can_no_edit_task);
                    return;
                }
                // Return asks for confirmation and sends taskAudit "0"; the approve case below
                // sends "1".
                String comfirmTask = getResources().getString(R.string.comfirm_return);
                new AlertDialog(context).builder()
                        .setTitle(getResources().getString(R.string.tip))
                        .setMsg(comfirmTask)
                        .setPositiveButton(getResources().getString(R.string.confirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                managerConfirmTask(false);
                            }
                        }).setNegativeButton(getResources().getString(R.string.cancle), null)
                        .show();
                break;
            case R.id.btn_manager_submit:
                if (!canEidtData()) {
                    makeToast(can_no_edit_task);
                    return;
                }
                String submitTask = getResources().getString(R.string.confirm_task);
                new AlertDialog(context).builder()
                        .setTitle(getResources().getString(R.string.tip))
                        .setMsg(submitTask)
                        .setPositiveButton(getResources().getString(R.string.submit), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                managerConfirmTask(true);
                            }
                        }).setNegativeButton(getResources().getString(R.string.cancle), null)
                        .show();
                break;
            case R.id.ll_sign_time:
                // Sign-in times are tied to both the main inspector id and the task id, so they
                // can open only after the detail has loaded.
                if (oldData != null) {
                    InspectionManSignTimeActivity.startActivity(context, oldData.getTaskEmpId(), oldData.getTaskId());
                }
                break;
            case R.id.ll_go_to_examen:
                if (oldData != null) {
                    // An existing paper is shown as-is; without one, a supplier opens the
                    // questionnaire filled from the first application's supplier name, the
                    // inspector and the cut end time, while a leader is told nothing has been
                    // submitted yet.
                    if (oldData.getPaper() != null) {

                        SupplierQuestionActivity.startActivityForShow(context, oldData.getPaper());
                    } else {
                        if (CommonDataUtils.isSupplier(userBean.getData().getType())) {
                            String supplierName = "";
                            if (oldData.getApplyList() != null && oldData.getApplyList().size() != 0) {
                                InspectionTaskDetailBean.DataBean.ApplyListBean applyListBean = oldData.getApplyList().get(0);
                                supplierName = applyListBean.getSupplierName();
                            }
                            SupplierQuestionActivity.startActivity(InspectionTaskActivity.this, oldData.getTaskId(),
                                    oldData.getTaskNumber(), supplierName, oldData.getTaskEmpName(), NumberAndTimeUtils.cutTime(oldData.getTaskEndTime()));
                        } else if (CommonDataUtils.isInspctionLeader(userBean.getData().getType())) {
                            makeToast(supplier_no_submit_paper);
                        }
                    }
                }
                break;
            default:
                break;

        }
    }

    @OnClick(R.id.ll_task_sqe)
    public void ll_task_sqe_onClick() {
        // Sign-in choice is editable only for new tasks; a previous popup is dismissed before a
        // new one is created.
        if (isNewTask) {
            if (yesNoSignPopwin != null) {
                yesNoSignPopwin.dismiss();
            }
            yesNoSignPopwin = new YesNoSignPopwin(InspectionTaskActivity.this).setYesNoHandlerListener(YesNoHandlerListener);
            yesNoSignPopwin.show();
        }
    }

    private void returnActivity() {
        // RESULT_OK tells the caller to refresh; without any successful action the caller sees the
        // default result.
        if (hasDoSomething) {
            setResult(Activity.RESULT_OK);
        }
        finish();
    }

    /**
     * 处理点击 是否签到的 点击事件
     */
    private YesNoSignPopwin.YesNoHandlerListener YesNoHandlerListener = new YesNoSignPopwin.YesNoHandlerListener() {
        @Override
        public void onYes(String yes) {
            // Yes stores tag 2 and no stores tag 1; analysisTaskDetail uses the same mapping when
            // it shows a loaded task.
            yesNoSignPopwin.dismiss();
            tv_task_sqe.setText(yes);
            tv_task_sqe.setTag(2);
        }

        @Override
        public void onNo(String no) {
            yesNoSignPopwin.dismiss();
            tv_task_sqe.setText(no);
            tv_task_sqe.setTag(1);
        }
    };

    @Override
    public void onBackPressed() {
        // Hardware back also goes through returnActivity so the refresh result is not lost.
        returnActivity();
    }

    /**
     * 质检员 提交此任务到 负责人这里审核
     */
    private void manSubmiTask() {
        // Without a detail there is nothing to validate, so it is fetched again and the user has
        // to tap submit once more.
        if (oldData == null) {
            getTaskOldDetail();
            return;
        }
        // Each required field gets its own toast, and the checks stop at the first one missing:
        // times, times-pay flag, shortage flag, shortage-pay flag, then supplier.
        if (TextUtils.isEmpty(oldData.getTaskExamineNum())) {
            makeToast(input_most_inspection_times);
            return;
        }
        if (TextUtils.isEmpty(oldData.getIsExamineMoney())) {
            makeToast(input_most_inspection_times_if_pay);
            return;
        }
        if (TextUtils.isEmpty(oldData.getIsGoodaNoNum())) {
            makeToast(input_most_inspection_num);
            return;
        }
        if (TextUtils.isEmpty(oldData.getIsDefaultMoney())) {
            makeToast(input_most_inspection_num_if_pay);
            return;
        }
        if (TextUtils.isEmpty(oldData.getTaskSupId())) {
            makeToast(input_supplier);
            return;
        }
        // Region and follow-up person are required only when a fee applies, meaning either the
        // shortage flag or the times-pay flag is "1".
        if ("1".equals(oldData.getIsGoodaNoNum()) || "1".equals(oldData.getIsExamineMoney())) {
            if (TextUtils.isEmpty(oldData.getTaskRegion())) {
                makeToast(input_organization);
                return;
            }
            if (TextUtils.isEmpty(oldData.getFollowEmpId())) {
                makeToast(input_follow);
                return;
            }
        }
        // If the user picked applications in this session those are checked; otherwise the task's
        // own list is; every one must be in state 9 or 10.
        ArrayList<InspectionTaskDetailBean.DataBean.ApplyListBean> selectApplyList = getSelectApplyList();
        boolean isAllApplyFinished = false;
        if (selectApplyList.size() == 0) {
            isAllApplyFinished = checkIfAllApplyIsFinish(oldData.getApplyList());
        } else {
            isAllApplyFinished = checkIfAllApplyIsFinish(selectApplyList);
        }
        if (!isAllApplyFinished) {
            String all_appy_must_submit_report = getResources().getString(R.string.all_appy_must_submit_report);
            makeToast(all_appy_must_submit_report);
            return;
        }
        // Both sign-in and sign-out times must be present, and sign-in may not be later than
        // sign-out.
        if (TextUtils.isEmpty(oldData.getTaskCheckBeginDate())) {
            makeToast(getResources().getString(R.string.must_have_sign_in_time));
            return;
        }
        if (TextUtils.isEmpty(oldData.getTaskCheckEndDate())) {
            makeToast(getResources().getString(R.string.must_have_sign_out_time));
            return;
        }
        try {
            // Times are parsed as yyyy-MM-dd HH:mm:ss; a value that fails to parse only prints the
            // stack trace, and submission continues to the confirm dialog.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date1 = simpleDateFormat.parse(oldData.getTaskCheckBeginDate());
            Date date2 = simpleDateFormat.parse(oldData.getTaskCheckEndDate());
            if (date1.after(date2)) {
                String signInMustBeforeOut = getResources().getString(R.string.sigin_out_time_no_fit);
                makeToast(signInMustBeforeOut);
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Nothing is sent until the user confirms; the confirm button calls sumitData2Manager.
        String confirmSubmitTask = getResources().getString(R.string.confirm_submit_task);
        new AlertDialog(context).builder()
                .setTitle(getResources().getString(R.string.tip))
                .setMsg(confirmSubmitTask)
                .setPositiveButton(getResources().getString(R.string.submit), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sumitData2Manager();
                    }
                }).setNegativeButton(getResources().getString(R.string.cancle), null)
                .show();
    }

    /**
     * 检查 所有申请单的状态 是否都是 9 或 10
     */
    private boolean checkIfAllApplyIsFinish(List<InspectionTaskDetailBean.DataBean.ApplyListBean> oldData) {
        // An empty list passes, since the loop never finds a state other than 9 or 10.
        for (InspectionTaskDetailBean.DataBean.ApplyListBean currentApply : oldData) {
            if (9 != currentApply.getApplyState() && 10 != currentApply.getApplyState()) {
                return false;
            }
        }
        return true;
    }

    private void showOrganizationPop() {
        // Does nothing until a task object exists; the chosen item's value, such as "2000" for the
        // second entry, goes into taskRegion.
        if (oldData == null) {
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(InspectionTaskActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                PickItemBean pickItemBean = mOrganizationList.get(options1);
                tv_organize.setText(pickItemBean.getShowValue());
                if (oldData != null) {
                    oldData.setTaskRegion(pickItemBean.getToWhat());
                }
            }
        }).build();
        pvOptions.setPicker(mOrganizationList);
        pvOptions.show();
    }

    /**
     * 从任务里 选中的申请单中 去重得到供应商，供选择
     */
    private void showSupplierManDialog() {

        // Supplier choices come from the ticked applications of this session, or from the task's
        // own list when none were loaded.
        if (oldData == null) {
            return;
        }
        final List<InspectionTaskDetailBean.DataBean.ApplyListBean> currentApplyList = new ArrayList<>();
        // 只取选中的申请单
        if (mInspectionTaskList.size() != 0) {
            for (InspectionTaskDetailBean.DataBean.ApplyListBean applyListBean : mInspectionTaskList) {
                if (applyListBean.isSelect()) {
                    currentApplyList.add(applyListBean);
                }
            }
        } else {
            currentApplyList.addAll(oldData.getApplyList());
        }
        // Applications are grouped by supplier id concatenated with supplier code, so two
        // applications from the same supplier yield one choice, kept from the first one met.
        Map<String, InspectionTaskDetailBean.DataBean.ApplyListBean> selectSupplierId = new HashMap<>();

        List<InspectionTaskDetailBean.DataBean.ApplyListBean> selectSupplierMan = new ArrayList<>();
        for (InspectionTaskDetailBean.DataBean.ApplyListBean applyBean : currentApplyList) {
            String supplierId = applyBean.getSupplierId();
            String combineValue = supplierId.concat(applyBean.getSupplierCode());
            if (!selectSupplierId.containsKey(combineValue)) {
                selectSupplierId.put(combineValue, applyBean);
            }
        }

        // Entries come out in HashMap order, so the list order need not follow the application
        // order; strings and the selection callback both index this one list, so they stay in
        // step.
        for (Map.Entry<String, InspectionTaskDetailBean.DataBean.ApplyListBean> entry : selectSupplierId.entrySet()) {
            selectSupplierMan.add(entry.getValue());
        }
        int length = selectSupplierMan.size();
        String[] strings = new String[length];
        int checkIndex = -1;
        for (int i = 0; i < length; i++) {
            InspectionTaskDetailBean.DataBean.ApplyListBean applyListBean = selectSupplierMan.get(i);
            strings[i] = applyListBean.getSupplierName() + "  " + applyListBean.getSupplierCode();
            // Preselects the supplier whose code and id both match the task's current supplier; -1
            // leaves nothing preselected.
            if (oldData != null && oldData.getTaskSupId() != null) {
                if (oldData.getTaskSupCode().equals(applyListBean.getSupplierCode()) && oldData.getTaskSupId().equals(applyListBean.getSupplierId())) {
                    checkIndex = i;
                }
            }
        }

        XPopup.get(context).asBottomList(ContextResouceUils.getStringFromResource(context, R.string.choose_supplier),
                strings, null, checkIndex, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // The pick sets code, id and name on the task together and shows them as
                        // "code/name".
                        InspectionTaskDetailBean.DataBean.ApplyListBean applyBean = selectSupplierMan.get(position);
                        if (oldData != null) {
                            oldData.setTaskSupCode(applyBean.getSupplierCode());
                            oldData.setTaskSupId(applyBean.getSupplierId());
                            oldData.setTaskSupName(applyBean.getSupplierName());
                            tv_pay_money_supplier.setText(applyBean.getSupplierCode() + "/" + applyBean.getSupplierName());
                        }
                    }
                }).show();
    }

    private void showFlowManPop() {
        if (oldData == null) {
            return;
        }
        // Follow-up candidates come from the same source as the supplier list: ticked applications
        // first, else the task's own list.
        final List<InspectionTaskDetailBean.DataBean.ApplyListBean> currentApplyList = new ArrayList<>();
        // 只取选中的申请单
        if (mInspectionTaskList.size() != 0) {
            for (InspectionTaskDetailBean.DataBean.ApplyListBean applyListBean : mInspectionTaskList) {
                if (applyListBean.isSelect()) {
                    currentApplyList.add(applyListBean);
                }
            }
        } else if (oldData.getApplyList() != null) {
            currentApplyList.addAll(oldData.getApplyList());
        }


        // No applications means no follow-up source, so a toast is shown and nothing opens.
        if (currentApplyList == null || currentApplyList.size() == 0) {
            makeToast(ContextResouceUils.getStringFromResource(context, R.string.no_apply_which_has_follow_man));
            return;
        }

        // 以 用户id作为 key 去重
        Map<String, InspectionTaskDetailBean.DataBean.ApplyListBean.FollowBean> selectFollowId = new HashMap<>();
        // Follow-up people are keyed by user id, so the same person on several applications
        // appears once; applications without a follow entry are skipped.
        for (InspectionTaskDetailBean.DataBean.ApplyListBean applyBean : currentApplyList) {
            InspectionTaskDetailBean.DataBean.ApplyListBean.FollowBean followBean = applyBean.getFollow();
            if (followBean != null) {
                if (!selectFollowId.containsKey(followBean.getUserId())) {
                    selectFollowId.put(followBean.getUserId(), followBean);
                }
            }
        }
        if (selectFollowId.size() == 0) {
            makeToast(ContextResouceUils.getStringFromResource(context, R.string.no_follow_man));
            return;
        }
        int length = selectFollowId.size();
        String[] items = new String[length];
        List<InspectionTaskDetailBean.DataBean.ApplyListBean.FollowBean> followBeanArrayList = new ArrayList<>();

        for (Map.Entry<String, InspectionTaskDetailBean.DataBean.ApplyListBean.FollowBean> entry : selectFollowId.entrySet()) {
            followBeanArrayList.add(entry.getValue());
        }
        int checkedIndex = -1;
        // Display text is the real name; the current follow-up person is found by comparing the
        // employee id with followEmpId.
        for (int i = 0; i < length; i++) {
            InspectionTaskDetailBean.DataBean.ApplyListBean.FollowBean followBean = followBeanArrayList.get(i);
            items[i] = followBean.getRealName();
            if (oldData != null) {
                if (followBean.getEmployee() != null) {
                    if (followBean.getEmployee().getEmpId().equals(oldData.getFollowEmpId())) {
                        checkedIndex = i;
                    }
                }
            }
        }

        XPopup.get(context).asBottomList(ContextResouceUils.getStringFromResource(context, R.string.choose_follow_man),
                items, null, checkedIndex, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        InspectionTaskDetailBean.DataBean.ApplyListBean.FollowBean followBean = followBeanArrayList.get(position);
                        // When the follow entry has no employee, the display and the stored id and
                        // work number become empty strings while the name is still stored.
                        tv_follow_man.setText(followBean.getEmployee() != null ? followBean.getEmployee().getWorkNo() + "/" + followBean.getRealName() : "");
                        if (oldData != null) {
                            oldData.setFollowEmpId(followBean.getEmployee() != null ? followBean.getEmployee().getEmpId() : "");
                            oldData.setFollowEmpName(followBean.getRealName());
                            oldData.setFollowJobNum(followBean.getEmployee() != null ? followBean.getEmployee().getWorkNo() : "");
                        }
                    }
                }).show();
    }

    private void showInputMoneyDialog() {
        // Manual fee entry: the field opens with the current amount and the cursor at its end, and
        // accepts digits only.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        final EditText et = new EditText(context);
        // 老数据
        et.setText(tv_money.getText().toString());
        et.setInputType(InputType.TYPE_CLASS_NUMBER);
        et.setMaxLines(1);
        et.setSelection(tv_money.getText().toString().length());
        builder.setTitle(ContextResouceUils.getStringFromResource(context, R.string.input_money)).setView(et)
                .setPositiveButton(ContextResouceUils.getStringFromResource(context, R.string.submit), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (oldData != null) {
                            // 为空时 传 0
                            String inputStr = et.getText().toString();
                            // An empty entry is stored as "0" while the displayed amount stays
                            // empty.
                            oldData.setDefaultMoney(inputStr.length() == 0 ? "0" : inputStr);
                            tv_money.setText(inputStr);
                        }
                    }
                }).setNegativeButton(ContextResouceUils.getStringFromResource(context, R.string.cancle), null)
                .show();
    }

    private void showInspectionNumPick() {
        // One yes/no answer sets both the shortage flag and the shortage-pay flag to the same "1"
        // or "0", then the fee is recomputed.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(InspectionTaskActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (!canEidtData()) {
                    makeToast(can_no_edit_task);
                    return;
                }
                PickItemBean pickItemBean = mYesOrNoStateList.get(options1);
                tv_inspection_num.setText(pickItemBean.getShowValue());
                tv_inspection_num_cost_pay.setText(pickItemBean.getShowValue());
                if (oldData != null) {
                    oldData.setIsGoodaNoNum(pickItemBean.getToWhat());
                    oldData.setIsDefaultMoney(pickItemBean.getToWhat());
                }
                checkMoneyAndChangeAuditManagerRemake();
            }
        }).build();
        pvOptions.setPicker(mYesOrNoStateList);
        pvOptions.show();
    }

    /**
     * 负责人 审核此任务：通过或退回
     */
    private void managerConfirmTask(boolean isManagerConfirm) {
        // The leader's decision travels in taskAudit, "1" to approve and "0" to return, on the
        // otherwise unchanged task object.
        mLoadingController.show();
        InspectionManagerConfirmTaskImpl inspectionManagerConfirmTask = new InspectionManagerConfirmTaskImpl(MANAGER_CONFIRM_TASK);
        oldData.setTaskAudit(isManagerConfirm ? "1" : "0");
        inspectionManagerConfirmTask.submitData(oldData, this);
    }

    private void saveTask() {
        // A new task needs at least one ticked application; an existing one also passes when it
        // already holds applications on the server side.
        ArrayList<InspectionTaskDetailBean.DataBean.ApplyListBean> selectApplyList = getSelectApplyList();
        if (isNewTask) {
            if (selectApplyList.size() == 0) {
                makeToast(must_select_one_task);
                return;
            }
        } else {
            if (selectApplyList.size() == 0 && (oldData.getApplyList() == null || oldData.getApplyList().size() == 0)) {
                makeToast(must_select_one_task);
                return;
            }
        }
        /**
         * 有被取消的旧申请时 先删除，删除成功后 再保存
         */
        // 得到所有旧选择任务中 手动取消的
        List<String> cancleApplyId = new ArrayList<>();
        // Entries marked as old were already bound to this task; an old one that is now unticked
        // must be unbound on the server before saving.
        for (InspectionTaskDetailBean.DataBean.ApplyListBean applyListBean : mInspectionTaskList) {
            if (applyListBean.isOldSelectTask()) {

                // 如果新的里没有它的话
                if (!applyListBean.isSelect()) {
                    Log.d("msg", "有一条申请数据准备要删除 申请id: " + applyListBean.getGoodsApplyId());
                    cancleApplyId.add(applyListBean.getGoodsApplyId());
                }
            }
        }
        // Save stops here and resumes from onSuceed after DELETE_APPLY, which clears the old marks
        // so this pass is not repeated.
        if (cancleApplyId.size() > 0) {
            deleteApplyInTask(cancleApplyId);
            return;
        }
        ArrayList<InspectionTaskDetailBean.DataBean.AssistListBean> assistListBeans = new ArrayList<>();
        // Only ticked helpers are sent, as id and name pairs.
        for (InspectionHelpManListBean.DataBean selectHelpMan : mHelpManList) {
            if (selectHelpMan.isSelct()) {
                InspectionTaskDetailBean.DataBean.AssistListBean assistListBean = new InspectionTaskDetailBean.DataBean.AssistListBean();
                assistListBean.setLinkAssistId(selectHelpMan.getUserId());
                assistListBean.setLinkAssistName(selectHelpMan.getEmpName());
                assistListBeans.add(assistListBean);
            }
        }

        mLoadingController.show();
        SaveTaskImpl saveTask = new SaveTaskImpl(SAVE_TASK);
        // A new task gets its object built from the views: expected dates widened to whole days
        // (00:00:00 to 23:59:59), the actual range split on 至, and the sign-in tag.
        if (oldData == null) {
            oldData = new InspectionTaskDetailBean.DataBean();
            // 预计的 开始和结束时间
            if (!StringUtils.isEmpty(tv_inspection_expect_start_date.getText().toString())
                    && !StringUtils.isEmpty(tv_inspection_expect_end_date.getText().toString())) {
                String startDate = tv_inspection_expect_start_date.getText().toString();
                String endDate = tv_inspection_expect_end_date.getText().toString();
                oldData.setTaskBeginTime(startDate + " 00:00:00");
                oldData.setTaskEndTime(endDate + " 23:59:59");
            }

            if (!StringUtils.isEmpty(tv_inspection_end_date.getText().toString())) {
                String[] captures = tv_inspection_end_date.getText().toString().split("至");
                // A range without exactly one 至 separator is left out instead of being
                // half-filled.
                if (captures.length == 2) {
                    oldData.setTaskReallyBeginTime(captures[0] + " 00:00:00");
                    oldData.setTaskReallyEndTime(captures[1] + " 23:59:59");
                }
            }
            if (!StringUtils.isEmpty(tv_task_sqe.getText().toString())) {
                int sqeType = (int) tv_task_sqe.getTag();
                oldData.setIsSqeStatus(sqeType);
            }
        }
        // Application and assist lists are replaced only when non-empty, so saving with nothing
        // picked keeps the lists already on the task.
        if (selectApplyList.size() > 0) {
            oldData.setApplyList(selectApplyList);
        }
        if (assistListBeans.size() > 0) {
            oldData.setAssistList(assistListBeans);
        }
        saveTask.submitData(oldData, this);
    }

    /**
     * 选中的申请单，按申请id 去重
     */
    private ArrayList<InspectionTaskDetailBean.DataBean.ApplyListBean> getSelectApplyList() {
        // Keeps ticked applications only, once per application id; an id is recorded only when its
        // entry is ticked, so an unticked duplicate never blocks a ticked one later in the list.
        ArrayList<InspectionTaskDetailBean.DataBean.ApplyListBean> list = new ArrayList<>();
        Set<String> withIdHashSet = new HashSet<>();
        for (InspectionTaskDetailBean.DataBean.ApplyListBean applyListBean : mInspectionTaskList) {
            String goodsApplyId = applyListBean.getGoodsApplyId();
            if (!withIdHashSet.contains(goodsApplyId)) {
                if (applyListBean.isSelect()) {
                    withIdHashSet.add(goodsApplyId);
                    list.add(applyListBean);
                }
            }
        }
        return list;
    }

    /**
     * 查询 预计开始日期 前后三天内的 所有申请
     */
    private void getApplyList() {
        // Search window is three days either side of the expected start: a start on day 10 queries
        // from day 7 00:00:00 to day 13 23:59:59; the second add is +6 because the calendar
        // already sits at -3.
        try {
            mLoadingController.show();
            GetAllAplyInTaskImpl getAllAplyInTask = new GetAllAplyInTaskImpl(GET_APPLY_IN_TASK);
            HashMap<String, Object> params = new HashMap<>();
            String currentTime = tv_inspection_expect_start_date.getText().toString();
            // With no start date, or a date that does not parse, no request is sent.
            if (!StringUtils.isEmpty(currentTime)) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date date = simpleDateFormat.parse(currentTime);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.add(Calendar.DAY_OF_MONTH, -3);
                String beforeTime = simpleDateFormat.format(calendar.getTime());
                calendar.add(Calendar.DAY_OF_MONTH, 6);
                String afterTime = simpleDateFormat.format(calendar.getTime());
                params.put("planBeginDate", beforeTime + " 00:00:00");
                params.put("planEndDate", afterTime + " 23:59:59");
                getAllAplyInTask.getList(params, this);
            }
        } catch (Exception e) {
            // 忽略
        }
    }

    /**
     * 按预计时间 查询协助验货员列表
     */
    private void getHelpManListJson() {
        // Helpers are looked up for the expected period, so both dates are required before the
        // query.
        if (StringUtils.isEmpty(tv_inspection_expect_start_date.getText().toString())) {
            makeToast(selelct_start_task_time);
            return;
        }
        if (StringUtils.isEmpty(tv_inspection_expect_end_date.getText().toString())) {
            makeToast(selelct_end_task_time);
            return;
        }
        mLoadingController.show();
        SelectAssistPlanImpl selectAssistPlan = new SelectAssistPlanImpl(GET_HELE_MAN_LIST);
        HashMap<String, Object> params = new HashMap<>();
        String start = tv_inspection_expect_start_date.getText().toString();
        String end = tv_inspection_expect_end_date.getText().toString();
        // Dates are widened to whole days before being sent as beginDate and endDate.
        start += " 00:00:00";
        end += " 23:59:59";
        params.put("beginDate", start);
        params.put("endDate", end);
        selectAssistPlan.selectAssistPlan(params, this);
    }

    private void showInspectionTimesPick() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(InspectionTaskActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Picker callbacks check editability again because the pick happens after the
                // popup opened.
                if (!canEidtData()) {
                    makeToast(can_no_edit_task);
                    return;
                }
                PickItemBean pickItemBean = mInspectionTimesList.get(options1);
                tv_most_inspection_times.setText(pickItemBean.getShowValue());
                if (oldData != null) {
                    oldData.setTaskExamineNum(pickItemBean.getToWhat());
                }
                // Two or more inspections set the times-pay flag to yes ("1") and show yes; one
                // inspection sets it to no ("0"); for example choosing 3 stores "3" and "1".
                int valueInt = Integer.parseInt(pickItemBean.getShowValue());
                // 验货两次及以上 需要付费
                if (valueInt >= 2) {
                    tv_inspection_times_cost_money.setText(mYesOrNoStateList.get(0).getShowValue());
                    if (oldData != null) {
                        oldData.setIsExamineMoney(mYesOrNoStateList.get(0).getToWhat());
                    }
                } else {
                    tv_inspection_times_cost_money.setText(mYesOrNoStateList.get(1).getShowValue());
                    if (oldData != null) {
                        oldData.setIsExamineMoney(mYesOrNoStateList.get(1).getToWhat());
                    }
                }
                checkMoneyAndChangeAuditManagerRemake();
            }
        }).build();

        if (oldData != null && oldData.getTaskExamineNum() != null) {
            int selectedIndex = Integer.parseInt(oldData.getTaskExamineNum()) - 1;
            if (selectedIndex > 0 && selectedIndex - 1 < mInspectionTimesList.size()) {
                pvOptions.setSelectOptions(selectedIndex);
            }
        }

        // Picker items are attached just before showing.
        pvOptions.setPicker(mInspectionTimesList);
        pvOptions.show();
    }

    /**
     * 重新计算费用：第一次之后 每次验货 1500，数量不足 再加 1500
     */
    private void checkMoneyAndChangeAuditManagerRemake() {
        // Fee is 1500 for each inspection past the first when the times-pay flag is "1", plus 1500
        // when the shortage-pay flag is "1"; three inspections with both flags give 2*1500 + 1500
        // = 4500.
        if (oldData != null) {
            BigDecimal bigDecimal = new BigDecimal(0);
            StringBuilder stringBuilder = new StringBuilder();
            if ("1".equals(oldData.getIsExamineMoney())) {
                if (oldData.getTaskExamineNum() != null) {
                    int number = Integer.parseInt(oldData.getTaskExamineNum());
                    if (number > 1) {
                        bigDecimal = bigDecimal.add(new BigDecimal((number - 1) * 1500));
                        // Note text grows alongside the fee, such as the most-times label, a colon
                        // and the count, then the "and" word, then the shortage label.
                        stringBuilder.append(most_inspection_time);
                        stringBuilder.append(":");
                        stringBuilder.append(number);
                    }
                }
            }
            if ("1".equals(oldData.getIsDefaultMoney())) {
                bigDecimal = bigDecimal.add(new BigDecimal(1500));
                if (stringBuilder.length() > 0) {
                    stringBuilder.append(and);
                }
                stringBuilder.append(inspection_num_no_enough);
            }
            // The amount goes both to the view and to defaultMoney, and the note goes both to the
            // cost remark view and to fileNote, so the saved task matches what is shown.
            tv_money.setText(bigDecimal.toString());
            oldData.setDefaultMoney(bigDecimal.toString());
            // A zero fee hides the fee detail block; any positive amount shows it.
            if (bigDecimal.floatValue() > 0) {
                ll_pay_money_detail.setVisibility(View.VISIBLE);
            } else {
                ll_pay_money_detail.setVisibility(View.GONE);
            }
            tv_audit_manager_cost_remark.setText(stringBuilder.toString());
            oldData.setFileNote(stringBuilder.toString());

        }
    }

    private void sumitData2Manager() {
        // The task's application list is deduplicated by application id before submitting.
        mLoadingController.show();
        List<InspectionTaskDetailBean.DataBean.ApplyListBean> selectList = removeRepeatApplyList();
        oldData.setApplyList(selectList);
        SubmitInspcetionTaskToManagerImpl submitInspcetionTaskToManager = new SubmitInspcetionTaskToManagerImpl(SUBMIT_TASK);
        submitInspcetionTaskToManager.submitData(oldData, this);
    }

    private void showHelpManListPop() {
        // userBean is reloaded if missing because isInspectionMan and canEidtData depend on it.
        if (userBean == null) {
            userBean = QualityAssuranceSystemApplication.getmUserBean();
        }
        // The helper popup is editable only for role 32 on an editable task; otherwise it just
        // lists names.
        boolean canEdit = isInspectionMan() ? canEidtData() : false;
        InspectionHelpManListSelectPop helpManListPop = new InspectionHelpManListSelectPop(context, mHelpManList, canEdit)
                .setmCallback(new InspectionHelpManListSelectPop.callback() {
                    @Override
                    public void submitData(List<InspectionHelpManListBean.DataBean> datas) {
                        // The popup closes first; an uneditable task keeps the old list, otherwise
                        // the returned list replaces mHelpManList and the ticked count is shown.
                        mHelpManListPop.dismiss();
                        if (!canEidtData()) {
                            makeToast(can_no_edit_task);
                            return;
                        }
                        mHelpManList.clear();
                        mHelpManList.addAll(datas);
                        int count = 0;
                        for (InspectionHelpManListBean.DataBean dataBean : mHelpManList) {
                            if (dataBean.isSelct()) {
                                count += 1;
                            }
                        }
                        tv_help_man_num.setText(String.valueOf(count));

                    }
                });
        mHelpManListPop = XPopup.get(context).asCustom(helpManListPop);
        mHelpManListPop.atView(view_bottom);
        mHelpManListPop.show();
    }

    /**
     * Held so the confirm dialog inside the popup callback can dismiss the popup.
     */
    private XPopup taskListXPopup;

    private void showTaskListPop() {
        int status = -1;
        if (oldData != null) {
            status = oldData.getTaskStatus();
        }
        // Same editability rule as the application-row click: role 32 and either a new task or
        // task status 2.
        InspectionTaskListSelectPop inspectionTaskListSelectPop = new InspectionTaskListSelectPop(context, mInspectionTaskList,
                isInspectionMan() && (2 == status || isNewTask))
                .setmCallback(new InspectionTaskListSelectPop.callback() {
                    @Override
                    public void submitData(List<InspectionTaskDetailBean.DataBean.ApplyListBean> datas) {
                        // A changed selection takes effect only after confirmation, and then the
                        // supplier and follow-up choices are reset because they came from the
                        // earlier selection.
                        new AlertDialog(context).builder()
                                .setTitle(ContextResouceUils.getStringFromResource(context, R.string.tip))
                                .setMsg(ContextResouceUils.getStringFromResource(context, R.string.confirm_change_apply))
                                .setPositiveButton(ContextResouceUils.getStringFromResource(context, R.string.confirm), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mInspectionTaskList.clear();
                                        mInspectionTaskList.addAll(datas);
                                        actionAfterDeleteApply();
                                        if (taskListXPopup != null) {
                                            taskListXPopup.dismiss();
                                        }
                                    }
                                })
                                .setNegativeButton(ContextResouceUils.getStringFromResource(context, R.string.cancle), null)
                                .show();
                    }
                });
        taskListXPopup = XPopup.get(context).asCustom(inspectionTaskListSelectPop).atView(view_bottom);

        taskListXPopup.show();
    }

    /**
     * 申请单变更后 清空供应商和跟进人，并刷新选中的申请数
     */
    private void actionAfterDeleteApply() {
        // Supplier and follow-up person are picked from the selected applications, so any change
        // to the selection clears them in the task and on screen.
        if (oldData != null) {
            oldData.setTaskSupName("");
            oldData.setTaskSupId("");
            oldData.setTaskSupCode("");
            oldData.setFollowJobNum("");
            oldData.setFollowEmpName("");
            oldData.setFollowEmpId("");
            tv_pay_money_supplier.setText("");
            tv_follow_man.setText("");
        }
        // The application count shows ticked entries only.
        int count = 0;
        for (InspectionTaskDetailBean.DataBean.ApplyListBean applyListBean : mInspectionTaskList) {
            if (applyListBean.isSelect()) {
                count += 1;
            }
        }
        tv_apply_num.setText(String.valueOf(count));
    }

    @Override
    public void onSuceed(String tag, BaseBean response, Response rawResponse) {
        // The loading indicator is dismissed for every tag before dispatch.
        mLoadingController.dismiss();
        if (GET_HELE_MAN_LIST.equals(tag)) {
            AssistPlanManListBean assistPlanManListBean = (AssistPlanManListBean) response;
            getHelpManListJson(assistPlanManListBean);
        } else if (GET_APPLY_IN_TASK.equals(tag)) {
            InspectionTaskListInTaskDetailBean inspectionTaskListInTaskDetailBean = (InspectionTaskListInTaskDetailBean) response;
            getApplyInTask(inspectionTaskListInTaskDetailBean);
        } else if (SAVE_TASK.equals(tag)) {
            // Save, submit and approval all mark hasDoSomething and close the screen, so the
            // caller receives RESULT_OK.
            hasDoSomething = true;
            makeToast(save_task_succeed);
            returnActivity();
        } else if (GET_TASK_DETAIL.equals(tag)) {
            InspectionTaskDetailBean inspectionTaskDetailBean = (InspectionTaskDetailBean) response;
            analysisTaskDetail(inspectionTaskDetailBean);
        } else if (SUBMIT_TASK.equals(tag)) {
            hasDoSomething = true;
            makeToast(submit_task);
            returnActivity();
        } else if (MANAGER_CONFIRM_TASK.equals(tag)) {
            hasDoSomething = true;
            makeToast(approval_task_succeed);
            returnActivity();
        } else if (DELETE_APPLY.equals(tag)) {
            // 清除已删除申请的 旧选中标记，再保存
            for (InspectionTaskDetailBean.DataBean.ApplyListBean applyListBean : mInspectionTaskList) {
                // After the server unbinds them, the unticked old entries lose their old mark, so
                // the repeated saveTask finds nothing more to delete and goes on to save.
                if (applyListBean.isOldSelectTask() && !applyListBean.isSelect()) {
                    applyListBean.setOldSelectTask(false);
                }
            }
            saveTask();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0x3 reloads the whole task whatever the result code.
        if (requestCode == 0x3) {
            // 重新 下载记录
            getTaskOldDetail();
        } else if (requestCode == 0x65 && resultCode == 0x64) {
            // The calendar screen returns result as the start day and endTime as the end day; a
            // single-day pick has no endTime and is shown as "day至day".
            String result = data.getStringExtra("result");
            String endTime = data.getStringExtra("endTime");
            if (endTime != null) {
                tv_inspection_end_date.setText(result + "至" + endTime);

            } else {
                tv_inspection_end_date.setText(result + "至" + result);
            }
        } else if (requestCode == 0x67 && resultCode == 0x64) {

        } else {
            // Remark screens return their text under REMRK with RESULT_OK; the request code picks
            // which remark of the task and which view are updated.
            if (resultCode == Activity.RESULT_OK && data != null) {
                String updateRemark = data.getStringExtra(REMRK);
                if (oldData != null) {
                    if (requestCode == 0x20) {
                        oldData.setTaskEmpNote(updateRemark);
                        tv_audit_man_remark.setText(updateRemark);

                    } else if (requestCode == 0x22) {
                        oldData.setTaManagerAuditNote(updateRemark);
                        tv_audit_manager_remark.setText(updateRemark);
                    } else if (requestCode == 0x23) {
                        if (oldData != null) {
                            tv_audit_manager_cost_remark.setText(updateRemark);
                            oldData.setFileNote(updateRemark);
                        }
                    }
                }
            }
        }
    }

    private boolean canEidtData() {
        // A new task is always editable; an existing one is judged by role and by oldData's
        // status, so it relies on the detail having loaded.
        if (isNewTask) {
            return true;
        }
        if (userBean == null) {
            userBean = QualityAssuranceSystemApplication.getmUserBean();
        }
        int roleType = userBean.getData().getType();
        int taskStatus = oldData.getTaskStatus();

        // Role 32 may edit in status 2 or 0, leader roles in status 4 or 8, and every other role
        // never.
        if (roleType == 32) {
            return taskStatus == 2 || taskStatus == 0;
        } else if (CommonDataUtils.isInspctionLeader(roleType)) {
            return taskStatus == 4 || taskStatus == 8;
        } else {
            return false;
        }
    }

    /**
     * 解析 质检任务 详情 里的设置
     *
     * @param inspectionTaskDetailBean
     */
    private void analysisTaskDetail(InspectionTaskDetailBean inspectionTaskDetailBean) {
        oldData = inspectionTaskDetailBean.getData();
        if (inspectionTaskDetailBean == null || inspectionTaskDetailBean.getData() == null) {
            makeSimpleShowMsgDialogShow("no data", false, true);
            return;
        }
        // The questionnaire row appears for leaders and suppliers unless the task status is 2.
        if (CommonDataUtils.isInspctionLeader(roleType) || CommonDataUtils.isSupplier(roleType)) {
            if (oldData.getTaskStatus() != 2) {
                ll_go_to_examen.setVisibility(View.VISIBLE);
            }
        }

        InspectionTaskDetailBean.DataBean old = inspectionTaskDetailBean.getData();
        tv_task_no.setText(old.getTaskNumber());
        tv_time.setText(NumberAndTimeUtils.cutTime(old.getCreateDate()));
        // Actual time shows the begin day alone or "begin至end" when an end exists, matching the
        // format saveTask splits.
        String actualInspectionTime = NumberAndTimeUtils.cutTime(old.getTaskReallyBeginTime());
        if (!StringUtil.isEmpty(old.getTaskReallyEndTime())) {
            actualInspectionTime += "至" + NumberAndTimeUtils.cutTime(old.getTaskReallyEndTime());
        }

        tv_inspection_expect_start_date.setText(NumberAndTimeUtils.cutTime(old.getTaskBeginTime()));
        tv_inspection_expect_end_date.setText(NumberAndTimeUtils.cutTime(old.getTaskEndTime()));
        tv_inspection_end_date.setText(actualInspectionTime);
        tv_main_audit_man.setText(old.getTaskEmpName());

        tv_most_inspection_times.setText(old.getTaskExamineNum());
        // Each flag shows yes for "1", no for any other value and empty when missing.
        tv_inspection_times_cost_money.setText(old.getIsExamineMoney() == null ? "" : "1".equals(old.getIsExamineMoney()) ? yes : no);
        tv_inspection_num.setText(old.getIsGoodaNoNum() == null ? "" : "1".equals(old.getIsGoodaNoNum()) ? yes : no);
        tv_inspection_num_cost_pay.setText(old.getIsDefaultMoney() == null ? "" : "1".equals(old.getIsDefaultMoney()) ? yes : no);
        // The helper count reads the assist list size, or 0 without a list.
        tv_help_man_num.setText(old.getAssistList() == null ? "0" : old.getAssistList().size() + "");
        tv_audit_manager_remark.setText(oldData.getTaManagerAuditNote());
        tv_audit_man_remark.setText(oldData.getTaskEmpNote());
        tv_audit_manager_cost_remark.setText(oldData.getFileNote());

        tv_sigin_time.setText(oldData.getTaskCheckBeginDate());
        if (old.getTaskSupName() != null) {
            if (old.getTaskSupName().trim().length() > 0) {
                tv_pay_money_supplier.setText(old.getTaskSupCode() + "/" + old.getTaskSupName());
            }
        }
        // Region, follow-up person, amount and payment state are filled only when a fee applies,
        // meaning either pay flag is "1".
        if ("1".equals(old.getIsDefaultMoney()) || "1".equals(old.getIsExamineMoney())) {
            ll_pay_money_detail.setVisibility(View.VISIBLE);
            if (old.getTaskRegion() != null) {
                if (old.getTaskRegion().trim().length() > 0) {
                    tv_organize.setText(CommonDataUtils.getOrganizationName(context, old.getTaskRegion()));
                }
            }
            if (old.getFollowEmpName() != null) {
                if (old.getFollowEmpName().trim().length() > 0) {
                    tv_follow_man.setText(old.getFollowJobNum() + "/" + old.getFollowEmpName());
                }
            }
            tv_money.setText(oldData.getDefaultMoney());
            // A default status of "1" shows paid, and suppliers also see the paid amount with the
            // currency unit appended; anything else shows unpaid.
            if ("1".equals(oldData.getDefaultStatus())) {
                tv_pay_money_state.setText(ContextResouceUils.getStringFromResource(context, R.string.has_pay));
                if (CommonDataUtils.isSupplier(userBean.getData().getType())) {
                    if (oldData.getDefaultFinishMoney() != null) {
                        tv_pay_money_state.append(oldData.getDefaultFinishMoney() + ContextResouceUils.getStringFromResource(context, R.string.yuan));
                    }
                }
            } else {
                tv_pay_money_state.setText(ContextResouceUils.getStringFromResource(context, R.string.no_pay));
            }
        }

        // Button rows are set per role and editability here, and then both are hidden just below
        // whatever was decided.
        int roleType = userBean.getData().getType();
        if (CommonDataUtils.isInspctionLeader(roleType)) {
            ll_inspection_man_button.setVisibility(View.GONE);
            ll_inspection_manager_button.setVisibility(canEidtData() ? View.VISIBLE : View.GONE);
            if ("1".equals(old.getIsExamineMoney())) {
                ll_cost_money.setVisibility(View.VISIBLE);
            } else if ("1".equals(old.getIsExamineMoney())) {
                ll_cost_money.setVisibility(View.VISIBLE);
            }
        } else if (roleType == 32) {
            ll_inspection_man_button.setVisibility(canEidtData() ? View.VISIBLE : View.GONE);
            ll_inspection_manager_button.setVisibility(View.GONE);
        } else {
            ll_inspection_man_button.setVisibility(View.GONE);
            ll_inspection_manager_button.setVisibility(View.GONE);
        }
        /**
         * 最终 按钮全部隐藏
         */
        ll_inspection_man_button.setVisibility(View.GONE);
        ll_inspection_manager_button.setVisibility(View.GONE);
        // The application list is stored deduplicated, and the report ids gathered from it feed
        // the task-detail count and its tag.
        List<InspectionTaskDetailBean.DataBean.ApplyListBean> proll = removeRepeatApplyList();
        oldData.setApplyList(proll);
        tv_apply_num.setText(old.getApplyList() == null ? "0" : old.getApplyList().size() + "");
        List<String> reportIds = getReportList(proll);
        if (!ListUtils.isEmptyList(reportIds)) {
            tv_task_detail_num.setText(reportIds.size() + "");
            tv_task_detail_num.setTag(reportIds);
        }

        // The sign-in arrow is hidden because the choice can change only on new tasks; status 1
        // and 2 map to their texts with the matching tags, and any other value leaves the row as
        // it was.
        ivw_task_sqe.setVisibility(View.INVISIBLE);
        if (old.getIsSqeStatus() == 1) {
            tv_task_sqe.setText("免签到");
            tv_task_sqe.setTag(1);
        } else if (old.getIsSqeStatus() == 2) {
            tv_task_sqe.setText("要签到");
            tv_task_sqe.setTag(2);
        }
    }

    /**
     * Collects the non-empty report ids of applications that carry a goods report, in application
     * order; a null or empty list yields an empty result.
     */
    private List<String> getReportList(List<InspectionTaskDetailBean.DataBean.ApplyListBean> proll) {
        List<String> reportIds = new ArrayList<>();
        if (!ListUtils.isEmptyList(proll)) {
            for (InspectionTaskDetailBean.DataBean.ApplyListBean applyListBean : proll) {
                InspectionTaskDetailBean.DataBean.ApplyListBean.GoodsReportBean goodsReportBean = applyListBean.getGoodsReport();
                if (goodsReportBean != null) {
                    if (!StringUtils.isEmpty(goodsReportBean.getReportId())) {
                        reportIds.add(goodsReportBean.getReportId());
                    }
                }
            }
        }
        return reportIds;
    }

    /**
     * Keeps the first application for each application id from oldData's list; no task or no list
     * gives an empty list.
     */
    private List<InspectionTaskDetailBean.DataBean.ApplyListBean> removeRepeatApplyList() {
        List<InspectionTaskDetailBean.DataBean.ApplyListBean> proll = new ArrayList<>();
        if (oldData != null) {
            if (oldData.getApplyList() != null) {
                List<InspectionTaskDetailBean.DataBean.ApplyListBean> all = oldData.getApplyList();
                Set<String> forRemne = new HashSet<>();
                for (InspectionTaskDetailBean.DataBean.ApplyListBean applyListBean : all) {
                    String goodsApplyId = applyListBean.getGoodsApplyId();
                    if (!forRemne.contains(goodsApplyId)) {
                        forRemne.add(goodsApplyId);
                        proll.add(applyListBean);
                    }
                }
            }
        }
        return proll;
    }

    /**
     * 删除申请！
     *
     * @param cancleApplyId
     */
    private void deleteApplyInTask(List<String> cancleApplyId) {
        // Sends the task id with the ids to unbind; the reply arrives under DELETE_APPLY and
        // triggers the resumed save.
        mLoadingController.show();
        DeleteAuditApplyInAuditTaskImpl deleteAuditApplyInAuditTask = new DeleteAuditApplyInAuditTaskImpl(DELETE_APPLY);
        HashMap<String, Object> params = new HashMap<>();
        params.put("taskId", mTaskId);
        params.put("applyIdList", cancleApplyId);
        deleteAuditApplyInAuditTask.deleteTask(params, this);
    }

    private void getApplyInTask(InspectionTaskListInTaskDetailBean inspectionTaskListInTaskDetailBean) {
        // Merges the server results with the task's own applications and any ticks made earlier in
        // this session.
        List<InspectionTaskDetailBean.DataBean.ApplyListBean> currentBeans = inspectionTaskListInTaskDetailBean.getData();
        List<InspectionTaskDetailBean.DataBean.ApplyListBean> current = new ArrayList<>();
        /**
         * 当前选中的 申请单id
         */
        ArrayList<InspectionTaskDetailBean.DataBean.ApplyListBean> selectList = getSelectApplyList();
        // Ids ticked earlier are collected first so the ticks survive the list rebuild.
        Set<String> selectSet = new HashSet<>();
        for (InspectionTaskDetailBean.DataBean.ApplyListBean bean : selectList) {
            if (!selectSet.contains(bean.getGoodsApplyId())) {
                selectSet.add(bean.getGoodsApplyId());
            }
        }
        if (inspectionTaskListInTaskDetailBean.getData() != null && inspectionTaskListInTaskDetailBean.getData().size() > 0) {

            // Only applications without a task id and with state below 9 can be bound; each id is
            // taken once.
            int length = currentBeans.size();
            Set<String> currentApplyId = new HashSet<>();
            for (int i = 0; i < length; i++) {
                InspectionTaskDetailBean.DataBean.ApplyListBean currentApply = currentBeans.get(i);
                if (!currentApplyId.contains(currentApply.getGoodsApplyId())) {
                    if (TextUtils.isEmpty(currentApply.getTaskId())) {
                        // 未绑定任务 且状态小于 9 的申请
                        if (currentApply.getApplyState() < 9) {
                            currentApplyId.add(currentApply.getGoodsApplyId());
                            current.add(currentBeans.get(i));
                        }
                    }
                }
            }
        }
        // 把任务原有的申请 加到最前面
        if (oldData != null && oldData.getApplyList() != null) {
            // The task's own applications are marked old so saveTask can later spot unticked ones,
            // ticked by default when nothing was ticked yet, and placed at the front.
            List<InspectionTaskDetailBean.DataBean.ApplyListBean> applyListBeans = oldData.getApplyList();
            for (InspectionTaskDetailBean.DataBean.ApplyListBean applyListBean : applyListBeans) {
                applyListBean.setOldSelectTask(true);
                if (selectSet.size() == 0) {
                    /**
                     * 没有选中时 原有申请默认选中
                     */
                    applyListBean.setSelect(true);
                }

            }
            current.addAll(0, applyListBeans);
        }

        // 再把选中的重设置！！！
        if (selectSet.size() > 0) {
            // When earlier ticks exist they replace every entry's tick, old applications included.
            for (InspectionTaskDetailBean.DataBean.ApplyListBean proll : current) {
                if (selectSet.contains(proll.getGoodsApplyId())) {
                    proll.setSelect(true);
                } else {
                    proll.setSelect(false);
                }
            }
        }
        // Nothing bindable gives a toast; otherwise duplicates are dropped keeping the first copy,
        // so the task's own entries at the front win over server copies, and the picker opens.
        if (current.size() == 0) {
            makeToast(no_apply_can_bind);
        } else {
            Set<String> values = new HashSet<>();
            List<InspectionTaskDetailBean.DataBean.ApplyListBean> list = new ArrayList<>();
            for (InspectionTaskDetailBean.DataBean.ApplyListBean proll : current) {
                if (!values.contains(proll.getGoodsApplyId())) {
                    list.add(proll);
                    values.add(proll.getGoodsApplyId());
                }
            }
            mInspectionTaskList.clear();
            mInspectionTaskList.addAll(list);
            showTaskListPop();
        }
    }

    /**
     * 解析 协助验货员列表
     *
     * @param assistPlanManListBean
     */
    private void getHelpManListJson(AssistPlanManListBean assistPlanManListBean) {
        // An empty or missing reply shows a dialog instead of the popup.
        if (assistPlanManListBean != null && assistPlanManListBean.getData() != null && assistPlanManListBean.getData().size() != 0) {
            List<InspectionHelpManListBean.DataBean> currentDataList = new ArrayList<>();
            for (int i = 0; i < assistPlanManListBean.getData().size(); i++) {
                AssistPlanManListBean.DataBean dataBean = assistPlanManListBean.getData().get(i);
                PlanEmpBean planEmpBean = dataBean.getPlanEmp();
                // Each helper keeps the name, and the user id when a plan employee is attached.
                InspectionHelpManListBean.DataBean data2Pop = new InspectionHelpManListBean.DataBean();
                data2Pop.setEmpName(dataBean.getEmpName());
                if (planEmpBean != null) {
                    data2Pop.setUserId(planEmpBean.getUserId());
                }
                currentDataList.add(data2Pop);
            }
            /**
             * 任务里已有的 协助验货员 勾选上
             */
            if (oldData != null) {
                // Helpers already on the task are ticked by matching their user id against the
                // assist entry's id.
                List<InspectionTaskDetailBean.DataBean.AssistListBean> oldBeans = oldData.getAssistList();
                if (oldBeans != null && oldBeans.size() > 0) {
                    int currentLength = currentDataList.size();
                    for (int i = 0; i < currentLength; i++) {
                        InspectionHelpManListBean.DataBean currentDataListBean = currentDataList.get(i);
                        int oldLength = oldBeans.size();
                        for (int j = 0; j < oldLength; j++) {
                            InspectionTaskDetailBean.DataBean.AssistListBean assistListBean = oldBeans.get(j);
                            if (currentDataListBean.getUserId().equals(assistListBean.getLinkAssistId())) {
                                currentDataListBean.setSelct(true);
                            }
                        }
                    }
                }
            }
            // The fresh list replaces any earlier one before the popup opens.
            mHelpManList.clear();
            mHelpManList.addAll(currentDataList);
            showHelpManListPop();
        } else {
            makeSimpleShowMsgDialogShow("无协助验货员", false, false);
        }
    }

    /**
     * 查看此任务的 审批流程
     */
    @OnClick(R.id.ll_approval_low)
    protected void ll_approval_low_onClick() {
        // The approval flow exists only for a task the server has created, so nothing opens
        // without a task id.
        if (!StringUtils.isEmpty(mTaskId)) {
            ApprovalFlowActivity.startActivity(InspectionTaskActivity.this, mTaskId);
        }
    }

    // region 统一错误处理
    @Override
    public void onConnectFail(String callTag, Throwable cause) {
        // Every failure dismisses the loading indicator first, so a failed request never leaves it
        // on screen.
        mLoadingController.dismiss();
        makeSimpleShowMsgDialogShow(connect_fail, false, false);
    }

    @Override
    public void onGetDataFail(String callTag, String msg, String errCode) {
        // The server's own message is shown as-is in a simple dialog.
        mLoadingController.dismiss();
        makeSimpleShowMsgDialogShow(msg, false, false);

    }

    @Override
    public void onTokenOverdue() {
        // An expired token gets the refresh dialog from the base activity instead of an error
        // message.
        mLoadingController.dismiss();
        makeRefreshTokenDialog();
    }
    // endregion

}
