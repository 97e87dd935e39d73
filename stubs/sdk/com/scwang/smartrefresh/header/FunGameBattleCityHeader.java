// Stand-in for SmartRefreshLayout 1.x's game header "battle city" (not served): a header drawn on a
// Canvas, a dark field with a row of bricks and a tank that fires at them while the list refreshes,
// and a line of text with the state.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class FunGameBattleCityHeader extends View implements RefreshHeader {

    private static final int BRICKS = 8;
    private static final long FRAME_MS = 40;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final boolean[] mBrickHit = new boolean[BRICKS];
    private RefreshState mState = RefreshState.None;
    private float mBulletY = -1;
    private int mTarget;

    public FunGameBattleCityHeader(Context context) {
        this(context, null);
    }

    public FunGameBattleCityHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(DensityUtil.dp2px(100));
        mPaint.setTextSize(DensityUtil.dp2px(14));
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        mState = newState;
        if (newState == RefreshState.Refreshing) {
            for (int i = 0; i < BRICKS; i++) {
                mBrickHit[i] = false;
            }
            mTarget = 0;
            mBulletY = -1;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        canvas.drawColor(Color.rgb(40, 40, 40));
        float brickW = w / (float) BRICKS;
        float brickH = h / 8f;
        mPaint.setColor(Color.rgb(178, 90, 40));
        for (int i = 0; i < BRICKS; i++) {
            if (!mBrickHit[i]) {
                canvas.drawRect(i * brickW + 2, brickH, (i + 1) * brickW - 2, brickH * 2, mPaint);
            }
        }
        float tankW = brickW * 0.6f;
        float tankX = mTarget * brickW + (brickW - tankW) / 2;
        mPaint.setColor(Color.rgb(80, 170, 80));
        canvas.drawRect(tankX, h - brickH * 2, tankX + tankW, h - brickH / 2, mPaint);
        if (mState == RefreshState.Refreshing) {
            if (mBulletY < 0) {
                mBulletY = h - brickH * 2;
            }
            mPaint.setColor(Color.YELLOW);
            float cx = tankX + tankW / 2;
            canvas.drawCircle(cx, mBulletY, brickH / 4, mPaint);
            mBulletY -= brickH / 2;
            if (mBulletY <= brickH * 2) {
                mBrickHit[mTarget] = true;
                mTarget = (mTarget + 1) % BRICKS;
                mBulletY = -1;
                if (mTarget == 0) {
                    for (int i = 0; i < BRICKS; i++) {
                        mBrickHit[i] = false;
                    }
                }
            }
            postInvalidateDelayed(FRAME_MS);
        }
        mPaint.setColor(Color.WHITE);
        String text = textOf(mState);
        canvas.drawText(text, (w - mPaint.measureText(text)) / 2, h / 2f + mPaint.getTextSize() / 2, mPaint);
    }

    private static String textOf(RefreshState state) {
        switch (state) {
            case ReleaseToRefresh:
                return "释放开始游戏";
            case Refreshing:
                return "正在刷新...";
            case RefreshFinish:
                return "游戏结束";
            default:
                return "下拉开始游戏";
        }
    }
}
