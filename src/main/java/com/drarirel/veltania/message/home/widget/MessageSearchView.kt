package com.drarirel.veltania.message.home.widget

import android.content.Context
import android.util.AttributeSet
import app.usermenu.UserMenuConfigManager
import com.drarirel.veltania.appbase.biz.config.menuconfig.UserMenuKVData
import com.dorrolia.baseui.widget.FMImageView
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.baseutil.event.kvo.KvoEvent
import com.dorrolia.baseutil.event.kvo.KvoObserver
import views.ViewUtils

/**
 * Stays bound to the user menu data from construction or attach until detach, and shows or hides itself when
 * the menu list changes.
 */
class MessageSearchView : FMImageView {

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Every constructor and attach binds to the menu data, so unbinding here ends the observation
        // that construction or attach started.
        kvoBinder.unbindAll()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        kvoBinder.unbindAll()
        kvoBinder.bind(UserMenuConfigManager.INSTANCE.getMenuDataOrFetch())
    }

    constructor(context: Context):super(context){
        val data = UserMenuConfigManager.INSTANCE.getMenuDataOrFetch()
        kvoBinder.bind(data)
    }

    constructor(context: Context, attributeSet: AttributeSet?):super(context,attributeSet){
        val data = UserMenuConfigManager.INSTANCE.getMenuDataOrFetch()
        kvoBinder.bind(data)
    }

    constructor(context: Context, attributeSet: AttributeSet?, styleId: Int): super(context,attributeSet,styleId){
        val data = UserMenuConfigManager.INSTANCE.getMenuDataOrFetch()
        kvoBinder.bind(data)
    }

    @KvoMethodAnnotation(name = "kvo_list", sourceClass = UserMenuKVData::class)
    fun onUserMenuConfigureChange(event: KvoEvent) {
        // Sticky notifications delivered on binding are ignored, so visibility only changes on a
        // later change of the list.
        if (event.isStickyNotify) {
            FMLog.debug(TAG, "onUserMenuConfigureChange isStickyNotify")
            return
        }

        // A null answer counts as hidden.
        val show = UserMenuConfigManager.INSTANCE.isMenuShown(7) ?: false
        FMLog.debug(TAG, "show=$show")
        ViewUtils.setVisible(this, show)
    }

    private val kvoBinder: KvoObserver by lazy {
        KvoObserver(this)
    }

    companion object {
        private const val TAG = "MessageSearchView"
    }
}
