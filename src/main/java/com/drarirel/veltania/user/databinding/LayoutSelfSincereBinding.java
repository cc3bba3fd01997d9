/*
 * Holds typed references to the SVGA animation view and duration text of the layout_self_sincere
 * layout, looked up with the same ids as the others-sincere holder. inflate puts the layout's
 * views under parent and returns a binding over parent. bind finds svgaSpeak, then
 * tvAudioSincereDuration, and throws on the first one absent.
 */
package com.drarirel.veltania.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarirel.veltania.user.R;
import com.dorrolia.baseui.widget.FMTextView;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutSelfSincereBinding {
    public final View root;

    public final SVGAImageView speakSvga;

    public final FMTextView durationText;

    public LayoutSelfSincereBinding(View rootView,
            SVGAImageView speakSvga, FMTextView durationText) {
        this.root = rootView;
        this.speakSvga = speakSvga;
        this.durationText = durationText;
    }

    public static LayoutSelfSincereBinding bind(View rootView) {
        int id;
        // id records the lookup in progress, so once svgaSpeak has been found, a missing
        // tvAudioSincereDuration yields a message with that resource name.
        missingId:
        {
            id = R.id.svgaSpeak;
            SVGAImageView speakSvga = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
            if (speakSvga == null) {
                break missingId;
            }

            id = R.id.tvAudioSincereDuration;
            FMTextView durationText = (FMTextView) ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            return new LayoutSelfSincereBinding(rootView, speakSvga, durationText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }

    public static LayoutSelfSincereBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // parent serves as both the inflation target and the bound root, so bind searches its
        // whole subtree.
        inflater.inflate(R.layout.layout_self_sincere, parent);
        return bind(parent);
    }
}
