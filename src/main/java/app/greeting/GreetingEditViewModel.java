/*
 * Loads greeting settings and per-type greeting items over HTTP through HttpMaster, uploads image
 * or voice files through FileLoader, and adds or deletes greeting items. Every HTTP outcome is
 * wrapped by ResponseFactory into a CommonResponse2 and posted to one of five LiveData pairs that
 * the UI observes through the getters. Upload failures go to uploadResult as a parsed
 * FileUploadErrResp. A successful upload chains into addGreetItemWithDefaults and then
 * addGreetItem, so its final outcome appears in itemResult rather than uploadResult. Adding and
 * deleting also post a GreetingUpdateEvent on the default EventBus, and all results arrive
 * asynchronously.
 */
package app.greeting;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.com.dranelix.fileloader.uploader.FileUploadData;
import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;
import cn.com.dranelix.network.respon.HttpResponse;

import app.fileloader.FileLoader;

import app.network.callback.DataCallback;
import app.network.callback.HttpResponseCallback;

import app.response.CommonResponse2;
import app.response.ResponseFactory;

import com.drarirel.veltania.appbase.biz.user.pojo.GreetConfig;
import com.drarirel.veltania.appbase.biz.user.pojo.GreetItemData;
import com.dorrolia.baseutil.log.FMLog;

import event.GreetingUpdateEvent;
import org.greenrobot.eventbus.EventBus;

import fileloader.FileUploadErrResp;
import fileloader.FileUploadHelper;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.greet.request.DeleteGreetingRequest;
import app.greet.request.GetGreetConfigRequest;
import app.greet.request.GetGreetItemsRequest;
import app.greet.request.SendGreetingRequest;

import toast.ToastUtils;

import upload.FileUploadListener;

public final class GreetingEditViewModel extends AndroidViewModel {
    public static final Companion Companion = new Companion(null);

    public GreetingEditViewModel(Application application) {
        super(application);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }


    /**
     * Fills in defaults for the bits set in mask: 4 zeroes duration, 8 zeroes width, 16
     * zeroes height. type and content are always used as given.
     */
    public static void addGreetItemWithDefaults(GreetingEditViewModel viewModel, int type,
        String content, int duration, int width, int height, int mask, Object handler) {
        // Only bits 4, 8 and 16 are tested, so other bits leave the arguments as given. Example:
        // mask 12 with duration 5, width 720 and height 1280 sends duration 0, width 0 and height
        // 1280.
        if ((mask & 4) != 0) {
            duration = 0;
        }
        if ((mask & 8) != 0) {
            width = 0;
        }
        if ((mask & 16) != 0) {
            height = 0;
        }
        viewModel.addGreetItem(type, content, duration, width, height);
    }

    /**
     * The mutable holder is public, and configResult is the same object under a read-only type, so
     * anything posted through configResultData reaches observers of getConfigResult. The pairs
     * below follow the same pattern.
     */
    public final MutableLiveData<CommonResponse2<List<GreetConfig>, HttpErrorRsp>> configResultData = new MutableLiveData<>();
    public final LiveData<CommonResponse2<List<GreetConfig>, HttpErrorRsp>> configResult = this.configResultData;

    public final MutableLiveData<CommonResponse2<List<GreetItemData>, HttpErrorRsp>> itemListResultData = new MutableLiveData<>();
    public final LiveData<CommonResponse2<List<GreetItemData>, HttpErrorRsp>> itemListResult = this.itemListResultData;

    public final MutableLiveData<CommonResponse2<GreetItemData, HttpErrorRsp>> itemResultData = new MutableLiveData<>();
    public final LiveData<CommonResponse2<GreetItemData, HttpErrorRsp>> itemResult = this.itemResultData;

    /**
     * Carries the list index passed to deleteGreetItem, not a server value, in both success and
     * failure responses.
     */
    public final MutableLiveData<CommonResponse2<Integer, HttpErrorRsp>> intResultData = new MutableLiveData<>();
    public final LiveData<CommonResponse2<Integer, HttpErrorRsp>> intResult = this.intResultData;

    /**
     * Shared by uploadImage and uploadVoice and written only when an upload fails, so a value here
     * does not say which kind of upload failed.
     */
    public final MutableLiveData<FileUploadErrResp> uploadResultData = new MutableLiveData<>();
    public final LiveData<FileUploadErrResp> uploadResult = this.uploadResultData;

