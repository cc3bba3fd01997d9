package storage

import android.content.Context
import app.cache.StorageTarget
import appcontext.AppContextHolder
import com.dorrolia.baseutil.cache.CacheType
import java.io.File

/**
 * Resolves the app's directories: the root, the named cache directories (each created on first
 * use) and the shared, log and default targets. The many getters are the names callers use for
 * the same lookup.
 */
object StorageDirs {

    @JvmField
    val instance: StorageDirs = this

    private val sharedTarget = target("shared")
    private val logTarget = target("log")
    private val defaultTarget = target("default")

    private fun target(dirName: String) = object : StorageTarget {
        override val cacheType = CacheType.SDAndroidFiles
        override val name = dirName
    }

    fun sharedStorage(): StorageTarget = sharedTarget

    fun logStorage(): StorageTarget = logTarget

    fun defaultStorage(): StorageTarget = defaultTarget

    /** The target this environment uses when a caller names none. */
    fun getEnvConfig(): StorageTarget = defaultTarget

    /** The name of the log directory. */
    fun getDirName(): String = logTarget.name

    /** The app's own storage root: external app files, or internal files without external storage. */
    fun getRootDir(context: Context): File = context.getExternalFilesDir(null) ?: context.filesDir

    private fun areaDir(context: Context, type: CacheType): File = when (type) {
        CacheType.SDAndroidFiles -> getRootDir(context)
        CacheType.DataFiles -> context.filesDir
    }

    fun resolveDir(dir: CacheDir): File {
        val context = AppContextHolder.getContext()
        val file = File(areaDir(context, dir.cacheType), dir.name)
        file.mkdirs()
        if (dir.isHidden) {
            File(file, ".nomedia").createNewFile()
        }
        return file
    }

    fun dirFor(dir: CacheDir): File = resolveDir(dir)

    fun getDir(dir: CacheDir): File = resolveDir(dir)

    fun getDirectory(dir: CacheDir): File = resolveDir(dir)

    fun getCacheDir(dir: CacheDir): File = resolveDir(dir)

    /** A directory of that name under the root. */
    fun getDir(name: String): File {
        val file = File(getRootDir(AppContextHolder.getContext()), name)
        file.mkdirs()
        return file
    }

    fun getTempFile(dir: CacheDir, fileName: String): File = File(resolveDir(dir), fileName)

    /** Where shared files (posters, images handed to other apps) are written. */
    fun getShareDir(context: Context): File {
        val file = File(getRootDir(context), "share")
        file.mkdirs()
        return file
    }

    /** A library's cache directory: persistent ones under the area's files, the others under its caches. */
    fun resolve(config: StorageConfig): File {
        val context = AppContextHolder.getContext()
        val base = if (config.isPersistent) {
            areaDir(context, config.type)
        } else when (config.type) {
            CacheType.SDAndroidFiles -> context.externalCacheDir ?: context.cacheDir
            CacheType.DataFiles -> context.cacheDir
        }
        val file = File(base, config.name)
        file.mkdirs()
        return file
    }
}
