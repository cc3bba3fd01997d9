/*
 * A profile page view implementing UserProfileView: a moment list whose header is a
 * UserInfoHeaderLayout. The constructor inflates the binding into this view, gives the list the
 * action proxy, attaches the header and wires the header callbacks. Moment events and list results
 * go to momentListLayout. User info, tags, blacked state, the sincere URL and banner lifecycle
 * calls go to the header. Clicks and uploads coming from the header are sent back out through the
 * MomentActionListener proxy.
 */
package com.drarirel.veltania.user.info.quai

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.response.CommonResponse3
import app.userprofile2.MomentActionListener
import app.userprofile2.UserProfileView
import cn.com.dranelix.network.respon.HttpErrorRsp
import com.drarirel.veltania.appbase.biz.user.UserTagItem
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo
import com.drarirel.veltania.moment.api.pojo.MomentListResp
import com.drarirel.veltania.user.api.pojo.GetUserSelectedTagListResp
import com.drarirel.veltania.user.databinding.LayoutUserInfoQuaiBinding
import com.drarirel.veltania.user.info.widget.UserInfoHeaderLayout
import moment.events.CyviLixSuccessEvent
import moment.events.MomentDeleteEvent
import moment.events.GalriDorSuccessEvent
import moment.events.MomentLikedEvent
import header.UserInfoHeaderListener

class UserInfoLayoutQuai : ConstraintLayout, UserProfileView {

    private val binding: LayoutUserInfoQuaiBinding

    /**
     * Created lazily, but first used by addHeader in the constructor, so in practice it exists
     * from construction.
     */
    private val mHeaderLayout: UserInfoHeaderLayout by lazy {
        UserInfoHeaderLayout(context)
    }

    private val userInfoActivityProxy: MomentActionListener

    constructor(
        context: Context,
        mUserInfoActivityProxy: MomentActionListener
    ) : super(context) {
        val layoutInflater = LayoutInflater.from(getContext())
        binding = LayoutUserInfoQuaiBinding.inflate(layoutInflater, this)
        this.userInfoActivityProxy = mUserInfoActivityProxy
        // The list gets the same proxy as the header callbacks, so both kinds of action reach one
        // listener.
        binding.momentListLayout.mUserInfoActivityProxy = this.userInfoActivityProxy
        binding.momentListLayout.addHeader(mHeaderLayout)
        setupHeaderListener()
    }

    private fun setupHeaderListener() {
        // Each callback forwards to the proxy, sometimes under another name, e.g. onSincerePlay
        // becomes onPlaySincereAudio. isLoadingMoments answers with the list's hasData.
        mHeaderLayout.mHeaderLayoutListener = object : UserInfoHeaderListener {

            override fun onPicturesUploaded(uploadUrlList: MutableList<String>) {
                userInfoActivityProxy.previewPictures(uploadUrlList)
            }

            override fun isLoadingMoments(): Boolean {
                return binding.momentListLayout.hasData()
            }

            override fun onUserClick(userInfo: UserInfo) {
                userInfoActivityProxy.onUserClick(userInfo)
            }

            override fun onUrlClick(url: String) {
                userInfoActivityProxy.onUrlClick(url)
            }

            override fun onSincerePlay(url: String) {
                userInfoActivityProxy.onPlaySincereAudio(url)
            }

        }
    }

    /**
     * Each event-typed override passes its event straight to the matching moment list handler.
     */
    override fun setPresenter(event: MomentDeleteEvent) {
        binding.momentListLayout.onMomentDeleted(event)
    }

    override fun setMomentListener(event: CyviLixSuccessEvent) {
        binding.momentListLayout.onCommentNumChanged(event)
    }

    override fun setActionListener(event: GalriDorSuccessEvent) {
        binding.momentListLayout.onScrollToTop(event)
    }

    override fun bindAudio(event: MomentLikedEvent) {
        binding.momentListLayout.onLikeStatusChanged(event)
    }

    override fun showUserTags(type:Int, tagList: List<UserTagItem>) {
        mHeaderLayout.updateTags(type,tagList)
    }

    override fun loadMoments(
        isRefresh: Boolean,
        resp: CommonResponse3<Int, MomentListResp, HttpErrorRsp>
    ) {
        // On success, the header count comes from total, with a null response or null total giving
        // 0.
        if (resp.isSuccess) {
            val momentListResp = resp.data2
            mHeaderLayout.setMomentNum(
                momentListResp?.total ?: 0
            )

            // Tag visibility is set only on non-refresh loads. A page with 3 moments shows tags,
            // while a null or empty list hides them.
            if (!isRefresh) {
                var hasTags = false
                val list = resp.data2?.list
                if (list != null) {
                    hasTags = list.isNotEmpty()
                }
                mHeaderLayout.setTagsVisible(hasTags)
            }
        }
        // The list receives the result whether it succeeded or not.
        binding.momentListLayout.onMomentListResult(isRefresh, resp)
    }

    override fun showUserInfo(userInfo: UserInfo, isSelf: Boolean) {
        mHeaderLayout.bindUserInfo(userInfo, isSelf)
    }

    /**
     * The banner's lifecycle follows the host: destroy stops it, pause pauses it and resume
     * restarts it.
     */
    override fun onDestroy() {
        mHeaderLayout.stopBanner()
    }

    override fun onPause() {
        mHeaderLayout.pauseBanner()
    }

    override fun onResume() {
        mHeaderLayout.resumeBanner()
    }

    override fun setBlacked(beBlacked: Boolean) {
        mHeaderLayout.setBlacked(beBlacked)
    }

    override fun setSincereUrl(sincereUrl: String?) {
        mHeaderLayout.setSincereUrl(sincereUrl)
    }

    override fun setUserSelectedTagListResp(resp: GetUserSelectedTagListResp) {
        mHeaderLayout.setTagList(resp)
    }

    /**
     * Returns this view itself for the host to place.
     */
    override fun getLayout(): View {
        return this
    }
}
