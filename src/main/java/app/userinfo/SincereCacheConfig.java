/*
 * Keeps the sincere cache settings, a path and a duration, in the shared key-value database cache,
 * and builds local paths for .amr audio files keyed by URL.
 */
package app.userinfo;

import com.drarirel.veltania.appbase.R;
import com.dorrolia.baseutil.db.CommonDBCache;

import app.storage.CacheTypes;
import storage.StorageDirs;
import app.keyboard.UrlKeyUtils;

import java.io.File;

public final class SincereCacheConfig {
    public static final SincereCacheConfig INSTANCE = new SincereCacheConfig();

    public final String getCachePath() {
        return CommonDBCache.INSTANCE.getString(R.string.db_user_sincere_cache_path, "");
    }

    public final String getRecordFilePath(String url) {
        if (url == null) {
            return null;
        }
        // The file name is the key derived from the URL plus .amr, under the sincere cache
        // directory; a null URL yields null.
        String hash = UrlKeyUtils.toKey(url);
        File dir = StorageDirs.INSTANCE.getDir(CacheTypes.instance.getSincereCache());
        return new File(dir, hash + ".amr").getAbsolutePath();
    }

    public final long getCacheDuration() {
        // Defaults to 0 when no duration has been saved.
        return CommonDBCache.INSTANCE.getLong(R.string.db_user_sincere_cache_duration, 0L);
    }

    public final void saveCacheConfig(String path, long duration) {
        CommonDBCache commonDBCache = CommonDBCache.INSTANCE;
        // Path and duration are written under the same resource keys that the getters read.
        commonDBCache.put(R.string.db_user_sincere_cache_path, path);
        commonDBCache.put(R.string.db_user_sincere_cache_duration, duration);
    }
}
