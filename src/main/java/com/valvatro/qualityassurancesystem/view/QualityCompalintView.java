/*
 * Draws a horizontal bar chart with five fixed category rows, each holding an "in progress" bar
 * and a "finished" bar that start from the same left edge. setData() stores both count lists,
 * recomputes the X-axis scale in initXAsisValue() and triggers a redraw. onLayout() turns the
 * measured size into grid coordinates in shared arrays, which onDraw() then reads to draw lines,
 * labels and bars. Bar lengths are scaled against the top axis label, not the raw data maximum.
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
import android.view.View;

import com.valvatro.minisocodelibrary.util.DisplayUtils;
import com.valvatro.qualityassurancesystem.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 品质投诉条形图
 */

public class QualityCompalintView extends View {
    private static final String TAG = "msg";
    /**
     * Number of X-axis steps; the axis has this many plus one labels and vertical lines.
     */
    private static final int AVERAGE_NUMS = 8;
    private int mViewHeight;
    private int mViewWidth;
    private float eachHeightPart;
    private float eachWidthPart;
    private float mChartViewWidth;//真实表格数据区域宽度
    private Paint mLinePaint;
    private Paint mTextPaint;
    private Paint mDoingPaint;//正在处理画笔
    private Paint mFixFinishPaint;//处理完成画笔
    private float[] topAndBottomLinePoint;
    /**
     * Nine vertical grid lines, each stored as x0, y0, x1, y1 for Canvas.drawLines.
     */
    private float[][] vertialLinePoint = new float[9][4];
    private List<String> mXVlaues;//X轴的值
    private List<String> mYVlaues;//Y轴的值
    /**
     * One x, y text position per category row; five rows match the five labels added in init().
     */
    private float[][] mYValusPoint=new float[5][2];// Y轴的值的坐标
    private String mUnitTip;//单元tip
    private List<Integer> mAllDoingNumList=new ArrayList<>();//所有正在处理的值
    private List<Integer> mFixFinishNumList=new ArrayList<>();//修复完成的值
    /**
     * Starts at 40 and is only replaced when a non-empty list arrives, so with no data the axis
     * runs 0 to 40 in steps of 5.
     */
    private Integer mDoingListMax = 40;//正在处理中的最大数
    private Integer mFinishListMax = 40;//已修复的最大数
    private int maxNum;//最大值

    public QualityCompalintView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public QualityCompalintView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public QualityCompalintView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        mXVlaues = new ArrayList<>();
        mYVlaues = new ArrayList<>();
        mUnitTip = mContext.getResources().getString(R.string.unit);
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

        mDoingPaint = new Paint();
        mDoingPaint.setAntiAlias(true);

