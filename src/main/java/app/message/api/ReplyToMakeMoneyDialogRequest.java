/*
 * Has no parameters; createCall obtains MessageApi through BaseRequest's getService and returns
 * its showReplyToMakeMoneyDialog call, whose body is parsed as ShowReplyToMakeMoneyDialogResp.
 */
package app.message.api;

import app.message.api2.MessageApi;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.message.conversation.protocol.ShowReplyToMakeMoneyDialogResp;

import request.BaseRequest;

import retrofit2.Call;

/**
 * 显示回复赚钱弹窗
 */
public final class ReplyToMakeMoneyDialogRequest extends BaseRequest<ShowReplyToMakeMoneyDialogResp> {

    @Override
    public Call<HttpResponse<ShowReplyToMakeMoneyDialogResp>> createCall() {
        return getService(MessageApi.class).showReplyToMakeMoneyDialog();
    }
}
