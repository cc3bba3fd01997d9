package messagepoint;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.appbase.biz.im.custom.ImMsgPointStatus;

import java.util.List;

import request.BaseRequest;

import app.message.api2.MessageApi;

public final class CnameMsgPointStatusRequest extends BaseRequest<List<ImMsgPointStatus>> {
    public final List<String> cnameList;

    public CnameMsgPointStatusRequest(List<String> list) {
        this.cnameList = list;
    }


    @Override
    public retrofit2.Call<HttpResponse<List<ImMsgPointStatus>>> createCall() {
        MessageApi api = getService(MessageApi.class);
        return api.getCallMsgPointStatus(cnameList);
    }
}
