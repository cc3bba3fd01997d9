package com.drarirel.veltania.user.info.widget

import app.account.AccountManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo
import com.drarirel.veltania.user.R
import com.drarirel.veltania.user.databinding.LayoutUserBaseInfoBinding
import com.drarirel.veltania.user.info.UserInfoActivity
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation
import com.google.android.flexbox.FlexboxLayout
import dimen.DimenUtil
import display.ScreenUtils
import com.dorrolia.baseutil.event.kvo.KvoEvent
import com.dorrolia.baseutil.event.kvo.KvoObserver
import photoupload.UserHelper
import toast.ToastUtils
import app.userinfo.UserInfoFormatter
import views.ViewUtils

/**
 * Profile item grid. A filled value shows in dark text. An empty value shows a grey fill-in prompt
 * to the profile owner, and is hidden from everyone else. After setUserInfo, values change only
 * through KVO events from the bound UserInfo.
 */
class UserBaseInfoLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FlexboxLayout(context, attrs, defStyle), View.OnClickListener {
    private var userInfo: UserInfo? = null

    private val binding: LayoutUserBaseInfoBinding
    private val kvoBinder: KvoObserver

    init {
        val inflater = LayoutInflater.from(context)
        binding = LayoutUserBaseInfoBinding.inflate(inflater, this)

        kvoBinder = KvoObserver(this)

        // 三列等宽排布
        val itemWidth = (ScreenUtils.getScreenWidth() - DimenUtil.dpToPx(50)) / 3
        // This runs in init, before the first layout pass, so editing the params in place is
        // enough. For example, a 1080px screen at 3x density minus 150px (50dp) gives 930 / 3 =
        // 310px per item.
        setItemWidth(binding.layoutItemCurrentCity, itemWidth)
        setItemWidth(binding.layoutItemHeight, itemWidth)
        setItemWidth(binding.layoutItemWeight, itemWidth)
        setItemWidth(binding.layoutItemHometown, itemWidth)
        setItemWidth(binding.layoutItemIncome, itemWidth)
        setItemWidth(binding.layoutItemOccupation, itemWidth)
        setItemWidth(binding.layoutItemEmotionalState, itemWidth)
        setItemWidth(binding.layoutItemConstellation, itemWidth)
        setItemWidth(binding.layoutItemZodiacs, itemWidth)

        binding.layoutItemCurrentCity.setOnClickListener(this)
        binding.layoutItemOccupation.setOnClickListener(this)
        binding.layoutItemHeight.setOnClickListener(this)
        binding.layoutItemWeight.setOnClickListener(this)
        binding.layoutItemHometown.setOnClickListener(this)
        binding.layoutItemIncome.setOnClickListener(this)
        binding.layoutItemEmotionalState.setOnClickListener(this)
        binding.layoutItemConstellation.setOnClickListener(this)
        binding.layoutItemZodiacs.setOnClickListener(this)
    }

    /**
     * Editing is allowed only when the shown profile's uid equals the logged-in uid.
     */
    fun isCurrentUser(): Boolean {
        return userInfo?.uid == AccountManager.instance.getUid()
    }

    /**
     * Assumes the item already has layout params, as the inflated children do. No new layout is
     * requested.
     */
    fun setItemWidth(itemLayout: UserInfoItemLayout, itemWidth: Int) {
        val layoutParams = itemLayout.layoutParams
        layoutParams.width = itemWidth
    }

    /**
     * Unlike the other items, an empty current city is hidden even for the owner. The shown city
     * changes only through setUserInfo.
     */
    private fun setCurrentCity(cityName: String?) {
        if (cityName.isNullOrEmpty()) {
            ViewUtils.gone(binding.layoutItemCurrentCity)
        } else {
            ViewUtils.visible(binding.layoutItemCurrentCity)
            binding.layoutItemCurrentCity.setValueText(cityName)
            // The ARGB literal is a Long because it exceeds Int.MAX_VALUE, so toInt() keeps the
            // same 32 bits as a color int.
            binding.layoutItemCurrentCity.setValueTextColor(0xff333333.toInt())
        }
    }

    private fun setEmotionalState(state: String?) {
        // Blank checks differ between items: a whitespace-only state gets the prompt here, but a
        // whitespace-only occupation or income is shown as a value.
        if (state.isNullOrBlank()) {
            binding.layoutItemEmotionalState.setValueText(R.string.user_info_fill_in)
            binding.layoutItemEmotionalState.setValueTextColor(0xff999999.toInt())
            updateItemEditable(binding.layoutItemEmotionalState)
        } else {
            ViewUtils.visible(binding.layoutItemEmotionalState)

            binding.layoutItemEmotionalState.setValueTextColor(0xff333333.toInt())
            binding.layoutItemEmotionalState.setValueText(state)
        }
    }

    private fun setConstellation(constellation: String?) {
        if (constellation.isNullOrBlank()) {
            binding.layoutItemConstellation.setValueText(R.string.user_info_fill_in)
            binding.layoutItemConstellation.setValueTextColor(0xff999999.toInt())
            updateItemEditable(binding.layoutItemConstellation)
        } else {
            ViewUtils.visible(binding.layoutItemConstellation)

            binding.layoutItemConstellation.setValueTextColor(0xff333333.toInt())
            binding.layoutItemConstellation.setValueText(constellation)
        }
    }

