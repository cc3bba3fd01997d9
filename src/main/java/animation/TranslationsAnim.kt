package animation

import android.view.View

/** Stops a running translation animation of the view and puts it back in place. */
fun View.dismissTranslationsAnim() {
    animate().cancel()
    clearAnimation()
    translationX = 0f
    translationY = 0f
}
