/*
 * Stand-in for the Qiyu (NetEase) customer-service SDK, which is a hosted service the app cannot
 * reach here. Only what CustomerServiceManager calls: user info is kept, the service "chat" is a
 * plain in-app page (ServiceMessageActivity), and no agent ever writes, so the unread count stays 0.
 */
package com.qiyukf.unicorn.api;

/** The app's image loader handed to config (the stand-in's page shows no images). */
public interface UnicornImageLoader {
}
