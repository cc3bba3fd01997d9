package messagepoint;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.appbase.biz.im.custom.ImMsgPointStatus;

import java.util.List;

import request.BaseRequest;

import app.message.api2.MessageApi;

public final class ServerIdMsgPointStatusRequest extends BaseRequest<List<ImMsgPointStatus>> {
    public final List<Long> serverIds;

    public ServerIdMsgPointStatusRequest(List<Long> list) {
        this.serverIds = list;
    }


    @Override
    public retrofit2.Call<HttpResponse<List<ImMsgPointStatus>>> createCall() {
        MessageApi api = getService(MessageApi.class);
        return api.getMessageServerStatus(serverIds);
    }
}
