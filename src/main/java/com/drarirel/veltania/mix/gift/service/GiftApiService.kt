/*
 * Serves IGiftApiService by forwarding every call to one lazily created GiftModel, which holds the
 * gift cache. Cached reads (a list by type, the aggregated data and a lucky value) return at once.
 * List fetches and lucky-gift draws report through callbacks. The instance registers with the
 * default EventBus when it is built, so onLoginEvent can clear the shared model's cache on the
 * main thread.
 */
package com.drarirel.veltania.mix.gift.service

import androidx.annotation.Keep
import com.drarirel.veltania.appbase.biz.gift.pojo.GiftInfo
import com.drarirel.veltania.appbase.biz.gift.pojo.GiftLuckyValue
import com.drarirel.veltania.appbase.biz.gift.pojo.LuckyGiftLotteryResp
import com.drarirel.veltania.mix.api.gift.GiftModelData
import com.drarirel.veltania.mix.api.gift.IGiftApiService
import com.dorrolia.annotation.ServiceRegister
import com.dorrolia.baseutil.log.FMLog
import app.network.callback.DataCallback
import app.response.ResultCallback
import gift2.GiftModel
import gift4.GiftListResponse
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import event.LoginEvent

@Keep
@ServiceRegister(serviceInterface = IGiftApiService::class)
class GiftApiService : IGiftApiService {
    init {
        //注册Eventbus 监听
        EventBus.getDefault().register(this)
    }

    /**
     * The model is built on first access, which may be a login event. Every method shares this one
     * instance, so clearing its cache affects all later reads.
     */
    private val mGiftModel by lazy {
        GiftModel()
    }
    override fun getGiftCacheList(type: Int): List<GiftInfo>? {
        return mGiftModel.getGiftList(type)
    }

    override fun getGiftKvoData(): GiftModelData {
        return mGiftModel.getGiftData()
    }

    /**
     * Arguments pass through unchanged, and the response arrives only through the callback.
     */
    override fun getGiftList(
        type: Int,
        lastSeqNo: Long,
        toImId: String,
        forceRefresh: Boolean,
        isBackpack: Boolean,
        callback: ResultCallback<GiftListResponse>
    ) {
        mGiftModel.fetchGiftList(type, lastSeqNo, toImId, forceRefresh, isBackpack, callback)
    }

    override fun getGiftLuckyValue(gift: GiftInfo): GiftLuckyValue? {
        return mGiftModel.fetchLuckyValue(gift)
    }

    override fun luckyGiftLottery(
        num: Long,
        gift: GiftInfo,
        callback: DataCallback<LuckyGiftLotteryResp>
    ) {
        mGiftModel.luckyGiftLottery(num, gift, callback)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(loginEvent: LoginEvent) {
        FMLog.debug(TAG, "onLoginEvent ${loginEvent.type}")
        // event type 2 drops the cached gift data
        if (loginEvent.type == 2) {
            mGiftModel.clearCache()
        }
    }

    companion object {
        private const val TAG = "GiftApiService"
    }

}
