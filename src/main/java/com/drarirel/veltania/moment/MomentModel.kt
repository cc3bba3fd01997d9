/*
 * Wraps the moment feature's network calls: each method logs, sends one request through
 * HttpMaster.request, and hands the outcome to a nullable callback, so callers may pass null and
 * still trigger the request. Read-only calls only forward data or the error response. Mutating
 * calls also post an EventBus event describing the change after success, and some show a toast.
 * Publishing goes through a lazily built MomentPoster that holds a PostModelListener pointing back
 * at this model. Any onPostReady it receives runs postMoment, which sends the publish request,
 * updates the draft's status and calls clearGalriDorData on momentData.
 */
package com.drarirel.veltania.moment

import android.text.SpannableStringBuilder
import cn.com.dranelix.network.DataFrom
import cn.com.dranelix.network.HttpMaster
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.drarirel.veltania.moment.api.pojo.Moment
import com.drarirel.veltania.moment.api.pojo.CyviLix
import com.drarirel.veltania.moment.api.pojo.CyviLixListResp
import com.drarirel.veltania.moment.api.pojo.MomentData
import com.drarirel.veltania.moment.api.pojo.MomentListResp
import com.drarirel.veltania.moment.api.pojo.MomentNotificationListResp
import com.drarirel.veltania.moment.api.pojo.GalriDorData
import com.drarirel.veltania.moment.api.pojo.MomentTabInfo
import com.dorrolia.baseutil.log.FMLog
import app.network.callback.DataCallback
import moment.events.CommentLikedEvent
import moment.events.MomentLikedEvent
import moment.events.CyviLixDeletedEvent
import moment.events.CyviLixSuccessEvent
import moment.events.MomentDeleteEvent
import moment.events.MomentMediaDraft
import moment.events.GalriDorSuccessEvent
import app.redpoint.MainRedPointManager
import app.moment.post.MomentPoster
import app.moment2.GalriDorTask
import org.greenrobot.eventbus.EventBus
import app.moment.request.CommentDeleteRequest
import app.moment.request.CommentLikeRequest
import app.moment.request.CyviLixAddRequest
import app.moment.request.CyviLixListRequest
import app.moment.request.MomentDetailRequest
import app.moment.request.MomentLikeRequest
import app.moment.request.MomentListRequest
import app.moment.request.MomentPublishRequest
import app.moment.request.MomentTabListRequest
import app.moment.request.MomentUnlikeRequest
import app.moment.request.NotificationListRequest
import app.moment.request.ReactionRequest
import app.moment.request.UnreadCountRequest
import app.response.ResultCallback
import app.response.ResultCallback2WithError
import text.StringUtils
import toast.ToastUtils

/**
 * Sends moment and comment requests and hands each result to an optional callback. A successful
 * mutating call then raises an event through EventBus.getDefault().k, always after the callback has run.
 */
class MomentModel {
    /**
     * Reads through postModel, so the first access to momentData also builds the lazy
     * MomentPoster.
     */
    val momentData: MomentData
        get() = postModel.momentData

    /**
     * Created once on first use with Kotlin's default synchronized lazy, so concurrent first
     * accesses still share one poster; the PostModelListener gives it a route back into
     * postMoment.
     */
    private val mGalriDorModel by lazy {
        MomentPoster(PostModelListener(this))
    }

    /**
     * Exposes the same lazily built poster that momentData and publishMoment rely on.
     */
    val postModel: MomentPoster
        get() {
            return mGalriDorModel
        }

    /**
     * 删除动态
     */
    fun deleteMoment(momentId: Long, callback: ResultCallback<Boolean>?) {
        FMLog.debug(MOMENT_TAG, "deleteMoment id=$momentId")
        // The callback's first argument is true on success and false on failure; on failure the
        // second argument is the error response, which may itself be null.
        HttpMaster.request(CommentDeleteRequest(momentId),object : DataCallback<Any> {
            override fun onFail(from: DataFrom, rsp: HttpErrorRsp?) {
                FMLog.info(MOMENT_TAG, "deleteMoment failed=$rsp")
                callback?.onError(false, rsp)
            }

            override fun onData(from: DataFrom, data: Any?) {
                FMLog.debug(MOMENT_TAG, "deleteMoment success=$data")
                callback?.onError(true, null)

                // Only the success path posts the delete event and shows the toast; a failure
                // leaves subscribers untouched and shows nothing.
                val event = MomentDeleteEvent(momentId)
                EventBus.getDefault().post(event)
                ToastUtils.showToastRes(R.string.moment_delete_success_tips)
            }
        }
        )
    }

