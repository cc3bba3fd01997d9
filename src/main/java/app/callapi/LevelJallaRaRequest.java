package app.callapi;

import cn.com.dranelix.network.respon.HttpResponse;

import app.call4.CallApi;
import retrofit2.Call;
import request.BaseRequest;

import com.drarirel.veltania.call.protocol.LevelJallaRaInfo;

/**
 * cname is passed unchanged to getLevelPrivilege, and the body is parsed as
 * LevelJallaRaInfo.
 */
public final class LevelJallaRaRequest extends BaseRequest<LevelJallaRaInfo> {
    public final String cname;
    @Override
    public Call<HttpResponse<LevelJallaRaInfo>>
    createCall() {
        return getService(CallApi.class).getLevelPrivilege(cname);
    }

    public LevelJallaRaRequest(String cname) {
        super();
        this.cname = cname;
    }
}
