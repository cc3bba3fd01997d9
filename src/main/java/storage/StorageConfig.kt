package storage

import com.dorrolia.baseutil.cache.CacheType

/** A cache directory of a library: a persistent one lives with the files, the rest with the caches. */
interface StorageConfig {
    val type: CacheType
    val isPersistent: Boolean
    val name: String
}
