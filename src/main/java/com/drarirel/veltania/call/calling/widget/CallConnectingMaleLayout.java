/*
 * Shows the screen displayed while a call connects, and passes its button taps on to a
 * CallListener. The host calls showCall first. It stores the call id, chat id, CallParam and
 * listener, and chooses between a preview video and the remote avatar. setUserInfo then fills in
 * the remote user's name, age and blurred background. onResume and onStop start and pause that
 * preview video, and dismiss stops it. The camera button keeps its own on/off flag in cameraOff,
 * which the click handlers read and updateCameraButton flips.
 */
package com.drarirel.veltania.call.calling.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import call2.CallListener;
import call2.CallView;

import com.drarirel.veltania.appbase.biz.call.pojo.CallParam;
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.call.R;
import com.drarirel.veltania.call.databinding.LayoutCallConnectingMaleBinding;
import com.drarirel.veltania.call.widget.CallVideoView;
import com.drarirel.veltania.user.api.IUserApiService;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;
import com.dorrolia.core.axis.Axis;

import user.UserManager;
import app.ui.ext.ImageViewKt;
import image.ImageLoader;
import app.keyboard.ResourceUtils;
import views.ViewUtils;

/**
 * Serves as the CallView itself by returning this from getView. The host reaches it through the
 * CallView methods and through the listener it passes to showCall.
 */
public final class CallConnectingMaleLayout extends ConstraintLayout implements CallView {

  public static final Companion Companion = new Companion();

  /**
   * Inflated into this layout by every constructor. Every view lookup goes through it except
   * tvMinimise.
   */
  public LayoutCallConnectingMaleBinding vb;
  public CallListener listener;
  /**
   * Stays null until showCall runs, so onResume and onStop do nothing before then.
   */
  public CallParam callParam;
  /**
   * Starts true in each constructor and is changed only by updateCameraButton.
   */
  public boolean cameraOff;
  public long callId;
  /**
   * Stays empty until showCall overwrites it with the given chat id.
   */
  public String chatImId = "";

  /**
   * Inflates the binding with this as parent, marks the camera off and wires the buttons. The
   * other two constructors repeat exactly these steps, so the view behaves the same however it is
   * created.
   */
  public CallConnectingMaleLayout(Context context) {
    super(context);
    final LayoutInflater inflater = LayoutInflater.from(getContext());
    final LayoutCallConnectingMaleBinding vb = LayoutCallConnectingMaleBinding.inflate(inflater, this);
    this.vb = vb;
    this.cameraOff = true;

    // The disconnect button goes to onPutAwayClick, which reports onCancelClick.
    this.vb.ivBtnDisconnect.setOnClickListener((view) -> onPutAwayClick(this, view));

    this.vb.tvOpenCamera.setOnClickListener((view) -> onCameraClick(this, view));

    this.vb.tvSwitchCamera.setOnClickListener((view) -> onSwitchCameraClick(this, view));

    this.vb.ivPutAway.setOnClickListener((view) -> onHangupClick(this, view));
    // tvMinimise is found by id instead of through the binding, and shares the ivPutAway handler,
    // so both end in onFloatClick.
    findViewById(R.id.tvMinimise).setOnClickListener((view) -> onHangupClick(this, view));
  }

  public CallConnectingMaleLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    final LayoutInflater inflater = LayoutInflater.from(getContext());
    final LayoutCallConnectingMaleBinding vb = LayoutCallConnectingMaleBinding.inflate(inflater, this);
    this.vb = vb;
    this.cameraOff = true;

    this.vb.ivBtnDisconnect.setOnClickListener((view) -> onPutAwayClick(this, view));

    this.vb.tvOpenCamera.setOnClickListener((view) -> onCameraClick(this, view));

    this.vb.tvSwitchCamera.setOnClickListener((view) -> onSwitchCameraClick(this, view));

