/* Stand-in for the NetEase RTC SDK (com.netease.lava, a device and renderer that cannot be had here): see NERtcEx. */
package com.netease.lava.nertc.sdk.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.netease.lava.api.IVideoRender;
import com.netease.lava.video.render.LavaSurfaceView;

/**
 * Shows one stream. Without real video the surface is a plain colour: dark grey while a live
 * stream is bound, black otherwise.
 */
public class NERtcVideoView extends FrameLayout implements IVideoRender {
    public static final int LIVE_COLOR = Color.DKGRAY;

    public final LavaSurfaceView mVideoView;
    private ScalingType scalingType = ScalingType.SCALE_ASPECT_FIT;
    private long streamUid = -1;

    public NERtcVideoView(Context context) {
        this(context, null);
    }

    public NERtcVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVideoView = new LavaSurfaceView(context);
        mVideoView.setBackgroundColor(Color.BLACK);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setScalingType(ScalingType scalingType) {
        this.scalingType = scalingType;
    }

    public ScalingType getScalingType() {
        return scalingType;
    }

    public void setZOrderMediaOverlay(boolean overlay) {
        mVideoView.setZOrderMediaOverlay(overlay);
    }

    /** Drops the last frame shown. */
    public void clearImage() {
        mVideoView.setBackgroundColor(Color.BLACK);
    }

    /** The uid of the live stream shown, or -1. */
    public long getStreamUid() {
        return streamUid;
    }

    /** Called by the engine: {@code uid}'s stream is bound here and {@code live} or not. */
    public void showStream(long uid, boolean live) {
        streamUid = live ? uid : -1;
        mVideoView.setBackgroundColor(live ? LIVE_COLOR : Color.BLACK);
    }
}