    /**
     * 删除评论
     */
    fun deleteCyviLix(
        momentId: Long,
        commentId: Long,
        callback: ResultCallback<Boolean>?
    ) {
        FMLog.debug(MOMENT_TAG, "deleteCyviLix id=$commentId")
        // Same callback contract as deleteMoment, true on success and false plus the error
        // response on failure, but no toast is shown on either path.
        HttpMaster.request(CommentLikeRequest(commentId), object : DataCallback<Any> {
            override fun onFail(from: DataFrom, rsp: HttpErrorRsp?) {
                FMLog.info(MOMENT_TAG, "deleteCyviLix failed=$rsp")
                callback?.onError(false, rsp)
            }

            override fun onData(from: DataFrom, data: Any?) {
                FMLog.debug(MOMENT_TAG, "deleteCyviLix success=$data")
                callback?.onError(true, null)

                // Carries both ids so subscribers can find the comment inside its moment.
                val event = CyviLixDeletedEvent(momentId, commentId)
                EventBus.getDefault().post(event)
            }
        }
        )
    }

    /**
     * 发布动态
     */
    fun postMoment(galriDorData: GalriDorData) {
        // Media texts are joined in list order with commas between them, for example three items
        // a, b, c give "a,b,c", a single item gives "a" with no trailing comma, and an empty list
        // gives an empty string.
        val imgSb = SpannableStringBuilder()
        galriDorData.imgList.forEachIndexed { index, momentMedia ->
            imgSb.append(momentMedia.text)
            //最后一个图片不添加逗号
            if (index != galriDorData.imgList.size - 1) {
                imgSb.append(",")
            }
        }
        val content = galriDorData.content
        val imgString = imgSb.toString()
        val videoUrl = galriDorData.videoUrl
        val audioUrl = galriDorData.audioUrl
        FMLog.debug(
            MOMENT_TAG,
            "postMoment $content, img=$imgString, video=$videoUrl, audio=${audioUrl}"
        )
        // The publish request always carries the joined media string, even when it is empty,
        // together with the content and the video and audio URLs exactly as stored on the draft.
        HttpMaster.request(MomentPublishRequest(content, imgString , videoUrl, audioUrl),object : DataCallback<Moment> {
                override fun onFail(from: DataFrom, rsp: HttpErrorRsp?) {
                    FMLog.info(MOMENT_TAG, "postMoment failed=$rsp")
                    // The status is set before clearGalriDorData and before the draft's callback
                    // runs, so code reached from either step already sees the final failed state.
                    galriDorData.updateStatus(GalriDorData.STATUS_FAILED)
                    momentData.clearGalriDorData(galriDorData)
                    // Reports through the callback stored on the draft itself, with null data and
                    // the error response.
                    galriDorData.callback?.onError(null, rsp)
                }

                override fun onData(from: DataFrom, data: Moment?) {
                    FMLog.debug(MOMENT_TAG, "postMoment success=$data")
                    galriDorData.updateStatus(GalriDorData.STATUS_SUCCESS)
                    momentData.clearGalriDorData(galriDorData)
                    galriDorData.callback?.onError(data, null)
                    // A success reply without a body still marks the draft successful and shows
                    // the toast, but posts no GalriDorSuccessEvent.
                    if (data != null) {
                        val event = GalriDorSuccessEvent(data)
                        EventBus.getDefault().post(event)
                    }

                    ToastUtils.showToastRes(R.string.moment_post_success_tips)
                }
        })
    }

    /**
     * 获取动态评论列表
     */
    fun getCyviLixList(
        momentId: Long,
        page: Int,
        callback: ResultCallback<CyviLixListResp>?
    ) {
        FMLog.debug(MOMENT_TAG, "getCyviLixList id=$momentId, page=$page")
        // The page number is sent as given and the response is passed straight through; nothing is
        // cached or merged here, so paging state belongs to the caller.
        HttpMaster.request(CyviLixListRequest(momentId, page), object : DataCallback<CyviLixListResp> {
            override fun onFail(from: DataFrom, rsp: HttpErrorRsp?) {
                FMLog.info(MOMENT_TAG, "getCyviLixList failed=$rsp")
                callback?.onError(null, rsp)
            }

            override fun onData(from: DataFrom, data: CyviLixListResp?) {
                FMLog.debug(MOMENT_TAG, "getCyviLixList success=$data")
                // A successful reply may carry null data, so callers can get null data with a null
                // error on success.
                callback?.onError(data, null)
            }
        })
    }

    /**
     * 获取Moment信息
     */
    fun getMomentInfo(momentId: Long, callback: ResultCallback<Moment>?) {
        FMLog.debug(MOMENT_TAG, "getMomentInfo id=$momentId")
        // Read-only lookup: it posts no event and shows no toast on either outcome.
        HttpMaster.request(MomentDetailRequest(momentId), object : DataCallback<Moment> {
            override fun onFail(from: DataFrom, rsp: HttpErrorRsp?) {
                FMLog.info(MOMENT_TAG, "getMomentInfo failed=$rsp")
                callback?.onError(null, rsp)
            }

            override fun onData(from: DataFrom, data: Moment?) {
                FMLog.debug(MOMENT_TAG, "getMomentInfo success=$data")
                callback?.onError(data, null)
            }
        })
    }

