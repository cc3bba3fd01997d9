package com.drarirel.veltania.message.conversation.model.torroto

import com.dorrolia.baseutil.event.kvo.KvoFieldAnnotation
import com.drarirel.veltania.appbase.db.message.MessageData
import com.dorrolia.baseutil.event.kvo.KvoModel

/** The "visit me" entry of the conversation list: the row built from the last visitor, or null. */
class TorroToEntranceData : KvoModel() {

    @KvoFieldAnnotation(name = KVO_TORRO_TO_MSG)
    var mTorroToMsg: MessageData? = null

    /** Sets the entry and tells the observers. */
    fun updateTorroToEntrance(message: MessageData?) {
        setValue(KVO_TORRO_TO_MSG, message)
    }

    companion object {
        const val KVO_TORRO_TO_MSG = "torroto_msg"
    }
}
