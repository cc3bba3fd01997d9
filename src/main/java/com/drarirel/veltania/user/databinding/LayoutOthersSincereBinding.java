/*
 * Holds typed references to an SVGA animation view and a duration text view of the
 * layout_others_sincere layout. inflate places the layout's views under parent and binds parent.
 * bind looks up svgaSpeak and then tvAudioSincereDuration, and throws naming the first one
 * missing.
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

public final class LayoutOthersSincereBinding {
    public final View root;

    public final SVGAImageView speakSvga;

    public final FMTextView durationText;

    public LayoutOthersSincereBinding(View rootView,
            SVGAImageView speakSvga, FMTextView durationText) {
        this.root = rootView;
        this.speakSvga = speakSvga;
        this.durationText = durationText;
    }

    public static LayoutOthersSincereBinding bind(View rootView) {
        int id;
        // With svgaSpeak absent, id is still R.id.svgaSpeak when control leaves the block, so the
        // exception names it and the duration view is never searched.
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

            return new LayoutOthersSincereBinding(rootView, speakSvga, durationText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }

    public static LayoutOthersSincereBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // A null parent is rejected up front because the views are inflated into it and it becomes
        // the bound root.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.layout_others_sincere, parent);
        return bind(parent);
    }
}