    this.vb.ivPutAway.setOnClickListener((view) -> onHangupClick(this, view));
    findViewById(R.id.tvMinimise).setOnClickListener((view) -> onHangupClick(this, view));
  }

  public CallConnectingMaleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    final LayoutInflater inflater = LayoutInflater.from(getContext());
    final LayoutCallConnectingMaleBinding vb = LayoutCallConnectingMaleBinding.inflate(inflater, this);
    this.vb = vb;
    this.cameraOff = true;

    this.vb.ivBtnDisconnect.setOnClickListener((view) -> onPutAwayClick(this, view));

    this.vb.tvOpenCamera.setOnClickListener((view) -> onCameraClick(this, view));

    this.vb.tvSwitchCamera.setOnClickListener((view) -> onSwitchCameraClick(this, view));

    this.vb.ivPutAway.setOnClickListener((view) -> onHangupClick(this, view));
    findViewById(R.id.tvMinimise).setOnClickListener((view) -> onHangupClick(this, view));
  }

  public final LayoutCallConnectingMaleBinding getVb() {
    return vb;
  }

  public final void setVb(LayoutCallConnectingMaleBinding binding) {
    vb = binding;
  }

  public final CallListener getMListener() {
    return listener;
  }

  public final void setMListener(CallListener listener) {
    this.listener = listener;
  }

  /**
   * The later steps read this.callParam, so the fields must be stored before anything else here.
   */
  @Override
  public void showCall(long callId, String chatImId, CallParam callParam, int callType, int optType, CallListener listener) {
    this.callId = callId;
    this.chatImId = chatImId;
    this.callParam = callParam;
    this.listener = listener;
    // optType 0 shows the caller expense and any other value the receiver expense. With a null
    // callParam the text is set to null.
    if (optType == 0) {
      this.vb.tvRoomExpense.setText(callParam != null ? callParam.callerExpense() : null);
    } else {
      this.vb.tvRoomExpense.setText(callParam != null ? callParam.receiverExpense() : null);
    }

    FMTextView roomExpense = this.vb.tvRoomExpense;
    ViewUtils.visible(roomExpense);
    RoundedImageView smallVideo = this.vb.ivSmallVideo;
    UserInfo currentUser = UserManager.INSTANCE.getCurrentUser();
    // The small tile shows the signed-in user's avatar, with the default avatar drawable passed
    // along. When no user is signed in, the avatar argument is null.
    ImageLoader.loadImage(smallVideo, currentUser != null ? currentUser.getAvatar() : null, R.drawable.shape_user_avatar_default_bg);
    CallParam param = this.callParam;
    CharSequence fromVideoUrl = param != null ? param.getFromVideoUrl() : null;
    // A non-empty preview URL is played as video; otherwise the remote avatar is made visible
    // instead.
    if (fromVideoUrl != null && fromVideoUrl.length() != 0) {
      CallVideoView videoView = this.vb.videoView;
      ViewUtils.visible(videoView);
      CallVideoView player = this.vb.videoView;
      CallParam currentParam = this.callParam;
      player.play(currentParam != null ? currentParam.getFromVideoUrl() : null, true, true);
      // Once the player reports any info event other than buffering start, onVideoInfo hides the
      // remote avatar.
      this.vb.videoView.setOnInfoListener((mp, what, extra) -> onVideoInfo(this, mp, what, extra));
    } else {
      FMImageView remoteAvatar = this.vb.ivRemoteAvatar;
      ViewUtils.visible(remoteAvatar);
    }

    // callType 1 hides both camera buttons. Separately, callType 0 picks the video put-away icon
    // and every other value the audio icon.
    if (callType == 1) {
      FMTextView switchCamera = this.vb.tvSwitchCamera;
      ViewUtils.setVisible(switchCamera, false);
      FMTextView openCamera = this.vb.tvOpenCamera;
      ViewUtils.setVisible(openCamera, false);
    }

    int putAwayIcon;
    if (callType == 0) {
      putAwayIcon = R.drawable.call_put_away_video;
    } else {
      putAwayIcon = R.drawable.call_put_away_audio;
    }

    this.vb.ivPutAway.setImageResource(putAwayIcon);
  }

  /**
   * userInfo must be non-null, because getAvatar is called on it before getDisplayName's null
   * check is reached. Example: a remark of "abc" and age 25 give "abc | 25岁"; with no remark the
   * text starts with " | ".
   */
  @Override
  public void setUserInfo(UserInfo userInfo) {
    FMImageView background = this.vb.ivBg;
    ImageViewKt.loadBlurImage$default(background, userInfo.getAvatar(), R.drawable.shape_image_default_bg, 0, 0, 12, null);
    String remark = this.getDisplayName(userInfo);
    int age = userInfo.getAge();
    this.vb.tvRemoteName.setText(remark + " | " + age + "岁");
    FMImageView remoteAvatar = this.vb.ivRemoteAvatar;
    ImageLoader.loadImage(remoteAvatar, userInfo.getAvatar(), R.drawable.shape_user_avatar_default_bg);
  }

  /**
   * Returns the remark the user service gives for the uid and nickname. It returns "" when
   * userInfo is null, when no service is registered, or when the service returns null.
   */
  public final String getDisplayName(UserInfo userInfo) {
    String displayName = "";
    if (userInfo == null) {
      return "";
    }
    IUserApiService service = Axis.Companion.getService(IUserApiService.class);
    if (service != null) {
      String userRemark = service.getUserRemark(userInfo.getUid(), userInfo.getNickname());
      if (userRemark != null) {
        displayName = userRemark;
      }
    }

    return displayName;
  }

  /**
   * Restarts the preview only when showCall stored a non-empty video URL. onStop uses the same
   * test to pause it.
   */
  @Override
  public void onResume() {
    CallParam param = this.callParam;
    CharSequence fromVideoUrl = param != null ? param.getFromVideoUrl() : null;
    if (fromVideoUrl != null && fromVideoUrl.length() != 0) {
      this.vb.videoView.start();
    }
  }

  @Override
  public void onStop() {
    CallParam param = this.callParam;
    CharSequence fromVideoUrl = param != null ? param.getFromVideoUrl() : null;
    if (fromVideoUrl != null && fromVideoUrl.length() != 0) {
      this.vb.videoView.pause();
    }
  }

  @Override
  public void setCallTipsText(String str) {
    this.vb.tvConnectTips.setText(str);
  }

  /**
   * Stops the preview and hides the video and the small avatar tile. The listener and the stored
   * call data are left unchanged.
   */
  @Override
  public void dismiss() {
    this.vb.videoView.stopPlayback();
    CallVideoView videoView = this.vb.videoView;
    ViewUtils.gone(videoView);
    RoundedImageView smallVideo = this.vb.ivSmallVideo;
    ViewUtils.setVisible(smallVideo, false);
    smallVideo = this.vb.ivSmallVideo;
    ViewUtils.setVisible(smallVideo, false);
  }

  @Override
  public View getView() {
    return this;
  }

  /**
   * Flips cameraOff, then redraws the button. If the camera is now off, the label offers to open
   * it with the enable icon; otherwise the label offers to close it with the disable icon.
   */
  @SuppressLint({"UseCompatLoadingForDrawables"})
  public final void updateCameraButton() {
    Drawable hidden;
    this.cameraOff = !this.cameraOff;
    if (this.cameraOff) {
      this.vb.tvOpenCamera.setText(ResourceUtils.getString(R.string.call_open_camera));
      hidden = ResourceUtils.getDrawable(R.drawable.call_icon_camera_enable);
    } else {
      this.vb.tvOpenCamera.setText(ResourceUtils.getString(R.string.call_close_camera));
      hidden = ResourceUtils.getDrawable(R.drawable.call_icon_camera_disable);
    }

    this.vb.tvOpenCamera.setCompoundDrawablesWithIntrinsicBounds(null, hidden, null, null);
  }

  public static final void onPutAwayClick(CallConnectingMaleLayout layout, View view) {
    if (layout.listener != null) {
      layout.listener.onCancelClick();
    }
  }

  /**
   * The listener gets !cameraOff, read before updateCameraButton flips the flag. For example, the
   * first tap after construction passes false, and then cameraOff becomes false.
   */
  public static final void onCameraClick(CallConnectingMaleLayout layout, View view) {
    if (layout.listener != null) {
      layout.listener.onLocalVideoChanged(!layout.cameraOff);
    }

    layout.updateCameraButton();
  }

  public static final void onSwitchCameraClick(CallConnectingMaleLayout layout, View view) {
    // With the camera on, performClick runs onCameraClick as a real tap would: it notifies the
    // listener, flips the flag and redraws. Only then is onSwitchCameraClick sent.
    if (!layout.cameraOff) {
      layout.vb.tvOpenCamera.performClick();
    }

    if (layout.listener != null) {
      layout.listener.onSwitchCameraClick();
    }
  }

  /**
   * Wired to both ivPutAway and tvMinimise. It reports onFloatClick, not onCancelClick.
   */
  public static final void onHangupClick(CallConnectingMaleLayout layout, View view) {
    if (layout.listener != null) {
      layout.listener.onFloatClick();
    }

  }

  /**
   * Returns true for every info event. Only MEDIA_INFO_BUFFERING_START leaves the remote avatar as
   * it is.
   */
  public static final boolean onVideoInfo(CallConnectingMaleLayout layout, MediaPlayer player, int what, int extra) {
    if (what != MediaPlayer.MEDIA_INFO_BUFFERING_START) {
      FMImageView remoteAvatar = layout.vb.ivRemoteAvatar;
      ViewUtils.setVisible(remoteAvatar, false);
    }

    return true;
  }

  /**
   * Has no members; it is created once, as the static Companion field.
   */
  public static final class Companion {
    public Companion() {
    }
  }
}
