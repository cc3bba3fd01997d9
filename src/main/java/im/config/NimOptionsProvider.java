/*
 * Builds the SDKOptions for the NIM SDK. It sets the app key, uses the log cache directory as the
 * storage root when that directory resolves, turns on a fixed set of feature flags, and attaches a
 * default MixPushConfig.
 */
package im.config;

import android.content.Context;

import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;

import java.io.File;

import app.storage.CacheTypes;

import storage.StorageDirs;

public class NimOptionsProvider {
    public static SDKOptions createSdkOptions(Context context, String appKey) {
        SDKOptions options = new SDKOptions();
        options.appKey = appKey;
        StorageDirs storage = StorageDirs.INSTANCE;
        CacheTypes cacheType = CacheTypes.instance;
        File logDir = storage.getDir(cacheType.getLogCache());
        // When the log cache directory cannot be resolved, sdkStorageRootPath keeps the SDK
        // default.
        if (logDir != null) {
            options.sdkStorageRootPath = logDir.getAbsolutePath();
        }
        options.preloadAttach = true;
        options.sessionReadAck = true;
        options.animatedImageThumbnailEnabled = true;
        options.asyncInitSDK = true;
        options.reducedIM = false;
        options.checkManifestConfig = false;
        options.enableTeamMsgAck = true;
        options.shouldConsiderRevokedMessageUnreadCount = true;
        options.notifyStickTopSession = true;

        options.mixPushConfig = createMixPushConfig();
        options.shouldConsiderRevokedMessageUnreadCount = true;
        return options;
    }

    public static MixPushConfig createMixPushConfig() {
        // Every field is left at its default; no push vendor is configured here.
        return new MixPushConfig();
    }

}
