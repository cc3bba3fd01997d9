package com.drarirel.veltania.date.api;

import com.drarirel.veltania.date.DateApiService;
import com.dorrolia.core.axis.ServiceProvider;

/**
 * Builds a new DateApiService on every buildService call.
 */
public final class IDateApiService$$Proxy implements ServiceProvider<IDateApiService> {

    @Override
    public IDateApiService buildService(Class<IDateApiService> serviceClass) {
        return new DateApiService();
    }
}
