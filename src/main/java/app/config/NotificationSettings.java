/*
 * Stores three on/off notification settings, each behind a static Boolean cache that stays null
 * until its first read or write. A read returns the cached value, or loads it from CommonDBCache
 * with that setting's own default and caches it. A write sets the cache before storing the value,
 * so later reads skip the database. isEnabled and setSettingByKey map the keys call_ring,
 * message_sound and vibrate onto the matching methods.
 */
package app.config;

import com.drarirel.veltania.appbase.R;
import com.dorrolia.baseutil.db.CommonDBCache;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class NotificationSettings {

    @NotNull
    public static final NotificationSettings instance = new NotificationSettings();

    public static Boolean callRingCache;
    public static Boolean messageSoundCache;
    public static Boolean vibrateCache;

    /**
     * Any other key reports false.
     */
    public final boolean isEnabled(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        switch (key) {
            case "call_ring":
                return isCallRingOn();
            case "message_sound":
                return isMessageSoundOn();
            case "vibrate":
                return isVibrateOn();
        }
        return false;
    }

    /**
     * Defaults to true when nothing is stored yet.
     */
    public final boolean isCallRingOn() {
        Boolean cached = callRingCache;
        if (cached != null) {
            Intrinsics.checkNotNull(cached);
            return cached;
        }
        Boolean stored = CommonDBCache.INSTANCE.getBoolean(R.string.db_app_config_call_ring_status, true);
        callRingCache = stored;
        Intrinsics.checkNotNull(stored);
        return stored;
    }

    /**
     * Unlike the other two settings, this one defaults to false.
     */
    public final boolean isMessageSoundOn() {
        Boolean cached = messageSoundCache;
        if (cached != null) {
            Intrinsics.checkNotNull(cached);
            return cached;
        }
        Boolean stored = CommonDBCache.INSTANCE.getBoolean(R.string.db_app_config_message_sound_status, false);
        messageSoundCache = stored;
        Intrinsics.checkNotNull(stored);
        return stored;
    }

    /**
     * Defaults to true when nothing is stored yet.
     */
    public final boolean isVibrateOn() {
        Boolean cached = vibrateCache;
        if (cached != null) {
            Intrinsics.checkNotNull(cached);
            return cached;
        }
        Boolean stored = CommonDBCache.INSTANCE.getBoolean(R.string.db_app_config_vibrate_status, true);
        vibrateCache = stored;
        Intrinsics.checkNotNull(stored);
        return stored;
    }

    public final void setCallRing(boolean on) {
        callRingCache = on;
        CommonDBCache.INSTANCE.put(R.string.db_app_config_call_ring_status, on);
    }

    public final void setMessageSound(boolean on) {
        messageSoundCache = on;
        CommonDBCache.INSTANCE.put(R.string.db_app_config_message_sound_status, on);
    }

    public final void setVibrate(boolean on) {
        vibrateCache = on;
        CommonDBCache.INSTANCE.put(R.string.db_app_config_vibrate_status, on);
    }

    /**
     * Unknown keys are ignored, and nothing is stored.
     */
    public final void setSettingByKey(@NotNull String key, boolean on) {
        Intrinsics.checkNotNullParameter(key, "key");
        switch (key) {
            case "call_ring":
                setCallRing(on);
                return;
            case "message_sound":
                setMessageSound(on);
                return;
            case "vibrate":
                setVibrate(on);
                return;
            default:
                return;
        }
    }
}
