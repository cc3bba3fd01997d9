/*
 * Handles greetings to other users: it picks a greeting, sends it as instant messages or through a
 * server request, and remembers in memory which uids were already greeted. The greeting comes from
 * a per-account cache of server greets that stays valid for five minutes, then from a fresh
 * request, then from a list of server greeting texts, and finally from a string resource.
 * checkAndSayHi, sayHiIfNeeded and sayHi form a chain: a server permission check leads to picking
 * a greeting, which leads to sending it. onLogout clears the per-user maps and the cache time, but
 * it leaves the server text list in place.
 */
package app.user.blacklist

import app.account.AccountManager
import app.network.callback.DataCallback
import app.network.callback.HttpResponseCallback
import cn.com.dranelix.network.DataFrom
import cn.com.dranelix.network.HttpMaster
import cn.com.dranelix.network.respon.HttpErrorRsp
import cn.com.dranelix.network.respon.HttpResponse
import maps.MapUtils
import com.drarirel.veltania.appbase.biz.im.data.EChatMsgSessionType
import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage
import com.drarirel.veltania.appbase.biz.user.pojo.GetAllGreetsResp
import com.drarirel.veltania.appbase.biz.user.pojo.GreetItemData
import com.drarirel.veltania.appbase.biz.user.pojo.SayHiData
import com.drarirel.veltania.me.api.IMeApiService
import com.drarirel.veltania.pay.api.IPayApiService
import com.drarirel.veltania.user.R
import com.drarirel.veltania.user.service.protocol.BatchGreetResp
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.core.axis.Axis
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import event.ConversationUpdateEvent
import app.im.ImClient
import app.im.MessageFactory
import app.im.ext.markAcked
import java.io.File
import net.renvatec.ErrorCode
import org.greenrobot.eventbus.EventBus
import request.BatchGreetRequest
import app.keyboard.ResourceUtils
import app.response.ResultCallback
import text.StringUtils
import user.api.task.GetAllGreetsTask
import user.api.task.GetIntimacyConfigTask
import user.api.task.GetUserDetailTask
import userapi.CheckCanGreetResp
import userapi.GetGreetingListResp

/**
 * 打招呼：获取招呼语、发送招呼消息，并在本地记录已打过招呼的用户
 */
internal class SayHiModel {

    /**
     * Holds uids already greeted, whether they were marked here, by sayHi or by a successful
     * serverSayHi; missing keys count as false.
     */
    private val hadSayHiMap = mutableMapOf<Long, Boolean>()
    /**
     * Server greeting texts kept for the life of this object; onLogout does not clear them.
     */
    private val serverGreetTexts = mutableListOf<String>()
    /**
     * Keyed by the logged-in account uid, while the single lastCacheTime below is shared by all
     * entries.
     */
    private val randomGreetCache = mutableMapOf<Long, GetAllGreetsResp>()
    private var lastCacheTime = 0L

    /**
     * Reports through onError in both cases: on failure it passes a null response with the error,
     * and on success it passes the whole response with a null error.
     */
    fun checkCanGreet(uid: Long, resultCallback: ResultCallback<HttpResponse<CheckCanGreetResp>>?) {
        FMLog.debug(TAG, "checkCanGreet uid=$uid")
        val task = GetUserDetailTask(uid)
        HttpMaster.request(task, object : HttpResponseCallback<CheckCanGreetResp>() {
            override fun onFail(from: DataFrom?, rsp: HttpErrorRsp) {
                FMLog.info(TAG, "checkCanGreet failed $rsp")
                resultCallback?.onError(null, rsp)
            }

            override fun onResponse(
                from: DataFrom?,
                response: HttpResponse<CheckCanGreetResp>,
                data: CheckCanGreetResp?
            ) {
                FMLog.debug(TAG, "checkCanGreet success resp=$data")
                resultCallback?.onError(response, null)
            }
        })
    }

