package app.cache

import storage.CacheDir

/** The app's named cache directories (see app.storage.CacheTypes); not hidden unless they say so. */
interface StorageTarget : CacheDir {
    override val isHidden: Boolean
        get() = false
}
