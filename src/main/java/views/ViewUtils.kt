package views

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * Visibility and view-tree helpers. `show` makes a view VISIBLE, `hide` makes it GONE.
 */
object ViewUtils {
    @JvmStatic
    fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View?) {
        view?.visibility = View.GONE
    }

    @JvmStatic
    fun gone(view: View?) = hide(view)

    @JvmStatic
    fun visible(view: View?) = show(view)

    @JvmStatic
    fun invisible(view: View?) {
        view?.visibility = View.INVISIBLE
    }

    /** VISIBLE when [visible] is true, else GONE. */
    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) {
        if (visible) show(view) else hide(view)
    }

    @JvmStatic
    fun isVisible(view: View?): Boolean = view?.visibility == View.VISIBLE

    @JvmStatic
    fun isGone(view: View?): Boolean = view?.visibility == View.GONE

    @JvmStatic
    fun removeFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }

    /**
     * Puts [view] where [stub] (a ViewStub) stands in its parent, with the stub's inflated id (when the view has none)
     * and layout params. A null stub or one with no parent is left alone.
     */
    @JvmStatic
    fun replaceViewStub(stub: View?, view: View) {
        val parent = stub?.parent as? ViewGroup ?: return
        val index = parent.indexOfChild(stub)
        parent.removeViewInLayout(stub)
        removeFromParent(view)
        if (view.id == View.NO_ID && stub is ViewStub && stub.inflatedId != View.NO_ID) {
            view.id = stub.inflatedId
        }
        val lp = stub.layoutParams
        if (lp != null) parent.addView(view, index, lp) else parent.addView(view, index)
    }

    /** Paints [view] with the colour resource [colorRes]. */
    @JvmStatic
    fun setBackgroundColor(view: View, colorRes: Int) {
        view.setBackgroundColor(ContextCompat.getColor(view.context, colorRes))
    }

    /** Shows [view], fading it in. */
    @JvmStatic
    fun fadeIn(view: View) {
        view.alpha = 0f
        show(view)
        view.animate().alpha(1f).setDuration(300).start()
    }

    /** Shakes [view] sideways a few times, to draw the eye to it. */
    @JvmStatic
    fun shake(view: View) {
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, 12f, -12f, 8f, -8f, 0f).setDuration(500).start()
    }
}

/** Sets [text] on a text view. */
object TextViewUtils {
    @JvmStatic
    fun setText(view: TextView?, text: CharSequence?) {
        view?.text = text
    }
}

fun View.show() = ViewUtils.show(this)

fun View.hide() = ViewUtils.hide(this)

fun View.gone() = ViewUtils.hide(this)

fun View.visible() = ViewUtils.show(this)

fun View.invisible() = ViewUtils.invisible(this)

fun View.setVisible(visible: Boolean) = ViewUtils.setVisible(this, visible)

fun View.setVisibleOrGone(visible: Boolean) = ViewUtils.setVisible(this, visible)

fun View.visibilityVisible() = ViewUtils.show(this)

fun View.visibilityGone() = ViewUtils.hide(this)

fun View.isShowing(): Boolean = ViewUtils.isVisible(this)

fun View.removeFromParent() = ViewUtils.removeFromParent(this)
