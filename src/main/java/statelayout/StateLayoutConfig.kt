package statelayout

import android.graphics.Color
import android.view.View
import com.dorrolia.framework.widget.status.StatusViewFactory

/**
 * How BaseActivity and BaseFragment build a page: the content (a layout resource, else a view),
 * the title bar, the status views, the background and the system bars.
 *
 * @param contentLayoutRes layout inflated as the content; 0 means [contentView] is used
 * @param contentView view used as the content when [contentLayoutRes] is 0
 */
class StateLayoutConfig @JvmOverloads constructor(
    var contentLayoutRes: Int = 0,
    var contentView: View? = null,
) {
    constructor(contentView: View?) : this(0, contentView)

    /** Title bar shown above the content; null shows none. */
    var titleBarItem: TitleBarItem? = null

    private var titleVisible = true

    /** Page background colour (a colour value). */
    var backgroundColor: Int = Color.WHITE

    /** Status-bar colour resource. */
    var statusBarColor: Int = android.R.color.transparent

    var statusBarDarkFont: Boolean = true

    var fitsSystemWindows: Boolean = false

    /** Whether the base layout keeps a status-bar-high space above the title bar. */
    var statusBarSpace: Boolean = true

    /** Whether the activity uses the base layout (title bar, loading, status views) around its content. */
    var useBaseLayout: Boolean = true

    /** Whether the fragment's base layout is attached to the container it is inflated into. */
    var attachToRoot: Boolean = false

    /** Makes the empty and error views; null uses the common ones. */
    var statusFactory: StatusViewFactory? = null

    /** Hides the title bar even when [titleBarItem] is set. */
    fun setTitleVisible(visible: Boolean) {
        titleVisible = visible
    }

    fun titleBarItem(): TitleBarItem? = if (titleVisible) titleBarItem else null

    fun layoutResId(): Int = contentLayoutRes

    fun customLayout(): View? = contentView

    fun statusFactory(): StatusViewFactory? = statusFactory

    fun useBaseLayout(): Boolean = useBaseLayout

    fun backgroundColor(): Int = backgroundColor

    fun statusBarSpace(): Boolean = statusBarSpace

    fun statusBarColor(): Int = statusBarColor

    fun statusBarDarkFont(): Boolean = statusBarDarkFont

    fun fitsSystemWindows(): Boolean = fitsSystemWindows
}
