/*
 * Implements IMixApiService as a registered service. Most methods start an HTTP request through
 * HttpMaster and hand the reply to one of the callback classes in this package, which log it and
 * forward it to the caller's listener or lambda. A few methods instead delegate to lazily created
 * models, ReportModel, LogService or AppConfigModel, or build gift views for a given Context. The
 * only state held here is the cached examine result. checkCurrentVersionIsExamine writes it when
 * its reply arrives and isCurrentVersionIsExamine reads it, so the read returns null until that
 * check has succeeded.
 */
package com.drarirel.veltania.mix

import app.account.AccountManager
import appcontext.AppContextHolder
import android.app.Activity
import android.content.Context
import androidx.annotation.Keep
import app.antifraud.AntiFraudWarnDialogItem
import banner.AppBannerInfo
import cn.com.dranelix.network.HttpMaster
import com.drarirel.veltania.appbase.biz.im.custom.GetLogResp
import com.drarirel.veltania.mix.api.IMixApiService
import com.drarirel.veltania.mix.api.feedback.FeedbackItem
import com.drarirel.veltania.mix.gift.widget.GiftAnimLayout
import com.drarirel.veltania.mix.gift.widget.GiftPanelLayout
import com.drarirel.veltania.mix.gift.widget.LuckyGiftLotteryLayout
import com.drarirel.veltania.mix.other.LogService
import com.dorrolia.annotation.ServiceRegister
import com.dorrolia.baseutil.log.FMLog
import app.config.AppConfigModel
import app.feedback.FeedbackListRequest
import app.feedback.FeedbackReportRequest
import gift3.GiftBarView
import gift3.GiftPanelView
import gift3.LuckyGiftView
import app.list.api.ItemListRequest
import app.moment.tab.MomentTabRequest
import app.garrora.GarroRaReportModel
import app.privacy.UserProtocolRsp
import app.profile.UserRequest
import recommend.FemaleListRecommendModel
import app.redpacket.CleanRedNumReq
import app.redpacket.GetRedNumReq
import report.ReportModel
import app.response.ResultCallback
import user.UserManager
import app.verify.ExamineStatusRequest

@Keep
@ServiceRegister(serviceInterface = IMixApiService::class)
class MixApiService : IMixApiService {

    companion object {
        const val TAG = "MixApiService"
    }

    /**
     * Created on first use, which only happens for male users, through checkHadRecommendList and
     * getRecommendFemaleList.
     */
    private val femaleListRecommendModel by lazy { FemaleListRecommendModel() }

    /**
     * Created on the first garroRaReportPause or garroRaReportResume call and then shared by both,
     * so pause and resume for a page reach the same instance.
     */
    private val mGarroRaReportModel by lazy { GarroRaReportModel() }

    /**
     * Null until a check reply arrives, and set back to null when a check fails; true or false
     * otherwise.
     */
    private var mIsCurrentVersionIsExamine: Boolean? = null

    /**
     * The result is cached for isCurrentVersionIsExamine and sets the app's restricted mode. Callers
     * reading the cache before the response arrives get null.
     */
    override fun checkCurrentVersionIsExamine() {
        // Queries with uid 0; isExamine adds the logged-in account uid itself.
        isExamine(0) {
            mIsCurrentVersionIsExamine = it
            // Restricted mode only changes on a definite answer, so a failed check leaves the
            // previous mode in place.
            if (it != null) AppContextHolder.setRestricted(it)
        }
    }

    /**
     * 检查推荐列表是否有新的数据
     */
    override fun checkHadRecommendList(activity: Activity) {
        // Nothing happens when no user info is loaded or the user is not male.
        UserManager.getUserInfo()?.let {
            if (it.isMale) {
                femaleListRecommendModel.checkHadRecommendList(activity)
            }
        }
    }

    /**
     * 清除红点数量上传到服务端
     */
    override fun cleanRedNum(num: Int) {
        FMLog.debug(TAG, "cleanRedNum")

        val req = CleanRedNumReq(num)
        HttpMaster.request(req, CleanRedNumCallback(num))
    }

    override fun getAntiFraudWarnDialogData(listener: ResultCallback<AntiFraudWarnDialogItem>) {
        FMLog.info(TAG, "getAntiFraudWarnDialogData")
        HttpMaster.request(MomentTabRequest(), AntiFraudWarnCallback(listener))
    }

