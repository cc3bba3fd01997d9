/*
 * Supplies IMeApiService to the ServiceProvider mechanism, building a new MeApiService on every
 * buildService call and ignoring the requested type.
 */
package com.drarirel.veltania.me.api;

import com.drarirel.veltania.me.service.MeApiService;
import com.dorrolia.core.axis.ServiceProvider;

public final class IMeApiService$$Proxy implements ServiceProvider<IMeApiService> {
    @Override
    public IMeApiService buildService(Class<IMeApiService> type) {
        return new MeApiService();
    }
}
