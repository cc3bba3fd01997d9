/*
 * Binds the views of the dialog_message_home_menu layout to typed, final fields so callers can
 * reach them without their own id lookups. inflate builds the view tree from that layout without
 * attaching it through the inflater, adds it to a parent if asked, and hands the new root to bind.
 * bind finds each required child by id and casts it to its expected class. It then passes every
 * view to the constructor, or throws NullPointerException for the first child it cannot find.
 * After construction the object only holds references, and getRoot gives back the outermost
 * LinearLayout.
 */
package com.drarirel.veltania.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.drarirel.veltania.message.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come from inflate, from bind on a tree that is already inflated, or from the public
 * constructor with views the caller supplies; only the first two go through the id checks. Each
 * field is final, so a binding refers to one view tree for its whole life, and binding a different
 * tree means making a new instance.
 */
public final class DialogMessageHomeMenuBinding {

    /**
     * A ConstraintLayout Barrier, whose position follows the edge of the views it references. It
     * is the first view bind looks up, so a layout without it fails before any other lookup is
     * tried.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * A ConstraintLayout Group: setting its visibility applies that visibility to every view it
     * references, so one call shows or hides the whole set. Which views it covers is not chosen in
     * this class.
     */
    @NonNull
    public final Group groupCallInvite;

    /**
     * Group found by the id groupCallPair; bind casts it to Group, so a view of another class
     * under that id throws ClassCastException.
     */
    @NonNull
    public final Group groupCallPair;

    /**
     * Group found by the id groupDiscountCallDialog, the third of the five Group lookups in bind.
     */
    @NonNull
    public final Group groupDiscountCallDialog;

    /**
     * Group found by the id groupStrangerMessage, the fourth of the five Group lookups in bind.
     */
    @NonNull
    public final Group groupStrangerMessage;

    /**
     * Group found by the id groupSysGreet, the last Group looked up; a layout lacking only this
     * view fails after the first five lookups succeed.
     */
    @NonNull
    public final Group groupSysGreet;

    /**
     * bind casts the view with this id to FMImageView, so the layout must use that class or a
     * subclass there, or bind throws ClassCastException instead of returning.
     */
    @NonNull
    public final FMImageView ivCallInviteSwitch;

    @NonNull
    public final FMImageView ivCallPairSwitch;

    @NonNull
    public final FMImageView ivDiscountCallDialogSwitch;

    @NonNull
    public final FMImageView ivStrangerMessageSwitch;

    /**
     * Last of the five FMImageView lookups; the switch images are looked up in the same order as
     * the groups: CallInvite, CallPair, DiscountCallDialog, StrangerMessage, SysGreet.
     */
    @NonNull
    public final FMImageView ivSysGreetSwitch;

    /**
     * The twelfth lookup in bind and the last one made before the root itself is cast to
     * LinearLayout.
     */
    @NonNull
    public final ConstraintLayout layoutMenu;

    // The root view again, kept as its own field
    @NonNull
    public final LinearLayout linearLayout;

    /**
     * getRoot returns this field, not linearLayout. bind passes the same object for both, but a
     * direct constructor call with two different layouts makes getRoot return the first argument.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Cast to FMTextView in bind; the five title lookups follow the same CallInvite, CallPair,
     * DiscountCallDialog, StrangerMessage, SysGreet order as the groups and switches.
     */
    @NonNull
    public final FMTextView tvTitleCallInvite;

    @NonNull
    public final FMTextView tvTitleCallPair;

    @NonNull
    public final FMTextView tvTitleDiscountCallDialog;

    @NonNull
    public final FMTextView tvTitleStrangerMessage;

    @NonNull
    public final FMTextView tvTitleSysGreet;

    /**
     * Held as a plain View. There are four dividers, with none for SysGreet, and bind does no cast
     * for them, so any View class is accepted under these ids.
     */
    @NonNull
    public final View vDividerCallInvite;

    @NonNull
    public final View vDividerCallPair;

    @NonNull
    public final View vDividerDiscountCall;

    @NonNull
    public final View vDividerStrangerMessage;

    public DialogMessageHomeMenuBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier,
            @NonNull Group groupCallInvite, @NonNull Group groupCallPair,
            @NonNull Group groupDiscountCallDialog, @NonNull Group groupStrangerMessage,
            @NonNull Group groupSysGreet, @NonNull FMImageView ivCallInviteSwitch,
            @NonNull FMImageView ivCallPairSwitch, @NonNull FMImageView ivDiscountCallDialogSwitch,
            @NonNull FMImageView ivStrangerMessageSwitch, @NonNull FMImageView ivSysGreetSwitch,
            @NonNull ConstraintLayout layoutMenu, @NonNull LinearLayout linearLayout,
            @NonNull FMTextView tvTitleCallInvite,
            @NonNull FMTextView tvTitleCallPair, @NonNull FMTextView tvTitleDiscountCallDialog,
            @NonNull FMTextView tvTitleStrangerMessage, @NonNull FMTextView tvTitleSysGreet,
            @NonNull View vDividerCallInvite, @NonNull View vDividerCallPair,
            @NonNull View vDividerDiscountCall, @NonNull View vDividerStrangerMessage) {
        // Assignment order has no effect, and each final field is written exactly once, as Java
        // requires.
        this.rootView = rootView;
        this.barrier = barrier;
        this.groupCallInvite = groupCallInvite;
        this.groupCallPair = groupCallPair;
        this.groupDiscountCallDialog = groupDiscountCallDialog;
        this.groupStrangerMessage = groupStrangerMessage;
        this.groupSysGreet = groupSysGreet;
        this.ivCallInviteSwitch = ivCallInviteSwitch;
        this.ivCallPairSwitch = ivCallPairSwitch;
        this.ivDiscountCallDialogSwitch = ivDiscountCallDialogSwitch;
        this.ivStrangerMessageSwitch = ivStrangerMessageSwitch;
        this.ivSysGreetSwitch = ivSysGreetSwitch;
        this.layoutMenu = layoutMenu;
        this.linearLayout = linearLayout;
        this.tvTitleCallInvite = tvTitleCallInvite;
        this.tvTitleCallPair = tvTitleCallPair;
        this.tvTitleDiscountCallDialog = tvTitleDiscountCallDialog;
        this.tvTitleStrangerMessage = tvTitleStrangerMessage;
        this.tvTitleSysGreet = tvTitleSysGreet;
        this.vDividerCallInvite = vDividerCallInvite;
        this.vDividerCallPair = vDividerCallPair;
        this.vDividerDiscountCall = vDividerDiscountCall;
        this.vDividerStrangerMessage = vDividerStrangerMessage;
    }

    /**
     * Makes 21 child lookups, each nested in the success branch of the one before, so the
     * constructor is reached only when every lookup returned a view. The root is not looked up but
     * cast directly, and any null drops through all the nesting to the single throw at the end.
     */
    @NonNull
    public static DialogMessageHomeMenuBinding bind(@NonNull View rootView) {
        // id is set before each lookup. If a lookup returns null, id still holds that view's id for
        // the message at the end. Changing the lookup order only changes which missing view is
        // reported first.
        int id = R.id.barrier;
        // A view found under this id but of another class throws ClassCastException here rather
        // than the NullPointerException at the end; the same holds for every cast lookup below.
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
        if (barrier != null) {
            id = R.id.groupCallInvite;
            Group groupCallInvite = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupCallInvite != null) {
                id = R.id.groupCallPair;
                Group groupCallPair = (Group) ViewBindings.findChildViewById(rootView, id);
                if (groupCallPair != null) {
                    id = R.id.groupDiscountCallDialog;
                    Group groupDiscountCallDialog = (Group) ViewBindings.findChildViewById(rootView, id);
                    if (groupDiscountCallDialog != null) {
                        id = R.id.groupStrangerMessage;
                        Group groupStrangerMessage = (Group) ViewBindings.findChildViewById(rootView, id);
                        if (groupStrangerMessage != null) {
                            id = R.id.groupSysGreet;
                            Group groupSysGreet = (Group) ViewBindings.findChildViewById(rootView, id);
                            if (groupSysGreet != null) {
                                id = R.id.ivCallInviteSwitch;
                                // Start of the five FMImageView lookups, run only after all five
                                // groups were found.
                                FMImageView ivCallInviteSwitch = (FMImageView) ViewBindings
                                        .findChildViewById(rootView, id);
                                if (ivCallInviteSwitch != null) {
                                    id = R.id.ivCallPairSwitch;
                                    FMImageView ivCallPairSwitch = (FMImageView) ViewBindings
                                            .findChildViewById(rootView, id);
                                    if (ivCallPairSwitch != null) {
                                        id = R.id.ivDiscountCallDialogSwitch;
                                        FMImageView ivDiscountCallDialogSwitch = (FMImageView) ViewBindings
                                                .findChildViewById(rootView, id);
                                        if (ivDiscountCallDialogSwitch != null) {
                                            id = R.id.ivStrangerMessageSwitch;
                                            FMImageView ivStrangerMessageSwitch = (FMImageView) ViewBindings
                                                    .findChildViewById(rootView, id);
                                            if (ivStrangerMessageSwitch != null) {
                                                id = R.id.ivSysGreetSwitch;
                                                FMImageView ivSysGreetSwitch = (FMImageView) ViewBindings
                                                        .findChildViewById(rootView, id);
                                                if (ivSysGreetSwitch != null) {
                                                    id = R.id.layoutMenu;
                                                    // If layoutMenu is missing, bind reports layoutMenu
                                                    // even when the root is not a LinearLayout, because
                                                    // the root cast below is never reached.
                                                    ConstraintLayout layoutMenu = (ConstraintLayout) ViewBindings
                                                            .findChildViewById(rootView, id);
                                                    if (layoutMenu != null) {
                                                        // The root itself is used here, with no lookup and
                                                        // so no null check. A root that is not a
                                                        // LinearLayout fails with ClassCastException at this
                                                        // point. id still holds the layoutMenu id until the
                                                        // next assignment, but that value is never reported.
                                                        LinearLayout linearLayout = (LinearLayout) rootView;
                                                        // From here on, a missing view is reported only
                                                        // after the root has passed the LinearLayout cast.
                                                        id = R.id.tvTitleCallInvite;
                                                        FMTextView tvTitleCallInvite = (FMTextView) ViewBindings
                                                                .findChildViewById(rootView, id);
                                                        if (tvTitleCallInvite != null) {
                                                            id = R.id.tvTitleCallPair;
                                                            FMTextView tvTitleCallPair = (FMTextView) ViewBindings
                                                                    .findChildViewById(rootView, id);
                                                            if (tvTitleCallPair != null) {
                                                                id = R.id.tvTitleDiscountCallDialog;
                                                                FMTextView tvTitleDiscountCallDialog = (FMTextView) ViewBindings
                                                                        .findChildViewById(rootView, id);
                                                                if (tvTitleDiscountCallDialog != null) {
                                                                    id = R.id.tvTitleStrangerMessage;
                                                                    FMTextView tvTitleStrangerMessage = (FMTextView) ViewBindings
                                                                            .findChildViewById(rootView, id);
                                                                    if (tvTitleStrangerMessage != null) {
                                                                        id = R.id.tvTitleSysGreet;
                                                                        FMTextView tvTitleSysGreet = (FMTextView) ViewBindings
                                                                                .findChildViewById(rootView, id);
                                                                        if (tvTitleSysGreet != null) {
                                                                            id = R.id.vDividerCallInvite;
                                                                            // Divider lookups keep the result as View with no
                                                                            // cast, so for these four only absence, never a
                                                                            // wrong class, can make bind fail.
                                                                            View vDividerCallInvite = ViewBindings
                                                                                    .findChildViewById(rootView, id);
                                                                            if (vDividerCallInvite != null) {
                                                                                id = R.id.vDividerCallPair;
                                                                                View vDividerCallPair = ViewBindings
                                                                                        .findChildViewById(rootView, id);
                                                                                if (vDividerCallPair != null) {
                                                                                    id = R.id.vDividerDiscountCall;
                                                                                    View vDividerDiscountCall = ViewBindings
                                                                                            .findChildViewById(rootView, id);
                                                                                    if (vDividerDiscountCall != null) {
                                                                                        // Last of the 21 lookups; its success is the only
                                                                                        // path to the return below.
                                                                                        id = R.id.vDividerStrangerMessage;
                                                                                        View vDividerStrangerMessage = ViewBindings
                                                                                                .findChildViewById(rootView, id);
                                                                                        if (vDividerStrangerMessage != null) {
                                                                                            // linearLayout is passed twice, first as rootView
                                                                                            // and again for the linearLayout field, so both
                                                                                            // fields refer to the same view.
                                                                                            return new DialogMessageHomeMenuBinding(
                                                                                                    linearLayout,
                                                                                                    barrier,
                                                                                                    groupCallInvite,
                                                                                                    groupCallPair,
                                                                                                    groupDiscountCallDialog,
                                                                                                    groupStrangerMessage,
                                                                                                    groupSysGreet,
                                                                                                    ivCallInviteSwitch,
                                                                                                    ivCallPairSwitch,
                                                                                                    ivDiscountCallDialogSwitch,
                                                                                                    ivStrangerMessageSwitch,
                                                                                                    ivSysGreetSwitch,
                                                                                                    layoutMenu,
                                                                                                    linearLayout,
                                                                                                    tvTitleCallInvite,
                                                                                                    tvTitleCallPair,
                                                                                                    tvTitleDiscountCallDialog,
                                                                                                    tvTitleStrangerMessage,
                                                                                                    tvTitleSysGreet,
                                                                                                    vDividerCallInvite,
                                                                                                    vDividerCallPair,
                                                                                                    vDividerDiscountCall,
                                                                                                    vDividerStrangerMessage);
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
        // Reached only when a lookup returned null, with id naming that view. For example, a layout
        // without groupSysGreet gives "Missing required view with ID: " followed by a resource
        // name ending in id/groupSysGreet.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Creates the view tree from R.layout.dialog_message_home_menu and binds it. parent, when
     * given, is passed to the inflater so the root gets layout params suited to that parent even
     * when it is not attached. When attachToParent is true, parent is dereferenced, so the caller
     * must pass a non-null parent in that case.
     */
    @NonNull
    public static DialogMessageHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching. With true, the inflater would return parent
        // instead of the new root, and bind would then search parent's children rather than the
        // layout's.
        View root = inflater.inflate(R.layout.dialog_message_home_menu, parent, false);
        if (attachToParent) {
            // Adds the root as the last child of parent, keeping the layout params it got during
            // inflation.
            parent.addView(root);
        }
        // bind runs after attaching, so if a child is missing, the NullPointerException is thrown
        // with the root already added to parent.
        return bind(root);
    }

    /**
     * Returns rootView; for bindings made by bind or inflate this is the inflated LinearLayout,
     * the same object as linearLayout.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
