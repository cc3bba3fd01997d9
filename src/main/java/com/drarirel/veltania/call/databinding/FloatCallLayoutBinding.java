/*
 * Binds the float_call_layout layout, rooted in a ConstraintLayout, to typed final fields covering
 * its icon, video container, two text views and countdown view. inflate creates the tree and
 * passes its root to bind. bind finds each of the five children by id, throws with the missing
 * id's name if one is absent, and finally casts the root. The fields are set once in the
 * constructor and never change.
 */
package com.drarirel.veltania.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.call.R;
import com.drarirel.veltania.call.calling.widget.VideoViewWrapperLayout;
import com.drarirel.veltania.call.widget.CallFloatCountdownView;
import com.dorrolia.baseui.widget.FMImageView;

import androidx.viewbinding.ViewBindings;

public final class FloatCallLayoutBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FMImageView ivCall;

    /**
     * findChildViewById is generic and the result is cast to VideoViewWrapperLayout on assignment.
     * A view of another class under this id therefore throws ClassCastException instead of taking
     * the missing-view path.
     */
    @NonNull
    public final VideoViewWrapperLayout layoutVideoView;

    @NonNull
    public final TextView tvCall;

    @NonNull
    public final TextView tvHangUp;

    @NonNull
    public final CallFloatCountdownView vCountdownView;

    public FloatCallLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull FMImageView ivCall,
            @NonNull VideoViewWrapperLayout layoutVideoView, @NonNull TextView tvCall,
            @NonNull TextView tvHangUp, @NonNull CallFloatCountdownView vCountdownView) {
        this.rootView = rootView;
        this.ivCall = ivCall;
        this.layoutVideoView = layoutVideoView;
        this.tvCall = tvCall;
        this.tvHangUp = tvHangUp;
        this.vCountdownView = vCountdownView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FloatCallLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root parent-aware layout
        // parameters. The addView below attaches it only when attachToParent is true.
        View root = inflater.inflate(R.layout.float_call_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FloatCallLayoutBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so that a missing view can be named in the exception.
        int id;
        // The first failed lookup breaks out of this block with id set to the view that was not
        // found.
        missingId: {
            id = R.id.ivCall;
            FMImageView ivCall = ViewBindings.findChildViewById(rootView, id);
            if (ivCall == null) {
                break missingId;
            }

            id = R.id.layoutVideoView;
            VideoViewWrapperLayout layoutVideoView = ViewBindings.findChildViewById(rootView, id);
            if (layoutVideoView == null) {
                break missingId;
            }

            id = R.id.tvCall;
            TextView tvCall = ViewBindings.findChildViewById(rootView, id);
            if (tvCall == null) {
                break missingId;
            }

            id = R.id.tvHangUp;
            TextView tvHangUp = ViewBindings.findChildViewById(rootView, id);
            if (tvHangUp == null) {
                break missingId;
            }

            id = R.id.vCountdownView;
            CallFloatCountdownView vCountdownView = ViewBindings.findChildViewById(rootView, id);
            if (vCountdownView == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed. The ConstraintLayout cast then throws
            // ClassCastException for a root of any other type.
            return new FloatCallLayoutBinding((ConstraintLayout) rootView, ivCall, layoutVideoView, tvCall,
                    tvHangUp, vCountdownView);
        }
        // Failure path only: names the missing view by its resource name, not its integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
