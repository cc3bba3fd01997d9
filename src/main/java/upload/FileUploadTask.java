/*
 * Runs one file upload on its own thread, keyed by the upload id. run calls upload, which reports
 * the start, builds a multipart POST from form fields and the file, adds config headers then
 * per-upload headers, and executes the call synchronously before reporting either completion or
 * failure. Each notify method logs, then runs its dispatch step on the calling thread when
 * getCallbackInThread is true, or hands it to ThreadHelper.executeNetwork otherwise. Each dispatch
 * step writes a status code to uploadData (1 start, 3 progress, 4 complete, 2 failed) before
 * calling the listener. Once the request stage is entered, the finally block destroys the upload
 * data and removes it from FileLoader, whatever the outcome.
 */
package upload;

import app.fileloader.FileLoader;
import app.stream.OctetStreamThread;
import cn.com.dranelix.fileloader.uploader.FileUploadData;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.baseutil.thread.ThreadHelper;
import kotlin.collections.MapsKt;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * Uploads a local file as a multipart request and reports its state to the upload listener.
 */
public final class FileUploadTask extends OctetStreamThread {

    private static final String TAG = "FileUploadTask";

    /**
     * Shared with the listener: this task writes the status, progress, response and rspUrl into it
     * and reads its destroy flag.
     */
    public final FileUploadData uploadData;
    /**
     * The call currently executing; it stays null until the request is built, and also when
     * FileLoader has no client.
     */
    public Call call;

    public FileUploadTask(FileUploadData uploadData) {
        super(uploadData.getId());
        this.uploadData = uploadData;
    }

    /**
     * If the callback is queued to ThreadHelper, it may run after upload's finally block has
     * already destroyed uploadData.
     */
    public final void notifyComplete(String data, Map<String, ?> extParam) {
        FMLog.INSTANCE.debug(TAG, "loadComplete:" + uploadData.getLocalPath());
        Runnable rb = () -> dispatchComplete(data, extParam);
        if (uploadData.getCallbackInThread()) {
            rb.run();
        } else {
            ThreadHelper.executeNetwork(rb);
        }
    }

    private final void dispatchComplete(String data, Map<String, ?> extParam) {
        uploadData.setResponse(data);
        // The URL is derived from the raw response body through FileLoader's config; a null result
        // is stored as an empty string.
        String rspUrl = FileLoader.INSTANCE.getConfigValue(data);
        uploadData.setRspUrl(rspUrl == null ? "" : rspUrl);
        uploadData.updateStatus(4);
        // onSuccess comes before onComplete.
        FileUploadListener mListener = uploadData.getListener();
        // A null body is passed to the listener as an empty string. The listener is read again
        // before onComplete.
        if (mListener != null) {
            mListener.onSuccess(uploadData, data == null ? "" : data);
        }
        FileUploadListener listener = uploadData.getListener();
        if (listener != null) {
            listener.onComplete(uploadData, data == null ? "" : data, extParam);
        }
    }

    public final void notifyFailed() {
        FMLog.INSTANCE.error(TAG, "loadFailed:" + uploadData.getLocalPath());
        Runnable rb = () -> dispatchFailed();
        if (uploadData.getCallbackInThread()) {
            rb.run();
        } else {
            ThreadHelper.executeNetwork(rb);
        }
    }

    private final void dispatchFailed() {
        uploadData.updateStatus(2);
        FileUploadListener listener = uploadData.getListener();
        if (listener != null) {
            // The failure code passed from here is 0 on every path.
            listener.onFailed(uploadData, 0);
        }
    }

    public final void notifyStart() {
        FMLog.INSTANCE.debug(TAG, "loadStart:" + uploadData.getLocalPath());
        Runnable rb = () -> dispatchStart();

        if (uploadData.getCallbackInThread()) {
            rb.run();
        } else {
            ThreadHelper.executeNetwork(rb);
        }
    }

    private final void dispatchStart() {
        uploadData.updateStatus(1);
        FileUploadListener listener = uploadData.getListener();
        if (listener != null) {
            listener.onStart(uploadData);
        }
    }

    public final void notifyProgress(int cur) {
        // Progress is dropped once the destroy flag is set, for example after upload's finally
        // block has run.
        if (uploadData.getDestroy()) {
            return;
        }
        FMLog.INSTANCE.debug(TAG, "progressUpdate:" + uploadData.getLocalPath() + ", " + cur);
        Runnable rb = () -> dispatchProgress(cur);
        if (uploadData.getCallbackInThread()) {
            rb.run();
        } else {
            ThreadHelper.executeNetwork(rb);
        }
    }

    private final void dispatchProgress(int cur) {
        // The status is set to 3 before the progress value on every update, so readers see "in
        // progress" together with the new percentage.
        uploadData.updateStatus(3);
        uploadData.updateProgress(cur);
        FileUploadListener listener = uploadData.getListener();
        if (listener != null) {
            listener.onProgress(cur);
        }
    }

    @Override
    public void run() {
        FMLog.INSTANCE.debug(TAG, "run " + uploadData);
        upload();
    }

