/*
 * Draws a back-to-back horizontal bar chart with five industry rows, set over eleven vertical grid
 * lines. Supplier values grow right from the middle line and sampling values grow left, over a
 * scale that counts down to 0 at the middle and up again. setData stores both lists, and
 * initXAsisValue rebuilds the top value and the scale labels. onLayout turns the view size and
 * that top value into points for lines, labels and bars, and onDraw only paints the stored points,
 * so any data change needs a new layout.
 */
package com.valvatro.qualityassurancesystem.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.valvatro.minisocodelibrary.util.DisplayUtils;
import com.valvatro.qualityassurancesystem.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 检测费用统计图表
 *
 */
public class TestCostView extends View {
    private static final String TAG = "msg";
    private Context mContext;
    private Paint mLinePaint;
    private Paint mTextPaint;
    private Paint mSamplingPaint;
    private Paint mSupplierPaint;
    /**
     * 灰色纵线坐标点数组（11条）,每条线需要4个坐标点（分别是开始点的x,y与结束点的x,y）
     */
    private float vertialLinePointArray[][] = new float[11][4];
    /**
     * 纵坐标文字（行业）集合
     */
    private List<String> mYVlaues = new ArrayList<>();
    /**
     * 纵坐标文字（行业）坐标点
     */
    private float[][] mYValuesPointArray = new float[5][2];
    /**
     * 单位提示
     */
    private String mUnitTip;
    /**
     * 抽样类型数据
     */
    private List<Integer> mSamplingNumList = new ArrayList<>();
    /**
     * Kept at its last value, 100 at start, while the list is empty, and still counted in the
     * scale.
     */
    private int mSamplingMaxNum = 100;
    /**
     * 供应商类型数据
     */
    private List<Integer> mSupplierNumList = new ArrayList<>();
    private int mSupplierMaxNum = 100;
    /**
     * 各个条目的抽样需要的坐标点(5条--四个坐标点)，代表5个类别，每个类别绘制矩形需要四个坐标点
     */
    private float[][] mSamplingItemPoint = new float[5][4];

    /**
     * 各个条目的供应商需要的坐标点(5条--四个坐标点)，代表5个类别，每个类别绘制矩形需要四个坐标点
     */
    private float[][] mSupplierItemPoint = new float[5][4];
    /**
     * 每个都需要平分，所以需要先计算宽高
     */
    private float eachHeightPart;
    private float eachWidthPart;
    /**
     * X轴的最大刻度值
     */
    private int maxNum;
    /**
     * X轴的各值
     */
    private List<String> mXVlaues = new ArrayList<>();
    /**
     * 默认分10份，共11条纵线
     */
    private int AVERAGE_NUMS = 10;


    public TestCostView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public TestCostView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public TestCostView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * Called from every constructor; with both lists empty the two defaults of 100 give a starting
     * top value of 150.
     */
    private void init() {
        mUnitTip = mContext.getResources().getString(R.string.unit_wan);
        mYVlaues.add(mContext.getResources().getString(R.string.textile));
        mYVlaues.add(mContext.getResources().getString(R.string.light_industry));
        mYVlaues.add(mContext.getResources().getString(R.string.food));
        mYVlaues.add(mContext.getResources().getString(R.string.cosmetic));
        mYVlaues.add(mContext.getResources().getString(R.string.digital));

        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStrokeWidth(2);
        mLinePaint.setColor(Color.parseColor("#e8e8e8"));
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(DisplayUtils.sp2px(10));
        mTextPaint.setColor(Color.parseColor("#727a91"));
        mSamplingPaint = new Paint();
        mSamplingPaint.setAntiAlias(true);
        mSupplierPaint = new Paint();
        mSupplierPaint.setAntiAlias(true);
        initXAsisValue();

    }

    /**
     * Takes one value per industry row, at most five since the bar point arrays hold five rows;
     * the lists are kept as given, not copied.
     */
    public void setData(List<Integer> mSamplingNumList, List<Integer> mSupplierNumList){
        this.mSamplingNumList = mSamplingNumList;
        this.mSupplierNumList = mSupplierNumList;
        initXAsisValue();
        // The bars are placed in onLayout, so a view already laid out must be laid out again.
        requestLayout();
        invalidate();
    }

