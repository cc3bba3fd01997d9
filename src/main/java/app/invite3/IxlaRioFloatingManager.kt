/*
 * Keeps one floating view on screen across activities by placing it in each activity's
 * android.R.id.content FrameLayout. addFloatingWindow records the window and params, then attaches
 * the view to the remembered container or to the given activity's layout. On activity start, the
 * new activity's layout becomes the container and the view moves there; a move out of another
 * layout is delayed. On activity stop, the view leaves the stopping activity's layout unless that
 * layout is still the container. All state lives in this singleton's fields.
 */
package app.invite3

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.call3.ExcludedActivity
import appcontext.AppContextHolder
import com.dorrolia.baseutil.log.FMLog
import java.lang.ref.WeakReference
import views.ViewUtils
import dimen.DimenUtil
import display.ScreenUtils

object IxlaRioFloatingManager {
    private const val TAG = "IxlaRioFloatingManager"
    /**
     * Held weakly so a finished activity's layout can be collected; it is the layout most recently
     * passed to setContainer.
     */
    private var containerRef: WeakReference<FrameLayout?>? = null
    /**
     * The single tracked window; each addFloatingWindow call replaces it, and its params are
     * reused on every later re-attach.
     */
    private var currentWindow: ViewLifecycle? = null
    private var layoutParams: ViewGroup.LayoutParams? = null

    fun addFloatingWindow(activity: Activity? = null, window: ViewLifecycle, params: ViewGroup.LayoutParams? = null) {
        FMLog.debug(TAG, "addFloatingWindow act=${activity != null}")
        currentWindow = window
        layoutParams = params
        val layout = containerRef?.get()
        val addView = window.getView()
        // With neither a container nor an activity, the window is only stored; onActivityStarted
        // attaches it later if it reports isAttached and has no parent.
        if (layout != null) {
            FMLog.debug(TAG, "layout is not null ${layout.childCount}")
            attachToLayout(layout, addView, layoutParams)
        } else if (activity != null) {
            FMLog.debug(TAG, "activity is not null")
            val actContentLayout = findContentLayout(activity)
            if (actContentLayout == null) {
                FMLog.debug(TAG, "addFloatingWindow actContentLayout is null")
                return
            }
            setContainer(actContentLayout)
            ViewUtils.removeFromParent(addView)
            attachToLayout(actContentLayout, addView, layoutParams)
        }
    }

