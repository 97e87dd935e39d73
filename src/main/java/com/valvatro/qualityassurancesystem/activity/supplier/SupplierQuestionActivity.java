/*
 * Shows a supplier questionnaire as an expandable list, where the groups are questions and the
 * children are their options. It runs either in fill-in mode or, in show mode, as a read-only view
 * of a saved paper with the submit button hidden. SupplierQuestionUtils builds the questions, and
 * they live in mQuestionList, which the adapter shares. Child-click handlers therefore change
 * beans in place and then call notifyDataSetChanged. Each answer sets the question's hasOperation
 * flag. Submit checks every flag first, then turns the list into a SubmitQuestionRequestBean and
 * sends it with this activity as callback; only success sets RESULT_OK and closes the screen.
 */
package com.valvatro.qualityassurancesystem.activity.supplier;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.minisocodelibrary.view.NestedExpandableListView;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseActivity;
import com.valvatro.qualityassurancesystem.adapter.SupplierQuestionAdapter;
import com.valvatro.qualityassurancesystem.application.QualityAssuranceSystemApplication;
import com.valvatro.qualityassurancesystem.bean.InspectionTaskDetailBean.DataBean.PaperBean;
import com.valvatro.qualityassurancesystem.bean.SubmitQuestionRequestBean;
import com.valvatro.qualityassurancesystem.bean.SupplierQuestionBean;
import com.valvatro.qualityassurancesystem.bean.UserBean;
import com.valvatro.qualityassurancesystem.model.insepction.impl.SubmitQuestionImpl;
import com.valvatro.qualityassurancesystem.utils.SupplierQuestionUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Response;

