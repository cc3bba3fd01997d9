package app.network.callback;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.respon.HttpErrorRsp;

/// 网络请求数据监听
public interface DataCallback<T> {

    /// 数据获取失败
    ///
    /// @param from 数据来源
    /// @param errorRsp 错误对象
    void onFail(DataFrom from, HttpErrorRsp errorRsp);

    /// 数据成功回调
    ///
    /// @param from 数据来源
    /// @param data 返回的数据类型
    void onData(DataFrom from, T data);
}
