/*
 * Supplies ILoginApiService by building a new LoginApiService on every buildService call, ignoring
 * the class argument.
 */
package com.drarirel.veltania.login.api;

import com.drarirel.veltania.login.LoginApiService;
import com.dorrolia.core.axis.ServiceProvider;

public final class ILoginApiService$$Proxy implements ServiceProvider<ILoginApiService> {
    @Override
    public ILoginApiService buildService(Class<ILoginApiService> serviceInterface) {
        return new LoginApiService();
    }
}
