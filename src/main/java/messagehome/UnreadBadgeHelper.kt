/*
 * Re-anchors a badge's ConstraintLayout constraints to the avatar's id, then reassigns
 * layoutParams so the new constraints take effect.
 */
package messagehome

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** Places a conversation row's unread badge on its avatar's top-end corner. */
object UnreadBadgeHelper {
    fun alignBadgeToAvatar(avatar: View, badge: TextView) {
        val params = badge.layoutParams as? ConstraintLayout.LayoutParams ?: return
        params.topToTop = avatar.id
        params.endToEnd = avatar.id
        // Clears topToBottom and startToStart so earlier anchors no longer compete with the new
        // top and end ones.
        params.topToBottom = ConstraintLayout.LayoutParams.UNSET
        params.startToStart = ConstraintLayout.LayoutParams.UNSET
        badge.layoutParams = params
    }
}
