/*
 * Fills a page showing the signed-in user's avatar, name and job title, a completion label and two
 * charts of fixed sample numbers. Clicks on five views are routed through one onClick, which opens
 * the matching screen by calling that activity's static startActivity with the host activity. All
 * setup happens in onCreateView, and every step after ButterKnife.bind relies on the bound fields
 * being set.
 */
package com.valvatro.qualityassurancesystem.fragment.auditman;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valvatro.minisocodelibrary.controller.GlideController;
import com.valvatro.minisocodelibrary.fragment.BaseFragment;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.MemorandumListActivity;
import com.valvatro.qualityassurancesystem.activity.PersonalDataShowActivity;
import com.valvatro.qualityassurancesystem.activity.QualityStandardTypeActivity;
import com.valvatro.qualityassurancesystem.activity.SettingActivity;
import com.valvatro.qualityassurancesystem.activity.auditman.QrcodeActivity;
import com.valvatro.qualityassurancesystem.application.QualityAssuranceSystemApplication;
import com.valvatro.qualityassurancesystem.bean.UserBean;
import com.valvatro.qualityassurancesystem.utils.CommonDataUtils;
import com.valvatro.qualityassurancesystem.view.AuditManInspectionPassRateView;
import com.valvatro.qualityassurancesystem.view.AuditManView;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class AuditMyCenterFragment extends BaseFragment {

    private static final String TAG = "msg";
    @BindView(R.id.iv_setting)
    ImageView iv_setting;
    @BindView(R.id.rl_quality_standard)
    RelativeLayout rl_quality_standard;
    @BindView(R.id.rl_memorandum)
    RelativeLayout rl_memorandum;
    @BindView(R.id.qcv_view)
    AuditManView qcv_view;
    @BindView(R.id.qcv_inspection_pass_rate)
    AuditManInspectionPassRateView qcv_inspection_pass_rate;
    @BindView(R.id.sb_progress)
    ProgressBar sb_progress;
    @BindView(R.id.tv_progress_text_show)
    TextView tv_progress_text_show;
    @BindView(R.id.iv_progress)
    ImageView iv_progress;
    @BindView(R.id.ll_personal_data)
    LinearLayout ll_personal_data;
    @BindView(R.id.riv_header)
    RoundedImageView riv_header;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_job)
    TextView tv_job;

    private Handler   mHandler    = new Handler();
    private String[]  months      ={"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12月"};
    private String[]  mQualityXArray ={"数码", "化妆品", "食品", "轻工", "纺织",};
    private int textColor;
    private Point point;
    private Timer timer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent. ButterKnife.bind then fills every @BindView field, so the
        // calls below can use them.
        View view = inflater.inflate(R.layout.fragment_audit_man_center, null);
        ButterKnife.bind(this, view);

        // R.string.finish must take an integer as its first format argument, filled here with 100;
        // a specifier expecting another type would make String.format throw.
        tv_progress_text_show.setText(String.format(getResources().getString(R.string.finish), 100));

        textColor = getResources().getColor(R.color.chart_text_color);

        WindowManager windowManager = getActivity().getWindowManager();
        point = new Point();
        windowManager.getDefaultDisplay().getSize(point);

        // Both charts get their data before the user data is shown, and neither step depends on
        // the other.
        testChart1();
        testChart2();

        initPersonalBaseData();

        return view;
    }

    /**
     * Reads the user held by QualityAssuranceSystemApplication. If getmUserBean() or its getData()
     * returns null, this throws NullPointerException and onCreateView fails, so the user must be
     * stored before this fragment's view is created.
     */
    private void initPersonalBaseData() {
        UserBean.DataBean dataBean = QualityAssuranceSystemApplication.getmUserBean().getData();

        // Hands the host activity, the avatar URL and riv_header to GlideController.load.
        new GlideController().load(getActivity(), dataBean.getImgUrl(), riv_header);
        tv_name.setText(dataBean.getRealName());
        // CommonDataUtils turns the numeric user type into a display name, taking the activity as
        // its context.
        tv_job.setText(CommonDataUtils.getJobNameByType(getActivity(), dataBean.getType()));
    }

    /**
     * Feeds the pass-rate chart five fixed float values with the unit string "%"; no user or
     * server data is used.
     */
    private void testChart2() {
        ArrayList<Float> dataList = new ArrayList<>();
        dataList.add(55.3f);
        dataList.add(99.2f);
        dataList.add(40.4f);
        dataList.add(14.7f);
        dataList.add(72.5f);

        qcv_inspection_pass_rate.setData(dataList, "%");
    }

    /**
     * Feeds the count chart five fixed integers, from 133 to 714, with an empty unit string.
     */
    private void testChart1() {
        ArrayList<Integer> dataList = new ArrayList<>();
        dataList.add(133);
        dataList.add(222);
        dataList.add(333);
        dataList.add(40);
        dataList.add(714);

        qcv_view.setData(dataList, "");
    }

    private void testProgress() {


        final Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
        tv_progress_text_show.post(new Runnable() {
            @Override
            public void run() {
                final int width = tv_progress_text_show.getWidth();
                final int progressWidth = defaultDisplay.getWidth() - DensityUtil.dp2px(30) - width;
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        int progress = sb_progress.getProgress();
                        if (progress == 100) {
                            sb_progress.setProgress(0);
                        } else {
                            sb_progress.setProgress(progress += 10);
                        }
                        final float dx = sb_progress.getProgress() / 100f * progressWidth;
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                tv_progress_text_show.setTranslationX(dx);
                                iv_progress.setTranslationX(dx);
                            }
                        });
                    }
                }, 0, 1000);
            }
        });
    }

    /**
     * One handler serves five ids, and ButterKnife wires it to each listed id when bind runs.
     * ivw_qrcode has no field in this class and is bound only for clicks.
     */
    @OnClick({R.id.rl_quality_standard, R.id.rl_memorandum, R.id.iv_setting, R.id.ivw_qrcode, R.id.ll_personal_data})
    void onClick(View v) {
        // The clicked view's id picks the branch. Each branch opens one screen through that
        // activity's static startActivity, passing the host activity. An id outside the five does
        // nothing.
        int id = v.getId();
        if (id == R.id.rl_quality_standard) {
            QualityStandardTypeActivity.startActivity(getActivity());
        } else if (id == R.id.rl_memorandum) {
            MemorandumListActivity.startActivity(getActivity());
        } else if (id == R.id.iv_setting) {
            SettingActivity.startActivity(getActivity());
        } else if (id == R.id.ivw_qrcode) {
            QrcodeActivity.startActivity(getActivity());
        } else if (id == R.id.ll_personal_data) {
            PersonalDataShowActivity.startActivity(getActivity());
        }
    }
}
