/*
 * Shows a profile's basic fields as a flexbox of equal-width items and lets the profile owner edit
 * them. setUserInfo stores the UserInfo, fills the current city directly and binds kvoBinder to
 * that object; the other items are filled by the KvoMethodAnnotation methods, each of which
 * converts the event value and passes it to a private setter. Each setter shows a present value in
 * one text color, or a fill-in prompt in a second color when the value is missing. That prompt
 * stays visible only on the logged-in user's own profile. Binding is dropped on detach and
 * restored on attach. Clicks on every item except the current city open a UserHelper selector, and
 * only for the owner.
 */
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

class UserBaseInfoLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FlexboxLayout(context, attrs, defStyle), View.OnClickListener {
    /**
     * Profile being shown, null until setUserInfo runs; while null, onAttachedToWindow binds
     * nothing and every editable click handler returns without acting.
     */
    private var userInfo: UserInfo? = null

    private val binding: LayoutUserBaseInfoBinding
    /**
     * Delivers KvoEvents from the bound UserInfo to the annotated methods below; every bind in
     * this class is preceded by unbindAll, so it observes at most one UserInfo at a time.
     */
    private val kvoBinder: KvoObserver

    init {
        val inflater = LayoutInflater.from(context)
        binding = LayoutUserBaseInfoBinding.inflate(inflater, this)

        kvoBinder = KvoObserver(this)

        // 三列等宽排布
        val itemWidth = (ScreenUtils.getScreenWidth() - DimenUtil.dpToPx(50)) / 3
        // itemWidth takes 50dp of total spacing off the screen width and divides by three using
        // integer division; e.g. a 1080px screen at 3x density gives (1080 - 150) / 3 = 310px per
        // item.
        setItemWidth(binding.currentCityItem, itemWidth)
        setItemWidth(binding.heightItem, itemWidth)
        setItemWidth(binding.weightItem, itemWidth)
        setItemWidth(binding.hometownItem, itemWidth)
        setItemWidth(binding.incomeItem, itemWidth)
        setItemWidth(binding.occupationItem, itemWidth)
        setItemWidth(binding.emotionalStateItem, itemWidth)
        setItemWidth(binding.constellationItem, itemWidth)
        setItemWidth(binding.zodiacItem, itemWidth)

        // All nine items share this view as listener, and onClick tells them apart by comparing
        // the clicked view against each binding field.
        binding.currentCityItem.setOnClickListener(this)
        binding.occupationItem.setOnClickListener(this)
        binding.heightItem.setOnClickListener(this)
        binding.weightItem.setOnClickListener(this)
        binding.hometownItem.setOnClickListener(this)
        binding.incomeItem.setOnClickListener(this)
        binding.emotionalStateItem.setOnClickListener(this)
        binding.constellationItem.setOnClickListener(this)
        binding.zodiacItem.setOnClickListener(this)
    }

    /**
     * onClick uses this to keep other users' profiles read-only.
     */
    fun isCurrentUser(): Boolean {
        return userInfo?.uid == AccountManager.instance.getUid()
    }

    /**
     * Mutates the item's existing layout params, so the item must already have params from
     * inflation, otherwise this throws; no new params object is assigned.
     */
    fun setItemWidth(itemLayout: UserInfoItemLayout, itemWidth: Int) {
        val layoutParams = itemLayout.layoutParams
        layoutParams.width = itemWidth
    }

    /**
     * Unlike the other fields, an empty current city hides the item for every viewer rather than
     * showing a fill-in prompt.
     */
    private fun setCurrentCity(cityName: String?) {
        if (cityName.isNullOrEmpty()) {
            ViewUtils.gone(binding.currentCityItem)
        } else {
            ViewUtils.visible(binding.currentCityItem)
            binding.currentCityItem.setValueText(cityName)
            binding.currentCityItem.setValueTextColor(0xff333333.toInt())
        }
    }

    /**
     * Uses isNullOrBlank, so a string of only spaces counts as missing here, while setOccupation
     * and setIncome use isNullOrEmpty; a present value forces the item visible regardless of who
     * is viewing.
     */
    private fun setEmotionalState(state: String?) {
        if (state.isNullOrBlank()) {
            binding.emotionalStateItem.setValueText(R.string.user_info_fill_in)
            binding.emotionalStateItem.setValueTextColor(0xff999999.toInt())
            updateItemEditable(binding.emotionalStateItem)
        } else {
            ViewUtils.visible(binding.emotionalStateItem)

            binding.emotionalStateItem.setValueTextColor(0xff333333.toInt())
            binding.emotionalStateItem.setValueText(state)
        }
    }

    private fun setConstellation(constellation: String?) {
        if (constellation.isNullOrBlank()) {
            binding.constellationItem.setValueText(R.string.user_info_fill_in)
            binding.constellationItem.setValueTextColor(0xff999999.toInt())
            updateItemEditable(binding.constellationItem)
        } else {
            ViewUtils.visible(binding.constellationItem)

            binding.constellationItem.setValueTextColor(0xff333333.toInt())
            binding.constellationItem.setValueText(constellation)
        }
    }

