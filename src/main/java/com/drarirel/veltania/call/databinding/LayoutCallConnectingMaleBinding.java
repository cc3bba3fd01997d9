/*
 * Binds the twelve views that layout_call_connecting_male adds into a caller-supplied parent,
 * including a loading layout and a call video view. inflate attaches the layout into the parent
 * and then binds against it, so rootView is that parent. bind looks up each child in order,
 * casting each to its declared type, and throws a NullPointerException with the first missing id's
 * resource name. A binding exists only when all twelve were found.
 */
package com.drarirel.veltania.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.drarirel.veltania.call.R;
import com.drarirel.veltania.call.widget.CallVideoView;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;
import com.dorrolia.framework.widget.FMLoadingLayout;

import androidx.viewbinding.ViewBindings;

public final class LayoutCallConnectingMaleBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final FMImageView ivBg;

    /**
     * Typed FMTextView. The lookup casts to that class, so the layout must hold a text view under
     * this id, or bind throws ClassCastException.
     */
    @NonNull
    public final FMTextView ivBtnDisconnect;

    @NonNull
    public final FMImageView ivPutAway;

    @NonNull
    public final FMImageView ivRemoteAvatar;

    @NonNull
    public final RoundedImageView ivSmallVideo;

    /**
     * Filled from the view with id mLoadingLayout. The field name and the id differ, so search the
     * layout for mLoadingLayout when changing this view.
     */
    @NonNull
    public final FMLoadingLayout loadingLayout;

    @NonNull
    public final FMTextView tvConnectTips;

    @NonNull
    public final FMTextView tvOpenCamera;

    @NonNull
    public final FMTextView tvRemoteName;

    @NonNull
    public final FMTextView tvRoomExpense;

    @NonNull
    public final FMTextView tvSwitchCamera;

    /**
     * A CallVideoView required like every other child, so a layout variant without it cannot be
     * bound.
     */
    @NonNull
    public final CallVideoView videoView;

    public LayoutCallConnectingMaleBinding(@NonNull View rootView, @NonNull FMImageView ivBg,
            @NonNull FMTextView ivBtnDisconnect, @NonNull FMImageView ivPutAway,
            @NonNull FMImageView ivRemoteAvatar, @NonNull RoundedImageView ivSmallVideo,
            @NonNull FMLoadingLayout loadingLayout, @NonNull FMTextView tvConnectTips,
            @NonNull FMTextView tvOpenCamera, @NonNull FMTextView tvRemoteName,
            @NonNull FMTextView tvRoomExpense, @NonNull FMTextView tvSwitchCamera,
            @NonNull CallVideoView videoView) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivBtnDisconnect = ivBtnDisconnect;
        this.ivPutAway = ivPutAway;
        this.ivRemoteAvatar = ivRemoteAvatar;
        this.ivSmallVideo = ivSmallVideo;
        this.loadingLayout = loadingLayout;
        this.tvConnectTips = tvConnectTips;
        this.tvOpenCamera = tvOpenCamera;
        this.tvRemoteName = tvRemoteName;
        this.tvRoomExpense = tvRoomExpense;
        this.tvSwitchCamera = tvSwitchCamera;
        this.videoView = videoView;
    }

    @NonNull
    public static LayoutCallConnectingMaleBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Guards the parent because the layout's views are attached directly into it, and bind
        // searches it next.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null parent attaches the content to parent;
        // bind(parent) depends on that.
        inflater.inflate(R.layout.layout_call_connecting_male, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutCallConnectingMaleBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so that a missing view can be named in the exception.
        int id;
        // id is set before each lookup, so the first null result breaks out with id naming the
        // absent view. The lookups reach views at any depth below rootView.
        missingId: {
            id = R.id.ivBg;
            FMImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.ivBtnDisconnect;
            FMTextView ivBtnDisconnect = ViewBindings.findChildViewById(rootView, id);
            if (ivBtnDisconnect == null) {
                break missingId;
            }

            id = R.id.ivPutAway;
            FMImageView ivPutAway = ViewBindings.findChildViewById(rootView, id);
            if (ivPutAway == null) {
                break missingId;
            }

            id = R.id.ivRemoteAvatar;
            FMImageView ivRemoteAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivRemoteAvatar == null) {
                break missingId;
            }

            id = R.id.ivSmallVideo;
            RoundedImageView ivSmallVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivSmallVideo == null) {
                break missingId;
            }

            // The id read here is R.id.mLoadingLayout, so a missing loading view is reported under
            // that resource name, not as loadingLayout.
            id = R.id.mLoadingLayout;
            FMLoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.tvConnectTips;
            FMTextView tvConnectTips = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectTips == null) {
                break missingId;
            }

            id = R.id.tvOpenCamera;
            FMTextView tvOpenCamera = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenCamera == null) {
                break missingId;
            }

            id = R.id.tvRemoteName;
            FMTextView tvRemoteName = ViewBindings.findChildViewById(rootView, id);
            if (tvRemoteName == null) {
                break missingId;
            }

            id = R.id.tvRoomExpense;
            FMTextView tvRoomExpense = ViewBindings.findChildViewById(rootView, id);
            if (tvRoomExpense == null) {
                break missingId;
            }

            id = R.id.tvSwitchCamera;
            FMTextView tvSwitchCamera = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitchCamera == null) {
                break missingId;
            }

            id = R.id.videoView;
            CallVideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeed. The root is stored uncast, as a plain
            // View.
            return new LayoutCallConnectingMaleBinding(rootView, ivBg, ivBtnDisconnect, ivPutAway,
                    ivRemoteAvatar, ivSmallVideo, loadingLayout, tvConnectTips, tvOpenCamera,
                    tvRemoteName, tvRoomExpense, tvSwitchCamera, videoView);
        }
        // For example, a parent lacking videoView passes eleven lookups, and the message names the
        // videoView id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