    private fun setZodiacs(state: String?) {
        if (state.isNullOrBlank()) {
            binding.layoutItemZodiacs.setValueText(R.string.user_info_fill_in)
            binding.layoutItemZodiacs.setValueTextColor(0xff999999.toInt())
            updateItemEditable(binding.layoutItemZodiacs)
        } else {
            ViewUtils.visible(binding.layoutItemZodiacs)

            binding.layoutItemZodiacs.setValueTextColor(0xff333333.toInt())
            binding.layoutItemZodiacs.setValueText(state)
        }
    }

    /**
     * Called only for empty values. The prompt stays visible for the owner so they can tap to fill
     * it in, and is gone for other viewers.
     */
    fun updateItemEditable(itemLayout: UserInfoItemLayout) {
        val userInfo = userInfo
        if (userInfo?.uid == AccountManager.instance.getUid()) {
            ViewUtils.visible(itemLayout)
        } else {
            ViewUtils.gone(itemLayout)
        }
    }

    /**
     * Both parts are required; if either is missing, the prompt is shown. Province "A" and city
     * "B" display as "A B".
     */
    fun setHometown(provinceName: String?, cityName: String?) {
        if (provinceName.isNullOrEmpty() || cityName.isNullOrEmpty()) {
            binding.layoutItemHometown.setValueText(R.string.user_info_fill_in)
            binding.layoutItemHometown.setValueTextColor(0xff999999.toInt())
            updateItemEditable(binding.layoutItemHometown)
        } else {
            ViewUtils.visible(binding.layoutItemHometown)

            val addr = "$provinceName $cityName"
            binding.layoutItemHometown.setValueText(addr)
            binding.layoutItemHometown.setValueTextColor(0xff333333.toInt())
        }
    }

    /**
     * Detaching unbinds everything, so a reattached view must bind again. The isBound check skips
     * rebinding when setUserInfo already bound this same object.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        userInfo?.let {
            if (!kvoBinder.isBound(it)) {
                kvoBinder.unbindAll()
                kvoBinder.bind(it)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops KVO callbacks from reaching a view that is off screen.
        kvoBinder.unbindAll()
    }

    @KvoMethodAnnotation(name = "kvo_current_city", sourceClass = UserInfo::class)
    fun updateCurrentCity(event: KvoEvent) {
    }

    @KvoMethodAnnotation(name = "kvo_height", sourceClass = UserInfo::class)
    fun updateHeight(event: KvoEvent) {
        // A missing value becomes 0f, which setHeight treats as unset and shows the fill-in prompt
        // for.
        val newValue = event.getNewValue<Float>() ?: 0f
        setHeight(newValue)
    }

    /**
     * 体重
     */
    @KvoMethodAnnotation(name = "kvo_weight", sourceClass = UserInfo::class)
    fun updateWeight(event: KvoEvent) {
        val newValue = event.getNewValue<Float>() ?: 0f
        setWeight(newValue)
    }

    /**
     * 职业
     */
    @KvoMethodAnnotation(name = "kvo_occupation", sourceClass = UserInfo::class)
    fun updateOccupation(event: KvoEvent) {
        val newValue = event.getNewValue<String>()
        setOccupation(newValue)
    }

    private fun setWeight(weight: Float) {
        // Only an exact 0f counts as unset. Any other value, including negatives, goes through
        // formatWeight.
        if (weight == 0f) {
            binding.layoutItemWeight.setValueText(R.string.user_info_fill_in)
            binding.layoutItemWeight.setValueTextColor(0xff999999.toInt())
            updateItemEditable(binding.layoutItemWeight)
        } else {
            ViewUtils.visible(binding.layoutItemWeight)

            val weightStr = UserInfoFormatter.formatWeight(weight)
            binding.layoutItemWeight.setValueText(weightStr)
            binding.layoutItemWeight.setValueTextColor(0xff333333.toInt())
        }
    }

    private fun setHeight(height: Float) {
        if (height == 0f) {
            binding.layoutItemHeight.setValueText(R.string.user_info_fill_in)
            binding.layoutItemHeight.setValueTextColor(0xff999999.toInt())
            updateItemEditable(binding.layoutItemHeight)
        } else {
            ViewUtils.visible(binding.layoutItemHeight)

            val heightStr = UserInfoFormatter.formatHeight(height)
            binding.layoutItemHeight.setValueText(heightStr)
            binding.layoutItemHeight.setValueTextColor(0xff333333.toInt())
        }
    }

    private fun setOccupation(occupation: String?) {
        if (occupation.isNullOrEmpty()) {
            binding.layoutItemOccupation.setValueText(R.string.user_info_fill_in)
            binding.layoutItemOccupation.setValueTextColor(0xff999999.toInt())
            updateItemEditable(binding.layoutItemOccupation)
        } else {
            ViewUtils.visible(binding.layoutItemOccupation)
            binding.layoutItemOccupation.setValueText(occupation)
            binding.layoutItemOccupation.setValueTextColor(0xff333333.toInt())
        }
    }

