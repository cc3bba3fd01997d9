/*
 * Builds the in-call button bar and turns taps into MenuListener callbacks, while keeping the
 * on-screen mic, speaker and camera states in step. From the signed-in user's sex, the
 * constructors choose whether the camera on/off toggle or the beauty-settings entry is shown. They
 * route the menu buttons to onClick, either directly or through performClick on their icons.
 * onClick checks two lock flags, tells the listener the new state, and only then updates its own
 * flag and widgets through the set...Enable methods. setMenuType decides whether the video or
 * audio menu shows, and showBeautyPanel and showMainMenu swap between the beauty panel and the
 * main buttons.
 */
package com.drarirel.veltania.call.calling.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.call.R;
import com.drarirel.veltania.call.databinding.LayoutCallingMenuBinding;
import com.veltania.faceunity.nama.ui.FaceUnityView;
import com.dorrolia.auth.EGender;
import com.dorrolia.baseutil.log.FMLog;

import user.UserManager;
import beauty.BeautyHelper;
import callaudio.CallAudioController;
import toast.ToastUtils;
import call.event.CallButtonTracker;
import views.ViewUtils;

public final class CallingMenuLayout extends ConstraintLayout implements View.OnClickListener {

  public static final Companion Companion = new Companion();

  /**
   * Inflated with this as parent. It is final, so whichever constructor runs sets it exactly once.
   */
  public final LayoutCallingMenuBinding vb;
  public MenuListener listener;
  /**
   * Created with 0 and the context in every constructor and handed to faceUnityView. releaseBeauty
   * frees it.
   */
  public BeautyHelper beautyHelper;

  /**
   * Set by setMenuType and only passed on to the click trackers.
   */
  public int callType;

  /**
   * A value of 0 means the video menu is showing; it also decides which mic tracker event is sent.
   */
  public int operateType;

  /**
   * The video, mic and speaker flags start true in every constructor. Within this class, each is
   * changed only by its own set...Enable method.
   */
  public boolean localVideoEnabled;

  public boolean localMicEnabled;
  public boolean speakerEnabled;

  /**
   * While true, taps on camera switch, beauty setting and camera status are ignored.
   */
  public boolean interactionLocked;

  /**
   * While true, taps on the mic and speaker buttons are ignored.
   */
  public boolean callAudioMonitor;

  /**
   * Sets the default states before inflating. The inflation and click wiring below are identical
   * in all three constructors.
   */
  public CallingMenuLayout(Context context) {
    super(context);
    this.localVideoEnabled = true;
    this.localMicEnabled = true;
    this.speakerEnabled = true;
    final LayoutInflater inflater = LayoutInflater.from(getContext());
    LayoutCallingMenuBinding vb = LayoutCallingMenuBinding.inflate(inflater, this);
    this.vb = vb;
    UserInfo user = UserManager.INSTANCE.getCurrentUser();
    // A signed-in male user gets the camera status toggle and no beauty entry. Any other user, or
    // no user at all, gets the reverse.
    if (user != null ? user.getSex() == EGender.MALE.getValue() : false) {
      LinearLayout faceSetting = this.vb.layoutFaceSetting;
      ViewUtils.setVisible(faceSetting, false);
      LinearLayout cameraStatus = this.vb.layoutCameraStatus;
      ViewUtils.setVisible(cameraStatus, true);
    } else {
      LinearLayout faceSetting = this.vb.layoutFaceSetting;
      ViewUtils.setVisible(faceSetting, true);
      LinearLayout cameraStatus = this.vb.layoutCameraStatus;
      ViewUtils.setVisible(cameraStatus, false);
    }

    this.vb.faceUnityView.setBtnExitVisibility(true);
    this.vb.layoutCameraSwitch.setOnClickListener(this);
    this.vb.ivMicStatus.setOnClickListener(this);
    this.vb.layoutGift.setOnClickListener(this);
    this.vb.layoutFaceSetting.setOnClickListener(this);
    this.vb.layoutCameraStatus.setOnClickListener(this);
    this.vb.ivAudioBtnGift.setOnClickListener(this);
    this.vb.ivAudioMicStatus.setOnClickListener(this);
    this.vb.ivSpeakerStatus.setOnClickListener(this);
    // Tapping a label clicks its icon, so the label and the icon run the same onClick branch and
    // checks.
    this.vb.tvMicStatus.setOnClickListener((view) -> this.vb.ivMicStatus.performClick());
    this.vb.tvAudioMicStatus.setOnClickListener((view) -> this.vb.ivAudioMicStatus.performClick());
    this.vb.tvSpeakerStatus.setOnClickListener((view) -> this.vb.ivSpeakerStatus.performClick());
    findViewById(R.id.tvAudioGift).setOnClickListener((view) -> this.vb.ivAudioBtnGift.performClick());
    // Leaving the beauty panel restores the main buttons and reports the menu as hidden.
    this.vb.faceUnityView.setOnExitClickListener((view) -> onExitClick(this, view));
    this.beautyHelper = new BeautyHelper(0, this.getContext());
    this.vb.faceUnityView.setBeautyHelper(this.beautyHelper);
  }

