/*
 * Carries one push message's sender id, display texts and extension map in serializable form, plus
 * two integer flags.
 */
package com.drarirel.veltania.message.notification

import java.io.Serializable

data class InnerPushData(
    val imId: String = "",
    val nickname: String? = "",
    val avatar: String? = "",
    val content: String? = "",
    val extension: Map<String, Any>? = mapOf()
) : Serializable {
    var isStrangeMessage:Int = 0
    var isOnlineNotify:Int = 0
}
