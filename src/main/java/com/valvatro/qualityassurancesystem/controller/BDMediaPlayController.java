/*
 * Builds in code a horizontal bar and ties it to a BDCloudVideoView set through
 * setMediaPlayerControl. The bar holds previous, play/pause and next labels, a position label, a
 * stretching SeekBar and a duration label. changeState is the hub: it relabels the play button,
 * refreshes or clears the readouts, and starts updateRunnable again on the main-thread handler,
 * which re-posts itself while the player plays. The seek bar's range is the video length in
 * milliseconds, so its progress goes straight to seekTo. Call changeState after driving the player
 * from outside, and release when done.
 */
package com.valvatro.qualityassurancesystem.controller;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.view.BDCloudVideoView;

import java.util.Locale;

/**
 * 视频播放的控制条：上一个、播放/暂停、下一个、当前位置、进度条和总时长。播放时每半秒刷新一次位置，
 * 拖动进度条或快进快退时让播放器跳到对应位置
 */
public class BDMediaPlayController extends LinearLayout {

    private static final long UPDATE_INTERVAL = 500L;

    private TextView tv_pre;
    private TextView tv_play;
    private TextView tv_next;
    private TextView tv_position;
    private SeekBar sb_progress;
    private TextView tv_duration;
    private BDCloudVideoView mPlayer;
    /**
     * Bound to the main looper, so the timer's view updates run on the UI thread.
     */
    private Handler mMainThreadHandler = new Handler(Looper.getMainLooper());
    /**
     * True while the user drags the seek bar, so the timer does not move it under the finger.
     */
    private boolean isDragging;

    public BDMediaPlayController(Context context) {
        super(context);
        initView();
    }

