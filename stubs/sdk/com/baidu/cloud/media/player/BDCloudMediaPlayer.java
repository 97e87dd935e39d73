/*
 * Stand-in for the Baidu cloud media player's BDCloudMediaPlayer (com.baidu.cloud.media.player),
 * which is not served here. Its decoder is native code that isn't here, so this is a minimal player
 * that keeps state and decodes nothing: idle -> (setDataSource) initialized -> (prepareAsync)
 * prepared, reported on the main thread with the stream fully buffered -> started / paused ->
 * stopped; the position runs on the clock while started (from where seekTo put it), and the
 * duration stays unknown (0), so playback never completes by itself. A call in the wrong state is
 * reported through OnErrorListener (what = ERROR_ILLEGAL_STATE). Nothing is drawn on the display it
 * is given.
 */
package com.baidu.cloud.media.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

public class BDCloudMediaPlayer implements IMediaPlayer {
    public static final int ERROR_ILLEGAL_STATE = -38;

    private enum State { IDLE, INITIALIZED, PREPARING, PREPARED, STARTED, PAUSED, STOPPED, RELEASED }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private State mState = State.IDLE;
    private String mDataSource;
    private long mPositionMs;
    private long mStartedAt;
    private OnPreparedListener mOnPreparedListener;
    private OnCompletionListener mOnCompletionListener;
    private OnErrorListener mOnErrorListener;
    private OnInfoListener mOnInfoListener;
    private OnBufferingUpdateListener mOnBufferingUpdateListener;

    public BDCloudMediaPlayer(Context context) {
    }

    @Override
    public void setDataSource(String path) {
        if (mState != State.IDLE) {
            illegalState();
            return;
        }
        mDataSource = path;
        mState = State.INITIALIZED;
    }

    public void setDisplay(SurfaceHolder holder) {
    }

    @Override
    public String getDataSource() {
        return mDataSource;
    }

    @Override
    public void prepareAsync() {
        if (mState != State.INITIALIZED && mState != State.STOPPED) {
            illegalState();
            return;
        }
        mState = State.PREPARING;
        mPositionMs = 0;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mState != State.PREPARING) {
                    return;
                }
                mState = State.PREPARED;
                if (mOnBufferingUpdateListener != null) {
                    mOnBufferingUpdateListener.onBufferingUpdate(BDCloudMediaPlayer.this, 100);
                }
                if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared(BDCloudMediaPlayer.this);
                }
            }
        });
    }

    @Override
    public void start() {
        if (mState == State.STARTED) {
            return;
        }
        if (mState != State.PREPARED && mState != State.PAUSED) {
            illegalState();
            return;
        }
        mStartedAt = SystemClock.elapsedRealtime();
        mState = State.STARTED;
    }

    @Override
    public void pause() {
        if (mState == State.PAUSED) {
            return;
        }
        if (mState != State.STARTED) {
            illegalState();
            return;
        }
        mPositionMs = getCurrentPosition();
        mState = State.PAUSED;
    }

    @Override
    public void stop() {
        if (mState == State.IDLE || mState == State.INITIALIZED || mState == State.RELEASED) {
            illegalState();
            return;
        }
        mPositionMs = 0;
        mState = State.STOPPED;
    }

    @Override
    public void reset() {
        mMainHandler.removeCallbacksAndMessages(null);
        mDataSource = null;
        mPositionMs = 0;
        mState = State.IDLE;
    }

    @Override
    public void release() {
        reset();
        mState = State.RELEASED;
        mOnPreparedListener = null;
        mOnCompletionListener = null;
        mOnErrorListener = null;
        mOnInfoListener = null;
        mOnBufferingUpdateListener = null;
    }

    @Override
    public void seekTo(long msec) {
        if (mState != State.PREPARED && mState != State.STARTED && mState != State.PAUSED) {
            illegalState();
            return;
        }
        mPositionMs = Math.max(0, msec);
        mStartedAt = SystemClock.elapsedRealtime();
    }

    @Override
    public boolean isPlaying() {
        return mState == State.STARTED;
    }

    @Override
    public long getCurrentPosition() {
        if (mState == State.STARTED) {
            return mPositionMs + SystemClock.elapsedRealtime() - mStartedAt;
        }
        return mPositionMs;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        mOnBufferingUpdateListener = listener;
    }

    private void illegalState() {
        if (mOnErrorListener != null) {
            mOnErrorListener.onError(this, ERROR_ILLEGAL_STATE, 0);
        }
    }
}
