/*
 * Horizontal chip that shows a voice clip icon and its length. It is set up like
 * OthersSincereLayout but has its own background. It stays visible when there is no clip and
 * instead shows a prompt to add one. The two getters hand its duration text and SVGA view to
 * UserInfoSincereBaseLayout.
 */
package com.drarirel.veltania.user.info.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;

import com.drarirel.veltania.user.R;
import com.drarirel.veltania.user.databinding.LayoutSelfSincereBinding;
import com.dorrolia.baseui.widget.FMTextView;
import com.opensource.svgaplayer.SVGAImageView;

import views.ViewUtils;

import dimen.DimenUtil;

public final class SelfSincereLayout extends UserInfoSincereBaseLayout {

    public final LayoutSelfSincereBinding vb;

    public SelfSincereLayout(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        this.vb = LayoutSelfSincereBinding.inflate(inflater, this);
        // horizontal, centered vertically
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float padding = 5;
        // 5 dp is converted to pixels and applied on the left and right only; top and bottom
        // padding stay zero.
        setPadding(DimenUtil.dp2px(padding), 0, DimenUtil.dp2px(padding), 0);
        setBackgroundResource(R.drawable.shape_user_info_sincere_bg);
    }

    /**
     * A null or empty url gives the add icon and the user_info_add_audio_sincere string. Any other
     * url gives the clip icon and the length, so 15 is shown as 15''.
     */
    public final void updateAudio(String audioUrl, int duration) {
        boolean isEmpty;
        // No input hides this chip. It is made visible before the branch, so both cases are shown.
        ViewUtils.show(this);
        if (audioUrl == null || audioUrl.length() == 0) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }
        if (isEmpty) {
            this.vb.speakSvga.setImageResource(R.drawable.user_info_icon_add_sincere);
            this.vb.durationText.setText(R.string.user_info_add_audio_sincere);
            return;
        }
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
    public SelfSincereLayout(Context context, AttributeSet set) {
        super(context, set);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        this.vb = LayoutSelfSincereBinding.inflate(inflater, this);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float padding = 5;
        setPadding(DimenUtil.dp2px(padding), 0, DimenUtil.dp2px(padding), 0);
        setBackgroundResource(R.drawable.shape_user_info_sincere_bg);
    }

    /**
     * Same setup again, also passing defStyleAttr to the superclass.
     */
    public SelfSincereLayout(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        this.vb = LayoutSelfSincereBinding.inflate(inflater, this);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float padding = 5;
        setPadding(DimenUtil.dp2px(padding), 0, DimenUtil.dp2px(padding), 0);
        setBackgroundResource(R.drawable.shape_user_info_sincere_bg);
    }
}
