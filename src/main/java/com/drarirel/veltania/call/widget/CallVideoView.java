package com.drarirel.veltania.call.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Plays the peer's preview video on the call and invite screens.
 */
public final class CallVideoView extends VideoView {

    public CallVideoView(Context context) {
        super(context);
    }

    public CallVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Plays url, over and over when looping, without sound when muted. A null url plays nothing. */
    public void play(String url, boolean looping, boolean muted) {
        if (url == null) {
            return;
        }
        setOnPreparedListener(player -> {
            player.setLooping(looping);
            if (muted) {
                player.setVolume(0f, 0f);
            }
        });
        setVideoURI(Uri.parse(url));
        start();
    }
}
