/*
 * Supplies IConversationApiService to the ServiceProvider lookup by returning a new
 * ConversationApiService on each call, ignoring the requested class argument.
 */
package com.drarirel.veltania.message.api;

import com.drarirel.veltania.message.conversation.service.ConversationApiService;
import com.dorrolia.core.axis.ServiceProvider;

public final class IConversationApiService$$Proxy implements ServiceProvider<IConversationApiService> {
    @Override
    public IConversationApiService buildService(Class<IConversationApiService> service) {
        return new ConversationApiService();
    }
}
