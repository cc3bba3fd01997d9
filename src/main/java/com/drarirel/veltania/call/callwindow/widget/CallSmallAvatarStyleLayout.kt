/*
 * Shows a call invitation card whose visible buttons depend on a numeric call state, and passes
 * button taps to the base class's delegate. It can also shrink into a small draggable bubble.
 * setData fills the card from CallWindowData, stores it in mInfo and then calls showData, which
 * picks the title and buttons for states 1, 2 and 3. Tapping collapse plays a 200 ms
 * scale-and-move animation; the animation then hides the card and places layoutCollapse at a
 * position chosen by call type. Tapping the bubble resets the card's transforms and shows it
 * again. DragTouchListener moves the bubble by rewriting its margins, and the card itself uses the
 * base class's swipe-to-dismiss listener.
 */
package com.drarirel.veltania.call.callwindow.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import animutil.SimpleAnimatorListener
import app.keyboard.ResourceUtils
import app.router.Router
import com.drarirel.veltania.call.R
import com.drarirel.veltania.call.callwindow.CallWindowData
import com.drarirel.veltania.call.databinding.LayoutIxlaRioSmallAvatarStyleBinding
import com.dorrolia.baseutil.log.FMLog
import text.StringUtils
import views.hide
import views.setVisible
import views.show
import dimen.DimenUtil
import display.ScreenUtils
import statistics.StatisticsUtil
import kotlin.math.abs

