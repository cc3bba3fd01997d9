/*
 * Defines named storage targets as static constants, built once when the class initializes. The
 * shared, log and default targets come from StorageDirs. The others are StorageTarget objects that
 * each give a cache type, a folder name and a hidden flag. The db and gift targets check on each
 * call whether code runs in the main process: outside it they report hidden, and gift switches its
 * name to ".gift". Sincere, greeting, audio and upgrade use SDAndroidFiles and the interface's
 * default hidden rule.
 */
package app.storage;

import appcontext.AppContextHolder;

import com.dorrolia.baseutil.cache.CacheType;

import storage.StorageDirs;
import app.cache.StorageTarget;

import org.jetbrains.annotations.NotNull;

public final class CacheTypes {
    @NotNull
    public static final CacheTypes instance;
    @NotNull
    public static final StorageTarget sharedCache;
    @NotNull
    public static final StorageTarget dbCache;
    @NotNull
    public static final StorageTarget giftCache;
    @NotNull
    public static final StorageTarget logCache;
    @NotNull
    public static final StorageTarget defaultCache;
    @NotNull
    public static final StorageTarget sincereCache;
    @NotNull
    public static final StorageTarget greetingCache;
    /**
     * This and upgradeCache have no getter, so callers read the static fields directly.
     */
    @NotNull
    public static final StorageTarget audioCache;
    @NotNull
    public static final StorageTarget upgradeCache;

    @NotNull
    public final StorageTarget getDefaultCache() {
        return defaultCache;
    }

    @NotNull
    public final StorageTarget getSharedCache() {
        return sharedCache;
    }

    @NotNull
    public final StorageTarget getLogCache() {
        return logCache;
    }

    @NotNull
    public final StorageTarget getDbCache() {
        return dbCache;
    }

    @NotNull
    public final StorageTarget getGiftCache() {
        return giftCache;
    }

    @NotNull
    public final StorageTarget getSincereCache() {
        return sincereCache;
    }

    @NotNull
    public final StorageTarget getGreetingCache() {
        return greetingCache;
    }

    static {
        // Assigned first, before any target is built.
        instance = new CacheTypes();
        // The shared, log and default targets come from StorageDirs. The rest are defined here.
        sharedCache = StorageDirs.instance.sharedStorage();
        // The only target here stored in DataFiles, under the name "db".
        dbCache = new StorageTarget() {
            @Override
            public CacheType getCacheType() {
                return CacheType.DataFiles;
            }

            @Override
            public String getName() {
                return "db";
            }

            @Override
            public boolean isHidden() {
                // Computed on every call rather than stored, so the answer follows the process
                // that asks.
                return !AppContextHolder.instance.isMainProcess();
            }
        };
        giftCache = new StorageTarget() {
            @Override
            public CacheType getCacheType() {
                return CacheType.SDAndroidFiles;
            }

            @Override
            public String getName() {
                // Main and other processes resolve to different folders, "gift" and ".gift".
                return AppContextHolder.instance.isMainProcess() ? "gift" : ".gift";
            }

            @Override
            public boolean isHidden() {
                return !AppContextHolder.instance.isMainProcess();
            }
        };
        logCache = StorageDirs.instance.logStorage();
        defaultCache = StorageDirs.instance.defaultStorage();
        sincereCache = new StorageTarget() {
            @Override
            public CacheType getCacheType() {
                return CacheType.SDAndroidFiles;
            }

            @Override
            public String getName() {
                return "sincere";
            }

            @Override
            public boolean isHidden() {
                // Delegates to the StorageTarget default instead of checking the process.
                return StorageTarget.DefaultImpls.isHidden(this);
            }
        };
        greetingCache = new StorageTarget() {
            @Override
            public CacheType getCacheType() {
                return CacheType.SDAndroidFiles;
            }

            @Override
            public String getName() {
                return "greeting";
            }

            @Override
            public boolean isHidden() {
                return StorageTarget.DefaultImpls.isHidden(this);
            }
        };
        audioCache = new StorageTarget() {
            @Override
            public CacheType getCacheType() {
                return CacheType.SDAndroidFiles;
            }

            @Override
            public String getName() {
                return "audio";
            }

            @Override
            public boolean isHidden() {
                return StorageTarget.DefaultImpls.isHidden(this);
            }
        };
        upgradeCache = new StorageTarget() {
            @Override
            public CacheType getCacheType() {
                return CacheType.SDAndroidFiles;
            }

            @Override
            public String getName() {
                return "upgrade";
            }

            @Override
            public boolean isHidden() {
                return StorageTarget.DefaultImpls.isHidden(this);
            }
        };
    }
}
