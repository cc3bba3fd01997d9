package com.drarirel.veltania.call.callwindow

import java.io.Serializable

/**
 * Serializable, so every field must stay a serializable type; startCallEnterFull is the only
 * mutable field.
 */
data class CallWindowData(
    // 样式
    val windowStyle : Int,
    // 远端用户ID
    val remoteUid : Long,
    // 远端IM账号
    val remoteImId : String,
    // 远端用户头像
    val avatar : String,
    // 远端用户昵称
    val nickname : String,
    // 远端用户在线, 1-在线
    val online : Int = 0,
    // 远端用户年龄
    val age : Int,
    // 操作按钮类型
    val operateType : Int,
    // 呼叫类型
    val callType : Int,
    // 呼叫费
    val callerExpense : String,
    // 接听费
    val receiverExpense : String,
    // 呼叫标题
    val callTitle : String,
    // PairId
    val pairId : Long = 0,
    // 呼叫来源
    val roomSource : Int,
    // 新用户标识
    val newRegister : Int = 0,
    // 倒计时时长
    val timeLimit : Int = 10,
    // 按钮消息
    val btnMsg : String = "",
    // 计费方式
    val callChargesType : Int = 0,
    // 开始通话时是否进入全屏, 1-是
    var startCallEnterFull : Int = 1,
    // 是否显示设置按钮
    val showSettingButton : Boolean = false,
    // 是否显示折叠收起按钮
    val showCollapseButton : Boolean = true,
    // 折叠态标签文案
    val collapseLabel : String = ""
) : Serializable {

    /**
     * Only 1 counts as online; the default 0 and any other value mean offline.
     */
    fun isOnline(): Boolean {
        return online == 1
    }

    /**
     * Only 1 enters full screen; the default is 1, so full screen applies unless another value is
     * set.
     */
    fun startCallEnterFull() : Boolean{
        return startCallEnterFull == 1
    }

}