    fun attachToLayout(layout: FrameLayout, addView: View, l: ViewGroup.LayoutParams?) {
        l?.run {
            addView.layoutParams = l
        }
        // The view goes through removeFromParent before addView, because addView fails on a child
        // that already has a parent.
        ViewUtils.removeFromParent(addView)
        layout.addView(addView)
        val layoutParams = addView.layoutParams
        // The top margin clears the status bar only when the layout has no top padding: if 10dp is
        // 30px and the status bar is 72px, topMargin is 30 with padding and 102 without.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            if (layout.paddingTop > 0) {
                layoutParams.topMargin = DimenUtil.dpToPx(10)
            } else {
                layoutParams.topMargin = DimenUtil.dpToPx(10) + ScreenUtils.getStatusBarHeight(AppContextHolder.getContext())
            }
            addView.layoutParams = layoutParams
        }
    }

    private fun findContentLayout(activity: Activity) : FrameLayout? {
        // A missing window or decor view leaves null, and casting null throws, as does a content
        // view that is not a FrameLayout; both are caught and return null.
        val layout : FrameLayout? = try {
            val decorView = activity.getWindow()?.decorView
            val layout = decorView?.findViewById<View>(android.R.id.content)
            layout as FrameLayout
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        return layout
    }

    fun onActivityStarted(activity: Activity) {
        FMLog.debug(TAG, "onActivityStarted ${activity.javaClass.name}")
        // Excluded activities neither host the view nor become the container.
        if (activity is ExcludedActivity) {
            return
        }
        val actContentLayout = findContentLayout(activity)
        if (actContentLayout == null) {
            FMLog.debug(TAG, "onActivityResume actContentLayout is null")
            return
        }
        setContainer(actContentLayout)
        FMLog.debug(TAG, "onActivityResume")
        val w = currentWindow
        if (w != null && w.isAttached()) {
            val viewToAdd = w.getView()
            // Three cases by the view's current parent: none (attach now), this layout (nothing to
            // do), or another layout (move later).
            if (viewToAdd.parent == null) {
                //presentation do not already attached
                attachToLayout(actContentLayout, viewToAdd, layoutParams)
            } else if (viewToAdd.parent == actContentLayout) {
                //presentation is attached curr activity
                FMLog.debug(TAG, "onActivityResume parent is curr activity content layout")
                return
            } else {
                //presentation is attached other activity
                ViewUtils.removeFromParent(viewToAdd)
                // The re-add runs 500 ms later through attachTask, which checks the window and
                // container again at that time.
                FMLog.debug(TAG, "onActivityResume removeFromParent first, them add in curr activity content layout")
                //current Window prepare add to curr activity content layout
                actContentLayout.postDelayed(attachTask, 500L)
            }
            w.onDetach()
        } else {
            FMLog.debug(TAG, "onActivityResume curr window is null or invalid ${w?.isAttached()}")
        }
    }

    fun onActivityStop(activity: Activity) {
        FMLog.debug(TAG, "onActivityStop")
        val w = currentWindow
        if (w != null && w.isAttached()) {
            val actContentLayout = findContentLayout(activity)
            if (actContentLayout == null) {
                FMLog.debug(TAG, "onActivityStop actContentLayout is null")
                return
            }
            val viewToAdd = w.getView()
            if (viewToAdd.parent == null) {
                FMLog.debug(TAG, "onActivityStop curr window is not attached to window")
            } else {
                // If the stopping activity is still the container, for example when no other
                // activity has started, the view stays and the method returns early.
                if (containerRef?.get() === actContentLayout) {
                    FMLog.debug(TAG, "onActivityStop container equal activity content layout")
                    return
                } else if (viewToAdd.parent === actContentLayout) {
                    FMLog.debug(TAG, "onActivityStop detach from activity content layout")
                    //window attach curr activity
                    ViewUtils.removeFromParent(viewToAdd)
                } else {
                    FMLog.debug(TAG, "onActivityStop nothing to do")
                }
            }
            w.onAttach()
        } else {
            FMLog.debug(TAG, "onActivityStop curr window is null or invalid ${w?.isAttached()}")
        }
    }

    private fun setContainer(viewContainer: FrameLayout) {
        containerRef = WeakReference(viewContainer)
    }

    /**
     * With a window, its view is removed, and currentWindow is cleared only if that window is the
     * tracked one; without one, the tracked view is removed if it reports isAttached, and
     * currentWindow is cleared in either case.
     */
    fun removeFloatingWindow(window: ViewLifecycle? = null) {
        FMLog.debug(TAG, "removeCurrFloatingWindow window=${window != null}")
        if (window != null) {
            ViewUtils.removeFromParent(window.getView())
            FMLog.debug(TAG, "removeCurrFloatingWindow removeFromParent, same=${window == currentWindow}")
            if (window == currentWindow) {
                currentWindow = null
            }
        } else {
            val w = currentWindow
            if (w != null && w.isAttached()) {
                FMLog.debug(TAG, "removeCurrFloatingWindow curr window removeFromParent")
                ViewUtils.removeFromParent(w.getView())
            } else {
                FMLog.debug(TAG, "removeCurrFloatingWindow curr window is null or invalid ${w?.isAttached()}")
            }
            currentWindow = null
        }
    }

    /**
     * Reads the state when it runs rather than when it was posted: it does nothing if the window
     * was removed, is no longer attached, or is already in the container, or if the container
     * reference was cleared.
     */
    private val attachTask = Runnable {
        FMLog.debug(TAG, "AttachTask valid=${currentWindow?.isAttached()}")
        val w = currentWindow ?: return@Runnable
        if (!w.isAttached()) return@Runnable
        containerRef?.get()?.let { layoutToAdd ->
            if (w.getView().parent == layoutToAdd) {
                FMLog.debug(TAG, "AttachTask is added now")
                return@Runnable
            } else {
                attachToLayout(layoutToAdd, w.getView(), layoutParams)
            }
        }
    }
}
