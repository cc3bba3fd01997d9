package com.netease.nimlib.sdk.lifecycle;

import com.netease.nimlib.sdk.Observer;

/** Stand-in for the NetEase IM SDK's {@code SdkLifecycleObserver}: the end of the SDK's start-up. */
public interface SdkLifecycleObserver {
    /** Reports whether init finished in the main process; an observer added after init hears it at once. */
    void observeMainProcessInitCompleteResult(Observer<Boolean> observer, boolean register);
}
