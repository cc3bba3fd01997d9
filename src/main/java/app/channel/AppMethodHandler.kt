/*
 * Answers Flutter method-channel calls about app-wide state. handle maps each method name to a
 * read or write on singletons for account, user config, key-value cache, teen mode, notification
 * settings and the me-API service, then replies through MethodChannel.Result. Calls that finish
 * later pass the result to a callback object (UserConfigCallback, FeedbackCallback or a download
 * listener), which replies in its place. A finished invite file download renames the cached file,
 * replies with its path and then shows a dialog on the top activity whose positive button shares
 * the file through a chooser.
 */
package app.channel

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import app.account.AccountManager
import app.activity.ActivityStackManager
import app.config.AppConfigModel
import app.config.NotificationSettings
import appcontext.AppContextHolder
import app.dialog2.CommonDialog
import app.dialog2.CommonDialogConfig
import app.download.DownloadListener
import app.http.HttpHelper
import app.keyboard.JsonConverter
import app.keyboard.ResourceUtils
import com.drarirel.veltania.appbase.R
import app.storage.CacheTypes
import app.storage.LogFileUtil
import app.teenmode.TeenModeManager
import app.userconfig.UserConfigModel
import cn.com.dranelix.fileloader.download.FileDownloadData
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.drarirel.veltania.me.api.IMeApiService
import com.dorrolia.baseutil.db.CommonDBCache
import com.dorrolia.core.axis.Axis
import fileloader.FileDownloadRegistry
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.File
import app.http.ApiUrls

/**
 * Holds no fields of its own, so all state read or written here lives in the singletons it calls.
 */
class AppMethodHandler : MethodCallHandler {

    companion object {

    }


    /**
     * Returns true when call.method matches a name below and false otherwise; true does not mean
     * result has been answered, because the config, download and feedback branches reply later
     * from callbacks.
     */
    override fun handle(call: MethodCall, result: MethodChannel.Result): Boolean {
        when (call.method) {
            "base_url" -> {
                result.success(ApiUrls.baseUrl)
                return true
            }

            "getHttpToken" -> {
                result.success(AccountManager.INSTANCE.token)
                return true
            }

            "getHttpUa" -> {
                result.success(HttpHelper.getUserAgent())
                return true
            }

            "setUserConfig" -> {
                // Each entry is sent as its own setUserConfig call, and all calls share one callback
                // that replies once through the result.
                val params = call.arguments<Map<String, String>>()
                // pending is set before any setUserConfig call, so the count covers every entry
                // even if a callback arrives during the loop. An empty map makes no calls and
                // leaves pending at zero, so nothing is sent back.
                val callback = UserConfigCallback(result).apply { pending = params.size }

                for ((key, value) in params) {
                    UserConfigModel.instance.setUserConfig(key, value, callback)
                }
                return true
            }

            "getUserConfigList" -> {
                val configList = UserConfigModel.configList
                result.success(JsonConverter.toJson(configList))
                return true
            }


            "set_kv_cache" -> {
                // A missing or non-string value becomes null through as?, while a missing or
                // non-string key throws. The key is stored under UserKeyBuilder's getKeyWithSuffix
                // form, so get_kv_cache must map it the same way to find it.
                val arguments = call.arguments<Map<String, Any>>()!!
                val key = arguments["key"] as String
                val value = arguments["value"] as? String
                CommonDBCache.put(UserKeyBuilder.INSTANCE.getKeyWithSuffix(key), value)
                result.success(true)
                return true
            }

            "get_kv_cache" -> {
                // Uses the same getKeyWithSuffix mapping as set_kv_cache; a missing entry replies
                // with the null default.
                val arguments = call.arguments<Map<String, Any>>()!!
                val key = arguments["key"] as String
                result.success(
                    CommonDBCache.getString(
                        UserKeyBuilder.INSTANCE.getKeyWithSuffix(
                            key
                        ),
                        null
                    )
                )
                return true
            }

            "setTeenModePwd" -> {
                // The argument must be a bare String; anything else throws before any reply is
                // sent.
                TeenModeManager.setPassword(call.arguments as String)
                result.success(true)
                return true
            }

            "clearTeenModePwd" -> {
                TeenModeManager.clearPassword()
                result.success(true)
                return true
            }

            "getServerAppConfig" -> {
                val config= AppConfigModel.instance.getConfig()
                // Replies with an empty string instead of null when the JSON conversion yields
                // null.
                result.success(JsonConverter.toJson(config)?:"");
                return true
            }

            "setLocalAppConfigStatus" -> {
                // Each map entry sets one notification setting by key; the empty-string reply goes
                // out only after all entries are applied.
                val args= call.arguments<Map<String,Boolean>>()
                args.forEach{
                    NotificationSettings.instance.setSettingByKey(it.key,it.value)
                }
                result.success("")
                return true
            }

            "getLocalAppConfigStatus" -> {
               val enable=NotificationSettings.instance.isEnabled(call.arguments as String)
                result.success(enable);
                return true
            }

            "updateFreeIxlaRioSwitch" -> {
               val switchStatus = call.arguments as Int
               // The safe call skips the update when Axis has no IMeApiService, but the null reply
               // below is sent in either case.
               Axis.getService(IMeApiService::class.java)?.updateFreeIxlaRioSwitchStatus(switchStatus)
               result.success(null)
               return true
            }

            "downloadInviteInfoFile" -> {
                // Null or non-string arguments reply null at once and start no download.
                val url = call.arguments as? String
                if (url == null) {
                    result.success(null)
                    return true
                }
                // The listener answers result from onFailed with null or from onCompleteBasic with
                // a file path.
                FileDownloadRegistry.INSTANCE.obtainDownload(CacheTypes.defaultCache, url, true, false, false, object : DownloadListener {


                    override fun onFailed(data: FileDownloadData, reason: Int) {
                        result.success(null)
                    }

                    override fun onCompleteBasic(
                        baseData: FileDownloadData,
                        url: String,
                        cachePath: String
                    ) {
                        // This appends the URL's last path segment text from its last dot to the cached file name.
                        // For example, ".../a.pdf" cached at "/c/x" becomes "/c/x.pdf".
                        val name = Uri.parse(url).lastPathSegment ?: ""
                        // A null last segment becomes an empty name, which has no dot and takes
                        // the else branch. Only the text from the last dot is kept, so
                        // "report.v2.pdf" adds ".pdf".
                        if (name.contains(".")) {
                            val endFix = name.substring(name.lastIndexOf("."))
                            val sourceFile = File(cachePath)
                            val targetFile = File("$cachePath$endFix")
                            // If the rename fails, the reply and the dialog use the unrenamed
                            // cachePath.
                            val path = if (sourceFile.renameTo(targetFile)) targetFile.absolutePath else cachePath
                            result.success(path)
                            // The reply goes out before the dialog, so the Dart side gets the path
                            // even when no activity is on top and no dialog appears.
                            openDownloadDialog(path)
                        }else{
                            result.success(cachePath)
                            openDownloadDialog(cachePath)

                        }
                    }

                }, null)
                return true
            }

            "feedback" -> {
                // No reply is sent in this branch; FeedbackCallback answers with the service's
                // success flag. If Axis returns no IMeApiService, the safe call skips feedback and
                // result is not answered.
                val content = call.arguments<String>()
                val logPath = LogFileUtil.getLogFilePath()
                val uploadUrl = ""
                val feedbackType = 0
                Axis.getService(IMeApiService::class.java)
                    ?.feedback(
                        content,
                        uploadUrl,
                        logPath,
                        feedbackType,
                        FeedbackCallback(result)
                    )
                return true
            }

            else -> {}
        }

        return false
    }

