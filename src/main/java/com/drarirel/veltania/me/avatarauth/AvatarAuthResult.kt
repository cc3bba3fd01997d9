/*
 * Serializable authentication outcome handed to the result screen; errCode 403 with a false result
 * marks a limited attempt.
 */
package com.drarirel.veltania.me.avatarauth

import com.drarirel.veltania.appbase.biz.im.custom.IMNtfTalroZoTaskCompleteNotify
import java.io.Serializable

data class AvatarAuthResult(
    var result: Boolean,
    val avatarUrl: String?,
    val avatarPath: String,
    var error: String,
    val errCode: Int,
    val rewardTaskCompleteNotify: IMNtfTalroZoTaskCompleteNotify? = null
) : Serializable
