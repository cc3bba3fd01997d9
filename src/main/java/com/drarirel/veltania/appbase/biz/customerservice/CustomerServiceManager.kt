/*
 * Wraps the customer-service SDK. initUnicorn configures it with a notification icon, server
 * message pull and an event factory that sends view type 5 to MsgTypeCodes. lazyInit then starts
 * the SDK once and pushes the current user. pushUserInfo registers the unread listener that feeds
 * MainRedPointManager, and sends a uid plus a JSON array of profile fields. openCustomerService
 * opens the chat screen only from that push's success callback. logout detaches the listener and
 * clears the SDK's CRM data, and failure code 702 also triggers it.
 */
package com.drarirel.veltania.appbase.biz.customerservice

import android.app.Application
import android.content.Context
import com.drarirel.veltania.appbase.R
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo
import com.dorrolia.auth.EGender
import com.dorrolia.baseutil.db.CommonDBCache
import com.dorrolia.baseutil.log.FMLog
import com.qiyukf.nimlib.sdk.RequestCallback
import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig
import com.qiyukf.nimlib.sdk.msg.constant.NotificationExtraTypeEnum
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.UnreadCountChangeListener
import com.qiyukf.unicorn.api.YSFOptions
import com.qiyukf.unicorn.api.YSFUserInfo
import com.qiyukf.unicorn.api.event.EventProcessFactory
import com.qiyukf.unicorn.api.event.SDKEvents
import com.qiyukf.unicorn.api.event.UnicornEventBase
import user.UserManager
import appcontext.AppContextHolder as AppContext
import app.keyboard.ImeiReader
import app.keyboard.ResourceUtils
import locale.LocaleManager
import app.redpoint.MainRedPointManager
import app.system.DeviceUtil
import kotlin.random.Random
import org.json.JSONObject
import unicorn.MsgTypeCodes
import unicorn.UnicornInitCallback
import rom.BadgeSettings

object CustomerServiceManager {
    private const val TAG = "CustomerServiceManager"

    // 标记SDK是否已初始化（避免重复初始化）
    private var sdkInitialized = false

    /**
     * Adapts the SDK's RequestCallback to an optional lambda. Only onSuccess invokes it; failures
     * and exceptions are just logged, apart from 702, which also logs out.
     */
    private class SetUserInfoCallback(private val callback: (() -> Unit)?) : RequestCallback<Void> {
        override fun onSuccess(param: Void?) {
            FMLog.info(TAG, "openServiceActivity setUserInfo onSuccess")
            callback?.invoke()
        }

        override fun onFailed(code: Int) {
            FMLog.error(TAG, "openServiceActivity setUserInfo onFailed=$code")
            when (code) {
                702 -> {
                    // 错误码 702 时登出，清除SDK中的用户信息
                    logout()
                }
            }
        }

        override fun onException(exception: Throwable?) {
            FMLog.error(TAG, "openServiceActivity setUserInfo onException=$exception")
        }

    }

    // 监听未读数变化（用于更新红点）
    private val unreadListener = UnreadCountChangeListener { count ->
        onUnreadCountChanged(count)
    }


    fun createEventProcessor(viewType: Int): UnicornEventBase? {
        return when (viewType) {
            // 事件类型 5 交给自定义处理器
            5 -> MsgTypeCodes()
            else -> null
        }
    }

    /**
     * Reached only while pushUserInfo has the listener registered, and each count reported by the
     * SDK goes straight to the red-dot manager.
     */
    private fun onUnreadCountChanged(count: Int) {
        FMLog.info(TAG, "UnreadCountChangeListener=$count")
        MainRedPointManager.setManualCustomerServiceUnread(count)
    }

    /**
     * 配置客服SDK
     */
    fun initUnicorn(context: Application) {
        val statusBarNotificationConfig = StatusBarNotificationConfig().apply {
            notificationSmallIconId = R.drawable.icon_ntf
            notificationExtraType = NotificationExtraTypeEnum.MESSAGE
        }
        val originOptions = YSFOptions().apply {
            this.statusBarNotificationConfig = statusBarNotificationConfig
            isPullMessageFromServer = true
            sdkEvents = SDKEvents().apply {
                eventProcessFactory = EventProcessFactory { viewType ->
                    createEventProcessor(viewType)
                }
            }
        }
        Unicorn.config(
            context,
            "QIYU_APP_KEY_PLACEHOLDER",
            originOptions,
            UnicornInitCallback(context)
        )
        // Clearing the flag after configuring makes the next lazyInit call the one that runs
        // Unicorn.initSdk.
        sdkInitialized = false
    }

