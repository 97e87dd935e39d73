/*
 * Draws five concentric progress rings, each a white shadowed full circle under a coloured arc
 * that starts at the bottom and sweeps clockwise, plus a bent leader line from each ring to a
 * percentage label. Callers pass five total/position pairs to setTotalAndPosition, which stores
 * fractions in percentArray and sweep angles in degreeArray, then requests a redraw. onLayout
 * derives each ring's bounding box and leader-line points from the measured size. onDraw reads all
 * of these per-ring arrays by index, so they, Colors and TOTAL_ROUND_NUM must all stay at five
 * entries.
 */
package com.valvatro.qualityassurancesystem.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.valvatro.minisocodelibrary.util.DisplayUtils;
import com.valvatro.minisocodelibrary.util.NumberAndTimeUtils;

import java.util.ArrayList;
import java.util.List;

public class RingView extends View {

    private int mViewCenterY;
    private int mViewCenterX;
    /**
     * Ring count used by every loop; degreeArray, percentArray, lineArray and Colors are sized for
     * exactly this many.
     */
    private int TOTAL_ROUND_NUM = 5;
    private Context context;
    private int mViewHeight;
    private int mViewWidth;
    /**
     * Length of each horizontal leader-line segment; half of it is the size of the diagonal step
     * between them.
     */
    private int lineLength = DisplayUtils.dp2px(30);
    private List<RectF> mRectFList = new ArrayList<>();
    private List<Paint> mPaintList = new ArrayList<>();
    private List<Paint> paintRound1List = new ArrayList<>();
    private Paint mLinePaint;
    private Paint mTextPaint;
    //各圆环扫过的角度，0 - 360
    private float[] degreeArray = new float[5];
    /**
     * Last valid fraction (position/total) per ring, shown times 100 as the label; it stays
     * unchanged when a call passes a total of zero or less.
     */
    private float[] percentArray = new float[5];
    /**
     * Per-ring leader line as three segments (twelve floats, x/y point pairs) in the layout
     * drawLines expects; filled in onLayout.
     */
    private float[][] lineArray = new float[5][12];
    /**
     * On an Android canvas 90 degrees points straight down, so every arc begins at the bottom of
     * its ring and sweeps clockwise.
     */
    private float startDegree = 90;
    /**
     * Stroke width of every ring; radii grow by twice this, which leaves a one-width gap between
     * neighbouring rings.
     */
    private float mAllViewWidth = DisplayUtils.dp2px(5);
    private String[] Colors = new String[]{"#489cf5", "#f79fca", "#755ee7", "#4082ed", "#14d5d5"};

    public RingView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public RingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public RingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Ring k uses positionK/totalK. Example: total 4 and position 1 give 0.25, a 90-degree sweep
     * and a 25% label. When total is zero or negative the division is skipped, so there is no
     * divide by zero and the ring keeps its previous fraction.
     */
    public void setTotalAndPosition(int total1, int position1,
                                    int total2, int position2,
                                    int total3, int position3,
                                    int total4, int position4,
                                    int total5, int position5) {
        float position1Degree;
        if (total1 > 0) {
            position1Degree = (float) position1 / total1;
            percentArray[0] = position1Degree;
        }
        position1Degree = percentArray[0] * 360;

        float position2Degree;
        if (total2 > 0) {
            position2Degree = (float) position2 / total2;
            percentArray[1] = position2Degree;
        }
        position2Degree = percentArray[1] * 360;

        float position3Degree;
        if (total3 > 0) {
            position3Degree = (float) position3 / total3;
            percentArray[2] = position3Degree;
        }
        position3Degree = percentArray[2] * 360;

        float position4Degree;
        if (total4 > 0) {
            position4Degree = (float) position4 / total4;
            percentArray[3] = position4Degree;
        }
        position4Degree = percentArray[3] * 360;

        float position5Degree;
        if (total5 > 0) {
            position5Degree = (float) position5 / total5;
            percentArray[4] = position5Degree;
        }
        position5Degree = percentArray[4] * 360;

        degreeArray[0] = position1Degree;
        degreeArray[1] = position2Degree;
        degreeArray[2] = position3Degree;
        degreeArray[3] = position4Degree;
        degreeArray[4] = position5Degree;

        invalidate();
    }

