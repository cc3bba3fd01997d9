/* Stand-in for the NetEase RTC SDK (com.netease.lava, a device and renderer that cannot be had here): see NERtcEx. */
package com.netease.lava.nertc.sdk;

/**
 * The engine's events, delivered on the main thread. The media events of remote members and the
 * error events have empty defaults.
 */
public interface NERtcCallback {
    /** This side's join ended: result 0 means joined. */
    void onJoinChannel(int result, long channelId, long elapsed, long uid);

    void onLeaveChannel(int result);

    void onUserJoined(long uid);

    /** reason 0: the member left; 1: its network timed out. */
    void onUserLeave(long uid, int reason);

    void onClientRoleChange(int oldRole, int newRole);

    default void onUserAudioStart(long uid) {
    }

    default void onUserAudioStop(long uid) {
    }

    default void onUserVideoStart(long uid, int maxProfile) {
    }

    default void onUserVideoStop(long uid) {
    }

    /** The connection to the channel was lost. */
    default void onDisconnect(int reason) {
    }

    default void onError(int code) {
    }
}
