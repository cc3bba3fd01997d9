/*
 * Base class for horizontal, vertically centred pills that show a text and an SVGA speaking
 * animation; subclasses supply both views through the abstract getters. Every public method
 * returns early while this view is gone. setSvgaSpeak loads the animation into the SVGA view, and
 * playSpeakAnimation and stopSpeakAnimation start and stop it. Detaching from the window also
 * stops it.
 */
package com.drarirel.veltania.user.info.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.drarirel.veltania.user.R;
import com.dorrolia.baseui.widget.FMTextView;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import dimen.DimenUtil;


import views.ViewUtils;

public abstract class UserInfoSincereBaseLayout extends LinearLayout {


    /**
     * These getters are called only from the methods below, never from the constructors, so
     * subclasses may create these views after super returns.
     */
    public abstract SVGAImageView getSvgaView();
    public abstract FMTextView getSincereContentView();

    /**
     * All three constructors set 5dp padding left and right with none top or bottom, and apply the
     * same background.
     */
    public UserInfoSincereBaseLayout(Context context) {
        super(context);

        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        setPadding(
                DimenUtil.dpToPx(5f),
                0,
                DimenUtil.dpToPx(5f),
                0
        );

        setBackgroundResource(R.drawable.shape_user_info_sincere_bg);
    }

    public UserInfoSincereBaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        setPadding(
                DimenUtil.dpToPx(5f),
                0,
                DimenUtil.dpToPx(5f),
                0
        );

        setBackgroundResource(R.drawable.shape_user_info_sincere_bg);
    }

    public UserInfoSincereBaseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        setPadding(
                DimenUtil.dpToPx(5f),
                0,
                DimenUtil.dpToPx(5f),
                0
        );

        setBackgroundResource(R.drawable.shape_user_info_sincere_bg);

    }

    public final void setSvgaSpeak(boolean isRtl) {
        if (ViewUtils.isGone(this)) return;
        // The SVGA library parses the asset and reports the result through the callback. A parse
        // error is ignored, and the view keeps its current drawable.
        SVGAParser.shareParser().decodeFromAssets("sincere_speak.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADrawable svgaDrawable = new SVGADrawable(videoItem);
                getSvgaView().setImageDrawable(svgaDrawable);
                // Shows frame 0, passing isRtl as the second argument of stepToFrame.
                getSvgaView().stepToFrame(0, isRtl);
            }

            @Override
            public void onError() {
            }
        }, null);
    }

    public final void playSpeakAnimation() {
        if (ViewUtils.isGone(this)) return;
        getSvgaView().startAnimation();
    }

    public final void stopSpeakAnimation() {
        if (ViewUtils.isGone(this)) return;
        if (getSvgaView().isAnimating()) {
            getSvgaView().stopAnimation();
        }
    }

    public final void setSincereContent(String content) {
        if (ViewUtils.isGone(this)) return;
        getSincereContentView().setText(content);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopSpeakAnimation();
    }
}