    private fun setZodiacs(state: String?) {
        if (state.isNullOrBlank()) {
            binding.zodiacItem.setValueText(R.string.user_info_fill_in)
            binding.zodiacItem.setValueTextColor(0xff999999.toInt())
            updateItemEditable(binding.zodiacItem)
        } else {
            ViewUtils.visible(binding.zodiacItem)

            binding.zodiacItem.setValueTextColor(0xff333333.toInt())
            binding.zodiacItem.setValueText(state)
        }
    }

    /**
     * Decides visibility for an item showing the fill-in prompt: shown when the profile's uid
     * matches the logged-in uid, hidden for other viewers so they never see an empty prompt.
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
     * Both parts are required: a province without a city, or a city without a province, shows the
     * prompt; with both present, province P and city C display as "P C" with a single space.
     */
    fun setHometown(provinceName: String?, cityName: String?) {
        if (provinceName.isNullOrEmpty() || cityName.isNullOrEmpty()) {
            binding.hometownItem.setValueText(R.string.user_info_fill_in)
            binding.hometownItem.setValueTextColor(0xff999999.toInt())
            updateItemEditable(binding.hometownItem)
        } else {
            ViewUtils.visible(binding.hometownItem)

            val addr = "$provinceName $cityName"
            binding.hometownItem.setValueText(addr)
            binding.hometownItem.setValueTextColor(0xff333333.toInt())
        }
    }

    /**
     * Restores observation after a detach and reattach, because onDetachedFromWindow unbinds
     * everything; the isBound check skips rebinding when setUserInfo already bound this same
     * object.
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

    /**
     * Stops observation while the view is off screen, so the bound UserInfo no longer calls these
     * update methods until reattachment.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        kvoBinder.unbindAll()
    }

    @KvoMethodAnnotation(name = "kvo_current_city", sourceClass = UserInfo::class)
    fun updateCurrentCity(event: KvoEvent) {
    }

    @KvoMethodAnnotation(name = "kvo_height", sourceClass = UserInfo::class)
    fun updateHeight(event: KvoEvent) {
        // A null new value becomes 0f, which setHeight treats as unset and shows as the fill-in
        // prompt.
        val newValue = event.newValue<Float>() ?: 0f
        setHeight(newValue)
    }

    /**
     * 体重
     */
    @KvoMethodAnnotation(name = "kvo_weight", sourceClass = UserInfo::class)
    fun updateWeight(event: KvoEvent) {
        val newValue = event.newValue<Float>() ?: 0f
        setWeight(newValue)
    }

    /**
     * 职业
     */
    @KvoMethodAnnotation(name = "kvo_occupation", sourceClass = UserInfo::class)
    fun updateOccupation(event: KvoEvent) {
        val newValue = event.newValue<String>()
        setOccupation(newValue)
    }

    /**
     * Zero is the unset marker, so 0f shows the prompt; any other value, e.g. 60f, goes through
     * UserInfoFormatter.formatWeight before display.
     */
    private fun setWeight(weight: Float) {
        if (weight == 0f) {
            binding.weightItem.setValueText(R.string.user_info_fill_in)
            binding.weightItem.setValueTextColor(0xff999999.toInt())
            updateItemEditable(binding.weightItem)
        } else {
            ViewUtils.visible(binding.weightItem)

            val weightStr = UserInfoFormatter.INSTANCE.formatWeight(weight)
            binding.weightItem.setValueText(weightStr)
            binding.weightItem.setValueTextColor(0xff333333.toInt())
        }
    }

    private fun setHeight(height: Float) {
        if (height == 0f) {
            binding.heightItem.setValueText(R.string.user_info_fill_in)
            binding.heightItem.setValueTextColor(0xff999999.toInt())
            updateItemEditable(binding.heightItem)
        } else {
            ViewUtils.visible(binding.heightItem)

            val heightStr = UserInfoFormatter.INSTANCE.formatHeight(height)
            binding.heightItem.setValueText(heightStr)
            binding.heightItem.setValueTextColor(0xff333333.toInt())
        }
    }

    private fun setOccupation(occupation: String?) {
        if (occupation.isNullOrEmpty()) {
            binding.occupationItem.setValueText(R.string.user_info_fill_in)
            binding.occupationItem.setValueTextColor(0xff999999.toInt())
            updateItemEditable(binding.occupationItem)
        } else {
            ViewUtils.visible(binding.occupationItem)
            binding.occupationItem.setValueText(occupation)
            binding.occupationItem.setValueTextColor(0xff333333.toInt())
        }
    }

    @KvoMethodAnnotation(name = "kvo_hometown", sourceClass = UserInfo::class)
    fun updateHometown(event: KvoEvent) {
        // Ignores the event's value and rereads province and city from the stored userInfo,
        // because setHometown needs both parts together.
        val userInfo = userInfo ?: return
        setHometown(userInfo.province, userInfo.city)
    }

