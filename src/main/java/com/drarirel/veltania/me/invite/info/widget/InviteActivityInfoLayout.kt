/*
 * Custom constraint layout showing the invite activity's commission ratios, headcount reward and
 * the user's invite code, with two share buttons and a tap-to-copy code row. Nothing data-driven
 * appears until setInviteInfoResp stores a response. The share buttons read that stored value when
 * the protocol check calls back, and do nothing if it is still null. Both share paths open
 * InviteShareActivity with the same response and code, differing only in the last argument: 0 for
 * the web button and 1 for the image button.
 */
package com.drarirel.veltania.me.invite.info.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.invite.InviteProtocolHelper
import app.keyboard.ClipboardUtil
import app.keyboard.ResourceUtils
import toast.ToastUtils
import views.visible
import com.drarirel.veltania.me.R
import com.drarirel.veltania.me.databinding.LayoutInviteActivityInfoBinding
import com.drarirel.veltania.me.invite.pojo.GetInviteInfoResp
import com.drarirel.veltania.me.invite.share.InviteShareActivity

class InviteActivityInfoLayout : ConstraintLayout {
    /**
     * Inflated with this view as parent during construction; it is declared before init, so the
     * listeners set there find its child views.
     */
    private val vb: LayoutInviteActivityInfoBinding =
        LayoutInviteActivityInfoBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Set only by setInviteInfoResp and read by the share clicks.
     */
    private var inviteInfoResp: GetInviteInfoResp? = null

    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle)

    init {
        initClickListeners()
    }

    private fun initClickListeners() {
        vb.shareWebButton.setOnClickListener { onFirstShareClick(it) }
        vb.shareImageButton.setOnClickListener { onSecondShareClick(it) }
    }

    private fun onFirstShareClick(view: View) {
        // The share runs only if checkProtocol invokes this callback, and inviteInfoResp is read
        // at that moment, not at click time.
        InviteProtocolHelper.INSTANCE.checkProtocol(context) {
            val invite = inviteInfoResp
            invite?.let {
                // The cast to Activity throws if this view was created with a context that is not
                // an Activity.
                InviteShareActivity.start(
                    context as Activity,
                    invite,
                    invite.inviteCode,
                    0
                )
            }
        }
    }

    private fun onSecondShareClick(view: View) {
        InviteProtocolHelper.INSTANCE.checkProtocol(context) {
            val invite = inviteInfoResp
            invite?.let {
                // Identical to the web share except for the final argument, 1.
                InviteShareActivity.start(
                    context as Activity,
                    invite,
                    invite.inviteCode,
                    1
                )
            }
        }
    }

    private fun onCopyInviteCodeClick(resp: GetInviteInfoResp, view: View) {
        // Copies the raw code, not the formatted label shown in myInviteCode.
        ClipboardUtil.getInstance(context).copy(resp.inviteCode)
        ToastUtils.showToastRes(R.string.invite_info_invite_code_copy_tips)
    }

    fun setInviteInfoResp(resp: GetInviteInfoResp) {
        inviteInfoResp = resp
        vb.rechargeSharingRate.text = resp.commissionTips.rechargeCommissionRatio
        vb.incomingSharingRate.text = resp.commissionTips.earningCommissionRatio
        vb.pointsAward.text = resp.commissionTips.headcountReward
        vb.tvPoints.visible()
        vb.myInviteCode.text = ResourceUtils.getString(
            R.string.invite_info_my_invite_code_format,
            resp.inviteCode
        )
        vb.ivCopy.visible()
        // Attached here rather than in init, so tapping the code row does nothing before data
        // arrives; each call replaces the listener with one bound to the newest response.
        vb.myInviteCodeLayout.setOnClickListener {
            onCopyInviteCodeClick(resp, it)
        }
    }
}
