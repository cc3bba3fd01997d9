/*
 * Supplies IMessageApiService to the ServiceProvider lookup by constructing a fresh
 * MessageApiService on each call; the class argument is unused.
 */
package com.drarirel.veltania.message.api;

import com.drarirel.veltania.message.service.MessageApiService;
import com.dorrolia.core.axis.ServiceProvider;

public final class IMessageApiService$$Proxy implements ServiceProvider<IMessageApiService> {
    @Override
    public IMessageApiService buildService(Class<IMessageApiService> service) {
        return new MessageApiService();
    }
}
