/*
 * Shows a factory audit manager's personal center: the user's avatar, name and job, task counts
 * with a progress bar whose label slides along with completion, supplier grade counts and
 * percentages, and two month-labelled line charts. onCreateView binds the views, caches the host
 * activity and chart colours, and builds both charts from random values. onResume then sends the
 * personal-data request and fills in user details from the application's stored user bean. Results
 * come back through the NetworkConnectCallback methods, which each dismiss the host activity's
 * loading indicator; onSuceed passes a matching reply to initNumsValue. Click handlers open the
 * memorandum, standards, settings and personal data screens.
 */
package com.valvatro.qualityassurancesystem.fragment.auditfactorymanager;

import android.graphics.Color;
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

import butterknife.BindString;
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
import com.valvatro.qualityassurancesystem.bean.AuditFactoryManagerPersonalCenterBean;
import com.valvatro.qualityassurancesystem.bean.UserBean;
import com.valvatro.qualityassurancesystem.model.auditfacotry.impl.GetAuditFactoryManagerPersonalCenterDataImpl;
import com.valvatro.qualityassurancesystem.utils.CommonDataUtils;
import com.valvatro.qualityassurancesystem.view.ChartMarkerView;
import com.valvatro.qualityassurancesystem.view.SupplierLevelView;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;

import retrofit2.Response;

/**
 * 审核工厂后台管理员个人中心
 */
public class AuditFactoryManagerCenterFragment extends BaseFragment implements NetworkConnectCallback<BaseBean> {
    /**
     * The request tag is passed to the request object in getPersonalData and compared again in
     * onSuceed, so both places must use this same constant.
     */
    private final static String GET_PERSONAL_DATA = "GET_PERSONAL_DATA";//获取个人的任务数据

    @BindView(R.id.riv_header)
    RoundedImageView riv_header;//头像
    @BindView(R.id.tv_name)
    TextView tv_name;//用户名称
    @BindView(R.id.tv_job)
    TextView tv_job;//职位信息

    @BindView(R.id.tv_waitting_to_do_num)
    TextView tv_waitting_to_do_num;//待办任务数量
    @BindView(R.id.tv_doing_task_num)
    TextView tv_doing_task_num;//在做任务的数量
    @BindView(R.id.tv_finish_task_num)
    TextView tv_finish_task_num;//已经任务的数量
    @BindView(R.id.sb_progress)
    ProgressBar sb_progress;//进度条
    @BindView(R.id.iv_progress)
    ImageView iv_progress;//进度条背景
    @BindView(R.id.tv_progress_text_show)
    TextView tv_progress_text_show;//进度条显示

    @BindView(R.id.lc_chart_audit_factory_price)
    LineChart lc_chart_audit_factory_price;
    @BindView(R.id.lc_chart_each_month_num)
    LineChart lc_chart_each_month_num;

    @BindView(R.id.iv_setting)
    ImageView iv_setting;//设置项
    @BindView(R.id.ll_personal_data)
    LinearLayout ll_personal_data;
    @BindView(R.id.rl_memorandum)
    RelativeLayout rl_memorandum;
    @BindView(R.id.rl_product_standard)
    RelativeLayout rl_product_standard;
    @BindView(R.id.rl_system_standard)
    RelativeLayout rl_system_standard;

    @BindView(R.id.tv_audit_factory_rate)
    TextView tv_audit_factory_rate;//已审核草上比_审核/供应商
    @BindView(R.id.tv_level_A_num)
    TextView tv_level_A_num;//A级工厂个数文字显示
    @BindView(R.id.tv_level_B_num)
    TextView tv_level_B_num;//B级工厂个数文字显示
    @BindView(R.id.tv_level_C_num)
    TextView tv_level_C_num;//C级工厂个数文字显示
    @BindView(R.id.tv_a_leve_rate)
    TextView tv_a_leve_rate;//A级等级百分比
    @BindView(R.id.tv_b_level_rate)
    TextView tv_b_level_rate;//B级等级百分比
    @BindView(R.id.tv_c_level_rate)
    TextView tv_c_level_rate;//C级等级百分比
    @BindView(R.id.slv_a_level)
    SupplierLevelView slv_a_level;
    @BindView(R.id.slv_b_level)
    SupplierLevelView slv_b_level;
    @BindView(R.id.slv_c_level)
    SupplierLevelView slv_c_level;
    @BindView(R.id.tv_supplier_num)
    TextView tv_supplier_num;//供应商

