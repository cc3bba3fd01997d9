/*
 * Uploads a recorded audio file, then registers the resulting URL and duration with the user API,
 * and publishes the outcome as a Boolean LiveData. uploadSincereFile builds the upload descriptor,
 * stores the duration in its extra parameters and registers this view model as its listener.
 * onComplete later reads that duration back from extParam, resolves the URL and calls
 * updateSincere, whose callback publishes the server's success flag. Upload failures and an
 * unresolved URL publish false.
 */
package audiorecord;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.user.ui.ActionCallback;
import app.userinfo.SincereCacheConfig;
import cn.com.dranelix.fileloader.uploader.FileUploadData;

import com.drarirel.veltania.user.api.IUserApiService;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.core.axis.Axis;

import fileloader.FileUploadHelper;

import java.util.Map;

import toast.ToastUtils;
import upload.FileUploadListener;

public final class AudioRecordDialogViewModel extends AndroidViewModel implements FileUploadListener {

    public static final Companion Companion = new Companion();
    public final MutableLiveData<Boolean> mutableSincere = new MutableLiveData<>();
    /**
     * Read-only view of mutableSincere for observers; true means the server accepted the update.
     */
    public final LiveData<Boolean> sincereResult = mutableSincere;

    public AudioRecordDialogViewModel(Application application) {
        super(application);
    }

    public final LiveData<Boolean> getSincereResult() {
        return sincereResult;
    }

    public final void uploadSincereFile(String filePath, final int timeSec) {
        FMLog.INSTANCE.debug("AudioRecordDialogViewModel", "uploadSincereFile " + filePath + ", " + timeSec);
        FileUploadData data = FileUploadHelper.INSTANCE.createFileUpload(filePath);
        // The duration goes into the ext params so that onComplete can read it back; autoboxing
        // stores it as an Integer, which is the type onComplete checks for.
        data.getExtParam().put("duration", timeSec);
        data.setListener(this);
    }

    @Override
    public void onComplete(FileUploadData uploadData, String respStr,
                           Map<String, ?> extParam) {
        // A null URL from the response counts as failure and publishes false before any API call.
        final String resUrl = FileUploadHelper.INSTANCE.getUploadUrl(respStr);
        FMLog.INSTANCE.debug("AudioRecordDialogViewModel", "updateSincere uploadSuccess " + respStr + ", " + resUrl);
        if (resUrl == null) {
            mutableSincere.setValue(false);
            return;
        }
        Object durationObj = extParam.get("duration");
        Integer duration = null;
        if (durationObj instanceof Integer) {
            duration = (Integer) durationObj;
        }
        // A missing or non-Integer duration falls back to 0; for example, a Long stored under
        // "duration" would be ignored.
        int duration0 = duration == null ? 0 : duration;
        IUserApiService apiService = Axis.Companion.getService(IUserApiService.class);
        // If no service is registered, nothing is published and observers keep their previous
        // value.
        if (apiService != null) {
            apiService.updateSincere(resUrl, duration0, new ActionCallback() {
                @Override
                public void onResult(boolean isOk, int code, String msg) {
                    FMLog.INSTANCE.debug("AudioRecordDialogViewModel", "updateSincere " + isOk);
                    ToastUtils.showToast(msg);
                    mutableSincere.setValue(isOk);
                    if (isOk) {
                        // The cached config is reset only after a successful update.
                        SincereCacheConfig.INSTANCE.saveCacheConfig("", 0L);
                    }
                }
            });
        }
    }

    @Override
    public void onStart(FileUploadData uploadData) {
        FileUploadListener.UploadListenerDefaults.defaultStart(this, uploadData);
    }

    @Override
    public void onSuccess(FileUploadData uploadData, String msg) {
        FileUploadListener.UploadListenerDefaults.defaultSuccess(this, uploadData, msg);
    }

    @Override
    public void onProgress(int progress) {
        FileUploadListener.UploadListenerDefaults.defaultProgress(this, progress);
    }

    @Override
    public void onFailed(FileUploadData uploadData, int code) {
        // LiveData.setValue must run on the main thread, so this callback is expected to arrive
        // there.
        mutableSincere.setValue(false);
        FMLog.INSTANCE.debug("AudioRecordDialogViewModel", "uploadFailed " + code);
    }

    public static final class Companion {
    }
}
