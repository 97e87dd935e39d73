/*
 * Plays video through a BDCloudMediaPlayer drawn on a SurfaceView inside this FrameLayout, and
 * tracks two states: mCurrentState for what the player is in and mTargetState for what the caller
 * last asked for. setVideoPath() builds a fresh player, attaches the current surface if there is
 * one, hooks the internal listeners and starts asynchronous preparation; those internal listeners
 * update the states and then forward to the caller's listeners. Control calls such as start(),
 * pause() and seekTo() act only once the player is prepared, and each change of mCurrentState is
 * reported once to the OnPlayerStateListener. The surface callback and openVideo() both attach the
 * display, so surface creation and setVideoPath() can come in either order.
 */
package com.valvatro.qualityassurancesystem.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.cloud.media.player.BDCloudMediaPlayer;
import com.baidu.cloud.media.player.IMediaPlayer;

/**
 * 视频播放控件：持有一个百度云播放器，记录播放状态并在状态改变时通知监听者；外部的准备、完成、出错、
 * 信息和缓冲监听都原样转发。start()在准备完成前调用时，等准备好后再开始播放
 */
public class BDCloudVideoView extends FrameLayout {

    private static final String TAG = "BDCloudVideoView";

    public enum PlayerState {
        STATE_ERROR,
        STATE_IDLE,
        STATE_PREPARING,
        STATE_PREPARED,
        STATE_PLAYING,
        STATE_PAUSED,
        STATE_PLAYBACK_COMPLETED
    }

    public interface OnPlayerStateListener {
        void onPlayerStateChanged(PlayerState newState);
    }

    /**
     * The access key of the cloud account, shared by every view.
     */
    private static String sAccessKey;

    private BDCloudMediaPlayer mMediaPlayer;
    private View mRenderView;
    private SurfaceHolder mSurfaceHolder;
    private String mVideoPath;
    private PlayerState mCurrentState = PlayerState.STATE_IDLE;
    /**
     * What the caller asked for last; start() before preparation ends is carried out on prepared.
     */
    private PlayerState mTargetState = PlayerState.STATE_IDLE;
    /**
     * Set only when enterBackground() pauses a playing video, so a video the user paused stays
     * paused after enterForeground().
     */
    private boolean isPausedByBackground;

    private boolean mLogEnabled;
    /**
     * Read when a video is opened, so a change takes effect on the next setVideoPath().
     */
    private int mMaxProbeTime;
    private int mTimeoutInUs;

    private IMediaPlayer.OnPreparedListener mOnPreparedListener;
    private IMediaPlayer.OnCompletionListener mOnCompletionListener;
    private IMediaPlayer.OnErrorListener mOnErrorListener;
    private IMediaPlayer.OnInfoListener mOnInfoListener;
    private IMediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener;
    private OnPlayerStateListener mOnPlayerStateListener;

    public BDCloudVideoView(Context context) {
        super(context);
        init();
    }