    /**
     * Sends one GetGreetConfigRequest. Failure posts a response with null data and the
     * HttpErrorRsp; success posts the received list with a null error.
     */
    public final void getGreetingSettingInfo() {
        final GetGreetConfigRequest getGreetConfigRequest = new GetGreetConfigRequest();
        HttpMaster.INSTANCE.request(getGreetConfigRequest, new DataCallback<List<GreetConfig>>() {
            @Override
            public void onFail(DataFrom dataFrom, HttpErrorRsp httpErrorRsp) {
                FMLog.INSTANCE.debug("GreetingEditViewModel", "getGreetingSettingInfo onFail " + httpErrorRsp);
                // postValue hands the value over to the main thread, so this callback may run on
                // any thread. If several posts land before delivery, observers see only the last
                // one.
                configResultData.postValue(ResponseFactory.INSTANCE.failResponse2(null, httpErrorRsp));
            }

            @Override
            public void onData(DataFrom dataFrom, List<GreetConfig> list) {
                FMLog.INSTANCE.debug("GreetingEditViewModel", "getGreetingSettingInfo onSuccess rsp=" + list);
                configResultData.postValue(ResponseFactory.INSTANCE.okResponse2(list, null));
            }
        });
    }

    /**
     * Follows the same flow as getGreetingSettingInfo, with type passed to GetGreetItemsRequest.
     * The posted response does not record which type it was for.
     */
    public final void getGreetingItemListByType(int type) {
        final GetGreetItemsRequest getGreetItemsRequest = new GetGreetItemsRequest(type);
        HttpMaster.INSTANCE.request(getGreetItemsRequest, new DataCallback<List<GreetItemData>>() {
            
            @Override
            public void onFail(cn.com.dranelix.network.DataFrom dataFrom, cn.com.dranelix.network.respon.HttpErrorRsp httpErrorRsp) {
                FMLog.INSTANCE.debug("GreetingEditViewModel", "getGreetingItemListByType onFail " + httpErrorRsp);
                itemListResultData.postValue(ResponseFactory.INSTANCE.failResponse2(null, httpErrorRsp));
            }

            @Override
            public void onData(DataFrom dataFrom, List<GreetItemData> list) {
                FMLog.INSTANCE.debug("GreetingEditViewModel", "getGreetingItemListByType onSuccess rsp=" + list);
                itemListResultData.postValue(ResponseFactory.INSTANCE.okResponse2(list, null));
            }
        });
    }

    /**
     * These getters return the same LiveData instances as the public fields.
     */
    public final LiveData<CommonResponse2<List<GreetConfig>, HttpErrorRsp>> getConfigResult() {
        return this.configResult;
    }

    public final LiveData<CommonResponse2<List<GreetItemData>, HttpErrorRsp>> getItemListResult() {
        return this.itemListResult;
    }

    public final LiveData<CommonResponse2<GreetItemData, HttpErrorRsp>> getGreetItemResult() {
        return this.itemResult;
    }

    public final LiveData<CommonResponse2<Integer, HttpErrorRsp>> getIntResult() {
        return this.intResult;
    }

    public final LiveData<FileUploadErrResp> getUploadResult() {
        return this.uploadResult;
    }

    /**
     * width and height are captured for the success callback, and compressPath goes straight to
     * FileLoader.createUpload.
     */
    public final void uploadImage(String compressPath, final int width, final int height) {
        final String TAG = "GreetingEditViewModel";

        FileLoader.INSTANCE.createUpload(compressPath, new FileUploadListener() {
            @Override
            public void onStart(FileUploadData data) {
                // Start, progress and complete events go to the interface's default handlers; only
                // failure and success are handled in this listener.
                FileUploadListener.UploadListenerDefaults.defaultStart(this, data);
            }

            @Override
            public void onProgress(int progress) {
                FileUploadListener.UploadListenerDefaults.defaultProgress(this, progress);
            }

            @Override
            public void onComplete(FileUploadData data, String result, Map<String, ?> extras) {
                FileUploadListener.UploadListenerDefaults.defaultComplete(this, data, result, extras);
            }

            @Override
            public void onFailed(FileUploadData uploadData, int err) {
                FMLog.INSTANCE.debug(TAG, "startUploadImage uploadFailed err=" + err);
                // The error body is parsed from the upload data's raw response, not from err,
                // which is only logged.
                FileUploadErrResp errResp = FileUploadHelper.INSTANCE.parseErrorResponse(uploadData.getResponse());
                uploadResultData.postValue(errResp);
            }

            // Uses the URL returned by the upload (getRspUrl) as the item content. If the add
            // request that follows fails, that failure appears in itemResult, not uploadResult.
            @Override
            public void onSuccess(FileUploadData uploadData, String respStr) {
                // Adds type 2 with the picture's width and height. Mask 4 only defaults duration
                // to 0.
                FMLog.INSTANCE.debug(TAG, "deleteGreetItem onSuccess rsp=" + respStr);
                // 成功后添加
                GreetingEditViewModel.addGreetItemWithDefaults(GreetingEditViewModel.this,
                    2, uploadData.getRspUrl(), 0, width, height, 4, null);
            }
        });
    }

