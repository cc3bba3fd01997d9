/*
 * Trims locally stored one-to-one IM history using two limits from the app config: a retention
 * period in minutes and a per-contact message cap. clearWithConfig reads both limits. If neither
 * is set, it forces a server fetch and tries once more with the fetched values. scheduleClear
 * raises the limits to release-build minimums and hands the work to a background executor. There,
 * clearMessages pages through each conversation from newest to oldest, 100 messages per page. The
 * volatile destroyed flag is checked between conversations and between messages, so a running pass
 * can stop early.
 */
package com.drarirel.veltania.message.conversation.service

import appcontext.AppContextHolder
import com.drarirel.veltania.appbase.db.message.MessageData
import com.drarirel.veltania.message.api.IConversationApiService
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.baseutil.thread.FMTaskExecutor
import com.dorrolia.core.axis.Axis
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import app.config.AppConfigModel
import kotlin.math.max

class IMClearTask {
    /**
     * Volatile because onDestroy writes it on the caller's thread while clearMessages reads it on
     * the executor thread.
     */
    @Volatile
    private var destroyed = false

    companion object {
        private const val TAG = "IMClearTask"
    }

    fun onDestroy() {
        destroyed = true
        FMLog.info(TAG, "onDestroy")
    }

    fun clearWithConfig(list: List<MessageData>) {
        val config = AppConfigModel.instance.config
        val startPeriod = config.imRetentionPeriod//IM消息保留时间（单位分钟），只保留这个时间段的消息
        val maxNum = config.imRetentionNum//IM消息保留最大条数，只保留同一个人这么多的消息

        FMLog.info(TAG, "start $startPeriod, $maxNum")
        // Zero or negative means a limit is unset; one positive limit is enough to go on.
        if (startPeriod <= 0 && maxNum <= 0) {
            //等于一条配置都没有，去后台拉
            updateServerAppConfig(list)
            return
        }

        scheduleClear(list, startPeriod, maxNum)
    }

    private fun updateServerAppConfig(list: List<MessageData>) {
        // Passing true forces a fetch; a null result in the callback means nothing is cleared.
        AppConfigModel.instance.fetchConfig(true) {
            if (it != null) {
                val startPeriod = it.imRetentionPeriod//IM消息保留时间（单位分钟），只保留这个时间段的消息
                val maxNum = it.imRetentionNum//IM消息保留最大条数，只保留同一个人这么多的消息

                FMLog.info(TAG, "start $startPeriod, $maxNum")
                if (startPeriod <= 0 && maxNum <= 0) {
                    //等于一条配置都没有，不做事情
                    return@fetchConfig
                }

                scheduleClear(list, startPeriod, maxNum)
            }
        }
    }

    private fun scheduleClear(list: List<MessageData>, startPeriod: Int, maxNum: Int) {
        var realStartPeroid = startPeriod
        var realMaxNum = maxNum

        // Release builds keep at least a day and at least 50 messages, so a configured 30 minutes
        // and 10 messages become 1440 minutes and 50 messages; debug builds use the raw values.
        if (!AppContextHolder.isDebugBuild()) {
            realStartPeroid = max(startPeriod, 24 * 60)
            realMaxNum = max(maxNum, 50)
        }

        FMTaskExecutor.getInstanceLazy().submit { clearMessages(list, realStartPeroid, realMaxNum) }
    }

    private fun clearMessages(conversationList: List<MessageData>, startPeroid: Int, maxNum: Int) {
        for (conversation in conversationList) {
            if (destroyed) {
                return
            }

            // The anchor is stamped a day ahead of now, so the first query toward older messages
            // starts from the newest stored message.
            val anchorMsg = MessageBuilder.createEmptyMessage(
                conversation.imId, SessionTypeEnum.P2P, System.currentTimeMillis() + 24 * 60 * 60 * 1000
            )
            var checkList = NIMClient.getService(MsgService::class.java)
                .queryMessageListExBlock(anchorMsg, QueryDirectionEnum.QUERY_OLD, 100, false)
            if (checkList == null) {
                continue
            }
            // msgIndex keeps counting across pages, so it is each message's rank from the newest
            // in this conversation.
            var msgIndex = 0
            val removeList = mutableListOf<IMMessage>()
            loop@ while (true) {
                // Reached when a page comes back empty: everything collected for this conversation
                // is deleted in one call, with a short pause before the next conversation.
                if (checkList.isEmpty()) {
                    //清理完成本次遍历
                    NIMClient.getService(MsgService::class.java)
                        .deleteChattingHistory(removeList, true)
                    Thread.sleep(100)
                    break
                }
                FMLog.debug(TAG, "size=${checkList.size}, msgIndex=$msgIndex, name=${conversation.name}")
                for (data in checkList) {
                    if (destroyed) {
                        return
                    }

                    val msg = data as IMMessage
                    // Cutoff in milliseconds: with 1440 minutes, anything older than now minus
                    // 86,400,000 ms is expired.
                    if (msg.time < System.currentTimeMillis() - startPeroid * 60 * 1000L) {
                        val isEntrance = msgIndex == 0
                        FMLog.debug(
                            TAG, "不满足保留时间周期，直接删除，name=${conversation.name}, msg content=${msg.content}, " +
                                    "index=$msgIndex，入口需要删除=$isEntrance"
                        )
                        // Pages run from newest to oldest, so an expired message at index 0 means
                        // the whole conversation is expired; the conversation itself is deleted
                        // and paging stops for it.
                        if (isEntrance) {
                            //该入口会话的所有消息都删除，删除会话
                            Axis.getService(IConversationApiService::class.java)
                                ?.deleteConversation(
                                    conversation, false, 1
                                )
                            //终止当前clear
                            break@loop
                        } else {
                            removeList.add(msg)
                        }
                    } else if (1 <= maxNum && maxNum <= msgIndex) {
                        FMLog.debug(
                            TAG, "不满足保留条数，直接删除: name=${conversation.name}, msg content=${msg.content}, " +
                                    "index=$msgIndex"
                        )
                        removeList.add(msg)
                    } else {
                        FMLog.debugIfEnabled(
                            TAG,
                            "checkList forEach 无需删除，name=${conversation.name}, msg content=${msg.content}, index=$msgIndex"
                        )
                    }
                    msgIndex++
                }

                // The next anchor is one millisecond older than this page's oldest message, so
                // that message is not returned again.
                val lastMsg = checkList.last()
                val anchorMsg = MessageBuilder.createEmptyMessage(
                    conversation.imId, SessionTypeEnum.P2P, lastMsg.time - 1
                )
                FMLog.debugIfEnabled(TAG, "anchorMsg: ${anchorMsg.content}")
                val nextCheckList = NIMClient.getService(MsgService::class.java)
                    .queryMessageListExBlock(anchorMsg, QueryDirectionEnum.QUERY_OLD, 100, false)
                // A failed follow-up query ends this conversation after deleting what was already
                // collected.
                if (nextCheckList == null) {
                    NIMClient.getService(MsgService::class.java)
                        .deleteChattingHistory(removeList, true)
                    break
                }
                FMLog.debugIfEnabled(TAG, "next msg size: ${nextCheckList.size}")
                checkList = nextCheckList
                Thread.sleep(10)
            }
        }
    }
}
