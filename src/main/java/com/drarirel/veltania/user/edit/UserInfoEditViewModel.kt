/*
 * Backs the user-info edit screen. Each public method starts a request through a service from Axis
 * or a helper singleton, and its callback writes the outcome into a private MutableLiveData that
 * observers see read-only. Avatar changes run in two steps: uploadAvatarFile uploads the image,
 * and on success requestAvatarUpdate sends the returned URL, with both steps reporting to the same
 * avatarResult stream. Adding and deleting pictures likewise share picturesSaved. Callbacks use
 * setValue, so they must run on the main thread.
 */
package com.drarirel.veltania.user.edit

import app.account.AccountManager
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.AuthUtil
import app.user.ui.ActionCallback
import cn.com.dranelix.fileloader.uploader.FileUploadData
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.drarirel.veltania.appbase.biz.auth.GetAuthRewardInfoResp
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo
import com.drarirel.veltania.user.R
import com.drarirel.veltania.user.api.IUserApiService
import com.drarirel.veltania.user.api.pojo.GetUserSelectedTagListResp
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.core.axis.Axis
import fileloader.FileUploadHelper
import app.keyboard.ResourceUtils
import app.response.CommonResponse2
import app.response.ResponseFactory
import app.response.ResultCallback
import text.StringUtils
import toast.ToastUtils
import upload.FileUploadListener
import userapi.UserUpdateResp

class UserInfoEditViewModel(application: Application) : AndroidViewModel(application) {
    private val picturesSavedData = MutableLiveData<Boolean>()
    val picturesSaved: LiveData<Boolean> = picturesSavedData

    private val avatarResultData = MutableLiveData<CommonResponse2<UserUpdateResp, HttpErrorRsp>>()
    val avatarResult: LiveData<CommonResponse2<UserUpdateResp, HttpErrorRsp>> = avatarResultData

    private val userInfoResultData = MutableLiveData<CommonResponse2<UserInfo, HttpErrorRsp>>()
    val userInfoResult: LiveData<CommonResponse2<UserInfo, HttpErrorRsp>> = userInfoResultData

    private val selectedTagsData = MutableLiveData<GetUserSelectedTagListResp>()
    val selectedTags: LiveData<GetUserSelectedTagListResp> = selectedTagsData

    private val authRewardInfoData = MutableLiveData<GetAuthRewardInfoResp>()
    val authRewardInfo: LiveData<GetAuthRewardInfoResp> = authRewardInfoData

    fun loadAuthRewardInfo() {
        AuthUtil.INSTANCE.getAuthRewardInfo(true) { info ->
            authRewardInfoData.setValue(info)
        }
    }

    fun loadUserInfo() {
        val callback = object : ResultCallback<UserInfo> {
            override fun onError(data: UserInfo?, errorRsp: HttpErrorRsp?) {
                // Success is judged only by whether data is non-null, and errorRsp is passed along
                // to the observer either way.
                userInfoResultData.setValue(ResponseFactory.INSTANCE.buildResponse2(data != null, data, errorRsp))
            }
        }
        // If Axis returns no IUserApiService, the ?. call skips the request and userInfoResult is
        // never updated.
        Axis.getService(IUserApiService::class.java)?.getUserInfoById(AccountManager.INSTANCE.uid, "other", callback)
    }


    /**
     * Second avatar step, called only from uploadAvatarFile's onSuccess; its result lands in
     * avatarResult, the same stream that upload failures use.
     */
    private fun requestAvatarUpdate(url: String) {
        val callback = object : ResultCallback<UserUpdateResp> {

            override fun onError(data: UserUpdateResp?, errorRsp: HttpErrorRsp?) {
                avatarResultData.setValue(ResponseFactory.INSTANCE.buildResponse2(data != null, data, errorRsp))
            }

        }
        Axis.getService(IUserApiService::class.java)?.updateSelfAvatar(url, callback)

    }


