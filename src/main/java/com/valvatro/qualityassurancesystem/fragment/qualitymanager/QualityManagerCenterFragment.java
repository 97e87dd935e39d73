/*
 * Builds a quality manager's home screen. onCreateView inflates the layout, binds the annotated
 * views through ButterKnife and reads the display size into point. It then fills each widget in
 * turn: three rotating dial pointers, a monthly line chart, two ring views, two custom bar views
 * and the user's profile header. Most widget values are fixed constants or Random draws made here,
 * while the profile comes from the user bean held by the application. The fragment is also the
 * NetworkConnectCallback for a data request, and each of its four callbacks first dismisses the
 * host activity's loading controller. Four views open other activities when clicked, and onDestroy
 * cancels the progress timer if one was started.
 */
package com.valvatro.qualityassurancesystem.fragment.qualitymanager;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.GlideController;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.minisocodelibrary.fragment.BaseFragment;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.MemorandumListActivity;
import com.valvatro.qualityassurancesystem.activity.PersonalDataShowActivity;
import com.valvatro.qualityassurancesystem.activity.QualityStandardTypeActivity;
import com.valvatro.qualityassurancesystem.activity.SettingActivity;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseFragmentActivity;
import com.valvatro.qualityassurancesystem.application.QualityAssuranceSystemApplication;
import com.valvatro.qualityassurancesystem.bean.QualityManagerCenterBean;
import com.valvatro.qualityassurancesystem.bean.UserBean;
import com.valvatro.qualityassurancesystem.model.detection.impl.GetQualityManagerPersonalCenterDataImpl;
import com.valvatro.qualityassurancesystem.utils.CommonDataUtils;
import com.valvatro.qualityassurancesystem.view.QualityCompalintView;
import com.valvatro.qualityassurancesystem.view.RingView;
import com.valvatro.qualityassurancesystem.view.TestCostView;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Response;

/**
 * QA的主页
 */

public class QualityManagerCenterFragment extends BaseFragment implements NetworkConnectCallback<BaseBean> {

