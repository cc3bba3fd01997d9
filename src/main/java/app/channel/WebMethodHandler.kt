/*
 * Serves Flutter method-channel calls by mapping each method name in handle to an action on the
 * top activity, the router, config and HTTP helpers, the clipboard, logging or crash reporting.
 * Some branches reply with a value through result, while others only perform a side effect and
 * return true without replying. The picture selector is the only path that replies later:
 * PictureSelectCallback turns the chosen media into a JSON array string, and "[]" is sent for a
 * cancel or a failed permission check.
 */
package app.channel

import app.activity.ActivityStackManager
import appcontext.AppContextHolder
import app.http.ApiUrls
import app.http.HttpHelper
import app.keyboard.ClipboardUtil
import app.keyboard.JsonConverter
import app.permission.PermissionHelper
import app.pictureselect.PictureSelectorLauncher
import app.pictureselect.SelectConfig
import app.router.Router
import app.system.AppConfig
import app.system.AppDevUtil
import app.system.BuglyUtil
import toast.ToastUtils
import com.drarirel.veltania.R
import com.drarirel.veltania.appbase.image.enitity.ImagePreviewInfo
import com.drarirel.veltania.me.invite.pojo.GetInviteInfoResp
import com.drarirel.veltania.me.invite.share.InviteShareActivity
import com.dorrolia.baseutil.log.FMLog
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.previewlibrary.GPreviewBuilder
import flutter.statusbar.StatusBarEvent
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.greenrobot.eventbus.EventBus

class WebMethodHandler : MethodCallHandler {

