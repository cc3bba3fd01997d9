/*
 * Hosts one of two call overlay panels, an intimacy panel or a level panel, picked by the decision
 * the model reports. Call identifiers go in through setCallInfo before loadPrivilegeInfo asks the
 * model for data. The model's listener callbacks then build and fill the chosen child view, and
 * the intimacy choice also registers an IM notification observer. Matching notifications update
 * the shown intimacy value or, on an upgrade, refresh intimacy, show an upgrade dialog and post an
 * event. Visibility combines the pinned and shown flags, and detaching releases the model,
 * observer and dialog.
 */
package com.drarirel.veltania.call.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import app.jallara.JallaRaModel
import com.drarirel.veltania.appbase.biz.im.custom.ImCustomNotification
import com.drarirel.veltania.appbase.biz.im.custom.ImCustomNtfContent
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo
import com.drarirel.veltania.call.R
import com.drarirel.veltania.call.dialog.IntimacyUpgradeDialog
import com.drarirel.veltania.call.protocol.LevelJallaRaInfo
import com.drarirel.veltania.message.api.IMessageApiService
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.core.axis.Axis
import event.IntimacyUpgradeEvent
import org.greenrobot.eventbus.EventBus
import app.ui.ext.showAndRegisterDialog
import app.im.ImClient
import app.im.ImNotificationListener
import views.ViewUtils
import userapi.UserIntimacyData

class JallaRaInfoLayout : FrameLayout {
    private var callId: Long = 0L
    private var imId: String = ""
    private var channelName: String = ""
    /**
     * Remembers the requested visibility even while pinned, so setAttached(false) can restore it
     * later.
     */
    private var shown = true
    private var pinned = false

    // Notification types observed while the intimacy layout is shown
    private val notifyTypes = intArrayOf(1, 16)

    private val mModel by lazy {
        JallaRaModel()
    }

    /**
     * Lazy, so registration and removal in onDetachedFromWindow use the same listener instance.
     */
    private val mNimCustomNotification by lazy {
        object : ImNotificationListener {
            override fun onNotification(ntf: ImCustomNotification) {
                FMLog.debug(TAG, "onImNotificationReceive ntf=$ntf")
                // Only notifications for the session set through setCallInfo are handled; all
                // others are dropped.
                if (ntf.sessionId != imId) {
                    return
                }
                val content = ntf.content ?: return
                when (content.type) {
                    1 -> {
                        // intimacyLayout stays null when the model chose the level panel, so the
                        // update is then skipped.
                        intimacyLayout?.updateValue(content.intimacy)
                    }

                    16 -> {
                        // An upgrade refreshes the intimacy data, opens or refreshes the dialog
                        // and posts an event carrying this callId.
                        mModel.requestIntimacy(imId, true)
                        forwardContent(content)
                        EventBus.getDefault().post(IntimacyUpgradeEvent(callId))
                    }
                }
            }
        }
    }

    private var remoteUserInfo: UserInfo? = null
    private var upgradeDialog: IntimacyUpgradeDialog? = null
    private var intimacyLayout: CallIntimacyPrivilegeInfoLayout? = null
    private var levelLayout: LevelJallaRaInfoLayout? = null

    constructor(
        context: Context,
    ) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        mModel.setListener(object : JallaRaModel.JallaRaListener {

            override fun onPrivilegeLoaded(
                isSuccess: Boolean,
                privilegeInfo: LevelJallaRaInfo,
            ) {
                levelLayout?.setData(privilegeInfo)
            }

            override fun onIntimacyLoaded(isSuccess: Boolean, intimacy: UserIntimacyData) {
                intimacyLayout?.bindData(isSuccess, intimacy)
            }

            override fun onDecision(decision: Int) {
                // Re-applies visibility through setShown, which keeps the view hidden while
                // pinned.
                if (shown) {
                    setShown(true)
                }
                // Decision 0 adds the intimacy panel, decision 1 adds the level panel, and any
                // other value adds no child.
                when (decision) {
                    0 -> {
                        intimacyLayout = CallIntimacyPrivilegeInfoLayout(context)
                        intimacyLayout?.contentDescription = context.getString(R.string.intimacy)
                        intimacyLayout?.setOnClickListener {
                            // The last argument is 0 from this panel and 1 from the level panel.
                            Axis.getService(IMessageApiService::class.java)?.showIntimacyDialog(
                                callId,
                                imId,
                                remoteUserInfo,
                                0
                            )
                        }
                        addView(intimacyLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        // Only the intimacy panel listens for notification types 1 and 16; the
                        // level panel gets no observer.
                        ImClient.instance.addTypeObserver(
                            notifyTypes,
                            mNimCustomNotification
                        )
                    }

                    1 -> {
                        levelLayout = LevelJallaRaInfoLayout(context)
                        levelLayout?.setOnClickListener {
                            Axis.getService(IMessageApiService::class.java)?.showIntimacyDialog(
                                callId,
                                imId,
                                remoteUserInfo,
                                1
                            )
                        }
                        addView(levelLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    }

                }
            }
        })
    }

    fun setCallInfo(callId: Long, imId: String, agoraChannel: String) {
        this.callId = callId
        this.imId = imId
        this.channelName = agoraChannel
    }

    /**
     * Pinning hides the view whatever shown says; unpinning shows it again only if shown is true.
     */
    fun setAttached(pinned: Boolean) {
        this.pinned = pinned
        if (pinned) {
            ViewUtils.hide(this)
        } else if (shown) {
            ViewUtils.show(this)
        }
    }

    fun setShown(shown: Boolean) {
        this.shown = shown
        // While pinned only the flag is stored, and setAttached(false) applies it later.
        if (pinned) return
        ViewUtils.setVisible(this, shown)
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mModel.release()
        // Removal passes the same type array and listener that were registered in onDecision.
        ImClient.instance.removeTypeObserver(notifyTypes, mNimCustomNotification)
        upgradeDialog?.dismiss()
    }

    /**
     * One dialog is kept: it is built on the first upgrade and only given new content after that.
     */
    private fun forwardContent(content: ImCustomNtfContent) {
        if (upgradeDialog == null) {
            upgradeDialog = IntimacyUpgradeDialog(context, content)
        } else {
            upgradeDialog?.setContent(content)
        }
        // Shows the dialog only when it is not already showing, so repeated upgrades do not stack
        // dialogs.
        if (upgradeDialog?.isShowingAndAlive != true) {
            upgradeDialog?.let { dialog -> dialog.showAndRegisterDialog() }
        }
    }

    fun loadPrivilegeInfo() {
        // Reads callId, imId and channelName, so setCallInfo must be called first.
        mModel.loadCallData(callId, imId, channelName)
    }

    fun setRemoteUserInfo(remoteUserInfo: UserInfo) {
        this.remoteUserInfo = remoteUserInfo
    }

    companion object {
        private const val TAG = "JallaRaInfoLayout"
    }
}
