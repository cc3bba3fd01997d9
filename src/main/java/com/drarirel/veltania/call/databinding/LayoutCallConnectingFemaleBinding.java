/*
 * Binds the ten views that layout_call_connecting_female adds into a caller-supplied parent.
 * inflate attaches the layout into that parent and binds against it, so rootView is the caller's
 * container. bind checks each child in declaration order and throws a NullPointerException naming
 * the first absent id. Only a complete set yields a binding, and the fields are never reassigned
 * afterwards.
 */
package com.drarirel.veltania.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.drarirel.veltania.call.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;

public final class LayoutCallConnectingFemaleBinding {
    /**
     * The container passed to bind; for inflate this is the parent, not a root created by the
     * layout.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final FMImageView ivBtnDisconnect;

    @NonNull
    public final FMImageView ivPutAway;

    @NonNull
    public final RoundedImageView ivRemoteAvatar;

    /**
     * A LinearLayout found by id. It is required exactly as the buttons are, so a layout without
     * it cannot be bound.
     */
    @NonNull
    public final LinearLayout layoutJoiningOperate;

    @NonNull
    public final FMTextView tvBtnAccept;

    @NonNull
    public final FMTextView tvBtnNoDisturb;

    @NonNull
    public final FMTextView tvBtnReject;

    @NonNull
    public final FMTextView tvConnectTips;

    @NonNull
    public final FMTextView tvRemoteName;

    @NonNull
    public final FMTextView tvRoomExpense;

    public LayoutCallConnectingFemaleBinding(@NonNull View rootView,
            @NonNull FMImageView ivBtnDisconnect, @NonNull FMImageView ivPutAway,
            @NonNull RoundedImageView ivRemoteAvatar,
            @NonNull LinearLayout layoutJoiningOperate, @NonNull FMTextView tvBtnAccept,
            @NonNull FMTextView tvBtnNoDisturb, @NonNull FMTextView tvBtnReject,
            @NonNull FMTextView tvConnectTips, @NonNull FMTextView tvRemoteName,
            @NonNull FMTextView tvRoomExpense) {
        this.rootView = rootView;
        this.ivBtnDisconnect = ivBtnDisconnect;
        this.ivPutAway = ivPutAway;
        this.ivRemoteAvatar = ivRemoteAvatar;
        this.layoutJoiningOperate = layoutJoiningOperate;
        this.tvBtnAccept = tvBtnAccept;
        this.tvBtnNoDisturb = tvBtnNoDisturb;
        this.tvBtnReject = tvBtnReject;
        this.tvConnectTips = tvConnectTips;
        this.tvRemoteName = tvRemoteName;
        this.tvRoomExpense = tvRoomExpense;
    }

    @NonNull
    public static LayoutCallConnectingFemaleBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Guards the parent because the inflated views are attached directly into it, and bind
        // then searches it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, this two-argument form attaches the inflated content to parent.
        // bind(parent) below relies on that.
        inflater.inflate(R.layout.layout_call_connecting_female, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutCallConnectingFemaleBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so that a missing view can be named in the exception.
        int id;
        // findChildViewById searches the subtree under rootView, so nesting depth does not matter.
        // The first lookup that returns null breaks out with id naming that view.
        missingId: {
            id = R.id.ivBtnDisconnect;
            FMImageView ivBtnDisconnect = ViewBindings.findChildViewById(rootView, id);
            if (ivBtnDisconnect == null) {
                break missingId;
            }

            id = R.id.ivPutAway;
            FMImageView ivPutAway = ViewBindings.findChildViewById(rootView, id);
            if (ivPutAway == null) {
                break missingId;
            }

            id = R.id.ivRemoteAvatar;
            // The result is cast to RoundedImageView on assignment. A different view class under
            // this id throws ClassCastException instead of reaching the missing-view path.
            RoundedImageView ivRemoteAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivRemoteAvatar == null) {
                break missingId;
            }

            id = R.id.layoutJoiningOperate;
            LinearLayout layoutJoiningOperate = ViewBindings.findChildViewById(rootView, id);
            if (layoutJoiningOperate == null) {
                break missingId;
            }

            id = R.id.tvBtnAccept;
            FMTextView tvBtnAccept = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnAccept == null) {
                break missingId;
            }

            id = R.id.tvBtnNoDisturb;
            FMTextView tvBtnNoDisturb = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnNoDisturb == null) {
                break missingId;
            }

            id = R.id.tvBtnReject;
            FMTextView tvBtnReject = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnReject == null) {
                break missingId;
            }

            id = R.id.tvConnectTips;
            FMTextView tvConnectTips = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectTips == null) {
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

            // The root is passed uncast because the field is a plain View, so the binding stores
            // the caller's container directly.
            return new LayoutCallConnectingFemaleBinding(rootView, ivBtnDisconnect, ivPutAway, ivRemoteAvatar,
                    layoutJoiningOperate, tvBtnAccept, tvBtnNoDisturb, tvBtnReject, tvConnectTips, tvRemoteName,
                    tvRoomExpense);
        }
        // For example, if tvRoomExpense alone is missing, the nine earlier lookups succeed. The
        // message then ends with the resource name of R.id.tvRoomExpense.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
