/*
 * Draws a ring showing what fraction of a total has been checked. One arc sweeps clockwise from
 * the top for the checked part, and a second arc covers the rest. setData stores both counts and
 * invalidates, and onDraw turns them into a sweep angle. initData sets the radius once from the
 * screen width and builds the two stroke paints. When the view is inflated from XML, the colors
 * come from styled attributes.
 */
package com.valvatro.qualityassurancesystem.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.valvatro.qualityassurancesystem.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class SupplierLevelView extends View {
    private Paint mHasRatePaint;
    private int mNoPassColor;
    private int mHasPassColor;
    private Paint mNoCheckRatePaint;
    /**
     * initData overwrites this 80 in both constructors.
     */
    private int mRadius = 80;
    private int totalNum = 0;
    private int hasCheckNum = 0;
    private Point mPoint = new Point();
    private Context mContext;

    /**
     * In this constructor both colors stay 0, which is fully transparent, when initData builds the
     * paints.
     */
    public SupplierLevelView(Context context) {
        super(context);
        mContext = context;
        initData();
    }

    public SupplierLevelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.SupplierLevelView);
        // Reads indices 1 and 0 of the SupplierLevelView attributes, defaulting to gray and blue.
        // The colors are read before initData so that the paints pick them up.
        mNoPassColor = ta.getColor(1, Color.GRAY);
        mHasPassColor = ta.getColor(0, Color.BLUE);
        ta.recycle();
        initData();
    }


    public void setData(int total, int hasCheck) {
        totalNum = total;
        hasCheckNum = hasCheck;
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        float end;
        // A zero total draws the whole ring in the unchecked color instead of dividing by zero.
        if (totalNum == 0) {
            end = 0;
        } else {
            // For example, 3 checked out of 4 gives 0.75 * 360 = 270 degrees.
            end = ((float) hasCheckNum / (float) totalNum) * 360;
        }
        // The square is centered in the view with side 2 * mRadius, using integer halves of the
        // width and height.
        RectF rectF = new RectF(getWidth() / 2 - mRadius, getHeight() / 2 - mRadius, getWidth() / 2 + mRadius, getHeight() / 2 + mRadius);
        // Angle 270 is the top of the circle on an Android canvas. With end = 270, the unchecked
        // arc starts at 540 (the left side) and sweeps the remaining 90 degrees back to the top.
        canvas.drawArc(rectF, 270 + end, 360 - end, false, mNoCheckRatePaint);
        canvas.drawArc(rectF, 270, end, false, mHasRatePaint);
    }

    private void initData() {
        WindowManager wm = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE));
        Display display = wm.getDefaultDisplay();
        display.getSize(mPoint);
        // The radius is a tenth of the screen width; for example, 1080 / 5 / 2 = 108 pixels.
        mRadius = mPoint.x / 5 / 2;
        mHasRatePaint = new Paint();
        mHasRatePaint.setAntiAlias(true);
        // Both paints use a 5dp stroke, converted to pixels.
        mHasRatePaint.setStrokeWidth(DensityUtil.dp2px(5));
        mHasRatePaint.setStyle(Paint.Style.STROKE);
        mHasRatePaint.setColor(mHasPassColor);

        mNoCheckRatePaint = new Paint();
        mNoCheckRatePaint.setAntiAlias(true);
        mNoCheckRatePaint.setStrokeWidth(DensityUtil.dp2px(5));
        mNoCheckRatePaint.setStyle(Paint.Style.STROKE);
        mNoCheckRatePaint.setColor(mNoPassColor);
    }
}