    /**
     * The event value is ignored. Hometown needs both province and city, so both are read from the
     * held UserInfo. Nothing happens if no user has been set.
     */
    @KvoMethodAnnotation(name = "kvo_hometown", sourceClass = UserInfo::class)
    fun updateHometown(event: KvoEvent) {
        val userInfo = userInfo ?: return
        setHometown(userInfo.province, userInfo.city)
    }

    /**
     * 收入
     */
    @KvoMethodAnnotation(name = "kvo_income", sourceClass = UserInfo::class)
    fun updateIncome(event: KvoEvent) {
        val newValue = event.getNewValue<String>()
        setIncome(newValue)
    }

    private fun setIncome(income: String?) {
        if (income.isNullOrEmpty()) {
            binding.layoutItemIncome.setValueText(R.string.user_info_fill_in)
            binding.layoutItemIncome.setValueTextColor(0xff999999.toInt())
            updateItemEditable(binding.layoutItemIncome)
        } else {
            ViewUtils.visible(binding.layoutItemIncome)
            binding.layoutItemIncome.setValueText(income)
            binding.layoutItemIncome.setValueTextColor(0xff333333.toInt())
        }
    }

    @KvoMethodAnnotation(name = "kvo_emotional_state", sourceClass = UserInfo::class)
    fun updateEmotionalState(event: KvoEvent) {
        val newValue = event.getNewValue<String?>()
        setEmotionalState(newValue)
    }

    @KvoMethodAnnotation(name = "kvo_constellation", sourceClass = UserInfo::class)
    fun updateConstellation(event: KvoEvent) {
        val newValue = event.getNewValue<String?>()
        setConstellation(newValue)
    }

    @KvoMethodAnnotation(name = "kvo_zodiacs", sourceClass = UserInfo::class)
    fun updateZodiacs(event: KvoEvent) {
        val newValue = event.getNewValue<String?>()
        setZodiacs(newValue)
    }

    /**
     * Tapping the current city shows only a notice, for any viewer. Every other item opens its
     * selector only for the profile owner, and only once a user has been set.
     */
    override fun onClick(v: View?) {
        if (v == binding.layoutItemCurrentCity) {
            ToastUtils.showToast("已开启位置信息，可在隐私设置页关闭")
        } else if (v == binding.layoutItemOccupation) {
            if (!isCurrentUser()) {
                return
            }
            val userInfo = userInfo ?: return
            UserHelper.showOccupationSelector(getUserInfoActivity(), userInfo.sex, userInfo.occupation)
        } else if (v == binding.layoutItemHeight) {
            if (!isCurrentUser()) {
                return
            }
            val userInfo = userInfo ?: return
            UserHelper.showHeightSelector(getUserInfoActivity(), userInfo.sex, userInfo.height)
        } else if (v == binding.layoutItemWeight) {
            if (!isCurrentUser()) {
                return
            }
            val userInfo = userInfo ?: return
            UserHelper.showWeightSelector(getUserInfoActivity(), userInfo.sex, userInfo.weight)
        } else if (v == binding.layoutItemHometown) {
            if (!isCurrentUser()) {
                return
            }
            val userInfo = userInfo ?: return
            UserHelper.showHometownSelector(getUserInfoActivity(), userInfo.province, userInfo.city)
        } else if (v == binding.layoutItemIncome) {
            if (!isCurrentUser()) {
                return
            }
            val userInfo = userInfo ?: return
            UserHelper.showIncomeSelector(getUserInfoActivity(), userInfo.income)
        } else if (v == binding.layoutItemEmotionalState) {
            if (!isCurrentUser()) {
                return
            }
            val userInfo = userInfo ?: return
            UserHelper.showEmotionalStateSelector(getUserInfoActivity(), userInfo.emotionalState)
        } else if (v == binding.layoutItemConstellation) {
            if (!isCurrentUser()) {
                return
            }
            val userInfo = userInfo ?: return
            UserHelper.showConstellationSelector(getUserInfoActivity(), userInfo.constellation)
        } else if (v == binding.layoutItemZodiacs) {
            if (!isCurrentUser()) {
                return
            }
            val userInfo = userInfo ?: return
            UserHelper.showZodiacsSelector(getUserInfoActivity(), userInfo.zodiacs)
        }
    }

    /**
     * The view must be created with a UserInfoActivity context; any other context makes this cast
     * throw when an item is tapped.
     */
    private fun getUserInfoActivity(): UserInfoActivity {
        return context as UserInfoActivity
    }

    /**
     * userInfo must be assigned before binding, because the KVO handlers and updateItemEditable
     * read it. Only the current city is set directly here. The other items change only when the
     * bound UserInfo reports a KVO event.
     */
    fun setUserInfo(userInfo: UserInfo) {
        this.userInfo = userInfo
        setCurrentCity(userInfo.currentCity)

        // Drops any previously observed UserInfo so only one source drives this view.
        kvoBinder.unbindAll()
        kvoBinder.bind(userInfo)
    }
}
