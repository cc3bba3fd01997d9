package com.dorrolia.baseutil.cache

/** The storage area a cache directory lives in. */
enum class CacheType {
    /** The app's files directory on external storage (the internal one when there is none). */
    SDAndroidFiles,

    /** The app's private files directory. */
    DataFiles,
}
