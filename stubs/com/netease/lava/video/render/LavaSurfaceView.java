/* Stand-in for the NetEase RTC SDK (com.netease.lava, a device and renderer that cannot be had here): see NERtcEx. */
package com.netease.lava.video.render;

import android.content.Context;
import android.view.SurfaceView;

/** The surface a video view draws its stream on. */
public class LavaSurfaceView extends SurfaceView {
    public LavaSurfaceView(Context context) {
        super(context);
    }
}
