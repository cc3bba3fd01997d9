/*
 * Shows a dimmed overlay for sharing invite posters or web links. start writes the invite code
 * into each share item and passes the response and a share type through the intent. onInitData
 * reads them back, fills the poster gallery and picks the poster or web layout through
 * setShareType. One click listener handles every button: poster buttons capture the current
 * gallery page into a JPEG, and web buttons pick random share data; both go to the view model,
 * whose shareResult observer starts the share or shows a failure toast.
 */
package com.drarirel.veltania.me.invite.share

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import bitmap.ViewBitmapUtil
import com.drarirel.veltania.me.R
import com.drarirel.veltania.me.databinding.ActivityInviteShareBinding
import com.drarirel.veltania.me.invite.pojo.GetInviteInfoResp
import com.dorrolia.baseutil.media.MediaUtil
import com.dorrolia.framework.core.activity.BaseActivity
import com.dorrolia.share.ShareManager
import com.dorrolia.share.ShareTarget
import app.keyboard.ClipboardUtil
import app.call3.ExcludedActivity
import app.invite.InviteInfoViewModel
import app.invite.InviteSharePosterAdapter
import java.io.File
import java.io.FileOutputStream
import statelayout.StateLayoutConfig
import appcontext.AppContextHolder
import storage.StorageDirs
import toast.ToastUtils
import views.hide
import views.show

internal class InviteShareActivity : BaseActivity(), ExcludedActivity {

    companion object {

        fun start(act: Activity, inviteProfileResp: GetInviteInfoResp, inviteCode: String, type: Int) {
            // Changes the caller's response in place, and must run before putExtra so the copy
            // stored in the intent already carries the code.
            inviteProfileResp.shareData.forEach { it.inviteCode = inviteCode }
            act.startActivity(
                Intent(act, InviteShareActivity::class.java)
                    .putExtra("invite_info", inviteProfileResp)
                    .putExtra("share_type", type)
            )
        }
    }

    override fun createAfConfigure(): StateLayoutConfig {
        return StateLayoutConfig(0, binding.root).apply {
            // The hex literal is a Long above Int.MAX_VALUE, so toInt is needed to get the ARGB
            // int: black with alpha 0x8F.
            backgroundColor = 0x8F000000.toInt()
            statusBarColor = R.color.transparent
        }
    }

    /**
     * The binding is created on first use, which is createAfConfigure handing its root to the
     * state layout.
     */
    private val binding by lazy { ActivityInviteShareBinding.inflate(LayoutInflater.from(this), null, false) }
    private val viewModel by lazy { ViewModelProvider(this).get(InviteInfoViewModel::class.java) }
    private val adapter = InviteSharePosterAdapter()

