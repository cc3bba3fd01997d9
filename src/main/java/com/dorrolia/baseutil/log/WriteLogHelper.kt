/*
 * Appends log records to a text file on a background thread. enqueueRecord queues a record under a
 * shared lock and wakes a lazily started handler thread, which drains the queue one record per
 * message. When built with enabled false, every record is dropped before queuing.
 */
package com.dorrolia.baseutil.log

import android.annotation.SuppressLint
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import com.dorrolia.baseutil.log.LogRecord
import storage.StorageDirs
import java.io.File
import java.io.FileWriter
import java.io.IOException

class WriteLogHelper(private val enabled: Boolean = false) {
    /**
     * Once true, dequeued records are discarded instead of written.
     */
    var closed = false

    private fun writeToFile(info: LogRecord) {
        if (closed) {
            return
        }
        synchronized(lock) {
            val dir = StorageDirs.getDir(StorageDirs.getDirName())
            val file = File(dir, "log.txt")
            val absolutePath = file.absolutePath
            try {
                // Each record reopens the file in append mode, and the write runs while holding
                // the lock, so enqueuing callers wait for any write in progress.
                val fileWriter = FileWriter(absolutePath, true)
                val msg = info.getTag() + "-" + info.getContent() + "\n"
                fileWriter.use { it.write(msg) }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }


    @SuppressLint("HandlerLeak")
    private inner class LogHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val info = synchronized(lock) { if (pendingLogs.size > 0) pendingLogs.removeAt(0) else null }
            if (info != null) {
                writeToFile(info)
                // Reposting after each write keeps draining until the queue is empty; removing
                // first keeps at most one wake-up pending.
                handler.removeMessages(0)
                handler.sendEmptyMessage(0)
            }
        }
    }

    private val lock = Object()

    private val pendingLogs: MutableList<LogRecord> = ArrayList()

    private val lazyHandler: Lazy<LogHandler> = lazy {
        val handlerThread = HandlerThread("FMLog")
        handlerThread.start()
        LogHandler(handlerThread.looper)
    }
    private val handler: LogHandler get() = lazyHandler.value


    fun addLog(tag: String, content: String) {
        enqueueRecord(LogRecord(tag, content))
    }

    fun enqueueRecord(log: LogRecord) {
        if(!enabled){
            return
        }
        synchronized(lock) {
            pendingLogs.add(log)
        }
        handler.removeMessages(0)
        handler.sendEmptyMessage(0)
    }
}
