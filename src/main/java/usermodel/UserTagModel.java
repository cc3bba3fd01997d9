/*
 * Fetches the tags a user has chosen of one type from the server and hands the outcome to a
 * ResultCallback. getUserSelectedTagList wraps the uid and type in a SelectedTagListRequest and
 * passes it to HttpMaster. HttpMaster obtains the Retrofit call from the request's createCall, and
 * the DataCallback logs and forwards the answer. The callback may be null on either path.
 */
package usermodel;

import app.network.callback.DataCallback;
import app.response.ResultCallback;
import app.user.blacklist.UserApi;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;
import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.user.api.pojo.GetUserSelectedTagListResp;
import com.dorrolia.baseutil.log.FMLog;

import request.BaseRequest;

import retrofit2.Call;

/**
 * The tags a user has chosen.
 */
public final class UserTagModel {
    private static final String TAG = "UserTagModel";

    /** The tags uid has chosen of the type. */
    public final void getUserSelectedTagList(long uid, int type, final ResultCallback<GetUserSelectedTagListResp> callback) {
        // Both outcomes go through the same callback method: a response arrives with a null error,
        // and a failure arrives with a null response and the HttpErrorRsp.
        HttpMaster.INSTANCE.request(new SelectedTagListRequest(uid, type), new DataCallback<GetUserSelectedTagListResp>() {
            @Override
            public void onData(DataFrom from, GetUserSelectedTagListResp data) {
                FMLog.INSTANCE.debug(TAG, "getUserSelectedTagList onSuccess " + data);
                if (callback != null) {
                    callback.onError(data, null);
                }
            }

            @Override
            public void onFail(DataFrom from, HttpErrorRsp err) {
                FMLog.INSTANCE.info(TAG, "getUserSelectedTagList onFail " + err);
                if (callback != null) {
                    callback.onError(null, err);
                }
            }
        });
    }

    /**
     * Keeps the two query values so that createCall can build the call on the UserApi service when
     * HttpMaster asks for it.
     */
    private static final class SelectedTagListRequest extends BaseRequest<GetUserSelectedTagListResp> {
        private final long uid;
        private final int type;

        SelectedTagListRequest(long uid, int type) {
            this.uid = uid;
            this.type = type;
        }

        @Override
        public Call<HttpResponse<GetUserSelectedTagListResp>> createCall() {
            return getService(UserApi.class).getSelectedTagList(uid, type);
        }
    }
}