    /**
     * The callback gets true as soon as a greeting is available, before any message is sent; with
     * no greeting it gets false and the error.
     */
    fun sayHiIfNeeded(uid: Long, imId: String, resultCallback: ResultCallback<Boolean>?) {
        getRandomGreet(object : ResultCallback<SayHiData> {
            override fun onError(t: SayHiData?, rsp: HttpErrorRsp?) {
                if (t == null) {
                    resultCallback?.onError(false, rsp)
                } else {
                    resultCallback?.onError(true, null)
                    sayHi(uid, imId, t)
                }
            }
        })
    }

    /**
     * Order of sources: a valid cached entry for the current account, then the greet request, then
     * fetchServerGreets when the reply is null or empty.
     */
    fun getRandomGreet(greetCallback: ResultCallback<SayHiData>?) {
        val greetFromCache = randomGreetCache[AccountManager.instance.uid]
        if (greetFromCache != null && isCacheValid()) {
            FMLog.debug(TAG, "getRandomGreet from cache $greetFromCache")
            emitRandomGreet(greetCallback, greetFromCache)
            return
        }
        val task = GetAllGreetsTask()
        HttpMaster.request(task, object : DataCallback<GetAllGreetsResp> {
            override fun onFail(from: DataFrom?, rsp: HttpErrorRsp?) {
                FMLog.info(TAG, "getRandomGreet onFail $rsp")
                greetCallback?.onError(null, rsp)
            }

            override fun onData(from: DataFrom?, resp: GetAllGreetsResp?) {
                FMLog.debug(TAG, "getRandomGreet onSuccess rsp=$resp")
                if (resp == null || resp.isEmpty()) {
                    fetchServerGreets(greetCallback)
                    return
                }
                // Only a non-empty reply is cached, so an empty reply makes the next call request
                // again.
                randomGreetCache[AccountManager.instance.uid] = resp
                lastCacheTime = System.currentTimeMillis()
                emitRandomGreet(greetCallback, resp)
            }
        })
    }

    /**
     * Once texts have been loaded, no further request is made; the callback always receives a text
     * greeting, falling back to the default string.
     */
    private fun fetchServerGreets(greetCallback: ResultCallback<SayHiData>?) {
        FMLog.debug(TAG, "getServerConfigureSayHiData")

        if (serverGreetTexts.isNotEmpty()) {
            emitTextGreet(greetCallback, serverGreetTexts)
            return
        }
        val task = GetIntimacyConfigTask()
        HttpMaster.request(task, object : DataCallback<GetGreetingListResp> {
            override fun onFail(from: DataFrom?, rsp: HttpErrorRsp?) {
                FMLog.debug(TAG, "getServerConfigureSayHiData failed=$rsp")
                // A failure passes an empty list, so the default greeting string is used and
                // nothing is stored.
                emitTextGreet(greetCallback, mutableListOf())
            }

            override fun onData(from: DataFrom?, resp: GetGreetingListResp?) {
                FMLog.debug(TAG, "getServerConfigureSayHiData success resp=$resp")
                // If the reply has no list, the stored texts stay empty and the next call requests
                // again.
                serverGreetTexts.clear()
                serverGreetTexts.addAll(resp?.list?.map { it.content } ?: emptyList())
                emitTextGreet(greetCallback, serverGreetTexts)
            }
        })
    }

    fun hadSayHi(uid: Long): Boolean {
        val hadSayHi = MapUtils.getOrDefault(hadSayHiMap, uid, false)
        FMLog.debug(TAG, "hadSayHi uid=$uid, hadSayHi=$hadSayHi")
        return hadSayHi
    }

    private fun isCacheValid(): Boolean {
        // Valid while fewer than 300000 ms have passed; for example, a cache set at time T is used
        // until T+299999 ms. A value of 0 after logout makes the cache invalid at once.
        return 5 * 60 * 1000L > System.currentTimeMillis() - lastCacheTime
    }

    fun onLogout() {
        FMLog.debug(TAG, "onLogout")
        hadSayHiMap.clear()
        randomGreetCache.clear()
        lastCacheTime = 0L
    }

