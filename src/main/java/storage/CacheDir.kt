package storage

import com.dorrolia.baseutil.cache.CacheType

/** A named directory in one storage area, as StorageDirs resolves it. */
interface CacheDir {
    val cacheType: CacheType
    val name: String

    /** A hidden directory gets a ".nomedia" file, so galleries skip its media. */
    val isHidden: Boolean
}
