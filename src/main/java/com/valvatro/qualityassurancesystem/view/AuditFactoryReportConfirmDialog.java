/*
 * Runs a multi-step confirmation dialog for an audit report. The user answers one panel at a time,
 * and the final answers go to a callback supplied by the caller. The caller constructs it, calls
 * builder() to inflate the layout, create the Dialog and register this object as click handler,
 * chains the optional setters, then calls show(). A single state field records which panel is
 * visible: confirm moves from the match panel to either the C/awaiting panel or the grade panel,
 * and back steps return. Nine boolean flags, shared by onClick, the cancel helpers and the panel
 * switchers, mirror which option icons are highlighted.
 */
package com.valvatro.qualityassurancesystem.view;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valvatro.qualityassurancesystem.R;

/**
 * Handles clicks for every option row, the confirm button, the back arrow and the close icon in
 * its own layout. The two text links are wired to outside listeners instead.
 */
public class AuditFactoryReportConfirmDialog implements View.OnClickListener {
    private Context context;
    private Dialog dialog;
    private RelativeLayout rl_primary_key_no_match_1;
    private RelativeLayout rl_base_no_match;
    private RelativeLayout rl_no_need_change;
    private RelativeLayout rl_set_level_c;
    private RelativeLayout rl_change_and_judge_level;
    private RelativeLayout rl_set_level_a;
    private RelativeLayout rl_set_level_b_pluss;
    private RelativeLayout rl_set_level_b_jian;
    private RelativeLayout rl_set_level_c_2;
    private TextView tv_title;
    private Button btn_comfirm;
    private ImageView iv_close;
    private ImageView iv_primary_key_no_match_1;
    private ImageView iv_base_no_match;
    private ImageView iv_no_need_change;
    private ImageView iv_set_level_c;
    private ImageView iv_change_and_judge_level;
    private ImageView iv_set_level_a;
    private ImageView iv_set_level_b_pluss;
    private ImageView iv_set_level_b_jian;
    private ImageView iv_set_level_c_2;
    private AppCompatImageView iv_back;
    /*第一部分*/
    private View view_1;
    /**
     * These links are bound only through setGoToMainPageListener and setCheckReportListener. Those
     * setters dereference the fields without a check, so they must run after builder().
     */
    private TextView tv_go_back_main_page;
    private TextView tv_check_report;
    /*第二部分*/
    private View view_2;

    /*第三部分*/
    private View view_3;

    /**
     * First-panel answers. The two no-match flags exclude each other, and both are cleared
     * whenever the no-need-change row is tapped.
     */
    private boolean hasSelectPrimaryNoMatch_1;
    private boolean hasSelectBaseNoMatch;
    private boolean hasSelectNoNeedChange;

    /**
     * Second-panel answers. At most one of these is true at a time, since tapping either row
     * clears the other.
     */
    private boolean hasSelectLevelC_1;
    private boolean hasSelectChange_and_judge_level;

    /**
     * Grade-panel answers. resetAllLevelState runs before each toggle, so at most one grade is
     * true at a time.
     */
    private boolean hasSelectLevelA;
    private boolean hasSelectLevelBPluss;
    private boolean hasSelectLevelBSub;
    private boolean hasSelectLevelC_2;

    /**
     * Optional. When null, a valid confirm on the second or grade panel passes its check and then
     * does nothing more.
     */
    private ComfirmDialogInterface dialogInterface;
    private Toast toast;

    public static final int STATE_IF_MATCH = 0;
    public static final int STATE_JUDGE_C_OR_WAIT_CHANGE = 1;
    public static final int STATE_LEVEL_SET = 2;
    public static final int STATE_FINISH_CHECK = 3;
    /**
     * Decides what btn_comfirm and iv_back do. It starts at STATE_IF_MATCH and changes only inside
     * the show...View methods, so the visible panel and this value stay in step as long as panels
     * are switched through them.
     */
    private int state = STATE_IF_MATCH;
    /*第四部分*/
    private View view_4;

    public AuditFactoryReportConfirmDialog(Context context) {
        this.context = context;
    }