    public final void upload() {
        notifyStart();
        Response response = null;
        try {
            File file = new File(uploadData.getLocalPath());
            // The body streams from the file. Its type comes from getMediaType, which is inherited
            // from OctetStreamThread.
            RequestBody fileBody = RequestBody.Companion.create(file, getMediaType());
            ProgressRequestBody progressRequestBody = new ProgressRequestBody(fileBody, new ProgressListener() {
                @Override
                public void onProgress(long bytesWritten, long contentLength, boolean done) {
                    if (uploadData.getProgressCallback()) {
                        // A percentage truncated to an int, sent only when getProgressCallback is
                        // true. For example, 512 of 2048 bytes gives 512*100f/2048 = 25.0, which
                        // becomes 25.
                        notifyProgress((int) (bytesWritten * 100f / contentLength));
                    }
                }
            });
            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            // The plain form fields go in before the file part, in the map's iteration order.
            for (Map.Entry<String, String> entry : uploadData.getFormDataPartParam().entrySet()) {
                multipartBuilder.addFormDataPart(entry.getKey(), entry.getValue());
            }
            // The file part uses the configured field name and the file's own name as its
            // filename, and wraps its body so that bytes are counted.
            multipartBuilder.addFormDataPart(FileLoader.INSTANCE.getConfig().getUploadFileKey(), file.getName(), progressRequestBody);
            MultipartBody multipartBody = multipartBuilder.build();
            Request.Builder requestBuilder = new Request.Builder();
            // A non-empty per-upload URL overrides the config's server URL.
            if (uploadData.getServerUrl() == null || uploadData.getServerUrl().length() == 0) {
                requestBuilder.url(FileLoader.INSTANCE.getConfig().getServerUrl());
            } else {
                requestBuilder.url(uploadData.getServerUrl());
            }
            for (Map.Entry<String, String> entry : FileLoader.INSTANCE.getConfig().getHeaders().entrySet()) {
                requestBuilder.addHeader(entry.getKey(), entry.getValue());
            }
            // addHeader appends rather than replaces, so a name set in both the config and the
            // upload is sent twice.
            for (Map.Entry<String, String> entry : uploadData.getHeaders().entrySet()) {
                requestBuilder.addHeader(entry.getKey(), entry.getValue());
            }
            Request request = requestBuilder.post(multipartBody).build();
            OkHttpClient client = FileLoader.INSTANCE.getClient();
            call = (client != null) ? client.newCall(request) : null;
            // With no client, both call and response stay null and the code falls through to the
            // failure path.
            response = (call != null) ? call.execute() : null;
            // Destroyed while the request ran: no callback fires, but finally still closes the
            // body and removes the upload.
            if (uploadData.getDestroy()) {
                return;
            }
            FMLog.INSTANCE.info(TAG, "file upload isSuccessful=" + (response != null ? response.isSuccessful() : null));
            // Success needs both a 2xx response and a body that FileLoader recognises through
            // hasConfigKey. Anything else is logged with the response code and reported as a
            // failure.
            if (response != null && response.isSuccessful()) {
                String bodyStr = response.body() != null ? response.body().string() : null;
                FMLog.INSTANCE.info(TAG, "rsp str=" + bodyStr);
                uploadData.setResponse(bodyStr);
                if (FileLoader.INSTANCE.hasConfigKey(bodyStr)) {
                    notifyComplete(bodyStr, MapsKt.toMap(uploadData.getExtParam()));
                    return;
                }
            }
            FMLog.INSTANCE.error(TAG, "uploadFile failed: code=" + (response != null ? response.code() : null) + ", msg=" + (response != null ? response.message() : null));
            notifyFailed();
        } catch (Exception e) {
            FMLog.INSTANCE.error(TAG, "uploadFile failed:", e);
            notifyFailed();
        } finally {
            try {
                // An error while closing is only logged, so the cleanup below still runs.
                if (response != null && response.body() != null) {
                    response.body().close();
                }
            } catch (Exception e) {
                FMLog.INSTANCE.error(TAG, "uploadFile failed:", e);
            }
            // destroy runs first, so later progress notifications are ignored before the upload is
            // removed from FileLoader.
            uploadData.destroy();
            FileLoader.INSTANCE.removeUpload(uploadData);
        }
    }

    /**
     * Forwards length and type to the wrapped body, and reports each chunk written through
     * progressListener.
     */
    public static final class ProgressRequestBody extends RequestBody {
        public final RequestBody delegate;
        public final ProgressListener progressListener;

        public ProgressRequestBody(RequestBody requestBody, ProgressListener progressListener) {
            delegate = requestBody;
            this.progressListener = progressListener;
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // Each attempt wraps the sink it is given: OkHttp sends the body again on a retry.
            BufferedSink bufferedSink = Okio.buffer(wrapSink(sink));
            delegate.writeTo(bufferedSink);
            // The flush pushes the bytes still held in the buffer into the counting sink. Without
            // it, the tail would not be written or counted before writeTo returns.
            bufferedSink.flush();
        }

        public final Sink wrapSink(Sink sink) {
            return new ProgressForwardingSink(sink, this);
        }

        private final class ProgressForwardingSink extends ForwardingSink {
            private final ProgressRequestBody progressBody;
            /**
             * The count is kept per sink instance, so each writeTo attempt starts again from zero.
             */
            private long totalBytes;
            private long contentLength;

            public ProgressForwardingSink(Sink sink, ProgressRequestBody progressBody) {
                super(sink);
                this.progressBody = progressBody;
            }

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // The length is read lazily on the first write. A 2048-byte file written in two
                // 1024-byte chunks reports (1024, 2048, false), then (2048, 2048, true).
                if (contentLength == 0L) {
                    contentLength = progressBody.contentLength();
                }
                totalBytes += byteCount;
                progressBody.progressListener.onProgress(totalBytes, contentLength, totalBytes == contentLength);
            }
        }
    }

    /**
     * Called after each chunk with the running byte count, the total length, and whether the two
     * are equal.
     */
    public interface ProgressListener {
        void onProgress(long bytesWritten, long contentLength, boolean done);
    }

    public static final class Companion {
        public Companion() {
        }
    }

    public static final Companion companion = new Companion();
}
