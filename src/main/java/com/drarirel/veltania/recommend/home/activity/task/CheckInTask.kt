/*
 * Decides whether a recommendation bottom task goes ahead, based on whether user menu entry 3 is
 * shown. execute runs once, guarded by isReady, and then reads the user menu data. If that data
 * isn't valid yet, it binds a KVO observer and waits for a kvo_list change on UserMenuKVData. Once
 * the menu is known, a shown entry cancels the task through the listener; otherwise the task is
 * marked finished. The observer is cleared on each check and on destroy.
 */
package com.drarirel.veltania.recommend.home.activity.task

import recommend2.RecommendBottomTask
import com.drarirel.veltania.appbase.biz.config.menuconfig.UserMenuKVData
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.baseutil.event.kvo.KvoObserver
import com.dorrolia.baseutil.event.kvo.KvoEvent
import recommend.home.TaskCallback
import app.usermenu.UserMenuConfigManager

class CheckInTask(index: Int, count: Int, listener: TaskCallback) :
    RecommendBottomTask(index, count, listener) {

    val kvoBinder by lazy { KvoObserver(this) }

    override fun onDestroy() {
        super.onDestroy()
        kvoBinder.clear()
    }

    override fun execute() {
        // Calls after the first return at once, so execute loads the menu config only once.
        if (isReady) {
            return
        }
        setReady()
        loadUserMenuConfig()
    }

    fun checkCheckInMenuVisible() {
        // Unbinding first stops later menu changes from triggering a second cancel or finish.
        kvoBinder.clear()
        // menu id 3 is the check-in entry
        val menuShown = UserMenuConfigManager.INSTANCE.isMenuShown(3) ?: false
        FMLog.debug("RecommendBottomTask", "checkCheckInMenuVisible $menuShown")
        if (menuShown) {
            listener.onCancel()
        } else {
            setFinished()
        }
    }

    fun loadUserMenuConfig() {
        val userMenuData = UserMenuConfigManager.INSTANCE.getMenuDataOrFetch()
        if (!userMenuData.isValid) {
            kvoBinder.bind(userMenuData)
        } else {
            checkCheckInMenuVisible()
        }
    }

    @Suppress("UNUSED")
    @KvoMethodAnnotation(
        name = "kvo_list",
        sourceClass = UserMenuKVData::class,
    )
    fun onUserMenuConfigureChange(event: KvoEvent) {
        // Skips the sticky notification sent on binding, and any event after destroy, so only a
        // real later change runs the check.
        if (event.isStickyNotify() || isDestroyed) {
            FMLog.debug("RecommendBottomTask", "onUserMenuConfigureChange isStickyNotify $isDestroyed")
        } else {
            checkCheckInMenuVisible()
        }
    }
}