    private lateinit var mInviteInfo: GetInviteInfoResp
    /**
     * Type 1 shows the poster layout, and any other value shows the web layout; onInitData
     * replaces this default.
     */
    private var shareType = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same fade is used on entry here and on exit in finish, so the overlay fades both
        // ways.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun onInitData() {
        // If the extra is missing or of another type, this returns early, leaving mInviteInfo
        // uninitialized and the gallery empty.
        val resp = intent?.getSerializableExtra("invite_info") as? GetInviteInfoResp ?: return
        mInviteInfo = resp
        val type = intent?.getIntExtra("share_type", 1) ?: 1
        binding.vBanner.setAdapter(adapter, false)
        binding.vBanner.setDatas(resp.shareData)
        binding.vBanner.setBannerGalleryEffect(22, 16, 0.75f)
        setShareType(type)
    }

    override fun initListener() {
        // Tapping the dimmed background outside the panels closes the screen.
        binding.layoutRoot.setOnClickListener {
            finish()
        }
        val shareClick = View.OnClickListener {
            // This resolves the current poster on every click, even for the close and type-switch
            // buttons.
            val shareData = adapter.getData(binding.vBanner.currentItem)
            when (it) {
                binding.tvShareWeChatSession -> {
                    // posterPath may be null if the capture or file write failed, and it is still
                    // passed on.
                    val posterPath = generatePoster()
                    viewModel.shareInvite(
                        ShareTarget.WeChatSession,
                        shareData,
                        shareType,
                        posterPath
                    )
                }
                binding.tvShareWebWeChatSession -> {
                    // When no random share data is available, the click is dropped without any
                    // message.
                    val randomShareData = mInviteInfo.getRandomShareData() ?: return@OnClickListener
                    viewModel.shareInvite(ShareTarget.WeChatSession, randomShareData, shareType)
                }
                binding.tvShareWeChatTimeLine -> {
                    val posterPath = generatePoster()
                    viewModel.shareInvite(
                        ShareTarget.WeChatTimeline,
                        shareData,
                        shareType,
                        posterPath
                    )
                }
                binding.tvShareWebWeChatTimeLine -> {
                    val randomShareData = mInviteInfo.getRandomShareData() ?: return@OnClickListener
                    viewModel.shareInvite(ShareTarget.WeChatTimeline, randomShareData, shareType)
                }
                // Both copy buttons copy the current gallery item's copyWeb, even when the web
                // layout is the one shown.
                binding.tvShareLink, binding.tvShareWebCopy -> {
                    ClipboardUtil.from(this).copy(shareData.copyWeb)
                    ToastUtils.showToastRes(R.string.app_copy_success_tips)
                }
                // Only this button switches layouts, and it always switches back to posters.
                binding.tvShareWebPoster -> setShareType(1)
                binding.ivClose, binding.ivWebClose -> finish()
                binding.tvShareSave -> generatePoster(true)
            }
        }
        binding.tvShareWeChatSession.setOnClickListener(shareClick)
        binding.tvShareWeChatTimeLine.setOnClickListener(shareClick)
        binding.tvShareLink.setOnClickListener(shareClick)
        binding.tvShareSave.setOnClickListener(shareClick)

        binding.tvShareWebWeChatSession.setOnClickListener(shareClick)
        binding.tvShareWebWeChatTimeLine.setOnClickListener(shareClick)
        binding.tvShareWebCopy.setOnClickListener(shareClick)
        binding.tvShareWebPoster.setOnClickListener(shareClick)
        binding.ivClose.setOnClickListener(shareClick)
        binding.ivWebClose.setOnClickListener(shareClick)

        // A null entity marks a failed share request.
        viewModel.shareResult.observe(this) { entity ->
            if (entity == null) {
                ToastUtils.showToastRes(R.string.invite_share_failed_tips)
            } else {
                ShareManager.share(this, entity)
            }
        }
    }

    private fun setShareType(type: Int) {
        shareType = type
        if (type == 1) {
            binding.layoutTypeImage.show()
            binding.layoutWeb.hide()
            // Move the gallery to the second poster once it has been laid out
            binding.root.postDelayed({
                // With three posters this jumps to index 1, the middle one, so both neighbours
                // show; with two or fewer it stays on index 0.
                if (mInviteInfo.shareData.size > 2) {
                    binding.vBanner.setCurrentItem(1, false)
                }
            }, 20)
        } else {
            binding.layoutWeb.show()
            binding.layoutTypeImage.hide()
        }
    }

    private fun generatePoster(toSdcard: Boolean = false): String? {
        // ViewPager2 keeps its RecyclerView as its first child, and the cast throws if that
        // changes. If the current page is not laid out, this returns null with no toast.
        val holder = binding.vBanner.viewPager2.getChildAt(0) as RecyclerView
        val viewHolder = holder.findViewHolderForLayoutPosition(binding.vBanner.currentItem)
        val view = viewHolder?.itemView ?: return null
        val bitmap = ViewBitmapUtil.capture(view)
        if (bitmap == null) {
            ToastUtils.showToastRes(R.string.invite_share_poster_generate_failed_tips)
            return null
        }
        val shareDir = StorageDirs.getShareDir(AppContextHolder.getContext())
        // A fixed file name means each capture overwrites the previous poster.
        val file = File(shareDir, "share_poster.jpg")
        // use closes the stream even if compress throws; a false result from compress is reported
        // like a failed capture.
        if (!FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }) {
            ToastUtils.showToastRes(R.string.invite_share_poster_generate_failed_tips)
            return null
        }
        if (toSdcard) {
            // The gallery copy is made from the cached JPEG just written.
            if (!MediaUtil.saveImageToGallery(file.absolutePath)) {
                ToastUtils.showToastRes(R.string.invite_share_poster_generate_failed_tips)
                return null
            }
            ToastUtils.showToastRes(R.string.invite_share_poster_generate_success_tips)
        }
        return file.absolutePath
    }
}
