/*
 * Supplies IMixApiService to ServiceProvider lookups: buildService ignores the class it is given
 * and returns a new MixApiService on each call.
 */
package com.drarirel.veltania.mix.api;

import com.drarirel.veltania.mix.MixApiService;
import com.dorrolia.core.axis.ServiceProvider;

public final class IMixApiService$$Proxy implements ServiceProvider<IMixApiService> {

    @Override
    public IMixApiService buildService(Class<IMixApiService> serviceClass) {
        return new MixApiService();
    }
}
