package android.support.v4.content;

import android.content.Context;

/**
 * Stand-in for the pre-AndroidX support library's ContextCompat, for the member the served
 * SmartRefreshLayout kernel (built against the support library, meant to be jetified) calls.
 */
public class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
