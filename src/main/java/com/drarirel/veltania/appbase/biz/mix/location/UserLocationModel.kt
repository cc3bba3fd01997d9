/*
 * Decides when to ask the user to turn on location sharing, and shows that prompt.
 * checkRecommendLocationDialog allows one config fetch per day while fewer than three
 * recommend-page dialogs have been shown. The fetch goes through fetchLocationConfig, whose
 * callback calls showWarnDialog only if the LOCATION_PERMISSION config is off. showWarnDialog
 * shows the dialog on the top activity, sets the config to "1" when the user confirms, and bumps a
 * per-page count that is saved in CommonDBCache.
 */
package com.drarirel.veltania.appbase.biz.mix.location

import android.app.Activity
import android.app.Dialog

import com.drarirel.veltania.appbase.R
import com.dorrolia.baseutil.db.CommonDBCache
import com.dorrolia.baseutil.time.TimeUtils

import app.activity.ActivityStackManager
import app.dialog2.CommonDialog
import app.dialog2.CommonDialogConfig
import app.userconfig.UserConfigModel

import toast.ToastUtils

object UserLocationModel {

    /**
     * -1 marks that the value has not yet been read from CommonDBCache.
     */
    private var recommendDialogShowCount: Int = -1
    private var momentDialogShowCount: Int = -1
    /**
     * 0 means not yet read, so a stored 0 is read again on every check.
     */
    private var lastRecommendOpenTime: Long = 0

    private const val MAX_RECOMMEND_PAGE_SHOW_NUM = 3


    fun fetchLocationConfig(dialogType: Int){
        UserConfigModel.instance.loadConfigs(true, PermissionConfigCallback(dialogType))
    }

    fun checkRecommendLocationDialog(){
        if(lastRecommendOpenTime == 0L){
            lastRecommendOpenTime = CommonDBCache.getLong(R.string.db_last_recommend_page_open_time,0)
        }
        if(recommendDialogShowCount == -1){
            recommendDialogShowCount = CommonDBCache.getInt(R.string.db_recommend_page_location_dialog_show_num,0)
        }
        if(recommendDialogShowCount < MAX_RECOMMEND_PAGE_SHOW_NUM){      //未到显示次数
            // The time is saved before the fetch, so a failed fetch still uses up the day.
            if(!TimeUtils.isToday(lastRecommendOpenTime)){ //今天未打开过
                lastRecommendOpenTime = System.currentTimeMillis()
                CommonDBCache.put(R.string.db_last_recommend_page_open_time,lastRecommendOpenTime)
                fetchLocationConfig(1)
            }
        }
    }

    /**
     * @param dialogType 1 - 推荐页
     *                   2 - moment
     */
    fun showWarnDialog(dialogType: Int) {
        // Without an activity it returns before counting, so nothing is shown or counted.
        val topMostActivity: Activity = ActivityStackManager.getTopActivity()?:return
        val dialogConfig = CommonDialogConfig(
            "是否开启位置信息？",
            message = "开启后，会为你推荐相同位置的人，可在\"隐私设置\"关闭此功能。",
            negativeButton = "取消",
            positiveButton = "立即开启"
        )
        CommonDialog(
            topMostActivity,
            dialogConfig,
            object :CommonDialog.CommonListener{
                override fun onNegative(dialog: Dialog) {
                    dialog.dismiss()
                }
                override fun onPositive(dialog: Dialog) {
                    dialog.dismiss()
                    UserConfigModel.instance.setUserConfig("LOCATION_PERMISSION","1"){ success,result,error ->
                        if(!success){
                            ToastUtils.showToast(error?.message?:"请求失败，请重试")
                        }
                    }
                }
            },
            "LocationEnableWarnDialog"
        ).show()
        // The count goes up when the dialog is shown, whatever the user picks; other dialogType
        // values are not counted.
        when(dialogType){
            1->{
                // Expects checkRecommendLocationDialog to have loaded the count first, since -1 is
                // the unloaded marker.
                recommendDialogShowCount += 1
                CommonDBCache.put(R.string.db_recommend_page_location_dialog_show_num,recommendDialogShowCount)
            }
            2->{
                if(momentDialogShowCount == -1){
                    momentDialogShowCount = CommonDBCache.getInt(R.string.db_moment_page_location_dialog_show_num,0)
                }
                momentDialogShowCount += 1
                CommonDBCache.put(R.string.db_moment_page_location_dialog_show_num,momentDialogShowCount)
            }
        }
    }
}
