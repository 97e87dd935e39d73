// Stand-in for MPAndroidChart's LineChart (not served): a view, inflated from XML, that keeps its
// LineData and draws it on a Canvas: the grid and labels of its axes, each data set as a line
// (straight or smoothed), with its points, the area under it and its values as set. When the data
// spans more x than the visible range allows, a horizontal drag scrolls it. A tap highlights the
// nearest value and shows the marker there; a second tap on it hides them.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View {

    private static final String NO_DATA_TEXT = "No chart data available.";

    private LineData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    /**
     * The description is kept for the app's calls but never drawn here, while MPAndroidChart draws
     * its text over the chart.
     */
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private MarkerView mMarker;
    private boolean mDoubleTapToZoomEnabled = true;
    private boolean mDrawGridBackground;
    private int mGridBackgroundColor = Color.rgb(240, 240, 240);
    private float mVisibleXRangeMinimum;
    private float mVisibleXRangeMaximum = Float.MAX_VALUE;

    /** Left edge of the visible x window, moved by dragging. */
    private float mViewportXMin;
    private Highlight mHighlight;
    /** The y range of the last drawing, to find the touched value. */
    private float mYMin;
    private float mYMax = 1;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mContentRect = new RectF();
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mDownViewportXMin;
    private boolean mMoved;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Turning off the right axis's grid lines here differs from MPAndroidChart, where both y
        // axes draw grid lines by default.
        mAxisRight.setDrawGridLines(false);
    }

    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
        mViewportXMin = xMin();
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    /**
     * This stand-in never zooms; the flag is only kept.
     */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /**
     * Shows at most maxXRange of x at once (the rest is reached by dragging).
     */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        mVisibleXRangeMinimum = minXRange;
        mVisibleXRangeMaximum = Math.max(minXRange, maxXRange);
        clampViewport();
        invalidate();
    }

    public Highlight getHighlight() {
        return mHighlight;
    }

    // ----------------------------------------------------------------------------------------
    // bounds

    private boolean hasData() {
        return mData != null && mData.getEntryCount() > 0;
    }

    private float xMin() {
        float min = Float.MAX_VALUE;
        if (mData != null) {
            for (ILineDataSet set : mData.getDataSets()) {
                if (set.getEntryCount() > 0) {
                    min = Math.min(min, set.getXMin());
                }
            }
        }
        return min == Float.MAX_VALUE ? 0 : min;
    }

    private float xMax() {
        float max = -Float.MAX_VALUE;
        if (mData != null) {
            for (ILineDataSet set : mData.getDataSets()) {
                if (set.getEntryCount() > 0) {
                    max = Math.max(max, set.getXMax());
                }
            }
        }
        return max == -Float.MAX_VALUE ? 0 : max;
    }

    private float visibleXRange() {
        float range = xMax() - xMin();
        range = Math.min(range, mVisibleXRangeMaximum);
        range = Math.max(range, mVisibleXRangeMinimum);
        return range <= 0 ? 1 : range;
    }

    private void clampViewport() {
        float min = xMin();
        float maxStart = Math.max(min, xMax() - visibleXRange());
        mViewportXMin = Math.max(min, Math.min(mViewportXMin, maxStart));
    }

    /** Step between labels: a round number (1, 2 or 5 times a power of ten). */
    private static float interval(float range, AxisBase axis, float minimum) {
        float raw = range / Math.max(1, axis.getLabelCount() - 1);
        if (raw <= 0) {
            raw = 1;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double residual = raw / magnitude;
        double step = residual > 5 ? 10 : residual > 2 ? 5 : residual > 1 ? 2 : 1;
        float interval = (float) (step * magnitude);
        if (axis.isGranularityEnabled()) {
            interval = Math.max(interval, axis.getGranularity());
        }
        return Math.max(interval, minimum);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    // ----------------------------------------------------------------------------------------
    // drawing

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextSize(dp(12));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(NO_DATA_TEXT, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        clampViewport();
        float wMin = mViewportXMin;
        float wMax = wMin + visibleXRange();

        float yMinData = Float.MAX_VALUE;
        float yMaxData = -Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() > 0) {
                yMinData = Math.min(yMinData, set.getYMin());
                yMaxData = Math.max(yMaxData, set.getYMax());
            }
        }
        // Here the y range is stretched to include zero and rounded out to whole label steps, and
        // the left and right axes share it. MPAndroidChart instead gives each axis the range of
        // its own data sets, padded top and bottom by 10% of that range by default.
        yMinData = Math.min(0, yMinData);
        if (yMaxData <= yMinData) {
            yMaxData = yMinData + 1;
        }
        float yInterval = interval(yMaxData - yMinData, mAxisLeft, 0);
        float yMin = (float) (Math.floor(yMinData / yInterval) * yInterval);
        float yMax = (float) (Math.ceil(yMaxData / yInterval) * yInterval);
        mYMin = yMin;
        mYMax = yMax;

        // the content rectangle, leaving room for the labels and the legend
        float pad = dp(8);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.LEFT);
        float left = pad;
        float right = getWidth() - pad;
        float top = pad;
        float bottom = getHeight() - pad;
        if (mAxisLeft.isEnabled()) {
            mPaint.setTextSize(dp(mAxisLeft.getTextSize()));
            left += maxLabelWidth(mAxisLeft, yMin, yMax, yInterval) + dp(4);
        }
        if (mAxisRight.isEnabled()) {
            mPaint.setTextSize(dp(mAxisRight.getTextSize()));
            right -= maxLabelWidth(mAxisRight, yMin, yMax, yInterval) + dp(4);
        }
        if (mLegend.isEnabled()) {
            bottom -= dp(mLegend.getTextSize()) + dp(6);
        }
        float xLabelHeight = 0;
        if (mXAxis.isEnabled()) {
            xLabelHeight = dp(mXAxis.getTextSize()) + dp(4);
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom -= xLabelHeight;
            } else {
                top += xLabelHeight;
            }
        }
        if (right <= left || bottom <= top) {
            return;
        }
        mContentRect.set(left, top, right, bottom);

        if (mDrawGridBackground) {
            mPaint.setColor(mGridBackgroundColor);
            canvas.drawRect(mContentRect, mPaint);
        }
        drawYAxis(canvas, mAxisLeft, true, yMin, yMax, yInterval);
        drawYAxis(canvas, mAxisRight, false, yMin, yMax, yInterval);
        drawXAxis(canvas, wMin, wMax, xLabelHeight);

        int saveId = canvas.save();
        canvas.clipRect(mContentRect.left - dp(6), mContentRect.top - dp(6), mContentRect.right + dp(6), mContentRect.bottom);
        for (ILineDataSet set : mData.getDataSets()) {
            drawDataSet(canvas, set, wMin, wMax, yMin, yMax);
        }
        canvas.restoreToCount(saveId);

        drawHighlight(canvas, wMin, wMax, yMin, yMax);
        if (mLegend.isEnabled()) {
            drawLegend(canvas);
        }
    }

    private float maxLabelWidth(YAxis axis, float yMin, float yMax, float interval) {
        float width = 0;
        for (float v = yMin; v <= yMax + interval / 2; v += interval) {
            width = Math.max(width, mPaint.measureText(axis.getFormattedLabel(v)));
        }
        return width;
    }

    private float pixelX(float x, float wMin, float wMax) {
        return mContentRect.left + (x - wMin) / (wMax - wMin) * mContentRect.width();
    }

    private float pixelY(float y, float yMin, float yMax) {
        return mContentRect.bottom - (y - yMin) / (yMax - yMin) * mContentRect.height();
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean isLeft, float yMin, float yMax, float interval) {
        if (!axis.isEnabled()) {
            return;
        }
        mPaint.setPathEffect(null);
        for (float v = yMin; v <= yMax + interval / 2; v += interval) {
            float y = pixelY(v, yMin, yMax);
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(dp(1));
                mPaint.setColor(axis.getGridColor());
                canvas.drawLine(mContentRect.left, y, mContentRect.right, y, mPaint);
            }
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(axis.getTextColor());
            mPaint.setTextSize(dp(axis.getTextSize()));
            String label = axis.getFormattedLabel(v);
            if (isLeft) {
                mPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(label, mContentRect.left - dp(4), y + mPaint.getTextSize() / 3, mPaint);
            } else {
                mPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label, mContentRect.right + dp(4), y + mPaint.getTextSize() / 3, mPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1));
            mPaint.setColor(axis.getAxisLineColor());
            float x = isLeft ? mContentRect.left : mContentRect.right;
            canvas.drawLine(x, mContentRect.top, x, mContentRect.bottom, mPaint);
        }
    }

    private void drawXAxis(Canvas canvas, float wMin, float wMax, float labelHeight) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        mPaint.setPathEffect(null);
        // The app's formatters index label arrays by the whole x value, so labels go at whole
        // steps of at least 1.
        float interval = interval(wMax - wMin, mXAxis, 1);
        float first = (float) (Math.ceil(wMin / interval) * interval);
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float lineY = bottom ? mContentRect.bottom : mContentRect.top;
        for (float v = first; v <= wMax + interval / 1000; v += interval) {
            float x = pixelX(v, wMin, wMax);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(dp(1));
                mPaint.setColor(mXAxis.getGridColor());
                canvas.drawLine(x, mContentRect.top, x, mContentRect.bottom, mPaint);
            }
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mXAxis.getTextColor());
            mPaint.setTextSize(dp(mXAxis.getTextSize()));
            mPaint.setTextAlign(Paint.Align.CENTER);
            float textY = bottom ? mContentRect.bottom + labelHeight - dp(2) : mContentRect.top - dp(4);
            canvas.drawText(mXAxis.getFormattedLabel(v), x, textY, mPaint);
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1));
            mPaint.setColor(mXAxis.getAxisLineColor());
            canvas.drawLine(mContentRect.left, lineY, mContentRect.right, lineY, mPaint);
        }
    }

    private Path linePath(ILineDataSet set, float wMin, float wMax, float yMin, float yMax) {
        Path path = new Path();
        float prevX = 0;
        float prevY = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float x = pixelX(e.getX(), wMin, wMax);
            float y = pixelY(e.getY(), yMin, yMax);
            if (i == 0) {
                path.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float midX = (prevX + x) / 2;
                path.cubicTo(midX, prevY, midX, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }
        return path;
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set, float wMin, float wMax, float yMin, float yMax) {
        int count = set.getEntryCount();
        if (count == 0) {
            return;
        }
        Path path = linePath(set, wMin, wMax, yMin, yMax);
        mPaint.setPathEffect(null);
        if (set.isDrawFilledEnabled() && count > 1) {
            Path fill = new Path(path);
            fill.lineTo(pixelX(set.getEntryForIndex(count - 1).getX(), wMin, wMax), mContentRect.bottom);
            fill.lineTo(pixelX(set.getEntryForIndex(0).getX(), wMin, wMax), mContentRect.bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int saveId = canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) mContentRect.left, (int) mContentRect.top, (int) mContentRect.right, (int) mContentRect.bottom);
                drawable.draw(canvas);
                canvas.restoreToCount(saveId);
            } else {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, mPaint);
                mPaint.setAlpha(255);
            }
        }
        if (set.getLineWidth() > 0) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            mPaint.setColor(set.getColor());
            canvas.drawPath(path, mPaint);
        }
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = pixelX(e.getX(), wMin, wMax);
            float y = pixelY(e.getY(), yMin, yMax);
            if (set.isDrawCirclesEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getCircleColor());
                float radius = dp(set.getCircleRadius());
                canvas.drawCircle(x, y, radius, mPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mPaint.setColor(set.getCircleHoleColor());
                    // The hole is always half the circle's radius here, while MPAndroidChart uses
                    // the data set's own hole radius setting.
                    canvas.drawCircle(x, y, radius / 2, mPaint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor());
                mPaint.setTextSize(dp(9));
                mPaint.setTextAlign(Paint.Align.CENTER);
                // Values are formatted with the left axis's label formatter here, while
                // MPAndroidChart formats them with the data set's value formatter.
                canvas.drawText(mAxisLeft.getFormattedLabel(e.getY()), x, y - dp(set.getCircleRadius()) - dp(3), mPaint);
            }
        }
    }

    private void drawHighlight(Canvas canvas, float wMin, float wMax, float yMin, float yMax) {
        if (mHighlight == null || mData == null || mHighlight.getDataSetIndex() >= mData.getDataSetCount()) {
            return;
        }
        ILineDataSet set = mData.getDataSets().get(mHighlight.getDataSetIndex());
        float x = pixelX(mHighlight.getX(), wMin, wMax);
        float y = pixelY(mHighlight.getY(), yMin, yMax);
        if (x < mContentRect.left - 1 || x > mContentRect.right + 1) {
            return;
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(set.getHighlightLineWidth()));
        mPaint.setColor(set.getHighLightColor());
        DashPathEffect dash = set.getDashPathEffectHighlight();
        mPaint.setPathEffect(dash);
        // Only the vertical highlight line is drawn, while MPAndroidChart's line data sets also
        // draw a horizontal one by default.
        Path line = new Path();
        line.moveTo(x, mContentRect.top);
        line.lineTo(x, mContentRect.bottom);
        canvas.drawPath(line, mPaint);
        mPaint.setPathEffect(null);
        if (mMarker != null) {
            Entry entry = entryAt(set, mHighlight.getX());
            if (entry != null) {
                mMarker.refreshContent(entry, mHighlight);
                mMarker.draw(canvas, x, y, getWidth(), getHeight());
            }
        }
    }

    private void drawLegend(Canvas canvas) {
        float size = dp(mLegend.getTextSize());
        float x = mContentRect.left;
        float y = getHeight() - dp(4);
        mPaint.setTextSize(size);
        mPaint.setTextAlign(Paint.Align.LEFT);
        for (ILineDataSet set : mData.getDataSets()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor());
            canvas.drawRect(x, y - size, x + size, y, mPaint);
            x += size + dp(4);
            String label = set.getLabel() == null ? "" : set.getLabel();
            mPaint.setColor(mLegend.getTextColor());
            canvas.drawText(label, x, y, mPaint);
            x += mPaint.measureText(label) + dp(10);
        }
    }

    private static Entry entryAt(ILineDataSet set, float x) {
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == x) {
                return e;
            }
        }
        return null;
    }

    // ----------------------------------------------------------------------------------------
    // touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasData()) {
            return super.onTouchEvent(event);
        }
        // Touch only drags the chart sideways and taps to highlight here. MPAndroidChart also
        // pinch-zooms, zooms on a double tap and flings by default.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mDownViewportXMin = mViewportXMin;
                mMoved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - mDownX;
                if (!mMoved && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(event.getY() - mDownY)) {
                    mMoved = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (mMoved && mContentRect.width() > 0) {
                    mViewportXMin = mDownViewportXMin - dx / mContentRect.width() * visibleXRange();
                    clampViewport();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mMoved) {
                    highlightAt(event.getX(), event.getY());
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Highlights the value nearest to the touched point among the data sets that allow it, or
     * clears the highlight when it is touched again.
     */
    private void highlightAt(float px, float py) {
        if (mContentRect.width() <= 0) {
            return;
        }
        float wMin = mViewportXMin;
        float wMax = wMin + visibleXRange();
        float xValue = wMin + (px - mContentRect.left) / mContentRect.width() * (wMax - wMin);
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        // Any tap in the content area picks the nearest value, however far away it is.
        // MPAndroidChart ignores taps that are farther than its maximum highlight distance.
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSets().get(s);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float dx = Math.abs(e.getX() - xValue);
                float dy = Math.abs(pixelY(e.getY(), mYMin, mYMax) - py);
                if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        if (best != null && mHighlight != null && mHighlight.getX() == best.getX()
                && mHighlight.getDataSetIndex() == best.getDataSetIndex()) {
            best = null;
        }
        mHighlight = best;
        invalidate();
    }
}
