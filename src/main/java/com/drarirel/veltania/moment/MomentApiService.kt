/*
 * Exposes the moment feature through the IMomentApiService interface and is registered for it by
 * the ServiceRegister annotation. Every data call (tabs, lists, notifications, comments, likes,
 * posting and deleting) is forwarded unchanged to one MomentModel, which this class shares across
 * all calls. The rest of the methods either hand out the home fragment's class name or open the
 * post or detail activity. No call order is required, because the model is created on first use.
 */
package com.drarirel.veltania.moment

import android.app.Activity
import androidx.annotation.Keep
import app.response.ResultCallback
import app.response.ResultCallback2WithError
import com.drarirel.veltania.moment.api.IMomentApiService
import com.drarirel.veltania.moment.api.pojo.Moment
import com.drarirel.veltania.moment.api.pojo.CyviLix
import com.drarirel.veltania.moment.api.pojo.CyviLixListResp
import com.drarirel.veltania.moment.api.pojo.MomentData
import com.drarirel.veltania.moment.api.pojo.MomentListResp
import com.drarirel.veltania.moment.api.pojo.MomentNotificationListResp
import com.drarirel.veltania.moment.api.pojo.MomentTabInfo
import com.drarirel.veltania.moment.detail.MomentInfoActivity
import com.drarirel.veltania.moment.home.MomentHomeFragment
import com.drarirel.veltania.moment.post.GalriDorActivity
import com.dorrolia.annotation.ServiceRegister
import com.dorrolia.framework.core.activity.BaseActivity
import moment.events.MomentMediaDraft
import app.moment2.GalriDorTask

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
@ServiceRegister(serviceInterface = IMomentApiService::class)
class MomentApiService : IMomentApiService {

    /**
     * The lazy delegate builds the model on first access, synchronized by default. Every later
     * call reuses it, so any state such as momentData lives as long as this service instance.
     */
    private val mMomentModel: MomentModel by lazy {
        MomentModel()
    }

    /**
     * Returns the fully qualified class name rather than an instance, so a caller can create the
     * fragment by name without referring to its type.
     */
    override fun momentFragmentName(): String {
        return MomentHomeFragment::class.java.name
    }

    /**
     * Hands out the model's own momentData object, not a snapshot.
     */
    override fun getMomentData(): MomentData {
        return mMomentModel.momentData
    }

    override fun getMomentTabs(callback: ResultCallback<List<MomentTabInfo>>?) {
        mMomentModel.getMomentTabs(callback)
    }

    override fun getMomentList(
        tabId: Int,
        lastId: Long,
        keyword: String?,
        pageSize: Int,
        callback: ResultCallback<MomentListResp>?
    ) {
        mMomentModel.getMomentList(tabId, lastId, keyword, pageSize, callback)
    }

    override fun deleteMoment(momentId: Long, callback: ResultCallback<Boolean>) {
        mMomentModel.deleteMoment(momentId, callback)
    }

    override fun getMomentNotificationNum(callback: ResultCallback<Int>?) {
        mMomentModel.getMomentNotificationNum(callback)
    }

    override fun getMomentNotificationList(
        page: Int,
        callback: ResultCallback<MomentNotificationListResp>?
    ) {
        mMomentModel.getMomentNotificationList(page, callback)
    }

    override fun getMomentInfo(momentId: Long, callback: ResultCallback<Moment>?) {
        mMomentModel.getMomentInfo(momentId, callback)
    }

    override fun postComment(
        momentId: Long,
        replyId: Long,
        content: String,
        callback: ResultCallback<CyviLix>?
    ) {
        // The interface's postComment is carried out by the model's commentMoment, with replyId
        // passed through as given.
        mMomentModel.commentMoment(momentId, replyId, content, callback)
    }

    override fun getCyviLixList(
        momentId: Long,
        lastId: Int,
        callback: ResultCallback<CyviLixListResp>?
    ) {
        mMomentModel.getCyviLixList(momentId, lastId, callback)
    }

    override fun deleteCyviLix(
        momentId: Long,
        commentId: Long,
        callback: ResultCallback<Boolean>
    ) {
        mMomentModel.deleteCyviLix(momentId, commentId, callback)
    }

    /**
     * The Int flag and the two-value callback with error are passed through without checks.
     */
    override fun likeComment(commentId: Long, isSecondLevel: Int, callback: ResultCallback2WithError<Int, Int>?) {
        mMomentModel.likeComment(commentId, isSecondLevel, callback)
    }

    override fun likeMoment(momentId: Long, isComment: Int, isPost: Boolean, callback: ResultCallback2WithError<Int, Int>?) {
        mMomentModel.likeMoment(momentId, isComment, isPost, callback)
    }

    override fun likeCyviLix(
        momentId: Long,
        commentId: Long,
        replyId: Int,
        callback: ResultCallback<Int>?
    ) {
        mMomentModel.likeCyviLix(momentId, commentId, replyId, callback)
    }

    override fun postMoment(
        content: String,
        imageList: List<MomentMediaDraft>,
        topicIds: String?,
        topicNames: String?,
        callback: ResultCallback<Moment>?
    ): GalriDorTask? {
        // The task returned by publishMoment goes back to the caller and may be null by its
        // declared type. The created moment arrives separately through the callback.
        return mMomentModel.publishMoment(content, imageList, topicIds, topicNames, callback)
    }

    override fun toPostMoment(activity: Activity) {
        // Only opens the compose screen. Nothing is published until postMoment runs.
        GalriDorActivity.launch(activity)
    }

    override fun toMomentInfo(activity: BaseActivity, momentId: Long, data: Moment) {
        // the fourth start() argument keeps its default value
        MomentInfoActivity.start(activity, momentId, data)
    }

    companion object {
        const val TAG = "MomentApiService"
    }
}