    /**
     * 向远端用户打招呼信息
     *
     * @param uid 接收对象的uid
     * @param imId 接收对象的 imId
     * @param say 具体的打招呼信息
     */
    fun sayHi(uid: Long, imId: String, say: SayHiData) {
        // The uid is marked before anything is sent, so a second call returns early even if the
        // first sends fail or are skipped.
        val hadSayHi = hadSayHi(uid)
        FMLog.debug(TAG, "sayHiBackground remoteUid=$uid, hadSayHi=$hadSayHi")
        if (hadSayHi) {
            return
        }
        markHadSayHi(uid)
        // The same ext map is attached to every message of this greeting.
        val ext = mutableMapOf<String, Any>("greet" to 1)
        say.text?.let { item ->
            if (StringUtils.isNotBlank(item.content)) {
                val textMsg = MessageFactory.instance.buildTextMessage(
                    imId,
                    EChatMsgSessionType.P2P,
                    item.content,
                    ext
                )
                sendMessage(textMsg)
            }
        }
        say.voice?.let { item ->
            if (item.duration <= 0) {
                FMLog.error(TAG, "voice greeting duration invalid $item")
                return@let
            }
            // The file path arrives in a callback, so the audio and image messages may be sent
            // after the event at the end of this method has been posted.
            Axis.getService(IMeApiService::class.java)?.loadGreetingFilePath(item.content) { audioPath ->
                if (audioPath == null) {
                    FMLog.error(TAG, "load voice greeting file failed $item")
                    return@loadGreetingFilePath
                }
                val audioMsg = MessageFactory.instance.buildAudioMessage(
                    imId,
                    EChatMsgSessionType.P2P,
                    File(audioPath),
                    item.duration.toLong(),
                    null,
                    ext
                )
                (audioMsg.nimMessage.attachment as AudioAttachment).url = item.content
                sendMessage(audioMsg)
            }
        }
        say.img?.let { item ->
            if (item.imageWidth > 0 && item.imageHeight > 0) {
                Axis.getService(IMeApiService::class.java)?.loadGreetingFilePath(item.content) { imgPath ->
                    if (imgPath == null) {
                        FMLog.error(TAG, "load image greeting file failed $item")
                        return@loadGreetingFilePath
                    }
                    val imgMsg = MessageFactory.instance.buildImageMessage(
                        imId,
                        EChatMsgSessionType.P2P,
                        File(imgPath),
                        null,
                        ext
                    )
                    (imgMsg.nimMessage.attachment as ImageAttachment).url = item.content
                    sendMessage(imgMsg)
                }
            } else {
                FMLog.error(TAG, "image greeting width or height invalid $item")
            }
        }
        // Posted right after the sends are started, even if one or more of them were skipped.
        EventBus.getDefault().post(ConversationUpdateEvent(listOf(uid), say.isEmpty))
    }

    /**
     * 向远端用户打招呼，单发时如果本地已经打过招呼，则不再请求服务端
     * postEvent 为 true 时发布 ConversationUpdateEvent 事件
     *
     * @param isBatch 是否批量打招呼，0 为单发
     */
    fun serverSayHi(
        uidList: List<Long>,
        isBatch: Int,
        postEvent: Boolean,
        resultCallback: ResultCallback<Boolean>?
    ) {
        FMLog.info(TAG, "serverSayHi uidList=$uidList, isBatch=$isBatch")

        // 非批量打招呼，检查本地缓存是否已经打过招呼了
        val hadSayHi = isBatch == 0 && uidList.size == 1 &&
            MapUtils.getOrDefault(hadSayHiMap, uidList.first(), false)
        if (hadSayHi) {
            FMLog.info(TAG, "serverSayHi uid=${uidList.first()} had say hi")
            if (postEvent) {
                EventBus.getDefault().post(ConversationUpdateEvent(uidList))
            }
            // Reports success without a request, the same as a real success would.
            resultCallback?.onSuccess(true)
            return
        }

        val task = BatchGreetRequest(uidList, isBatch)
        HttpMaster.request(task, object : DataCallback<BatchGreetResp> {
            override fun onFail(from: DataFrom?, rsp: HttpErrorRsp?) {
                FMLog.info(TAG, "serverSayHi onFail=$rsp")
                resultCallback?.onError(false, rsp)
            }

            override fun onData(from: DataFrom?, resp: BatchGreetResp?) {
                FMLog.info(TAG, "serverSayHi onSuccess=$resp")
                // The callback fires before the uids are marked, so code inside it that calls
                // hadSayHi still sees the old state.
                resultCallback?.onSuccess(true)
                uidList.forEach { uid ->
                    hadSayHiMap[uid] = true
                }
                if (postEvent) {
                    // A null response gives false for the empty flag.
                    EventBus.getDefault().post(ConversationUpdateEvent(uidList, resp?.isEmpty == 1))
                }
            }
        })
    }

