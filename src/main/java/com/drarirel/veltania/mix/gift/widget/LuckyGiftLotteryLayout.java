/*
 * Shows a lucky-gift draw as a mask over the screen with a Lottie animation, and then a result
 * dialog. showLotteryResult stores the gift and the response, shows the mask and plays the
 * animation. It builds the 300dp animation view on the first draw and reuses it after that. When
 * the animation ends, the listener calls dispatchAnimEnd and then onAnimEnd, which clears
 * animPlaying, opens the result dialog, hides the mask and plays a sound. The animPlaying flag is
 * shared by both paths: while it is true, new draws are ignored and repeated end callbacks do
 * nothing.
 */
package com.drarirel.veltania.mix.gift.widget;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.drarirel.veltania.appbase.biz.gift.pojo.GiftInfo;
import com.drarirel.veltania.appbase.biz.gift.pojo.LuckyGiftLotteryResp;
import com.dorrolia.baseutil.log.FMLog;

import kotlin.jvm.functions.Function3;

import app.media.MediaPlayerHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;

import views.ViewUtils;

import gift3.LuckyGiftListener;
import gift3.LuckyGiftView;

import app.gift.luckyresult.LuckyGiftResultDialog;

import dimen.DimenUtil;

import kotlin.Unit;

import animutil.SimpleAnimatorListener;

/**
 * Also acts as a LuckyGiftView, and getLayout hands back this same view.
 */
public final class LuckyGiftLotteryLayout extends LinearLayout implements LuckyGiftView {
    private static final String TAG = "LuckyGiftLotteryLayout";

    public static final Companion Companion = new Companion(null);
    public LuckyGiftListener mListener;
    public LottieAnimationView animView;
    /**
     * Set to true at the start of a draw in showLotteryResult and back to false on the first
     * onAnimEnd. Between those two points it blocks any new draw.
     */
    public boolean animPlaying;
    /**
     * lotteryResult and luckyGift are written on each accepted draw and read in onAnimEnd. Nothing
     * here clears them, so they keep the last draw's values.
     */
    public LuckyGiftLotteryResp lotteryResult;
    public GiftInfo luckyGift;
    /**
     * Built on the first dialog request and reused for later draws. Dismissed and set to null when
     * the view detaches.
     */
    public LuckyGiftResultDialog lotteryDialog;

