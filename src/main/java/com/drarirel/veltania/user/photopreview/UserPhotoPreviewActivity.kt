/*
 * Adds an edit bar to the library's photo preview when the intent allows editing and names the
 * logged-in user. Deleting or setting the avatar acts on the photo now shown, goes through
 * IUserApiService from Axis, and closes the page on success or toasts the error.
 */
package com.drarirel.veltania.user.photopreview

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import app.account.AccountManager
import app.response.ResultCallback
import app.user.ui.ActionCallback
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.dorrolia.core.axis.Axis
import com.drarirel.veltania.user.api.IUserApiService
import com.previewlibrary.GPreviewActivity
import toast.ToastUtils
import userapi.UserUpdateResp

/**
 * Full-screen preview of a user's photos (IUserApiService.photoPreview). On the user's own photos
 * with editing allowed ("support_edit"), an edit bar sets the photo shown as the avatar or deletes
 * it; the page closes when the change is saved.
 */
class UserPhotoPreviewActivity : GPreviewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uid = intent.getLongExtra("uid", 0L)
        val supportEdit = intent.getBooleanExtra("support_edit", false)
        // Otherwise the page stays a plain preview with no edit bar.
        if (!supportEdit || uid != AccountManager.INSTANCE.getUid()) {
            return
        }
        val editLayout = UserPhotoPreviewEditLayout(this)
        editLayout.setButtonsVisible(true, true)
        editLayout.mEditListener = object : UserPhotoPreviewEditLayout.EditListener {
            override fun onDelete() {
                val url = currentUrl() ?: return
                // If Axis has no service, the safe call skips the request and nothing happens.
                Axis.getService(IUserApiService::class.java)?.deletePictures(listOf(url), onSaved())
            }

            override fun onUpdateAvatar() {
                val url = currentUrl() ?: return
                Axis.getService(IUserApiService::class.java)?.updateSelfAvatar(url, object : ResultCallback<UserUpdateResp> {
                    // Both outcomes arrive here: a null error counts as success and closes the
                    // page.
                    override fun onError(data: UserUpdateResp?, error: HttpErrorRsp?) {
                        if (error != null) {
                            ToastUtils.showToast(error.message)
                        } else {
                            finish()
                        }
                    }
                })
            }
        }
        addContentView(
            editLayout,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        )
    }

    /**
     * getOrNull turns an out-of-range index into null, which makes either action a no-op.
     */
    private fun currentUrl(): String? = imgUrls.getOrNull(currentIndex)?.url

    /**
     * Used by delete: success closes the page, failure shows the message.
     */
    private fun onSaved() = ActionCallback { success, _, message ->
        if (success) {
            finish()
        } else {
            ToastUtils.showToast(message)
        }
    }
}
