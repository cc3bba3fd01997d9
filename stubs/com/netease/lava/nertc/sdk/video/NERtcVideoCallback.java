/* Stand-in for the NetEase RTC SDK (com.netease.lava, a device and renderer that cannot be had here): see NERtcEx. */
package com.netease.lava.nertc.sdk.video;

/** Sees each captured frame before it is sent; returns whether the frame is used. */
public interface NERtcVideoCallback {
    boolean onVideoCallback(NERtcVideoFrame frame);
}