    public LuckyGiftLotteryLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Centred, so the 300dp animation sits in the middle of the mask. All three constructors
        // set it.
        setGravity(Gravity.CENTER);
    }

    /**
     * Static bridge that the anonymous animator listener calls to reach onAnimEnd.
     */
    public static final void dispatchAnimEnd(LuckyGiftLotteryLayout layout) {
        layout.onAnimEnd();
    }

    /**
     * Runs from the composition-loaded callback and repeats the same playAnimation() call that
     * showLotteryResult makes right after setup.
     */
    public static final void playOnLoaded(LottieAnimationView lottieAnimationView, LottieComposition composition) {
        FMLog.INSTANCE.debug(TAG, "addLottieOnCompositionLoadedListener");
        lottieAnimationView.playAnimation();
    }

    /**
     * Runs once the animation ends. Order: accept new draws, reset the animation view, show the
     * result, drop the mask, play the sound.
     */
    public final void onAnimEnd() {
        FMLog.INSTANCE.debug(TAG, "onAnimEnd");
        // Lottie reports the cancel below as one more end; only the first end of a draw counts.
        if (!this.animPlaying) {
            return;
        }
        // The flag is cleared before cancelAnimation, so the extra end event that the cancel
        // triggers hits the early return above.
        this.animPlaying = false;
        LottieAnimationView lottieAnimationView = this.animView;
        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
            lottieAnimationView.clearAnimation();
        }
        // If either stored value is null, no dialog is shown, but the mask is still hidden and the
        // sound still plays.
        if (this.lotteryResult != null && this.luckyGift != null) {
            GiftInfo giftInfo = this.luckyGift;
            LuckyGiftLotteryResp luckyGiftLotteryResp = this.lotteryResult;
            showLotteryDialog(giftInfo, luckyGiftLotteryResp);
        }
        hideMask();
        MediaPlayerHelper.play$default(MediaPlayerHelper.INSTANCE, "lucky_gift_lottery.mp3", false, 1, 2, null);
    }

    public final void showLotteryDialog(GiftInfo giftInfo, LuckyGiftLotteryResp luckyGiftLotteryResp) {
        // The confirm listener is attached only when the dialog is created. It still sees later
        // setListener calls because it reads mListener at confirm time, not at creation.
        if (this.lotteryDialog == null) {
            Context context = getContext();
            LuckyGiftResultDialog luckyGiftResultDialog = new LuckyGiftResultDialog(context);
            this.lotteryDialog = luckyGiftResultDialog;
            luckyGiftResultDialog.setConfirmListener(new Function3() {
                public void onConfirm(Dialog dialog, GiftInfo giftInfo, LuckyGiftLotteryResp luckyGiftLotteryResp) {
                    // The dialog is dismissed first, then the gift and response go to the
                    // listener. With no listener set, confirming just closes the dialog.
                    dialog.dismiss();
                    LuckyGiftListener mListener = LuckyGiftLotteryLayout.this.getMListener();
                    if (mListener != null) {
                        mListener.onLotteryResult(giftInfo, luckyGiftLotteryResp);
                    }
                }

                @Override
                public Object invoke(Object dialog, Object giftInfo, Object luckyGiftLotteryResp) {
                    onConfirm((Dialog) dialog, (GiftInfo) giftInfo, (LuckyGiftLotteryResp) luckyGiftLotteryResp);
                    return Unit.INSTANCE;
                }
            });
        }
        LuckyGiftResultDialog luckyGiftResultDialog2 = this.lotteryDialog;
        if (luckyGiftResultDialog2 != null) {
            // showResult fills the dialog with this draw's data before show() makes it visible.
            luckyGiftResultDialog2.showResult(giftInfo, luckyGiftLotteryResp);
        }
        LuckyGiftResultDialog luckyGiftResultDialog3 = this.lotteryDialog;
        if (luckyGiftResultDialog3 != null) {
            luckyGiftResultDialog3.show();
        }
    }

    public final void showMask() {
        // A clickable view consumes touches, so while the mask is up, taps do not reach the views
        // beneath it.
        setClickable(true);
        setBackgroundColor(-1895825408);
        ViewUtils.show(this);
    }

    public final LuckyGiftListener getMListener() {
        return this.mListener;
    }

    public final void hideMask() {
        setClickable(false);
        // Colour 0 is fully transparent, which removes the mask tint.
        setBackgroundColor(0);
        ViewUtils.hide(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Because the dialog is dropped here, the next draw after reattaching creates a new dialog
        // with a new confirm listener.
        LuckyGiftResultDialog luckyGiftResultDialog = this.lotteryDialog;
        if (luckyGiftResultDialog != null) {
            Dialog dialog = luckyGiftResultDialog;
            dialog.dismiss();
        }
        this.lotteryDialog = null;
    }

    @Override
    public void setListener(LuckyGiftListener luckyGiftListener) {
        this.mListener = luckyGiftListener;
    }

    /**
     * Writes the same field as setListener.
     */
    public final void setMListener(LuckyGiftListener luckyGiftListener) {
        this.mListener = luckyGiftListener;
    }

    @Override
    public void showLotteryResult(GiftInfo giftInfo, LuckyGiftLotteryResp luckyGiftLotteryResp) {
        // A call that arrives while a draw is playing does nothing at all: its gift and response
        // are not stored.
        if (!this.animPlaying) {
            FMLog.INSTANCE.debug(TAG, "playLotteryAnim");
            this.animPlaying = true;
            // Both values are stored before playback starts, because onAnimEnd reads them when the
            // animation finishes.
            this.luckyGift = giftInfo;
            this.lotteryResult = luckyGiftLotteryResp;
            showMask();
            LottieAnimationView lottieAnimationView = this.animView;
            // Reuse path: the existing view already has its asset and listeners, so it only needs
            // to play.
            if (lottieAnimationView != null) {
                lottieAnimationView.playAnimation();
                return;
            }
            LottieAnimationView animView = new LottieAnimationView(getContext());
            // Fixed at 300dp by 300dp, converted to pixels.
            addView(animView, new LinearLayout.LayoutParams(DimenUtil.dp2px(300f), DimenUtil.dp2px(300f)));
            // Image references inside the animation JSON are loaded from the assets folder named
            // here.
            animView.setImageAssetsFolder("lottie");
            animView.setAnimation("lottie/lucky_gift_lottery.json");
            animView.addAnimatorListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    FMLog.INSTANCE.debug(TAG, "onAnimationEnd");
                    LuckyGiftLotteryLayout.dispatchAnimEnd(LuckyGiftLotteryLayout.this);
                }
            });
            // Played here on composition load and again right below, so it runs on both
            // paths.
            animView.addLottieOnCompositionLoadedListener(composition -> playOnLoaded(animView, composition));
            animView.playAnimation();
            // Stored only after setup is complete, so later draws take the reuse branch above.
            this.animView = animView;
        }
    }

    @Override
    public View getLayout() {
        return this;
    }

    /**
     * Holds no members. The constructor that takes the marker simply calls the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Like the three-argument constructor, both shorter constructors centre their children.
     */
    public LuckyGiftLotteryLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setGravity(Gravity.CENTER);
    }

    public LuckyGiftLotteryLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }
}