    /**
     * 初始化x轴上的数值
     */
    private void initXAsisValue(){
        if (mSamplingNumList.size() > 0) {
            mSamplingMaxNum = Collections.max(mSamplingNumList);
        }
        if (mSupplierNumList.size() > 0) {
            mSupplierMaxNum = Collections.max(mSupplierNumList);
        }
        maxNum = Math.max(mSamplingMaxNum, mSupplierMaxNum);
        //个位数向10取整（控制成0~X轴展示，10个点-》100的数据布局）
        int mod = maxNum % 10;
        // Rounds up to a multiple of ten, so 37 becomes 40.
        if (mod != 0) maxNum = maxNum + (10 - mod);
        //刻度间隔，中间值（正中心值）为0
        int startNum = 10;
        int everyGap = AVERAGE_NUMS / 2;
        // The step grows by ten until fewer than five steps fit: 40 keeps step 10, while 100 moves
        // to 20 and then 30, as 100/20 is still 5.
        while (maxNum / startNum >= everyGap) {
            startNum += 10;
        }

        // The top value is five steps, at least 50 and above the rounded maximum, so onLayout
        // never divides by zero: 40 gives 50, 100 gives 150.
        maxNum = everyGap * startNum;
        mXVlaues.clear();
        for (int i = 0; i < AVERAGE_NUMS + 1; i++) {
            // Labels 0 to 5 count down from the top value to 0 at the middle line and labels 6 to
            // 10 count back up, so step 10 gives 50, 40, 30, 20, 10, 0, 10, 20, 30, 40, 50.
            if (i <= everyGap)
                mXVlaues.add((maxNum - (i * startNum)) + "");
            else
                mXVlaues.add(((i - everyGap) * startNum) + "");
        }
    }
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();

        //纵轴的余量(上下各留一部分控制点)
        eachHeightPart = (float) height / (AVERAGE_NUMS + 3);
        // Width and height are each cut into 13 parts and the grid starts two parts in, so at 1300
        // px wide a part is 100 px and the lines stand at 200 to 1200 px.
        eachWidthPart =(float) width / (AVERAGE_NUMS + 3);
        //计算纵线的坐标值
        for (int i = 0; i < AVERAGE_NUMS + 1; i++) {
            vertialLinePointArray[i][0] = eachWidthPart * (i + 2);
            vertialLinePointArray[i][1] = eachHeightPart;
            vertialLinePointArray[i][2] = eachWidthPart * (i + 2);
            // Lines end two parts above the bottom, leaving room below for the scale labels.
            vertialLinePointArray[i][3] = height - (eachHeightPart * 2);
        }
        //纵轴文字的控制点
        for (int k = 0; k < mYVlaues.size(); k++) {
            // Each label is right-aligned 40 px left of the first line, with its baseline on the
            // bottom edge of its bar row, which spans parts 2k+1 to 2k+2.
            mYValuesPointArray[k][0] = eachWidthPart * 2 - mTextPaint.measureText(mYVlaues.get(k)) - 40;
            mYValuesPointArray[k][1] = eachHeightPart * ((k + 1) * 2);
        }
        // Distance from the first line to the middle line, index 5: 500 px in the 1300 px example,
        // the length of a bar at the top value.
        float leftWidth = vertialLinePointArray[5][0] - vertialLinePointArray[0][0];
        //各个条目（类目）的坐标点控制
        for (int i = 0; i < mSupplierNumList.size(); i++) {
            //以为中心轴（x轴0~X，默认10份）
            float realWidth = (float) mSupplierNumList.get(i) / maxNum * leftWidth;
            // Supplier bars start at the middle line and run right, so 30 against a top value of
            // 50 becomes 300 px and spans 700 to 1000 px.
            mSupplierItemPoint[i][0] = vertialLinePointArray[5][0];
            mSupplierItemPoint[i][1] = eachHeightPart * (i * 2 + 1) +15; //@note 单位像素，否则看起来就像贴在一起了,调整Y轴线高的位置
            mSupplierItemPoint[i][2] = vertialLinePointArray[5][0] + realWidth;
            mSupplierItemPoint[i][3] = eachHeightPart * (i * 2 + 2);
        }

