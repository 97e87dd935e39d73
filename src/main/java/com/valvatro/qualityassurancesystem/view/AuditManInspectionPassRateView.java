/*
 * Draws a horizontal bar chart on a custom View: five category labels down the left, one gradient
 * bar per data value growing rightward from a vertical axis, and three scale labels under a
 * baseline. init fills the labels and paints and sets the scale. onLayout turns the measured size
 * into a grid of 8 columns by 18 rows and caches the coordinates that onDraw reads, so layout has
 * to run before the first draw. setData swaps in the values and a suffix, then requests a redraw.
 */
package com.valvatro.qualityassurancesystem.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.valvatro.minisocodelibrary.util.DisplayUtils;
import com.valvatro.qualityassurancesystem.R;

import java.util.ArrayList;
import java.util.List;

public class AuditManInspectionPassRateView extends View {


    /**
     * Number of intervals on the value axis; the axis gets AVERAGE_NUMS + 1 tick labels, and
     * vertialLinePoint has one row per tick.
     */
    private static final int AVERAGE_NUMS = 2;

    private Paint mLinePaint;
    private Paint mTextPaint;
    private Paint mWhitePaint;
    private Paint mDoingPaint;
    private int mViewHeight;
    private int mViewWidth;
    private float eachHeightPart; //每等分的高度
    private float eachWidthPart; //每等分的宽度
    /**
     * Value that maps to a full-width bar; initXAsisValue overwrites it with the last tick value.
     */
    private float mMaxNum = 100;

    /**
     * 坐标点的信息
     * x,y轴，以及点的信息
     */
    private float[] topAndBottomLinePoint; //x轴的
    /**
     * Each row is one tick segment as startX, startY, stopX, stopY for drawLines; only row 0 is
     * stroked, and the other rows only place tick labels.
     */
    private float[][] vertialLinePoint = new float[AVERAGE_NUMS + 1][4]; //垂直轴的
    /**
     * One (x, baseline y) pair per category label; bar i reuses row i's baseline.
     */
    private float[][] mYValusPoint = new float[5][2];

    private float mChartViewWidth;
    private static final String TAG = "msg";
    private Context mContext;

    /**
     * Values in category order; setData stores the caller's list itself.
     */
    private List<Float> mDataList = new ArrayList<>();
    private String mSuffix = "";
    private List<String> mXVlaues = new ArrayList<>();
    private List<String> mYVlaues = new ArrayList<>();


