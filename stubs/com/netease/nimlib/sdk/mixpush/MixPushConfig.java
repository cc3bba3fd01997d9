package com.netease.nimlib.sdk.mixpush;

/**
 * Stand-in for the NetEase IM SDK's {@code MixPushConfig} (vendor push settings). The in-process hub
 * pushes nothing through vendors, so the app's config, built with its defaults only, holds nothing.
 */
public class MixPushConfig {
}
