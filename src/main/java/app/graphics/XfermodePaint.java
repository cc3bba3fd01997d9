/*
 * Paint subclass whose constructors take optional flags and an optional PorterDuff mode,
 * installing a PorterDuffXfermode built from that mode. Calls to setTextLocales on it do nothing.
 */
package app.graphics;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

public class XfermodePaint extends Paint {

    public XfermodePaint() {
    }

    public XfermodePaint(int flags) {
        super(flags);
    }

    public XfermodePaint(PorterDuff.Mode xfermode) {
        setXfermode(new PorterDuffXfermode(xfermode));
    }

    public XfermodePaint(int flags, PorterDuff.Mode xfermode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(xfermode));
    }

    @Override
    public void setTextLocales(LocaleList locales) {
        // Text locales are intentionally ignored.
    }


}