    /**
     * Follows the same flow as uploadImage, but the captured value is duration and the item type
     * sent on success is 3.
     */
    public final void uploadVoice(String path, final int duration) {
        final String TAG = "GreetingEditViewModel";
        FileLoader.INSTANCE.createUpload(path, new FileUploadListener() {
            @Override
            public void onStart(FileUploadData data) {
                FileUploadListener.UploadListenerDefaults.defaultStart(this, data);
            }

            @Override
            public void onProgress(int progress) {
                FileUploadListener.UploadListenerDefaults.defaultProgress(this, progress);
            }

            @Override
            public void onComplete(FileUploadData data, String result, Map<String, ?> extras) {
                FileUploadListener.UploadListenerDefaults.defaultComplete(this, data, result, extras);
            }

            @Override
            public void onFailed(FileUploadData uploadData, int err) {
                FMLog.INSTANCE.debug(TAG, "startUploadVoice uploadFailed err=" + err);
                FileUploadErrResp errResp = FileUploadHelper.INSTANCE.parseErrorResponse(uploadData.getResponse());
                uploadResultData.postValue(errResp);
            }

            @Override
            public void onSuccess(FileUploadData uploadData, String respStr) {
                // Type 3. Mask 24 = 8 + 16 zeroes both width and height, so only the duration
                // comes from the caller.
                FMLog.INSTANCE.debug(TAG, "deleteGreetItem onSuccess rsp=" + respStr);
                // 成功后添加
                GreetingEditViewModel.addGreetItemWithDefaults(GreetingEditViewModel.this,
                    3, uploadData.getRspUrl(), duration, 0, 0, 24, null);
            }
        });
    }

    /**
     * Sends one SendGreetingRequest. The outcome reaches itemResult, and a success also shows a
     * toast and posts an EventBus event.
     */
    public final void addGreetItem(final int type, final String content, final int duration, final int width, final int height) {
        // The request takes (type, content, width, height, duration), not the order of this
        // method's parameters.
        final SendGreetingRequest sendGreetingRequest = new SendGreetingRequest(type, content, width, height, duration);
        // HttpResponseCallback is used here instead of DataCallback because onResponse also
        // receives the HttpResponse, whose msg drives the toast below.
        HttpMaster.INSTANCE.request(sendGreetingRequest, new HttpResponseCallback<Object>() {
          @Override
            public void onFail(DataFrom dataFrom, HttpErrorRsp httpErrorRsp) {
                FMLog.INSTANCE.debug("GreetingEditViewModel", "addGreetItem onFail " + httpErrorRsp);
                itemResultData.postValue(ResponseFactory.INSTANCE.failResponse2(null, httpErrorRsp));
            }

            @Override
            public void onResponse(DataFrom dataFrom, HttpResponse<Object> resp, Object event) {
                FMLog.INSTANCE.debug("GreetingEditViewModel", "addGreetItem onSuccess rsp=" + event);
                // The posted item is built locally from type and content, with every numeric
                // argument zero. It holds neither the server's reply nor the duration, width or
                // height that were sent.
                itemResultData.postValue(ResponseFactory.INSTANCE.okResponse2(new GreetItemData(0L, type, content, 0, 0, 0, 0), null));

                // A null response or an empty msg shows no toast.
                String msg = resp == null ? null : resp.msg;
                if (msg != null && msg.length() > 0) {
                    ToastUtils.showToast(msg);
                }
                // Posted after the LiveData update, with the item type first and 1 second;
                // deleteGreetItem posts -1 instead.
                EventBus.getDefault().post(new GreetingUpdateEvent(type, 1));
            }
        });
    }

    /**
     * item must not be null, since its id is read before the request is built. Only the id is
     * sent; type and index are kept for the result and the event.
     */
    public final void deleteGreetItem(final int type, final int index, GreetItemData item) {
        final DeleteGreetingRequest deleteGreetingRequest = new DeleteGreetingRequest(item.getId());
        HttpMaster.INSTANCE.request(deleteGreetingRequest, new DataCallback<Object>() {
           @Override
           public void onFail(DataFrom dataFrom, HttpErrorRsp httpErrorRsp) {
                FMLog.INSTANCE.debug("GreetingEditViewModel", "deleteGreetItem onFail " + httpErrorRsp);
                // Failure still carries index, so the observer can match the error to the item it
                // came from.
                intResultData.postValue(ResponseFactory.INSTANCE.failResponse2(index, httpErrorRsp));
            }

            @Override
            public void onData(DataFrom dataFrom, Object event) {
                FMLog.INSTANCE.debug("GreetingEditViewModel", "deleteGreetItem onSuccess rsp=" + event);
                intResultData.postValue(ResponseFactory.INSTANCE.okResponse2(index, null));
                EventBus.getDefault().post(new GreetingUpdateEvent(type, -1));
            }
        });
    }
}
