package app.network.callback;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.respon.PageInfo;

/// 分页列表请求
public abstract class PagedDataCallback<T> implements DataCallback<T> {

    /// 数据成功回调
    ///
    /// @param dataFrom 数据来源
    /// @param list 列表数据
    /// @param pageInfo 分页信息
    public abstract void onPageSuccess(DataFrom dataFrom,T list, PageInfo pageInfo);

    /// 默认不处理
    ///
    /// @param from 数据来源
    /// @param tHttpResponse 请求返回数据
    @Override
    public void onData(DataFrom from, T tHttpResponse) {
    }
}