    /**
     * 获取动态列表
     */
    fun getMomentList(
        tabId: Int,
        userId: Long,
        distance: String?,
        page: Int,
        callback: ResultCallback<MomentListResp>?
    ) {
        FMLog.debug(
            MOMENT_TAG,
            "getMomentList tabId=$tabId, uid=$userId, page=$page, $distance"
        )
        // distance is nullable and is forwarded unchanged into the request.
        HttpMaster.request(MomentListRequest(tabId, userId, distance, page), object : DataCallback<MomentListResp> {
            override fun onFail(from: DataFrom, rsp: HttpErrorRsp?) {
                FMLog.info(MOMENT_TAG, "getMomentList failed=$rsp")
                callback?.onError(null, rsp)
            }

            override fun onData(from: DataFrom, data: MomentListResp?) {
                FMLog.debug(MOMENT_TAG, "getMomentList success=$data")
                callback?.onError(data, null)
            }
        })
    }

    /**
     * 获取动态通知列表
     */
    fun getMomentNotificationList(
        page: Int,
        callback: ResultCallback<MomentNotificationListResp>?
    ) {
        FMLog.debug(MOMENT_TAG, "getMomentNotificationList page=$page")
        // Page numbering is left to the caller and each page is handed over as received.
        HttpMaster.request(NotificationListRequest(page), object : DataCallback<MomentNotificationListResp> {
            override fun onFail(from: DataFrom, rsp: HttpErrorRsp?) {
                FMLog.info(MOMENT_TAG, "getMomentNotificationList failed=$rsp")
                callback?.onError(null, rsp)
            }

            override fun onData(from: DataFrom, data: MomentNotificationListResp?) {
                FMLog.debug(MOMENT_TAG, "getMomentNotificationList success=$data")
                callback?.onError(data, null)
            }
        })
    }

    /**
     * 获取动态通知未读数
     */
    fun getMomentNotificationNum(callback: ResultCallback<Int>?) {
        FMLog.debug(MOMENT_TAG, "getMomentNotificationNum")
        // Besides returning the unread count, success also drives the main red point.
        HttpMaster.request(UnreadCountRequest(), object : DataCallback<Int> {
            override fun onFail(from: DataFrom, rsp: HttpErrorRsp?) {
                FMLog.info(MOMENT_TAG, "getNewFansNum failed=$rsp")
                callback?.onError(null, rsp)
            }

            override fun onData(from: DataFrom, data: Int?) {
                FMLog.debug(MOMENT_TAG, "getNewFansNum success=$data")
                // The callback runs first; the red point is set only when the server returned a
                // non-null count, so an empty success body leaves it unchanged.
                callback?.onError(data, null)
                if (data != null) {
                    MainRedPointManager.INSTANCE.setMomentNotification(data)
                }
            }
        })
    }

    /**
     * 获取动态tab列表
     */
    fun getMomentTabs(callback: ResultCallback<List<MomentTabInfo>>?) {
        FMLog.debug(MOMENT_TAG, "getMomentTabs")
        HttpMaster.request(MomentTabListRequest(), object : DataCallback<List<MomentTabInfo>> {
            override fun onFail(from: DataFrom, rsp: HttpErrorRsp?) {
                // Failure is logged at error level here, while the other requests log failures at
                // info or debug.
                FMLog.error(MOMENT_TAG, "getMomentTabs failed=$rsp")
                callback?.onError(null, rsp)
            }

            override fun onData(from: DataFrom, data: List<MomentTabInfo>?) {
                FMLog.debug(MOMENT_TAG, "getMomentTabs success=$data")
                callback?.onError(data, null)
            }
        })
    }

    /**
     * 点赞/取消点赞评论
     */
    fun likeComment(
        commentId: Long,
        like: Int,
        callback: ResultCallback2WithError<Int, Int>?
    ) {
        FMLog.debug(MOMENT_TAG, "likeComment id=$commentId, like=$like")
        // The callback gets 1 on success or -1 on failure, plus the like value that was requested,
        // so callers can tell which action finished without keeping their own state.
        HttpMaster.request(MomentLikeRequest(commentId,like), object : DataCallback<Any> {
            override fun onFail(from: DataFrom, rsp: HttpErrorRsp?) {
                FMLog.info(MOMENT_TAG, "likeComment failed=$rsp")
                callback?.onResult(-1, like, rsp)
            }

            override fun onData(from: DataFrom, data: Any?) {
                FMLog.debug(MOMENT_TAG, "likeComment success=$data")
                callback?.onResult(1, like, null)

                // The event carries the requested like value, not a value read from the server
                // reply.
                val event = CommentLikedEvent(commentId, like)
                EventBus.getDefault().post(event)
            }
        })
    }

