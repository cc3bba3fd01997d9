/*
 * Custom constraint layout showing today's and total invited-friend counts with their labels, and
 * opening InvitedUserActivity when tapped once at least one friend has been invited.
 * setInviteProfileResp stores the response and fills the text views. The click handler on the
 * whole layout reads the stored value.
 */
package com.drarirel.veltania.me.invite.info.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import views.visible
import com.drarirel.veltania.me.databinding.LayoutInviteFriendsInfoBinding
import com.drarirel.veltania.me.invite.pojo.GetInviteProfileResp
import com.drarirel.veltania.me.invite.user.InvitedUserActivity

class InviteFriendsInfoLayout : ConstraintLayout {
    private var inviteProfileResp: GetInviteProfileResp? = null
    private val vb: LayoutInviteFriendsInfoBinding =
        LayoutInviteFriendsInfoBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context) : super(context)
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    init {
        // The whole layout is the click target; before data arrives the null profile counts as
        // zero, so taps are ignored.
        setOnClickListener { onInvitedUsersClick(it) }
    }

    private fun onInvitedUsersClick(view: View) {
        if ((inviteProfileResp?.totalInvitedNum ?: 0) > 0) {
            // The cast to Activity throws if this view was created with a context that is not an
            // Activity.
            InvitedUserActivity.start(context as Activity)
        }
    }

    fun setInviteProfileResp(inviteProfileResp: GetInviteProfileResp) {
        this.inviteProfileResp = inviteProfileResp
        vb.tvFriendDetail.visible()
        vb.todayInviteNum.text = inviteProfileResp.invitedNumOfToday
        // totalInvitedNum is numeric, as the > 0 check in the click handler shows, so it goes
        // through toString before display.
        vb.totalInviteNum.text = inviteProfileResp.totalInvitedNum.toString()
        vb.totalInviteNumLabel.text = inviteProfileResp.totalInvitedNumLabel
        vb.todayInviteNumLabel.text = inviteProfileResp.invitedNumOfTodayLabel
    }
}
