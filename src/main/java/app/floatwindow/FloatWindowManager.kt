/*
 * Keeps floating views in one process-wide list and hosts them inside an activity's content
 * FrameLayout. addWindow registers a view and attaches it to the cached or freshly found layout.
 * reattachWindows moves showing views into a given activity's layout and makes that layout the
 * cached one. detachWindows pulls them out of a layout that is no longer cached. Both passes drop
 * entries that are no longer showing.
 */
package app.floatwindow

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import java.lang.ref.WeakReference
import views.removeFromParent

object FloatWindowManager {

    /**
     * Held weakly so this singleton does not keep an activity's view tree alive. get() yields null
     * once it is collected.
     */
    private var cachedContainer: WeakReference<FrameLayout>? = null

    private val windows = mutableListOf<FloatingView>()


    fun getContentLayout(activity: Activity): FrameLayout? {
        return try {
            // Returns null instead of throwing if the content view is missing or is not a
            // FrameLayout.
            activity.window.decorView.findViewById(android.R.id.content) as FrameLayout
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun cacheContentLayout(layout: FrameLayout) {
        cachedContainer = WeakReference(layout)
    }


    fun addWindow(activity: Activity?, window: FloatingView, lp: ViewGroup.LayoutParams) {
        // The window is listed before any layout is found. If none is found, it stays listed but
        // unattached until a later pass.
        windows.add(window)
        window.view.layoutParams = lp
        var contentLayout: FrameLayout? = cachedContainer?.get()
        val view = window.view
        // A live cached layout wins, and the activity is only consulted when the cache is empty or
        // collected. If both are null, nothing is attached.
        if (contentLayout == null && activity != null) {
            contentLayout = getContentLayout(activity) ?: return
            cacheContentLayout(contentLayout)
            view.removeFromParent()
            contentLayout.attachView(view)
        } else {
            contentLayout?.attachView(view)
        }
    }

    private fun FrameLayout.attachView(childView: View) {
        // addView throws if the child already has a parent, so the view is detached from any old
        // one first.
        childView.removeFromParent()
        this.addView(childView)
    }

    fun reattachWindows(activity: Activity) {
        // Activities marked OverlaySkippable neither receive windows nor replace the cached
        // layout.
        if(activity is OverlaySkippable) return
        val contentLayout = getContentLayout(activity) ?: return
        cacheContentLayout(contentLayout)
        // Iterating backwards lets removeAt(i) drop entries without shifting indexes still to be
        // visited.
        for (i in windows.size - 1 downTo 0) {
            val window = windows[i]
            if (!window.isShowing()) {
                window.view.removeFromParent()
                windows.removeAt(i)
            } else {
                val view = window.view
                if (view.parent == null) {
                    contentLayout.attachView(view)
                    window.dismiss()
                } else if (view.parent != contentLayout) {
                    view.removeFromParent()
                    contentLayout.attachView(window.view)
                    window.dismiss()
                }
            }
        }
    }

    fun detachWindows(activity: Activity) {
        val contentLayout = getContentLayout(activity) ?: return
        for (i in windows.size - 1 downTo 0) {
            val floatingView = windows[i]
            if (!floatingView.isShowing()) {
                floatingView.view.removeFromParent()
                windows.removeAt(i)
            } else if (floatingView.view.parent != null) {
                // Views are removed only when this activity's layout is no longer the cached one,
                // meaning another layout has since been cached.
                if (cachedContainer?.get() != contentLayout) {
                    if (floatingView.view.parent == contentLayout) {
                        floatingView.view.removeFromParent()
                        floatingView.show()
                    }
                }
            }
        }
    }

    fun removeAll() {
        // iterate over a copy, removeWindow modifies the list
        windows.toList().forEach {
            removeWindow(it)
        }
    }

    fun removeWindow(window: FloatingView) {
        // List removal uses equals, and detaching is a no-op if the view has no parent.
        windows.remove(window)
        window.view.removeFromParent()
    }
}
