/*
 * Shows an audit manager's personal center: it inflates a layout, binds its views with
 * ButterKnife, fills a header with the current user's photo, name and job, and draws five charts.
 * onCreateView sets the shared color fields first and then calls the chart methods, which read
 * those colors, the label arrays and the entry lists held in fields. Three LineCharts get randomly
 * generated points, and two custom chart views get fixed lists. onResume refreshes the header each
 * time the fragment returns to the foreground, and four clickable views open other activities.
 * testProgress moves a progress bar on a Timer thread and posts the matching view shifts back
 * through a Handler.
 */
package com.valvatro.qualityassurancesystem.fragment.auditmanager;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valvatro.minisocodelibrary.controller.GlideController;
import com.valvatro.minisocodelibrary.fragment.BaseFragment;
import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.minisocodelibrary.util.NumberAndTimeUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.MemorandumListActivity;
import com.valvatro.qualityassurancesystem.activity.PersonalDataShowActivity;
import com.valvatro.qualityassurancesystem.activity.QualityStandardTypeActivity;
import com.valvatro.qualityassurancesystem.activity.SettingActivity;
import com.valvatro.qualityassurancesystem.application.QualityAssuranceSystemApplication;
import com.valvatro.qualityassurancesystem.bean.UserBean;
import com.valvatro.qualityassurancesystem.utils.CommonDataUtils;
import com.valvatro.qualityassurancesystem.view.AuditManInspectionPassRateView;
import com.valvatro.qualityassurancesystem.view.AuditManView;
import com.valvatro.qualityassurancesystem.view.ChartMarkerView;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class AuditManagerMyCenterFragment extends BaseFragment {
    private static  final  String TAG="msg";

    @BindView(R.id.riv_header)
     RoundedImageView riv_header;
    @BindView(R.id.sb_progress)
     ProgressBar sb_progress;
    @BindView(R.id.tv_progress_text_show)
     TextView tv_progress_text_show;//进度百分比显示
    @BindView(R.id.iv_progress)
     ImageView iv_progress;
    @BindView(R.id.iv_setting)
     ImageView iv_setting;//设置
    @BindView(R.id.tv_personal_management)
     TextView tv_personal_management;
    @BindView(R.id.tv_name)
     TextView tv_name;
    @BindView(R.id.tv_job)
     TextView tv_job;
    @BindView(R.id.rl_memorandum)
    RelativeLayout rl_memorandum;//备忘录
    @BindView(R.id.rl_quality_standard)
    RelativeLayout rl_quality_standard;//品质标准
    @BindView(R.id.ll_personal_data)
     LinearLayout ll_personal_data;
    @BindView(R.id.qcv_view)
     AuditManView qcv_view;//人员管理图表
    @BindView(R.id.qcv_inspection_pass_rate)
    AuditManInspectionPassRateView qcv_inspection_pass_rate;//检验合格率
    @BindView(R.id.lc_chart_personal_management)
     LineChart lc_chart_personal_management;//个人管理
    @BindView(R.id.lc_chart_inspection_cost)
    LineChart lc_chart_inspection_cost;

    @BindView(R.id.lc_chart_inspection_task_num)
    LineChart lc_chart_inspection_task_num;

    /**
     * Handler() binds to the looper of the thread that constructs the fragment. testProgress posts
     * view translations through it because TimerTask.run executes on the Timer's own thread.
     */
    private Handler mHandler =new  Handler();
    /**
     * Assigned a new Timer on each testProgress run, which ticks every 1000 ms starting at once.
     */
    private Timer  timer;
    /**
     * Receives the default display's size in pixels in onCreateView.
     */
    private Point point;


    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable  ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root, the returned view is the layout's own root, and its layout_ attributes
        // are not resolved against container.
        View rootView =inflater.inflate(R.layout.fragment_audit_manager_center, null);
        // Must run before any @BindView field is touched: it runs
        // AuditManagerMyCenterFragment_ViewBinding's constructor, which fills those fields and
        // attaches the click listeners.
        ButterKnife.bind(this, rootView);
        tv_progress_text_show.setText(String.format(getResources().getString(R.string.finish), 100));
        // These colors are assigned before the chart methods below run. initChart2 uses the three
        // line colors, and initChart2/3/4 all use textColor for axis text, so moving the chart
        // calls above this point would draw with 0 colors.
        flyColor =getResources().getColor(R.color.chart_blue_color);
        telephoneColor = Color.parseColor("#f59dca");
        trainColor = Color.parseColor("#00d6e8");
        textColor = getResources().getColor(R.color.chart_text_color);
        //获取屏幕宽度
        WindowManager wm =getActivity().getWindowManager();
        point =new Point();
        wm.getDefaultDisplay().getSize(point);

        // Calendar.MONTH counts January as 0, hence the + 1. For example, a March time yields 2
        // and is shown as 3.
        tv_personal_management.setText(String.format(ContextResouceUils.getStringFromResource(getActivity(),R.string.personal_management), NumberAndTimeUtils.getSingleDate(QualityAssuranceSystemApplication.getmTime(), Calendar.MONTH) + 1));
        // Each chart method fills or reads field arrays; initChart2 clears its entry lists before
        // adding 31 points to each.
        testChart1();
        initChart2();
        initChart3();
        initChart4();
        testChart5();
        return  rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the header always reflects the user bean the application holds
        // at that moment, not only the one present when the view was created.
        initPersonalBaseData();
    }
    private void initPersonalBaseData(){
            UserBean.DataBean dataBean=QualityAssuranceSystemApplication.getmUserBean().getData();
            new GlideController().load(getActivity(), dataBean.getImgUrl(),riv_header);
            tv_name.setText(dataBean.getRealName());
            // TextUtils.isEmpty is true for both null and "". In either case the job text falls
            // back to a name looked up from getType(); otherwise the role name is shown as is.
            tv_job.setText(TextUtils.isEmpty(dataBean.getRoleName())? CommonDataUtils.getJobNameByType(getActivity(),dataBean.getType()):dataBean.getRoleName());
    }

    /**
     * 初始化第四个图表（左右）
     */
    private void initChart4() {
        // Builds one filled, smooth-curve series with a point for each months entry: 12 points at
        // x = 0..11, with y from a local Random in 0..49999. The zero line width leaves only the
        // gradient fill visible.
        lc_chart_inspection_task_num.setDoubleTapToZoomEnabled(false);
        lc_chart_inspection_task_num.setDrawGridBackground(false);
        lc_chart_inspection_task_num.getDescription().setEnabled(false);
        //左侧Y轴
        YAxis yAxisLeft = lc_chart_inspection_task_num.getAxisLeft();
        yAxisLeft.setDrawGridLines(true);
        yAxisLeft.setGridColor(Color.parseColor("#ececec"));
        yAxisLeft.setDrawAxisLine(false);
        yAxisLeft.setTextSize(10);
        yAxisLeft.setGranularityEnabled(true);
        yAxisLeft.setTextColor(textColor);
        //右侧Y轴
        YAxis yAxisRight = lc_chart_inspection_task_num.getAxisRight();
        yAxisRight.setEnabled(false);

        XAxis xAxis = lc_chart_inspection_task_num.getXAxis();
        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(textColor);
        xAxis.setTextSize(12);
        xAxis.setLabelCount(11);//设置最大数目

        // The formatter maps each x label position to a months entry; see MyChart3TextValueFormer.
        xAxis.setValueFormatter(new MyChart3TextValueFormer());
        ArrayList<Entry> values1 = new ArrayList<>();

        Random random = new Random();
        for (int i = 0; i < months.length; i++) {
            Entry entry = new Entry(i, random.nextInt(50000));
            values1.add(entry);
        }

        LineDataSet set = new LineDataSet(values1, "dataSet1");
        set.setLineWidth(0f);//折线的宽度
        set.setDrawCircleHole(false);
        set.setDrawFilled(true);
        set.setFillDrawable(getResources().getDrawable(R.drawable.chart_qm_grant_blue));
        set.setDrawCircles(false);//点是否显示
        set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set.setDrawValues(false);//数值是否显示


        // With highlighting off, taps on this chart select no point.
        set.setHighlightEnabled(false);

        LineData data = new LineData(set);
        //将图标设置为data
        lc_chart_inspection_task_num.setData(data);
        lc_chart_inspection_task_num.getLegend().setEnabled(false);
    }

    /**
     * 初始化第三个图表（左右）
     */
    private void initChart3() {
        // Does the same as initChart4, except that y comes from nextInt(100), so 0..99, and a
        // different fill drawable is used.
        lc_chart_inspection_cost.setDoubleTapToZoomEnabled(false);
        lc_chart_inspection_cost.setDrawGridBackground(false);
        lc_chart_inspection_cost.getDescription().setEnabled(false);
        //左侧Y轴
        YAxis yAxisLeft = lc_chart_inspection_cost.getAxisLeft();
        yAxisLeft.setDrawGridLines(true);
        yAxisLeft.setGridColor(Color.parseColor("#ececec"));
        yAxisLeft.setDrawAxisLine(false);
        yAxisLeft.setTextSize(10);
        yAxisLeft.setGranularityEnabled(true);
        yAxisLeft.setTextColor(textColor);
        //右侧Y轴
        YAxis yAxisRight = lc_chart_inspection_cost.getAxisRight();
        yAxisRight.setEnabled(false);

        XAxis xAxis = lc_chart_inspection_cost.getXAxis();
        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(textColor);
        xAxis.setTextSize(12);
        xAxis.setLabelCount(11);//设置最大数目

        xAxis.setValueFormatter(new MyChart3TextValueFormer());
        ArrayList<Entry> values1 = new ArrayList<>();

        Random random = new Random();
        for (int i = 0; i < months.length; i++) {
            Entry entry = new Entry(i, random.nextInt(100));
            values1.add(entry);
        }

        LineDataSet set = new LineDataSet(values1, "dataSet1");
        set.setLineWidth(0f);//折线的宽度
        set.setDrawCircleHole(false);
        set.setDrawFilled(true);
        set.setFillDrawable(getResources().getDrawable(R.drawable.chart_graint_green));
        set.setDrawCircles(false);//点是否显示
        set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set.setDrawValues(false);//数值是否显示


        set.setHighlightEnabled(false);

        LineData data = new LineData(set);
        //将图标设置为data
        lc_chart_inspection_cost.setData(data);
        lc_chart_inspection_cost.getLegend().setEnabled(false);
    }

    /**
     * 初始化第二个图表（个人管理）
     */
    private void
    initChart2() {
        // days has 31 slots, and index i gets the label for day i + 1, so x = 0 reads "1日" and x =
        // 30 reads "31日". MyChart2TextValueFormer reads these labels, so they must be filled
        // before the chart draws.
        for (int i = 0; i < days.length; i++) {
            days[i] = (i + 1) + "日";
        }

        lc_chart_personal_management.setDoubleTapToZoomEnabled(false);
        lc_chart_personal_management.setDrawGridBackground(false);
        lc_chart_personal_management.getDescription().setEnabled(false);
        //得到左侧Y轴
        YAxis yAxisLeft = lc_chart_personal_management.getAxisLeft();
        yAxisLeft.setDrawGridLines(true);
        yAxisLeft.setGridColor(textColor);
        yAxisLeft.setDrawAxisLine(false);
        yAxisLeft.setTextSize(10);
        yAxisLeft.setGranularityEnabled(true);
        yAxisLeft.setTextColor(textColor);
        //得到右侧Y轴
        YAxis yAxisRight = lc_chart_personal_management.getAxisRight();
        yAxisRight.setEnabled(false);

        XAxis xAxis = lc_chart_personal_management.getXAxis();
        xAxis.setDrawAxisLine(false);
        // maxNumOnXLine (10) caps the label count here and also the visible x range set at the end
        // of this method.
        xAxis.setLabelCount(maxNumOnXLine);//设置最大数目
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(textColor);
        xAxis.setTextSize(12);

        // The formatter maps each x label position to a days entry; see MyChart2TextValueFormer.
        xAxis.setValueFormatter(new MyChart2TextValueFormer());

        // Uses the field random. The three entry lists are fields, so they are cleared first and
        // each call leaves 31 points in each.
        telephoneEntries.clear();
        traningEntries.clear();
        flyEntries.clear();
        for (int i = 0; i < days.length; i++) {
            // Each day gets three independent values in 0..99, one per series, all at the same x.
            Entry entry1 = new Entry(i, random.nextInt(100));
            Entry entry2 = new Entry(i, random.nextInt(100));
            Entry entry3 = new Entry(i, random.nextInt(100));

            telephoneEntries.add(entry1);
            traningEntries.add(entry2);
            flyEntries.add(entry3);
        }

        // Each of the three sets draws one of the field lists: callSet draws telephoneEntries,
        // tranSet draws traningEntries and flySet draws flyEntries. They differ only in color and
        // label.
        callSet = new LineDataSet(telephoneEntries, "dataSet1");
        callSet.setLineWidth(3f);//折线的宽度
        callSet.setCircleRadius(4f);//设置圆圈的大小


        callSet.setDrawCircleHole(true);
        callSet.setDrawCircles(true);
        callSet.setCircleColor(telephoneColor);//点颜色
        callSet.setCircleColorHole(Color.BLACK);
        callSet.setColor(telephoneColor);//折线颜色
        callSet.setMode(LineDataSet.Mode.LINEAR);//模式 线性 还是贝塞尔曲线类似
        callSet.setDrawValues(false);//数值是否显示

        tranSet = new LineDataSet(traningEntries, "dataSet2");
        tranSet.setDrawCircles(true);
        tranSet.setDrawCircleHole(true);
        tranSet.setLineWidth(3f);//折线的宽度
        tranSet.setCircleRadius(4f);//设置圆圈的大小
        tranSet.setColor(trainColor);//折线颜色
        tranSet.setCircleColor(trainColor);//点颜色
        tranSet.setCircleColorHole(Color.BLACK);
        tranSet.setMode(LineDataSet.Mode.LINEAR);
        tranSet.setDrawValues(false);//数值是否显示

        flySet = new LineDataSet(flyEntries, "dataSet3");
        flySet.setDrawCircles(true);
        flySet.setDrawCircleHole(true);
        flySet.setLineWidth(3f);//折线的宽度
        flySet.setCircleRadius(4f);//设置圆圈的大小
        flySet.setColor(flyColor);//折线颜色
        flySet.setCircleColor(flyColor);//点颜色
        flySet.setCircleColorHole(Color.BLACK);
        flySet.setMode(LineDataSet.Mode.LINEAR);
        flySet.setDrawValues(false);//数值是否显示
        // Sets are drawn in argument order, so flySet's line is painted over the other two where
        // they cross.
        LineData data = new LineData(callSet, tranSet, flySet);
        //将图标设置为data
        lc_chart_personal_management.setData(data);

        // Highlighting stays at its default (enabled) for these sets, so tapping a point shows
        // this marker.
        ChartMarkerView mv = new ChartMarkerView(getActivity(), R.layout.view_chart_item_click);
        lc_chart_personal_management.setMarker(mv);
        //隐藏图例
        lc_chart_personal_management.getLegend().setEnabled(false);
        // Called after setData because the range is measured against the data's x span. With x
        // from 0 to 30, at most 10 x units fit on screen at once, and the rest are reached by
        // scrolling.
        lc_chart_personal_management.setVisibleXRange(1, maxNumOnXLine);
    }

    /**
     * 检验合格率
     */
    private void testChart5() {
        // Five fixed percentage values are passed to the pass-rate view together with the "%"
        // string.
        List<Float> data=new ArrayList<>();
        data.add(43.5f);
        data.add(53.5f);
        data.add(78.5f);
        data.add(13.5f);
        data.add(93.5f);
        qcv_inspection_pass_rate.setData(data,"%");
    }

    /**
     * 人员管理图表
     */
    private void testChart1() {
        // Five fixed integer values are passed to the personnel chart view with an empty string.
        List<Integer> data = new ArrayList<>();
        data.add(40);
        data.add(140);
        data.add(330);
        data.add(670);
        data.add(420);
        qcv_view.setData(data, "");
    }


    private void testProgress() {
        final Display display = getActivity().getWindowManager().getDefaultDisplay();
        // Posting to the label defers the work until after layout, when getWidth() returns the
        // measured width rather than 0.
        tv_progress_text_show.post(new Runnable() {
            @Override
            public void run() {
                int showWidth = tv_progress_text_show.getWidth();
                // marginLength is the farthest the label and icon may travel: the screen width
                // minus 30 dp minus the label width. For example, 1080 − 90 − 150 gives 840 px.
                final int marginLength = display.getWidth() - DensityUtil.dp2px(30) - showWidth;
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        int progress = sb_progress.getProgress();
                        // Progress steps 0, 10, …, 100 and then wraps back to 0 on the next tick.
                        if (progress == 100) {
                            sb_progress.setProgress(0);
                        } else {
                            sb_progress.setProgress(progress + 10);
                        }
                        // Dividing by 100f keeps the fraction. Integer division would give 0 for
                        // every value below 100. At progress 50 with 840 px, dx = 420.
                        final float dx = marginLength * (sb_progress.getProgress() / 100f);
                        //进度条 增加
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                tv_progress_text_show.setTranslationX(dx);
                                iv_progress.setTranslationX(dx);
                            }
                        });
                    }
                }, 0, 1 * 1000);
            }
        });
    }

    /**
     * Shared by initChart2 for both the label count and the visible x range.
     */
    private int maxNumOnXLine = 10; //X轴最多放10个数据
    private LineDataSet callSet;
    private LineDataSet tranSet;
    private LineDataSet flySet;
    /**
     * Its 12 entries set both the point count (x = 0..11) and the x labels for the inspection cost
     * and task-number charts.
     */
    private String[] months = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12月"};
    /**
     * Holds nulls until initChart2 fills it.
     */
    private String[] days = new String[31];
    private String[] mQualityXArray = new String[]{"数码", "化妆品", "食品", "轻工", "纺织"};
    private int flyColor;
    private int telephoneColor;
    private int trainColor;
    private int textColor;
    /**
     * Read only by initChart2; initChart3 and initChart4 each create their own Random.
     */
    private Random random = new Random();

    /**
     * These lists are fields, so initChart2 clears them before refilling.
     */
    private ArrayList<Entry> telephoneEntries = new ArrayList<>();
    private ArrayList<Entry> traningEntries = new ArrayList<>();
    private ArrayList<Entry> flyEntries = new ArrayList<>();

    /**
     * An inner class, so it can read the fragment's months array. The cast truncates x toward
     * zero, and the modulo folds larger values back into 0..11; for example, 13.0 gives index 1.
     */
    private class MyChart3TextValueFormer implements IAxisValueFormatter {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            int postion = (int) value;
            return months[postion % months.length];
        }

    }

    /**
     * Same scheme over the 31 day labels; for example, x = 31 wraps to index 0, the first day.
     */
    private class MyChart2TextValueFormer implements IAxisValueFormatter {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            int postion = (int) value;
            return days[postion % days.length];

        }

    }

    @OnClick({R.id.iv_setting,R.id.rl_memorandum,R.id.ll_personal_data,R.id.rl_quality_standard})
    void onClick(View view){
        switch (view.getId()){
            case R.id.rl_memorandum:
                MemorandumListActivity.startActivity(getActivity());
                break;
            case R.id.rl_quality_standard:
                QualityStandardTypeActivity.startActivity(getActivity());
                break;
            case R.id.iv_setting://设置
                SettingActivity.startActivity(getActivity());
                break;
            case R.id.ll_personal_data:
                PersonalDataShowActivity.startActivity(getActivity());
                break;
        }
    }

}
