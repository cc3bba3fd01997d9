package keyboard

import com.dorrolia.baseutil.log.LogRecord
import com.dorrolia.baseutil.log.WriteLogHelper

/** Writes report records (call reports) to the app's log file, whatever FMLog's switches say. */
object MsgTypeCodes {
    private val writer by lazy { WriteLogHelper(true) }

    fun record(record: LogRecord) {
        writer.enqueueRecord(record)
    }
}
