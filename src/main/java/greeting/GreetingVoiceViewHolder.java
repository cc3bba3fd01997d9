/*
 * Row for a voice greeting. bind stores the item and subscribes a KvoObserver to it, so play-state
 * and remaining-duration events update the view. While the item plays, an SVGA speaking animation
 * decoded from assets replaces the static icon, and stopping restores the icon. Attaching to the
 * window resubscribes and detaching stops the animation and unsubscribes. The bubble width and
 * duration label are derived from the item's duration in milliseconds.
 */
package greeting;

import android.widget.TextView;

import com.drarirel.veltania.appbase.biz.user.pojo.GreetItemData;
import com.drarirel.veltania.me.databinding.LayoutGreetingVoiceItemBinding;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation;
import com.dorrolia.baseutil.log.FMLog;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import dimen.DimenUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.dorrolia.baseutil.event.kvo.KvoEvent;
import com.dorrolia.baseutil.event.kvo.KvoObserver;
import holder.BaseViewHolder;
import views.ViewUtils;

public final class GreetingVoiceViewHolder extends BaseViewHolder<GreetItemData> {

    public final LayoutGreetingVoiceItemBinding binding;

    /**
     * Created with this holder as target, so the KvoMethodAnnotation handlers here receive events
     * for whichever item is bound.
     */
    public final KvoObserver playbackHelper;

    /**
     * The item from the last bind; the handlers and the asynchronous animation callback compare
     * against it to ignore stale work.
     */
    public GreetItemData currentItem;

    public GreetingVoiceViewHolder(LayoutGreetingVoiceItemBinding vb) {
        super(vb.getRoot());
        Intrinsics.checkNotNullParameter(vb, "vb");
        this.binding = vb;
        this.playbackHelper = new KvoObserver(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        GreetItemData item = this.currentItem;
        if (item != null) {
            // Detach unbinds everything, so re-attaching subscribes to the current item again.
            this.playbackHelper.bind(item);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animation as the row leaves the window, so it does not keep running off
        // screen.
        this.binding.svgaAnim.stopAnimation(true);
        this.playbackHelper.unbindAll();
    }

    @KvoMethodAnnotation(name = "kvo_play", sourceClass = GreetItemData.class)
    public final void playStateUpdate(KvoEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        GreetItemData item = this.currentItem;
        if (item != null) {
            // Each play-state change resets the label to the full duration.
            setDurationText(item.getDuration());
            if (item.isPlay()) {
                SVGAImageView animView = this.binding.svgaAnim;
                Intrinsics.checkNotNullExpressionValue(animView, "vb.svgaAnim");
                ViewUtils.visible(animView);

                FMImageView iconView = this.binding.ivIcon;
                Intrinsics.checkNotNullExpressionValue(iconView, "vb.ivIcon");
                ViewUtils.gone(iconView);

                // An animation that is already running is left alone rather than decoded and
                // restarted again.
                if (this.binding.svgaAnim.isAnimating()) {
                    return;
                }
                loadSpeakAnimation();
                return;
            }
            // When not playing, the animation is stopped and hidden and the static icon is shown
            // again.
            this.binding.svgaAnim.stopAnimation();
            SVGAImageView animView = this.binding.svgaAnim;
            Intrinsics.checkNotNullExpressionValue(animView, "vb.svgaAnim");
            ViewUtils.gone(animView);

            FMImageView iconView = this.binding.ivIcon;
            Intrinsics.checkNotNullExpressionValue(iconView, "vb.ivIcon");
            ViewUtils.visible(iconView);
        }
    }

    @Override
    public void bind(GreetItemData item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.currentItem = item;
        // Unbinding first ensures a recycled holder stops getting events from the previous item.
        this.playbackHelper.unbindAll();
        this.playbackHelper.bind(item);

        // Duration is in milliseconds, and both the label and the width use whole seconds. For
        // example, 15500 ms shows 15'' and, at density 3, sets the width to 15 * 6 + 270 = 360 px.
        setDurationText(item.getDuration());
        // bubble grows with the voice length in seconds
        this.binding.contentLayout.getLayoutParams().width = (item.getDuration() / 1000) * DimenUtil.dp2px(2) + DimenUtil.dp2px(90);

        TextView tvExamine = this.binding.tvExamine;
        Intrinsics.checkNotNullExpressionValue(tvExamine, "vb.tvExamine");
        ViewUtils.setVisible(tvExamine, item.isInReview());
    }

    public final void setDurationText(int duration) {
        // Integer division truncates, so 15999 ms displays as 15''.
        this.binding.duration.setText((duration / 1000) + "''");
    }

    @KvoMethodAnnotation(name = "kvo_remain_duration", sourceClass = GreetItemData.class)
    public final void remainDurationUpdate(KvoEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        GreetItemData item = this.currentItem;
        if (item != null) {
            FMLog.INSTANCE.debug("GreetingVoiceVH", "remainDurationUpdate " + item.getRemainDuration());
            // A remaining duration of 0 shows the full duration instead of 0''.
            setDurationText(item.getRemainDuration() == 0 ? item.getDuration() : item.getRemainDuration());
        }
    }

    public final void setDeleteVisible(boolean isEditMode) {
        FMImageView deleteView = this.binding.ivDel;
        Intrinsics.checkNotNullExpressionValue(deleteView, "vb.ivDel");
        ViewUtils.setVisible(deleteView, isEditMode);
    }

    public final void loadSpeakAnimation() {
        // Captures the item at request time. If the holder is rebound or playback stops before
        // decoding finishes, the completion callback discards the result.
        final GreetItemData requestedItem = this.currentItem;
        SVGAParser.shareParser().decodeFromAssets("sincere_speak.svga", new SVGAParser.ParseCompletion() {
          @Override
          public void onComplete(SVGAVideoEntity videoItem) {
            Intrinsics.checkNotNullParameter(videoItem, "videoItem");
            GreetingVoiceViewHolder holder = GreetingVoiceViewHolder.this;
            // The check covers a holder that was recycled to another item, an item that was never
            // bound, and playback that has already stopped.
            if (requestedItem == null || holder.currentItem != requestedItem || !requestedItem.isPlay()) {
                return;
            }
            SVGADrawable drawable = new SVGADrawable(videoItem);
            
            holder.binding.svgaAnim.setImageDrawable(drawable);
            FMImageView iconView = holder.binding.ivIcon;
            Intrinsics.checkNotNullExpressionValue(iconView, "vb.ivIcon");
            ViewUtils.invisible(iconView);

            SVGAImageView animView = holder.binding.svgaAnim;
            Intrinsics.checkNotNullExpressionValue(animView, "vb.svgaAnim");
            ViewUtils.visible(animView);

            // Starts the decoded animation from its first frame and plays it.
            holder.binding.svgaAnim.stepToFrame(0, true);
          }

          @Override
          public void onError() {
          }
        }, null);
    }

    /**
     * Holds no members; the single instance is the static field below.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion companion = new Companion(null);

}
