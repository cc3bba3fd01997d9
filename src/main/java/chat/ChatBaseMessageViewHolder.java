/*
 * Base holder for chat message rows that keeps one FLIMMessage and subscribes a KvoObserver to it.
 * The annotated handlers receive the message's change events and forward each one to an
 * overridable hook that does nothing here. bindMessage and onAttachedToWindow bind the observer to
 * the current message, and onDetachedFromWindow unbinds it, so events only arrive while the row is
 * bound and on screen. Subclasses override the hooks to refresh their views, and
 * setupClickListeners routes click and long-click events on a chosen view to the listener.
 */
package chat;

import android.view.LayoutInflater;
import android.view.View;

import com.drarirel.veltania.appbase.biz.im.data.EChatMsgDirection;
import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage;
import com.drarirel.veltania.appbase.util.TimeFormatUtil;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation;
import com.dorrolia.baseutil.log.FMLog;

import app.chat.holder.BubbleBackgroundConfig;
import app.im.ext.FLIMMessageKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.dorrolia.baseutil.event.kvo.KvoEvent;
import com.dorrolia.baseutil.event.kvo.KvoObserver;
import chat3.MessageActionListener;
import chat3.MessageItemListener;
import holder.BaseViewHolder;
import views.ViewUtils;

public  abstract  class   ChatBaseMessageViewHolder extends BaseViewHolder<FLIMMessage> {


    /**
     * Receives the click and long-click callbacks set up by setupClickListeners; when it is null
     * both gestures are ignored.
     */
    public MessageActionListener listener;

    /**
     * Called with the current message each time the row attaches to the window.
     */
    public MessageItemListener contentListener;

    /**
     * Null until setMessage or bindMessage runs; every handler reads it when the event arrives and
     * does nothing while it is null.
     */
    public FLIMMessage message;

    /**
     * Starts as a default config and can only be replaced with a non-null one through
     * setProperties.
     */
    public BubbleBackgroundConfig properties = new BubbleBackgroundConfig();

    /**
     * Takes this holder as its target; the KvoMethodAnnotation handlers below are matched by event
     * name with FLIMMessage as the source class.
     */
    public final KvoObserver kvoObserver = new KvoObserver(this);

    public final int viewType;

    public static final Companion companion = new Companion(null);

    /**
     * Only the In direction counts as incoming, so any other direction value is treated as
     * outgoing.
     */
    public boolean isIncoming(FLIMMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        return FLIMMessageKt.getDirection(message) == EChatMsgDirection.In;
    }

