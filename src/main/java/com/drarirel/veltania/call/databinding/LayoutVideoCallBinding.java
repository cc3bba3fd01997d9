/*
 * Holds typed references to the video-call layout's two video wrapper layouts, the diamonds-goods
 * layout, the duration frame and text, and the countdown view. inflate attaches the layout to a
 * required parent and binds that parent. bind looks up the six views in a fixed order and builds
 * the holder only when all exist; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.drarirel.veltania.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.drarirel.veltania.call.R;
import com.drarirel.veltania.call.calling.widget.VideoViewWrapperLayout;
import com.drarirel.veltania.call.widget.CallCountdownView;
import com.drarirel.veltania.call.widget.CallDiamondGoodsVerticalLayout;
import com.dorrolia.baseui.widget.FMTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutVideoCallBinding {
    public final View rootView;

    /**
     * Both this field and layoutSmallVideoView use VideoViewWrapperLayout and differ only by id:
     * bind fills this one from R.id.layoutBigVideoView and the other from
     * R.id.layoutSmallVideoView.
     */
    public final VideoViewWrapperLayout layoutBigVideoView;

    public final CallDiamondGoodsVerticalLayout layoutDiamondsGoods;

    public final FrameLayout layoutDuration;

    public final VideoViewWrapperLayout layoutSmallVideoView;

    public final FMTextView tvDuration;

    public final CallCountdownView vCallCountdown;

    /**
     * Stores the given views without null checks; only bind guarantees that all six are non-null.
     */
    public LayoutVideoCallBinding(View rootView,
            VideoViewWrapperLayout layoutBigVideoView,
            CallDiamondGoodsVerticalLayout layoutDiamondsGoods,
            FrameLayout layoutDuration,
            VideoViewWrapperLayout layoutSmallVideoView, FMTextView tvDuration,
            CallCountdownView vCallCountdown) {
        this.rootView = rootView;
        this.layoutBigVideoView = layoutBigVideoView;
        this.layoutDiamondsGoods = layoutDiamondsGoods;
        this.layoutDuration = layoutDuration;
        this.layoutSmallVideoView = layoutSmallVideoView;
        this.tvDuration = tvDuration;
        this.vCallCountdown = vCallCountdown;
    }

    /**
     * Each lookup casts the found view to the field's declared class, so a view under
     * R.id.vCallCountdown that is not a CallCountdownView throws ClassCastException instead of
     * reaching the missing-view error.
     */
    public static LayoutVideoCallBinding bind(View rootView) {
        // Each missing view breaks out with its id for the error message.
        int id;
        // Lookups run from layoutBigVideoView to vCallCountdown. If layoutDuration is absent, id
        // is R.id.layoutDuration and the last three views are never searched.
        missingId: {
            id = R.id.layoutBigVideoView;
            VideoViewWrapperLayout layoutBigVideoView = ViewBindings.findChildViewById(rootView, id);
            if (layoutBigVideoView == null) {
                break missingId;
            }

            id = R.id.layoutDiamondsGoods;
            CallDiamondGoodsVerticalLayout layoutDiamondsGoods = ViewBindings.findChildViewById(rootView, id);
            if (layoutDiamondsGoods == null) {
                break missingId;
            }

            id = R.id.layoutDuration;
            FrameLayout layoutDuration = ViewBindings.findChildViewById(rootView, id);
            if (layoutDuration == null) {
                break missingId;
            }

            id = R.id.layoutSmallVideoView;
            VideoViewWrapperLayout layoutSmallVideoView = ViewBindings.findChildViewById(rootView, id);
            if (layoutSmallVideoView == null) {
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

            return new LayoutVideoCallBinding(rootView, layoutBigVideoView, layoutDiamondsGoods,
                    layoutDuration, layoutSmallVideoView, tvDuration, vCallCountdown);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Requires a non-null parent, since the two-argument inflate attaches the layout to it and
     * returns it; rootView is therefore the parent.
     */
    public static LayoutVideoCallBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.layout_video_call, parent);
        return bind(parent);
    }
}
