/*
 * Stand-in for the Baidu cloud media player's IMediaPlayer (com.baidu.cloud.media.player), which is
 * not served here. The player decodes video with native code that isn't here, so this is a minimal
 * player interface: the listener types the app's VideoActivity implements and the calls a video
 * view (the app's view/BDCloudVideoView) makes. BDCloudMediaPlayer in this folder implements it.
 */
package com.baidu.cloud.media.player;

public interface IMediaPlayer {

    void setDataSource(String path);

    String getDataSource();

    /** Prepares in the background; OnPreparedListener is told when it is ready. */
    void prepareAsync();

    void start();

    void pause();

    void stop();

    /** Back to the idle state, with no data source. */
    void reset();

    void release();

    void seekTo(long msec);

    boolean isPlaying();

    long getCurrentPosition();

    /** In milliseconds; 0 while it is not known. */
    long getDuration();

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer player);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer player);
    }

    interface OnErrorListener {
        /** True when the error was handled. */
        boolean onError(IMediaPlayer player, int what, int extra);
    }

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer player, int what, int extra);
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(IMediaPlayer player, int percent);
    }
}
