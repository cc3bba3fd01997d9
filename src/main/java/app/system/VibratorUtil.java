/*
 * Drives the device vibrator through one lazily fetched system Vibrator kept in a static field.
 * Every method does nothing when that service is unavailable.
 */
package app.system;

import android.content.Context;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Vibrator;

import appcontext.AppContextHolder;

public final class VibratorUtil {
    public static final VibratorUtil INSTANCE = new VibratorUtil();

    public final void cancelVibrate() {
        Vibrator vibrator = getVibrator();
        if (vibrator == null) {
            return;
        }
        vibrator.cancel();
    }

    public static Vibrator vibrator;
    public final Vibrator getVibrator() {
        if (vibrator == null) {
            vibrator =
                    (Vibrator) AppContextHolder.INSTANCE.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        }
        return vibrator;
    }

    /**
     * Uses the Android pattern format, a delay first and then alternating on and off times: start
     * at once, vibrate 1 s, pause 1 s, vibrate 2 s, pause 2 s, vibrate 1 s.
     */
    public static final long[] vibratePattern = {0L, 1000L, 1000L, 2000L, 2000L, 1000L};

    /**
     * 开始震动.
     * @param repeat 0 为循环震动，-1 为单次震动。
     */
    public final void vibrate(long[] pattern, int repeat) {
        Vibrator vibrator = getVibrator();
        if (vibrator == null) {
            return;
        }
        // From Lollipop on, the vibration is tagged with alarm usage and sonification content. The
        // attributes are rebuilt on every call and stored in the shared static field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build();
            vibrator.vibrate(
                    pattern,
                    repeat,
                    audioAttributes
            );
        } else {
            vibrator.vibrate(pattern, repeat);
        }
    }

    public static AudioAttributes audioAttributes;
    public final long[] getVibratePattern() {
        return vibratePattern;
    }
}
