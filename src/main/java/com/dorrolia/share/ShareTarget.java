package com.dorrolia.share;

/**
 * Constant names keep their own casing, such as LINE and Tiktok, and valueOf matches exactly.
 */
public enum ShareTarget {
    /**
     * WeChat chat session.
     */
    WeChatSession,

    /**
     * WeChat timeline.
     */
    WeChatTimeline,
    Facebook,
    WhatsApp,
    LINE,
    Instagram,
    Messenger,
    Tiktok,
    Twitter;
}