    public ChatBaseMessageViewHolder( View itemView,  int viewType) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        this.viewType = viewType;

    }


    public void setMessage(FLIMMessage flimMessage) {
        this.message = flimMessage;
    }

    public void setListener(MessageActionListener messageActionListener) {
        this.listener = messageActionListener;
    }


    public  void setContentListener( MessageItemListener messageItemListener) {
        this.contentListener = messageItemListener;
    }


    public final void setProperties(BubbleBackgroundConfig properties) {
        Intrinsics.checkNotNullParameter(properties, "properties");
        this.properties = properties;
    }


    // hides the time label when the previous message is less than five minutes older
    public void bindTimeText(FMTextView tvTime, FLIMMessage message, FLIMMessage last) {
        Intrinsics.checkNotNullParameter(tvTime, "tvTime");
        Intrinsics.checkNotNullParameter(message, "message");

        // The threshold is 300000 ms, which is five minutes. For example, a gap of 299000 ms hides
        // the label, while a gap of exactly 300000 ms shows it. A null last, as for the first
        // message, always shows the time.
        if (last == null || message.getTime() - last.getTime() >= 300000) {
            ViewUtils.visible(tvTime);
            tvTime.setText(TimeFormatUtil.INSTANCE.formatMessageTime(message.getTime()));
        } else {
            ViewUtils.gone(tvTime);
        }
    }


    @KvoMethodAnnotation(name = "kvo_pin_option",
            sourceClass = FLIMMessage.class
    )
    public final void messagePinOptionChange( KvoEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");

        // Initial notifications are dropped, so subscribing to a message does not fire the hook at
        // bind time; only later changes do.
        if (event.isInitialNotify()) return;

       FLIMMessage messages = this.message;
        if (messages != null) {
            onPinOptionChanged(messages);
        }
    }

    @KvoMethodAnnotation(name = "kvo_chat_msg_point_status",
            sourceClass = FLIMMessage.class
    )
    public final void messagePointStatusUpdate( KvoEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Unlike most handlers here, this one does not filter initial notifications, so any
        // initial notify also reaches onPointStatusChanged.
        FLIMMessage messages = this.message;
        if (messages != null) {
            FMLog.INSTANCE.debugIfEnabled("ChatBaseMessageVH", "messagePointStatusUpdate " + messages.getNimMessage().getContent());
            onPointStatusChanged(messages);
        }
    }


    @KvoMethodAnnotation(name = "kvo_progress",
            sourceClass = FLIMMessage.class
    )
    public final void messageProgressChange( KvoEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");

        // This handler does not filter initial notifications either, so progress is pushed to the
        // hook however the event arrives.
        FLIMMessage messages = this.message;
        if (messages != null) {
            onProgressChanged(messages);
        }
    }


    @KvoMethodAnnotation(name = "kvo_receipt_time",
            sourceClass = FLIMMessage.class
    )
    public final void messageReceiptTimeUpdate( KvoEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event.isInitialNotify()) return;

        FLIMMessage messages = this.message;
        if (messages != null) {
            // Receipt-time updates share the onStatusChanged hook with kvo_status, so a subclass
            // refreshes both in one place.
            onStatusChanged(messages);
        }
    }


    @KvoMethodAnnotation(name = "kvo_revoked",
            sourceClass = FLIMMessage.class
    )
    public final void messageRevoked( KvoEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event.isInitialNotify()) return;

        FLIMMessage messages = this.message;
        if (messages != null) {
            onMessageRevoked(messages);
        }
    }


    @KvoMethodAnnotation(name = "kvo_status",
            sourceClass = FLIMMessage.class
    )
    public final void messageStatusChange( KvoEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event.isInitialNotify()) return;

        FLIMMessage messages = this.message;
        if (messages != null) {
            onStatusChanged(messages);
        }
    }


    @KvoMethodAnnotation(name = "kvo_chat_user_info",
            sourceClass = FLIMMessage.class
    )
    public final void messageUserInfoUpdate( KvoEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event.isInitialNotify()) return;

        FLIMMessage messages = this.message;
        if (messages != null) {
            onUserInfoChanged(messages);
        }
    }


    @Override public void onAttachedToWindow() {
         FLIMMessage messages = this.message;
        if (messages != null) {
            // The observer is rebound only when it is not already tracking this message. It
            // unbinds everything first, so it never follows two messages at once after the row is
            // recycled.
            if (!this.kvoObserver.isBound(messages)) {
                this.kvoObserver.unbindAll();
                this.kvoObserver.bind(messages);
            }
            MessageItemListener didFinishExposureItem = this.contentListener;
            if (didFinishExposureItem != null) {
                // This runs on every attach, so the listener is called again each time the row
                // scrolls back into view.
                didFinishExposureItem.onItemDelete(messages);
            }
        }

    }

    @Override
    public void onDetachedFromWindow() {
        // Dropping all subscriptions stops an off-screen row from reacting to events;
        // onAttachedToWindow binds the current message again.
        this.kvoObserver.unbindAll();
    }


    /**
     * The attachment is cast without a check to whatever type the caller expects, so choosing the
     * wrong T fails only where the result is used. A null message returns null.
     */
    public final <T> T getMessageAttachment(FLIMMessage message) {
        if (message == null) {
            return null;
        }
        return (T) message.getNimMessage().getAttachment();
    }


    /**
     * The message is stored before the observer is rebound. unbindAll runs before bind, so a
     * recycled holder stops hearing the previous message. last is unused here, but subclasses can
     * pass it to bindTimeText.
     */
    public  void bindMessage( FLIMMessage message, FLIMMessage last) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
        this.kvoObserver.unbindAll();
        this.kvoObserver.bind(message);
    }


    @Override
    public void bind(FLIMMessage message) {}


    public FLIMMessage getMessage() {
        return message;
    }

    public LayoutInflater getInflater() {
        // The inflater comes from the item view's context, so inflated children use the same
        // theme.
        LayoutInflater from = LayoutInflater.from(this.itemView.getContext());
        Intrinsics.checkNotNullExpressionValue(from, "from(itemView.context)");
        return from;
    }

    public MessageActionListener getListener() {
        return this.listener;
    }

    public KvoObserver getKvoObserver() {
        return this.kvoObserver;
    }

    public BubbleBackgroundConfig getProperties() {
        return this.properties;
    }

    public  final void setupClickListeners( View actionView) {
        Intrinsics.checkNotNullParameter(actionView, "actionView");
        actionView.setOnLongClickListener(v -> {
            MessageActionListener messageActionListener = this.listener;
            // The long click is consumed only when a listener exists and its handler returns
            // true. Otherwise default handling continues.
            return messageActionListener != null && messageActionListener.onMessageLongClick(v, this.message);
        });

        actionView.setOnClickListener(v -> {
            MessageActionListener messageActionListener = this.listener;
            if (messageActionListener != null) {
                // The reported index is one less than the absolute adapter position, so the row at
                // position 1 is reported as 0.
                messageActionListener.onMessageClick(v, (this.getAbsoluteAdapterPosition() - 1), this.message);
            }
        });

    }

    /**
     * Each hook below only checks for null; subclasses override the ones whose views depend on
     * that property.
     */
    public void onMessageRevoked( FLIMMessage data) {
        Intrinsics.checkNotNullParameter(data, "data");
    }


    public void onPinOptionChanged( FLIMMessage data) {
        Intrinsics.checkNotNullParameter(data, "data");
    }


    public void onStatusChanged( FLIMMessage data) {
        Intrinsics.checkNotNullParameter(data, "data");
    }


    public void onPointStatusChanged( FLIMMessage data) {
        Intrinsics.checkNotNullParameter(data, "data");
    }


    public void onProgressChanged( FLIMMessage data) {
        Intrinsics.checkNotNullParameter(data, "data");
    }


    public void onUserInfoChanged( FLIMMessage data) {
        Intrinsics.checkNotNullParameter(data, "data");
    }

    /**
     * Holds no members; the single instance is created in the static field above.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