    private void init() {
        // Software layer so the shadow layer set on the stroked background paints is rendered;
        // older hardware-accelerated canvases ignore shadow layers on shapes.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        Paint paint;
        Paint paint1;
        for (int i = 0; i < TOTAL_ROUND_NUM; i++) {
            paint = new Paint();
            paint.setColor(Color.parseColor(Colors[i]));
            paint.setStrokeWidth(mAllViewWidth);
            paint.setAntiAlias(true);
            paint.setStrokeJoin(Paint.Join.ROUND);    // 设置圆角
            paint.setStrokeCap(Paint.Cap.ROUND);      //设置两端圆角
            paint.setStyle(Paint.Style.STROKE);
            mPaintList.add(paint);

            // Background paint: a white full ring with a grey shadow offset up and left, drawn
            // under the coloured arc.
            paint1 = new Paint();
            paint1.setColor(Color.WHITE);
            paint1.setStrokeWidth(mAllViewWidth);
            paint1.setAntiAlias(true);
            paint1.setStyle(Paint.Style.STROKE);
            paint1.setShadowLayer(10, -5, -5, Color.parseColor("#f2f2f2"));
            paintRound1List.add(paint1);
        }

        mLinePaint = new Paint();
        mLinePaint.setColor(Color.BLACK);
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStrokeWidth(2);

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(Color.parseColor("#727a91"));
        mTextPaint.setTextSize(DisplayUtils.sp2px(10));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        mViewHeight = getMeasuredHeight();
        mViewWidth = getMeasuredWidth();
        mViewCenterY = mViewHeight / 2;
        mViewCenterX = mViewWidth / 2;
        int mSpaceLength = lineLength / 2;

        RectF mRectF;
        // Radius is set to 20dp for the innermost ring, and each later ring adds two 5dp stroke
        // widths, giving radii of 20, 30, 40, 50 and 60dp.
        int radius = 0;

        // Layout can run many times, so the list is cleared first; otherwise it would grow and
        // onDraw would keep reading the stale boxes at its front.
        mRectFList.clear();
        for (int i = 0; i < TOTAL_ROUND_NUM; i++) {
            if (i == 0) {
                radius = DisplayUtils.dp2px(20);
            }
            mRectF = new RectF(mViewCenterX - radius, mViewCenterY - radius, mViewCenterX + radius, mViewCenterY + radius);
            mRectFList.add(mRectF);

            // Three segments start just right of centre at the ring's bottom edge: horizontal by
            // lineLength, diagonally down-right by half of it, then horizontal again. The final
            // point (indices 10 and 11) anchors the label.
            float[] lineArray = new float[]{mViewCenterX + 5, mViewCenterY + radius,
                    mViewCenterX + lineLength, mViewCenterY + radius,
                    mViewCenterX + lineLength, mViewCenterY + radius,
                    mViewCenterX + lineLength + mSpaceLength, mViewCenterY + radius + mSpaceLength,
                    mViewCenterX + lineLength + mSpaceLength, mViewCenterY + radius + mSpaceLength,
                    mViewCenterX + lineLength * 2 + mSpaceLength, mViewCenterY + radius + mSpaceLength};

            this.lineArray[i] = lineArray;

            radius = (int) (radius + mAllViewWidth * 2);//半径每次增加两倍圆环宽度
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The full white track is drawn first so the coloured progress arc paints over it.
        for (int i = 0; i < TOTAL_ROUND_NUM; i++) {
            canvas.drawArc(mRectFList.get(i), 0, 360, false, paintRound1List.get(i));
            canvas.drawArc(mRectFList.get(i), startDegree, degreeArray[i], false, mPaintList.get(i));
        }

        for (int i = 0; i < TOTAL_ROUND_NUM; i++) {
            canvas.drawLines(lineArray[i], mLinePaint);
            float[] tmpLineArray = lineArray[i];
            // Label is the fraction times 100, turned into a string for makeTwoPointNum, with a
            // percent sign added, placed 10px right of and below the line's end.
            canvas.drawText(NumberAndTimeUtils.makeTwoPointNum(percentArray[i] * 100 + "") + "%", tmpLineArray[10] + 10, tmpLineArray[11] + 10, mTextPaint);
        }
    }
}