    /**
     * 收入
     */
    @KvoMethodAnnotation(name = "kvo_income", sourceClass = UserInfo::class)
    fun updateIncome(event: KvoEvent) {
        val newValue = event.newValue<String>()
        setIncome(newValue)
    }

    private fun setIncome(income: String?) {
        if (income.isNullOrEmpty()) {
            binding.incomeItem.setValueText(R.string.user_info_fill_in)
            binding.incomeItem.setValueTextColor(0xff999999.toInt())
            updateItemEditable(binding.incomeItem)
        } else {
            ViewUtils.visible(binding.incomeItem)
            binding.incomeItem.setValueText(income)
            binding.incomeItem.setValueTextColor(0xff333333.toInt())
        }
    }

    @KvoMethodAnnotation(name = "kvo_emotional_state", sourceClass = UserInfo::class)
    fun updateEmotionalState(event: KvoEvent) {
        // The nullable type argument lets a cleared value reach setEmotionalState as null, which
        // then shows the prompt.
        val newValue = event.newValue<String?>()
        setEmotionalState(newValue)
    }

    @KvoMethodAnnotation(name = "kvo_constellation", sourceClass = UserInfo::class)
    fun updateConstellation(event: KvoEvent) {
        val newValue = event.newValue<String?>()
        setConstellation(newValue)
    }

    @KvoMethodAnnotation(name = "kvo_zodiacs", sourceClass = UserInfo::class)
    fun updateZodiacs(event: KvoEvent) {
        val newValue = event.newValue<String?>()
        setZodiacs(newValue)
    }

    /**
     * The current city item only shows a fixed toast and skips the owner check; every other item
     * returns unless the viewer owns the profile and userInfo is set, then opens the matching
     * selector seeded with the current value, with sex also passed for occupation, height and
     * weight.
     */
    override fun onClick(v: View?) {
        if (v == binding.currentCityItem) {
            ToastUtils.showToast("已开启位置信息，可在隐私设置页关闭")
        } else if (v == binding.occupationItem) {
            if (!isCurrentUser()) {
                return
            }
            val userInfo = userInfo ?: return
            UserHelper.INSTANCE.showOccupationSelector(getUserInfoActivity(), userInfo.sex, userInfo.occupation)
        } else if (v == binding.heightItem) {
            if (!isCurrentUser()) {
                return
            }
            val userInfo = userInfo ?: return
            UserHelper.INSTANCE.showHeightSelector(getUserInfoActivity(), userInfo.sex, userInfo.height)
        } else if (v == binding.weightItem) {
            if (!isCurrentUser()) {
                return
            }
            val userInfo = userInfo ?: return
            UserHelper.INSTANCE.showWeightSelector(getUserInfoActivity(), userInfo.sex, userInfo.weight)
        } else if (v == binding.hometownItem) {
            if (!isCurrentUser()) {
                return
            }
            val userInfo = userInfo ?: return
            UserHelper.INSTANCE.showHometownSelector(getUserInfoActivity(), userInfo.province, userInfo.city)
        } else if (v == binding.incomeItem) {
            if (!isCurrentUser()) {
                return
            }
            val userInfo = userInfo ?: return
            UserHelper.INSTANCE.showIncomeSelector(getUserInfoActivity(), userInfo.income)
        } else if (v == binding.emotionalStateItem) {
            if (!isCurrentUser()) {
                return
            }
            val userInfo = userInfo ?: return
            UserHelper.INSTANCE.showEmotionalStateSelector(getUserInfoActivity(), userInfo.emotionalState)
        } else if (v == binding.constellationItem) {
            if (!isCurrentUser()) {
                return
            }
            val userInfo = userInfo ?: return
            UserHelper.INSTANCE.showConstellationSelector(getUserInfoActivity(), userInfo.constellation)
        } else if (v == binding.zodiacItem) {
            if (!isCurrentUser()) {
                return
            }
            val userInfo = userInfo ?: return
            UserHelper.INSTANCE.showZodiacsSelector(getUserInfoActivity(), userInfo.zodiacs)
        }
    }

    /**
     * Precondition: this view must be inflated with a UserInfoActivity as its context; any other
     * context makes this cast throw ClassCastException when an editable item is clicked.
     */
    private fun getUserInfoActivity(): UserInfoActivity {
        return context as UserInfoActivity
    }

    /**
     * Order matters: userInfo is assigned before binding, so callbacks such as updateHometown and
     * updateItemEditable read the new profile; unbindAll first drops observation of any previously
     * shown UserInfo.
     */
    fun setUserInfo(userInfo: UserInfo) {
        this.userInfo = userInfo
        setCurrentCity(userInfo.currentCity)

        kvoBinder.unbindAll()
        kvoBinder.bind(userInfo)
    }
}