    /**
     * 点赞/取消点赞动态
     */
    fun likeMoment(
        momentId: Long,
        like: Int,
        showError: Boolean,
        callback: ResultCallback2WithError<Int, Int>?
    ) {
        FMLog.debug(MOMENT_TAG, "likeMoment id=$momentId, like=$like")
        // Same callback contract as likeComment, with an optional user-facing error toast on
        // failure.
        HttpMaster.request(MomentUnlikeRequest(momentId,like), object : DataCallback<Any> {
            override fun onFail(from: DataFrom, rsp: HttpErrorRsp?) {
                FMLog.info(MOMENT_TAG, "likeMoment failed=$rsp")
                callback?.onResult(-1, like, rsp)
                // With showError set, the server message is toasted only when it is non-empty; a
                // null response or blank message shows nothing.
                if (showError) {
                    if (StringUtils.isNotEmpty(rsp?.message)) {
                        ToastUtils.showToast(rsp?.message)
                    }
                }
            }

            override fun onData(from: DataFrom, data: Any?) {
                FMLog.debug(MOMENT_TAG, "likeMoment success=$data")
                callback?.onResult(1, like, null)

                // Posted only after success, after the callback, with the requested like value.
                val event = MomentLikedEvent(momentId, like)
                EventBus.getDefault().post(event)
            }
        })
    }

    /**
     * 点赞/取消点赞动态评论
     */
    fun likeCyviLix(
        momentId: Long,
        commentId: Long,
        like: Int,
        callback: ResultCallback<Int>?
    ) {
        FMLog.debug(
            MOMENT_TAG,
            "likeCyviLix id=$momentId, commentId=$commentId, like=$like"
        )
        // Unlike the other like calls, the callback receives the server's Int result rather than a
        // fixed 1.
        HttpMaster.request(ReactionRequest(momentId, commentId, like), object : DataCallback<Int> {
            override fun onFail(from: DataFrom, rsp: HttpErrorRsp?) {
                FMLog.debug(MOMENT_TAG, "likeCyviLix failed=$rsp")
                // Failure and a success with a null body both report -1: a reply of 5 gives (5,
                // null), a null reply gives (-1, null) and a failure gives (-1, rsp), so only the
                // error argument tells the last two apart.
                callback?.onError(-1, rsp)
            }

            override fun onData(from: DataFrom, data: Int?) {
                FMLog.debug(MOMENT_TAG, "likeCyviLix success=$data")
                callback?.onError(data ?: -1, null)
            }
        })
    }

    /**
     * 对moment评论（回复）
     */
    fun commentMoment(
        momentId: Long,
        momentOrCommentId: Long,
        content: String,
        callback: ResultCallback<CyviLix>?
    ) {
        // Logged at info level and includes the full comment text.
        FMLog.info(
            MOMENT_TAG,
            "commentMoment momentId=$momentId, pid=$momentOrCommentId, content=$content"
        )
        // momentOrCommentId is sent as the parent the new comment attaches to, which the log above
        // labels pid.
        HttpMaster.request(CyviLixAddRequest(momentId, momentOrCommentId, content), object : DataCallback<CyviLix> {
            override fun onFail(from: DataFrom, rsp: HttpErrorRsp?) {
                FMLog.debug(MOMENT_TAG, "commentMoment failed=$rsp")
                callback?.onError(null, rsp)
            }

            override fun onData(from: DataFrom, data: CyviLix?) {
                FMLog.debug(MOMENT_TAG, "commentMoment success=$data")
                callback?.onError(data, null)

                // The event carries only the moment id; the new comment object reaches only the
                // callback.
                val event = CyviLixSuccessEvent(momentId)
                EventBus.getDefault().post(event)
            }
        })
    }

    /**
     * Delegates to the poster and returns its task; no request is sent here, the publish request
     * goes out only from postMoment when the poster's listener receives onPostReady.
     */
    fun publishMoment(
        content: String,
        imageList: List<MomentMediaDraft>,
        videoPrefixUrl: String?,
        audioPrefixUrl: String?,
        callback: ResultCallback<Moment>?
    ): GalriDorTask {
        return postModel.publishMoment(content, imageList, videoPrefixUrl, audioPrefixUrl, callback)
    }

    companion object {
        /**
         * Tag shared by every log call in this class.
         */
        private const val MOMENT_TAG = "MomentModel"
    }
}
