package request;

import app.http.HttpHelper;

import net.renvatec.Request;

/**
 * Base of the app's request classes: createCall builds the Retrofit call from a service that
 * getService gives; configure sets the cache and retry options before each attempt.
 */
public abstract class BaseRequest<T> extends Request<T> {

    public <S> S getService(Class<S> service) {
        return HttpHelper.INSTANCE.getService(service);
    }

    /**
     * Sets options (cacheKey, cacheMaxAge, maxRetry); nothing by default.
     */
    public void configure() {
    }

    @Override
    public void prepare() {
        configure();
    }
}
