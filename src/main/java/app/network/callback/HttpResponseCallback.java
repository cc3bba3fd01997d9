/*
 * Base callback for callers that need the raw HTTP response as well as the parsed data on success;
 * failures still arrive through onFail.
 */
package app.network.callback;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.respon.HttpResponse;

/// 原始数据回调
public abstract class HttpResponseCallback<T> implements DataCallback<T> {

    /// 正常成功回调的时候才能获取原始的 rsp 数据
    public abstract void onResponse(DataFrom from, HttpResponse<T> rsp, T data);

    /**
     * Does nothing, so a subclass only has to implement onResponse and onFail, and any handling of
     * successful data belongs in onResponse.
     */
    @Override
    public void onData(DataFrom from, T data) {
    }
}
