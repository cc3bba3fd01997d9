package com.drarirel.veltania.message.conversation.model.history

import com.dorrolia.baseutil.event.kvo.KvoModel

/**
 * The history-contacts folder entry of the conversation list. Observers bound to it reload on
 * [KVO_HISTORY_UPDATE].
 */
class HistoryEntranceData : KvoModel() {

    /** Empties the folder entry and tells the observers. */
    fun clearHistoryEntrance() {
        notifyKvoEvent(KVO_HISTORY_UPDATE)
    }

    companion object {
        const val KVO_HISTORY_UPDATE = "history_update"
    }
}
