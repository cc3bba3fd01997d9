/* Stand-in for the NetEase RTC SDK (com.netease.lava, a device and renderer that cannot be had here): see NERtcEx. */
package com.netease.lava.nertc.sdk.video;

/** One captured frame handed to the video callback, which may replace its texture. */
public class NERtcVideoFrame {
    public enum Format {
        I420,
        TEXTURE_OES,
        TEXTURE_RGB
    }

    public Format format = Format.TEXTURE_OES;
    public int textureId;
    public int width;
    public int height;
    public int rotation;
}
