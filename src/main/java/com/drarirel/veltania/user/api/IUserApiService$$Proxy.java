/*
 * Builds a new UserApiService on every buildService call, giving the ServiceProvider lookup its
 * IUserApiService implementation; the Class argument is not used.
 */
package com.drarirel.veltania.user.api;

import com.drarirel.veltania.user.service.UserApiService;
import com.dorrolia.core.axis.ServiceProvider;

public final class IUserApiService$$Proxy implements ServiceProvider<IUserApiService> {
    @Override
    public IUserApiService buildService(Class<IUserApiService> cls) {
        return new UserApiService();
    }
}