    public AuditManInspectionPassRateView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public AuditManInspectionPassRateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();

    }

    public AuditManInspectionPassRateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        mYVlaues.add(mContext.getResources().getString(R.string.light_industry));
        mYVlaues.add(mContext.getResources().getString(R.string.digital));
        mYVlaues.add(mContext.getResources().getString(R.string.textile));
        mYVlaues.add(mContext.getResources().getString(R.string.food));
        mYVlaues.add(mContext.getResources().getString(R.string.cosmetic));

        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStrokeWidth(2);//设置坐标轴的粗细
        mLinePaint.setColor(Color.parseColor("#e8e8e8"));
        //横坐标文字
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);//取消锯齿
        mTextPaint.setTextSize(DisplayUtils.sp2px(10));//设置字体大小
        mTextPaint.setColor(Color.parseColor("#727a91"));

        mWhitePaint = new Paint();
        mWhitePaint.setAntiAlias(true);
        mWhitePaint.setTextSize(DisplayUtils.sp2px(10));
        mWhitePaint.setColor(Color.WHITE);

        mDoingPaint = new Paint();//设置画笔
        mDoingPaint.setAntiAlias(true);//取消锯齿

        initXAsisValue();


    }

    /**
     * 设置X轴的参数,最平均分成2份
     * 先找出最大值，然后逐次递加50来判断
     */
    private void initXAsisValue() {
        float maxNum = mMaxNum;
        int xAverageNum = 50;
        // Widens the interval in steps of 50 until AVERAGE_NUMS intervals cover maxNum. Starting
        // from 100: 100 / 50 = 2 is not above 2, so the interval stays 50, the labels are 0, 50,
        // 100 and mMaxNum stays 100; the data never enters this, so setData leaves the scale as it
        // is.
        while (maxNum / xAverageNum > AVERAGE_NUMS) {
            xAverageNum = xAverageNum + 50;
        }
        Log.d(TAG, "最后得出间隔为: " + xAverageNum);
        // Cleared because setData calls this again and the labels would otherwise pile up.
        mXVlaues.clear();
        for (int i = 0; i < AVERAGE_NUMS + 1; i++) {
            Log.d(TAG, "x轴第" + i + "项为：" + xAverageNum * i);
            mXVlaues.add(xAverageNum * i + "");
            // The last tick's value becomes the full-scale divisor for the bars.
            if (i == AVERAGE_NUMS) {
                mMaxNum = xAverageNum * i;
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        mViewHeight = getMeasuredHeight();
        mViewWidth = getMeasuredWidth();

        /**
         * 进行控件的刻度值，设置。分为18等分，大部分有横坐标，小部分无
         */
        eachHeightPart = mViewHeight / 18;
        // Both divisions are integer and truncate before the float store, so a 540 x 803 view
        // gives units of 30 and 100; the chart then spans 6 width units (600 px) from x = 100.
        eachWidthPart = mViewWidth / 8;
        mChartViewWidth = eachWidthPart * 6;

        // A single horizontal segment 3 height units above the bottom, running from 1 unit short
        // of the right edge back to the axis at x = 1 unit.
        topAndBottomLinePoint = new float[]{
                mViewWidth - eachWidthPart, mViewHeight - 3 * eachHeightPart,
                eachWidthPart, mViewHeight - 3 * eachHeightPart,
        };

        for (int i = 0; i < AVERAGE_NUMS + 1; i++) {
            // Ticks sit 3 width units apart at x = 1, 4 and 7 units, matching mChartViewWidth, so
            // a value equal to mMaxNum ends on the last tick.
            vertialLinePoint[i][0] = eachWidthPart + i * 3 * eachWidthPart;
            vertialLinePoint[i][1] = 2 * eachHeightPart;

            vertialLinePoint[i][2] = eachWidthPart + i * 3 * eachWidthPart;
            vertialLinePoint[i][3] = mViewHeight - 3 * eachHeightPart;
        }


        for (int i = 0; i < mYVlaues.size(); i++) {
            // Right-aligns each label so it ends 20 px left of the axis.
            mYValusPoint[i][0] = eachWidthPart - mTextPaint.measureText(mYVlaues.get(i)) - 20;
            // Baselines fall every 3 height units (3, 6, 9, 12, 15), which for a 540 px view is 90
            // to 450 px.
            mYValusPoint[i][1] = 3 * (i + 1) * eachHeightPart;
        }

    }

    /**
     * Positions from onLayout are not recomputed here; only the scale and the redraw are.
     */
    public void setData(List<Float> list, String suffix) {
        mDataList = list;
        mSuffix = suffix;
        initXAsisValue();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //画X轴
        canvas.drawLines(topAndBottomLinePoint, mLinePaint);
        //画XY轴的刻度
        for (int i = 0; i < mXVlaues.size(); i++) {
            float[] floats = vertialLinePoint[i];
            if (i == 0) {
                canvas.drawLines(floats, mLinePaint);//y轴投射线
            }
            float width = mTextPaint.measureText(mXVlaues.get(i));
            // Centers each tick label on its tick, with its baseline 1.5 height units below the
            // axis.
            canvas.drawText(mXVlaues.get(i), floats[0] - width / 2, floats[3] + 1.5f * eachHeightPart, mTextPaint);
        }

        //y轴的名字
        for (int i = 0; i < mYVlaues.size(); i++) {
            float[] floats = mYValusPoint[i];
            canvas.drawText(mYVlaues.get(i), floats[0], floats[1], mTextPaint);
        }

        //画具体柱状图
        float startAxsisX = vertialLinePoint[0][0];

        for (int i = 0; i < mDataList.size(); i++) {
            float currentNum = (float) mDataList.get(i);
            /**
             * 处理当前的数据宽度
             */
            float process = currentNum / mMaxNum;
            // Bar length is the value's share of full scale: with mMaxNum 100 and a 600 px chart,
            // 85 gives 0.85 * 600 = 510 px, so the bar ends at x = 100 + 510 = 610.
            float value = mChartViewWidth * process;
            float[] floats = mYValusPoint[i];
            // The bar runs from 1 height unit above its label's baseline to 10 px below it, so it
            // lines up with the category text.
            float top = floats[1] - eachHeightPart;
            float right = startAxsisX + value;
            float bottom = floats[1] + 10;

            // Rebuilt for each bar because the gradient spans that bar's own rectangle; CLAMP
            // holds the end colors beyond it.
            LinearGradient mLinearGradient = new LinearGradient(startAxsisX, top, right, bottom, Color.parseColor("#5884fc"), Color.parseColor("#25cce5"), Shader.TileMode.CLAMP);
            mDoingPaint.setShader(mLinearGradient);
            canvas.drawRect(startAxsisX, top, right, bottom, mDoingPaint);


            String value1 = String.valueOf(mDataList.get(i)).concat(mSuffix);
            // String.valueOf on a Float keeps the decimal, so 85 shows as "85.0" plus the suffix,
            // right-aligned 20 px inside the bar's end in white.
            canvas.drawText(value1, right - 20 - mWhitePaint.measureText(value1), floats[1], mWhitePaint);
        }


    }


}