    fun loadSelectedTags() {
        val callback = object : ResultCallback<GetUserSelectedTagListResp> {
            override fun onError(rsp: GetUserSelectedTagListResp?, errorRsp: HttpErrorRsp?) {
                // A null response is dropped without posting a value, so observers keep the
                // previous tag list.
                rsp?.let {
                    var personalityTagsNum = 0
                    var interestTagsNum = 0
                    // type 1: personality tag, type 2: interest tag
                    for (tag in rsp.tagList) {
                        // Types other than 1 or 2 count toward neither total; for example, types
                        // [1, 2, 2, 3] give personalityTagsNum 1 and interestTagsNum 2.
                        when (tag.type) {
                            1 -> {
                                personalityTagsNum += 1
                            }

                            2 -> {
                                interestTagsNum += 1
                            }
                        }
                    }
                    // The counts are written into the response object itself before it is
                    // published, so observers read them from that same instance.
                    rsp.interestTagsNum = interestTagsNum
                    rsp.personalityTagsNum = personalityTagsNum
                    selectedTagsData.setValue(rsp)
                }
            }
        }
        Axis.getService(IUserApiService::class.java)?.getUserSelectedTagList(AccountManager.INSTANCE.uid, 0, callback)
    }

    fun addPictures(pictures: List<String>) {
        val callback = object : ActionCallback {
            override fun onResult(ok: Boolean, code: Int, msg: String) {
                // Adding and deleting both report through picturesSaved, so one observer handles
                // both actions; only adding shows the server message as a toast.
                picturesSavedData.setValue(ok)
                ToastUtils.showToast(msg)
            }
        }
        Axis.getService(IUserApiService::class.java)?.addPictures(pictures, callback)
    }


    fun deletePicture(url: String) {
        val callback = object : ActionCallback {
            override fun onResult(ok: Boolean, code: Int, msg: String) {
                picturesSavedData.setValue(ok)
            }
        }
        // The single URL is wrapped in a list for the batch delete call.
        Axis.getService(IUserApiService::class.java)?.deletePictures(listOf(url), callback)
    }

    fun uploadAvatarFile(path: String) {
        FMLog.debug(TAG, "uploadFile $path")
        FileUploadHelper.INSTANCE.createImageUpload(path, object : FileUploadListener {
            // Start, progress and completion do nothing here; only onFailed and onSuccess lead to
            // an avatarResult update.
            override fun onStart(uploadData: FileUploadData) {
            }

            override fun onProgress(progress: Int) {
            }

            override fun onComplete(uploadData: FileUploadData, data: String, extParam: Map<String, *>) {
            }

            override fun onFailed(uploadData: FileUploadData, errorCode: Int) {
                FMLog.debug(TAG, "uploadAvatar failed $uploadData, code=$errorCode")
                val errorRsp = FileUploadHelper.INSTANCE.parseErrorResponse(uploadData.response)
                // The server message is used only when the parsed code is not 200 and the message
                // is non-empty, and a missing errorRsp counts as code 0. For example, code 500
                // with msg "x" shows "x", while code 200, or any code with an empty msg, shows the
                // generic avatar_upload_failed text.
                val msg = if (errorRsp?.code ?: 0 == 200 || !StringUtils.isNotEmpty(errorRsp?.msg)) {
                    ResourceUtils.getString(R.string.avatar_upload_failed)
                } else {
                    errorRsp?.msg ?: ResourceUtils.getString(R.string.avatar_upload_failed)
                }

                // The upload's errorCode, not the parsed server code, goes into HttpErrorRsp.
                avatarResultData.setValue(ResponseFactory.INSTANCE.failResponse2(null, HttpErrorRsp(errorCode, msg)))
                ToastUtils.showToast(msg)
            }

            override fun onSuccess(uploadData: FileUploadData, respStr: String) {
                FMLog.debug(TAG, "uploadAvatar success $uploadData, respStr=$respStr")
                // The rspUrl from the upload result becomes the avatar URL sent to the server.
                requestAvatarUpdate(uploadData.rspUrl)
            }
        })
    }

    companion object {
        private const val TAG = "UserInfoEditViewModel"
    }
}