    public BDMediaPlayController(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BDMediaPlayController(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The colour is ARGB: black at alpha 0x99, about 60% opaque.
        setBackgroundColor(Color.parseColor("#99000000"));
        int padding = dp2px(8);
        setPadding(padding, padding, padding, padding);

        tv_pre = makeText(getResources().getString(R.string.app1_pre));
        tv_play = makeText(getResources().getString(R.string.app1_play));
        tv_next = makeText(getResources().getString(R.string.app1_next));
        tv_position = makeText("00:00");
        sb_progress = new SeekBar(getContext());
        tv_duration = makeText("00:00");
        addView(tv_pre);
        addView(tv_play);
        addView(tv_next);
        addView(tv_position);
        // Width 0 with weight 1 gives the seek bar all the width the five labels leave free.
        addView(sb_progress, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(tv_duration);

        tv_play.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before setMediaPlayerControl, or after release, do nothing.
                if (mPlayer == null) {
                    return;
                }
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                } else {
                    mPlayer.start();
                }
                // changeState then reads the new state to relabel the button and start or stop the
                // position timer.
                changeState();
            }
        });
        sb_progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the label here; updateProgress sets the label itself when
                // it moves the bar.
                if (fromUser) {
                    tv_position.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isDragging = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // isDragging is cleared before updateProgress, which returns early while it is
                // true.
                isDragging = false;
                if (mPlayer != null) {
                    // Progress is in milliseconds because updateProgress sets the bar's max to the
                    // duration.
                    mPlayer.seekTo(seekBar.getProgress());
                }
                updateProgress();
            }
        });
    }

    /**
     * Every label gets white 13sp text and 6dp side padding.
     */
    private TextView makeText(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        int padding = dp2px(6);
        textView.setPadding(padding, 0, padding, 0);
        return textView;
    }

    /**
     * Converts dp to pixels with the display density, truncating; for example, 8dp at density 2.0
     * gives 16.
     */
    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Milliseconds as mm:ss, or h:mm:ss from one hour on. 65000 gives "01:05".
     */
    private String formatTime(long ms) {
        // Negative input is clamped to 0. Trace for 3725000 ms: 3725 s gives 1 hour, 2 minutes and
        // 5 seconds, so the result is "1:02:05".
        long totalSeconds = Math.max(0, ms) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    public void setMediaPlayerControl(BDCloudVideoView player) {
        // Syncs the label, readouts and timer to the player's present state at once; passing null
        // only stops the timer.
        mPlayer = player;
        changeState();
    }

    /**
     * There is no default handler, so previous and next do nothing until a listener is set.
     */
    public void setPreListener(OnClickListener listener) {
        tv_pre.setOnClickListener(listener);
    }

    public void setNextListener(OnClickListener listener) {
        tv_next.setOnClickListener(listener);
    }

    /**
     * Follows the player's state: the play button's word, and the position timer, which runs
     * only while playing.
     */
    public void changeState() {
        // Removing any pending run first keeps at most one updateRunnable queued, however often
        // changeState is called.
        mMainThreadHandler.removeCallbacks(updateRunnable);
        if (mPlayer == null) {
            return;
        }
        BDCloudVideoView.PlayerState state = mPlayer.getCurrentPlayerState();
        boolean playing = state == BDCloudVideoView.PlayerState.STATE_PLAYING;
        tv_play.setText(getResources().getString(playing ? R.string.app1_pause : R.string.app1_play));
        // In idle and error states the readouts are reset to zero instead of read from the player.
        if (state == BDCloudVideoView.PlayerState.STATE_IDLE || state == BDCloudVideoView.PlayerState.STATE_ERROR) {
            clearViewContent();
        } else {
            updateProgress();
        }
        if (playing) {
            // The first tick comes after 500 ms; updateRunnable keeps the cycle going itself.
            mMainThreadHandler.postDelayed(updateRunnable, UPDATE_INTERVAL);
        }
    }

    /**
     * Stops re-posting once the player is null or not playing; only changeState starts it again.
     */
    private Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (mPlayer != null && mPlayer.isPlaying()) {
                mMainThreadHandler.postDelayed(this, UPDATE_INTERVAL);
            }
        }
    };

    private void updateProgress() {
        // During a drag this also leaves the position label to onProgressChanged.
        if (mPlayer == null || isDragging) {
            return;
        }
        int duration = mPlayer.getDuration();
        int position = mPlayer.getCurrentPosition();
        // A length of 0 is unknown: the bar stays empty and only the position runs.
        if (duration > 0) {
            sb_progress.setMax(duration);
            // Position is capped at the length so the thumb never passes the end; position 61000
            // with length 60000 sets 60000.
            sb_progress.setProgress(Math.min(position, duration));
        }
        tv_position.setText(formatTime(position));
        tv_duration.setText(formatTime(duration));
    }

    /**
     * Moves playback by offset milliseconds (negative goes back), kept inside the video.
     */
    public void updatePosition(int offset) {
        if (mPlayer == null) {
            return;
        }
        // Trace: at 50000 with offset 15000 and length 60000, the target 65000 is capped to 60000;
        // at 5000 with offset -10000, the target becomes 0.
        int target = mPlayer.getCurrentPosition() + offset;
        int duration = mPlayer.getDuration();
        // With an unknown length of 0, only the lower bound applies.
        if (duration > 0 && target > duration) {
            target = duration;
        }
        if (target < 0) {
            target = 0;
        }
        mPlayer.seekTo(target);
        updateProgress();
    }

    /**
     * How far the video has been loaded, in milliseconds; shown as the bar's second progress.
     */
    public void onTotalCacheUpdate(long cachedMs) {
        if (mPlayer != null && mPlayer.getDuration() > 0) {
            // Capped at the length, which is the bar's max, so the int cast is exact; 90000 ms
            // cached of 60000 gives 60000.
            sb_progress.setSecondaryProgress((int) Math.min(cachedMs, mPlayer.getDuration()));
        }
    }

    /**
     * Back to zero, for the moment between two videos.
     */
    public void clearViewContent() {
        // Leaves the bar's max and the play label as they are.
        sb_progress.setProgress(0);
        sb_progress.setSecondaryProgress(0);
        tv_position.setText(formatTime(0));
        tv_duration.setText(formatTime(0));
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Work posted here shares a queue with updateRunnable; changeState and release remove only
     * that runnable.
     */
    public Handler getMainThreadHandler() {
        return mMainThreadHandler;
    }

    /**
     * Stops the timer and lets go of the player.
     */
    public void release() {
        // Afterwards the player-dependent methods return early until setMediaPlayerControl is
        // called again.
        mMainThreadHandler.removeCallbacks(updateRunnable);
        mPlayer = null;
    }
}
