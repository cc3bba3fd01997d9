package com.netease.nimlib.sdk.media.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the NetEase IM SDK's {@code AudioPlayer}: plays a voice clip file through Android's MediaPlayer. */
public class AudioPlayer {
    private static final long PROGRESS_INTERVAL_MS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.isPlaying()) {
                if (listener != null) {
                    listener.onPlaying(player.getCurrentPosition());
                }
                handler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };
    private String path;
    private OnPlayListener listener;
    private MediaPlayer player;

    public AudioPlayer(Context context) {
    }

    public void setDataSource(String path) {
        this.path = path;
    }

    public void setOnPlayListener(OnPlayListener listener) {
        this.listener = listener;
    }

    /** Plays the clip from its start on the given audio stream (e.g. {@code AudioManager.STREAM_MUSIC}). */
    @SuppressWarnings("deprecation")
    public void start(int audioStreamType) {
        release();
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setAudioStreamType(audioStreamType);
        mp.setOnPreparedListener(p -> {
            if (listener != null) {
                listener.onPrepared();
            }
            p.start();
            handler.post(progress);
        });
        mp.setOnCompletionListener(p -> {
            release();
            if (listener != null) {
                listener.onCompletion();
            }
        });
        mp.setOnErrorListener((p, what, extra) -> {
            release();
            if (listener != null) {
                listener.onError("MediaPlayer error " + what + "/" + extra);
            }
            return true;
        });
        try {
            mp.setDataSource(path);
            mp.prepareAsync();
        } catch (Exception e) {
            release();
            if (listener != null) {
                listener.onError(String.valueOf(e.getMessage()));
            }
        }
    }

    /** Stops playback; a clip still playing reports {@link OnPlayListener#onInterrupt()}. */
    public void stop() {
        if (player == null) {
            return;
        }
        release();
        if (listener != null) {
            listener.onInterrupt();
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    public void seekTo(int msec) {
        if (player != null) {
            player.seekTo(msec);
        }
    }

    private void release() {
        handler.removeCallbacks(progress);
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