@SuppressLint("ViewConstructor", "ClickableViewAccessibility")
class CallSmallAvatarStyleLayout(context: Context, private var callState: Int) :
	CallBaseStyleLayout(context) {

	companion object {
		private const val TAG = "IxlaRioSmallAvatarStyleLayout"
		/**
		 * Each handler receives the layout explicitly. Ignore goes through ignoreCall, which calls
		 * mDelegate?.onIgnore.
		 */
		private fun onIgnoreClick(layout: CallSmallAvatarStyleLayout, view: View?) {
			FMLog.info(TAG, "onBtnIgnoreClick")
			layout.ignoreCall()
		}

		private fun onInviteClick(layout: CallSmallAvatarStyleLayout, view: View?) {
			FMLog.info(TAG, "onBtnInviteClick")
			// With no delegate attached, the tap is logged and then dropped.
			val delegate = layout.mDelegate ?: return
			delegate.onInvite()
		}

		private fun onCancelClick(layout: CallSmallAvatarStyleLayout, view: View?) {
			FMLog.info(TAG, "onBtnCancelClick")
			val delegate = layout.mDelegate ?: return
			delegate.onCancel()
		}

		private fun onRejectClick(layout: CallSmallAvatarStyleLayout, view: View?) {
			FMLog.info(TAG, "onBtnRejectClick")
			val delegate = layout.mDelegate ?: return
			delegate.onReject()
		}

		private fun onAcceptClick(layout: CallSmallAvatarStyleLayout, view: View?) {
			FMLog.info(TAG, "onBtnAcceptClick")
			val delegate = layout.mDelegate ?: return

			delegate.onAccept()
		}

		/**
		 * The call is ignored and the event recorded before routing. roomSource 5 opens one route,
		 * and every other value opens the do-not-disturb settings.
		 */
		private fun onSettingClick(
			layout: CallSmallAvatarStyleLayout,
			info: CallWindowData,
			view: View?
		) {
			layout.ignoreCall()
			StatisticsUtil.instance.onEvent("PairCallWindowSettingClick")
			// room source 5: fast call pair
			if (info.roomSource == 5) {
				Router.route("/call/drataNex")
				return
			}
			Router.route("/setting/settingNoDisturb")
		}

		private fun onCollapseClick(layout: CallSmallAvatarStyleLayout, view: View?) {
			// A detached layout skips the toggle, so no animation starts on views that are off
			// screen.
			if (!layout.isAttached()) {
				return
			}
			layout.collapsed = true
			layout.startCollapseAnimation()

		}

		private fun onExpandClick(layout: CallSmallAvatarStyleLayout, view: View?) {
			if (!layout.isAttached()) {
				return
			}
			layout.collapsed = false
			// Undoes the collapse animation's scale and offsets. Without this reset the card would
			// reappear shrunk and shifted, because the animated X and Y properties are stored as
			// translation.
			layout.binding.layoutCard.translationX = 0f
			layout.binding.layoutCard.translationY = 0f
			layout.binding.layoutCard.scaleX = 1f
			layout.binding.layoutCard.scaleY = 1f
			layout.binding.layoutCard.show()
			layout.binding.layoutCollapse.hide()
		}
	}


	/**
	 * Built once on the first collapse and reused on later ones. onDestroy cancels it and clears
	 * it, so a later collapse builds a new one.
	 */
	private var collapseAnimator: AnimatorSet? = null

	override fun getWindowLayout(): View = binding.layoutCard

	override fun isMinimized(): Boolean = !collapsed

	private var collapsed = false

	private val binding: LayoutIxlaRioSmallAvatarStyleBinding


	init {
		val layoutInflater = LayoutInflater.from(context)
		// Passing this as the parent attaches the inflated views directly into this FrameLayout.
		binding = LayoutIxlaRioSmallAvatarStyleBinding.inflate(layoutInflater, this)

		with(binding) {
			tvBtnIgnore.setOnClickListener { onIgnoreClick(this@CallSmallAvatarStyleLayout, it) }

			tvBtnInvite.setOnClickListener { onInviteClick(this@CallSmallAvatarStyleLayout, it) }

			tvBtnCancel.setOnClickListener { onCancelClick(this@CallSmallAvatarStyleLayout, it) }

			tvBtnReject.setOnClickListener { onRejectClick(this@CallSmallAvatarStyleLayout, it) }

			tvBtnAccept.setOnClickListener { onAcceptClick(this@CallSmallAvatarStyleLayout, it) }
		}


		layoutParams = FrameLayout.LayoutParams(
			FrameLayout.LayoutParams.MATCH_PARENT,
			FrameLayout.LayoutParams.MATCH_PARENT,
		)

		// The listener comes from the base class; setSupportSwipeToDismiss toggles its
		// mSupportSwipeToDismiss flag.
		binding.layoutCard.setOnTouchListener(mSwipeToDismissListener)

	}

	override fun setStatusText(label: String) {
		// The status label is shown in the invite button.
		binding.tvBtnInvite.text = label
	}

	private fun ignoreCall() {
		mDelegate?.onIgnore()
	}


	override fun onDestroy() {
		super.onDestroy()
		binding.ivAvatar.setImageDrawable(null)
		binding.rivAvatar.setImageDrawable(null)
		// Cancelling stops a running collapse, and nulling the field makes the next collapse
		// rebuild the animator.
		collapseAnimator?.cancel()
		collapseAnimator = null
	}


	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		// Before destroy, a detach is reported to the delegate and the images are kept. After
		// destroy, the images are only cleared.
		if (!mHadDestroy) {
			mDelegate?.onWindowDetached()
			return
		}

		binding.ivAvatar.setImageDrawable(null)
		binding.rivAvatar.setImageDrawable(null)
	}

	/**
	 * The end values are read from measured sizes when the animator is first built, and reused
	 * afterwards. Example: root width 1080 px and dp(45) = 135 px give X from 0 to 405; a card
	 * height of 600 gives Y from 0 to 300.
	 */
	private fun startCollapseAnimation() {
		if (collapseAnimator == null) {
			val animatorSet = AnimatorSet()

			val scaleX = ObjectAnimator.ofFloat(binding.layoutCard, "scaleX", 1.0f, 0.0f)
			// scaleX goes to 0 while scaleY stops at 0.2, so the card collapses mostly sideways.
			val scaleY = ObjectAnimator.ofFloat(binding.layoutCard, "scaleY", 1.0f, 0.2f)
			val moveX = ObjectAnimator.ofFloat(
				binding.layoutCard,
				"X",
				0f,
				binding.root.measuredWidth.toFloat() / 2 - DimenUtil.dp(45f)
			)

			val moveY =
				ObjectAnimator.ofFloat(binding.layoutCard, "Y", 0f, binding.layoutCard.measuredHeight / 2f)

			animatorSet.duration = 200L
			animatorSet.interpolator = DecelerateInterpolator()

			animatorSet.play(scaleX).with(scaleY).with(moveX).with(moveY)

			animatorSet.addListener(object : SimpleAnimatorListener() {
				override fun onAnimationEnd(animation: Animator) {
					FMLog.debug(TAG, "CollapseAnim end ${isAttached()}")
					// The animation can end after the view has been detached; in that case the
					// views are left alone.
					if (!isAttached()) {
						return
					}
					binding.layoutCard.hide()
					binding.layoutCollapse.show()

					val params = binding.layoutCollapse.layoutParams as FrameLayout.LayoutParams

					// call type 0: video
					if (mInfo?.callType == 0) {
						// Places the bubble near the right edge. Example: at 3 px per dp with a
						// 1080 px screen, 1080 − 228 = 852, which leaves 10 dp after the 66 dp
						// video bubble. The audio values, 70 − 60, also leave 10 dp.
						params.marginStart = ScreenUtils.getScreenWidth() - DimenUtil.dp(76f)
						params.topMargin = DimenUtil.dp(170f)
					} else {
						params.topMargin = DimenUtil.dp(200f)
						params.marginStart = ScreenUtils.getScreenWidth() - DimenUtil.dp(70f)
					}

					// Reassigning the params applies both these margins and the size set in
					// setData.
					binding.layoutCollapse.layoutParams = params
				}
			})
			collapseAnimator = animatorSet
		}
		collapseAnimator?.start()
	}


	/**
	 * Stores the state so setData can replay it later.
	 */
	override fun showData(callState: Int, callType: Int, info: CallWindowData) {

		this.callState = callState
		binding.run {
			// All five buttons are hidden first, so only the chosen state's buttons end up
			// visible. A state outside 1 to 3 leaves every button hidden and the title unchanged.
			tvBtnCancel.hide()
			tvBtnAccept.hide()
			tvBtnReject.hide()
			tvBtnIgnore.hide()
			tvBtnInvite.hide()

			// call type 0: video, otherwise audio
			when (callState) {
				1 -> {
					binding.tvTitle.setText(R.string.invite_call_remote_is_call_pair)
					binding.tvBtnIgnore.show()
					binding.tvBtnInvite.show()
				}

				2 -> {
					// The accept text color depends on call type: 0 uses one color and any other
					// type uses the other.
					binding.tvBtnAccept.setTextColor(if (callType == 0) 0xFFFF4571.toInt() else 0xFFFF4717.toInt())
					binding.tvTitle.setText(if (callType == 0) R.string.invite_call_remote_waiting_for_video_call else R.string.invite_call_remote_waiting_for_audio_call)
					binding.tvBtnAccept.show()
					binding.tvBtnReject.show()
				}

				3 -> {
					binding.tvTitle.setText(if (callType == 0) R.string.invite_call_waiting_for_remove_video_call else R.string.invite_call_waiting_for_remote_audio_call)
					binding.tvBtnCancel.show()
				}
			}

			// A non-empty callTitle overrides the title that the state picked.
			if (StringUtils.isNotEmpty(info.callTitle)) {
				binding.tvTitle.setText(info.callTitle)
			}
		}
	}

	/**
	 * Leaves the card on screen and replaces the ignore and invite buttons with cancel.
	 */
	override fun hide() {
		binding.tvBtnIgnore.hide()
		binding.tvBtnInvite.hide()
		binding.tvBtnCancel.show()
	}

	override fun setAvatarUrl(callerTitle: String) {
		// An empty title is ignored, so the current text stays.
		if (callerTitle.isNotEmpty()) {
			binding.tvTitle.setText(callerTitle)
		}
	}

	override fun setImageDrawable(drawable: Drawable?) {
		binding.ivAvatar.setImageDrawable(drawable)
		binding.rivAvatar.setImageDrawable(drawable)
	}

	override fun setData(info: CallWindowData) {
		mInfo = info
		val data = info

		// Placeholders are set before loadAvatar, so a previous caller's image is never shown
		// while the new one loads.
		binding.ivAvatar.setImageResource(R.drawable.shape_image_default_bg)

		binding.tvBtnSetting.setVisible(data.showSettingButton)
		binding.tvBtnCollapse.setVisible(data.showCollapseButton)

		// The listeners are rebound on each setData call, so the settings tap uses the data from
		// the latest call.
		binding.tvBtnSetting.setOnClickListener { onSettingClick(this@CallSmallAvatarStyleLayout, data, it) }
		binding.tvBtnCollapse.setOnClickListener { onCollapseClick(this@CallSmallAvatarStyleLayout, it) }

		binding.tvFloatLabel.setText(data.collapseLabel)

		// call type 0: video
		if (data.callType == 0) {
			// The existing params object is changed in place. The new size applies when the params
			// are next set, as onAnimationEnd does.
			binding.layoutCollapse.layoutParams.width = DimenUtil.dp(66f)
			binding.layoutCollapse.layoutParams.height = DimenUtil.dp(88f)
			binding.rivAvatar.show()
			binding.ivFloatIcon.hide()
			binding.tvFloatLabel.setTextColor(0xFFFFFFFF.toInt())
		} else {
			binding.layoutCollapse.layoutParams.width = DimenUtil.dp(60f)
			binding.layoutCollapse.layoutParams.height = DimenUtil.dp(60f)
			binding.rivAvatar.hide()
			binding.ivFloatIcon.show()
			binding.tvFloatLabel.setTextColor(0xFF40C75D.toInt())
		}

		// Drag and click share the bubble. onTouch's return value decides whether the view's own
		// click handling sees the release.
		binding.layoutCollapse.setOnTouchListener(dragListener)
		binding.layoutCollapse.setOnClickListener { onExpandClick(this@CallSmallAvatarStyleLayout, it) }


		binding.rivAvatar.setImageResource(R.drawable.shape_user_avatar_default_bg)

		loadAvatar(data)

		// operateType 0 shows callerExpense; any other value shows receiverExpense.
		val expense = if (data.operateType == 0) data.callerExpense else data.receiverExpense
		binding.tvExpense.text = expense
		binding.tvName.text = ResourceUtils.getString(R.string.call_dialog_name_format, data.nickname, data.age)

		// Uses the callState from the constructor or from the last showData call.
		showData(callState, data.callType, data)
		// room source 5: fast call pair
		if (data.roomSource == 5) {
			// roomSource 5 takes precedence over the video or audio background.
			binding.layoutContent.setBackgroundResource(R.drawable.invite_call_fast_call_pair_card_bg)
		} else {
			if (data.callType == 0) {
				binding.layoutContent.setBackgroundResource(R.drawable.invite_call_video_card_bg)
			} else {
				binding.layoutContent.setBackgroundResource(R.drawable.invite_call_audio_card_bg)
			}
		}
	}

	override fun setSupportSwipeToDismiss(support: Boolean) {
		mSupportSwipeToDismiss = support
	}

	/**
	 * A single instance is created after binding is set in init. Its cardParams is the same params
	 * object that setData and onAnimationEnd change.
	 */
	private val dragListener = DragTouchListener()

	private inner class DragTouchListener : View.OnTouchListener {

		private var downRawX = 0

		private var downRawY = 0

		private var lastRawX = 0

		private var lastRawY = 0

		private var downX = 0

		private var downY = 0

		private var currentX = 0

		private var currentY = 0

		private var isClick = false
		private val cardParams =
			binding.layoutCollapse.layoutParams as FrameLayout.LayoutParams


		// Zero means the bound is not computed yet. Each bound is filled on the first touch, once
		// the bubble has been measured, and then kept.
		private var maxX = 0

		private var maxY = 0

		override fun onTouch(v: View?, event: MotionEvent?): Boolean {
			if (maxX == 0) {
				// Example: a 1080 px screen minus a 198 px bubble gives maxX 882.
				maxX = (ScreenUtils.getScreenWidth() - binding.layoutCollapse.measuredWidth)
			}
			if (maxY == 0) {
				maxY =
					(ScreenUtils.getScreenHeight() - binding.layoutCollapse.measuredHeight)
			}

			when (event?.action) {
				// The raw screen position anchors dragging, and the view-local position is kept
				// for the click test on release.
				MotionEvent.ACTION_DOWN -> {
					isClick = false
					downRawX = event.rawX.toInt()
					downRawY = event.rawY.toInt()
					//事件相对于该view的偏移。
					downX = event.x.toInt()
					downY = event.y.toInt()
				}

				MotionEvent.ACTION_MOVE -> {

					lastRawX = event.rawX.toInt()
					lastRawY = event.rawY.toInt()
					//偏移量
					var marginStart = cardParams.marginStart
					var topMargin = cardParams.topMargin

					// Adds the movement since the previous event. Example: margin 852 with raw x
					// going from 900 to 950 gives 902, which the clamp below brings down to maxX
					// 882.
					marginStart += lastRawX - downRawX
					topMargin += lastRawY - downRawY

					if (marginStart < 0) {
						marginStart = 0
					}
					if (marginStart > maxX) {
						marginStart = maxX
					}
					if (topMargin < 0) {
						topMargin = 0
					}
					if (topMargin > maxY) {
						topMargin = maxY
					}
					// The anchor moves to the latest point, so each MOVE adds only its own step.
					downRawX = lastRawX
					downRawY = lastRawY

					cardParams.marginStart = marginStart
					cardParams.topMargin = topMargin

					binding.layoutCollapse.layoutParams = cardParams
				}

				// Only view-local coordinates are compared here, not the raw distance dragged.
				MotionEvent.ACTION_UP -> {
					currentX = event.x.toInt()
					currentY = event.y.toInt()

					// a moved pointer consumes the event so no click follows
					if (abs(downX - currentX) >= 1 || abs(downY - currentY) >= 1) {
						isClick = true
					}
				}
			}

			// DOWN and MOVE return false, so the view's own touch handling still follows the
			// gesture and can fire the expand click on an unmoved release.
			return isClick
		}
	}

}