    companion object {
    }
    override fun handle(
        call: MethodCall,
        result: MethodChannel.Result
    ): Boolean {
        // Returns true for every listed method name, including branches that send nothing through
        // result; false means the name is not one this handler knows.
        when (call.method) {
            "picturePreview" -> {
                val args = call.arguments<Map<String, Any>>()
                // The list cast is unchecked; each string becomes one ImagePreviewInfo, and index
                // picks the image shown first. With no activity on top nothing opens, and no reply
                // is sent either way.
                val list = args["list"] as List<String>
                val currentIndex = args["index"] as Int
                val activity = ActivityStackManager.getTopActivity()
                activity?.let {
                    GPreviewBuilder.from(it)
                        .setData(list.map { img -> ImagePreviewInfo(img) })
                        .setCurrentIndex(currentIndex)
                        .setSingleFling(false)
                        .setDrag(false)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start()
                }
                return true
            }

            "route_native" -> {
                val path = call.arguments<String>()
                // A null argument throws at !! instead of routing; this branch sends no reply.
                Router.route(path!!)
                return true
            }

            "getApiDomain" -> {
                result.success(ApiUrls.baseUrl)
                return true
            }

            "getWebFlag" -> {
                result.success(AppConfig.getWebFlag())
                return true
            }

            "showPictureSelector" -> {
                val topActivity = ActivityStackManager.getTopActivity()
                // Returns with no reply when no activity is on top.
                topActivity ?: return true
                // When checkPhotoPermission returns false, the selector is not launched and the
                // Dart side gets the empty-array string, the same shape as a cancelled selection.
                if (PermissionHelper.checkPhotoPermission(topActivity, 10002)) {
                    PictureSelectorLauncher.INSTANCE.launch(
                        topActivity,
                        SelectConfig.fromJson(call.arguments as String),
                        PictureSelectCallback(result)
                    )
                } else {
                    result.success("[]")
                }
                return true
            }

            "getAppId" -> {
                result.success(AppConfig.getVersionCode())
                return true
            }

            "init_status_bar" -> {
                val args = call.arguments<Map<String, Any>>()
                val fitSystem = args["fit_system"] as Boolean
                val color = args["color"] as Int
                val darkFont = args["dark_font"] as Boolean
                // The casts throw if any key is missing or has another type, before anything is
                // posted. The event is only posted to the default EventBus, and no reply is sent.
                EventBus.getDefault().post(StatusBarEvent(color, fitSystem, darkFont))
                return true
            }

            "system_copy" -> {
                ClipboardUtil.from(AppContextHolder.getContext())
                    .copyText(call.arguments as String)
                // Shows a success toast right after copying; no reply is sent.
                ToastUtils.showToastRes(R.string.app_copy_success_tips)
                return true
            }

            //http相关
            "getSign" -> {
                val params = call.arguments<String>()
                // The argument is one string; null throws at !! before any signing.
                val sign = HttpHelper.signParams(params!!)
                result.success(sign)
                return true
            }

            "getH5Url" -> {
                result.success(ApiUrls.getH5BaseUrl())
                return true
            }

            "getHttpProxy" -> {
                val info = mutableMapOf<String, String>()
                // Proxy info is filled only in debug builds where AppDevUtil reports support.
                // Values come from the JVM http.proxyHost and http.proxyPort system properties and
                // become empty strings when unset; otherwise the reply is an empty map.
                if (AppContextHolder.isDebug() && AppDevUtil.isHttpProxySupported()) {
                    info["host"] = System.getProperty("http.proxyHost") ?: ""
                    info["port"] = System.getProperty("http.proxyPort") ?: ""
                }
                result.success(info);
                return true
            }

            "log" -> {
                val params = call.arguments<Map<String, Any>>()
                val type = params["type"] as String
                val tag = params["tag"] as String
                val message = params["content"] as String
                val debugOnly = params["debugOnly"] as Boolean
                // Any other type value matches no branch and logs nothing; debugOnly is used only
                // for debug-level logs.
                when (type) {
                    "info" -> FMLog.info(tag, message)
                    "debug" -> FMLog.debugChecked(tag, message, debugOnly)
                    "error" -> FMLog.error(tag, message)
                }
                return true
            }

            "report_error" -> {
                val params = call.arguments<Map<String, Any>>()
                val tag = params["tag"] as String
                val error = params["error"] as String
                val stack = params["stack"] as String
                // The three fields are joined with "-" into one Exception message, so tag "net",
                // error "timeout" and stack "s" give "net-timeout-s".
                BuglyUtil.postException(Exception(tag + "-" + error + "-" + stack))
                return true
            }

            "toInviteShareActivity" -> {
                val activity = ActivityStackManager.getTopActivity()
                activity ?: return true
                val params = call.arguments<Map<String, Any>>()
                val data = params["data"] as String
                // If parsing yields null, no activity is started; type is read only after parsing
                // succeeds.
                val inviteInfo = JsonConverter.fromJson(
                    data,
                    GetInviteInfoResp::class.java
                )
                inviteInfo?.let {
                    val sourceType = params["type"] as Int
                    val inviteCode = it.inviteCode
                    InviteShareActivity.start(activity, it, inviteCode, sourceType)
                }
                return true
            }
        }
        return false;

    }

    /**
     * Adapts the picture selector's outcome into a JSON string reply; both of its callbacks answer
     * the Flutter result.
     */
    private class PictureSelectCallback(private val flutterResult: MethodChannel.Result) :
        OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
            // A null list maps to an empty list, so the reply is the JSON of an empty list. Each
            // LocalMedia's path variants, width and height are copied into one MediaItem.
            val dartArgument = result?.map {
                val bean = MediaItem()
                bean.setPath(it.path)
                bean.setRealPath(it.realPath)
                bean.setOriginalPath(it.originalPath)
                bean.setCompressPath(it.compressPath)
                bean.setCutPath(it.cutPath)
                bean.setWidth(it.width)
                bean.setHeight(it.height)
                bean
            } ?: emptyList()
            flutterResult.success(JsonConverter.toJson(dartArgument))
        }

        override fun onCancel() {
            // Sends the same empty-array string that the permission-denied branch uses.
            flutterResult.success("[]")
        }
    }
}