        mFixFinishPaint = new Paint();
        mFixFinishPaint.setAntiAlias(true);
        initXAsisValue();

    }

    /**
     * 初始化X轴的值
     */
    private void initXAsisValue() {
        if (mAllDoingNumList.size()>0){
            // An empty new list leaves the maximum from the previous data in place.
            mDoingListMax = Collections.max(mAllDoingNumList);
        }
        if (mFixFinishNumList.size()>0){
            mFinishListMax = Collections.max(mFixFinishNumList);
        }
        maxNum = Math.max(mDoingListMax, mFinishListMax);
        // Rounds the maximum up to a multiple of 5, e.g. 23 has remainder 3 and becomes 25.
        int remainder = maxNum % 5;//余数,总数与5的余数
        if (remainder != 0) {//如果余数是0，可以除尽，如果不是，需要把除不尽的补数补齐
            maxNum = maxNum + (5 - remainder);
        }
        int everyNum=5;//每格的数量
        // Widens each step by 5 until at most 8 steps cover the maximum, e.g. 75 gives 15 steps at
        // 5, then 7.5 at 10, so each step is 10.
        while (maxNum/everyNum>AVERAGE_NUMS){//如果大于8格，每格再加5直到不大于8格
            everyNum+=5;
        }
        mXVlaues.clear();
        for (int i = 0; i < AVERAGE_NUMS+1; i++) {
            mXVlaues.add(everyNum * i + "");
            if (i==AVERAGE_NUMS){
                // The last label becomes the scale, e.g. steps of 10 give 80, and bars are
                // measured against it.
                maxNum=everyNum * i;
            }
        }

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        mViewHeight = getMeasuredHeight();
        mViewWidth = getMeasuredWidth();
        // Integer division gives whole-pixel parts. Of 11 width parts, 2 hold the row labels, 8
        // the chart and 1 the right margin; of 18 height parts, 2 are above the chart and 3 below,
        // e.g. width 550 gives parts of 50 and a chart from x 100 to 500.
        eachHeightPart=mViewHeight/18;//把总高分成18份
        eachWidthPart=mViewWidth/11;//把总宽分成11份
        mChartViewWidth=eachWidthPart*AVERAGE_NUMS;//真实表格数据区域宽度
        //顶部线
        topAndBottomLinePoint=new float[]{
              eachWidthPart*2,2*eachHeightPart,//第一点
              mViewWidth-eachWidthPart,2*eachHeightPart,//第二点
              //底部线
              mViewWidth-eachWidthPart,mViewHeight-3*eachHeightPart,
                eachWidthPart*2,mViewHeight-3*eachHeightPart};

        //垂直的线
        for (int i = 0; i < 9; i++) {
            vertialLinePoint[i][0]=2*eachWidthPart+eachWidthPart*i;
            vertialLinePoint[i][1]=2*eachHeightPart;
            vertialLinePoint[i][2]=2*eachWidthPart+eachWidthPart*i;
            vertialLinePoint[i][3]=mViewHeight-3*eachHeightPart;
        }

        //Y轴的值的坐标
        for (int i = 0; i < mYVlaues.size(); i++) {
            //获取x轴Y轴值的长度
            float mValuesX=mTextPaint.measureText(mYVlaues.get(i));
            // Right-aligns each label so that it ends 20 px left of the chart's left edge.
            mYValusPoint[i][0]=eachWidthPart*2-mValuesX-20;//最小值所在的x,y坐标的位置
            // Rows sit at 3, 6, 9, 12 and 15 height parts.
            mYValusPoint[i][1]=eachHeightPart*3*(i+1);

        }
    }

    /**
     * 设置二个柱状图的值
     */
    public void setData(List<Integer> allDoingNumList, List<Integer> fixFinishNumList) {
       // Keeps the given list references; the finished list must be at least as long as the
       // in-progress list, because onDraw reads both by the same index.
       this.mFixFinishNumList=fixFinishNumList;
       this.mAllDoingNumList=allDoingNumList;
        initXAsisValue();
       invalidate();
    }


    private Context mContext;

    @Override
    protected void onDraw(Canvas canvas) {
        // Uses the arrays filled in onLayout(), so it depends on layout having run first.
        canvas.drawLines(topAndBottomLinePoint, mLinePaint);
        //最小值线和最大值线，并且画出值
        for (int i = 0; i < 9; i++) {
            canvas.drawLines(vertialLinePoint[i],mLinePaint);
            //获取x轴值的长度
            float mValuesX=mTextPaint.measureText(mXVlaues.get(i));
            // Centers each axis value under its vertical line, 1.5 height parts below the bottom
            // border.
            canvas.drawText(mXVlaues.get(i),vertialLinePoint[i][0] -mValuesX/2,
                    vertialLinePoint[i][3]+eachHeightPart*1.5f, mTextPaint);
            if (i==0){
                // The unit text shares the axis-value row and is right-aligned like the category
                // labels.
                canvas.drawText(mUnitTip,eachWidthPart*2-mTextPaint.measureText(mUnitTip)-20,
                        vertialLinePoint[i][3]+eachHeightPart*1.5f, mTextPaint);
            }
        }
        //最小值最大值的值
        for (int i = 0; i < mYVlaues.size(); i++) {
            canvas.drawText(mYVlaues.get(i),mYValusPoint[i][0],mYValusPoint[i][1], mTextPaint);
        }

        //绘制柱状条
        //矩形左顶点坐标
        float startX=vertialLinePoint[0][0];
        for (int i = 0; i <mAllDoingNumList.size(); i++) {
            //正在处理的矩形
            float doingPerchart=(float)mAllDoingNumList.get(i)/(float)maxNum;//获取所占的比例
            float doingRectWidth=mChartViewWidth*doingPerchart;//正在处理的矩形的宽度
            //矩形坐标
            float doingLeft=startX;
            // The bar ends at the label's baseline and is 10 px shorter than one height part.
            float doingTop=mYValusPoint[i][1]-eachHeightPart+10;
            float doingRight=startX+doingRectWidth;
            float doingBottom=mYValusPoint[i][1];
            //矩形颜色填充
            Shader doingShader=new LinearGradient(doingLeft,doingTop,doingRight,doingBottom, Color.parseColor("#ffc09f"),
                    Color.parseColor("#f3a0cf"), Shader.TileMode.CLAMP);
            mDoingPaint.setShader(doingShader);
            //处理完成的矩形
            float fixFinishPerchart=(float)mFixFinishNumList.get(i)/(float)maxNum;//获取所占的比例
            float finishRectWidth=mChartViewWidth*fixFinishPerchart;//处理完成的矩形的宽度
            //矩形右边坐标
            float finishRight=startX+finishRectWidth;
            Shader finishShader=new LinearGradient(doingLeft,doingTop,finishRight,doingBottom, Color.parseColor("#44c1d8"),
                    Color.parseColor("#5486fa"), Shader.TileMode.CLAMP);
            mFixFinishPaint.setShader(finishShader);
            // The longer bar is drawn first so that the shorter one on top stays visible; equal
            // lengths draw the finished bar last.
            if (finishRectWidth>doingRectWidth){//如果完成的长度大于正在处理的长度，则把处理完成先画，其他的后画，否则相反，这样保证了二个都显示出来
                canvas.drawRect(startX,doingTop,finishRight, doingBottom,mFixFinishPaint);
                canvas.drawRect(startX,doingTop,doingRight, doingBottom,mDoingPaint);
            }else{
                canvas.drawRect(startX,doingTop,doingRight, doingBottom,mDoingPaint);
                canvas.drawRect(startX,doingTop,finishRight, doingBottom,mFixFinishPaint);
            }



        }
    }
}
