/*
 * Callback for the selected-tag request that copies the matching limit into the response's max and
 * posts the result to UserTagViewModel.selectedTagListResult. All of this happens in onError: a
 * non-null response is reported as success even there, and httpErrorRsp is passed along unchanged.
 */
package usertag.ui;

import app.response.ResponseFactory;
import app.response.ResultCallback;

import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.user.api.pojo.GetUserSelectedTagListResp;

public final class SelectedTagListCallback implements ResultCallback<GetUserSelectedTagListResp> {

    public final int type;

    public final UserTagViewModel viewModel;

    public SelectedTagListCallback(int type, UserTagViewModel viewModel) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public void onError(GetUserSelectedTagListResp getUserSelectedTagListResp, HttpErrorRsp httpErrorRsp) {
        if (getUserSelectedTagListResp != null) {
            int type = this.type;
            // Type 2 takes the interest limit and type 1 the personality limit; any other type
            // leaves max as the response sent it.
            if (type == 2) {
                getUserSelectedTagListResp.setMax(getUserSelectedTagListResp.getInterestMax());
            } else if (type == 1) {
                getUserSelectedTagListResp.setMax(getUserSelectedTagListResp.getPersonalityMax());
            }
        }
        this.viewModel.selectedTagListResult.setValue(ResponseFactory.INSTANCE.buildResponse2(getUserSelectedTagListResp != null, getUserSelectedTagListResp, httpErrorRsp));
    }

    @Override
    public void onSuccess(GetUserSelectedTagListResp responData) {
        ResultCallback.DefaultImpls.onSuccess(this, responData);
    }
}
