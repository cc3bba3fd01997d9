/*
 * Binds the views of the dialog_call_invite_male layout, which inflate adds straight into a
 * caller-supplied parent so that the parent becomes rootView. bind resolves twenty-two children by
 * id, checked in order of their id names, and builds the binding only when all of them are
 * present. The first absent id aborts bind with a NullPointerException naming it. The resolved
 * views include separate audio and video button rows, expense and free-expense rows with their
 * spacer views, a loading layout and a video view.
 */
package com.drarirel.veltania.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;

import com.drarirel.veltania.call.R;
import com.drarirel.veltania.call.widget.CallVideoView;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.framework.widget.FMLoadingLayout;

import androidx.viewbinding.ViewBindings;

public final class DialogCallInviteMaleBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind; it is never cast to a
   * specific layout type.
   */
  @NonNull
  public final View rootView;

  /**
   * Found under id ivAvatar; it is an FMImageView here, not the RoundedImageView that
   * ActivityDrataNexBinding binds to the same id.
   */
  @NonNull
  public final FMImageView avatar;

  /**
   * Found under id ivBg.
   */
  @NonNull
  public final FMImageView background;

  @NonNull
  public final FMTextView acceptWithoutPictureButton;

  @NonNull
  public final FMTextView audioAcceptButton;

  /**
   * Found under id bottomAudioOperateLayout; its sibling bottomVideoLayout comes from
   * bottomVideoOperateLayout.
   */
  @NonNull
  public final LinearLayout bottomAudioLayout;

  @NonNull
  public final LinearLayout bottomVideoLayout;

  @NonNull
  public final FMTextView audioRejectButton;

  @NonNull
  public final FMTextView noDisturbButton;

  /**
   * A ConstraintLayout Barrier found under id barrierBottom; it is bound like any other child view
   * and is the first id checked.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final FMTextView callName;

  @NonNull
  public final FMTextView callTypeLabel;

  @NonNull
  public final FMTextView videoRejectButton;

  @NonNull
  public final FMTextView videoAcceptButton;

  @NonNull
  public final FMTextView expense;

  @NonNull
  public final LinearLayout expenseLayout;

  @NonNull
  public final FMTextView freeExpense;

  @NonNull
  public final LinearLayout freeExpenseLayout;

  /**
   * Typed as plain View, so bind accepts any view class for layoutFreeExpenseEndSpace and, in the
   * next field, layoutFreeExpenseSpace.
   */
  @NonNull
  public final View freeExpenseEndSpace;

  @NonNull
  public final View freeExpenseSpace;

  @NonNull
  public final LinearLayout freeTipsLayout;

  /**
   * Found under id mLoadingLayout.
   */
  @NonNull
  public final FMLoadingLayout loadingLayout;

  @NonNull
  public final CallVideoView videoView;

  /**
   * Parameters follow the lookup order in bind rather than field order, and bind passes them by
   * position; because many are FMTextView, swapping two of them in either place still compiles but
   * binds the wrong views.
   */
  public DialogCallInviteMaleBinding(@NonNull View rootView, @NonNull Barrier bottomBarrier,
      @NonNull LinearLayout bottomAudioLayout, @NonNull LinearLayout bottomVideoLayout,
      @NonNull FMImageView avatar, @NonNull FMImageView background,
      @NonNull LinearLayout expenseLayout, @NonNull LinearLayout freeExpenseLayout,
      @NonNull View freeExpenseEndSpace, @NonNull View freeExpenseSpace,
      @NonNull LinearLayout freeTipsLayout, @NonNull FMLoadingLayout loadingLayout,
      @NonNull FMTextView acceptWithoutPictureButton, @NonNull FMTextView audioAcceptButton,
      @NonNull FMTextView audioRejectButton, @NonNull FMTextView noDisturbButton,
      @NonNull FMTextView videoAcceptButton, @NonNull FMTextView videoRejectButton,
      @NonNull FMTextView callName, @NonNull FMTextView callTypeLabel,
      @NonNull FMTextView expense, @NonNull FMTextView freeExpense,
      @NonNull CallVideoView videoView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.background = background;
    this.acceptWithoutPictureButton = acceptWithoutPictureButton;
    this.audioAcceptButton = audioAcceptButton;
    this.bottomAudioLayout = bottomAudioLayout;
    this.bottomVideoLayout = bottomVideoLayout;
    this.audioRejectButton = audioRejectButton;
    this.noDisturbButton = noDisturbButton;
    this.bottomBarrier = bottomBarrier;
    this.callName = callName;
    this.callTypeLabel = callTypeLabel;
    this.videoRejectButton = videoRejectButton;
    this.videoAcceptButton = videoAcceptButton;
    this.expense = expense;
    this.expenseLayout = expenseLayout;
    this.freeExpense = freeExpense;
    this.freeExpenseLayout = freeExpenseLayout;
    this.freeExpenseEndSpace = freeExpenseEndSpace;
    this.freeExpenseSpace = freeExpenseSpace;
    this.freeTipsLayout = freeTipsLayout;
    this.loadingLayout = loadingLayout;
    this.videoView = videoView;
  }

  @NonNull
  public static DialogCallInviteMaleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required and checked before inflating because the layout is added into it and it
    // then serves as the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to it, so bind
    // searches the parent itself.
    inflater.inflate(R.layout.dialog_call_invite_male, parent);
    return bind(parent);
  }

  @NonNull
  public static DialogCallInviteMaleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // The only normal exit is the return at the end of the block; a break leaves id equal to the
    // failed lookup.
    missingId: {
      id = R.id.barrierBottom;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.bottomAudioOperateLayout;
      LinearLayout bottomAudioLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomAudioLayout == null) {
        break missingId;
      }

      id = R.id.bottomVideoOperateLayout;
      LinearLayout bottomVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomVideoLayout == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      FMImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ivBg;
      FMImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.layoutExpense;
      LinearLayout expenseLayout = ViewBindings.findChildViewById(rootView, id);
      if (expenseLayout == null) {
        break missingId;
      }

      id = R.id.layoutFreeExpense;
      LinearLayout freeExpenseLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeExpenseLayout == null) {
        break missingId;
      }

      id = R.id.layoutFreeExpenseEndSpace;
      View freeExpenseEndSpace = ViewBindings.findChildViewById(rootView, id);
      if (freeExpenseEndSpace == null) {
        break missingId;
      }

      id = R.id.layoutFreeExpenseSpace;
      View freeExpenseSpace = ViewBindings.findChildViewById(rootView, id);
      if (freeExpenseSpace == null) {
        break missingId;
      }

      id = R.id.layoutFreeTips;
      LinearLayout freeTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeTipsLayout == null) {
        break missingId;
      }

      // The field is loadingLayout while the id carries an m prefix.
      id = R.id.mLoadingLayout;
      FMLoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // This and the next five tvBtn lookups cover accept without picture, audio accept and
      // reject, no disturb, and video accept and reject, each a separate required view.
      id = R.id.tvBtnAcceptWithoutPicture;
      FMTextView acceptWithoutPictureButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptWithoutPictureButton == null) {
        break missingId;
      }

      id = R.id.tvBtnAudioAccept;
      FMTextView audioAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (audioAcceptButton == null) {
        break missingId;
      }

      id = R.id.tvBtnAudioReject;
      FMTextView audioRejectButton = ViewBindings.findChildViewById(rootView, id);
      if (audioRejectButton == null) {
        break missingId;
      }

      id = R.id.tvBtnNoDisturb;
      FMTextView noDisturbButton = ViewBindings.findChildViewById(rootView, id);
      if (noDisturbButton == null) {
        break missingId;
      }

      id = R.id.tvBtnVideoAccept;
      FMTextView videoAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (videoAcceptButton == null) {
        break missingId;
      }

      id = R.id.tvBtnVideoReject;
      FMTextView videoRejectButton = ViewBindings.findChildViewById(rootView, id);
      if (videoRejectButton == null) {
        break missingId;
      }

      id = R.id.tvCallName;
      FMTextView callName = ViewBindings.findChildViewById(rootView, id);
      if (callName == null) {
        break missingId;
      }

      id = R.id.tvCallTypeLabel;
      FMTextView callTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (callTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvExpense;
      FMTextView expense = ViewBindings.findChildViewById(rootView, id);
      if (expense == null) {
        break missingId;
      }

      id = R.id.tvFreeExpense;
      FMTextView freeExpense = ViewBindings.findChildViewById(rootView, id);
      if (freeExpense == null) {
        break missingId;
      }

      // videoView is the last id checked, so its absence is reported only when all twenty-one
      // earlier views were found.
      id = R.id.videoView;
      CallVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new DialogCallInviteMaleBinding(rootView, bottomBarrier, bottomAudioLayout,
          bottomVideoLayout, avatar, background, expenseLayout, freeExpenseLayout,
          freeExpenseEndSpace, freeExpenseSpace, freeTipsLayout, loadingLayout,
          acceptWithoutPictureButton, audioAcceptButton, audioRejectButton, noDisturbButton,
          videoAcceptButton, videoRejectButton, callName, callTypeLabel, expense, freeExpense,
          videoView);
    }
    // Example: with only layoutFreeTips and videoView absent, id is R.id.layoutFreeTips, the tenth
    // lookup, and its resource name is reported while videoView goes unmentioned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
