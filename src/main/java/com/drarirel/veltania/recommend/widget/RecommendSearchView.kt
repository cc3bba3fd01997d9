/*
 * An image view whose visibility depends on a flag set by the caller and on the user menu
 * configuration. While the view is attached, a KVO observer is bound to the menu data from
 * UserMenuConfigManager. Each non-sticky change to kvo_list reapplies the last flag passed to
 * setNeedVisible, so the view follows menu updates without the caller calling again.
 */
package com.drarirel.veltania.recommend.widget

import android.content.Context
import android.util.AttributeSet
import com.drarirel.veltania.appbase.biz.config.menuconfig.UserMenuKVData
import com.dorrolia.baseui.widget.FMImageView
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.baseutil.event.kvo.KvoObserver
import com.dorrolia.baseutil.event.kvo.KvoEvent
import app.usermenu.UserMenuConfigManager
import views.gone
import views.setVisible

class RecommendSearchView : FMImageView {

    @JvmOverloads
    constructor(context: Context) : super(context)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Created lazily on the first attach and reused for every later attach and detach cycle.
     */
    private val mKvoBinder: KvoObserver by lazy {
        KvoObserver(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Binds to the menu data on each attach; the binding is released in onDetachedFromWindow.
        UserMenuConfigManager.INSTANCE.getMenuDataOrFetch().let {
            mKvoBinder.bind(it)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mKvoBinder.unbind()
    }

    /**
     * Holds the last value passed to setNeedVisible so that menu changes can recompute visibility.
     * It starts false, so a menu change before any call hides the view.
     */
    var mNeedVisible: Boolean = false

    @KvoMethodAnnotation(
        name = "kvo_list",
        sourceClass = UserMenuKVData::class
    )
    fun onUserMenuConfigureChange(event: KvoEvent) {

        // Sticky notifications are ignored, so only real changes recompute visibility.
        if (event.isStickyNotify) {
            FMLog.debug("RecommendSearchView", "onUserMenuConfigureChange isStickyNotify")
            return
        }

        setNeedVisible(mNeedVisible)
    }

    fun setNeedVisible(needVisible: Boolean) {
        this.mNeedVisible = needVisible
        val show = UserMenuConfigManager.INSTANCE.isMenuShown(7)
        FMLog.debug(
            "RecommendSearchView",
            "setNeedVisible needVisible=$needVisible, show=$show"
        )
        // A null result hides the view whatever needVisible is. Otherwise both values must be
        // true: needVisible=true with show=false hides the view.
        if (show == null) {
            gone()
        } else {
            setVisible(needVisible && show)
        }
    }

    companion object
}