    fun markHadSayHi(remoteUid: Long) {
        FMLog.debug(TAG, "setHadSayHi uid=$remoteUid")
        hadSayHiMap[remoteUid] = true
    }

    /**
     * Send results are only logged; callers are never told whether delivery failed.
     */
    private fun sendMessage(imMessage: FLIMMessage) {
        FMLog.debug(TAG, "sendMessage content=${imMessage.clientId}")
        // The message is marked acked before it is handed to the client.
        imMessage.markAcked()
        ImClient.instance.sendMessage(imMessage, false, true, object :
            RequestCallback<Void?> {
            override fun onSuccess(param: Void?) {
                FMLog.debug(TAG, "sendMessage onSuccess=${imMessage.clientId}")
            }

            override fun onFailed(code: Int) {
                FMLog.error(TAG, "sendMessage onFailed=$code")
            }

            override fun onException(exception: Throwable?) {
                FMLog.error(TAG, "sendMessage onException=$exception")
            }
        })
    }

    /**
     * from is only passed on to the purchase dialog when the status is "R".
     */
    fun checkAndSayHi(uid: Long, imId: String, from: String, resultCallback: ResultCallback<Boolean>?) {
        checkCanGreet(uid, object : ResultCallback<HttpResponse<CheckCanGreetResp>> {
            override fun onError(t: HttpResponse<CheckCanGreetResp>?, rsp: HttpErrorRsp?) {
                FMLog.debug(TAG, "checkCanGreet resp data=${t?.data}, err=$rsp")
                if (t == null) {
                    resultCallback?.onError(false, rsp)
                    return
                }
                val status = t.data?.canSayHi
                // 只有服务端返回 "Y" 时才打招呼
                if (status == "R") {
                    Axis.getService(IPayApiService::class.java)?.showDiamondPurchaseDialog(null, from, imId, null)
                    resultCallback?.onError(false, HttpErrorRsp(ErrorCode.forbidden, t.msg))
                } else if (status == "Y") {
                    sayHiIfNeeded(uid, imId, resultCallback)
                } else {
                    // Any other status, including null data, gets the same forbidden result but no
                    // dialog.
                    resultCallback?.onError(false, HttpErrorRsp(ErrorCode.forbidden, t.msg))
                }
            }
        })
    }

    companion object {

        /**
         * Picks one random text, image and audio greet from the cached reply; each part may be
         * null and is then skipped by sayHi.
         */
        private fun emitRandomGreet(
            greetCallback: ResultCallback<SayHiData>?,
            greet: GetAllGreetsResp
        ) {
            greetCallback?.onError(
                SayHiData(
                    greet.getRandomTextGreet(),
                    greet.getRandomImageGreet(),
                    greet.getRandomAudioGreet()
                ), null
            )
        }

        /**
         * For example, an empty list yields the default greeting string, while ["a","b"] yields
         * one of the two at random; the result is flagged as a text-only greeting.
         */
        private fun emitTextGreet(
            greetCallback: ResultCallback<SayHiData>?,
            greetTexts: List<String>
        ) {
            val text =
                if (greetTexts.isEmpty()) ResourceUtils.getString(R.string.app_default_greeting_txt)
                else greetTexts.random()
            greetCallback?.onError(SayHiData(GreetItemData(0L, 1, text), isTextGreet = true), null)
        }

        private const val TAG = "SayHiModel"
    }
}
