/*
 * Gives typed, final references to the views of the big-avatar invite-call layout so callers need
 * no further id lookups. inflate attaches that layout to a required parent and passes the parent
 * to bind. bind looks up twelve views by id in a fixed order and builds the holder only if every
 * one is found. The first view not found ends the lookups and raises a NullPointerException naming
 * its resource id.
 */
package com.drarirel.veltania.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarirel.veltania.call.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutIxlaRioBigAvatarStyleBinding {
    /**
     * Whatever view was passed to bind; after inflate it is the parent group, not the layout's own
     * top view.
     */
    public final View rootView;

    public final RoundedImageView ivAvatar;

    public final FMTextView tvBtnAccept;

    public final FMTextView tvBtnCancel;

    public final FMTextView tvBtnIgnore;

    public final FMTextView tvBtnInvite;

    public final FMTextView tvBtnReject;

    public final FMTextView tvBtnSetting;

    public final FMTextView tvExpense;

    public final FMTextView tvName;

    public final FMTextView tvNewPeople;

    public final FMTextView tvTitle;

    /**
     * Holds an FMImageView; if the view under R.id.tvTitleIcon is of another class, bind fails
     * with ClassCastException.
     */
    public final FMImageView tvTitleIcon;

    /**
     * Stores the views as given with no null checks; only bind guarantees that every field is
     * non-null.
     */
    public LayoutIxlaRioBigAvatarStyleBinding(View rootView, RoundedImageView ivAvatar,
            FMTextView tvBtnAccept, FMTextView tvBtnCancel, FMTextView tvBtnIgnore,
            FMTextView tvBtnInvite, FMTextView tvBtnReject, FMTextView tvBtnSetting,
            FMTextView tvExpense, FMTextView tvName, FMTextView tvNewPeople, FMTextView tvTitle,
            FMImageView tvTitleIcon) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvBtnAccept = tvBtnAccept;
        this.tvBtnCancel = tvBtnCancel;
        this.tvBtnIgnore = tvBtnIgnore;
        this.tvBtnInvite = tvBtnInvite;
        this.tvBtnReject = tvBtnReject;
        this.tvBtnSetting = tvBtnSetting;
        this.tvExpense = tvExpense;
        this.tvName = tvName;
        this.tvNewPeople = tvNewPeople;
        this.tvTitle = tvTitle;
        this.tvTitleIcon = tvTitleIcon;
    }

    /**
     * Each ViewBindings.findChildViewById call searches the subtrees of rootView's children, and
     * its generic result is cast on assignment, so a view of the wrong class throws
     * ClassCastException instead of breaking out.
     */
    public static LayoutIxlaRioBigAvatarStyleBinding bind(View rootView) {
        // Each missing view breaks out with its id for the error message.
        int id;
        // id is set before each lookup, so after a break it still names the view that failed. For
        // example, with ivAvatar and tvBtnAccept present but tvBtnCancel absent, id is
        // R.id.tvBtnCancel and the nine later lookups never run.
        missingId: {
            id = R.id.ivAvatar;
            RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tvBtnAccept;
            FMTextView tvBtnAccept = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnAccept == null) {
                break missingId;
            }

            id = R.id.tvBtnCancel;
            FMTextView tvBtnCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnCancel == null) {
                break missingId;
            }

            id = R.id.tvBtnIgnore;
            FMTextView tvBtnIgnore = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnIgnore == null) {
                break missingId;
            }

            id = R.id.tvBtnInvite;
            FMTextView tvBtnInvite = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnInvite == null) {
                break missingId;
            }

            id = R.id.tvBtnReject;
            FMTextView tvBtnReject = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnReject == null) {
                break missingId;
            }

            id = R.id.tvBtnSetting;
            FMTextView tvBtnSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnSetting == null) {
                break missingId;
            }

            id = R.id.tvExpense;
            FMTextView tvExpense = ViewBindings.findChildViewById(rootView, id);
            if (tvExpense == null) {
                break missingId;
            }

            id = R.id.tvName;
            FMTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvNewPeople;
            FMTextView tvNewPeople = ViewBindings.findChildViewById(rootView, id);
            if (tvNewPeople == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            FMTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTitleIcon;
            FMImageView tvTitleIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleIcon == null) {
                break missingId;
            }

            return new LayoutIxlaRioBigAvatarStyleBinding(rootView, ivAvatar, tvBtnAccept,
                    tvBtnCancel, tvBtnIgnore, tvBtnInvite, tvBtnReject, tvBtnSetting, tvExpense,
                    tvName, tvNewPeople, tvTitle, tvTitleIcon);
        }
        // getResourceName gives the id's full package:type/name for the message, and throws
        // Resources.NotFoundException for an id with no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * parent must be non-null because the two-argument inflate attaches the views to it and
     * returns it. bind then searches all of parent's children, including any it held before. A
     * null parent fails at once with the message "parent".
     */
    public static LayoutIxlaRioBigAvatarStyleBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.layout_invite_call_big_avatar_style, parent);
        return bind(parent);
    }
}
