package chat3;

import android.view.View;

import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage;

/**
 * Callbacks from a message item; only onSelfAvatarClick gets no message, and only onMessageClick
 * gets the item position.
 */
public interface MessageActionListener {

    void onSelfAvatarClick(View targetView);

    void onReEditClick(View targetView, FLIMMessage message);

    void onResendClick(View targetView, FLIMMessage message);

    void onLoadHistory(FLIMMessage message);

    void onMessageClick(View targetView, int position, FLIMMessage message);

    boolean onMessageLongClick(View targetView, FLIMMessage message);

    void onPeerAvatarClick(View targetView, FLIMMessage message);
}
