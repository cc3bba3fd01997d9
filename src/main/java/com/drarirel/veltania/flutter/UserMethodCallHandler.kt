/*
 * Serves account and profile requests from Flutter: it matches the method name, reads arguments
 * from a Map, and acts through UserManager, AccountManager, the user API service or the ObjectBox
 * DAO. Every method name it knows returns true so the dispatcher stops there, and any other name
 * returns false. Some branches answer result, at once or from a callback, and others return true
 * without a reply. Argument casts are unchecked, so a missing key or a value of another type
 * throws out of handle.
 */
package com.drarirel.veltania.flutter

import app.account.AccountManager
import app.activity.ActivityStackManager
import app.auth.AuthUtil
import app.channel.MethodCallHandler
import app.db.ObjectBoxHelper
import event.BlackStateEvent
import org.greenrobot.eventbus.EventBus
import app.keyboard.JsonConverter
import user.UserManager
import com.drarirel.veltania.user.api.IUserApiService
import com.dorrolia.core.axis.Axis
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import userapi.UserUpdateResp

class UserMethodCallHandler: MethodCallHandler {
    override fun handle(call: MethodCall, result: MethodChannel.Result): Boolean {
        val method = call.method
        when (method) {
            "update_user_info" -> {
                // Expects edit_type naming the field, param holding the new value, and update_resp
                // as a JSON string of the server's update reply, from which the status fields are
                // taken.
                val argMap: Map<String, Any> = call.arguments as Map<String, Any>
                val editType: String = argMap["edit_type"] as String
                val param: Map<String, Any?> = argMap["param"] as Map<String, Any?>
                val updateRespJson: String = argMap["update_resp"] as String
                val updateResp: UserUpdateResp? = JsonConverter.fromJson(updateRespJson, UserUpdateResp::class.java)
                // If update_resp does not parse, nothing is changed, yet the call is still
                // claimed.
                if (updateResp != null) {
                    val userInfo = UserManager.getCurrentUserInfo() ?: return true
                    // Most branches read param under the same key as edit_type, e.g. edit_type
                    // "age" reads param["age"]; hometown reads province and city instead, and
                    // sincere also reads sincereDuration. An edit_type not listed changes nothing.
                    when (editType) {
                        "hometown" -> {
                            val province = param["province"] as String
                            val city = param["city"] as String
                            userInfo.updateHometown(province, city)
                        }
                        "username" -> {
                            // For username, avatar, declaration and sincere, the status from the
                            // server reply is set before the new value is applied.
                            userInfo.nicknameStatus = updateResp.nicknameStatus
                            userInfo.updateNickname(param[editType] as String)
                        }
                        "constellation" -> {
                            userInfo.updateConstellation(param[editType] as String)
                        }
                        "age" -> {
                            userInfo.updateAge(param[editType] as Int)
                        }
                        "avatar" -> {
                            userInfo.avatarStatus = updateResp.avatarStatus
                            userInfo.updateAvatar(param[editType] as String)
                        }
                        "emotional_state" -> {
                            userInfo.updateEmotionalState(param[editType] as String)
                        }
                        "declaration" -> {
                            userInfo.declarationStatus = updateResp.declarationStatus
                            userInfo.updateDeclaration(param[editType] as String)
                        }
                        "weight" -> {
                            // Weight and height may arrive as any number, and age must be Int.
                            userInfo.updateWeight((param[editType] as Number).toFloat())
                        }
                        "height" -> {
                            userInfo.updateHeight((param[editType] as Number).toFloat())
                        }
                        "income" -> {
                            userInfo.updateIncome(param[editType] as String)
                        }
                        "occupation" -> {
                            userInfo.updateOccupation(param[editType] as String)
                        }
                        "sincere" -> {
                            // sincereDuration must arrive as an Int for this cast to pass.
                            val duration = param["sincereDuration"] as Int
                            userInfo.sincereStatus = updateResp.sincereStatus
                            userInfo.updateSincere(param[editType] as String, duration)
                        }
                        "zodiacs" -> {
                            userInfo.updateZodiacs(param[editType] as String)
                        }
                    }
                }
                return true
            }

            "getAccountInfo" -> {
                val userInfo = UserManager.getCurrentUserInfo()
                // With no current user Dart receives an empty string rather than an error.
                result.success(if (userInfo != null) JsonConverter.toJson(userInfo) else "")
                return true
            }

            "getUid" -> {
                result.success(AccountManager.INSTANCE.getUid())
                return true
            }

            "update_account_info" -> {
                // Only level is read; a negative level is skipped, and in every case the call is
                // claimed without a reply.
                val userInfo = UserManager.getCurrentUserInfo() ?: return true
                val argMap: Map<String, Any> = call.arguments as Map<String, Any>
                if (argMap.contains("level")) {
                    val level: Int = argMap["level"] as Int
                    if (level >= 0) {
                        userInfo.updateUserLevel(level, null)
                    }
                }
                return true
            }

            "update_user_picture" -> {
                val argMap: Map<String, Any> = call.arguments as Map<String, Any>
                // Any operation other than "add" deletes, so "remove" and a differently cased
                // "Add" both reach delPictureList.
                val list: List<String> = argMap["pictures"] as List<String>
                val operation: String = argMap["operation"] as String
                if (operation == "add") {
                    val userInfo = UserManager.getCurrentUserInfo()
                    userInfo?.addPictureList(list)
                } else {
                    val userInfo = UserManager.getCurrentUserInfo()
                    userInfo?.delPictureList(list)
                }
                return true
            }

            "toUserInfoPage" -> {
                val argMap: Map<String, Any> = call.arguments as Map<String, Any>
                // The engine's codec hands a uid over as an Int or a Long, read here as a Long.
                val uid: Long = (argMap["uid"] as Number).toLong()
                // Opening the profile needs a foreground activity and the user API service; if
                // either is missing the request is dropped.
                val topActivity = ActivityStackManager.getTopActivity()
                if (topActivity != null) {
                    val userApi: IUserApiService? = Axis.getService(IUserApiService::class.java)
                    userApi?.toUserInfoActivity(topActivity, uid, null)
                }
                return true
            }

            "logout" -> {
                val userApi: IUserApiService? = Axis.getService(IUserApiService::class.java)
                // The answer is sent later from the sign-out callback, carrying its success flag.
                userApi?.signOut { successful ->
                    result.success(successful)
                }
                return true
            }

            "cancellation" -> {
                val userApi: IUserApiService? = Axis.getService(IUserApiService::class.java)
                // As with logout, the reply waits for the deleteAccount callback.
                userApi?.deleteAccount { successful ->
                    result.success(successful)
                }
                return true
            }

            "showAuthDialog" -> {
                val topActivity = ActivityStackManager.getTopActivity()
                if (topActivity != null) {
                    // title, message and code are required, while the button labels and the jump
                    // URL use safe casts and become null when absent or of another type.
                    val argMap: Map<String, Any> = call.arguments as Map<String, Any>
                    val title = argMap["title"] as String
                    val message = argMap["message"] as String
                    val code = argMap["code"] as Int
                    val positiveButton = argMap["positiveButton"] as? String
                    val negativeButton = argMap["negativeButton"] as? String
                    val positiveJumpUrl = argMap["positiveJumpUrl"] as? String
                    AuthUtil.INSTANCE.showAuthDialog(topActivity, title, message,
                        code, positiveButton, negativeButton, positiveJumpUrl, true, null)
                }
                return true
            }

            "blackUserSuccess" -> {
                val argMap: Map<String, Any> = call.arguments as Map<String, Any>
                val uid = (argMap["uid"] as Number).toLong()
                val blackType = argMap["black_type"] as Int
                val imId = argMap["im_id"] as String
                // Only a black type of 1 marks the user as blacked
                val blacked = if (blackType == 1) 1 else 0
                // The DAO looks the user up by IM id and hands the record to BlackUserCallback,
                // which stores the flag on it and saves it.
                val callback = BlackUserCallback(blacked)
                ObjectBoxHelper.getUserInfoDao()?.loadByImId(imId, callback)

                // The event is posted right away, without waiting for the database lookup, and
                // Dart is answered true.
                EventBus.getDefault().post(BlackStateEvent(uid, imId, blacked))
                result.success(true)
                return true
            }
        }
        // Returning false lets FlutterMethodCallHelper try the next handler.
        return false
    }
}
