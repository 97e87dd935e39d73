/*
 * A signature pad view: touches are recorded into one Path, which onDraw strokes with rounded
 * black 4dp lines. onTouchEvent extends the path and sets hasPaint, and cleanPic resets both.
 * makeBitmap renders the same path with the same paint onto a white bitmap. All strokes share the
 * single path, so clearing removes everything at once.
 */
package com.valvatro.qualityassurancesystem.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 签名板：手指划过的轨迹画成黑色笔迹，可以清空，也可以连同白色底一起生成一张图片
 */
public class PaintPencil extends View {

    private Paint mPaint;
    private Path mPath;
    /**
     * The previous touch point, used as the control point of the next curve segment.
     */
    private float mLastX;
    private float mLastY;
    /**
     * Set by the first touch and cleared only by cleanPic().
     */
    private boolean hasPaint;

    public PaintPencil(Context context) {
        super(context);
        init();
    }

    public PaintPencil(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PaintPencil(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        // The width is 4dp, so the stroke has the same physical thickness at any density: 12px at
        // density 3.
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        mPath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A scrolling parent must not take the stroke away while signing.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                mPath.moveTo(x, y);
                // A single tap still leaves a dot.
                mPath.lineTo(x + 0.1f, y + 0.1f);
                mLastX = x;
                mLastY = y;
                hasPaint = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Curves through the midpoints keep the stroke smooth.
                mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                // Only now does the touch point become the next control point. The path itself
                // ends at the midpoint: with last point (0,0) and current point (10,20), the curve
                // bends toward (0,0) and ends at (5,10).
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
                // Move segments stop at midpoints, so this line closes the stroke at the lift
                // point. Touch interception is then handed back to the parent.
                mPath.lineTo(x, y);
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        invalidate();
        // Returning true, including for DOWN, keeps the later move and up events of the gesture
        // coming to this view.
        return true;
    }

    public boolean hasPaintAnything() {
        return hasPaint;
    }

    /**
     * Erases every stroke.
     */
    public void cleanPic() {
        mPath.reset();
        hasPaint = false;
        invalidate();
    }

    /**
     * The strokes on a white background, at the view's size. Null while the view has no size yet.
     */
    public Bitmap makeBitmap() {
        // The bitmap holds only the white fill and the path, not the view's own background. At 4
        // bytes per pixel, a 1000 by 400 view takes about 1.6 MB.
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(mPath, mPaint);
        return bitmap;
    }
}
