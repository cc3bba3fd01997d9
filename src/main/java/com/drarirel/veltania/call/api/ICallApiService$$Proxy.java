/*
 * Provides ICallApiService to the ServiceProvider lookup. Every buildService call ignores the
 * class argument and returns a new CallApiService, so any reuse of one instance depends on the
 * caller.
 */
package com.drarirel.veltania.call.api;

import com.drarirel.veltania.call.service.CallApiService;
import com.dorrolia.core.axis.ServiceProvider;

public final class ICallApiService$$Proxy implements ServiceProvider<ICallApiService> {

    @Override
    public ICallApiService buildService(Class<ICallApiService> clazz) {
        return new CallApiService();
    }

}
