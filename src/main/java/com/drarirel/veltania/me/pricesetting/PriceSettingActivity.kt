/*
 * Shows and edits the user's prices for messages, audio calls and video calls, plus an optional
 * free-IxlaRio switch section. onInitData asks the view model for current prices and switch state
 * and fills the description text, and initListener wires row clicks to price-class requests and
 * observes the view model's live data. A price-class result opens a wheel picker, and
 * PriceOptionListener checks the call state and the chosen item before asking for an update, whose
 * result is written back into the matching row. Type codes 1, 2 and 3 stand for video, audio and
 * message in every lookup.
 */
package com.drarirel.veltania.me.pricesetting

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import app.auth.AuthUtil
import app.call3.CallRuntime
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.drarirel.veltania.me.R
import com.drarirel.veltania.me.api.pojo.FreeIxlaRioSwitchResponse
import com.drarirel.veltania.me.databinding.ActivityPriceSettingBinding
import com.drarirel.veltania.mix.api.IMixApiService
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.core.axis.Axis
import com.dorrolia.framework.core.activity.BaseActivity
import app.dialog2.WheelPicker
import dimen.DimenUtil
import app.ui.ext.showHttpErrorStatus
import shop.price.PriceClassItem
import shop.price.UserPriceItem
import app.keyboard.ResourceUtils
import price.setting.PriceSettingViewModel
import statelayout.StateLayoutConfig
import statelayout.TitleBarItem
import toast.ToastUtils
import views.ViewUtils

@Route(path = "/setting/priceSetting")
class PriceSettingActivity : BaseActivity() {

    /**
     * Inflated lazily with no parent, and its root becomes the content view in createAfConfigure.
     */
    private val vb: ActivityPriceSettingBinding by lazy {
        ActivityPriceSettingBinding.inflate(
            LayoutInflater.from(this), null, false
        )
    }

    /**
     * Starts true and is overwritten by bindFreeIxlaRio or switchStatusResultLive; the switch
     * click sends its negation, so it must hold the last known state.
     */
    private var freeIxlaRioOn = true

    private val mViewModel: PriceSettingViewModel by lazy {
        ViewModelProvider(this)[PriceSettingViewModel::class.java]
    }

    override fun createAfConfigure(): StateLayoutConfig {
        val afConfigure = StateLayoutConfig(
            contentView = vb.root
        )
        // The Long literal is narrowed to Int, which keeps its ARGB bits as a negative Int color.
        afConfigure.backgroundColor = 0xFFF4F4F4.toInt()
        afConfigure.titleBarItem = TitleBarItem(getString(R.string.setting_price_setting))
        return afConfigure
    }

    override fun onInitData() {
        showContent()
        // The answer arrives through userPriceResultLive, observed in initListener.
        mViewModel.requestUserPriceInfo()
        val config: String? = Axis.getService(IMixApiService::class.java)?.getAppConfig()?.callPriceSettingTips
        // Falls back to the built-in text when the configured tips are null or empty.
        if (config.isNullOrEmpty()) {
            vb.tvDesc.text = "\n" +
                    "收费设置说明：\n" +
                    "1、对方主动给你发消息或发起通话，根据你设置的价格进行付费；你主动给对方发消息或发起通话时，根据对方设置的价格进行付费。\n" +
                    "2、每周一凌晨会根据你上周累计积分来调整收费设置范围，可在“积分明细”中查看周累计积分数据。\n" +
                    "3、相互关注的用户，相互发送私信免费。\n"
        } else {
            // The configured tips carry escaped line breaks
            vb.tvDesc.text = config.replace("\\n", "\n")
        }
        // The answer arrives through switchResultLive and is applied by bindFreeIxlaRio.
        mViewModel.loadFreeIxlaRioSwitch()
    }

    override fun initListener() {
        vb.vItemMessagePrice.setOnClickListener { v: View? ->
            showContent()
            // The argument is a price type code, here 3 for messages, matching setPriceValue and
            // getDialogTitle.
            mViewModel.requestPriceClassInfo(3)
        }

        vb.vItemAudioCallPrice.setOnClickListener {
            showContent()
            mViewModel.requestPriceClassInfo(2)
        }

        vb.vItemVideoCallPrice.setOnClickListener {
            showContent()
            mViewModel.requestPriceClassInfo(1)
        }

        vb.layoutFreeIxlaRioSwitch.setSwitchClickListener {
            showContent()
            // Only the request is sent here; the visible switch changes only when
            // switchStatusResultLive reports the new state.
            mViewModel.setFreeIxlaRioSwitch(!freeIxlaRioOn)
        }

        mViewModel.userPriceResultLive.observe(this) {
            hideLoading()
            // Code 200 means data1 holds the price list, and otherwise data2 holds the error.
            if (it.code == 200) {
                renderPriceClasses(it.data1)
            } else {
                showErrorToast(R.string.common_failed_to_load_data, it.data2)
            }
        }

        mViewModel.priceClassResultLive.observe(this) {
            hideLoading()
            if (it.code == 200) {
                val type = it.data1
                // A null list ends the handler without a dialog, after loading is already hidden.
                val priceInfoList = it.data2 ?: return@observe
                showPriceDialog(type, priceInfoList)
            } else {
                showErrorToast(R.string.setting_price_setting_get_price_class_failed, it.data3)
            }
        }

        mViewModel.itemUpdateResultLive.observe(this) {
            hideLoading()
            ToastUtils.showToastRes(R.string.setting_price_setting_update_price_success)
            // data2 is the chosen PriceClassItem, and its text becomes the row's shown value.
            setPriceValue(it.data1, it.data2.text)
        }

        mViewModel.switchResultLive.observe(this) {
            bindFreeIxlaRio(it)
        }

        mViewModel.switchStatusResultLive.observe(this) {
            hideLoading()
            freeIxlaRioOn = it
            vb.layoutFreeIxlaRioSwitch.setSwitchEnable(freeIxlaRioOn)
        }

        mViewModel.updateResultLive.observe(this) {
            hideLoading()

            // A null result or a missing error yields code 0 for the auth check, and data1 picks
            // the dialog title, with any value other than 0 or 2 giving an empty title.
            if (AuthUtil.INSTANCE.isAuthRequiredCode(it?.data2?.code ?: 0)) {
                val title = when (it.data1) {
                    0 -> "未满足私信收费要求"
                    2 -> "未满足开启条件"
                    else -> ""
                }
                AuthUtil.INSTANCE.showAuthDialog(
                    this,
                    title,
                    it.data2!!.message,
                    it.data2!!.code, null, null, null, true, null
                )
            } else {
                showHttpErrorStatus(it.data2)
            }

        }
    }

