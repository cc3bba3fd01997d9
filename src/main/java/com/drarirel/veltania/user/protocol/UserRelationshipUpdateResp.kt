/*
 * Serializable Gson response carrying the relation code and follow count returned after a
 * relationship update.
 */
package com.drarirel.veltania.user.protocol

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class UserRelationshipUpdateResp(
    @SerializedName("relation") val relation: Int,
    @SerializedName("follow_num") val followNum: Int
) : Serializable
