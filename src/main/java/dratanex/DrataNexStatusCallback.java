/*
 * Reports the server's answer to a receive-status change to the view model. A failure goes to its
 * error LiveData. A success publishes the numeric status and shows a toast chosen by the requested
 * on or off state.
 */
package dratanex;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.call.dratanex.pojo.StartDrataNexResp;
import com.dorrolia.baseutil.log.FMLog;

import app.network.callback.DataCallback;

import toast.ToastUtils;

/**
 * Handles the result of setDrataNexStatus. status is the requested on or off, and statusCode
 * is its 1 or 0 form.
 */
public final class DrataNexStatusCallback implements DataCallback<StartDrataNexResp> {

    public final boolean status;
    public final int statusCode;
    public final DrataNexViewModel viewModel;

    public DrataNexStatusCallback(boolean status, DrataNexViewModel viewModel, int statusCode) {
        this.status = status;
        this.viewModel = viewModel;
        this.statusCode = statusCode;
    }

    @Override
    public void onFail(DataFrom from, HttpErrorRsp result) {
        FMLog.INSTANCE.error("DrataNexVM", "setDrataNexStatus " + status + " failed " + result);
        // Nothing is written to statusData on failure, so its observers keep the last confirmed
        // value.
        viewModel.errorData.setValue(result);
    }

    @Override
    public void onData(DataFrom from, StartDrataNexResp data) {
        FMLog.INSTANCE.info("DrataNexVM", "setDrataNexStatus " + status + " onSuccess " + data);
        // Observers of statusData get 1 or 0, not the boolean.
        viewModel.statusData.setValue(statusCode);
        if (status) {
            ToastUtils.showToast("已开启接收视频速配弹窗");
        } else {
            ToastUtils.showToast("已停止接收视频速配弹窗");
        }
    }
}
