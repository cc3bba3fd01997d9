package app.pager

/**
 * The callback that every PageSelectedListener runs when a page is selected; none by default.
 */
object PagerCallbackHolder {
    var onPageSelected: (() -> Unit)? = null
}
