package com.drarirel.veltania.appbase.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that shows at most [COLLAPSED_LINES] lines while collapsed; a tap expands or
 * collapses it when the [Listener] allows.
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    /** Decides whether a tap may expand the text. */
    interface Listener {
        fun canExpand(): Boolean = true
    }

    /** Told how the text was laid out: whether it can collapse and when it is expanded. */
    interface ExpandListener {
        fun isCollapsible(): Boolean = false

        fun bindExpanded(textView: TextView, expanded: Boolean) {}
    }

    private var listener: Listener? = null
    private var collapsed = true
    private var hideToggleView = false

    init {
        applyCollapsed()
        setOnClickListener {
            if (!hideToggleView && (listener?.canExpand() ?: true)) setCollapsed(!collapsed)
        }
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun setCollapsed(collapsed: Boolean) {
        this.collapsed = collapsed
        applyCollapsed()
    }

    fun isCollapsed(): Boolean = collapsed

    /** With the toggle hidden, taps no longer expand or collapse the text. */
    fun setHideToggleView(hide: Boolean) {
        hideToggleView = hide
    }

    /** Expanding and collapsing take effect at once, with or without animation support. */
    @Suppress("UNUSED_PARAMETER")
    fun setSupportExpandCollapseAnim(support: Boolean) {
    }

    private fun applyCollapsed() {
        maxLines = if (collapsed) COLLAPSED_LINES else Int.MAX_VALUE
    }

    companion object {
        const val COLLAPSED_LINES = 5
    }
}
