/*
 * Callback given each channel event together with its isFromOnline flag.
 */
package app.im;

import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;

public interface ChannelEventObserver {
    void onChannelEvent(boolean isFromOnline, ChannelCommonEvent event);
}