    /**
     * Must run once before show() or any setter, because every view field is assigned here. show()
     * and dismiss() quietly do nothing while dialog is still null. Returns this so the setters can
     * be chained.
     */
    public AuditFactoryReportConfirmDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_audit_report_confirm_dialog, null);
        iv_close = (ImageView) view.findViewById(R.id.iv_close);
        view_1 = view.findViewById(R.id.view_1);
        view_2 = view.findViewById(R.id.view_2);
        view_3 = view.findViewById(R.id.view_3);
        view_4 = view.findViewById(R.id.view_4);

        tv_go_back_main_page = (TextView) view.findViewById(R.id.tv_go_back_main_page);
        tv_check_report = (TextView) view.findViewById(R.id.tv_check_report);
        iv_back = (AppCompatImageView) view.findViewById(R.id.iv_back);
        iv_primary_key_no_match_1 = (ImageView) view.findViewById(R.id.iv_primary_key_no_match_1);
        iv_base_no_match = (ImageView) view.findViewById(R.id.iv_base_no_match);
        iv_no_need_change = (ImageView) view.findViewById(R.id.iv_no_need_change);
        iv_set_level_c = (ImageView) view.findViewById(R.id.iv_set_level_c);
        iv_change_and_judge_level = (ImageView) view.findViewById(R.id.iv_change_and_judge_level);
        iv_set_level_a = (ImageView) view.findViewById(R.id.iv_set_level_a);
        iv_set_level_b_pluss = (ImageView) view.findViewById(R.id.iv_set_level_b_pluss);
        iv_set_level_b_jian = (ImageView) view.findViewById(R.id.iv_set_level_b_jian);
        iv_set_level_c_2 = (ImageView) view.findViewById(R.id.iv_set_level_c_2);

        tv_title = (TextView) view.findViewById(R.id.tv_title);
        rl_primary_key_no_match_1 = (RelativeLayout) view.findViewById(R.id.rl_primary_key_no_match_1);
        rl_base_no_match = (RelativeLayout) view.findViewById(R.id.rl_base_no_match);
        rl_no_need_change = (RelativeLayout) view.findViewById(R.id.rl_no_need_change);
        rl_set_level_c = (RelativeLayout) view.findViewById(R.id.rl_set_level_c);
        rl_change_and_judge_level = (RelativeLayout) view.findViewById(R.id.rl_change_and_judge_level);
        rl_set_level_a = (RelativeLayout) view.findViewById(R.id.rl_set_level_a);
        rl_set_level_b_pluss = (RelativeLayout) view.findViewById(R.id.rl_set_level_b_pluss);
        rl_set_level_b_jian = (RelativeLayout) view.findViewById(R.id.rl_set_level_b_jian);
        rl_set_level_c_2 = (RelativeLayout) view.findViewById(R.id.rl_set_level_c_2);
        btn_comfirm = (Button) view.findViewById(R.id.btn_comfirm);
        dialog = new Dialog(context, R.style.AlertDialogWithDefaultAnimationStyle);
        // 将布局设置给Dialog
        dialog.setCancelable(false);// 用户不能通过按返回取消对话框
        dialog.setContentView(view);
        // 获得dialog的window窗口
        Window dialogWindow = dialog.getWindow();
        // 设置对话框的高、宽
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Listeners are attached only after every lookup above, since setLisenter dereferences the
        // row, button and icon fields.
        setLisenter();
        return this;
    }

    private void setLisenter() {
        rl_primary_key_no_match_1.setOnClickListener(this);
        rl_base_no_match.setOnClickListener(this);
        rl_no_need_change.setOnClickListener(this);
        rl_set_level_c.setOnClickListener(this);
        rl_change_and_judge_level.setOnClickListener(this);
        rl_set_level_a.setOnClickListener(this);
        rl_set_level_b_pluss.setOnClickListener(this);
        rl_set_level_b_jian.setOnClickListener(this);
        rl_set_level_c_2.setOnClickListener(this);
        btn_comfirm.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_close.setOnClickListener(this);
    }

    /**
     * The null guard makes calling show() before builder() a no-op instead of a crash.
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public AuditFactoryReportConfirmDialog setGoToMainPageListener(View.OnClickListener listener) {
        tv_go_back_main_page.setOnClickListener(listener);
        return this;
    }

    public AuditFactoryReportConfirmDialog setCheckReportListener(View.OnClickListener listener) {
        tv_check_report.setOnClickListener(listener);
        return this;
    }

    /**
     * The callback is invoked with all nine flags, not only those of the panel being confirmed.
     */
    public AuditFactoryReportConfirmDialog setAllStateListener(ComfirmDialogInterface dialogInterface) {
        this.dialogInterface = dialogInterface;
        return this;
    }

    public interface ComfirmDialogInterface {
        void getAllStateListener(boolean hasSelectPrimaryNoMatch1, boolean hasSelectBaseNoMatch,
                                 boolean hasSelectNoNeedChange, boolean hasSelectLevelC_1,
                                 boolean hasSelectChange_and_judge_level, boolean hasSelectLevelA,
                                 boolean hasSelectLevelBPluss, boolean hasSelectLevelBSub,
                                 boolean hasSelectLevelC_2);
    }

    /**
     * Same null guard as show(). This is also the only way the close icon closes the dialog.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                // 关闭后不执行下面的选中逻辑
                break;
            // Acts like a radio button: tapping an already selected row keeps it selected rather
            // than turning it off. Selecting it clears the base-no-match choice.
            case R.id.rl_primary_key_no_match_1:
                hasSelectPrimaryNoMatch_1 = true;
                iv_primary_key_no_match_1.setImageResource(R.mipmap.ic_primary_no_match_click);

                hasSelectBaseNoMatch = false;
                iv_base_no_match.setImageResource(R.mipmap.ic_base_no_match_no_click);

                cancleNoNeedChangeState();
                break;
            case R.id.rl_base_no_match:
                hasSelectBaseNoMatch = true;
                iv_base_no_match.setImageResource(R.mipmap.ic_base_no_match_click);

                hasSelectPrimaryNoMatch_1 = false;
                iv_primary_key_no_match_1.setImageResource(R.mipmap.ic_primary_no_match_no_click);

                /*选中以上其中一个的同时 判断是否选过无需整改》选过撤销*/
                cancleNoNeedChangeState();
                break;
            case R.id.rl_no_need_change:
                // Unlike the two rows above, this one toggles. It clears both no-match choices
                // even when it is being turned off.
                hasSelectNoNeedChange = !hasSelectNoNeedChange;
                iv_no_need_change.setImageResource(hasSelectNoNeedChange ? R.mipmap.ic_no_nee_change_click : R.mipmap.ic_no_nee_change_no_click);
                /*选择无需整改时 如果先前选过前两个选项*/
                canclePrimaryNoMatchAndBaseNoMatchState();

                break;
            case R.id.rl_set_level_c:
                // Toggles C and then clears the change option. Tapping C twice therefore leaves
                // neither option selected.
                hasSelectLevelC_1 = !hasSelectLevelC_1;
                iv_set_level_c.setImageResource(hasSelectLevelC_1 ? R.mipmap.ic_level_c_click : R.mipmap.ic_level_c_no_click);

                /*C的时候要判断是否选过等待整改  如果选过撤销*/
                cancleJudgeAfterChangeState();

                break;
            case R.id.rl_change_and_judge_level:
                hasSelectChange_and_judge_level = !hasSelectChange_and_judge_level;
                iv_change_and_judge_level.setImageResource(hasSelectChange_and_judge_level ? R.mipmap.ic_change_to_get_level_click : R.mipmap.ic_change_to_get_level_no_click);

                /*选中等待整改时 如果选过C 撤销选中*/
                cancleJudgeLeveC_1State();

                break;
            case R.id.rl_set_level_a:
                // The reset runs before the toggle, so the toggle always ends true. With A
                // selected, a tap resets A to false and flips it back to true. With B+ selected, a
                // tap on A leaves only A selected. A grade can be switched by tapping but not
                // cleared.
                resetAllLevelState();

                hasSelectLevelA = !hasSelectLevelA;
                iv_set_level_a.setImageResource(hasSelectLevelA ? R.mipmap.ic_level_a_click : R.mipmap.ic_level_a_no_click);
                break;
            case R.id.rl_set_level_b_pluss:
                resetAllLevelState();

                hasSelectLevelBPluss = !hasSelectLevelBPluss;
                iv_set_level_b_pluss.setImageResource(hasSelectLevelBPluss ? R.mipmap.ic_level_b_plus_click : R.mipmap.ic_level_b_plus_no_click);
                break;
            case R.id.rl_set_level_b_jian:
                resetAllLevelState();

                hasSelectLevelBSub = !hasSelectLevelBSub;
                iv_set_level_b_jian.setImageResource(hasSelectLevelBSub ? R.mipmap.ic_level_b_jian_click : R.mipmap.ic_level_b_jian_no_click);
                break;
            case R.id.rl_set_level_c_2:
                resetAllLevelState();

                hasSelectLevelC_2 = !hasSelectLevelC_2;
                iv_set_level_c_2.setImageResource(hasSelectLevelC_2 ? R.mipmap.ic_level_c_click : R.mipmap.ic_level_c_no_click);
                break;
            case R.id.btn_comfirm:
                // All forward navigation and the callback go through here. In STATE_FINISH_CHECK
                // the call falls to the default branch and has no effect.
                checkStateAndChangeView();
                break;
            case R.id.iv_back:
                // The back arrow is made invisible in STATE_IF_MATCH and STATE_FINISH_CHECK, so
                // only these two states are handled.
                if (state == STATE_JUDGE_C_OR_WAIT_CHANGE) {
                    showIfMatchView();
                } else if (state == STATE_LEVEL_SET) {
                    // The second panel is shown again only when its C or the change option
                    // is set; otherwise back goes to the first panel. Going to the second panel
                    // clears the grade choices.
                    if (hasSelectLevelC_1 || hasSelectChange_and_judge_level) {
                        showJudgeLeveCOrWaitChangeView();
                    } else {
                        showIfMatchView();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 撤销C - 待整改
     */
    private void cancleJudgeAfterChangeState() {
        if (hasSelectChange_and_judge_level) {
            hasSelectChange_and_judge_level = false;
            iv_change_and_judge_level.setImageResource(R.mipmap.ic_change_to_get_level_no_click);
        }
    }

    /**
     * 待整改-C
     */
    private void cancleJudgeLeveC_1State() {
        if (hasSelectLevelC_1) {
            hasSelectLevelC_1 = false;
            iv_set_level_c.setImageResource(R.mipmap.ic_level_c_no_click);
        }
    }

    /**
     * 第三部分 选择ABCD任意一个之前删除  下面4个选中的状态
     */
    private void resetAllLevelState() {
        if (hasSelectLevelA) {
            hasSelectLevelA = false;
            iv_set_level_a.setImageResource(R.mipmap.ic_level_a_no_click);
        }

        if (hasSelectLevelBPluss) {
            hasSelectLevelBPluss = false;
            iv_set_level_b_pluss.setImageResource(R.mipmap.ic_level_b_plus_no_click);
        }

        if (hasSelectLevelBSub) {
            hasSelectLevelBSub = false;
            iv_set_level_b_jian.setImageResource(R.mipmap.ic_level_b_jian_no_click);
        }

        if (hasSelectLevelC_2) {
            hasSelectLevelC_2 = false;
            iv_set_level_c_2.setImageResource(R.mipmap.ic_level_c_no_click);
        }
    }

    /**
     * 撤销前两种状态
     */
    private void canclePrimaryNoMatchAndBaseNoMatchState() {
        if (hasSelectPrimaryNoMatch_1) {
            hasSelectPrimaryNoMatch_1 = false;
            iv_primary_key_no_match_1.setImageResource(R.mipmap.ic_primary_no_match_no_click);
        }

        if (hasSelectBaseNoMatch) {
            iv_base_no_match.setImageResource(R.mipmap.ic_base_no_match_no_click);
            hasSelectBaseNoMatch = false;
        }
    }

    /**
     * 撤销无需整改状态
     */
    private void cancleNoNeedChangeState() {
        if (hasSelectNoNeedChange) {
            iv_no_need_change.setImageResource(R.mipmap.ic_no_nee_change_no_click);
            hasSelectNoNeedChange = false;
        }
    }

    /**
     * Checks the current panel before acting; if nothing is chosen, it shows the hint toast and
     * stays on that panel. On the first panel, primary-no-match leads to the C/awaiting panel,
     * while base-no-match or no-need-change go straight to grading. On the other two panels a
     * valid choice only fires the callback and the dialog stays open. Moving on is left to calls
     * of showFinishView or dismiss.
     */
    private void checkStateAndChangeView() {
        switch (state) {
            case STATE_IF_MATCH:
                if (!hasSelectPrimaryNoMatch_1 && !hasSelectBaseNoMatch && !hasSelectNoNeedChange) {
                    showToast();
                    return;
                }
                if (hasSelectPrimaryNoMatch_1) {
                    showJudgeLeveCOrWaitChangeView();
                } else {
                    showLevelSetView();
                }
                break;
            case STATE_JUDGE_C_OR_WAIT_CHANGE:
                if (!hasSelectLevelC_1 && !hasSelectChange_and_judge_level) {
                    showToast();
                    return;
                } else {
                    if (dialogInterface != null) {
                        dialogInterface.getAllStateListener(hasSelectPrimaryNoMatch_1, hasSelectBaseNoMatch,
                                hasSelectNoNeedChange, hasSelectLevelC_1,
                                hasSelectChange_and_judge_level, hasSelectLevelA,
                                hasSelectLevelBPluss, hasSelectLevelBSub,
                                hasSelectLevelC_2);
                    }
                }
                break;
            case STATE_LEVEL_SET:
                if (!hasSelectLevelA && !hasSelectLevelBPluss && !hasSelectLevelBSub && !hasSelectLevelC_2) {
                    showToast();
                    return;
                } else {
                    if (dialogInterface != null) {
                        dialogInterface.getAllStateListener(hasSelectPrimaryNoMatch_1, hasSelectBaseNoMatch,
                                hasSelectNoNeedChange, hasSelectLevelC_1,
                                hasSelectChange_and_judge_level, hasSelectLevelA,
                                hasSelectLevelBPluss, hasSelectLevelBSub,
                                hasSelectLevelC_2);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new custom toast on each call and replaces the stored one. The message is the hint
     * string followed by the current title, so the same hint names whichever panel is open. The
     * toast is centred, then shifted 200 pixels down.
     */
    private void showToast() {
        toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        View view_none = LayoutInflater.from(context).inflate(R.layout.toast_audit_factory_state_view, null);
        TextView tv_value = (TextView) view_none.findViewById(R.id.tv_value);
        toast.setView(view_none);
        toast.setGravity(Gravity.CENTER, 0, 200);
        tv_value.setText(context.getResources().getString(R.string.check_select_tip) + tv_title.getText().toString());
        toast.show();
    }

    /**
     * 显示 是否符合标准问题
     */
    private void showIfMatchView() {
        tv_title.setText(context.getResources().getString(R.string.rectification_opinion));
        view_1.setVisibility(View.VISIBLE);
        state = STATE_IF_MATCH;
        iv_back.setVisibility(View.INVISIBLE);

        // Visibility shows which panel is being left, so only that panel's choices are cleared.
        if (view_2.getVisibility() == View.VISIBLE) {
            cancleJudgeAfterChangeState();
            cancleJudgeLeveC_1State();
            view_2.setVisibility(View.GONE);
        }
        if (view_3.getVisibility() == View.VISIBLE) {
            resetAllLevelState();
            view_3.setVisibility(View.GONE);
        }

    }

    /**
     * Public, so the caller can switch to the final panel. It hides the back, close and confirm
     * controls and sets STATE_FINISH_CHECK, which neither the confirm nor the back handling acts
     * on.
     */
    public void showFinishView() {
        tv_title.setText(context.getResources().getString(R.string.finish_check));
        if (view_2.getVisibility() == View.VISIBLE) {
            view_2.setVisibility(View.GONE);
        }
        if (view_3.getVisibility() == View.VISIBLE) {
            view_3.setVisibility(View.GONE);
        }
        view_4.setVisibility(View.VISIBLE);
        state = STATE_FINISH_CHECK;
        iv_back.setVisibility(View.INVISIBLE);
        iv_close.setVisibility(View.INVISIBLE);
        btn_comfirm.setVisibility(View.INVISIBLE);
    }

    /**
     * 展示等级设置页面
     */
    private void showLevelSetView() {
        if (view_1.getVisibility() == View.VISIBLE) {
            view_1.setVisibility(View.GONE);
        }
        if (view_2.getVisibility() == View.VISIBLE) {
            view_2.setVisibility(View.GONE);
        }
        if (iv_back.getVisibility() == View.INVISIBLE) {
            iv_back.setVisibility(View.VISIBLE);
        }
        view_3.setVisibility(View.VISIBLE);
        tv_title.setText(context.getResources().getString(R.string.level_judge));
        state = STATE_LEVEL_SET;

    }

    /**
     * 展示 等待整改 或者判定为C页面
     */
    private void showJudgeLeveCOrWaitChangeView() {
        if (view_1.getVisibility() == View.VISIBLE) {
            view_1.setVisibility(View.GONE);
        }
        if (view_3.getVisibility() == View.VISIBLE) {
            resetAllLevelState();
            view_3.setVisibility(View.GONE);
        }
        tv_title.setText(context.getResources().getString(R.string.rectification_opinion));
        iv_back.setVisibility(View.VISIBLE);
        view_2.setVisibility(View.VISIBLE);
        state = STATE_JUDGE_C_OR_WAIT_CHANGE;
    }
}
