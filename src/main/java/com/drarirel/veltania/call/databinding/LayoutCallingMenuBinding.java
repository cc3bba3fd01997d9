/*
 * Inflates the calling menu layout into a given parent and collects twenty-three child views as
 * typed fields: the face beauty view, eight images, two ConstraintLayout menus, five LinearLayout
 * containers and seven texts. inflate attaches the layout's views to the parent and calls bind on
 * it, so rootView is the parent. bind checks the views one by one in field declaration order. It
 * either returns a binding with every field set or throws a NullPointerException naming the first
 * view it could not find. Both menu containers are required, so the layout must contain each of
 * them.
 */
package com.drarirel.veltania.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.call.R;
import com.veltania.faceunity.nama.ui.FaceUnityView;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutCallingMenuBinding {
    public final View rootView;
    /**
     * faceUnityView is the first view bind looks for, so a layout lacking it fails before any
     * other view is checked.
     */
    public final FaceUnityView faceUnityView;
    public final FMImageView ivAudioBtnGift;
    public final FMImageView ivAudioMicStatus;
    public final FMImageView ivCamera;
    public final FMImageView ivFaceSetting;
    public final FMImageView ivGift;
    public final FMImageView ivMicStatus;
    public final FMImageView ivOpenCamera;
    public final FMImageView ivSpeakerStatus;
    /**
     * layoutAudioMenu and layoutVideoMenu are both typed as ConstraintLayout, and bind casts to
     * that class, so the layout must declare them as ConstraintLayout or a subclass.
     */
    public final ConstraintLayout layoutAudioMenu;
    public final LinearLayout layoutCameraStatus;
    public final LinearLayout layoutCameraSwitch;
    public final LinearLayout layoutFaceSetting;
    public final LinearLayout layoutGift;
    public final LinearLayout layoutMic;
    public final ConstraintLayout layoutVideoMenu;
    public final FMTextView tvAudioMicStatus;
    public final FMTextView tvCamera;
    public final FMTextView tvFaceSetting;
    public final FMTextView tvGift;
    public final FMTextView tvMicStatus;
    public final FMTextView tvOpenCamera;
    public final FMTextView tvSpeakerStatus;

    /**
     * Takes all twenty-three views in the same order as the fields and stores them without any
     * null check. Only bind verifies that they exist, so direct callers must pass real views
     * themselves.
     */
    public LayoutCallingMenuBinding(View rootView, FaceUnityView faceUnityView, FMImageView ivAudioBtnGift, FMImageView ivAudioMicStatus, FMImageView ivCamera, FMImageView ivFaceSetting, FMImageView ivGift, FMImageView ivMicStatus, FMImageView ivOpenCamera, FMImageView ivSpeakerStatus, ConstraintLayout layoutAudioMenu, LinearLayout layoutCameraStatus, LinearLayout layoutCameraSwitch, LinearLayout layoutFaceSetting, LinearLayout layoutGift, LinearLayout layoutMic, ConstraintLayout layoutVideoMenu, FMTextView tvAudioMicStatus, FMTextView tvCamera, FMTextView tvFaceSetting, FMTextView tvGift, FMTextView tvMicStatus, FMTextView tvOpenCamera, FMTextView tvSpeakerStatus) {
        this.rootView = rootView;
        this.faceUnityView = faceUnityView;
        this.ivAudioBtnGift = ivAudioBtnGift;
        this.ivAudioMicStatus = ivAudioMicStatus;
        this.ivCamera = ivCamera;
        this.ivFaceSetting = ivFaceSetting;
        this.ivGift = ivGift;
        this.ivMicStatus = ivMicStatus;
        this.ivOpenCamera = ivOpenCamera;
        this.ivSpeakerStatus = ivSpeakerStatus;
        this.layoutAudioMenu = layoutAudioMenu;
        this.layoutCameraStatus = layoutCameraStatus;
        this.layoutCameraSwitch = layoutCameraSwitch;
        this.layoutFaceSetting = layoutFaceSetting;
        this.layoutGift = layoutGift;
        this.layoutMic = layoutMic;
        this.layoutVideoMenu = layoutVideoMenu;
        this.tvAudioMicStatus = tvAudioMicStatus;
        this.tvCamera = tvCamera;
        this.tvFaceSetting = tvFaceSetting;
        this.tvGift = tvGift;
        this.tvMicStatus = tvMicStatus;
        this.tvOpenCamera = tvOpenCamera;
        this.tvSpeakerStatus = tvSpeakerStatus;
    }

    /**
     * Uses one shared id variable across the whole chain. Each step sets it to the next view's id,
     * looks that view up, and descends only when the result is non-null. Falling out of any level
     * skips every later lookup and reaches the throw with id still set to the view that failed.
     */
    public static LayoutCallingMenuBinding bind(View rootView) {
        int id = R.id.faceUnityView;
        // ViewBindings.findChildViewById returns null when no view with the id is found, which
        // ends the chain here. A view found with an incompatible class fails the cast with
        // ClassCastException rather than producing the missing-view message.
        FaceUnityView faceUnityView = (FaceUnityView) ViewBindings.findChildViewById(rootView, id);
        if (faceUnityView != null) {
            id = R.id.ivAudioBtnGift;
            FMImageView ivAudioBtnGift = (FMImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAudioBtnGift != null) {
                id = R.id.ivAudioMicStatus;
                FMImageView ivAudioMicStatus = (FMImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivAudioMicStatus != null) {
                    id = R.id.ivCamera;
                    FMImageView ivCamera = (FMImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivCamera != null) {
                        id = R.id.ivFaceSetting;
                        FMImageView ivFaceSetting = (FMImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivFaceSetting != null) {
                            id = R.id.ivGift;
                            // Example: if the first five lookups succeed and ivGift is missing,
                            // the seventeen lookups after it never run and the message names
                            // ivGift.
                            FMImageView ivGift = (FMImageView) ViewBindings.findChildViewById(rootView, id);
                            if (ivGift != null) {
                                id = R.id.ivMicStatus;
                                FMImageView ivMicStatus = (FMImageView) ViewBindings.findChildViewById(rootView, id);
                                if (ivMicStatus != null) {
                                    id = R.id.ivOpenCamera;
                                    FMImageView ivOpenCamera = (FMImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (ivOpenCamera != null) {
                                        id = R.id.ivSpeakerStatus;
                                        FMImageView ivSpeakerStatus = (FMImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (ivSpeakerStatus != null) {
                                            id = R.id.layoutAudioMenu;
                                            // Reaching this lookup means the face beauty view and
                                            // all eight images were found; fourteen views are
                                            // still to be checked.
                                            ConstraintLayout layoutAudioMenu = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (layoutAudioMenu != null) {
                                                id = R.id.layoutCameraStatus;
                                                // From here the chain moves to LinearLayout
                                                // containers. Each cast must match the layout
                                                // element's class, or the cast fails even though the
                                                // view exists.
                                                LinearLayout layoutCameraStatus = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (layoutCameraStatus != null) {
                                                    id = R.id.layoutCameraSwitch;
                                                    LinearLayout layoutCameraSwitch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (layoutCameraSwitch != null) {
                                                        id = R.id.layoutFaceSetting;
                                                        LinearLayout layoutFaceSetting = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (layoutFaceSetting != null) {
                                                            id = R.id.layoutGift;
                                                            LinearLayout layoutGift = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (layoutGift != null) {
                                                                id = R.id.layoutMic;
                                                                LinearLayout layoutMic = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (layoutMic != null) {
                                                                    id = R.id.layoutVideoMenu;
                                                                    // layoutVideoMenu is checked only after all five
                                                                    // LinearLayout containers, so a missing container is
                                                                    // reported ahead of a missing video menu when both
                                                                    // are absent.
                                                                    ConstraintLayout layoutVideoMenu = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                    if (layoutVideoMenu != null) {
                                                                        id = R.id.tvAudioMicStatus;
                                                                        // The seven text views come last. A layout missing
                                                                        // both an image and a text is reported by the image,
                                                                        // since images are checked first.
                                                                        FMTextView tvAudioMicStatus = (FMTextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvAudioMicStatus != null) {
                                                                            id = R.id.tvCamera;
                                                                            FMTextView tvCamera = (FMTextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvCamera != null) {
                                                                                id = R.id.tvFaceSetting;
                                                                                FMTextView tvFaceSetting = (FMTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvFaceSetting != null) {
                                                                                    id = R.id.tvGift;
                                                                                    FMTextView tvGift = (FMTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvGift != null) {
                                                                                        id = R.id.tvMicStatus;
                                                                                        FMTextView tvMicStatus = (FMTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvMicStatus != null) {
                                                                                            id = R.id.tvOpenCamera;
                                                                                            FMTextView tvOpenCamera = (FMTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvOpenCamera != null) {
                                                                                                id = R.id.tvSpeakerStatus;
                                                                                                // tvSpeakerStatus is the twenty-third and last
                                                                                                // lookup; the constructor runs only when it is
                                                                                                // non-null.
                                                                                                FMTextView tvSpeakerStatus = (FMTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvSpeakerStatus != null) {
                                                                                                    // Arguments are passed in the constructor's
                                                                                                    // parameter order, which matches the field order.
                                                                                                    // Swapping two views of the same class here would
                                                                                                    // still compile but would bind the wrong views.
                                                                                                    return new LayoutCallingMenuBinding(rootView, faceUnityView, ivAudioBtnGift, ivAudioMicStatus, ivCamera, ivFaceSetting, ivGift, ivMicStatus, ivOpenCamera, ivSpeakerStatus, layoutAudioMenu, layoutCameraStatus, layoutCameraSwitch, layoutFaceSetting, layoutGift, layoutMic, layoutVideoMenu, tvAudioMicStatus, tvCamera, tvFaceSetting, tvGift, tvMicStatus, tvOpenCamera, tvSpeakerStatus);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed level. getResourceName turns the id into its full
        // package:type/entry name, for example a name ending in id/tvCamera when that text view is
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static LayoutCallingMenuBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Rejects a null parent before inflating, with the message parent. The two-argument
        // inflate attaches the views to a non-null parent, which bind then searches.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.layout_calling_menu, parent);
        return bind(parent);
    }
}