        //各个条目（类目）的坐标点控制
        for (int i = 0; i < mSamplingNumList.size(); i++) {
            //以为中心轴（x轴0~X，默认10份）
            float realWidth = (float) mSamplingNumList.get(i) / maxNum * leftWidth;
            // Sampling bars mirror them, ending at the middle line, so the same 30 spans 400 to
            // 700 px.
            mSamplingItemPoint[i][0] = vertialLinePointArray[5][0] - realWidth;
            mSamplingItemPoint[i][1] = eachHeightPart * (i * 2 + 1) + 15;//@note 单位像素，否则看起来就像贴在一起了,调整Y轴线高的位置
            mSamplingItemPoint[i][2] = vertialLinePointArray[5][0];
            mSamplingItemPoint[i][3] = eachHeightPart * (i * 2 + 2);
        }
    }

    /**
     * A shader is built for each bar on every draw, since each gradient spans that bar's own
     * corners.
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        //绘制左下角单位提示部分
        canvas.drawText(mUnitTip, eachWidthPart * 2 - mTextPaint.measureText(mUnitTip) - 40, vertialLinePointArray[0][3] + eachWidthPart / 2, mTextPaint);

        //绘制纵线
        for (int i = 0; i < vertialLinePointArray.length; i++) {
            //画纵轴
            canvas.drawLines(vertialLinePointArray[i], mLinePaint);
        }


        //绘制纵轴部分
        for (int i = 0; i < mYVlaues.size(); i++) {
            canvas.drawText(mYVlaues.get(i), mYValuesPointArray[i][0], mYValuesPointArray[i][1], mTextPaint);
        }

        //绘制横轴坐标0~X轴
        for (int i = 0; i < mXVlaues.size(); i++) {
            float mXValuesOffset = mTextPaint.measureText(mXVlaues.get(i));
            // Scale labels are centred under their lines, half a width part below the line ends,
            // the same height as the unit text.
            canvas.drawText(mXVlaues.get(i), vertialLinePointArray[i][0] - mXValuesOffset / 2, vertialLinePointArray[i][3] + eachWidthPart / 2, mTextPaint);
        }

        //绘制供应商条目
        for (int i = 0; i < mSupplierNumList.size(); i++) {
            //画图表
            Shader mShader = new LinearGradient(
                    mSupplierItemPoint[i][0],
                    mSupplierItemPoint[i][1],
                    mSupplierItemPoint[i][2],
                    mSupplierItemPoint[i][3],
                    Color.parseColor("#7364f5"),
                    Color.parseColor("#b9a8ed"),
                    Shader.TileMode.CLAMP);
            // The gradient runs from the bar's top-left to its bottom-right corner; CLAMP keeps
            // the end colours beyond it.
            mSupplierPaint.setShader(mShader);
            canvas.drawRect(mSupplierItemPoint[i][0],
                    mSupplierItemPoint[i][1],
                    mSupplierItemPoint[i][2],
                    mSupplierItemPoint[i][3],
                    mSupplierPaint
            );
        }
        //绘制抽样条目
        for (int i = 0; i < mSamplingNumList.size(); i++) {
            //画图表
            Shader mShader = new LinearGradient(
                    mSamplingItemPoint[i][0],
                    mSamplingItemPoint[i][1],
                    mSamplingItemPoint[i][2],
                    mSamplingItemPoint[i][3],
                    Color.parseColor("#1ccee7"),
                    Color.parseColor("#5686fd"),
                    Shader.TileMode.CLAMP);
            mSamplingPaint.setShader(mShader);
            canvas.drawRect(mSamplingItemPoint[i][0],
                    mSamplingItemPoint[i][1],
                    mSamplingItemPoint[i][2],
                    mSamplingItemPoint[i][3],
                    mSamplingPaint
            );
        }

    }

}