    // 向客服SDK设置用户信息
    fun pushUserInfo(user: UserInfo, callback: (() -> Unit)? = null) {
        // Registers on every push; logout passes false to remove the listener again.
        Unicorn.addUnreadCountChangeListener(unreadListener, true)
        // Guests have uid 0, so a persisted random id stands in for them. -1 means none is stored
        // yet. A new id falls in 10,000,000,000 up to but excluding 20,000,000,000; a draw of 42
        // gives 10,000,000,042. It is saved so later pushes reuse the same id.
        val uid = if (user.uid == 0L) {
            CommonDBCache.getLong(R.string.db_random_guest_uid, -1L).let {
                if (it == -1L) {
                    val v = Random.nextLong(10_000_000_000L) + 10_000_000_000L
                    CommonDBCache.put(R.string.db_random_guest_uid, v)
                    v
                }else {
                    it
                }
            }
        }else {
            user.uid
        }
        // 传递用户信息
        val sdkUserInfo = YSFUserInfo().apply {
            userId = uid.toString()
            authToken = "auth-token-from-user-server"

            val source = ResourceUtils.getString(R.string.app_name) + "-And-V" + LocaleManager.getVersionName(AppContext.getContext())
            val avatar: String = user.phone ?: ""
            val thumb: String = user.avatar
            // Any sex value other than EGender.FEMALE.value gets the male honorific.
            val sexStr: String = if(user.sex == EGender.FEMALE.value) "女士" else "先生"
            val deviceStr = "sysv=${ImeiReader.sysVersion}-mode=${ImeiReader.model}-brand=${ImeiReader.brand}-room=${BadgeSettings.roomId}"
            val deviceIdStr = "oaid=${DeviceUtil.oaid}-imei=${DeviceUtil.imei}"
            // Free-text values go through JSONObject.quote so quotes in names or device strings
            // keep the JSON valid. The mobile_phone entry is hidden and carries user.phone, or an
            // empty string when that is null.
            val to = """[
            {"key":"real_name", "value":${JSONObject.quote(user.nickname)}},
            {"key":"mobile_phone", "hidden":true, "value":${JSONObject.quote(avatar)}},
            {"key":"avatar", "value": ${JSONObject.quote(thumb)}},
            {"index":1, "key":"gender", "label":"性别", "value":"$sexStr"},
            {"index":2, "key":"source", "label":"来源", "value":${JSONObject.quote(source)}},
            {"index":3, "key":"uid", "label":"ID", "value":"${uid}"},
            {"index":4, "key":"device", "label":"设备", "value":${JSONObject.quote(deviceStr)}},
            {"index":5, "key":"deviceId", "label":"设备ID", "value":${JSONObject.quote(deviceIdStr)}},
            ]"""
            FMLog.debug(TAG, "userData:${to}")

            data = to
        }

        // The returned value is only logged; the real outcome arrives through SetUserInfoCallback.
        val result = Unicorn.setUserInfo(sdkUserInfo, SetUserInfoCallback(callback))
        FMLog.debug(TAG, "openServiceActivity setUserInfoResult=$result")
    }

    /**
     * 延迟初始化SDK，并同步当前用户信息
     */
    fun lazyInit() {
        FMLog.debug(TAG, "lazyInit=$sdkInitialized")
        // Unicorn.initSdk runs once per initUnicorn, but the user is pushed on every call as long
        // as getUserInfo returns one.
        if(!sdkInitialized) {
            // 初始化 SDK
            sdkInitialized = true
            Unicorn.initSdk()
        }
        UserManager.getUserInfo()?.let {
            pushUserInfo(it)
        }
    }

    /**
     * 移除未读数监听，并清除SDK中的用户信息。
     */
    fun logout() {
        FMLog.info(TAG, "logout")
        Unicorn.addUnreadCountChangeListener(unreadListener, false)
        Unicorn.clearCrmInfo()
    }

    /**
     * The screen opens inside the success callback, so a failed setUserInfo means it never
     * appears.
     */
    fun openCustomerService(context: Context, user: UserInfo) {
        pushUserInfo(user) {
            val source = ConsultSource(
                null,
                ResourceUtils.getString(R.string.app_name_placeholder),
                null
            )
            source.groupId = 482221731L

            Unicorn.openServiceActivity(
                context,
                context.getString(R.string.customer_service_title),
                source
            )
        }
    }
}