    /**
     * Counts outstanding setUserConfig callbacks and answers result once, either when the last one
     * succeeds or at the first failure. Example: pending 3 and callbacks success, failure,
     * success: pending goes to 2, then to 0 with a reply of result false plus the error's message
     * and code; the third callback returns at the first guard.
     */
    class UserConfigCallback(private val result: MethodChannel.Result) :
        (Boolean, Boolean, HttpErrorRsp?) -> Unit {
        /**
         * The default of 1 fits a single call; handle overwrites it with the number of entries.
         */
        var pending = 1

        override fun invoke(p1: Boolean, p2: Boolean, p3: HttpErrorRsp?) {
            onUpdateResult(p1, p2, p3);
        }

        fun onUpdateResult(success: Boolean, isNotExist: Boolean, error: HttpErrorRsp?) {
            if (pending <= 0) return
            // A failure drops the count straight to zero, so the reply goes out now and later
            // callbacks are ignored.
            pending = if (success) pending - 1 else 0
            if (pending > 0) return
            // msg falls back to an empty string and code to -1 when there is no error object, as
            // on the success path.
            result.success(mapOf(
                "result" to success,
                "msg" to (error?.message ?: ""),
                "code" to (error?.code ?: -1)
            ))
        }
    }

    /**
     * Adapts the feedback service's Boolean completion into one reply carrying that flag.
     */
    class FeedbackCallback(private val result: MethodChannel.Result) :
        (Boolean) -> Unit {

        override fun invoke(p1: Boolean) {
            onFeedbackResult(p1);
        }

        fun onFeedbackResult(success: Boolean) {
            result.success(success)
        }
    }

    /**
     * Does nothing when no activity is on top. The dialog text contains the path; its negative
     * button only dismisses, and FileShareDialogListener handles the positive one.
     */
    private fun openDownloadDialog(path: String) {
        val activity = ActivityStackManager.getTopActivity()
        activity ?: return
        CommonDialog(
            activity,
            CommonDialogConfig(
                "", 0, "文件已下载到：${path}", 0, false, "取消", 0, "分享", null, 0, true, true,
                ResourceUtils.getColor(R.color.dialog_btn_normal_color), ResourceUtils.getColor(R.color.dialog_btn_highlight_color), 0
            ), FileShareDialogListener(
                path, activity
            ), "InviteInfoFileDownloadSuccessDialog"
        ).show()


    }

    /**
     * Keeps the path and the activity so the positive button can share the downloaded file after
     * the dialog closes.
     */
    class FileShareDialogListener(private val path: String, private val activity: Activity) :
        CommonDialog.CommonListener {
        override fun onNegative(dialog: Dialog) {
            dialog.dismiss()
        }

        override fun onPositive(dialog: Dialog) {
            dialog.dismiss()
            val file = File(path)
            // getUriForFile builds a content URI under the authority applicationId + ".provider"
            // and throws IllegalArgumentException if no FileProvider with that authority covers
            // the file's directory.
            val uri =
                FileProvider.getUriForFile(activity, AppContextHolder.getApplicationId() + ".provider", file)
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                // Assigning flags rather than or-ing them in leaves FLAG_ACTIVITY_NEW_TASK as the
                // only flag on the intent.
                flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(Intent.EXTRA_STREAM, uri)
                type = "*/*" // 分享所有类型文件
            }
            activity.startActivity(Intent.createChooser(shareIntent, "分享"))
        }
    }


}
