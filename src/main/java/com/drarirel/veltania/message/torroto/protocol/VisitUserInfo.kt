/*
 * Holds one visitor record that Gson fills from JSON, with each property bound to its wire key by
 * @SerializedName, so that Kotlin names such as nickname can differ from keys such as username.
 * Every property has a default value, and the class is Serializable. The three status flags are
 * stored as nullable integers, and the helper methods below turn them into booleans.
 */
package com.drarirel.veltania.message.torroto.protocol

import com.dorrolia.baseutil.event.kvo.KvoModel
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 访问我的人的信息
 */
data class VisitUserInfo(
    @SerializedName("uid")
    val uid: Long = 0,
    @SerializedName("username")
    var nickname: String = "",
    @SerializedName("remark_name")
    val remarkName: String = "",
    @SerializedName("age")
    var age: Int = 0,
    @SerializedName("height")
    var height: Float = 0f,
    @SerializedName("sex")
    var sex: Int = 0,
    @SerializedName("avatar")
    var avatar: String = "",
    @SerializedName("current_city")
    var currentCity: String = "",
    @SerializedName("income")
    var income: String? = null,
    @SerializedName("province")
    var province: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("occupation")
    var occupation: String? = null,
    @SerializedName("avatarAuth")
    var avatarAuth: Int = 0,
    @SerializedName("visit_time")
    var visitTime: Long = 0,
    @SerializedName("count")
    var count: Int = 0,
    @SerializedName("active_recently")
    var activeRecently: Int? = 0,
    @SerializedName("callable")
    var callable: Int? = 0,
    @SerializedName("online")
    var online: Int? = 0,
) : KvoModel(), Serializable {
    /**
     * This returns true only when the value equals exactly 1, so null, 0 or any other number such
     * as 2 gives false.
     */
    fun isActiveRecently(): Boolean = activeRecently == 1
    /**
     * The same exactly-1 test applies here, so a null callable counts as not callable.
     */
    fun isCallable(): Boolean = callable == 1
    /**
     * A value of 2 in online reads as offline here, because only 1 passes the check.
     */
    fun isOnline(): Boolean = online == 1
}
