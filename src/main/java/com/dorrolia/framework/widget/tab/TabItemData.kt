package com.dorrolia.framework.widget.tab

/**
 * One tab of a BaseViewPagerActivity: its id, icon and name, and the fragment class it shows.
 *
 * @param iconRes icon drawable (a selector: the selected state marks the current tab)
 * @param textColorRes name colour resource (a colour state list with a selected state)
 * @param fragmentName class name of the BaseFragment the tab's page shows
 * @param iconWidth icon width in px, or a LayoutParams constant
 * @param iconHeight icon height in px, or a LayoutParams constant
 * @param unreadCount number shown on the tab's badge; 0 or less shows none
 */
class TabItemData @JvmOverloads constructor(
    val tabId: String,
    val iconRes: Int,
    val tabName: String?,
    val textColorRes: Int,
    val fragmentName: String,
    val iconWidth: Int = -2,
    val iconHeight: Int = -2,
    unreadCount: Int = 0,
) {
    var isSelected: Boolean = false
        private set

    var unreadCount: Int = unreadCount
        set(value) {
            field = value
            onChanged?.invoke()
        }

    /** Told of every change, so the tab view shows it; set by TabItemLayout. */
    var onChanged: (() -> Unit)? = null

    fun setTabSelected(selected: Boolean) {
        isSelected = selected
        onChanged?.invoke()
    }
}
