/*
 * Activity with a companion helper. The helper's start method checks that the calling activity is
 * non-null, then opens DevActivity from it with an explicit Intent.
 */
package com.drarirel.veltania.dev;

import android.app.Activity;
import android.content.Intent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DevActivity extends Activity {

    public static final Companion companion=new Companion(null);

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void validate(Activity activity) {
            // Throws at once when activity is null, before startActivity would use it.
            Intrinsics.checkNotNullParameter(activity, "activity");
        }

        /** Opens the developer screen from activity. */
        public final void start(Activity activity) {
            validate(activity);
            activity.startActivity(new Intent(activity, DevActivity.class));
        }
    }
}
