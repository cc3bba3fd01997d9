/*
 * Horizontal chip for another user's voice clip that shows a speaker icon and the clip length.
 * Each constructor inflates the binding into this view and applies the same orientation, vertical
 * centering, side padding and background. The two getters hand its duration text and SVGA view to
 * UserInfoSincereBaseLayout. updateAudio hides the whole chip when there is no audio url.
 */
package com.drarirel.veltania.user.info.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;

import com.drarirel.veltania.user.R;
import com.drarirel.veltania.user.databinding.LayoutOthersSincereBinding;
import com.dorrolia.baseui.widget.FMTextView;
import com.opensource.svgaplayer.SVGAImageView;

import views.ViewUtils;

import dimen.DimenUtil;

public final class OthersSincereLayout extends UserInfoSincereBaseLayout {

    public final LayoutOthersSincereBinding vb;

    public OthersSincereLayout(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        this.vb = LayoutOthersSincereBinding.inflate(inflater, this);
        // horizontal, centered vertically
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 5 dp is converted to pixels and applied on the left and right only; top and bottom
        // padding stay zero.
        float padding = 5;
        setPadding(DimenUtil.dp2px(padding), 0, DimenUtil.dp2px(padding), 0);
        setBackgroundResource(R.drawable.shape_user_info_others_sincere_bg);
    }

    /**
     * A null or empty audioUrl hides the chip. Otherwise the duration is shown with a '' suffix, for
     * example 15 becomes 15''.
     */
    public final void updateAudio(String audioUrl, int duration) {
        if (audioUrl == null || audioUrl.length() == 0) {
            ViewUtils.hide(this);
            return;
        }
        ViewUtils.show(this);
        // The icon is reset to the same static drawable on every call that shows the chip.
        this.vb.speakSvga.setImageResource(R.drawable.user_info_icon_sincere);
        this.vb.durationText.setText(duration + "''");
    }

    /**
     * Both overrides return views inside vb, so the base class works on the views inflated here.
     */
    @Override
    public FMTextView getSincereContentView() {
        return this.vb.durationText;
    }

    @Override
    public SVGAImageView getSvgaView() {
        return this.vb.speakSvga;
    }

    /**
     * Same setup as the one-argument constructor, with the attributes passed to the superclass.
     */
    public OthersSincereLayout(Context context, AttributeSet set) {
        super(context, set);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        this.vb = LayoutOthersSincereBinding.inflate(inflater, this);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float padding = 5;
        setPadding(DimenUtil.dp2px(padding), 0, DimenUtil.dp2px(padding), 0);
        setBackgroundResource(R.drawable.shape_user_info_others_sincere_bg);
    }

    /**
     * Same setup again, also passing defStyleAttr to the superclass.
     */
    public OthersSincereLayout(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        this.vb = LayoutOthersSincereBinding.inflate(inflater, this);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float padding = 5;
        setPadding(DimenUtil.dp2px(padding), 0, DimenUtil.dp2px(padding), 0);
        setBackgroundResource(R.drawable.shape_user_info_others_sincere_bg);
    }
}