  public CallingMenuLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.localVideoEnabled = true;
    this.localMicEnabled = true;
    this.speakerEnabled = true;
    final LayoutInflater inflater = LayoutInflater.from(getContext());
    LayoutCallingMenuBinding vb = LayoutCallingMenuBinding.inflate(inflater, this);
    this.vb = vb;
    UserInfo user = UserManager.INSTANCE.getCurrentUser();
    if (user != null ? user.getSex() == EGender.MALE.getValue() : false) {
      LinearLayout faceSetting = this.vb.layoutFaceSetting;
      ViewUtils.setVisible(faceSetting, false);
      LinearLayout cameraStatus = this.vb.layoutCameraStatus;
      ViewUtils.setVisible(cameraStatus, true);
    } else {
      LinearLayout faceSetting = this.vb.layoutFaceSetting;
      ViewUtils.setVisible(faceSetting, true);
      LinearLayout cameraStatus = this.vb.layoutCameraStatus;
      ViewUtils.setVisible(cameraStatus, false);
    }

    this.vb.faceUnityView.setBtnExitVisibility(true);
    this.vb.layoutCameraSwitch.setOnClickListener(this);
    this.vb.ivMicStatus.setOnClickListener(this);
    this.vb.layoutGift.setOnClickListener(this);
    this.vb.layoutFaceSetting.setOnClickListener(this);
    this.vb.layoutCameraStatus.setOnClickListener(this);
    this.vb.ivAudioBtnGift.setOnClickListener(this);
    this.vb.ivAudioMicStatus.setOnClickListener(this);
    this.vb.ivSpeakerStatus.setOnClickListener(this);
    this.vb.tvMicStatus.setOnClickListener((view) -> this.vb.ivMicStatus.performClick());
    this.vb.tvAudioMicStatus.setOnClickListener((view) -> this.vb.ivAudioMicStatus.performClick());
    this.vb.tvSpeakerStatus.setOnClickListener((view) -> this.vb.ivSpeakerStatus.performClick());
    findViewById(R.id.tvAudioGift).setOnClickListener((view) -> this.vb.ivAudioBtnGift.performClick());
    this.vb.faceUnityView.setOnExitClickListener((view) -> onExitClick(this, view));
    this.beautyHelper = new BeautyHelper(0, this.getContext());
    this.vb.faceUnityView.setBeautyHelper(this.beautyHelper);
  }

  public CallingMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.localVideoEnabled = true;
    this.localMicEnabled = true;
    this.speakerEnabled = true;
    LayoutInflater inflater = LayoutInflater.from(this.getContext());
    this.vb = LayoutCallingMenuBinding.inflate(inflater, this);
    UserInfo user = UserManager.INSTANCE.getCurrentUser();
    if (user != null ? user.getSex() == EGender.MALE.getValue() : false) {
      LinearLayout faceSetting = this.vb.layoutFaceSetting;
      ViewUtils.setVisible(faceSetting, false);
      LinearLayout cameraStatus = this.vb.layoutCameraStatus;
      ViewUtils.setVisible(cameraStatus, true);
    } else {
      LinearLayout faceSetting = this.vb.layoutFaceSetting;
      ViewUtils.setVisible(faceSetting, true);
      LinearLayout cameraStatus = this.vb.layoutCameraStatus;
      ViewUtils.setVisible(cameraStatus, false);
    }

    this.vb.faceUnityView.setBtnExitVisibility(true);
    this.vb.layoutCameraSwitch.setOnClickListener(this);
    this.vb.ivMicStatus.setOnClickListener(this);
    this.vb.layoutGift.setOnClickListener(this);
    this.vb.layoutFaceSetting.setOnClickListener(this);
    this.vb.layoutCameraStatus.setOnClickListener(this);
    this.vb.ivAudioBtnGift.setOnClickListener(this);
    this.vb.ivAudioMicStatus.setOnClickListener(this);
    this.vb.ivSpeakerStatus.setOnClickListener(this);
    this.vb.tvMicStatus.setOnClickListener((view) -> this.vb.ivMicStatus.performClick());
    this.vb.tvAudioMicStatus.setOnClickListener((view) -> this.vb.ivAudioMicStatus.performClick());
    this.vb.tvSpeakerStatus.setOnClickListener((view) -> this.vb.ivSpeakerStatus.performClick());
    findViewById(R.id.tvAudioGift).setOnClickListener((view) -> this.vb.ivAudioBtnGift.performClick());
    this.vb.faceUnityView.setOnExitClickListener((view) -> onExitClick(this, view));
    this.beautyHelper = new BeautyHelper(0, this.getContext());
    this.vb.faceUnityView.setBeautyHelper(this.beautyHelper);
  }

  public final MenuListener getMListener() {
    return listener;
  }

  public final void setMListener(MenuListener listener) {
    this.listener = listener;
  }

  /**
   * Undoes the beauty branch of onClick: that branch reports visibility true, and this one reports
   * false after the main buttons return.
   */
  public static final void onExitClick(CallingMenuLayout layout, View view) {
    layout.showMainMenu();
    if (layout.listener != null) {
      layout.listener.onMenuVisibilityChanged(false);
    }
  }

  /**
   * Sets the lock read by the camera switch, beauty and camera status branches of onClick.
   */
  public final void setInteractionLocked(boolean locked, long duration) {
    this.interactionLocked = locked;
  }

  /**
   * Matches v by identity against the bound views. The final else catches both mic icons, since
   * the first else-if excludes exactly those two.
   */
  @Override
  public void onClick(View v) {
    if (v == this.vb.layoutCameraSwitch) {
      if (this.interactionLocked) {
        return;
      }

      if (this.listener != null) {
        this.listener.onCameraSwitch();
      }
    } else if (v != this.vb.ivMicStatus && v != this.vb.ivAudioMicStatus) {
      if (v == this.vb.layoutGift || v == this.vb.ivAudioBtnGift) {
        if (this.listener != null) {
          this.listener.onGiftClick();
        }
      } else if (v == this.vb.layoutFaceSetting) {
        if (this.interactionLocked) {
          return;
        }

        if (this.listener != null) {
          this.listener.onMenuVisibilityChanged(true);
        }

        // Before the panel opens, the listener learns the menu is visible and the shared audio
        // controller is put into monitor mode.
        CallAudioController.INSTANCE.setMonitor(true);
        this.showBeautyPanel();
        CallButtonTracker.trackBeautyClick(callType);
      } else if (v == this.vb.layoutCameraStatus) {
        if (this.interactionLocked) {
          return;
        }

        // The listener gets the toggled value before the local flag and icons change. For example,
        // with video on, the tap sends false and then redraws the camera as off.
        boolean nextEnabled = !this.localVideoEnabled;
        if (this.listener != null) {
          this.listener.onVideoToggle(nextEnabled);
        }

        this.setLocalVideoEnable(nextEnabled);
      } else if (v == this.vb.ivSpeakerStatus) {
        if (this.callAudioMonitor) {
          return;
        }

        boolean nextEnabled = !this.speakerEnabled;
        if (this.listener != null) {
          this.listener.onSpeakerToggle(nextEnabled);
        }

        this.setSpeakerEnable(nextEnabled);
        // The toast says whether the speaker was just switched on or off.
        if (nextEnabled) {
          ToastUtils.showToast("扬声器已开启");
        } else {
          ToastUtils.showToast("扬声器已关闭");
        }
      }
    } else {
      if (this.callAudioMonitor) {
        return;
      }

      boolean nextEnabled = !this.localMicEnabled;
      // operateType 0 logs the video-menu mic event; any other value logs the audio one, whose
      // arguments come in the opposite order.
      if (this.operateType == 0) {
        CallButtonTracker.trackVideoMikeClick(callType, nextEnabled);
      } else {
        CallButtonTracker.trackMikeClick(nextEnabled, callType);
      }

      if (this.listener != null) {
        this.listener.onMicToggle(nextEnabled);
      }

      this.setLocalMicEnable(nextEnabled);
    }

  }

  public final void setCallAudioMonitor(boolean enabled) {
    this.callAudioMonitor = enabled;
  }

  /**
   * optType 0 shows the video menu and any other value the audio menu. The other menu is made
   * invisible, not gone, so it still takes its layout space.
   */
  public final void setMenuType(int callType, int optType) {
    this.callType = callType;
    this.operateType = optType;
    if (optType == 0) {
      ConstraintLayout audioMenu = this.vb.layoutAudioMenu;
      ViewUtils.invisible(audioMenu);
      ConstraintLayout videoMenu = this.vb.layoutVideoMenu;
      ViewUtils.visible(videoMenu);
    } else {
      ConstraintLayout videoMenu = this.vb.layoutVideoMenu;
      ViewUtils.invisible(videoMenu);
      ConstraintLayout audioMenu = this.vb.layoutAudioMenu;
      ViewUtils.visible(audioMenu);
    }

  }

  /**
   * Reapplies the stored speaker state so the speaker widgets match speakerEnabled whenever the
   * menu appears.
   */
  public final void showMenu() {
    ViewUtils.visible(this);
    this.setSpeakerEnable(this.speakerEnabled);
  }

  /**
   * Writes the same text and icon to the mic widgets of both the video and the audio menu, so
   * either menu shows the current state.
   */
  public final void setLocalMicEnable(boolean enable) {
    this.localMicEnabled = enable;
    FMLog.INSTANCE.debug("CallingMenuLayout", "setLocalAudioEnable enable=" + enable);
    int audioMicText;
    int audioMicIcon;
    if (enable) {
      audioMicText = R.string.call_mic_enabled;
      audioMicIcon = R.drawable.call_icon_video_mic_enable;
    } else {
      audioMicText = R.string.call_mic_disable;
      audioMicIcon = R.drawable.call_icon_video_mic_disable;
    }

    this.vb.tvMicStatus.setText(audioMicText);
    this.vb.ivMicStatus.setImageResource(audioMicIcon);
    this.vb.tvAudioMicStatus.setText(audioMicText);
    this.vb.ivAudioMicStatus.setImageResource(audioMicIcon);
  }

  /**
   * Only ivOpenCamera and tvOpenCamera change with enable; ivCamera gets the switch icon in both
   * branches.
   */
  public final void setLocalVideoEnable(boolean enable) {
    this.localVideoEnabled = enable;
    if (enable) {
      this.vb.ivCamera.setImageResource(R.drawable.call_icon_camera_switch);
      this.vb.ivOpenCamera.setImageResource(R.drawable.call_icon_camera_enable);
      this.vb.tvOpenCamera.setText(R.string.call_open_camera);
    } else {
      this.vb.ivCamera.setImageResource(R.drawable.call_icon_camera_switch);
      this.vb.ivOpenCamera.setImageResource(R.drawable.call_icon_camera_disable);
      this.vb.tvOpenCamera.setText(R.string.call_close_camera);
    }

  }

  /**
   * Called by the speaker tap and by showMenu. It touches only the flag and the two speaker
   * widgets.
   */
  public final void setSpeakerEnable(boolean enable) {
    this.speakerEnabled = enable;
    int text = enable ? R.string.call_speaker_enabled : R.string.call_speaker_disable;
    int icon = enable ? R.drawable.call_icon_audio_speaker_on_status : R.drawable.call_icon_audio_speaker_off_status;
    this.vb.tvSpeakerStatus.setText(text);
    this.vb.ivSpeakerStatus.setImageResource(icon);
  }

  /**
   * The main buttons become invisible rather than gone, so they keep their layout space behind the
   * panel. showMainMenu reverses each step but hides the panel with gone.
   */
  public final void showBeautyPanel() {
    this.vb.faceUnityView.setSeekBarIsClick(true);
    FaceUnityView faceUnityView = this.vb.faceUnityView;
    ViewUtils.visible(faceUnityView);
    ViewUtils.invisible(this.vb.layoutCameraSwitch);
    ViewUtils.invisible(this.vb.layoutGift);
    ViewUtils.invisible(this.vb.layoutMic);
    ViewUtils.invisible(this.vb.layoutFaceSetting);
  }

  public final void showMainMenu() {
    this.vb.faceUnityView.setSeekBarIsClick(false);
    FaceUnityView faceUnityView = this.vb.faceUnityView;
    ViewUtils.gone(faceUnityView);
    ViewUtils.visible(this.vb.layoutCameraSwitch);
    ViewUtils.visible(this.vb.layoutGift);
    ViewUtils.visible(this.vb.layoutMic);
    ViewUtils.visible(this.vb.layoutFaceSetting);
  }

  /**
   * Skips the release when beautyHelper is null.
   */
  public final void releaseBeauty() {
    if (this.beautyHelper != null) {
      this.beautyHelper.release();
    }

  }

  /**
   * Has no members; only the static Companion field creates it.
   */
  public static final class Companion {

    public Companion() {
    }
  }

  /**
   * Receives callbacks from onClick and onExitClick. The boolean ones carry the new state the tap
   * asks for, and each is sent before the menu updates its own widgets.
   */
  public interface MenuListener {

    void onCameraSwitch();

    void onGiftClick();

    void onMenuVisibilityChanged(boolean visible);

    void onMicToggle(boolean enabled);

    void onSpeakerToggle(boolean enabled);

    void onVideoToggle(boolean enabled);
  }
}