    /**
     * Nested rather than inner, so it reaches the activity's private mViewModel through the
     * reference it is given.
     */
    class PriceOptionListener(
        private val list: List<PriceClassItem>,
        private val activity: PriceSettingActivity,
        private val priceType: Int
    ) : WheelPicker.OnSelectListener<String> {

        override fun onSelect(title: String, position: Int) {
            FMLog.debug("PriceSettingActivity", "onButtonOkClick $position")
            // Price changes are refused while a call is active, before the item is even looked up.
            if (CallRuntime.isInCall()) {
                ToastUtils.showToastRes(R.string.setting_price_setting_calling_limit_tips)
                return
            }
            //周榜积分判断
            val classItem = list[position]
            if (!classItem.isSelected) {
                ToastUtils.showToastRes(R.string.setting_price_last_week_points_limit_warm)
                return
            }
            // Its result is delivered to itemUpdateResultLive or updateResultLive in the activity.
            activity.mViewModel.updateUserPrice(priceType, classItem)
        }
    }

    private fun showPriceDialog(priceType: Int, priceInfoList: List<PriceClassItem>) {
        // The current price is matched by text, and the last match wins: for texts 10, 20, 20 with
        // current price 20, selectedIndex becomes 2; with no match or no current price it stays 0.
        val priceInfo = mViewModel.findUserPrice(priceType)
        var selectedIndex = 0
        var listener: WheelPicker.OnSelectListener<String>?
        if (priceInfo != null) {
            priceInfoList.forEachIndexed { index, item ->
                if (item.text == priceInfo.price) {
                    selectedIndex = index
                }
            }
        }
        val list = priceInfoList.map { it.text }
        listener = PriceOptionListener(priceInfoList, this, priceType)
        // selectedIndex preselects the row, and dpToPx converts 200 dp into pixels for one of the
        // picker arguments.
        val dialog = WheelPicker<String>(
            getDialogTitle(priceType),
            14, -13421773, -6710887,
            selectedIndex,
            DimenUtil.dpToPx(200),
            2.5f
        )
        dialog.setListener(listener)
        dialog.show(this, list)
    }

    /**
     * An unknown type gives an empty title.
     */
    private fun getDialogTitle(type: Int): String {
        return when (type) {
            2 -> {
                ResourceUtils.getString(R.string.setting_price_setting_dialog_audio_call_title)
            }

            1 -> {
                ResourceUtils.getString(R.string.setting_price_setting_dialog_video_call_title)
            }

            3 -> {
                ResourceUtils.getString(R.string.setting_price_setting_dialog_message_title)
            }

            else -> {
                ""
            }
        }
    }

    /**
     * A null list does nothing, and entries with unknown types are ignored by setPriceValue.
     */
    private fun renderPriceClasses(dataInfo: List<UserPriceItem>?) {
        dataInfo?.forEach {
            setPriceValue(it.type, it.price)
        }
    }

    /**
     * When the response is not visible, the whole section stays hidden and freeIxlaRioOn keeps
     * its previous value (true at start).
     */
    private fun bindFreeIxlaRio(response: FreeIxlaRioSwitchResponse) {
        if (response.visible()) {
            freeIxlaRioOn = response.on()
            vb.layoutFreeIxlaRioSwitch.setSwitchEnable(response.on())
            vb.layoutFreeIxlaRioSwitch.setLabelText(response.title)
            vb.tvFreeIxlaRioSwitchDesc.setText(response.desc)
            ViewUtils.show(vb.layoutFreeIxlaRio)
        }
    }

    /**
     * Any type other than 1, 2 or 3 leaves every row unchanged.
     */
    private fun setPriceValue(type: Int, price: String) {
        when (type) {
            2 -> {
                vb.vItemAudioCallPrice.setValueText(price)
            }

            1 -> {
                vb.vItemVideoCallPrice.setValueText(price)
            }

            3 -> {
                vb.vItemMessagePrice.setValueText(price)
            }
        }
    }

    private fun showErrorToast(@StringRes resId: Int, errorResult: HttpErrorRsp?) {
        // The server message takes priority, and the resource string is used only when the error
        // or its message is null.
        val message = errorResult?.message ?: ResourceUtils.getString(resId)
        ToastUtils.showToast(message)
    }
}