    /**
     * Format strings for the A, B and C grade counts, filled by String.format in initNumsValue
     * with a single integer each.
     */
    @BindString(R.string.a_1_d)
    String a_1_d;
    @BindString(R.string.b_1_d)
    String b_1_d;
    @BindString(R.string.c_1_d)
    String c_1_d;

    @BindString(R.string.supplier_num)
    String supplier_num;

    /**
     * Format string for the progress label; onCreateView fills it with 100, and initNumsValue
     * replaces that with the finished task count.
     */
    @BindString(R.string.finish)
    String finish;
    private Handler mHandler = new Handler();

    private Timer timer;
    /**
     * Host activity cached in onCreateView; every network callback uses its loading controller and
     * toast helpers, so callbacks depend on onCreateView having run first.
     */
    private QMBaseFragmentActivity activity;
    /**
     * Colour ints read once from resources in onCreateView, before the chart builders that use
     * them run.
     */
    private int grayColor;
    private int blueColor;
    private int textColor;

    /**
     * Axis labels indexed by MyTextValueFormer; there are 12 labels, one for each x value 0 to 11
     * in both charts.
     */
    private String[] months = new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    /**
     * Used both as the x-axis label count and as the largest visible x range, so at most six
     * months show at once and the rest are reached by scrolling.
     */
    int maxNumOnXLine = 6;
    /**
     * Shared by both chart builders, so each creation of the view draws new values.
     */
    Random random = new Random();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        // ButterKnife.bind must run right after inflation; every @BindView and @BindString field
        // is null until it does.
        View view = inflater.inflate(R.layout.fragment_audit_factory_manager_center, null);
        ButterKnife.bind(this, view);
        activity = (QMBaseFragmentActivity) getActivity();
        // Disabling the bar keeps it display-only; its value is set only in initNumsValue.
        sb_progress.setEnabled(false);
        blueColor = getResources().getColor(R.color.chart_blue_color);
        grayColor = getResources().getColor(R.color.chart_gray_color);
        textColor = getResources().getColor(R.color.chart_text_color);
        // The label starts out showing 100 until server data arrives and initNumsValue rewrites
        // it.
        tv_progress_text_show.setText(String.format(getResources().getString(R.string
                .finish), 100));
        // Both chart builders read textColor, blueColor and grayColor, so they must run after the
        // colour reads above.
        testChart1();
        testChart2();
        // These grade bars get fixed values here, and nothing in this class updates them with
        // server data later.
        slv_a_level.setData(500, 100);
        slv_b_level.setData(500, 400);
        slv_c_level.setData(800, 50);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request is sent and the local user fields are refreshed on every resume, so changes
        // made on other screens show up when the user comes back.
        getPersonalData();
        initPersonalBaseData();
    }

    /**
     * 设置个人的基本信息
     */
    private void initPersonalBaseData() {
        // Reads the user stored on the application; this assumes a logged-in user with data is
        // already there.
        UserBean.DataBean userBean = QualityAssuranceSystemApplication.getmUserBean().getData();
        GlideController glideController = new GlideController();
        glideController.load(getActivity(), userBean.getImgUrl(), riv_header);
        tv_name.setText(userBean.getName());
        // TextUtils.isEmpty is true for both null and "", and in either case the job title falls
        // back to a name looked up from the user's type.
        tv_job.setText(TextUtils.isEmpty(userBean.getRoleName()) ? CommonDataUtils.getJobNameByType(getActivity(),
                userBean.getType()) : userBean.getRoleName());


    }

    /**
     * 获取个人的任务数量
     */
    private void getPersonalData() {
        GetAuditFactoryManagerPersonalCenterDataImpl
                getAuditFactoryManagerPersonalCenterDataImpl = new GetAuditFactoryManagerPersonalCenterDataImpl
                (GET_PERSONAL_DATA);
        HashMap<String, Object> map = new HashMap<>();
        // The only request parameter is the user's type, under the key "type"; the reply comes
        // back to this fragment as the callback.
        map.put("type", QualityAssuranceSystemApplication.getmUserBean().getData().getType());
        getAuditFactoryManagerPersonalCenterDataImpl.getData(map, this);
    }

    /**
     * 测试图表
     */
    private void testChart1() {
        //取消双击放大
        lc_chart_each_month_num.setDoubleTapToZoomEnabled(false);
        //隐藏网格背景
        lc_chart_each_month_num.setDrawGridBackground(false);
        lc_chart_each_month_num.getDescription().setEnabled(false);
        lc_chart_each_month_num.getLegend().setEnabled(false);
        lc_chart_each_month_num.getAxisRight().setEnabled(false);
        YAxis leftAxis = lc_chart_each_month_num.getAxisLeft();
        // Granularity makes the axes skip fractional steps, so the formatter gets whole month
        // indices.
        leftAxis.setGranularityEnabled(true);
        leftAxis.setDrawAxisLine(false);//不画坐标轴线
        leftAxis.setDrawGridLines(false);
        leftAxis.setTextColor(textColor);
        leftAxis.setTextSize(10);
        XAxis xAxis = lc_chart_each_month_num.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularityEnabled(true);
        xAxis.setLabelCount(maxNumOnXLine);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(textColor);
        xAxis.setValueFormatter(new MyTextValueFormer());

        ArrayList<Entry> yVals1 = new ArrayList<>();
        ArrayList<Entry> yVals2 = new ArrayList<>();

        for (int i = 0; i < 12; i++) {
            // nextInt(305) gives values from 0 to 304 inclusive, and x runs 0..11 to match the
            // twelve month labels.
            yVals1.add(new Entry(i, random.nextInt(305)));
            yVals2.add(new Entry(i, random.nextInt(305)));
        }
        LineDataSet set1, set2;
        set1 = new LineDataSet(yVals1, "lab1");
        set2 = new LineDataSet(yVals2, "lab2");
        set1.setDrawCircleHole(false);
        set1.setDrawValues(false);
        set1.setDrawCircles(false);
        // The colour string carries an alpha byte before the RGB, so the line itself is partly
        // transparent.
        set1.setColor(Color.parseColor("#770db7ff"));
        set1.setDrawFilled(true);
        // When a fill drawable is set it is used for the area under the line, replacing the plain
        // fill colour.
        set1.setFillDrawable(getResources().getDrawable(R.drawable.chart_graint_blue));
        set1.setDrawCircles(false);
        set1.setHighlightLineWidth(1f);
        set1.setHighlightEnabled(true);
        set1.setHighLightColor(Color.parseColor("#aaaaaa"));//这条线的颜色
        // The dashed highlight uses 10-pixel dashes with 5-pixel gaps and a phase of 0.
        set1.enableDashedHighlightLine(10f, 5f, 0f);
        // Fill alpha runs from 0 to 255, so 25 makes the fill about 10% opaque.
        set1.setFillAlpha(25);
        // HORIZONTAL_BEZIER smooths the curve between points while the line still passes through
        // every point.
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

        set2.setDrawCircleHole(false);
        set2.setDrawValues(false);
        set2.setDrawCircles(false);
        set2.setDrawFilled(true);
        set2.setHighLightColor(Color.parseColor("#aaaaaa"));
        set2.setFillAlpha(25);
        set2.setColor(Color.parseColor("#7762f2e3"));
        set2.setHighlightLineWidth(1f);
        set2.setHighlightEnabled(true);
        set2.enableDashedHighlightLine(10f, 5f, 0f);
        set2.setFillDrawable(getResources().getDrawable(R.drawable.chart_graint_gray));
        set2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        LineData lineData = new LineData(set1, set2);
        ChartMarkerView chartMarkerView = new ChartMarkerView(getActivity(), R.layout.view_chart_item_click);
        lc_chart_each_month_num.setMarker(chartMarkerView);
        lc_chart_each_month_num.setData(lineData);
        // The visible range is set after setData because it is scaled against the x span of the
        // data; with 12 points and a maximum of 6, the chart opens zoomed in and scrolls sideways.
        lc_chart_each_month_num.setVisibleXRange(1, 6);


    }

    /**
     * 测试图表2
     */
    private void testChart2() {

        //取消双击放大
        lc_chart_audit_factory_price.setDoubleTapToZoomEnabled(false);
        //隐藏网格背景
        lc_chart_audit_factory_price.setDrawGridBackground(false);
        lc_chart_audit_factory_price.getDescription().setEnabled(false);

        YAxis leftAxis = lc_chart_audit_factory_price.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(textColor);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setTextSize(10);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setTextColor(textColor);
        lc_chart_audit_factory_price.getAxisRight().setEnabled(false);
        XAxis xAxis = lc_chart_audit_factory_price.getXAxis();
        xAxis.setDrawAxisLine(false);
        xAxis.setLabelCount(maxNumOnXLine);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(textColor);
        xAxis.setTextSize(12);
        xAxis.setValueFormatter(new MyTextValueFormer());
        ArrayList<Entry> yVals1 = new ArrayList<>();
        ArrayList<Entry> yVals2 = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            Entry entry = new Entry(i, random.nextInt(6000));
            Entry entry1 = new Entry(i, random.nextInt(6000));
            yVals1.add(entry);
            yVals2.add(entry1);
        }

        LineDataSet set1, set2;
        set1 = new LineDataSet(yVals1, "dataSet1");
        set1.setLineWidth(3);
        set1.setDrawCircleHole(false);
        set1.setDrawCircles(false);
        // Circle drawing is turned off above, so these circle colours only matter if
        // setDrawCircles is switched back on.
        set1.setCircleColor(blueColor);
        set1.setCircleColorHole(blueColor);
        set1.setColor(blueColor);
        set1.setMode(LineDataSet.Mode.LINEAR);
        set1.setDrawValues(false);

        set2 = new LineDataSet(yVals2, "dataSet2");
        set2.setDrawCircles(false);
        set2.setDrawCircleHole(false);
        set2.setLineWidth(3);
        set2.setCircleRadius(3);
        set2.setColor(grayColor);
        set2.setMode(LineDataSet.Mode.LINEAR);
        set2.setDrawValues(false);
        LineData lineData = new LineData(set1, set2);
        lc_chart_audit_factory_price.setData(lineData);

        ChartMarkerView chartMarkerView = new ChartMarkerView(getActivity(), R.layout.view_chart_item_click);
        lc_chart_audit_factory_price.setMarker(chartMarkerView);

        lc_chart_audit_factory_price.getLegend().setEnabled(false);
        // Same rule as the first chart: at most maxNumOnXLine months visible, applied after the
        // data is set.
        lc_chart_audit_factory_price.setVisibleXRange(1, maxNumOnXLine);
    }


    /**
     * Turns an x value into a month label by truncating it to an int and taking it modulo 12, so 0
     * gives "Jan", 11 gives "Dec" and 13 wraps to "Feb".
     */
    private class MyTextValueFormer implements IAxisValueFormatter {

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            //x轴下标
            return months[(int) value % months.length];
        }
    }

    @Override
    public void onSuceed(String type, BaseBean baseBean, Response response) {
        // The loading indicator is dismissed before the type check, so it closes for any request
        // type.
        activity.mLoadingController.dismiss();
        if (GET_PERSONAL_DATA.equals(type)) {
            initNumsValue(baseBean);
        }
    }

    /**
     * 传入信息并展示
     *
     * @param baseBean 基本bean信息
     */
    private void initNumsValue(BaseBean baseBean) {
        // The cast requires the request object to deliver an AuditFactoryManagerPersonalCenterBean
        // for this tag; any other BaseBean subclass throws ClassCastException.
        AuditFactoryManagerPersonalCenterBean bean = (AuditFactoryManagerPersonalCenterBean) baseBean;

        AuditFactoryManagerPersonalCenterBean.DataBean.TaskInfoBean taskInfoBean = bean.getData().getTaskInfo();
        // Counts are joined with "" so that setText gets a String and not an int, which TextView
        // would treat as a resource id.
        tv_waitting_to_do_num.setText("" + taskInfoBean.getBacklogTaskQty());
        tv_doing_task_num.setText("" + taskInfoBean.getLiveTaseQty());
        tv_finish_task_num.setText("" + taskInfoBean.getTotalTaskQty());
        tv_progress_text_show.setText(String.format(finish, taskInfoBean.getFinishedTaskQty()));

        // The zero check keeps the rate at 0; without it, 0/0 in double arithmetic gives NaN and a
        // nonzero count over 0 gives Infinity, and either would break the translation below.
        double rate = taskInfoBean.getTotalTaskQty() == 0 ? 0 : (double) taskInfoBean.getFinishedTaskQty() /
                (double) taskInfoBean.getTotalTaskQty();//计算比例
        WindowManager windowManager = getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();

        // The bar's max is the total count and its progress is the finished count, so it fills by
        // the same ratio as rate.
        sb_progress.setMax(taskInfoBean.getTotalTaskQty());
        sb_progress.setProgress(taskInfoBean.getFinishedTaskQty());
        int textWidth = tv_progress_text_show.getWidth();
        // The label and its background slide over a track that is the screen width minus 30dp and
        // minus the label's own width, so at 100% the label's right edge stays on screen. For
        // example, with a 1080px screen, 30dp = 90px at density 3 and a 200px label, the track is
        // 790px and a 0.5 rate shifts the label 395px.
        double position = rate * (display.getWidth() - DensityUtil.dp2px(30) - textWidth);


        tv_progress_text_show.setTranslationX((float) position);
        iv_progress.setTranslationX((float) position);


        AuditFactoryManagerPersonalCenterBean.DataBean.DistributionBean distributionBean = bean.getData()
                .getDistribution();
        tv_level_A_num.setText(String.format(a_1_d, distributionBean.getAcount()));
        tv_level_B_num.setText(String.format(b_1_d, distributionBean.getBcount()));
        tv_level_C_num.setText(String.format(c_1_d, distributionBean.getCcount()));
        tv_supplier_num.setText(String.format(supplier_num, distributionBean.getTotal()));
        // The audited share is the checked count over the total supplier count; each grade
        // percentage below uses the same total.
        tv_audit_factory_rate.setText(getPercent(distributionBean.getCheckedTotal(), distributionBean.getTotal()));
        tv_a_leve_rate.setText("A:" + getPercent(distributionBean.getAcount(), distributionBean.getTotal()));
        tv_b_level_rate.setText("B:" + getPercent(distributionBean.getBcount(), distributionBean.getTotal()));
        tv_c_level_rate.setText("C:" + getPercent(distributionBean.getCcount(), distributionBean.getTotal()));


    }


    //计算百分比
    private String getPercent(int num1, int num2) {
        NumberFormat nf = new DecimalFormat("0.0%");
        double dd = num2 == 0 ? 0 : (double) num1 / (double) num2;
        return nf.format(dd);
    }


    @Override
    public void onConnectFail(String type, Throwable t) {
        activity.mLoadingController.dismiss();
        // The toast shows the throwable's message directly, which can be null for some exceptions.
        activity.makeToast(t.getMessage());
    }

    @Override
    public void onGetDataFail(String type, String msg, String code) {
        activity.mLoadingController.dismiss();
        activity.makeToast(msg);
    }

    @Override
    public void onTokenOverdue() {
        activity.mLoadingController.dismiss();
        // An expired token skips the toast and instead shows the host activity's refresh-token
        // dialog.
        activity.makeRefreshTokenDialog();
    }

    @OnClick({R.id.rl_memorandum, R.id.rl_system_standard, R.id.rl_product_standard, R.id.iv_setting, R.id
            .ll_personal_data})
    public void onClick(View v) {
        // Opens a screen chosen by the id of the view that was clicked; both standard rows start
        // the same QualityStandardTypeActivity with no extra arguments.
        switch (v.getId()) {
            case R.id.rl_memorandum:
                MemorandumListActivity.startActivity(getActivity());
                break;
            case R.id.rl_system_standard:
                QualityStandardTypeActivity.startActivity(getActivity());
                break;
            case R.id.rl_product_standard:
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
}
