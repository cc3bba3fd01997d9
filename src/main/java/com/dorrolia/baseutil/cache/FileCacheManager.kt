/*
 * Stores objects as JSON files under one cache directory and reads them back off the caller's
 * thread. saveToFile queues a CacheItem to a handler on a lazily started background thread, where
 * doWriteToFile serializes it into a temp file and renames it over the target. readFromFile
 * submits a ReadTask to the IO executor, which parses the file and hands the result or null to the
 * callback. Both sides map the given path to a file name with FileNameUtil and resolve it against
 * cacheDir.
 */
package com.dorrolia.baseutil.cache

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import appcontext.AppContextHolder
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.baseutil.thread.ThreadHelper
import com.dorrolia.baseutil.thread.excutor.task.NGRunnableEnum
import storage.StorageConfig
import storage.StorageDirs
import task.NGRunnable
import app.keyboard.FileNameUtil
import app.keyboard.JsonConverter
import java.io.File
import java.io.FileReader
import java.io.FileWriter

object FileCacheManager {
    // When set, cache writes are skipped
    var skipWrite = false
    /**
     * Computed once from CacheConfig when the object is first used.
     */
    private var cacheDir: File = StorageDirs.resolve(CacheConfig)

    fun getCacheDir(): File {
        return cacheDir
    }

    data class CacheItem(
        val obj: Any?,
        val path: String
    )

    /**
     * The thread starts on the first saveToFile call; writes then run one at a time in queue
     * order, so the last save for a path wins.
     */
    private val mWriteCacheHandler by lazy {
        val ht = HandlerThread("FMLog").also {
            it.start()
        }
        WriteHandler(ht.looper)
    }

    fun doWriteToFile(item: CacheItem) {
        if (skipWrite) {
            return
        }
        var writer: FileWriter? = null
        try {
            FMLog.debug("FileCacheManager", "doWriteToFile=${Thread.currentThread()}")
            val name = FileNameUtil.fileName(item.path)
            val file = File(cacheDir, name)
            // A null obj removes the old file and leaves no cache file.
            if (item.obj == null) {
                if (file.exists()) {
                    file.delete()
                }
                return
            }
            // Writing to a .tmp sibling and renaming it keeps readers from seeing a half-written
            // file.
            val tmp = File(cacheDir, "$name.tmp")
            writer = FileWriter(tmp)
            // If toJson yields null, the existing cache file is deleted and the method returns;
            // finally still closes the writer.
            writer.write(JsonConverter.toJson(item.obj) ?: run { file.delete(); return })
            writer.close()
            // Cleared so the finally block does not close it a second time.
            writer = null
            if (!tmp.renameTo(file)) {
                FMLog.error("FileCacheManager", "doWriteToFile rename failed, $file")
            }
        } catch (e: Exception) {
            FMLog.error("FileCacheManager", "doWriteToFile exception", e)
            if (AppContextHolder.isDebuggable()) {
                // Debuggable builds let the exception propagate out of handleMessage so the
                // failure shows; other builds only log it.
                throw e
            }
        } finally {
            try {
                writer?.close()
            } catch (e: Exception) {
                FMLog.error("FileCacheManager", "doWriteToFile close reader failed", e)
            }
        }
    }

    /**
     * The callback runs on the executor thread, not the caller's, and reads are not ordered
     * against queued writes, so a read right after saveToFile may see the previous file or none.
     */
    fun <T> readFromFile(filePath: String, cls: Class<T>, callback: (T?) -> Unit) {
        ThreadHelper.executeTask(ReadTask(filePath, callback, cls, NGRunnableEnum.IO))
    }

    fun saveToFile(obj: Any, filePath: String) {
        // An empty path is rejected before queuing; obj is non-null here, so the delete branch of
        // doWriteToFile is not reached this way.
        if (filePath.isEmpty()) {
            FMLog.error("FileCacheManager", "save to file failed, $filePath")
            return
        }
        val msg = mWriteCacheHandler.obtainMessage()
        msg.obj = CacheItem(obj, filePath)
        mWriteCacheHandler.sendMessage(msg)
    }

    // Reads the cached file and hands the parsed object, or null, to the callback
    private class ReadTask<T>(
        private val path: String,
        private val callback: (T?) -> Unit,
        private val cls: Class<T>,
        ngre: NGRunnableEnum
    ) : NGRunnable(ngre) {
        /**
         * A missing file, an I/O error and a parse failure all end in callback(null), so callers
         * cannot tell them apart.
         */
        override fun run() {
            var reader: FileReader? = null
            try {
                val name = FileNameUtil.fileName(path)
                val file = File(cacheDir, name)
                val exists = file.exists()
                FMLog.debug(
                    "FileCacheManager",
                    "readFromFile path=$path, name=$name, file=$file, exist=$exists"
                )
                if (!exists) {
                    callback.invoke(null)
                    return
                }
                reader = FileReader(file.absoluteFile)
                val text = reader.readText()
                callback.invoke(JsonConverter.fromJson(text, cls))
            } catch (e: Exception) {
                FMLog.error("FileCacheManager", "readFromFile failed", e)
                callback.invoke(null)
            } finally {
                try {
                    reader?.close()
                } catch (e: Exception) {
                    FMLog.error("FileCacheManager", "readFromFile close reader failed", e)
                }
            }
        }
    }

    class WriteHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val obj = msg.obj
            // Only saveToFile posts to this private handler, so every message carries a CacheItem.
            doWriteToFile((obj as CacheItem))
        }
    }

    object CacheConfig : StorageConfig {
        override val type: CacheType = CacheType.SDAndroidFiles
        override val isPersistent: Boolean = true
        override val name: String = ".cache"
    }
}
