/*
 * Holds one user's profile, read by Gson under the server's JSON field names, and publishes
 * changes through the KvoModel base class. Most mutable properties carry a KvoFieldAnnotation
 * whose key, defined in the companion object, is the same string the update methods pass to
 * setValue, so a key and its annotation must always be changed together. Properties with no key of
 * their own (levelIcon, province, city, audioSincereDuration) are assigned directly, and the code
 * then calls notifyKvoEvent on a related key where one exists. update merges another instance into
 * this one field by field and skips values that look unset, so defaults in the incoming copy do
 * not blank out data already held.
 */
package com.drarirel.veltania.appbase.biz.user.pojo

import com.dorrolia.auth.EGender
import com.dorrolia.baseutil.event.kvo.KvoFieldAnnotation
import com.dorrolia.baseutil.event.kvo.KvoModel
import text.isNullString
import com.google.gson.annotations.SerializedName
import util.collections.removeAllList
import java.io.Serializable

/**
 * @description: 用户资料相关
 */
data class UserInfo(
    @SerializedName("uid") val uid: Long = 0,
    @KvoFieldAnnotation(name = KVO_PHONE)
    @SerializedName("phone") var phone: String? = null,
    @KvoFieldAnnotation(name = KVO_NICKNAME)
    @SerializedName("username") var nickname: String = "",
    @KvoFieldAnnotation(name = KVO_AGE)
    @SerializedName("age") var age: Int = 0,
    @SerializedName("sex") var sex: Int = 0,
    @KvoFieldAnnotation(name = KVO_AVATAR)
    @SerializedName("avatar") var avatar: String = "",
    @KvoFieldAnnotation(name = KVO_CURRENT_CITY)
    @SerializedName("current_city") var currentCity: String? = "",
    @KvoFieldAnnotation(name = KVO_HEIGHT)
    @SerializedName("height") var height: Float = 0f,
    @KvoFieldAnnotation(name = KVO_WEIGHT)
    @SerializedName("weight") var weight: Float = 0f,
    @KvoFieldAnnotation(name = KVO_INCOME)
    @SerializedName("income") var income: String? = null,
    @SerializedName("province") var province: String? = null,//家乡省份
    @SerializedName("city") var city: String? = null,//家乡城市
    @KvoFieldAnnotation(name = KVO_OCCUPATION)
    @SerializedName("occupation") var occupation: String? = null,//职业
    @KvoFieldAnnotation(name = KVO_EMOTIONAL_STATE)
    @SerializedName("emotional_state") var emotionalState: String? = "",//情感状态
    @KvoFieldAnnotation(name = KVO_ID_AUTH)
    @SerializedName("idAuth") var idAuth: Int = USER_FALSE,//身份认证
    @KvoFieldAnnotation(name = KVO_ID_AUTH_CERT)
    @SerializedName("cert") var idAuthCert: IdAuthCert? = null,//认证信息
    @KvoFieldAnnotation(name = KVO_DECLARATION)
    @SerializedName("declaration") var declaration: String? = null,//个人宣言
    @KvoFieldAnnotation(name = KVO_AUDIO_SINCERE)
    @SerializedName("audioSincere") var audioSincereUrl: String? = null,//真心话
    @SerializedName("audioSincereDuration") var audioSincereDuration: Int? = 0,//真心话时长
    @KvoFieldAnnotation(name = KVO_AVATAR_AUTH)
    @SerializedName("avatarAuth") var avatarAuth: Int = 0,//头像认证
    @KvoFieldAnnotation(name = KVO_BIND_CODE)
    @SerializedName("bind_code_str") var bindCode: String? = "",//绑定码
    @SerializedName("createTime") var createTime: Long = 0,
    @KvoFieldAnnotation(name = KVO_PICTURES)
    @SerializedName("pictures") var pictures: MutableList<String>? = ArrayList(),//个人图库
    @SerializedName("imToken") val imToken: String = "",
    @SerializedName("imAccid") val imAccId: String = "",
    @SerializedName("is_delete") val isDelete: Int = USER_FALSE,//是否被删除
    @KvoFieldAnnotation(name = KVO_BLACKED)
    @SerializedName("is_black") var isBlacked: Int = USER_FALSE,//是否被拉黑
    @SerializedName("online") val online: Int = USER_FALSE,//在线状态
    @KvoFieldAnnotation(name = KVO_CAN_PRIVATE_CHAT)
    @SerializedName("can_private_chat") var canPrivateChat: Boolean = false,//是否可以发起私聊
    @SerializedName("video_url") var videoUrl: String? = null,//相关视频
    @KvoFieldAnnotation(name = KVO_REMARK_NAME)
    @SerializedName("remark_name") var remarkName: String? = null,//备注
    @SerializedName("active_recently") var activeRecently: Int? = USER_FALSE,//最近是否活跃
    @SerializedName("callable") var callable: Int? = USER_FALSE,//是否可通话
    //关系
    @KvoFieldAnnotation(name = KVO_RELATIONSHIP)
    @SerializedName("relation") var relationship: Int = 0,
    //昵称审核状态，0为审核中
    @SerializedName("nickname_status") var nicknameStatus: Int = USER_TRUE,
    //个人宣言审核状态，0为审核中
    @SerializedName("declaration_status") var declarationStatus: Int = USER_TRUE,
    //真心话审核状态，0为审核中
    @SerializedName("sincere_status") var sincereStatus: Int = USER_TRUE,
    //头像审核状态，0为审核中
    @SerializedName("avatar_status") var avatarStatus: Int = USER_TRUE,
    @KvoFieldAnnotation(name = KVO_ZODIACS)
    @SerializedName("zodiacs") var zodiacs: String? = null,//生肖
    @KvoFieldAnnotation(name = KVO_CONSTELLATION)
    @SerializedName("constellation") var constellation: String? = null,//星座
    @KvoFieldAnnotation(name = KVO_LEVEL)
    @SerializedName("level") var level: Int = 0,//等级
    @SerializedName("level_icon") var levelIcon: String? = null,//等级图标
    @KvoFieldAnnotation(name = KVO_BANK_CARD)
    @SerializedName("bank_card") var bankCard: String? = null//已绑定的银行卡ID
) : KvoModel(), Serializable {

    // Placeholder that exists only to carry the KVO_HOMETOWN key, since the real hometown lives in
    // the unannotated province and city fields. @Transient keeps it out of Java serialization and
    // out of Gson's default output. Being declared outside the constructor, it is not part of
    // equals, hashCode or copy.
    @KvoFieldAnnotation(name = KVO_HOMETOWN)
    @Transient
    val hometown = Any()

    // The KVO_* strings are the keys that link each annotated property to its setValue and
    // notifyKvoEvent calls, and each key string must be unique within this class.
    companion object {
        //是否身份验证
        const val USER_FALSE = 0
        // Integer flag encoding used by the server fields: 0 means no and 1 means yes. The
        // *_status fields default to USER_TRUE, and 0 there means the value is still under review.
        const val USER_TRUE = 1

        //个人图像最大值
        const val USER_PHOTO_MAX = 9

        /**
         * 用户昵称
         */
        const val KVO_NICKNAME = "kvo_nickname"

        /**
         * 用户手机号
         */
        const val KVO_PHONE = "kvo_phone"

        /**
         * 用户年龄
         */
        const val KVO_AGE = "kvo_age"

        /**
         * 用户头像
         */
        const val KVO_AVATAR = "kvo_avatar"

        /**
         * 用户家乡
         */
        const val KVO_HOMETOWN = "kvo_hometown"

        /**
         * 用户身高
         */
        const val KVO_HEIGHT = "kvo_height"

        /**
         * 用户体重
         */
        const val KVO_WEIGHT = "kvo_weight"

        /**
         * 用户身高取值范围
         */
        const val HEIGHT_START = 149f

        // Height picker bounds: from 149 to 201 in steps of 1, which gives 53 values if both ends
        // are included.
        const val HEIGHT_END = 201f
        const val HEIGHT_STEP = 1f

        /**
         * 用户默认身高
         */
        const val HEIGHT_MALE_DEFAULT = 170f

        // Both height defaults, 170 and 160, fall inside HEIGHT_START..HEIGHT_END.
        const val HEIGHT_FEMALE_DEFAULT = 160f

        /**
         * 用户体重取值数范围
         */
        const val WEIGHT_START = 39f

        // Weight bounds run from 39 to 101 in steps of 1, which gives 63 values if both ends are
        // included.
        const val WEIGHT_END = 101f
        const val WEIGHT_STEP = 1f

        /**
         * 用户默认体重
         */
        const val WEIGHT_MALE_DEFAULT = 65f

        const val WEIGHT_FEMALE_DEFAULT = 50f

        /**
         * 用户年龄取值范围
         */
        const val AGE_START = 18
        // Age bounds run from 18 to 99 in steps of 1, which gives 82 values if both ends are
        // included; both age defaults fall inside this range.
        const val AGE_END = 99
        const val AGE_STEP = 1

        /**
         * 用户默认年龄
         */
        const val AGE_MALE_DEFAULT = 35

        const val AGE_FEMALE_DEFAULT = 28

        /**
         * 用户所在城市
         */
        const val KVO_CURRENT_CITY = "kvo_current_city"

        /**
         * 用户情感状态
         */
        const val KVO_EMOTIONAL_STATE = "kvo_emotional_state"

        /**
         * 用户收入
         */
        const val KVO_INCOME = "kvo_income"

        /**
         * 用户职业
         */
        const val KVO_OCCUPATION = "kvo_occupation"

        /**
         * 用户真心话
         */
        const val KVO_AUDIO_SINCERE = "kvo_audio_sincere"

        /**
         * 用户宣言
         */
        const val KVO_DECLARATION = "kvo_declaration"

        /**
         * 用户图片库
         */
        const val KVO_PICTURES = "kvo_pictures"

        /**
         * 用户是否身份验证
         */
        const val KVO_ID_AUTH = "kvo_id_auth"

        /**
         * 用户身份验证证书
         */
        const val KVO_ID_AUTH_CERT = "kvo_id_auth_cert"

        /**
         * 用户头像验证
         */
        const val KVO_AVATAR_AUTH = "kvo_avatar_auth"

        /**
         * 用户绑定码
         */
        const val KVO_BIND_CODE = "kvo_bind_code"

        /**
         * 用户是否被拉黑
         */
        const val KVO_BLACKED = "kvo_blacked"

        /**
         * 用户是否允许私聊
         */
        const val KVO_CAN_PRIVATE_CHAT = "kvo_can_private_chat"

        /**
         * 用户备注
         */
        const val KVO_REMARK_NAME = "kvo_remark_name"

        /**
         * 用户关系
         */
        const val KVO_RELATIONSHIP = "kvo_relationship"

        /**
         * 用户生肖
         */
        const val KVO_ZODIACS = "kvo_zodiacs"

        /**
         * 用户星座
         */
        const val KVO_CONSTELLATION = "kvo_constellation"

        /**
         * 用户等级
         */
        const val KVO_LEVEL = "kvo_level"

        /**
         * 用户绑定的银行卡ID
         */
        const val KVO_BANK_CARD = "kvo_bank_card"
    }

    /**
     * 新增图片列表
     */
    fun addPictureList(pictureList: List<String>) {
        // With an empty list the method returns early, so nothing is added and no KVO_PICTURES
        // event is sent.
        if (pictureList.isEmpty()) return
        // pictures is nullable because Gson can set it to null from JSON, so a list is created
        // first to make sure the addAll that follows is not skipped.
        if (pictures == null) {
            pictures = ArrayList()
        }
        pictures?.addAll(pictureList)
        // addAll changes the list in place and does not reassign the property, so observers are
        // notified by hand.
        notifyKvoEvent(KVO_PICTURES)
    }

    /**
     * 删除图片列表
     */
    fun delPictureList(delList: List<String>) {
        // With an empty delete list no event is sent. A non-empty list still sends KVO_PICTURES
        // even when pictures is null and nothing was removed.
        if (delList.isEmpty()) return
        for (pic in delList) {
            // Each requested URL is matched by string equality. A URL listed twice in delList just
            // runs a second pass that finds nothing more.
            pictures?.removeAllList {
                it == pic
            }
        }
        notifyKvoEvent(KVO_PICTURES)
    }

    // activeRecently and callable are Int?, so a null value gives false here, the same as
    // USER_FALSE.
    val isActiveRecently
        get() = activeRecently == USER_TRUE

    val isCallable
        get() = callable == USER_TRUE

    val isOnline
        get() = online == USER_TRUE

    val isDeletedFlag
        get() = isDelete == USER_TRUE

    val isBlackedFlag
        get() = isBlacked == USER_TRUE

    // sex is compared against EGender's integer values, so a sex value that matches neither makes
    // isMale and isFemale both false.
    val isMale
        get() = sex == EGender.MALE.value

    val isFemale
        get() = sex == EGender.FEMALE.value

    // In the four review checks below, only 0 means in review, so any non-zero status counts as
    // not in review.
    val isNicknameInReview
        get() = nicknameStatus == 0

    val isDeclarationInReview
        get() = declarationStatus == 0

    val isSincereInReview
        get() = sincereStatus == 0

    val isAvatarInReview
        get() = avatarStatus == 0

    // Both auth checks compare against the literal 1, which is the same value as USER_TRUE.
    val isAvatarAuth
        get() = avatarAuth == 1

    val isIdAuth
        get() = idAuth == 1

    fun updateNickname(nickname: String) {
        setValue(KVO_NICKNAME, nickname)
    }

    fun updateBindCode(bindCode: String) {
        setValue(KVO_BIND_CODE, bindCode)
    }

    // levelIcon has no KVO key. It is replaced only when isNullString reports false, and is
    // assigned before the KVO_LEVEL update, so an observer of the level that reads levelIcon sees
    // the new icon.
    fun updateUserLevel(level: Int, levelIcon: String?) {
        if (!levelIcon.isNullString()) {
            this.levelIcon = levelIcon
        }
        setValue(KVO_LEVEL, level)
    }

    fun updateBankCard(bankCard: String) {
        setValue(KVO_BANK_CARD, bankCard)
    }

    /**
     * 更新头像url
     */
    fun updateAvatar(avatar: String) {
        setValue(KVO_AVATAR, avatar)
    }

    fun updateAvatarAuth(avatarAuth: Int) {
        setValue(KVO_AVATAR_AUTH, avatarAuth)
    }

    fun updateDeclaration(desc: String) {
        setValue(KVO_DECLARATION, desc)
    }

    /**
     * 修改图库
     */
    fun updatePictureList(pictureList: List<String>?) {
        // Passes the list through as given, including null, and does not copy it, so the caller's
        // list instance becomes the pictures value.
        setValue(KVO_PICTURES, pictureList)
    }

    /**
     * 更新身高
     */
    fun updateHeight(height: Float) {
        setValue(KVO_HEIGHT, height)
    }

    fun updatePhone(phone: String) {
        setValue(KVO_PHONE, phone)
    }

    fun updateWeight(weight: Float) {
        setValue(KVO_WEIGHT, weight)
    }

    fun updateIncome(income: String) {
        setValue(KVO_INCOME, income)
    }

    fun updateAge(age: Int) {
        setValue(KVO_AGE, age)
    }

    fun updateOccupation(occupation: String) {
        setValue(KVO_OCCUPATION, occupation)
    }

    fun updateEmotionalState(emotionalState: String?) {
        setValue(KVO_EMOTIONAL_STATE, emotionalState)
    }

    fun updateCurrentCity(currentCity: String?) {
        setValue(KVO_CURRENT_CITY, currentCity)
    }

    /**
     * 身份认证
     */
    fun updateIdAuthData(idAuth: Int, idAuthCert: IdAuthCert?) {
        // idAuth is set before the cert, so observers of the two keys get two separate updates in
        // that order.
        setValue(KVO_ID_AUTH, idAuth)
        setValue(KVO_ID_AUTH_CERT, idAuthCert)
    }

    fun updateIdAuthCert(cert: IdAuthCert?) {
        setValue(KVO_ID_AUTH_CERT, cert)
    }

    fun updateBlacked(isBlacked: Int) {
        setValue(KVO_BLACKED, isBlacked)
    }

    fun updateCanPrivateChat(canPrivateChat: Boolean) {
        setValue(KVO_CAN_PRIVATE_CHAT, canPrivateChat)
    }

    /**
     * 备注
     */
    fun updateRemarkName(remarkName: String) {
        setValue(KVO_REMARK_NAME, remarkName)
    }

    fun updateRelationship(relationship: Int) {
        setValue(KVO_RELATIONSHIP, relationship)
    }

    /**
     * 更新真心话(url/时长)
     */
    fun updateSincere(sincereUrl: String, timeSeconds: Int) {
        // audioSincereDuration has no key, so both fields are assigned directly and a single
        // KVO_AUDIO_SINCERE event covers both of them.
        audioSincereUrl = sincereUrl
        audioSincereDuration = timeSeconds
        notifyKvoEvent(KVO_AUDIO_SINCERE)
    }

    /**
     * 修改家乡
     */
    fun updateHometown(province: String, city: String) {
        // Both parts are written before the one KVO_HOMETOWN event, so an observer never sees a
        // new province paired with the old city.
        this.province = province
        this.city = city
        notifyKvoEvent(KVO_HOMETOWN)
    }

    /**
     * 修改生肖
     */
    fun updateZodiacs(zodiacs: String) {
        setValue(KVO_ZODIACS, zodiacs)
    }

    /**
     * 修改星座
     */
    fun updateConstellation(constellation: String) {
        setValue(KVO_CONSTELLATION, constellation)
    }

    // Fields not handled here (uid, sex, createTime, bindCode, isBlacked, canPrivateChat,
    // relationship, the review statuses, zodiacs, constellation, bankCard and the IM fields) keep
    // their current values. Nickname, level, avatarAuth, pictures and the id-auth data are copied
    // even when they hold defaults; for example, an incoming nickname of "" overwrites the current
    // one.
    fun update(userInfo: UserInfo) {
        updateNickname(userInfo.nickname)
        updateUserLevel(userInfo.level, userInfo.levelIcon)
        // An empty avatar is treated as unset, so the current avatar is kept.
        if (userInfo.avatar.isNotEmpty()) {
            updateAvatar(userInfo.avatar)
        }
        updateAvatarAuth(userInfo.avatarAuth)
        // Null nullable strings are skipped, but an empty string is not null and is still copied;
        // for example, an incoming phone of "" replaces the stored number.
        userInfo.declaration?.let {
            updateDeclaration(it)
        }
        // Always copied, so an incoming null or empty pictures list replaces the current gallery.
        updatePictureList(userInfo.pictures)
        // 0 is treated as missing for height, weight and age. For example, an incoming height of
        // 0f leaves a stored 175f unchanged, and an age of 0 keeps the stored age.
        if (userInfo.height != 0f) {
            updateHeight(userInfo.height)
        }
        userInfo.phone?.let {
            updatePhone(it)
        }
        if (userInfo.weight != 0f) {
            updateWeight(userInfo.weight)
        }
        userInfo.income?.let {
            updateIncome(it)
        }
        if (userInfo.age != 0) {
            updateAge(userInfo.age)
        }
        userInfo.occupation?.let {
            updateOccupation(it)
        }
        // emotionalState and currentCity are copied only when isNullString reports false, which is
        // a stricter test than the plain null checks above.
        if (!userInfo.emotionalState.isNullString()) {
            updateEmotionalState(userInfo.emotionalState)
        }
        if (!userInfo.currentCity.isNullString()) {
            updateCurrentCity(userInfo.currentCity)
        }
        userInfo.remarkName?.let {
            updateRemarkName(it)
        }
        // The hometown is updated only when both parts are non-empty. A province of "X" with a
        // null city keeps the old pair, so a province is never stored next to a mismatched city.
        val matchProvince = userInfo.province.isNullOrEmpty()
        val matchCity = userInfo.city.isNullOrEmpty()
        if (!matchProvince && !matchCity) {
            updateHometown(userInfo.province!!, userInfo.city!!)
        }
        userInfo.audioSincereUrl?.let {
            // A sincere URL whose duration is null is stored with a duration of 0.
            updateSincere(it, userInfo.audioSincereDuration ?: 0)
        }
        // Always applied, so an incoming idAuth of 0 with a null cert clears the stored
        // authentication data.
        updateIdAuthData(userInfo.idAuth, userInfo.idAuthCert)
    }
}
