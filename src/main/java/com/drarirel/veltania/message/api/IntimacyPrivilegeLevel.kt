package com.drarirel.veltania.message.api

import ln.c_2
import java.io.Serializable

data class IntimacyPrivilegeLevel(
    @c_2(value = "is_lock")
    val lock: Int,
    @c_2(value = "discount")
    val discount: String,
    @c_2(value = "desc")
    val desc: String,
    @c_2(value = "intimacy_threshold")
    val intimacyThreshold: String,
    @c_2(value = "title")
    val title: String
) : Serializable {
    /**
     * Only the value 1 means locked. Zero or any other value counts as unlocked.
     */
    fun locked() = lock == 1
}
