/*
 * Gives typed, final references to the views of the small-avatar invite-call layout, including its
 * container layouts as well as its buttons and labels. inflate attaches the layout to a required
 * parent and passes that parent to bind. bind looks up nineteen views by id in a fixed order and
 * builds the holder only when all are found; otherwise it throws a NullPointerException naming the
 * first missing id. getRoot returns the view that bind received.
 */
package com.drarirel.veltania.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.call.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutIxlaRioSmallAvatarStyleBinding {
    /**
     * After inflate this is the parent group the layout was added to; getRoot returns it
     * unchanged.
     */
    public final View rootView;

    public final RoundedImageView ivAvatar;

    public final FMImageView ivFloatIcon;

    /**
     * Container types are checked only by the cast in bind: a view under R.id.layoutButton that is
     * not a LinearLayout makes bind throw ClassCastException.
     */
    public final LinearLayout layoutButton;

    public final FrameLayout layoutCard;

    public final FrameLayout layoutCollapse;

    public final ConstraintLayout layoutContent;

    /**
     * Shares its type with ivAvatar but comes from a distinct id, R.id.rivAvatar, and bind
     * requires both to be present.
     */
    public final RoundedImageView rivAvatar;

    public final FMTextView tvBtnAccept;

    public final FMTextView tvBtnCancel;

    public final FMTextView tvBtnCollapse;

    public final FMTextView tvBtnIgnore;

    public final FMTextView tvBtnInvite;

    public final FMTextView tvBtnReject;

    public final FMTextView tvBtnSetting;

    public final FMTextView tvExpense;

    /**
     * Declared as a plain TextView, so any TextView subclass under R.id.tvFloatLabel passes the
     * cast in bind, unlike the FMTextView fields.
     */
    public final TextView tvFloatLabel;

    public final FMTextView tvName;

    public final FMTextView tvNewPeople;

    public final FMTextView tvTitle;

    /**
     * Assigns the twenty references as given, without null checks; only bind guarantees they are
     * all non-null.
     */
    public LayoutIxlaRioSmallAvatarStyleBinding(View rootView,
            RoundedImageView ivAvatar, FMImageView ivFloatIcon,
            LinearLayout layoutButton, FrameLayout layoutCard,
            FrameLayout layoutCollapse, ConstraintLayout layoutContent,
            RoundedImageView rivAvatar, FMTextView tvBtnAccept,
            FMTextView tvBtnCancel, FMTextView tvBtnCollapse,
            FMTextView tvBtnIgnore, FMTextView tvBtnInvite,
            FMTextView tvBtnReject, FMTextView tvBtnSetting,
            FMTextView tvExpense, TextView tvFloatLabel, FMTextView tvName,
            FMTextView tvNewPeople, FMTextView tvTitle) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivFloatIcon = ivFloatIcon;
        this.layoutButton = layoutButton;
        this.layoutCard = layoutCard;
        this.layoutCollapse = layoutCollapse;
        this.layoutContent = layoutContent;
        this.rivAvatar = rivAvatar;
        this.tvBtnAccept = tvBtnAccept;
        this.tvBtnCancel = tvBtnCancel;
        this.tvBtnCollapse = tvBtnCollapse;
        this.tvBtnIgnore = tvBtnIgnore;
        this.tvBtnInvite = tvBtnInvite;
        this.tvBtnReject = tvBtnReject;
        this.tvBtnSetting = tvBtnSetting;
        this.tvExpense = tvExpense;
        this.tvFloatLabel = tvFloatLabel;
        this.tvName = tvName;
        this.tvNewPeople = tvNewPeople;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the view passed to bind, which after inflate is the parent rather than the inflated
     * layout.
     */
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks each id up with ViewBindings.findChildViewById, which searches beneath rootView's
     * children, in field order from ivAvatar to tvTitle. That order decides which id is reported
     * when several views are absent.
     */
    public static LayoutIxlaRioSmallAvatarStyleBinding bind(View rootView) {
        // Each missing view breaks out with its id for the error message.
        int id;
        // Because id is reassigned before every lookup, a break leaves it on the failing view. For
        // example, if only tvFloatLabel is missing, fifteen lookups succeed, id holds
        // R.id.tvFloatLabel, and tvName, tvNewPeople and tvTitle are never searched.
        missingId: {
            id = R.id.ivAvatar;
            RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivFloatIcon;
            FMImageView ivFloatIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivFloatIcon == null) {
                break missingId;
            }

            id = R.id.layoutButton;
            LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
            if (layoutButton == null) {
                break missingId;
            }

            id = R.id.layoutCard;
            FrameLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
            if (layoutCard == null) {
                break missingId;
            }

            id = R.id.layoutCollapse;
            FrameLayout layoutCollapse = ViewBindings.findChildViewById(rootView, id);
            if (layoutCollapse == null) {
                break missingId;
            }

            id = R.id.layoutContent;
            ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.rivAvatar;
            RoundedImageView rivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (rivAvatar == null) {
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

            id = R.id.tvBtnCollapse;
            FMTextView tvBtnCollapse = ViewBindings.findChildViewById(rootView, id);
            if (tvBtnCollapse == null) {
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

            id = R.id.tvFloatLabel;
            TextView tvFloatLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvFloatLabel == null) {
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

            return new LayoutIxlaRioSmallAvatarStyleBinding(rootView, ivAvatar, ivFloatIcon,
                    layoutButton, layoutCard, layoutCollapse, layoutContent, rivAvatar, tvBtnAccept,
                    tvBtnCancel, tvBtnCollapse, tvBtnIgnore, tvBtnInvite, tvBtnReject, tvBtnSetting,
                    tvExpense, tvFloatLabel, tvName, tvNewPeople, tvTitle);
        }
        // Converts the numeric id to its package:type/name form so the message is readable; an id
        // without a name would instead raise Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Needs a non-null parent, checked first with the message "parent". The two-argument inflate
     * attaches the layout to parent and returns it, and bind then runs over parent, so children
     * that parent already held are searched too.
     */
    public static LayoutIxlaRioSmallAvatarStyleBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.layout_invite_call_small_avatar_style, parent);
        return bind(parent);
    }
}