public class SupplierQuestionActivity extends QMBaseActivity implements NetworkConnectCallback<BaseBean> {
    /**
     * Intent extra keys, except SUBMIT_DATA, which is the request tag that onSuceed checks.
     */
    private static final String DATE = "DATE";
    private static final String SUPPLIER_NAME = "SUPPLIER_NAME";
    private static final String MAN_NAME = "MAN_NAME";
    private static final String TASK_ID = "TASK_ID";
    private static final String TASK_NO = "TASK_NO";
    private static final String SUBMIT_DATA = "SUBMIT_DATA";
    private static final String JUST_SHOW = "JUST_SHOW";
    private static final String TASK_DATA = "TASK_DATA";
    private Context mContext;
    @BindView(R.id.rl_title_root)
    RelativeLayout rl_title_root;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.sv_view)
    ScrollView sv_view;
    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.tv_task_no)
    TextView tv_task_no;
    @BindView(R.id.els_view)
    NestedExpandableListView els_view;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    private List<SupplierQuestionBean> mQuestionList = new ArrayList<>();
    private SupplierQuestionAdapter adapter;
    private Handler mHandler = new Handler();
    private String mTaskId;
    private String mTaskNo;
    private Calendar calendar;
    /**
     * Logged-in user, read once in onCreate; submitData takes the fill user id and the supplier
     * code (the user's name) from it.
     */
    private UserBean.DataBean userBean;
    private boolean justShow;
    private PaperBean oldData;

    /**
     * Opens fill-in mode without asking for a result.
     */
    public static void startActivity(Context context, String taskId, String taskNo, String supplierName, String man_name, String date) {
        Intent intent = new Intent(context, SupplierQuestionActivity.class);
        intent.putExtra(TASK_ID, taskId);
        intent.putExtra(TASK_NO, taskNo);
        intent.putExtra(SUPPLIER_NAME, supplierName);
        intent.putExtra(MAN_NAME, man_name);
        intent.putExtra(DATE, date);
        context.startActivity(intent);
    }

    /**
     * Opens fill-in mode with request code 3; the caller receives RESULT_OK only after a
     * successful submit.
     */
    public static void startActivity(Activity activity, String taskId, String taskNo, String supplierName, String man_name, String date) {
        Intent intent = new Intent(activity, SupplierQuestionActivity.class);
        intent.putExtra(TASK_ID, taskId);
        intent.putExtra(TASK_NO, taskNo);
        intent.putExtra(SUPPLIER_NAME, supplierName);
        intent.putExtra(MAN_NAME, man_name);
        intent.putExtra(DATE, date);
        activity.startActivityForResult(intent, 3);
    }

    /**
     * Show mode: paperBean is read back with getSerializableExtra, and the task id and task number
     * extras are never set.
     */
    public static void startActivityForShow(Context context, PaperBean paperBean) {
        Intent intent = new Intent(context, SupplierQuestionActivity.class);
        intent.putExtra(JUST_SHOW, true);
        intent.putExtra(TASK_DATA, paperBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_supplier_question_2);
        ButterKnife.bind(this);
        StatusTitleUtils.setStatuesColor(this, Color.WHITE, true);
        tv_middle.setText(ContextResouceUils.getStringFromResource(mContext, R.string.supplier_question));
        rl_title_root.setBackgroundColor(Color.WHITE);
        view_line.setVisibility(View.VISIBLE);
        // Captured once here, so the date picker always opens on the date this screen was created.
        calendar = Calendar.getInstance();
        userBean = QualityAssuranceSystemApplication.getmUserBean().getData();
        justShow = getIntent().getBooleanExtra(JUST_SHOW, false);
        // In show mode mTaskId and mTaskNo stay null; hiding the submit button keeps submitData
        // out of reach.
        if (justShow) {
            oldData = (PaperBean) getIntent().getSerializableExtra(TASK_DATA);
            tv_task_no.setText(oldData.getPaperTaskNum());
            btn_submit.setVisibility(View.GONE);
        } else {
            mTaskId = getIntent().getStringExtra(TASK_ID);
            mTaskNo = getIntent().getStringExtra(TASK_NO);
            tv_task_no.setText(mTaskNo);
            btn_submit.setVisibility(View.VISIBLE);
        }
        setAdapter();
        setLinstener();
    }

    private void setLinstener() {
        els_view.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                //屏蔽掉闭合效果
                return true;
            }
        });
        els_view.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, final int groupPosition, int childPosition, long id) {
                final SupplierQuestionBean questionBean = mQuestionList.get(groupPosition);
                // Taps on the options of a question whose isChangeEdit is false change nothing;
                // returning true still consumes the click.
                if (!questionBean.isChangeEdit()){
                    return true;
                }
                final int i = questionBean.getType();
                List<SupplierQuestionBean.Selection> list = questionBean.getSelectList();
                // Type 1 is single choice: only the tapped option stays selected. Type 2 toggles the
                // tapped option and leaves the rest. Type 3 opens a date
                // picker. Other types are ignored here.
                if (i == 1) {
                    int count = list.size();
                    for (int k = 0; k < count; k++) {
                        if (k == childPosition) {
                            list.get(k).setSelect(true);
                        } else {
                            list.get(k).setSelect(false);
                        }
                    }
                    // hasOperation marks the question as answered for checkDataBeforeSubmit.
                    questionBean.setHasOperation(true);
                    adapter.notifyDataSetChanged();
                } else if (i == 2) {
                    // E.g. with option A selected and B not, tapping A deselects it; anySelected
                    // ends up false, so the question counts as unanswered again.
                    list.get(childPosition).setSelect(!list.get(childPosition).isSelect());
                    // The question counts as answered while any option stays selected.
                    boolean anySelected = false;
                    for (SupplierQuestionBean.Selection selection : list) {
                        anySelected |= selection.isSelect();
                    }
                    questionBean.setHasOperation(anySelected);
                    adapter.notifyDataSetChanged();
                } else if (3 == i) {
                    DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            // monthOfYear is zero-based, so index 0 becomes month 1; the parts are
                            // not zero-padded, giving text in the form year/1/day.
                            questionBean.setAnswer(year + "/" + (monthOfYear + 1) + "/" + dayOfMonth);
                            questionBean.setHasOperation(true);
                            adapter.notifyDataSetChanged();
                        }
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                    dialog.show();
                }
                return true;
            }
        });
    }

    private void setAdapter() {
        // Show mode rebuilds the questions from the saved paper; fill-in mode builds a fresh list
        // from the supplier name, man name and date extras.
        List<SupplierQuestionBean> list = justShow ? SupplierQuestionUtils.makeShowDataList(oldData) :
                SupplierQuestionUtils.makeQuestionList(getIntent().getStringExtra(SUPPLIER_NAME),
                getIntent().getStringExtra(MAN_NAME), getIntent().getStringExtra(DATE));
        // The adapter keeps this same list, which is why the click handlers can change answers
        // just by changing its beans.
        mQuestionList.addAll(list);
        adapter = new SupplierQuestionAdapter(mQuestionList, mContext);
        els_view.setAdapter(adapter);
        int count = mQuestionList.size();
        // Every group is expanded here, and because group clicks are consumed, they can never
        // collapse.
        for (int i = 0; i < count; i++) {
            els_view.expandGroup(i);
        }
        // Resets the outer ScrollView to the top 200 ms later, once this setup pass has finished.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sv_view.scrollTo(0, 0);
            }
        }, 200);
    }

    @OnClick({R.id.ll_left, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                checkDataBeforeSubmit();
                break;
            case R.id.ll_left:
                finish();
                break;
        }
    }

    /* 检测数据是否填完 */
    private void checkDataBeforeSubmit() {
        // Stops at the first unanswered question and names it by its 1-based number; submitData
        // runs only when every question is answered, and an empty list submits at once.
        int count = mQuestionList.size();
        for (int i = 0; i < count; i++) {
            SupplierQuestionBean questionBean = mQuestionList.get(i);
            if (!questionBean.isHasOperation()) {
                makeToast("第" + (i + 1) + "题未填写");
                return;
            }
        }
        submitData();
    }

    private void submitData() {
        // Shown here and dismissed in each of the four callbacks.
        mLoadingController.show();
        SubmitQuestionImpl impl = new SubmitQuestionImpl(SUBMIT_DATA);
        SubmitQuestionRequestBean requestBean = new SubmitQuestionRequestBean();
        requestBean.setFillUserId(userBean.getUserId());
        requestBean.setPaperSupCode(userBean.getName());
        requestBean.setPaperTaskId(mTaskId);
        requestBean.setPaperTaskNum(mTaskNo);
        requestBean.setPaperTitel("供应商问卷调查");
        int count = mQuestionList.size();
        List<SubmitQuestionRequestBean.AnswerListBean> answerListBeans = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            SupplierQuestionBean questionBean = mQuestionList.get(i);
            // Date questions (type 3) are sent as type 0, and both send getAnswer() as it is.
            // Every other type sends its selected values joined by "/", e.g. A and C selected out
            // of A, B, C gives "A/C", and no selection gives an empty string.
            int type = questionBean.getType() == 3 ? 0 :questionBean.getType();
            StringBuilder answer = new StringBuilder();
            if (questionBean.getType() == 0 || questionBean.getType() == 3) {
                answer.append(questionBean.getAnswer());
            } else {
                int count1 = questionBean.getSelectList().size();
                for (int j = 0; j < count1; j++) {
                    SupplierQuestionBean.Selection selection = questionBean.getSelectList().get(j);
                    if (selection.isSelect()) {
                        if (answer.length() > 0) {
                            answer.append("/");
                        }
                        answer.append(selection.getValue());
                    }
                }
            }
            // Questions are numbered from 1, in list order.
            answerListBeans.add(SubmitQuestionRequestBean.AnswerListBean.getInstance(i + 1, type, answer.toString(), questionBean.getTitle()));
        }
        requestBean.setAnswerList(answerListBeans);
        impl.submitData(requestBean, this);
    }

    @Override
    public void onSuceed(String requestTag, BaseBean response, Response reponse) {
        mLoadingController.dismiss();
        // Only the submit tag closes the screen with RESULT_OK, which a caller that used
        // startActivityForResult receives.
        if (requestTag.equals(SUBMIT_DATA)) {
            makeToast("问卷提交成功");
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onConnectFail(String requestTag, Throwable e) {
        mLoadingController.dismiss();
        // The screen stays open with the answers kept, so the user can submit again.
        makeToast(getString(R.string.connect_fail));
    }

    @Override
    public void onGetDataFail(String requestTag, String message, String resultCode) {
        mLoadingController.dismiss();
        // Shows the server's message; the screen and its answers stay as they are.
        makeSimpleShowMsgDialogShow(message, true, false);
    }

    @Override
    public void onTokenOverdue() {
        mLoadingController.dismiss();
        // Apart from dismissing the loading view, the base class's token-refresh dialog handles
        // this case; the answers stay on screen.
        makeRefreshTokenDialog();
    }
}
