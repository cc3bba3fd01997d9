package com.drarirel.veltania.message.torroto.protocol

import kvo.KvoModel
import json.FieldName
import java.io.Serializable

/**
 * 访问我的人的信息
 */
data class VisitUserInfo(
    @FieldName("uid")
    val uid: Long = 0,
    @FieldName("username")
    var nickname: String = "",
    @FieldName("remark_name")
    val remarkName: String = "",
    @FieldName("age")
    var age: Int = 0,
    @FieldName("height")
    var height: Float = 0f,
    @FieldName("sex")
    var sex: Int = 0,
    @FieldName("avatar")
    var avatar: String = "",
    @FieldName("current_city")
    var currentCity: String = "",
    @FieldName("income")
    var income: String? = null,
    @FieldName("province")
    var province: String? = null,
    @FieldName("city")
    var city: String? = null,
    @FieldName("occupation")
    var occupation: String? = null,
    @FieldName("avatarAuth")
    var avatarAuth: Int = 0,
    @FieldName("visit_time")
    var visitTime: Long = 0,
    @FieldName("count")
    var count: Int = 0,
    @FieldName("active_recently")
    var activeRecently: Int? = 0,
    @FieldName("callable")
    var callable: Int? = 0,
    @FieldName("online")
    var online: Int? = 0,
) : KvoModel(), Serializable {
    /**
     * These flags are nullable Ints. Only exactly 1 counts as true, so null, 0 or any other value
     * reads as false. A missing field leaves the default of 0.
     */
    fun isActiveRecently(): Boolean = activeRecently == 1
    fun isCallable(): Boolean = callable == 1
    /**
     * Same rule as the two checks above: any value other than 1, including null, means offline.
     */
    fun isOnline(): Boolean = online == 1
}
