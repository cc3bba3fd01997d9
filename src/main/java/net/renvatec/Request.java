package net.renvatec;

import cn.com.dranelix.network.respon.HttpResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import retrofit2.Call;

/**
 * One kind of backend request: makes its Retrofit call and carries its cache and retry options.
 * T is the type of the envelope's data.
 */
public abstract class Request<T> {
    public RequestOptions options = new RequestOptions();

    public abstract Call<HttpResponse<T>> createCall();

    /**
     * Runs before each attempt, before options are read.
     */
    public void prepare() {
    }

    /**
     * The data type T as the subclass declares it, used to read a cached envelope back.
     */
    public Type responseType() {
        for (Class<?> cls = getClass(); cls != Request.class; cls = cls.getSuperclass()) {
            Type parent = cls.getGenericSuperclass();
            if (parent instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) parent).getActualTypeArguments()[0];
                if (!(arg instanceof TypeVariable)) {
                    return arg;
                }
            }
        }
        return Object.class;
    }
}
