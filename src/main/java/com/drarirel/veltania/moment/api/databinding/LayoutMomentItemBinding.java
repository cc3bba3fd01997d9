/*
 * Binds the moment item layout. bind looks up eighteen child views by id under a root and wraps
 * them, together with the root, in one object. inflate inflates layout_moment_item into a parent
 * and then binds that parent. The lookups run in a fixed order and stop at the first missing view,
 * which is reported by its resource name in a NullPointerException. Every field is final and set
 * only by the constructor, so a binding never changes after it is created.
 */
package com.drarirel.veltania.moment.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarirel.veltania.appbase.widget.ExpandableTextView;
import com.drarirel.veltania.appbase.widget.UserAvatarAuthTagLayout;
import com.drarirel.veltania.appbase.widget.UserGenderAgeInfoLayout;
import com.drarirel.veltania.moment.api.R;
import com.drarirel.veltania.moment.api.ui.MomentImageLayout;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutMomentItemBinding {
    public final RoundedImageView ivAvatar;
    public final FMImageView ivLike;
    public final FMImageView ivMore;
    public final FMImageView ivOnlineTag;
    public final UserGenderAgeInfoLayout layoutAgeGender;
    public final UserAvatarAuthTagLayout layoutAvatarAuth;
    public final ExpandableTextView layoutContent;
    public final MomentImageLayout layoutImageLayout;
    public final LinearLayout layoutLike;
    public final LinearLayout layoutCyviLix;
    /**
     * The view the lookups ran under. When the binding comes from inflate, this is the parent
     * passed in, not a separate item root.
     */
    public final View rootView;
    public final FMTextView tvBtnSayHi;
    public final FMTextView tvCommentNum;
    public final TextView tvContent;
    public final TextView tvExpandCollapse;
    public final TextView tvLeftTime;
    public final FMTextView tvLikeNum;
    public final FMTextView tvNickname;
    public final FMTextView tvTimeAndLocation;

    /**
     * The arguments follow bind's lookup order. Several share a type (three FMImageView, five
     * FMTextView, three TextView, two LinearLayout), so swapping two of them would still compile
     * but bind the wrong views.
     */
    public LayoutMomentItemBinding(View rootView, RoundedImageView roundedImageView, FMImageView fMImageView, FMImageView fMImageView2, FMImageView fMImageView3, UserGenderAgeInfoLayout userGenderAgeInfoLayout, UserAvatarAuthTagLayout userAvatarAuthTagLayout, ExpandableTextView expandableTextView, MomentImageLayout momentImageLayout, LinearLayout linearLayout, LinearLayout linearLayout2, FMTextView fMTextView, FMTextView fMTextView2, TextView textView, TextView textView2, TextView textView3, FMTextView fMTextView3, FMTextView fMTextView4, FMTextView fMTextView5) {
        this.rootView = rootView;
        this.ivAvatar = roundedImageView;
        this.ivLike = fMImageView;
        this.ivMore = fMImageView2;
        this.ivOnlineTag = fMImageView3;
        this.layoutAgeGender = userGenderAgeInfoLayout;
        this.layoutAvatarAuth = userAvatarAuthTagLayout;
        this.layoutContent = expandableTextView;
        this.layoutImageLayout = momentImageLayout;
        this.layoutLike = linearLayout;
        this.layoutCyviLix = linearLayout2;
        this.tvBtnSayHi = fMTextView;
        this.tvCommentNum = fMTextView2;
        this.tvContent = textView;
        this.tvExpandCollapse = textView2;
        this.tvLeftTime = textView3;
        this.tvLikeNum = fMTextView3;
        this.tvNickname = fMTextView4;
        this.tvTimeAndLocation = fMTextView5;
    }

    public static LayoutMomentItemBinding bind(View rootView) {
        // id always holds the id being checked, so the exception below names exactly the view
        // that was missing.
        int id = R.id.ivAvatar;
        // findChildViewById searches the root's descendants. The cast assumes the layout declares
        // that view class, so a view of another type with this id would raise a
        // ClassCastException.
        RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
        // Each lookup runs only if the one before it succeeded. On the first null, control falls
        // out of the nesting to the throw, with id still holding the lookup that failed.
        if (roundedImageView != null) {
            id = R.id.ivLike;
            FMImageView fMImageView = (FMImageView) ViewBindings.findChildViewById(rootView, id);
            if (fMImageView != null) {
                id = R.id.ivMore;
                FMImageView fMImageView2 = (FMImageView) ViewBindings.findChildViewById(rootView, id);
                if (fMImageView2 != null) {
                    id = R.id.ivOnlineTag;
                    FMImageView fMImageView3 = (FMImageView) ViewBindings.findChildViewById(rootView, id);
                    if (fMImageView3 != null) {
                        id = R.id.layoutAgeGender;
                        UserGenderAgeInfoLayout userGenderAgeInfoLayout = (UserGenderAgeInfoLayout) ViewBindings.findChildViewById(rootView, id);
                        if (userGenderAgeInfoLayout != null) {
                            id = R.id.layoutAvatarAuth;
                            UserAvatarAuthTagLayout userAvatarAuthTagLayout = (UserAvatarAuthTagLayout) ViewBindings.findChildViewById(rootView, id);
                            if (userAvatarAuthTagLayout != null) {
                                id = R.id.layoutContent;
                                ExpandableTextView expandableTextView = (ExpandableTextView) ViewBindings.findChildViewById(rootView, id);
                                if (expandableTextView != null) {
                                    id = R.id.layoutImageLayout;
                                    MomentImageLayout momentImageLayout = (MomentImageLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (momentImageLayout != null) {
                                        id = R.id.layoutLike;
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (linearLayout != null) {
                                            // Same pattern for the remaining views: set id, look
                                            // up, and go on only if the view is found.
                                            id = R.id.layoutCyviLix;
                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (linearLayout2 != null) {
                                                id = R.id.tvBtnSayHi;
                                                FMTextView fMTextView = (FMTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (fMTextView != null) {
                                                    id = R.id.tvCommentNum;
                                                    FMTextView fMTextView2 = (FMTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (fMTextView2 != null) {
                                                        id = R.id.tvContent;
                                                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (textView != null) {
                                                            id = R.id.tvExpandCollapse;
                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (textView2 != null) {
                                                                id = R.id.tvLeftTime;
                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (textView3 != null) {
                                                                    id = R.id.tvLikeNum;
                                                                    FMTextView fMTextView3 = (FMTextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (fMTextView3 != null) {
                                                                        id = R.id.tvNickname;
                                                                        FMTextView fMTextView4 = (FMTextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (fMTextView4 != null) {
                                                                            id = R.id.tvTimeAndLocation;
                                                                            FMTextView fMTextView5 = (FMTextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (fMTextView5 != null) {
                                                                                // Reached only when all eighteen lookups returned a
                                                                                // view.
                                                                                return new LayoutMomentItemBinding(rootView, roundedImageView, fMImageView, fMImageView2, fMImageView3, userGenderAgeInfoLayout, userAvatarAuthTagLayout, expandableTextView, momentImageLayout, linearLayout, linearLayout2, fMTextView, fMTextView2, textView, textView2, textView3, fMTextView3, fMTextView4, fMTextView5);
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
        // getResourceName turns the int id into a "package:type/entry" name. For example, if
        // tvLikeNum is missing, the message ends in "id/tvLikeNum".
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static LayoutMomentItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A null parent fails here with the message "parent", before anything is inflated.
        Objects.requireNonNull(viewGroup, "parent");
        // With a non-null root, inflate attaches the inflated views to viewGroup instead of
        // returning them detached.
        layoutInflater.inflate(R.layout.layout_moment_item, viewGroup);
        // The parent itself is bound, so the lookups search all of its children, not just the
        // newly inflated item.
        return bind(viewGroup);
    }
}
