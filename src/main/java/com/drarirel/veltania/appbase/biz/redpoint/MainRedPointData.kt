package com.drarirel.veltania.appbase.biz.redpoint

import com.dorrolia.baseutil.event.kvo.KvoFieldAnnotation
import com.dorrolia.baseutil.event.kvo.KvoModel

/**
 * Red-dot counts of the main tabs. Each update goes through setValue, so KVO observers of the
 * tabs (moment, message, me, fans) are told.
 */
class MainRedPointData : KvoModel() {
    @KvoFieldAnnotation(name = KVO_MESSAGE_UNREAD)
    var messageUnread: Int = 0

    @KvoFieldAnnotation(name = KVO_TORRO_TO)
    var torroTo: Int = 0

    @KvoFieldAnnotation(name = KVO_NEW_FANS_NUM)
    var newFansNum: Int = 0

    @KvoFieldAnnotation(name = KVO_MOMENT_TAB)
    var momentTabRedPoint: Int = 0

    @KvoFieldAnnotation(name = KVO_MANUAL_CUSTOMER_SERVICE_UNREAD)
    var manualCustomerServiceUnread: Int = 0

    @KvoFieldAnnotation(name = KVO_APP_UPGRADE)
    var appUpgrade: Int = 0

    /** The me tab shows the new version and the unread customer-service messages. */
    fun getMeTabRedPoint(): Int = appUpgrade + manualCustomerServiceUnread

    fun updateMessageUnread(num: Int) = setValue(KVO_MESSAGE_UNREAD, num)

    fun updateTorroTo(num: Int) = setValue(KVO_TORRO_TO, num)

    fun updateNewFansNum(num: Int) = setValue(KVO_NEW_FANS_NUM, num)

    fun updateMomentNotification(num: Int) = setValue(KVO_MOMENT_TAB, num)

    fun updateManualCustomerServiceUnread(num: Int) = setValue(KVO_MANUAL_CUSTOMER_SERVICE_UNREAD, num)

    fun updateAppUpgrade(num: Int) = setValue(KVO_APP_UPGRADE, num)

    /** Back to no red dots (on sign-out). */
    fun clear() {
        updateMessageUnread(0)
        updateTorroTo(0)
        updateNewFansNum(0)
        updateMomentNotification(0)
        updateManualCustomerServiceUnread(0)
        updateAppUpgrade(0)
    }

    companion object {
        const val KVO_MESSAGE_UNREAD = "kvo_message_unread"
        const val KVO_TORRO_TO = "kvo_torro_to"
        const val KVO_NEW_FANS_NUM = "kvo_new_fans_num"
        const val KVO_MOMENT_TAB = "kvo_moment_tab"
        const val KVO_MANUAL_CUSTOMER_SERVICE_UNREAD = "kvo_manual_customer_service_unread"
        const val KVO_APP_UPGRADE = "kvo_app_upgrade"
    }
}
