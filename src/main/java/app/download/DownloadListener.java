/*
 * Defines the callbacks for one download's lifecycle: start, progress, failure, cancel and
 * completion. The last three come in a basic form and in a form that also carries an
 * extra-parameter map. Every callback's default forwards to an empty static method in the nested
 * holder class, so an implementer overrides only the events it needs and the rest do nothing.
 */
package app.download;

import cn.com.dranelix.fileloader.download.FileDownloadData;

import java.util.Map;

public interface DownloadListener {

    /**
     * Holds the bodies behind the interface defaults; each takes the listener as its first
     * argument and ignores every argument, so a default call has no effect.
     */
    public static final class DefaultImpls {
        public static void defaultOnStart(DownloadListener downloadListener, FileDownloadData fileDownloadData) {
        }


        public static void defaultOnProgress(DownloadListener downloadListener, FileDownloadData fileDownloadData, int progress) {
        }

        public static void defaultOnFailed(DownloadListener downloadListener, FileDownloadData fileDownloadData, int code) {
        }

        public static void defaultOnFailedWithExtra(DownloadListener downloadListener, FileDownloadData fileDownloadData, int code, Map<String, ? extends Object> extParam) {
        }

        public static void defaultOnCancelBasic(DownloadListener downloadListener, FileDownloadData fileDownloadData, String url, String savePath) {
        }

        public static void defaultOnCancelWithExtra(DownloadListener downloadListener, FileDownloadData fileDownloadData, String url, String savePath, Map<String, ? extends Object> extParam) {
        }

        public static void defaultOnCompleteBasic(DownloadListener downloadListener, FileDownloadData fileDownloadData, String url, String savePath) {
        }

        public static void defaultOnCompleteWithExtra(DownloadListener downloadListener, FileDownloadData fileDownloadData, String url, String savePath, Map<String, ? extends Object> extParam) {
        }

    }

    default void onStart(FileDownloadData fileDownloadData) {
        DefaultImpls.defaultOnStart(this, fileDownloadData);
    }

    /**
     * progress is a whole percentage; DownloadTask only passes a value higher than the last one it
     * reported for the same download.
     */
    default void onProgress(FileDownloadData fileDownloadData, int progress) {
        DefaultImpls.defaultOnProgress(this, fileDownloadData, progress);
    }

    default void onFailed(FileDownloadData fileDownloadData, int code) {
        DefaultImpls.defaultOnFailed(this, fileDownloadData, code);
    }

    /**
     * DownloadTask calls the basic form and then this extra form for the same event, so a listener
     * that overrides both gets two calls; extParam is a copy of the data's extra parameters.
     */
    default void onFailedWithExtra(FileDownloadData fileDownloadData, int code, Map<String, ? extends Object> extParam) {
        DefaultImpls.defaultOnFailedWithExtra(this, fileDownloadData, code, extParam);
    }

    /**
     * Receives the download's url and save path; DownloadTask reports cancel once it sees the
     * data's destroy flag set.
     */
    default void onCancelBasic(FileDownloadData fileDownloadData, String url, String savePath) {
        DefaultImpls.defaultOnCancelBasic(this, fileDownloadData, url, savePath);
    }

    default void onCancelWithExtra(FileDownloadData fileDownloadData, String url, String savePath, Map<String, ? extends Object> extParam) {
        DefaultImpls.defaultOnCancelWithExtra(this, fileDownloadData, url, savePath, extParam);
    }

    /**
     * DownloadTask calls this after it has renamed the temporary file to savePath.
     */
    default void onCompleteBasic(FileDownloadData fileDownloadData, String url, String savePath) {
        DefaultImpls.defaultOnCompleteBasic(this, fileDownloadData, url, savePath);
    }

    default void onCompleteWithExtra(FileDownloadData fileDownloadData, String url, String savePath, Map<String, ? extends Object> extParam) {
        DefaultImpls.defaultOnCompleteWithExtra(this, fileDownloadData, url, savePath, extParam);
    }
}
