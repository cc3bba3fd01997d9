/*
 * Parameterless request whose createCall returns MessageApi.getVisitUnreadCount, with the body
 * parsed as GetTorroToEntranceResp.
 */
package app.message.api;

import app.message.api2.MessageApi;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.appbase.biz.message.pojo.GetTorroToEntranceResp;

import request.BaseRequest;

import retrofit2.Call;

public final class TorroToEntranceRequest extends BaseRequest<GetTorroToEntranceResp> {
    @Override
    public Call<HttpResponse<GetTorroToEntranceResp>> createCall() {
        return getService(MessageApi.class).getVisitUnreadCount();
    }
}
