/*
 * Callbacks for one upload. FileUploadTask calls onStart, then onProgress while bytes go out, then
 * onSuccess followed by onComplete with the response body, or onFailed with code 0. Each callback
 * receives the shared upload data.
 */
package upload;

import cn.com.dranelix.fileloader.uploader.FileUploadData;

import java.util.Map;

public interface FileUploadListener {
    void onStart(FileUploadData uploadData);

    void onProgress(int progress);

    void onComplete(FileUploadData uploadData, String data, Map<String, ?> extParam);

    void onFailed(FileUploadData uploadData, int code);

    void onSuccess(FileUploadData uploadData, String data);

    /**
     * No-op default implementations of the listener callbacks.
     */
    public static final class UploadListenerDefaults {
        public static void defaultFailed(FileUploadListener listener, FileUploadData uploadData, int code) {
        }

        public static void defaultProgress(FileUploadListener listener, int progress) {
        }

        public static void defaultStart(FileUploadListener listener, FileUploadData uploadData) {
        }

        public static void defaultSuccess(FileUploadListener listener, FileUploadData uploadData, String data) {
        }

        public static void defaultComplete(FileUploadListener listener, FileUploadData uploadData, String data, Map<String, ?> extParam) {
        }
    }
}
