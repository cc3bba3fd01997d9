/*
 * Renders one moment as a feed item and turns taps and live data changes into view updates. Each
 * constructor inflates the binding into this view and wires the expandable text, the image grid
 * and the click targets, which all forward to mListener with the current moment. setData stores
 * the moment, re-registers kvoObserver on it and its user, and fills the views; the KVO-tagged
 * methods then refresh the chat label, the like icon and the counts in place. Detaching clears all
 * observations and attaching restores them, so nothing shows or is observed until setData has been
 * called.
 */
package com.drarirel.veltania.moment.api.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.account.AccountManager
import app.chat.emoji.EmojiTextHelper
import com.dorrolia.baseutil.event.kvo.KvoEvent
import app.keyboard.ResourceUtils
import com.dorrolia.baseutil.event.kvo.KvoObserver
import text.StringUtils
import app.ui.ext.loadImageWithCallback
import dimen.DimenUtil
import views.ViewUtils
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo
import com.drarirel.veltania.appbase.image.enitity.IThumbViewInfo
import com.drarirel.veltania.appbase.widget.ExpandableTextView
import com.drarirel.veltania.moment.api.R
import com.drarirel.veltania.moment.api.databinding.LayoutMomentItemBinding
import com.drarirel.veltania.moment.api.pojo.Moment
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation

class MomentItemLayout : ConstraintLayout {

    /**
     * Property initializers run before this body, so showUserInfo is true during wiring and takes
     * the argument's value only at the end; it matters only once setData runs.
     */
    constructor(context: Context, showUserInfo: Boolean) : super(context) {
        val inflater = LayoutInflater.from(context)
        this.binding = LayoutMomentItemBinding.inflate(inflater, this)
        this.showUserInfo = true
        setUpListeners()
        bindClickListeners()
        this.showUserInfo = showUserInfo
    }

    /**
     * The XML constructors leave showUserInfo true.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        this.binding = LayoutMomentItemBinding.inflate(inflater, this)
        this.showUserInfo = true
        setUpListeners()
        bindClickListeners()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflater = LayoutInflater.from(context)
        this.binding = LayoutMomentItemBinding.inflate(inflater, this)
        this.showUserInfo = true
        setUpListeners()
        bindClickListeners()
    }

    private var moment: Moment? = null
    private var hideChatButton: Boolean = false
    private var showUserInfo: Boolean = true

    private fun setUpListeners() {
        binding.layoutContent.setListener(object : ExpandableTextView.Listener {

            // Lets mListener decide whether the text may expand for the current moment; with no
            // moment or no listener, the view's own default applies.
            override fun canExpand(): Boolean {
                val currentMoment = moment ?: return super.canExpand()
                return mListener?.onExpandClick(currentMoment) ?: super.canExpand()
            }
        })
        // Image taps reach the item listener unchanged, with the moment supplied by the image
        // layout.
        binding.layoutImageLayout.mImageClickListener =
            MomentImageLayout.ImageClickListener { moment, position, imageList ->
                mListener?.onImageClick(moment, position, imageList)
            }
    }

    interface MomentItemListener {

        /**
         * 点击用户
         *
         * @param moment
         */
        fun onUserClick(moment: Moment)

        /**
         * 点击图片
         *
         * @param moment
         */
        fun onImageClick(moment: Moment, position: Int, imageList: List<IThumbViewInfo>)

        /**
         * 点击聊一聊
         * @param moment 动态
         */
        fun onChatClick(moment: Moment)

        /**
         * 点击分享
         * @param moment 动态
         */
        fun onShareClick(moment: Moment) {

        }

        /**
         * 点击更多
         * @param moment 动态
         */

        fun onMoreClick(moment: Moment)

        /**
         * Default no-op; dispatchClick sends taps on layoutLike here.
         */
        fun onCommentClick(moment: Moment) {
        }

