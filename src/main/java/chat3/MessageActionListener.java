package chat3;

import android.view.View;

import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage;

/**
 * Callbacks from a message item; only onContentClick gets no message, and only onStatusIconClick
 * gets the item position.
 */
public interface MessageActionListener {

    void onContentClick(View targetView);

    void onContentLongClick(View targetView, FLIMMessage message);

    void onAvatarClick(View targetView, FLIMMessage message);

    void onRetryClick(FLIMMessage message);

    void onStatusIconClick(View targetView, int position, FLIMMessage message);

    boolean onLongClickIntercept(View targetView, FLIMMessage message);

    void onQuoteClick(View targetView, FLIMMessage message);
}
