/*
 * Supplies the service framework with a new PayApiService on every buildService call, ignoring the
 * class argument.
 */
package com.drarirel.veltania.pay.api;

import com.drarirel.veltania.pay.PayApiService;
import com.dorrolia.core.axis.ServiceProvider;

public final class IPayApiService$$Proxy implements ServiceProvider<IPayApiService> {
   @Override
   public IPayApiService buildService(Class<IPayApiService> clazz) {
      return new PayApiService();
   }
}
