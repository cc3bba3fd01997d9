/*
 * ServiceProvider for IRecommendApiService that builds a new RecommendApiService on each call and
 * ignores the class argument.
 */
package com.drarirel.veltania.home.api;

import com.drarirel.veltania.recommend.service.RecommendApiService;
import com.dorrolia.core.axis.ServiceProvider;

public final class IRecommendApiService$$Proxy implements ServiceProvider<IRecommendApiService> {

    @Override
    public IRecommendApiService buildService(Class<IRecommendApiService> cls) {
        return new RecommendApiService();
    }
}
