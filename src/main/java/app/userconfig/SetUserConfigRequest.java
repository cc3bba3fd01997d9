/*
 * Request that writes one user config key/value pair to the server through
 * ApiService.setUserConfig; both strings must be non-null, which the constructor checks before
 * storing them.
 */
package app.userconfig;

import cn.com.dranelix.network.respon.HttpResponse;

import kotlin.jvm.internal.Intrinsics;

import api.ApiService;

import request.BaseRequest;

import retrofit2.Call;

/// request: 写入用户配置结果
public final class SetUserConfigRequest extends BaseRequest<Object> {
    public final String key;
    public final String value;

    public SetUserConfigRequest(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        this.key = key;
        this.value = value;
    }

    @Override
    public Call<HttpResponse<Object>> createCall() {
        // The call is built from the stored fields, so a request object always sends the pair it
        // was created with.
        return getService(ApiService.class).setUserConfig(key, value);
    }
}
