/*
 * Plays a video in a view created at runtime and placed inside a holder, with a controller bar and
 * a header that move between portrait and landscape containers. initUI builds the player,
 * registers this activity for its prepare, completion, error, info, buffering and state callbacks,
 * links it to the controller and starts playback. The lifecycle callbacks pause, resume,
 * background and release it. In landscape, a Timer hides the bar and header five seconds after
 * they are shown, posting the hide to the main thread; tapping the empty area toggles them and
 * restarts the timer. isFullScreen is the shared state that each toggle and hide checks.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.cloud.media.player.IMediaPlayer;
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseActivity;
import com.valvatro.qualityassurancesystem.controller.BDMediaPlayController;
import com.valvatro.qualityassurancesystem.view.BDCloudVideoView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * @description :视频播放
 */
public class VideoActivity extends QMBaseActivity implements IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnBufferingUpdateListener, BDCloudVideoView.OnPlayerStateListener {
    private static final String TAG ="msg" ;
    @BindView(R.id.view_holder)
    RelativeLayout mViewHolder;
    /**
     * Pending auto-hide timer. At most one exists, because each new schedule cancels the previous
     * one.
     */
    private Timer barTimer;
    @BindView(R.id.media_controller_bar)
    BDMediaPlayController mediaController;
    @BindView(R.id.rl_fullscreen_header)
    RelativeLayout fullHeaderRl;
    @BindView(R.id.rl_fullscreen_controller)
    RelativeLayout fullControllerRl;
    @BindView(R.id.rl_normalscreen_header)
    RelativeLayout normalHeaderRl;
    @BindView(R.id.rl_normalscreen_controller)
    RelativeLayout normalControllerRl;
    @BindView(R.id.rl_header_bar)
    RelativeLayout headerBar;
    /**
     * Created in initUI rather than bound from the layout; set to null in onDestroy.
     */
    private BDCloudVideoView mVV=null;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.ibtn_screen_control)
    ImageButton ibScreen;
    @BindView(R.id.iv_kuaijin)
    ImageView iv_kuaijin;
    @BindView(R.id.iv_kuaitui)
    ImageView iv_kuaitui;
    /**
     * Launches the activity with no extras; the video source is fixed inside initUI.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, VideoActivity.class);
        context.startActivity(intent);
    }


    /**
     * Volatile because the Timer thread reads it inside the scheduled task while the UI thread
     * writes it.
     */
    private  volatile boolean isFullScreen = false;
    private int mLastPos = 0;
    /**
     * True only when onPause stopped a playing video, so onResume does not restart a video that
     * was already paused.
     */
    boolean isPausedByOnPause = false;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "AdvancedPlayActivity--onCreate: ");
        super.onCreate(savedInstanceState);
        // Keeps the screen on during playback. Orientation starts in portrait, and only the
        // screen-control button changes it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //强制为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        StatusTitleUtils.setStatuesColor(this,Color.BLACK,false);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.activity_viedo);
        // Must follow setContentView so the bound views exist; initUI then adds to mViewHolder and
        // configures mediaController.
        ButterKnife.bind(this);
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        initUI();
    }

    private void initUI() {
        BDCloudVideoView.setAK("YOUR_BAIDU_CLOUD_AK");
        mVV = new BDCloudVideoView(this);
        // Listeners are attached before the path is set and start is called, so the prepare and
        // state callbacks reach this activity from the first one on.
        mVV.setOnPreparedListener(this);
        mVV.setOnCompletionListener(this);
        mVV.setOnErrorListener(this);
        mVV.setOnInfoListener(this);
        mVV.setOnBufferingUpdateListener(this);
        mVV.setOnPlayerStateListener(this);
        RelativeLayout.LayoutParams lp =new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The player fills the holder and is centred in it.
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        mViewHolder.addView(mVV,lp);
        // The controller drives and reads this player, so its buttons act on mVV.
        this.mediaController.setMediaPlayerControl(mVV);
        mVV.setVideoPath("http://static.tripbe.com/videofiles/20121214/9533522808.f4v");
        mVV.setLogEnabled(true);
        mVV.setMaxProbeTime(2000);
        mVV.setTimeoutInUs(1000000);
        mVV.start();
        initOtherUI();
    }
    private void initOtherUI() {
        tv_top_title.setText("视频名");

        // Next stops the current video, resets the render and plays a different fixed source, then
        // clears the controller's displayed content.
        mediaController.setNextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tryToPlayOther();
                mediaController.clearViewContent();
            }
        });

        mediaController.setPreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    @OnClick({R.id.ibtn_screen_control,R.id.iv_kuaijin,R.id.rl_back,R.id.iv_kuaitui})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_screen_control:
                // Views are removed from their current containers before being added to the
                // others, because addView throws if the child still has a parent.
                if (isFullScreen) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    fullHeaderRl.removeAllViews();
                    fullControllerRl.removeAllViews();
                    normalHeaderRl.addView(headerBar);
                    normalControllerRl.addView(mediaController);
                    isFullScreen = false;
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    normalHeaderRl.removeAllViews();
                    normalControllerRl.removeAllViews();
                    fullHeaderRl.addView(headerBar);
                    fullControllerRl.addView(mediaController);
                    isFullScreen = true;
                    // Only entering landscape starts the five-second hide. Leaving it needs no
                    // timer, since both the task and onClickEmptyArea return early when
                    // isFullScreen is false.
                    hideOuterAfterFiveSeconds();
                }
                break;
            case R.id.iv_kuaijin:
                // Passes an offset of 5000 to the controller; iv_kuaitui passes -5000, the same
                // step in the other direction.
                mediaController.updatePosition(5000);
                break;
            case R.id.iv_kuaitui:
                mediaController.updatePosition(-5000);
                break;
            case R.id.rl_back:
                finish();
                break;
        }

    }


    private Toast toast;
    private void tryToPlayOther() {
        // Stopping and resetting the render before the new path lets the same view play the second
        // source.
        mVV.stopPlayback();
        mVV.reSetRender();

        mVV.setVideoPath("http://demo-videos.qnsdk.com/shortvideo/nike.mp4");
        mVV.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.v(TAG,"onPause");
        // Only a playing video is paused and flagged. A video already paused stays unflagged, and
        // onResume leaves it paused.
        if (mVV.isPlaying()) {
            isPausedByOnPause = true;
            mVV.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v(TAG,"onResume");
        if (isPausedByOnPause) {
            isPausedByOnPause = false;
            mVV.start();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.v(TAG,"onRestart");
        // onRestart follows onStop, so this pairs with enterBackground there; the null check skips
        // a player already released.
        if (null != mVV)
            mVV.enterForeground();
    }

    @Override
    protected void onStop() {
        Log.v(TAG,"onStop");
        if (null != mVV)
            mVV.enterBackground();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before release. mVV is then nulled, so the null checks in onRestart
        // and onStop skip it.
        if (mVV != null) {
            mVV.stopPlayback();
            mVV.release();
        }
        mVV = null;
        if (mediaController != null)
            mediaController.release();
        if (null != toast)
            toast.cancel();
        // Cancelling the timer keeps a pending task from posting a hide to the views of a
        // destroyed activity.
        if (null != barTimer) {
            barTimer.cancel();
            barTimer = null;
        }
        Log.v(TAG,"onDestroy");
        super.onDestroy();
    }

    public void onClickEmptyArea(View view) {
        // Toggles the bar and header only in landscape. Any pending timer is cancelled first, so a
        // bar just shown is not hidden by an older task; showing them then starts a fresh
        // five-second timer.
        if (!isFullScreen)
            return;
        if (null != barTimer) {
            barTimer.cancel();
            barTimer = null;
        }
        if (null != mediaController) {
            if (mediaController.getVisibility() == View.VISIBLE) {
                mediaController.hide();
                headerBar.setVisibility(View.GONE);
            } else {
                mediaController.show();
                headerBar.setVisibility(View.VISIBLE);
                hideOuterAfterFiveSeconds();
            }
        }
    }

    private void hideOuterAfterFiveSeconds() {
        if (!isFullScreen)
            return;
        if (null != barTimer) {
            barTimer.cancel();
            barTimer = null;
        }
        barTimer = new Timer();
        // The task runs on the Timer's own thread. It re-checks isFullScreen because the user may
        // have returned to portrait during the delay, and it posts the view changes to the
        // controller's main-thread handler because views must be changed on the UI thread.
        barTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (!isFullScreen)
                    return;
                if (null != mediaController && null != mediaController.getMainThreadHandler()) {
                    mediaController.getMainThreadHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            mediaController.hide();
                            headerBar.setVisibility(View.GONE);
                        }
                    });
                }
            }
        }, 5000L);
    }
    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        return false;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
        return false;
    }

    @Override
    public void onCompletion(IMediaPlayer player) {
        Log.d(TAG, "onCompletion: ");
    }

    @Override
    public void onPrepared(IMediaPlayer player) {
        Log.d(TAG, "onCompletion: ");
        // Starts playback once the source is prepared.
        mVV.start();
    }
    @Override
    public void onBufferingUpdate(IMediaPlayer player, int percent) {
        if (mediaController != null && mVV != null)
            mediaController.onTotalCacheUpdate(mVV.getDuration() * percent / 100);
    }

    @Override
    public void onPlayerStateChanged(BDCloudVideoView.PlayerState newState) {
        if (mediaController != null) {
            // Any state change makes the controller refresh itself; newState is not read here.
            mediaController.changeState();
        }
    }

}