    public BDCloudVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BDCloudVideoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundColor(Color.BLACK);
        addRenderView();
    }

    /**
     * Static, so the key set here applies to every instance, including ones already created.
     */
    public static void setAK(String ak) {
        sAccessKey = ak;
    }

    private void addRenderView() {
        // The callback is registered before the view is added, so the surface's creation is not
        // missed.
        SurfaceView surfaceView = new SurfaceView(getContext());
        surfaceView.getHolder().addCallback(mSurfaceCallback);
        mRenderView = surfaceView;
        addView(mRenderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private SurfaceHolder.Callback mSurfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // The holder is kept so a player created later in openVideo() can attach to it.
            mSurfaceHolder = holder;
            if (mMediaPlayer != null) {
                mMediaPlayer.setDisplay(holder);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Only the holder in use is cleared, so a destroy call for an old surface after
            // reSetRender() cannot detach a newer one.
            if (mSurfaceHolder == holder) {
                mSurfaceHolder = null;
                if (mMediaPlayer != null) {
                    // The output is detached so the player does not draw to a destroyed surface;
                    // the playback state is left as it is.
                    mMediaPlayer.setDisplay(null);
                }
            }
        }
    };

    /**
     * Replaces the render area with a fresh one, for a new video after stopPlayback().
     */
    public void reSetRender() {
        if (mRenderView != null) {
            // The removed surface's destroy callback clears mSurfaceHolder and detaches the
            // player, and the new surface attaches it again once created.
            removeView(mRenderView);
        }
        addRenderView();
    }

    /**
     * Sets the source and starts preparing it at once; any earlier source is released.
     */
    public void setVideoPath(String path) {
        mVideoPath = path;
        openVideo();
    }

    private void openVideo() {
        // Without a path nothing changes, so an existing player keeps going.
        if (mVideoPath == null) {
            return;
        }
        // The previous player is released first, so one instance holds a player at a time; its
        // listeners get no final event.
        releasePlayer();
        mMediaPlayer = new BDCloudMediaPlayer(getContext());
        if (mSurfaceHolder != null) {
            mMediaPlayer.setDisplay(mSurfaceHolder);
        }
        mMediaPlayer.setOnPreparedListener(mPreparedListener);
        mMediaPlayer.setOnCompletionListener(mCompletionListener);
        mMediaPlayer.setOnErrorListener(mErrorListener);
        mMediaPlayer.setOnInfoListener(mInfoListener);
        mMediaPlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
        if (mLogEnabled) {
            Log.d(TAG, "open " + mVideoPath + " (probe " + mMaxProbeTime + " ms, timeout " + mTimeoutInUs + " us, ak set: " + (sAccessKey != null) + ")");
        }
        try {
            mMediaPlayer.setDataSource(mVideoPath);
            mMediaPlayer.prepareAsync();
            // Preparation ends later in mPreparedListener, which moves to PREPARED and starts
            // playback if start() was called meanwhile.
            setCurrentState(PlayerState.STATE_PREPARING);
        } catch (Exception e) {
            Log.w(TAG, "open failed: " + mVideoPath, e);
            setCurrentState(PlayerState.STATE_ERROR);
            mTargetState = PlayerState.STATE_ERROR;
        }
    }

    /**
     * PREPARED, PLAYING, PAUSED and PLAYBACK_COMPLETED count as playable, so a finished video can
     * be sought or started again.
     */
    private boolean isInPlaybackState() {
        return mMediaPlayer != null
                && mCurrentState != PlayerState.STATE_ERROR
                && mCurrentState != PlayerState.STATE_IDLE
                && mCurrentState != PlayerState.STATE_PREPARING;
    }

    public void start() {
        if (isInPlaybackState()) {
            mMediaPlayer.start();
            setCurrentState(PlayerState.STATE_PLAYING);
        }
        // The target is recorded even when the player cannot act yet; start() during PREPARING
        // plays as soon as onPrepared runs.
        mTargetState = PlayerState.STATE_PLAYING;
    }

    public void pause() {
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            setCurrentState(PlayerState.STATE_PAUSED);
        }
        // A pause during preparation only changes the target, which cancels an earlier start()
        // request.
        mTargetState = PlayerState.STATE_PAUSED;
    }

    /**
     * Stops and releases the player; a new setVideoPath() is needed to play again.
     */
    public void stopPlayback() {
        if (mMediaPlayer != null) {
            // stop() is skipped while preparing or in error, but the player is released in either
            // case.
            if (isInPlaybackState()) {
                mMediaPlayer.stop();
            }
            releasePlayer();
            setCurrentState(PlayerState.STATE_IDLE);
        }
        mTargetState = PlayerState.STATE_IDLE;
    }

    /**
     * Unlike stopPlayback(), it calls no stop() and reports IDLE even when there was no player, if
     * the state was something else.
     */
    public void release() {
        releasePlayer();
        setCurrentState(PlayerState.STATE_IDLE);
        mTargetState = PlayerState.STATE_IDLE;
    }

    private void releasePlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    /**
     * In milliseconds; 0 while the length is not known.
     */
    public int getDuration() {
        if (isInPlaybackState()) {
            // The player's value is narrowed to int milliseconds.
            return (int) mMediaPlayer.getDuration();
        }
        return 0;
    }

    public int getCurrentPosition() {
        if (isInPlaybackState()) {
            return (int) mMediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            // A seek before preparation ends is dropped, not saved for later.
            mMediaPlayer.seekTo(msec);
        }
    }

    public PlayerState getCurrentPlayerState() {
        return mCurrentState;
    }

    /**
     * Pauses a playing video when the screen goes to the background; enterForeground() resumes
     * only a video paused here.
     */
    public void enterBackground() {
        // isPlaying() asks the player, so a video still preparing is not paused here and its start
        // request stands.
        if (isPlaying()) {
            isPausedByBackground = true;
            pause();
        }
    }

    public void enterForeground() {
        if (isPausedByBackground) {
            isPausedByBackground = false;
            // start() goes through the usual checks, so if the player was released meanwhile only
            // the target is set.
            start();
        }
    }

    public void setLogEnabled(boolean enabled) {
        mLogEnabled = enabled;
    }

    public void setMaxProbeTime(int maxProbeTime) {
        mMaxProbeTime = maxProbeTime;
    }

    public void setTimeoutInUs(int timeoutInUs) {
        mTimeoutInUs = timeoutInUs;
    }

    private void setCurrentState(PlayerState newState) {
        // Repeated states are not reported; calling start() twice while playing notifies once.
        if (mCurrentState != newState) {
            mCurrentState = newState;
            if (mOnPlayerStateListener != null) {
                mOnPlayerStateListener.onPlayerStateChanged(newState);
            }
        }
    }

    private IMediaPlayer.OnPreparedListener mPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer player) {
            setCurrentState(PlayerState.STATE_PREPARED);
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(player);
            }
            // The listener may have started playback already; start() is harmless then.
            if (mTargetState == PlayerState.STATE_PLAYING && mCurrentState != PlayerState.STATE_PLAYING) {
                start();
            }
        }
    };

    private IMediaPlayer.OnCompletionListener mCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer player) {
            setCurrentState(PlayerState.STATE_PLAYBACK_COMPLETED);
            // The target follows, so a later prepared event cannot restart playback on its own.
            mTargetState = PlayerState.STATE_PLAYBACK_COMPLETED;
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(player);
            }
        }
    };

    private IMediaPlayer.OnErrorListener mErrorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer player, int what, int extra) {
            Log.w(TAG, "error " + what + "," + extra);
            setCurrentState(PlayerState.STATE_ERROR);
            mTargetState = PlayerState.STATE_ERROR;
            if (mOnErrorListener != null) {
                return mOnErrorListener.onError(player, what, extra);
            }
            // With no caller listener, the error is reported to the player as handled.
            return true;
        }
    };

    private IMediaPlayer.OnInfoListener mInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer player, int what, int extra) {
            if (mOnInfoListener != null) {
                return mOnInfoListener.onInfo(player, what, extra);
            }
            // With no caller listener, the info is reported as not handled.
            return false;
        }
    };

    private IMediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener = new IMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(IMediaPlayer player, int percent) {
            if (mOnBufferingUpdateListener != null) {
                mOnBufferingUpdateListener.onBufferingUpdate(player, percent);
            }
        }
    };

    /**
     * The internal wrappers read these fields on each event, so listeners can be set or changed at
     * any time without reopening the video.
     */
    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener listener) {
        mOnBufferingUpdateListener = listener;
    }

    /**
     * The listener hears only changes made after it is set; getCurrentPlayerState() gives the
     * present state.
     */
    public void setOnPlayerStateListener(OnPlayerStateListener listener) {
        mOnPlayerStateListener = listener;
    }
}
