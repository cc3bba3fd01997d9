/*
 * Binds the views that layout_audio_call adds into an existing parent: an avatar, a goods strip, a
 * duration container and text, name and tips texts, and a countdown view. inflate has no detached
 * mode. It inflates into the given parent and then binds against that parent, so rootView is the
 * caller's container, not a view created by the layout. bind can also be run on any container that
 * already holds these children, and it throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.drarirel.veltania.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.drarirel.veltania.call.R;
import com.drarirel.veltania.call.widget.CallCountdownView;
import com.drarirel.veltania.call.widget.CallDiamondGoodsHorizontalLayout;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;

public final class LayoutAudioCallBinding {
    /**
     * The container passed to bind. For inflate this is the parent argument, which may also hold
     * children it had before.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final RoundedImageView ivAudioRemoteAvatar;

    @NonNull
    public final CallDiamondGoodsHorizontalLayout layoutDiamondsGoods;

    @NonNull
    public final FrameLayout layoutDuration;

    @NonNull
    public final FMTextView tvAudioRemoteName;

    @NonNull
    public final FMTextView tvConnectTips;

    @NonNull
    public final FMTextView tvDuration;

    @NonNull
    public final CallCountdownView vCallCountdown;

    public LayoutAudioCallBinding(@NonNull View rootView,
            @NonNull RoundedImageView ivAudioRemoteAvatar,
            @NonNull CallDiamondGoodsHorizontalLayout layoutDiamondsGoods,
            @NonNull FrameLayout layoutDuration, @NonNull FMTextView tvAudioRemoteName,
            @NonNull FMTextView tvConnectTips, @NonNull FMTextView tvDuration,
            @NonNull CallCountdownView vCallCountdown) {
        this.rootView = rootView;
        this.ivAudioRemoteAvatar = ivAudioRemoteAvatar;
        this.layoutDiamondsGoods = layoutDiamondsGoods;
        this.layoutDuration = layoutDuration;
        this.tvAudioRemoteName = tvAudioRemoteName;
        this.tvConnectTips = tvConnectTips;
        this.tvDuration = tvDuration;
        this.vCallCountdown = vCallCountdown;
    }

    @NonNull
    public static LayoutAudioCallBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The explicit check gives a NullPointerException naming parent, because the layout's
        // views must be added to a real container.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent because parent is
        // non-null; bind then searches parent for them.
        inflater.inflate(R.layout.layout_audio_call, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutAudioCallBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so that a missing view can be named in the exception.
        int id;
        // Each id is stored before its lookup, so a break leaves id identifying the absent view
        // for the exception below.
        missingId: {
            id = R.id.ivAudioRemoteAvatar;
            RoundedImageView ivAudioRemoteAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAudioRemoteAvatar == null) {
                break missingId;
            }

            id = R.id.layoutDiamondsGoods;
            // The generic lookup casts to CallDiamondGoodsHorizontalLayout on assignment. A view
            // of a different class under this id throws ClassCastException rather than returning
            // null.
            CallDiamondGoodsHorizontalLayout layoutDiamondsGoods = ViewBindings.findChildViewById(rootView, id);
            if (layoutDiamondsGoods == null) {
                break missingId;
            }

            id = R.id.layoutDuration;
            FrameLayout layoutDuration = ViewBindings.findChildViewById(rootView, id);
            if (layoutDuration == null) {
                break missingId;
            }

            id = R.id.tvAudioRemoteName;
            FMTextView tvAudioRemoteName = ViewBindings.findChildViewById(rootView, id);
            if (tvAudioRemoteName == null) {
                break missingId;
            }

            id = R.id.tvConnectTips;
            FMTextView tvConnectTips = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectTips == null) {
                break missingId;
            }

            id = R.id.tvDuration;
            FMTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.vCallCountdown;
            CallCountdownView vCallCountdown = ViewBindings.findChildViewById(rootView, id);
            if (vCallCountdown == null) {
                break missingId;
            }

            // No cast of the root is needed, because the field is a plain View. Any container type
            // can therefore be bound.
            return new LayoutAudioCallBinding(rootView, ivAudioRemoteAvatar, layoutDiamondsGoods,
                    layoutDuration, tvAudioRemoteName, tvConnectTips, tvDuration, vCallCountdown);
        }
        // For example, a parent missing vCallCountdown passes the first six lookups, and the
        // message then names the vCallCountdown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
