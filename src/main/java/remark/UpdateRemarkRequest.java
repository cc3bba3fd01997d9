/*
 * Holds the remark text and the target uid, and createCall passes both to UserApi.updateRemark
 * with uid first; the envelope's data type is Object, so no typed result is read.
 */
package remark;

import app.user.blacklist.UserApi;

import cn.com.dranelix.network.respon.HttpResponse;

import request.BaseRequest;

import retrofit2.Call;

/**
 * Sets the remark (a private name) the user gives another user.
 */
public final class UpdateRemarkRequest extends BaseRequest<Object> {
    public final String remark;
    public final long uid;

    public UpdateRemarkRequest(String remark, long uid) {
        this.remark = remark;
        this.uid = uid;
    }

    @Override
    public Call<HttpResponse<Object>> createCall() {
        return getService(UserApi.class).updateRemark(uid, remark);
    }
}