    override fun getAppAdBannerList(
        flag: Int,
        callback: ((List<AppBannerInfo>?) -> Unit)?
    ) {
        // The lambda receives null on failure and a non-null list, possibly empty, on success.
        HttpMaster.request(ItemListRequest(flag), AppAdBannerCallback(callback))
    }

    /**
     * 获取配置
     */
    override fun getAppConfig() = AppConfigModel.instance.config

    /**
     * 获取反馈举报列表
     */
    override fun getFeedbackList(feedbackType: Int, listener: ResultCallback<List<FeedbackItem>>) {
        FMLog.info(TAG, "getFeedbackList")
        HttpMaster.request(FeedbackListRequest(feedbackType), FeedbackListCallback(listener))
    }

    /**
     * 获取礼物动画层
     */
    override fun getGiftAnimLayout(context: Context): GiftPanelView {
        return GiftAnimLayout(context)
    }

    /**
     * 获取礼物面板
     */
    override fun getGiftPanelLayout(context: Context): GiftBarView {
        return GiftPanelLayout(context)
    }

    /**
     * 日志
     */
    override fun getLogRespList(): List<GetLogResp> {
        return LogService.getLogResponses()
    }

    override fun getLuckyGiftLotteryLayout(context: Context): LuckyGiftView {
        return LuckyGiftLotteryLayout(context)
    }

    /**
     * 请求推荐列表
     */
    override fun getRecommendFemaleList() {
        FMLog.debug(TAG, "getRecommendFemaleList")
        UserManager.getUserInfo()?.let {
            if (it.isMale) {
                femaleListRecommendModel.requestRecommendFemaleList()
            }
        }
    }

    /**
     * 获取红点数量
     */
    override fun getRedNum(flag: Int, duration: Long, callback: ((Int) -> Unit)?) {
        FMLog.debug(TAG, "getRedNum $flag")
        val req = GetRedNumReq(flag, duration)
        // RedNumCallback receives the flag and uses it only in its logs. The lambda gets the count
        // on success and is not called on failure or when the body is empty.
        HttpMaster.request(req, RedNumCallback(flag, callback))
    }

    override fun getUserProtocol(type: Int, listener: ResultCallback<UserProtocolRsp>) {
        FMLog.info(TAG, "getUserProtocol $type")
        HttpMaster.request(UserRequest(type), UserProtocolCallback(listener))
    }


    override fun isCurrentVersionIsExamine(): Boolean? {
        return mIsCurrentVersionIsExamine
    }

    /**
     * 查询是否为提审期
     */
    override fun isExamine(
        uid: Long,
        callback: ((Boolean?) -> Unit)?
    ) {
        // The request carries both the logged-in account uid and the uid argument.
        val req = ExamineStatusRequest(AccountManager.INSTANCE.getUid(), uid)
        HttpMaster.request(req, IsExamineCallback(callback))
    }

    /**
     * Pairs with garroRaReportResume for the same pageFlag.
     */
    override fun garroRaReportPause(pageFlag: Int) {
        mGarroRaReportModel.pagePause(pageFlag)
    }

    override fun garroRaReportResume(uid: Long, pageFlag: Int) {
        mGarroRaReportModel.pageResume(uid, pageFlag)
    }

    /**
     * 上报反馈
     */
    override fun reportFeedback(
        type: Int,
        id: Int,
        ext: String
    ) {
        FMLog.info(TAG, "reportFeedback id=$id, ext=$ext")

        // The reply only produces a toast; nothing is returned to the caller.
        HttpMaster.request(
            FeedbackReportRequest(id, type, ext),
            ReportFeedbackCallback()
        )
    }


    /**
     * 显示举报理由列表
     */
    override fun showReportListDialog(
        context: Context,
        source: String,
        uid: Long,
        id: String,
        canShowDialogCallback: () -> Boolean
    ) {
        // ReportCategoryCallback builds the dialog from the fetched reasons. It checks the
        // caller's lambda first, so the caller can suppress the dialog.
        ReportModel.INSTANCE.fetchReportList(
            source,
            ReportCategoryCallback(
                canShowDialogCallback,
                context,
                source,
                uid,
                id
            )
        )

    }

    /**
     * 上报日志
     */
    override fun uploadLog() {
        LogService.uploadRtLog()
    }

}
