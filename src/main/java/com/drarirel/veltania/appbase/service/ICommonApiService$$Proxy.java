package com.drarirel.veltania.appbase.service;

import com.dorrolia.core.axis.ServiceProvider;

/**
 * Axis provider of ICommonApiService: a new CommonApiService on each build.
 */
public final class ICommonApiService$$Proxy implements ServiceProvider<ICommonApiService> {
    @Override
    public ICommonApiService buildService(Class<ICommonApiService> serviceInterface) {
        return new CommonApiService();
    }
}