    /**
     * Tag given to the request in getOtherData and matched in onSuceed to recognise its reply.
     */
    private static final String GET_DATA = "GET_DATA";
    /**
     * Moved together with tv_progress_text_show by the same translationX in testProgress.
     */
    @BindView(R.id.iv_progress)
    ImageView iv_progress;
    @BindView(R.id.tv_gloabl_version_num)
    TextView tv_gloabl_version_num;
    @BindView(R.id.tv_supplier_reference_num)
    TextView tv_supplier_reference_num;
    /**
     * testProgress steps this bar by 10 on each tick and wraps it from 100 back to 0. Its value
     * drives the offset of the text and the icon.
     */
    @BindView(R.id.sb_progress)
    ProgressBar sb_progress;
    @BindView(R.id.tv_progress_text_show)
    TextView tv_progress_text_show;
    @BindView(R.id.iv_setting)
    ImageView iv_setting;
    @BindView(R.id.tv_total_pass_rate)
    TextView tv_total_pass_rate;
    @BindView(R.id.tv_total_completion_rate)
    TextView tv_total_completion_rate;
    @BindView(R.id.tv_nome_num)
    TextView tv_nome_num;
    /**
     * The three point images are rotated by testPointRotateView to match the percentages shown in
     * tv_nome_num, tv_gloabl_version_num and tv_supplier_reference_num.
     */
    @BindView(R.id.iv_first_point)
    ImageView iv_first_point;
    @BindView(R.id.iv_second_point)
    ImageView iv_second_point;
    @BindView(R.id.iv_third_point)
    ImageView iv_third_point;
    @BindView(R.id.qcv_view)
    QualityCompalintView qcv_view;
    @BindView(R.id.rl_memorandum)
    RelativeLayout rl_memorandum;
    @BindView(R.id.rl_quality_standard)
    RelativeLayout rl_quality_standard;
    /**
     * Bound to the layout id lc_chart; the field name differs from the id.
     */
    @BindView(R.id.lc_chart)
    LineChart lc_report_coverage;
    @BindView(R.id.rv_sampling_rate)
    RingView rv_sampling_rate;
    /**
     * 取样合格率
     */
    @BindView(R.id.rv_sampling_pass_rate)
    RingView rv_sampling_pass_rate;
    @BindView(R.id.tcv_test_cost)
    TestCostView tcv_test_cost;
    @BindView(R.id.riv_header)
    RoundedImageView riv_header;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_job)
    TextView tv_job;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.ll_personal_data)
    LinearLayout ll_personal_data;

    /**
     * Screen size in pixels, filled in onCreateView before testRing1 uses point.x / 2 as each
     * ring's height.
     */
    private Point point;
    /**
     * Bound to the looper of the thread that creates the fragment; testProgress posts through it
     * so that view changes do not run on the Timer thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Assigned only inside testProgress; onDestroy cancels it when it is non-null.
     */
    private Timer timer;
    /**
     * X-axis labels for the line chart, indexed by the formatter; only the last entry carries the
     * 月 suffix.
     */
    private String[] months = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12月"};
    /**
     * Read once in onCreateView and applied to both chart axes, so it must be set before testChart
     * runs.
     */
    private int textColor;

    private String[] mQualityXArray = new String[]{
            "数码", "化妆品", "食品", "轻工", "纺织"
    };

    /**
     * Log tag used by the debug output in testHorChart1.
     */
    private static final String TAG = "msg";
    /**
     * Host activity, cast in onCreateView. The callbacks use its loading controller, toast and
     * token dialog, so hosting this fragment in any other activity type throws ClassCastException
     * at that cast.
     */
    private QMBaseFragmentActivity activity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root element's XML layout params are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.fragment_quality_manager_center, null);

        // Must come before every later step, since each one reads bound view fields.
        ButterKnife.bind(this, view);

        // Starts the label at 0 through the R.string.finish format string.
        tv_progress_text_show.setText(String.format(getResources().getString(R.string.finish), 0));

        textColor = getResources().getColor(R.color.chart_text_color);

        WindowManager windowManager = getActivity().getWindowManager();
        point = new Point();
        activity = (QMBaseFragmentActivity) getActivity();

        // point has to be filled here because testRing1, called below, divides point.x.
        windowManager.getDefaultDisplay().getSize(point);

        testPointRotateView();

        testChart();

        testRing1();

        testHorChart1();

        testHorChart2();

        initPersonalData();

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 获取其他的数据
     */
    private void getOtherData() {
        // The request is tagged GET_DATA so that onSuceed can tell its reply apart.
        GetQualityManagerPersonalCenterDataImpl getQualityManagerPersonalCenterDataImpl = new GetQualityManagerPersonalCenterDataImpl(GET_DATA);

        HashMap<String, Object> map = new HashMap<>();

        // The only request parameter is the logged-in user's type; getmUserBean() and its data
        // must be non-null.
        map.put("type",QualityAssuranceSystemApplication.getmUserBean().getData().getType());

        // The reply arrives through this fragment's callback methods, not as a return value.
        getQualityManagerPersonalCenterDataImpl.getData(map, this);
    }


    /**
     * 初始化个人数据
     */
    private void initPersonalData() {
        // Relies on the application already holding the logged-in user bean; a null bean or null
        // data throws here.
        UserBean.DataBean userBeanData = QualityAssuranceSystemApplication.getmUserBean().getData();

        new GlideController().load(getActivity(), userBeanData.getImgUrl(), riv_header);

        tv_name.setText(userBeanData.getRealName());

        // Fixed text, not taken from the user data.
        tv_address.setText("广州");

        // getType() is unboxed with intValue(), so a null type throws NullPointerException.
        tv_job.setText(CommonDataUtils.getJobNameByType(getActivity(),userBeanData.getType().intValue()));
    }

    /**
     * 第二个条形图
     */
    private void testHorChart2() {
        // Each list gets five fixed values added in the same order, and both are handed to
        // qcv_view in one call.
        ArrayList<Integer> historyData = new ArrayList<>();
        ArrayList<Integer> completionRateList = new ArrayList<>();

        Random random = new Random();

        historyData.add(10);
        historyData.add(50);
        historyData.add(90);
        historyData.add(84);
        historyData.add(53);

        completionRateList.add(90);
        completionRateList.add(12);
        completionRateList.add(95);
        completionRateList.add(20);
        completionRateList.add(17);

        qcv_view.setData(historyData, completionRateList);
    }

    /**
     * 横向图
     */
    private void testHorChart1() {
        List<Integer> yearData = new ArrayList<>();
        List<Integer> waitCheckList = new ArrayList<>();
        Random random = new Random();

        // nextInt(480) gives values from 0 to 479, five for each list.
        for (int i = 0; i < 5; i++) {
            yearData.add(random.nextInt(480));
            waitCheckList.add(random.nextInt(480));
        }

        // Logs each pair by index so the values drawn in tcv_test_cost can be checked.
        for (int i = 0; i < yearData.size(); i++) {
            Log.d(TAG, "抽检第" + i + "个数值：" + yearData.get(i));
            Log.d(TAG, "送检第" + i + "个数值：" + waitCheckList.get(i));
        }
        tcv_test_cost.setData(yearData, waitCheckList);
    }

    /**
     * 环形图一
     */
    private void testRing1() {
        /**
         * 抽样率
         */
        rv_sampling_rate.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, point.x / 2));
        // Each ring is sized to full width and half the screen width in height, e.g. 540 px high
        // on a 1080 px wide screen. The ten arguments alternate 100 with a fixed number, five
        // times over.
        rv_sampling_rate.setTotalAndPosition(100, 50, 100, 20, 100, 30, 100, 90, 100, 70);

        /**
         * 取样合格率
         */
        rv_sampling_pass_rate.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, point.x / 2));
        rv_sampling_pass_rate.setTotalAndPosition(100, 30, 100, 45, 100, 31, 100, 97, 100, 70);
    }


    /**
     * 折线图
     */
    private void testChart() {
        //关闭双击放大功能
        lc_report_coverage.setDoubleTapToZoomEnabled(false);

        // Chart configured for display only: no double-tap zoom, no grid background and no
        // description text.
        lc_report_coverage.setDrawGridBackground(false);
        // no description text
        lc_report_coverage.getDescription().setEnabled(false);

        // The left axis shows light grey grid lines but no axis line. Granularity keeps its labels
        // from repeating at fractional steps.
        YAxis leftAxis = lc_report_coverage.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#ececec"));
        leftAxis.setDrawAxisLine(false);
        leftAxis.setTextSize(10f);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setTextColor(textColor);

        /**
         * 获取右边y轴
         */
        YAxis rightAxis = lc_report_coverage.getAxisRight();
        // With the right axis off, only the left axis shows values.
        rightAxis.setEnabled(false);

        XAxis xAxis = lc_report_coverage.getXAxis();
        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(textColor);
        xAxis.setTextSize(12f);
        // With 12 points and 11 labels requested, the library chooses the label positions; the
        // formatter turns each position into a month string.
        xAxis.setLabelCount(11);
        xAxis.setValueFormatter(new MyTextValueFormer());

        // add data
        // create a dataset and give it a type

        List<Entry> values1 = new ArrayList<>();

        Random random = new Random();

        // Twelve entries at x = 0 to 11, with y from 0 to 99. The formatter therefore labels x = 0
        // as "1" and x = 11 as "12月".
        for (int i = 0; i < 12; i++) {
            values1.add(new Entry(i, random.nextInt(100)));
        }

        LineDataSet set1 = new LineDataSet(values1, "dataSet1");
        // With no circles and no hole, the fill drawable under the curve supplies most of the
        // look.
        set1.setLineWidth(0f);
        set1.setDrawCircleHole(false);
        set1.setDrawFilled(true);
        set1.setFillDrawable(getResources().getDrawable(R.drawable.chart_qm_grant_blue));
        set1.setDrawCircles(false);

        // Horizontal bezier mode smooths the curve between the random points.
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set1.setDrawValues(false);
        //关闭焦点线
        set1.setHighlightEnabled(false);
        // create a data object with the data sets
        LineData data = new LineData(set1);

        // set data
        lc_report_coverage.setData(data);

        //去掉图示
        lc_report_coverage.getLegend().setEnabled(false);
    }

    /**
     * Only the GET_DATA tag is recognised; the cast assumes that request always returns a
     * QualityManagerCenterBean.
     */
    @Override
    public void onSuceed(String tag, BaseBean baseBean, Response response) {
        activity.mLoadingController.dismiss();
        // equals is called on the constant, so a null tag does not throw.
        if (GET_DATA.equals(tag)) {
            QualityManagerCenterBean qualityManagerCenterBean = (QualityManagerCenterBean) baseBean;
            //TODO 需要赋值
        }
    }

    /**
     * Shows the throwable's message as a toast after the loader is dismissed.
     */
    @Override
    public void onConnectFail(String tag, Throwable throwable) {
        activity.mLoadingController.dismiss();
        activity.makeToast(throwable.getMessage());
    }

    /**
     * Shows the server-supplied message; code is not used.
     */
    @Override
    public void onGetDataFail(String tag, String msg, String code) {
        activity.mLoadingController.dismiss();
        activity.makeToast(msg);
    }

    /**
     * On an expired token the loader is closed and the activity prompts for a token refresh.
     */
    @Override
    public void onTokenOverdue() {
        activity.mLoadingController.dismiss();
        activity.makeRefreshTokenDialog();
    }

    /**
     * 设置坐标系的值
     */
    private class MyTextValueFormer implements IAxisValueFormatter {
        /**
         * Casting to int truncates and the modulo wraps the index by 12, e.g. 13.7 becomes 13,
         * then 13 % 12 = 1, which gives "2".
         */
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            return months[(int) value % months.length];
        }
    }

    /**
     * 圆点旋转
     */
    private void testPointRotateView() {
        Random random = new Random();

        // The fixed percentages 10, 50 and 90 appear both as text and as pointer angles.
        int first = 10;

        tv_nome_num.setText(first + "%");

        int second = 50;

        tv_gloabl_version_num.setText(second + "%");

        int third = 90;

        tv_supplier_reference_num.setText(third + "%");

        // Each pointer turns about its own centre from -45° to -45 + 270 × p / 100, so 0–100%
        // covers a 270° arc. For 10 the end angle is -18°, for 50 it is 90° and for 90 it is 198°.
        RotateAnimation firstAnim = new RotateAnimation(-45.0f, (int) (-45.0f + 270.0f * first / 100.0f), Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Runs for one second; fillAfter keeps the pointer at its end angle once the animation
        // finishes.
        firstAnim.setDuration(1000);
        firstAnim.setFillAfter(true);
        iv_first_point.startAnimation(firstAnim);

        RotateAnimation secondAnim = new RotateAnimation(-45.0f, (int) (-45.0f + 270.0f * second / 100.0f), Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        secondAnim.setDuration(1000);
        secondAnim.setFillAfter(true);
        iv_second_point.startAnimation(secondAnim);

        RotateAnimation thirdAnim = new RotateAnimation(-45.0f, (int) (-45.0f + 270.0f * third / 100.0f), Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        thirdAnim.setDuration(1000);
        thirdAnim.setFillAfter(true);
        iv_third_point.startAnimation(thirdAnim);
    }

    /**
     * Posting to the text view delays the work until after layout, so getWidth returns the
     * measured width and not 0.
     */
    private void testProgress() {
        final Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();

        tv_progress_text_show.post(new Runnable() {
            @Override
            public void run() {
                int textWidth = tv_progress_text_show.getWidth();
                // Largest shift for the text, e.g. 1080 px display − 90 px (30 dp at density 3) −
                // 150 px text = 840 px.
                final int showTextMaxTrans = defaultDisplay.getWidth() - DensityUtil.dp2px(30) - textWidth;

                // The Timer runs on its own background thread, firing at once and then every 1000
                // ms until cancelled in onDestroy.
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Progress steps 0, 10, … 100, then back to 0. The wrap test uses == 100,
                        // so it holds only while values stay on multiples of 10.
                        int progress = sb_progress.getProgress();
                        if (progress == 100) {
                            sb_progress.setProgress(0);
                        } else {
                            sb_progress.setProgress(progress + 10);
                        }

                        // Offset is proportional to progress, e.g. progress 50 with a maximum of
                        // 840 gives dx = 420.
                        final float dx = sb_progress.getProgress() / 100.0f * showTextMaxTrans;

                        // Translations are applied through mHandler so that the views are changed
                        // on its thread and not on the Timer thread.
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
     * ButterKnife routes clicks on these four ids here. The switch picks the activity by view id,
     * and any other id does nothing.
     */
    @OnClick({R.id.rl_memorandum, R.id.rl_quality_standard, R.id.iv_setting, R.id.ll_personal_data})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_memorandum:
                MemorandumListActivity.startActivity(getActivity());
                break;
            case R.id.rl_quality_standard:
                QualityStandardTypeActivity.startActivity(getActivity());
                break;
            case R.id.iv_setting:
                SettingActivity.startActivity(getActivity());
                break;
            case R.id.ll_personal_data:
                PersonalDataShowActivity.startActivity(getActivity());
                break;
        }
    }

    /**
     * Cancelling stops further ticks, which would otherwise keep touching this fragment's views
     * after it is destroyed.
     */
    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
