/*
 * Supplies IGiftApiService to ServiceProvider lookups; buildService ignores its argument and
 * returns a new GiftApiService each time.
 */
package com.drarirel.veltania.mix.api.gift;

import com.drarirel.veltania.mix.gift.service.GiftApiService;
import com.dorrolia.core.axis.ServiceProvider;

public final class IGiftApiService$$Proxy implements ServiceProvider<IGiftApiService> {

    @Override
    public IGiftApiService buildService(Class<IGiftApiService> serviceClass) {
        return new GiftApiService();
    }
}
