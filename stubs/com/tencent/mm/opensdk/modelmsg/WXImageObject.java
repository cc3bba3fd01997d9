// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk; the served build fails verification
// under Robolectric). WeChat sign-in, payment and sharing go through the WeChat app, which this
// host does not have: the stand-in keeps what the app hands it and sends nothing.
package com.tencent.mm.opensdk.modelmsg;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/** A picture to share, kept as PNG bytes (none when there is no bitmap). */
public final class WXImageObject implements WXMediaMessage.IMediaObject {
    public byte[] imageData;

    public WXImageObject(Bitmap bitmap) {
        if (bitmap != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            imageData = out.toByteArray();
        }
    }
}
