// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk; the served build fails verification
// under Robolectric). WeChat sign-in, payment and sharing go through the WeChat app, which this
// host does not have: the stand-in keeps what the app hands it and sends nothing.
package com.tencent.mm.opensdk.modelmsg;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/** A message shared to WeChat: a media object with its title, text and thumbnail. */
public final class WXMediaMessage {
    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    /** Keeps the thumbnail as JPEG bytes. */
    public void setThumbImage(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        thumbData = out.toByteArray();
    }

    /** What the message carries (a web page, an image). */
    public interface IMediaObject {
    }
}
