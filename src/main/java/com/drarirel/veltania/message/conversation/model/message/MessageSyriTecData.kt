/*
 * Keeps a conversation's in-memory message list as a KVO model: setMessageList replaces its
 * contents and fires KVO_MSG_LIST, the removeData overloads drop entries, and onDestroy clears it
 * silently.
 */
package com.drarirel.veltania.message.conversation.model.message

import app.db.ObjectBoxHelper
import com.drarirel.veltania.appbase.db.message.MessageData
import com.dorrolia.baseutil.event.kvo.KvoFieldAnnotation
import com.dorrolia.baseutil.event.kvo.KvoModel

class MessageSyriTecData : KvoModel() {

    companion object {
        private const val TAG = "MessageSyriTecData"

        const val KVO_MSG_LIST = "kvo_msg_list"
        const val KVO_MSG_DELETE = "kvo_msg_delete"

        const val ONE_DAY_DEBUG = 1 * 60 * 1000
        const val THREE_DAY_DEBUG = 3 * 60 * 1000
        /**
         * 60,000 ms × 60 × 24 × 3 = 259,200,000 ms, three days.
         */
        const val THREE_DAY = ONE_DAY_DEBUG * 60 * 24 * 3
        /**
         * 60,000 ms × 60 × 12 = 43,200,000 ms, twelve hours.
         */
        const val ZERO_INTIMACY_THRESHOLD = ONE_DAY_DEBUG * 60 * 12
    }

    @KvoFieldAnnotation(name = KVO_MSG_LIST)
    private val mMessageList: MutableList<MessageData> = mutableListOf()

    /**
     * Read-only view of the backing list, so it reflects later changes.
     */
    val messageList: List<MessageData> get() = mMessageList

    fun onDestroy() {
        mMessageList.clear()
    }

    fun removeData(messageData: MessageData) {
        mMessageList.remove(messageData)
        // Fires the delete key, not KVO_MSG_LIST.
        notifyKvoEvent(KVO_MSG_DELETE)
    }

    fun removeData(imId: String) {
        mMessageList.removeAll {
            val hasRemove = it.imId == imId
            // Matches are also deleted through the ObjectBox DAO; a null DAO still leaves them
            // removed from the list.
            if(hasRemove) ObjectBoxHelper.getMessageDao()?.delete(it)
            hasRemove
        }
    }

    fun setMessageList(list: List<MessageData>) {
        mMessageList.clear()
        mMessageList.addAll(list)
        notifyKvoEvent(KVO_MSG_LIST)
    }
}