        /**
         * 点击折叠
         */
        fun onExpandClick(moment: Moment): Boolean {
            // canExpand returns this false when a listener does not override the method.
            return false
        }

    }

    /**
     * True shows the chat label and false shows the say-hi label.
     */
    private fun setCanPrivateChat(canPrivateChat: Boolean) {
        if (canPrivateChat) {
            binding.tvBtnSayHi.setText(R.string.moment_list_chat)
        } else {
            binding.tvBtnSayHi.setText(R.string.moment_list_say_hi)
        }
    }

    private fun setCommentNum(num: Int) {
        // Zero or negative counts, including the -1 that updateCommentNum uses for a missing
        // value, show the word label instead of a number.
        binding.tvCommentNum.text = when {
            num <= 0 -> ResourceUtils.getString(R.string.moment_comment)
            else -> num.toString()
        }
    }

    private fun setLikeNum(num: Int) {
        binding.tvLikeNum.text = when {
            num <= 0 -> ResourceUtils.getString(R.string.moment_like)
            else -> num.toString()
        }
    }

    private fun setLikeStatus(like: Int) {
        // Any value other than 0 counts as liked, and the content description follows the same
        // rule.
        val resId = when (like) {
            0 -> R.drawable.moment_icon_like_n
            else -> R.drawable.moment_icon_like_c
        }
        binding.ivLike.setImageResource(resId)
        binding.ivLike.contentDescription =
            ResourceUtils.getString(if (like == 0) R.string.moment_like else R.string.moment_liked)
    }

    fun setHideChatButton(hideChatButton: Boolean) {
        // Only setData reads this flag, so the change takes effect on the next setData call.
        this.hideChatButton = hideChatButton
    }

    var mListener: MomentItemListener? = null

    fun bindClickListeners() {
        // One listener serves all targets, and dispatchClick tells them apart by view identity.
        val clickListener = OnClickListener { dispatchClick(this, it) }
        binding.tvNickname.setOnClickListener(clickListener)
        binding.ivAvatar.setOnClickListener(clickListener)
        binding.layoutLike.setOnClickListener(clickListener)
        binding.tvBtnSayHi.setOnClickListener(clickListener)
        binding.layoutCyviLix.setOnClickListener(clickListener)
        binding.ivMore.setOnClickListener(clickListener)
        // The text beside the more icon reuses the icon's click, so it also ends at onMoreClick.
        findViewById<View>(R.id.tvMore).setOnClickListener { binding.ivMore.performClick() }
    }

    private fun dispatchClick(layout: MomentItemLayout, view: View) {
        // Taps before the first setData do nothing.
        val moment = layout.moment ?: return
        when (view) {
            binding.tvNickname, binding.ivAvatar -> {
                layout.mListener?.onUserClick(moment)
            }

            // The like area is routed to onCommentClick.
            binding.layoutLike -> {
                mListener?.onCommentClick(moment)
            }

            binding.tvBtnSayHi -> {
                layout.mListener?.onChatClick(moment)
            }

            binding.layoutCyviLix -> {
                layout.mListener?.onShareClick(moment)
            }

            binding.ivMore -> {
                layout.mListener?.onMoreClick(moment)
            }
        }
    }


    val expandableTextView: ExpandableTextView
        get() = binding.layoutContent

    /**
     * 用于观察动态内部数据改变
     */
    private val kvoObserver = KvoObserver(this)

    /**
     * Each constructor assigns this once, before the listener wiring that reads it.
     */
    private val binding: LayoutMomentItemBinding

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val data = moment ?: return
        // When a view is attached after setData, the moment is already being observed; after a
        // detach has cleared everything, the stored moment and its user are registered again.
        if (kvoObserver.isObserving(data)) {
            return
        }
        kvoObserver.observe(data)
        kvoObserver.observe(data.user)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops every registration, so a detached view gets no property updates.
        kvoObserver.clear()
    }

    @SuppressLint("SetTextI18n")
    fun setData(data: Moment) {
        this.moment = data
        // Clearing first keeps a reused view from reacting to changes in the previous moment.
        kvoObserver.clear()
        kvoObserver.observe(data)
        kvoObserver.observe(data.user)
        //初始化用户相关信息
        if (showUserInfo) {
            ViewUtils.visible(binding.ivAvatar)
            ViewUtils.visible(binding.tvTimeAndLocation)
            ViewUtils.visible(binding.tvNickname)
            ViewUtils.visible(binding.layoutAgeGender)
            // The image grid gets an 8 dp start margin next to the avatar column, and none when
            // user info is hidden.
            val params: ConstraintLayout.LayoutParams =
                binding.layoutImageLayout.layoutParams as ConstraintLayout.LayoutParams
            params.marginStart = DimenUtil.dp(8)
            ViewUtils.setVisible(binding.ivOnlineTag, data.user?.isOnline ?: false)
        } else {
            // The avatar is made invisible rather than gone, so it keeps its space in the
            // constraints while the other user views collapse; the time moves to tvLeftTime.
            ViewUtils.invisible(binding.ivAvatar)
            ViewUtils.gone(binding.tvTimeAndLocation)
            ViewUtils.gone(binding.tvNickname)
            ViewUtils.gone(binding.layoutAgeGender)
            binding.tvLeftTime.text = data.time
            ViewUtils.gone(binding.ivOnlineTag)
            val params: ConstraintLayout.LayoutParams =
                binding.layoutImageLayout.layoutParams as ConstraintLayout.LayoutParams
            params.marginStart = 0
        }

        //动态内容
        EmojiTextHelper.setEmojiText(this.context, binding.layoutContent, data.content)


        if (StringUtils.isNotEmpty(data.currentCity)) {
            // Shows the time and the city joined by "·" when a city is present; otherwise it shows
            // the time alone.
            binding.tvTimeAndLocation.text = "${data.time}·${data.currentCity ?: ""}"
        } else {
            binding.tvTimeAndLocation.text = data.time
        }
        //九宫格
        binding.layoutImageLayout.setImageInfo(data)

        data.let {
            // A null user leaves the avatar, name, age and chat label as the previous content set
            // them.
            data.user?.run {
                binding.ivAvatar.loadImageWithCallback(
                    this.avatar,
                    R.drawable.shape_user_avatar_default_bg,
                )
                binding.tvNickname.text = this.nickname
                binding.layoutAgeGender.updateGenderAndAge(this.sex, age)
                setCanPrivateChat(this.canPrivateChat)
            }
        }

        if (hideChatButton) {
            ViewUtils.gone(binding.tvBtnSayHi)
        } else {
            // The say-hi button is hidden on the signed-in user's own moments.
            ViewUtils.setVisible(binding.tvBtnSayHi, data.uid != AccountManager.instance.getUid())
        }
    }

    @KvoMethodAnnotation(
        name = "kvo_can_private_chat",
        sourceClass = UserInfo::class,
    )
    /**
     * Ignores the event value and reads canPrivateChat from the stored moment's user; a missing
     * user shows the say-hi label, and with no moment nothing changes.
     */
    fun updateCanPrivateChat(event: KvoEvent) {
        moment?.run {
            val userInfo = user
            setCanPrivateChat(userInfo?.canPrivateChat ?: false)
        }
    }

    @KvoMethodAnnotation(
        name = "kvo_comment_num",
        sourceClass = Moment::class,
    )
    fun updateCommentNum(event: KvoEvent) {
        // A null value becomes -1, which setCommentNum shows as the comment label.
        val newValue = event.value as Int? ?: -1
        setCommentNum(newValue)
    }

    @KvoMethodAnnotation(
        name = "kvo_like",
        sourceClass = Moment::class,
    )
    fun updateLike(event: KvoEvent) {
        // A null value counts as not liked.
        val newValue = event.value as Int? ?: 0
        setLikeStatus(newValue)
    }

    @KvoMethodAnnotation(
        name = "kvo_like_num",
        sourceClass = Moment::class,
    )
    fun updateLikeNum(event: KvoEvent) {
        // A null value becomes -1, which shows the like label.
        val newValue = event.value as Int? ?: -1
        setLikeNum(newValue)
    }
}
