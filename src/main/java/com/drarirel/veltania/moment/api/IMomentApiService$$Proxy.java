/*
 * Supplies IMomentApiService by returning a new MomentApiService on every call, ignoring the class
 * argument.
 */
package com.drarirel.veltania.moment.api;

import com.drarirel.veltania.moment.MomentApiService;
import com.dorrolia.core.axis.ServiceProvider;

public final class IMomentApiService$$Proxy implements ServiceProvider<IMomentApiService> {
    @Override
    public IMomentApiService buildService(Class<IMomentApiService> aClass) {
        return new MomentApiService();
    }
}
