/*
 * Holds typed references to the video view wrapper layout's two tip layouts, cover image, monitor
 * layer and video view. inflate attaches the layout to a required parent and binds it. bind looks
 * up the five views in order and throws a NullPointerException naming the first id not found.
 */
package com.drarirel.veltania.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.drarirel.veltania.call.R;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;
import com.netease.lava.nertc.sdk.video.NERtcVideoView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutVideoViewWrapperBinding {
    public final View rootView;

    public final LinearLayout llBigTips;

    public final LinearLayout llSmartTips;

    public final RoundedImageView rivCover;

    /**
     * Typed as a plain View, so any view class under R.id.vCallMonitorLayer passes the cast in
     * bind; only its presence is checked.
     */
    public final View vCallMonitorLayer;

    public final NERtcVideoView vVideoView;

    /**
     * Takes the views as given without null checks; only bind ensures that each is non-null.
     */
    public LayoutVideoViewWrapperBinding(View rootView, LinearLayout llBigTips,
            LinearLayout llSmartTips, RoundedImageView rivCover,
            View vCallMonitorLayer, NERtcVideoView vVideoView) {
        this.rootView = rootView;
        this.llBigTips = llBigTips;
        this.llSmartTips = llSmartTips;
        this.rivCover = rivCover;
        this.vCallMonitorLayer = vCallMonitorLayer;
        this.vVideoView = vVideoView;
    }

    public static LayoutVideoViewWrapperBinding bind(View rootView) {
        // Each missing view breaks out with its id for the error message.
        int id;
        // For example, with llBigTips and llSmartTips found but rivCover absent, id holds
        // R.id.rivCover, and vCallMonitorLayer and vVideoView are not looked up.
        missingId: {
            id = R.id.llBigTips;
            LinearLayout llBigTips = ViewBindings.findChildViewById(rootView, id);
            if (llBigTips == null) {
                break missingId;
            }

            id = R.id.llSmartTips;
            LinearLayout llSmartTips = ViewBindings.findChildViewById(rootView, id);
            if (llSmartTips == null) {
                break missingId;
            }

            id = R.id.rivCover;
            RoundedImageView rivCover = ViewBindings.findChildViewById(rootView, id);
            if (rivCover == null) {
                break missingId;
            }

            id = R.id.vCallMonitorLayer;
            View vCallMonitorLayer = ViewBindings.findChildViewById(rootView, id);
            if (vCallMonitorLayer == null) {
                break missingId;
            }

            id = R.id.vVideoView;
            NERtcVideoView vVideoView = ViewBindings.findChildViewById(rootView, id);
            if (vVideoView == null) {
                break missingId;
            }

            return new LayoutVideoViewWrapperBinding(rootView, llBigTips, llSmartTips, rivCover,
                    vCallMonitorLayer, vVideoView);
        }
        // getResourceName yields the id's package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * parent must be non-null because the two-argument inflate adds the layout to it and returns
     * it. bind then searches parent, which becomes rootView.
     */
    public static LayoutVideoViewWrapperBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.layout_video_view_wrapper, parent);
        return bind(parent);
    }
}
