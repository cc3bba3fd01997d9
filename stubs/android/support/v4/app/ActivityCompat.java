// Stand-in for the support library's ActivityCompat, which arouter-api 1.5.2 starts its routes' activities
// through; the app is on AndroidX (whose resources clash with the support library's under aapt), so the
// calls are handed on to androidx.core as an Android build's Jetifier would point them.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

public class ActivityCompat {
    public static void startActivity(Context context, Intent intent, Bundle options) {
        ContextCompat.startActivity(context, intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
